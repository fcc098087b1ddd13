/*
 * Holds one named int constant, copied into callers at compile time.
 */
package com.bravatro.giftanim;

public final class R$array
{
    public static final int array_takepic = 2130903041;

    private R$array() {}
}
