/*
 * Holds one integer ID for a plural string resource, chosen by quantity.
 */
package k.i.w.i.m.dynamiclist;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f0f0000;

  private R$plurals() {}
}
