/*
 * Holds a single array resource ID with type byte 0x03 and entry 0x0001, and its private
 * constructor blocks instantiation.
 */
package com.draviria.chatlist;

public final class R$array {
    public static final int array_takepic = 0x7f030001;

    private R$array() {}
}
