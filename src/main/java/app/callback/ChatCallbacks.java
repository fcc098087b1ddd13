package app.callback;

import com.app.views.HtmlTextView;

/**
 * What the rows' HtmlTextView link callbacks do by default.
 */
public final class ChatCallbacks {

    private ChatCallbacks() {
    }

    /**
     * A tap on a link without an address: there is nothing to open, so the tap is dropped.
     */
    public static void onEmptyLink(HtmlTextView.LinkCallback callback) {
    }
}
