/*
 * Holds the one array resource id, array_takepic, under the 0x7f03 prefix.
 */
package k.i.w.i.m.chat;

public final class R$array {
    public static final int array_takepic = 0x7f030001;

    private R$array() {
    }
}
