package com.app.util;

import com.app.base.R;

/**
 * 等级图标
 */
public class LevelViewUtil {
    private static final int[] FORTUNE_ICONS = {
            R.mipmap.icon_fortune_lv_fg_01, R.mipmap.icon_fortune_lv_fg_02, R.mipmap.icon_fortune_lv_fg_03,
            R.mipmap.icon_fortune_lv_fg_04, R.mipmap.icon_fortune_lv_fg_05, R.mipmap.icon_fortune_lv_fg_06,
            R.mipmap.icon_fortune_lv_fg_07, R.mipmap.icon_fortune_lv_fg_08, R.mipmap.icon_fortune_lv_fg_09,
            R.mipmap.icon_fortune_lv_fg_10};

    /**
     * 财富等级的小图标：每 5 级一档（1-5 级第一档……46 级以上第十档，同 LevelView 的等级档位）；没有等级时返回 -1
     */
    public static int getLiveFortuneLevelIcon(int level) {
        if (level <= 0) {
            return -1;
        }
        return FORTUNE_ICONS[Math.min((level - 1) / 5, FORTUNE_ICONS.length - 1)];
    }
}
