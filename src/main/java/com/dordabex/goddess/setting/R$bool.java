/*
 * Holds four boolean resource IDs with type byte 0x05, entries 0 through 3, for reading with
 * Resources.getBoolean.
 */
package com.dordabex.goddess.setting;

public final class R$bool {
  public static final int abc_action_bar_embed_tabs = 0x7f050000;
  public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;
  public static final int mtrl_btn_textappearance_all_caps = 0x7f050002;
  public static final int tbrest_test = 0x7f050003;
  private R$bool() {}
}
