package k.i.w.i.m.yuanfen;

/** Convenience class that offers quick access to the types of resources associated with array elements.  */
public final class R$array {
    /**
     * Private so that no instance is ever made.
     */
    private R$array() {
    }

    /**
     * The only array id sits at 2130903041, one above the start of its block at 2130903040, so the
     * lowest number in that block has no field here.
     */
    public static final int array_takepic = 2130903041;
}
