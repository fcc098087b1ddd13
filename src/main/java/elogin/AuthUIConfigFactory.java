package elogin;

import android.content.Context;

import com.mobile.auth.gatewayauth.AuthUIConfig;

/**
 * 一键登录授权页的样式
 */
public class AuthUIConfigFactory {
    private static AuthUIConfigFactory instance = null;

    public static synchronized AuthUIConfigFactory getInstance() {
        if (instance == null) {
            instance = new AuthUIConfigFactory();
        }
        return instance;
    }

    public AuthUIConfig.Builder createBuilder(Context context) {
        return new AuthUIConfig.Builder();
    }
}
