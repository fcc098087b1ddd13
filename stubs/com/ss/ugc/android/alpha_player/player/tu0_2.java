package com.ss.ugc.android.alpha_player.player;

/**
 * Stand-in for AlphaPlayer's media player contract (not served; the app's build had it under this
 * shrunk name): its two listener types, which the app's classes implement without members.
 */
public interface tu0_2 {

    interface AY1_2 {
    }

    interface TY3_2 {
    }
}
