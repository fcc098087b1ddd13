/*
 * Holds one integer constant naming an array resource, read statically.
 */
package k.i.w.i.m.share;

public final class R$array {
    public static final int array_takepic = 0x7f030001;

    private R$array() {}
}
