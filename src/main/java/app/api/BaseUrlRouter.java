package app.api;

import app.analytics.AppNavigator;
import app.analytics.AppSettingsApi;
import app.analytics.DefaultText;
import app.analytics.ServiceFactory;
import app.analytics.SessionState;

import callback.DownloadCallback;

import broadcast.IntentLauncher;


import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.app.activity.SimpleCoreActivity;
import com.app.core.R;
import com.app.model.RuntimeData;
import com.app.model.ShareB;
import com.app.model.form.Form;
import com.app.model.form.PayForm;
import com.app.model.form.TabbarForm;
import com.app.model.form.WebForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Location;
import com.app.util.AppMarketUtils;
import com.app.util.MLog;
import com.app.util.SPManager;
import com.app.util.Util;
import com.app.util.WeexUtil;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Abstract helper that translates incoming URIs into the app's services. It
 * translates a Weex url to the correct native or web view resources.
 **/
public abstract class BaseUrlRouter implements AppSettingsApi {

    /**
     * Navigator used by every open and route method; set once in the constructor from
     * ServiceFactory.userApi() and read directly or through getNavigator().
     */
    public AppNavigator navigator = null;

    public BaseUrlRouter() {
        navigator = ServiceFactory.userApi();
    }


    @Override
    public void initialize() {
        // Clearing storage comes first, and a failure is only logged, so the debug flag below is
        // still applied.
        try {
            navigator.clearStorage();
        } catch (Exception e) {
            MLog.e("olin", e.getMessage());
        }
        //启动参数，保留
        boolean launcherParams = SPManager.getInstance().getBoolean("launcher_start_debug");

        // The launcher value can only switch debug on: a config already in debug mode is left
        // alone, otherwise it is overwritten with the stored launcher_start_debug value.
        if (!getNavigator().getAppConfig2().getDebug()) {
            //如果不是debug模式，就用launcher启动的参数
            getNavigator().getAppConfig2().setDebug(launcherParams);
        }


    }

    /**
     * 拦截url的处理
     *
     * @param url
     * @return
     */
    @Override
    public boolean interceptUrl(String url) {

        // True means the URL was handled here and the web view should not load it; false lets
        // loading continue. Any exception falls through to false at the end.
        try {
            MLog.d("mira", "拦截处理url:" + url);
            //电话/邮箱/地图
            if (url.startsWith("tel:") || url.startsWith("mailto:") || url.startsWith("geo:")) {
                // startIntent adds NEW_TASK and SINGLE_TOP and starts from the application
                // context, so no current activity is needed here.
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startIntent(intent);
                return true;
            }
            //微信支付
            else if (url.startsWith("weixin://wap/pay?")) {
                final Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Started from the current activity rather than through startIntent; a null
                // current activity throws, lands in the catch and the method returns false.
                RuntimeData.getInstance().getCurrentActivity().startActivity(intent);
                return true;
            }
            //打开微信主页
            else if (url.startsWith("weixin://")) {
                sendFeedback("weixin://");
                return true;
            }
            //支付宝支付
            else if (url.contains("alipays://platformapi")) {
                // to alipay

                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse(url));
                // Matched with contains rather than startsWith, so the alipays scheme is caught
                // anywhere in the URL.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                RuntimeData.getInstance().getCurrentActivity().startActivity(intent);
                return true;
            } else {

                //支持微信支付。支付宝支付
                Uri uri = Uri.parse(url);
                String payType = uri.getQueryParameter("payment_type");//支付类型 值alipay_wap 或者 weixin
                String callback = uri.getQueryParameter("action_type");
                String orderId = uri.getQueryParameter("order_id");
                String uid = uri.getQueryParameter("uid");

                MLog.d("mira", "payType:" + payType + " shouldOverrideUrlLoading:" + url);
                if (!TextUtils.isEmpty(payType)) {
                    // alipay_wap, alipay_sdk and alipay are normalised to alipay_sdk, and weixin
                    // or weixin_sdk to weixin_sdk; the amount passed is always 0.0.
                    if (payType.equals("alipay_wap") || payType.equals("alipay_sdk") || payType.equals("alipay")) {
                        payWithAlipaySdk(new PayForm(url, "alipay_sdk", orderId, 0.0));
                    } else if (payType.equals("alipay_acquire")) {
                        payWithAcquire(new PayForm(url, payType, orderId, 0.0));
                    } else if (payType.equals("weixin") || payType.equals("weixin_sdk")) {
                        payWithWeixinSdk(new PayForm(url, "weixin_sdk", orderId, 0.0));
                    } else if (payType.endsWith("balance")) {
                        // Any type ending in balance, such as user_balance, keeps its original
                        // name in the form.
                        payWithBalance(new PayForm(url, payType, orderId, 0.0));
                    } else {
                        // Only unknown payment types let the subclass decide the result; the other
                        // payment branches return true whatever their hook returns.
                        return payWithOther(new PayForm(url, payType, orderId, 0.0));
                    }
                    return true;
                } else {
                    // Reached only when payment_type is missing or empty.
                    if (callback != null && (callback.equals("download"))) {
                        //处理下载
                        downloadApk(url);
                        return true;
                    } else if (callback != null && (callback.equals("back_app"))) {
                        //关闭当前界面
                        RuntimeData.getInstance().getCurrentActivity().finish();
                    } else if (callback != null) {
                        // Any other action_type, including an empty string, goes to
                        // handleCustomAction along with the uid query value, which may be null.
                        return handleCustomAction(callback, uid);
                    } else if (!url.contains("customer_messages/index") || RuntimeData.getInstance().getLoginStatus()) {
                        // Without action_type the page loads normally. The exception is a
                        // customer_messages/index URL while logged out, which drops to the return
                        // true below and is swallowed.
                        return false;
                    }

                    // Reached by back_app after finishing the current activity, and by logged-out
                    // customer_messages/index URLs.
                    return true;
                }
            }
        } catch (Exception e) {
            // Stack traces are printed only in debug builds; the caller still gets false.
            if (MLog.debug) {
                e.printStackTrace();
            }
        }

