/*
 * Holds the one array resource ID, array_takepic, as an int constant.
 */
package k.i.w.i.m.person;

/**
 * array resource file
 */
public final class R$array {

    public static final int array_takepic = 0x7f030001;
    
    private R$array() {}
}
