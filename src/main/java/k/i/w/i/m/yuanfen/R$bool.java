package k.i.w.i.m.yuanfen;

/** Convenience class that offers quick access to the types of resources associated with bool elements.  */
public final class R$bool {
    /**
     * Private so that no instance is ever made.
     */
    private R$bool() {
    }

    /**
     * Four consecutive ids from 2131034112, each copied into its callers when they are compiled.
     */
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int mtrl_btn_textappearance_all_caps = 2131034114;
    public static final int tbrest_test = 2131034115;
}
