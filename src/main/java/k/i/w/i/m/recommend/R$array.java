/*
 * Holds the identifier of one array resource, with type byte 0x03.
 */
package k.i.w.i.m.recommend;

public final class R$array
{

    private R$array()
    {
    }

    public static final int array_takepic = 0x7f030001;
}
