/*
 * Link callback for one row's content text, holding the adapter and the row position captured at
 * bind time. A link tap is forwarded through FriendListAdapter.callItemAction, and an empty link
 * goes to ChatCallbacks.
 */
package app.friend.list;

import android.view.View;

import com.app.views.HtmlTextView;

import app.callback.ChatCallbacks;

public final class ItemActionCallback implements HtmlTextView.LinkCallback {
    public final FriendListAdapter adapter;
    public final int position;

    public ItemActionCallback(FriendListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // com.app.views.HtmlTextView.LinkCallback
    public final void onLinkClick(View view, String url) {
        FriendListAdapter.callItemAction(this.adapter, this.position, view, url);
    }

    @Override // com.app.views.HtmlTextView.LinkCallback
    public void onEmptyLink() {
        ChatCallbacks.onEmptyLink(this);
    }
}
