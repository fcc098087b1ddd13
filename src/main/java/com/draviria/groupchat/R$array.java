/*
 * Holds one int constant, array_takepic, in a class that cannot be instantiated.
 */
package com.draviria.groupchat;

public final class R$array
{
    public static final int array_takepic = 0x7f030001;

    private R$array() {}
}
