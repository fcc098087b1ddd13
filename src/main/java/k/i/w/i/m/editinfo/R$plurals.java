/*
 * Holds an integer identifier for a plural string resource as a constant.
 */
package k.i.w.i.m.editinfo;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 0x7f0f0000;

    private R$plurals() {
    }
}
