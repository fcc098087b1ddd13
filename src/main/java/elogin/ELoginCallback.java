package elogin;

import android.view.View;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * 一键登录授权页的回调
 */
public interface ELoginCallback {
    /**
     * 授权页上的点击: 自定义控件("wechat"/"phone"/"close")或授权页事件码(700002复选框未勾选时点登录, 700003勾选变化)
     */
    void onClickEvent(String eventType, Object bean, PhoneNumberAuthHelper helper);

    void onFinish();

    /**
     * 取到运营商的登录token
     */
    void onSuccess(String token);

    void onFailure(String code);

    void onGoBack();

    void onCustomViewCreated(View view);

    void onCancel();
}
