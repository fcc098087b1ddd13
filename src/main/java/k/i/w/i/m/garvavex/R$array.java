/*
 * Holds the single array resource id, array_takepic, as a compile-time int constant.
 */
package k.i.w.i.m.garvavex;

public final class R$array
{
    public static final int array_takepic = 2130903041;

    private R$array()
    {
    }
}
