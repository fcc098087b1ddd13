/*
 * Returns the fixed dev gateway when the SDK is in sandbox mode, and AppConfig.gatewayUrl
 * otherwise, with or without a context.
 */
package app.payment;

import android.content.Context;
import android.text.TextUtils;

import app.config5.AppConfig;

public class GatewayUrl {
    public static String getGatewayUrl(Context context) {
        if (com.alipay.sdk.app.EnvUtils.isSandBox()) {
            return "https://mobilegw.alipaydev.com/mgw.htm";
        }
        if (context == null) {
            return AppConfig.gatewayUrl;
        }
        String gatewayUrl = AppConfig.gatewayUrl;
        return TextUtils.isEmpty(gatewayUrl) ? AppConfig.gatewayUrl : gatewayUrl;
    }
}
