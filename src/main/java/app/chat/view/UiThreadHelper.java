package app.chat.view;

import android.view.View;

import app.analytics.ApiFacade;

import android.view.View;

import com.app.model.protocol.bean.Gift;

/**
 * What a page does after the gift panel sent a gift: the gift's animation plays over the page.
 */
public final class UiThreadHelper {

    private UiThreadHelper() {
    }

    /**
     * Runs the task on the view's UI thread, once the view's queue gets to it.
     */
    public static void runOnUi(View view, Runnable task) {
        view.post(task);
    }

    /**
     * A gift (sceneId and scene empty outside rooms) went to userId: its animation is shown.
     */
    public static void sendGift(Gift gift, String sceneId, String scene, int userId) {
        if (gift == null || gift.getSender() == null || gift.getReceiver() == null) {
            return;
        }
        ApiFacade.getAppHost().showNonRoomGift(gift);
    }

    /**
     * Runs the task on the view's thread once the view is attached; nothing when the view is gone.
     */
    public static void postToView(View view, Runnable task) {
        if (view != null) {
            view.post(task);
        }
    }
}
