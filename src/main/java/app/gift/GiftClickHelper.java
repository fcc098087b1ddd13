/*
 * Static target that GiftAdapter's default click listener forwards row clicks to.
 */
package app.gift;

/**
 * 礼物项点击事件的默认处理
 */
public final class GiftClickHelper {

    public static void dispatchClick(GiftAdapter.OnGiftClickListener listener, int position) {
    }
}
