/*
 * Holds this package's one array-type resource id, with type byte 0x03.
 */
package k.i.w.i.m.mysetting;

public final class R$array {
    public static final int array_takepic = 0x7f030001;

    private R$array() {
    }
}
