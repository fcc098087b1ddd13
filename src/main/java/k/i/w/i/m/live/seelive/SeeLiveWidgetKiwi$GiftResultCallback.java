package k.i.w.i.m.live.seelive;

import kotlin.jvm.functions.Function2;

import com.app.model.protocol.bean.Wish;

import kotlin.Unit;

/**
 * Sends the chosen gift to the owner of the current room, in live mode.
 */
public class SeeLiveWidgetKiwi$GiftResultCallback implements Function2<Integer, Wish, Unit> {
    public final SeeLiveWidgetKiwi widget;

    public SeeLiveWidgetKiwi$GiftResultCallback(SeeLiveWidgetKiwi widget) {
        this.widget = widget;
    }

    @Override
    public Unit invoke(Integer giftNum, Wish wish) {
        // With no current room nothing is sent; the room is read three times, so a room cleared
        // between reads would throw.
        if (SeeLiveWidgetKiwi.getCurrentRoom(widget) != null) {
            widget.presenter.sendGift("live", "", String.valueOf(SeeLiveWidgetKiwi.getCurrentRoom(widget).getUser_id()), String.valueOf(wish.getGift_id()), giftNum, SeeLiveWidgetKiwi.getCurrentRoom(widget).getId());
        }
        // Always returns null.
        return null;
    }
}
