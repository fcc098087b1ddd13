package giftpanel;

import k.i.w.i.lantaren.giftview.LantarenGiftView;

/**
 * Hook for the voice room's gift panel closing, as ui.gift.GiftViewCallbacks is for the chat's
 * gift view: the panel keeps nothing for its callback, so there is nothing to let go of.
 */
public final class GiftPanelHelper {

    public static void release(LantarenGiftView.GiftViewCallback callback) {
    }
}
