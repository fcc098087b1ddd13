/*
 * Holds four int constants, valued 0x7f040000 through 0x7f040003 one apart, in a final class whose
 * private constructor blocks instances.
 */
package com.draviria.groupchat;

public final class R$bool
{
    public static final int abc_action_bar_embed_tabs = 0x7f040000;
    public static final int abc_config_actionMenuItemAllCaps = 0x7f040001;
    public static final int mtrl_btn_textappearance_all_caps = 0x7f040002;
    public static final int tbrest_test = 0x7f040003;

    private R$bool() {}
}
