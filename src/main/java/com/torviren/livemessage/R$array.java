/*
 * Holds the single int identifier for an array resource, as a compile-time constant.
 */
package com.torviren.livemessage;

public final class R$array {
    public static final int array_takepic = 2130903041;

    private R$array() {
    }
}