        return false;

    }

    /**
     * The default lets the web view load URLs whose action_type is unhandled; a subclass returns
     * true to claim them.
     */
    public boolean handleCustomAction(String callback, String uid) {
        return false;
    }

    /**
     * Hook for payment_type alipay_acquire; interceptUrl ignores its result and returns true.
     */
    public boolean payWithAcquire(PayForm form) {
        return false;
    }


    /**
     * 支付宝支付
     */
    public abstract boolean payWithAlipaySdk(PayForm form);

    /**
     * 微信支付
     */
    public abstract boolean payWithWeixinSdk(PayForm form);

    /**
     * 其他支付方式
     */
    public boolean payWithOther(PayForm form) {
        // This value becomes interceptUrl's result, so the default false lets the web view load
        // the URL.
        return false;
    }

    /**
     * 余额支付
     */
    public boolean payWithBalance(PayForm form) {
        // interceptUrl ignores this result and returns true after calling it.
        return false;
    }

    public void openWeex(String url, String webTitle, String params, DownloadCallback callback, boolean needRefresh, boolean istask) {
        MLog.i("mira", "openWeex:" + url + "  callback:" + callback);
        // An empty or null URL closes the navigator's current activity instead of navigating.
        if (TextUtils.isEmpty(url)) {
            navigator.getCurrentActivity().finish();
            return;
        }

        if (url.startsWith("tab://")) {
            //tab://home
            String nativeUrl = RuntimeData.getInstance().getWeexAdapter().resolveUrl(url);
            if (!TextUtils.isEmpty(nativeUrl)) {
                url = nativeUrl;
            }
        }

        if (url.startsWith("www.") || url.startsWith("http://") || url.startsWith("https://")) {
            if (getSessionState() != null) {
                getSessionState().setUrl(url, webTitle, needRefresh);
            } else {
                openWebPage(url, url.startsWith("http://"));
            }

        } else if (url.startsWith("apk://")) {
            url = url.replace("apk://", "http://");
            downloadApk(url);
        } else if (url.startsWith("apks://")) {
            url = url.replace("apks://", "https://");
            downloadApk(url);
        } else if (url.startsWith("browser://")) {
            //打开原生浏览器
            String openUrl = resolveUrl(url);
            // resolveUrl maps the URL to http(s) or to a stored URL, and sendFeedback opens it in
            // an external app; an empty result is ignored there.
            sendFeedback(openUrl);
        } else if (url.startsWith("browsers://")) {
            //打开原生浏览器
            String openUrl = resolveUrl(url);
            sendFeedback(openUrl);
        } else if (url.startsWith("url://")) {
            openWebPage(url, true);
        } else if (url.startsWith("urls://")) {
            openWebPage(url, false);
        } else if (url.startsWith("app://")) {
            //应用内的跳转 并带参数
            handleAppScheme(url, params, callback);
        } else if (url.startsWith("js://") || url.endsWith(".js")) {
            if (getSessionState() != null) {
                getSessionState().setUrl(url, webTitle, needRefresh);
            }
        } else if (url.startsWith("tabbar://")) {
            //打开原生页面并且传递tabbar信息
            openTabbar(url);
        } else if (url.startsWith("task://")) {
            if (getSessionState() != null) {
                getSessionState().setUrlFlags(resolveUrl(url), webTitle, true, true);
            }
        } else if (url.startsWith("view://")) {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startIntent(intent);
        } else if (url.startsWith("api://")) {
            handleApi(url);
        } else if (url.startsWith("popup://")) {
            showPopup(url);
        } else if (url.startsWith("tel:") || url.startsWith("mailto:") || url.startsWith("geo:")) {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startIntent(intent);
        } else {
            // Unrecognised schemes show the qr_invalid toast, but only when the current activity
            // is a SimpleCoreActivity.
            AppCompatActivity currentActivity = RuntimeData.getInstance().getCurrentActivity();
            if (RuntimeData.getInstance().getCurrentActivity() != null) {
                if (currentActivity instanceof SimpleCoreActivity) {
                    ((SimpleCoreActivity) currentActivity).showToast(R.string.qr_invalid);
                }
            }
        }

    }


    /**
     * 弹出浮层
     *
     * @param url
     */
    public abstract boolean showPopup(String url);

    /**
     * 处理api://请求
     *
     * @param url
     */
    public abstract boolean handleApi(String url);



    /**
     * 应用内跳转，并且有参数。
     */
    public boolean handleAppScheme(String urlFlags, String params, DownloadCallback callback) {
        try {
            if (urlFlags.startsWith("app://share/")) {
                ShareB shareModel = new ShareB();
                shareModel.setUri(urlFlags);
                shareModel.callback = callback;
                // params must be JSON with app_share_title, app_share_url and app_share_content.
                // getString throws on a missing key, so nothing is shared; icon is optional.
                JSONObject json = new JSONObject(params);

                shareModel.title = json.getString("app_share_title");
                shareModel.url = json.getString("app_share_url");
                shareModel.content = json.getString("app_share_content");
                if (json.has("icon")) {
                    shareModel.icon = json.getString("icon");
                }
                shareContent(shareModel);
                return true;
            } else if (urlFlags.startsWith("app://config/")) {
                bindThirdAccount(urlFlags, callback);
                return true;
            } else if (urlFlags.startsWith("app://users/login_success")) {
                MLog.i("mira", "openDb 登录成功:" + params);
                JSONObject json = new JSONObject(params);
                // user_id is required; it is saved through saveToken and then stored as the
                // runtime user id.
                String userId = json.getString("user_id");
                saveToken(userId);
                RuntimeData.getInstance().setUserId(userId);
                return true;
            } else if (urlFlags.equals("app://network/status")) {
                com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();

                // Without a callback the status is not reported, but the route still returns true.
                if (callback != null) {
                    result.put("status", RuntimeData.getInstance().isNetUsable);
                    callback.onResult(urlFlags, result);
                }
                return true;
            } else if (urlFlags.equals("app://network/setting")) {
                Util.openSetting(0);
                return true;
            } else if (urlFlags.equals("app://soft_versions/upgrade")) {
                getNavigator().setLoading(true);
                return true;
            } else if (urlFlags.equals("app://theme/update")) {
                // With zip themes disabled the request is accepted but ignored.
                if (!getNavigator().getAppConfig2().isUseZip()) {
                    return true;
                }

                JSONObject jsonObject = new JSONObject(params);
                int android_stable_version = jsonObject.getInt("android_stable_version");
                // A newer stable version takes priority over the theme check. Example:
                // android_stable_version 12 against version_code 10 takes this branch and skips
                // the theme comparison, even when the theme versions differ.
                if (android_stable_version > RuntimeData.getInstance().getAppConfig().version_code) {
                    // The checkUpdate_doing flag in navigator storage stops this from running
                    // twice; it is set here and never cleared in this class.
                    Boolean checkUpdate_doing = (Boolean) getNavigator().getObjectOption("checkUpdate_doing", false);
                    if (checkUpdate_doing == null || !checkUpdate_doing) {
                        getNavigator().putStorage("checkUpdate_doing", new Boolean(true));
                        getNavigator().setLoading(false);

                    }
                } else if (jsonObject.getInt("client_theme_version") != Integer.parseInt(RuntimeData.getInstance().getThemeVersion())) {
                    // The theme is refetched only when client_theme_version differs from the
                    // stored theme version. That stored value must parse as an int, or the parse
                    // throws and the route returns false.
                    Boolean getTheme_doing = (Boolean) getNavigator().getObjectOption("getTheme_doing", false);
                    if (getTheme_doing == null || !getTheme_doing) {
                        getNavigator().putStorage("getTheme_doing", new Boolean(true));
                        // getTheme_doing blocks parallel fetches and is removed only when the
                        // fetch reports true, so a failed fetch leaves it set.
                        setPushEnabled(true, new RequestDataCallback<Boolean>() {
                            @Override
                            public void dataCallback(Boolean enabled) {
                                super.dataCallback(enabled);
                                if (enabled) {
                                    //主题更新了，刷新weex页面
                                    refreshWeexPage(null);
                                    getNavigator().removeStorage("getTheme_doing");
                                }
                            }
                        });
                    }
                }
                return true;
            } else if (urlFlags.equals("app://software/info")) {
                if (callback != null) {
                    com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();
                    result.put("version_code", Util.getVersionCode(getNavigator().getContext()));
                    result.put("version_name", Util.getVersionName(getNavigator().getContext()));
                    result.put("app_name", Util.getAppName(getNavigator().getContext()));
                    callback.onResult(urlFlags, result);
                }
                return true;
            }
            //关闭当前页面
            else if (urlFlags.equals("app://go_back")) {
                Activity currentActivity = RuntimeData.getInstance().getCurrentActivity();
                // The broadcast goes out (when logged in) before the finish check. The activity is
                // finished only when it exists and isFirstLaunch() is false.
                sendPaymentCompleteBroadcast();

                if (currentActivity != null && !isFirstLaunch()) {
                    currentActivity.finish();
                }
                return true;
            } else if (urlFlags.equals("app://mob/event")) {
                if (callback != null) {
                    // The callback is told the route ran, with a null result.
                    callback.onResult(urlFlags, null);
                }
                return true;
            } else if (urlFlags.equals("app://goto_market_detail")) {
                AppMarketUtils.gotoMarket();
                return true;
            }
        } catch (Exception exception) {
            MLog.e("分享", exception.toString());
        }
        return false;
    }

    /**
     * 下载apk
     *
     * @param url
     */
    public abstract void downloadApk(String url);

    /**
     * 获得导航类
     *
     * @return
     */
    public AppNavigator getNavigator() {
        return navigator;
    }

    /**
     * 打开绑定的Activity 并且降数据bundle到下一个Activity去
     */
    public void openActivityWithForm(Class<? extends Activity> activity, Form model) {
        // Opens without finishing the current activity; openActivity passes -1 as the last
        // argument of openActivityForResult.
        openActivity(activity, model, false);
    }

    public void openActivity(Class<? extends Activity> activity, Form model,
            boolean isFinish) {
        navigator.openActivityForResult(activity, model, isFinish, -1);
    }

    public void openActivityWithRequestCode(Class<? extends Activity> activity, Form model,
            int requestCode) {
        navigator.openActivityWithForm(activity, model, requestCode);
    }

    /**
     * 打开页面
     */
    public void openActivityWithoutForm(Class<? extends Activity> activity) {
        openActivity(activity, null, false);
    }

    /**
     * 打开页面并且是否关闭当前页面
     */
    public void openActivityWithFlag(Class<? extends Activity> activity, boolean isFinish) {
        openActivity(activity, null, isFinish);
    }

    /**
     * 打开页面获取返回数据
     */
    public void openActivityByRequest(Class<? extends Activity> activity, int requestCode) {
        navigator.openActivityWithRequest(activity, requestCode);
    }

    public void openActivityWithTitle(Class<? extends Activity> activity,
            String title, int requestCode) {
        navigator.openActivityWithTitle(activity, title, requestCode);
    }

    /**
     * 打开页面并且传递数据
     */
    public void openActivityWithUrl(Class<? extends Activity> activity, String url) {
        navigator.openActivityWithName(activity, url);
    }

    /**
     * 打开原生界面并且传递tabbar
     *
     * @param url
     */
    public void openTabbar(String url) {

        TabbarForm form = new TabbarForm();
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", url);
        String[] split = url.replace("tabbar://", "").split("&");
        for (String s : split) {
            String[] strings = s.split("=");
            if (2 == strings.length) {
                params.put(strings[0], strings[1]);
            }
        }
        form.setParams(params);

        // Nothing opens when no main activity is configured. Both branches clear the task, and the
        // current activity is finished only when it is not already the main activity.
        if (navigator.getAppConfig2().mainActivity != null) {
            if (navigator.getCurrentActivity().getClass().getCanonicalName().equals(navigator.getAppConfig2().mainActivity.getCanonicalName())) {
                navigator.openActivityForResult(navigator.getAppConfig2().mainActivity, form, false, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else {
                navigator.openActivityForResult(navigator.getAppConfig2().mainActivity, form, true, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
        }


    }

    /**
     * 检查url中的支付成功与关闭标记
     *
     * @param url
     * @return
     */
    @Override
    public boolean isPhoneValid(String url) {
        // Returns true for payment-success URLs (after broadcasting), for the cashier host checked
        // below, or for any URL containing close=1. Empty input gives false.
        if (!TextUtils.isEmpty(url)) {

            if (url.indexOf("payments/success") > -1) {
                sendPaymentCompleteBroadcast();

                return true;
            } else if (url.contains("mcashier.95516.com")) {
                return true;
            } else if (url.contains("close=1")) {
                return true;
            }
            return false;
        }
        return false;
    }

    // 先判断登录状态，再发广播
    public final void sendPaymentCompleteBroadcast() {
        // Only logged-in sessions broadcast; the action goes through IntentLauncher built with the
        // runtime context.
        if (isLoggedIn()) {
            // 发送广播
            final Intent intent = new Intent();
            intent.setAction("action.com.google.web.load");
            IntentLauncher.getInstance(RuntimeData.getInstance().getContext()).start(intent);
        }
    }


    /**
     * 通知weex刷新
     */
    public void refreshWeexPage(Form data) {
        Intent intent = new Intent();
        intent.setAction("action.weex.js.refresh");//通知weex刷新url
        // The refresh action is passed to the navigator with a null form.
        navigator.putFormIntent(intent, null);


    }


    public final void startIntent(Intent intent) {
        // NEW_TASK is needed because the application context, not an activity, starts the intent.
        // SINGLE_TOP reuses the target when it is already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        RuntimeData.getInstance().getContext().startActivity(intent);
    }

    public final String resolveUrl(String url) {
        String openUrl = "";
        if (url.startsWith("browser://")) {
            if (WeexUtil.hasDomainName(url)) {
                openUrl = url.replace("browser://", "http://");
            } else {
                String replace = url.replace("browser://", "");
                openUrl = getNavigator().getStorageString(replace);
            }

        } else if (url.startsWith("browsers://")) {
            if (WeexUtil.hasDomainName(url)) {
                openUrl = url.replace("browsers://", "https://");
            } else {
                String replace = url.replace("browsers://", "");
                openUrl = getNavigator().getStorageString(replace);
            }

        } else if (url.startsWith("url://")) {
            if (WeexUtil.hasDomainName(url)) {
                openUrl = url.replace("url://", "http://");
            } else {
                String replace = url.replace("url://", "");
                openUrl = getNavigator().getStorageString(replace);
            }

        } else if (url.startsWith("urls://")) {
            if (WeexUtil.hasDomainName(url)) {
                openUrl = url.replace("urls://", "https://");
            } else {
                String replace = url.replace("urls://", "");
                openUrl = getNavigator().getStorageString(replace);
            }

        } else if (url.startsWith("task://")) {
            openUrl = url.replace("task://", "js://");
        }
        return openUrl;
    }


    public void startActivityForResult(Class<? extends Activity> clazz, int requestCode) {
        navigator.openActivityForResult(clazz, null, false, requestCode);
    }


    @Override
    public void loginByThirdParty(String sid, DownloadCallback callback) {
        MLog.d("mira", "111 updateSid调用了");
        String oldSid = RuntimeData.getInstance().getSid();
        MLog.d("mira", "当前sid:" + oldSid + " 新的sid:" + sid);
        // The sid is updated and readiness rechecked only when it changes. A null sid skips setSid
        // but still calls requestLoginIfReady when the stored sid is non-null.
        if (RuntimeData.getInstance().getSid() == null || !RuntimeData.getInstance().getSid().equals(sid)) {
            if (sid != null) {
                RuntimeData.getInstance().setSid(sid);
            }

            requestLoginIfReady();
        }

        // The callback always gets status true, keyed by the given sid, whether or not anything
        // changed.
        if (callback != null) {
            com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();
            result.put("status", true);
            callback.onResult(sid, result);
        }

    }

    public abstract void notifyLoginReady();

    public void requestLoginIfReady() {
        // notifyLoginReady fires only when both cid and sid are non-empty.
        if (!TextUtils.isEmpty(RuntimeData.getInstance().getCid())
                && !TextUtils.isEmpty(RuntimeData.getInstance().getSid())) {
            notifyLoginReady();
        }
    }


    @Override
    public void setLanguage(String language) {

        MLog.d("olin webviewRedirect", language);
    }


    public void dialPhone(String mobile) {
        Uri uri = Uri.parse("tel:" + mobile);
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        startIntent(new Intent(Intent.ACTION_DIAL, uri));
    }


    @Override
    public void sendFeedback(String url) {
        // Empty URLs are ignored, and a failed start, such as no app handling the URI, is
        // swallowed.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            final Uri uri = Uri.parse(url);
            final Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
            sendIntent.setData(uri);
            startIntent(sendIntent);
        } catch (Exception e) {
        }
    }

    @Override
    public void openUrl(String url) {
        // Opens with no title, params or callback, and needRefresh false.
        openWeexUrl(url, null);
    }

    public void openWeexUrl(String url, String title) {
        openWeex(url, title, null, null, false, false);
    }

    public void openWebActivity(Class<? extends Activity> activity, String url, boolean login) {
        WebForm form = new WebForm();
        form.setAllowSetTitle(true);
        String nativeUrl = resolveUrl(url);
        if (TextUtils.isEmpty(nativeUrl)) {
            nativeUrl = navigator.getStringOption(url, login);
            MLog.i("mira", "url:" + nativeUrl + "");

            if (nativeUrl.indexOf(RuntimeData.getInstance().getCurrentServerUrl()) > -1) {
                if (nativeUrl.contains("?")) {
                    nativeUrl = nativeUrl + "&" + RuntimeData.getInstance().getCommonFieldString();
                } else {
                    nativeUrl = nativeUrl + "?" + RuntimeData.getInstance().getCommonFieldString();
                }
            }
        }
        // backUri is set to the configured main page only when a session exists but no activity is
        // current.
        if (getSessionState() != null && ServiceFactory
                .userApi().getCurrentActivity() == null) {
            form.backUri = RuntimeData.getInstance().getAppConfig().mainPage;
        }
        form.setUrl(nativeUrl);
        form.setCheckBack(true);
        openActivity(activity, form, false);
    }

    @Override
    public SessionState getSessionState() {
        return RuntimeData.getInstance().getWeexAdapter();
    }


    @Override
    public void setPushEnabled(boolean on, final RequestDataCallback<Boolean> callback) {
        // Fetches themes. The on flag becomes ThemeUpdateCallback's refresh-on-done setting, and
        // the callback receives the final Boolean.
        fetchThemes(new ThemeUpdateCallback(this, callback, on));
    }


    @Override
    public void fetchLocation(RequestDataCallback<Location> callback) {
    }


    @Override
    public String getDeviceId() {
        return DefaultText.emptyString(this);
    }

    @Override
    public void saveCredentials(String token, String jsessionid) {
        // The token becomes the new sid through loginByThirdParty, with no callback.
        String needLogin = token;
        MLog.i("mira", "needLogin:" + token);
        loginByThirdParty(needLogin, null);
    }

}
