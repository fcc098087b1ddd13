package com.ss.ugc.android.alpha_player.model;

/**
 * Stand-in for AlphaPlayer's video scale type (not served); the app only passes it through its
 * alpha video view contract and names no value.
 */
public enum ScaleType {
}
