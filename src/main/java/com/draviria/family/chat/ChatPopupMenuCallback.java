/*
 * Shows the message popup menu once the user for a chat message has loaded. It reads the anchor
 * view's screen position and gives the adapter a fresh PopupTipList. It then has the adapter build
 * the menu items for this chat and user. Only when items exist does it tell the scroll listener a
 * menu is showing and open the popup. ChatPopupMenuListener handles clicks.
 */
package com.draviria.family.chat;

import android.view.View;

import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.User;
import com.app.util.PopupTipList;

public class ChatPopupMenuCallback implements GalnoRioAdapter2.UserCallback {
    public final GalnoRioAdapter2 adapter;
    public  final View anchorView;
    public final Chat chat;
    public final int position;

    public ChatPopupMenuCallback(GalnoRioAdapter2 adapter, View anchorView, Chat chat, int position){
        this.adapter=adapter;
        this.anchorView=anchorView;
        this.chat=chat;
        this.position=position;
    }
    @Override
    public void onUserLoaded(User u) {
        int[] location = new int[2];
        // location[0] is the anchor's left x on screen and location[1] its top y. The popup x is
        // the horizontal centre: left 100 with width 200 gives 200.
        anchorView.getLocationOnScreen(location);
        GalnoRioAdapter2.setPopupTipList(adapter, new PopupTipList(GalnoRioAdapter2.getContext(adapter)));
        adapter.buildMenuItems(chat, u);
        // With no items it returns before the scroll listener is told a menu is showing, so that
        // state is never set.
        if (GalnoRioAdapter2.getMenuItems(adapter) == null || GalnoRioAdapter2.getMenuItems(adapter).isEmpty())
            return;
        if (adapter.scrollListener != null)
            adapter.scrollListener.onStateChanged(true);

        GalnoRioAdapter2.getPopupTipList(adapter).showPopupListWindow(anchorView,
                location[0] + anchorView.getWidth()/2,
                location[1],
                new ChatPopupMenuListener(this));
    }
}
