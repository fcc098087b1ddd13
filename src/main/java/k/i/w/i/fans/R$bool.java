/*
 * Holds boolean resource IDs under the prefix 0x7f05, with entry indices 0x0000 through 0x0003 and
 * one per field.
 */
package k.i.w.i.fans;

public final class R$bool {
  public static final int abc_action_bar_embed_tabs = 0x7f050000;
  public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;
  public static final int mtrl_btn_textappearance_all_caps = 0x7f050002;
  public static final int tbrest_test = 0x7f050003;

  private R$bool() {}
}
