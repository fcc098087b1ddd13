/*
 * Static hooks for GiftView callback events whose bodies are empty, so each call does nothing.
 */
package ui.gift;

import com.app.model.protocol.bean.Gift;
import com.bravatro.giftview.GiftView;

/**
 * No-op hooks for gift view events.
 */
public final class GiftViewCallbacks {
	public static void onGiftSent(GiftView.GiftViewCallback callback, Gift gift) {
	}

	public static void onGiftPicked(GiftView.GiftViewCallback callback, Gift selected, String source) {
	}

	public static void onDismissed(GiftView.GiftViewCallback callback) {
	}

	public static void onBagGiftUpdated(GiftView.GiftViewCallback callback, Gift gift) {
	}
}
