/*
 * Holds four bool resource ids, numbered consecutively from 2131034112 to 2131034115, in a class
 * with a private constructor that cannot be instantiated.
 */
package k.i.w.i.m.perfectinformation;

public final class R$bool {
  public static final int abc_action_bar_embed_tabs = 2131034112;

  public static final int abc_config_actionMenuItemAllCaps = 2131034113;

  public static final int mtrl_btn_textappearance_all_caps = 2131034114;

  public static final int tbrest_test = 2131034115;

  private R$bool() {}
}
