package com.app.model;

/**
 * 主题包(dist/app.json)里的主题设置
 */
public class ThemeConfig {

    private Theme theme;

    public Theme getTheme() {
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public static class Theme {
        /**
         * 标题栏颜色,如 #FF5A8C
         */
        private String themeColor;

        public String getThemeColor() {
            return themeColor;
        }

        public void setThemeColor(String themeColor) {
            this.themeColor = themeColor;
        }
    }
}
