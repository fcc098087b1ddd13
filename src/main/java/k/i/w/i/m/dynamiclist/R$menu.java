/*
 * Holds the integer ID used to look up one menu resource.
 */
package k.i.w.i.m.dynamiclist;

public final class R$menu {
  public static final int ucrop_menu_activity = 0x7f0d0000;

  private R$menu() {}
}
