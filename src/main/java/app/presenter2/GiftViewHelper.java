/*
 * Offers a static reset entry point that takes a gift view callback.
 */
package app.presenter2;

import k.i.w.i.lantaren.giftview.LantarenGiftView;

public final class GiftViewHelper {

    public static void reset(LantarenGiftView.GiftViewCallback callback) {
    }

}
