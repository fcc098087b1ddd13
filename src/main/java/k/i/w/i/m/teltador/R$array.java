/*
 * Holds the one array resource ID, 0x7f030001, under the name array_takepic.
 */
package k.i.w.i.m.teltador;

public final class R$array
{
    
    public static final int array_takepic = 0x7f030001;

    private R$array()
    {
    }
}
