/*
 * Holds the single resource ID for the array resource array_takepic.
 */
package com.chat.topicgroup;

public final class R$array {
    public static final int array_takepic = 2130903041;

    private R$array() {
    }
}
