/*
 * Holds boolean resource IDs under type 0x05, entries 0x0000 to 0x0003, as compile-time constants
 * read by name.
 */
package k.i.w.i.m.realnameauth;

public final class R$bool {
  public static final int abc_action_bar_embed_tabs = 0x7F050000;

  public static final int abc_config_actionMenuItemAllCaps = 0x7F050001;

  public static final int mtrl_btn_textappearance_all_caps = 0x7F050002;

  public static final int tbrest_test = 0x7F050003;

  private R$bool() {
  }
}
