/*
 * Holds one int constant, array_takepic, and blocks instantiation with a private constructor.
 */
package com.ixveto.daldevo;

public final class R$array {

    private R$array() {
    }

    public static final int array_takepic = 2130903041;
}
