/*
 * Holds the ID of one array resource, under type byte 0x03.
 */
package k.i.w.i.m.familyjoincondition;

public final class R$array
{

    public static final int array_takepic = 0x7f030001;

    private R$array()
    {
    }
}
