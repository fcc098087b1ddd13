/*
 * Holds the ID of a single array resource, type byte 0x03.
 */
package k.i.w.i.m.editinfo;

public final class R$array {
    public static final int array_takepic = 0x7f030001;

    private R$array() {}
}
