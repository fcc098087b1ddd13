/*
 * Supplies static helpers for chat views: posting a task to a view or to a shared executor, and
 * showing a gift combo overlay. The three shorter show methods fill defaults and forward, each in
 * turn, to showGiftComboView. That method finds the combo view inside the app host's overlay, or
 * inflates the overlay layout into it first. It then configures the view with the callback, sender
 * avatar and gift data, and returns it, or null if no view can be found.
 */
package app.chat.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.model.RuntimeData;
import com.app.model.protocol.bean.Gift;
import com.app.views.GiftComboView;
import com.bravatro.kiwi.R;

import app.analytics.ApiFacade;
import app.threadpool.ThreadManager;

public class InviteLinkAdapter {


   /**
    * Uses the view's own queue only while it is attached to a window; a null or detached view
    * falls back to the thread manager's executor.
    */
   public static void postWhenAttachedDelayed(View targetView, Runnable task, int delayMs) {
      if (targetView != null && targetView.isAttachedToWindow()) {
         targetView.postDelayed(task, delayMs);
      } else {
         // Keeps the same delay, so callers get the timing without needing a live view.
         ThreadManager.getInstance().getExecutor().executeDelayed(task, delayMs);
      }
   }

   public static void postWhenAttached(View targetView, Runnable task) {
      postWhenAttachedDelayed(targetView, task, 0);
   }

   /**
    * Returns null when the gift is null, when the host has no overlay, or when the inflated layout
    * has no combo view.
    */
   public static GiftComboView showGiftComboView(Gift gift, String friendAvatar, String senderAvatar, String title, int giftNum, String effectText, String effectIntro, GiftComboView.GiftComboCallback callback) {
      if (gift == null) {
         return null;
      } else {
         View topView = ApiFacade.getAppHost().getOverlayView();
         if (topView != null) {
            View hasTopView = topView.findViewById(R.id.cl_gift_root);
            // Inflates only if the gift root is not already in the overlay, so repeated calls
            // reuse one layout instead of stacking copies.
            if (hasTopView == null) {
               LayoutInflater inflater = LayoutInflater.from(RuntimeData.getInstance().getContext());
               // With a non-null root, inflate attaches the layout and returns the root itself, so
               // the next lookup searches the whole overlay.
               hasTopView = inflater.inflate(R.layout.layout_top_view, (ViewGroup)topView);
            }
            if (hasTopView != null) {
               GiftComboView giftComboButton = (GiftComboView)hasTopView.findViewById(R.id.gift_combo_view);
               if (giftComboButton != null) {
                  // The callback, sender and gift are all applied on every call, so a reused view
                  // shows only the latest gift.
                  giftComboButton.setCallback(callback);
                  giftComboButton.setFrom(senderAvatar);
                  giftComboButton.applyGift(gift, friendAvatar, title, giftNum, effectText, effectIntro);
                  return giftComboButton;
               }
            }
         }
         return null;
      }
   }

   public static GiftComboView showGiftComboWithoutSubtitle(Gift gift, String friendAvatar, String senderAvatar, int giftNum, String effectText, GiftComboView.GiftComboCallback callback) {
      // Passes an empty title.
      return showGiftComboWithBadge(gift, friendAvatar, senderAvatar, "", giftNum, effectText, callback);
   }

   public static GiftComboView showGiftComboWithBadge(Gift gift, String friendAvatar, String senderAvatar, String title, int giftNum, String effectText, GiftComboView.GiftComboCallback callback) {
      // The effect text is passed in the effectIntro position, with an empty string in the
      // effectText position.
      return showGiftComboView(gift, friendAvatar, senderAvatar, title, giftNum, "", effectText, callback);
   }

   public static GiftComboView showGiftComboDefault(Gift gift, String friendAvatar, String senderAvatar, int giftNum) {
      // Sends no effect text and a null callback.
      return showGiftComboWithoutSubtitle(gift, friendAvatar, senderAvatar, giftNum, "", null);
   }
}
