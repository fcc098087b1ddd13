package com.mobile.auth.gatewayauth;

/**
 * Stand-in for the number-auth SDK's page settings (served by no public registry): the Builder
 * keeps what the app sets for the one-click login page.
 */
public class AuthUIConfig {
    public int numberColor;
    public int numFieldOffsetY_B;
    public int logBtnOffsetY_B;
    public int logBtnHeight;
    public String logBtnBackgroundPath;
    public int privacyTextSize;
    public String uncheckedImgPath;
    public String checkedImgPath;
    public String logoImgPath;
    public boolean checkboxHidden;
    public boolean privacyState;
    public int privacyOffsetY_B;
    public int checkBoxWidth;
    public int checkBoxHeight;
    public String pageBackgroundPath;
    public int appPrivacyBaseColor;
    public int appPrivacyColor;

    public static class Builder {
        private final AuthUIConfig config = new AuthUIConfig();

        public Builder setNumberColor(int color) {
            config.numberColor = color;
            return this;
        }

        public Builder setNumFieldOffsetY_B(int offset) {
            config.numFieldOffsetY_B = offset;
            return this;
        }

        public Builder setLogBtnOffsetY_B(int offset) {
            config.logBtnOffsetY_B = offset;
            return this;
        }

        public Builder setLogBtnHeight(int height) {
            config.logBtnHeight = height;
            return this;
        }

        public Builder setLogBtnBackgroundPath(String path) {
            config.logBtnBackgroundPath = path;
            return this;
        }

        public Builder setPrivacyTextSize(int size) {
            config.privacyTextSize = size;
            return this;
        }

        public Builder setUncheckedImgPath(String path) {
            config.uncheckedImgPath = path;
            return this;
        }

        public Builder setCheckedImgPath(String path) {
            config.checkedImgPath = path;
            return this;
        }

        public Builder setLogoImgPath(String path) {
            config.logoImgPath = path;
            return this;
        }

        public Builder setCheckboxHidden(boolean hidden) {
            config.checkboxHidden = hidden;
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            config.privacyState = checked;
            return this;
        }

        public Builder setPrivacyOffsetY_B(int offset) {
            config.privacyOffsetY_B = offset;
            return this;
        }

        public Builder setCheckBoxWidth(int width) {
            config.checkBoxWidth = width;
            return this;
        }

        public Builder setCheckBoxHeight(int height) {
            config.checkBoxHeight = height;
            return this;
        }

        public Builder setPageBackgroundPath(String path) {
            config.pageBackgroundPath = path;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            config.appPrivacyBaseColor = baseColor;
            config.appPrivacyColor = linkColor;
            return this;
        }

        public AuthUIConfig create() {
            return config;
        }
    }
}
