/*
 * Holds the identifier of one array resource, array_takepic.
 */
package k.i.w.i.share.select;

public final class R$array {
    private R$array() {
    }

    public static final int array_takepic = 2130903041;
}
