package com.app.util;

/**
 * 常量
 */
public class BaseConst {
    /**
     * 声网 App ID：本项目不带厂商的 ID，取自系统属性 agora.app.id，否则环境变量 AGORA_APP_ID
     */
    public static final String AGORA_APP_ID = System.getProperty("agora.app.id",
            System.getenv("AGORA_APP_ID") != null ? System.getenv("AGORA_APP_ID") : "");

    public static class OTHER {
        /**
         * 新消息振动：等待 0ms，振 200ms，停 100ms，再振 200ms
         */
        public static final long[] CHAT_VIBRATE_PATTERN = {0, 200, 100, 200};
    }
}
