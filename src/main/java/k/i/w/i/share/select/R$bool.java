/*
 * Holds int identifiers for four boolean resources, read with Resources.getBoolean(id), whose
 * value can differ by device configuration.
 */
package k.i.w.i.share.select;

public final class R$bool {
    private R$bool() {
    }

    public static final int abc_action_bar_embed_tabs = 2131034112;

    public static final int abc_config_actionMenuItemAllCaps = 2131034113;

    public static final int mtrl_btn_textappearance_all_caps = 2131034114;

    public static final int tbrest_test = 2131034115;
}
