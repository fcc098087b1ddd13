/*
 * Holds the int resource id array_takepic in an uninstantiable constant holder.
 */
package com.app.voicehall;

public final class R$array {
    public static final int array_takepic = 0x7f030001;
    
    private R$array() {
    }
}
