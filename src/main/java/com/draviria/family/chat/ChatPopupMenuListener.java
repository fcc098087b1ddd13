/*
 * Connects the popup to the adapter. It supplies the current menu items and always allows the
 * popup to show. It forwards a clicked tip to the chat provider with the message and its position,
 * and clears the menu-showing state on click or dismiss.
 */
package com.draviria.family.chat;

import android.view.View;

import com.app.util.PopupTipList;
import easypopup.MenuItem;

import java.util.List;

public class ChatPopupMenuListener implements PopupTipList.PopupListListener {
    public final ChatPopupMenuCallback  callback;

    public ChatPopupMenuListener(ChatPopupMenuCallback callback) {
        this.callback=callback;
    }
    @Override
    public List<MenuItem> getTipMenuList() {
        // Read from the adapter on each call, so it returns whatever buildMenuItems last stored.
        return GalnoRioAdapter2.getMenuItems(callback.adapter);
    }

    @Override
    public boolean showPopupList(View adapterView, View contextView, int rawX) {
        return true;
    }

    @Override
    public void onPopupListClick(View contextView, int contextPosition, int position, String tip) {
        // The action is picked by the tip text, not by the index in the menu.
        callback.adapter.chatProvider.onMenuAction(tip, callback.chat, callback.position);
        if (callback.adapter.scrollListener != null)
            callback.adapter.scrollListener.onStateChanged(false);
    }

    @Override
    public void onPopupListDismiss() {
        if (callback.adapter.scrollListener != null)
            callback.adapter.scrollListener.onStateChanged(false);
    }
}
