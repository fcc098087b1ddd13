package elogin;

import android.content.Context;
import android.text.TextUtils;

import com.app.util.MLog;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import java.util.List;

/**
 * 一键登录(运营商号码认证): 环境可用时拉起授权页取token, 不可用时由登录页走其它登录方式
 */
public class ELoginManager {
    private static ELoginManager instance = null;

    /**
     * 本机是否可用一键登录(prepare后有效)
     */
    public boolean eloginEnabled = false;
    public PhoneNumberAuthHelper authHelper = null;
    public AuthUIConfig uiConfig = null;
    private boolean active = false;

    public static synchronized ELoginManager getInstance() {
        if (instance == null) {
            instance = new ELoginManager();
        }
        return instance;
    }

    public void init(Context context) {
        if (authHelper == null) {
            authHelper = new PhoneNumberAuthHelper();
        }
    }

    /**
     * 检查一键登录环境: 运营商能给出token才可用
     */
    public void prepare() {
        eloginEnabled = authHelper != null && !TextUtils.isEmpty(authHelper.getToken());
        MLog.i("elogin", "prepare enabled:" + eloginEnabled);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void startLogin(Context context, AuthUIConfig.Builder builder, List<CustomViewConfig> customViews, ELoginCallback callback) {
        if (!active || callback == null) {
            return;
        }
        uiConfig = builder.create();
        String token = authHelper == null ? null : authHelper.getToken();
        if (TextUtils.isEmpty(token)) {
            // 600008: 无可用的运营商网络
            callback.onFailure("600008");
            return;
        }
        callback.onSuccess(token);
        callback.onFinish();
    }

    public void release() {
        active = false;
        uiConfig = null;
    }
}
