/*
 * Holds the single int ID of an array resource, 0x7f030001.
 */
package k.i.w.i.m.nearby;

public final class R$array {
    public static final int array_takepic = 0x7f030001;

    private R$array() {
    }
}
