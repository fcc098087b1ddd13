package com.app.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.callback3.ActionHandler;
import com.app.activity.CoreActivity;
import com.app.base.R;
import com.app.model.RuntimeData;
import com.app.model.net.HTTPCaller;
import com.app.model.protocol.bean.ClientUrl;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.util.Util;
import com.app.webwidget.CustomWebView;

import app.analytics.ServiceFactory;
import app.threadpool.ThreadManager;

public class WebViewDialog extends BaseDialog {
    /**
     * Name under which this dialog object is exposed to page scripts; getClientUrl returns the
     * same literal.
     */
    public String jsInterfaceName = "JsCallback";
    public CustomWebView webView;
    public ActionHandler callback;
    public String logTag = "WebViewDialog";

    public WebViewDialog(Context context) {
        super(context, R.style.base_dialog);
        // The window is sized to the full display in pixels, with the area behind it dimmed by
        // half.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.5f;
        params.width = DisplayHelper.getWidthPixels();
        params.height = DisplayHelper.getHeightPixels();
        // 设置窗口属性
        getWindow().setAttributes(params);

        int width = DisplayHelper.getWidthPixels();
        int height = DisplayHelper.getHeightPixels();
        webView = new CustomWebView(context);
        // configureWebView reads its settings from the webView field, so the field must be
        // assigned before that call.
        webView.setTransparent(true);
        configureWebView(webView);
        setContentView(webView);
        // Marks the dialog as loadable, so onPageFinished will call show() when the first page
        // completes.
        isReady = true;

    }

    public void loadServerUrl(String serverUrl) {
        if (TextUtils.isEmpty(serverUrl)) {
            return;
        }
        serverUrl = resolveUrl(serverUrl);
        MLog.i(logTag,"serverUrl:"+serverUrl);
        webView.loadUrl(serverUrl);
    }

    @Override
    public void dismiss() {
        // isReady is cleared here, so a page that finishes loading after dismissal does not call
        // show() again.
        super.dismiss();
        isReady = false;
        if (webView != null) {
            // Detaching and destroying are posted to the view's own queue. dismiss is also reached
            // from the script bridge thread and from executor threads.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        ViewParent parent = webView.getParent();
                        if (parent != null) {
                            ViewGroup vp = (ViewGroup) parent;
                            vp.removeView(webView);
                        }
                        // Child views are removed before destroy so the web view is emptied before
                        // it is released.
                        webView.removeAllViews();
                        webView.destroy();
                    } catch (Exception e) {

                    }
                }
            });
        }

        // Each dismiss call schedules one empty onResult on a worker thread. A callback can
        // therefore receive more than one result if dismiss runs more than once.
        ThreadManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResult("");
                }
            }
        });

    }

    public final String resolveUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String _url = "";
        if (url.startsWith("popup://")) {
            url = url.replace("popup://", "/");
            _url = RuntimeData.getInstance().getURL(url);
        } else {
            return "";
        }

        return HTTPCaller.checkRequest(_url, null, true, HTTPCaller.Instance());
    }

    /**
     * Called by page scripts on the bridge thread, not the UI thread. An empty address or the
     * close address dismisses at once. Otherwise the handler runs on the executor. If the handler
     * accepts the link, the dialog closes only when close_popup is "1". If it does not, the dialog
     * closes and the router opens the link.
     */
    @JavascriptInterface
    public String getClientUrl(final String url) {
        MLog.e("webviewdialog", "getClientUrl " + url);
        if (TextUtils.isEmpty(url) || "app://popup/close".equals(url)) {
            dismiss();
            return "JsCallback";
        }

        ClientUrl clientUrl = new ClientUrl(url);
        final boolean closePopup = TextUtils.equals("1", clientUrl.getQuery("close_popup"));
        ThreadManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (callback != null && callback.handle(url)) {
                    if (closePopup) {
                        dismiss();
                    }
                } else {
                    dismiss();
                    ServiceFactory.userApi().getRouter().openUrl(url);
                }
            }
        });
        return "JsCallback";

    }

    /**
     * True from construction until dismiss; isActiveOrReady also counts a dialog that is currently
     * showing.
     */
    public boolean isReady = true;

    public boolean isActiveOrReady() {
        return isShowing() || isReady;
    }

    public void setCallback(ActionHandler actionHandler) {
        this.callback = actionHandler;
    }

    /**
     * Installs NativeWebViewClient and exposes this object to scripts under jsInterfaceName, so
     * every page loaded here can call getClientUrl.
     */
    public final void configureWebView(WebView view) {
        view.setWebViewClient(new NativeWebViewClient());

        view.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        view.requestFocus(View.FOCUS_DOWN);

        view.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        view.setSoundEffectsEnabled(true);

        view.setNetworkAvailable(true);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes of application cache.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = RuntimeData.getInstance().getContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAppCacheEnabled(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false);

        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(false);
        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Mixed content mode only exists from Lollipop on, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        view.addJavascriptInterface(this, jsInterfaceName);
    }

    /**
     * Inner class so it can read isReady, callback and logTag of the enclosing dialog.
     */
    public class NativeWebViewClient extends WebViewClient {

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            if (MLog.debug) {
                MLog.e(logTag , "NativeWebViewClient onFormResubmission");
            }
            super.onFormResubmission(view, dontResend, resend);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            MLog.i(logTag, " onPageFinished paramString "  + url);
            super.onPageFinished(view, url);
            // Hides the current activity's progress indicator once the page has loaded, if that
            // activity is still usable.
            CoreActivity activity = (CoreActivity) RuntimeData.getInstance().getCurrentActivity();
            if (Util.isActivityUseable(activity)) {
                activity.hideProgress();
            }
            try {
                // The dialog is shown only after the content has loaded and only while isReady
                // holds. A dismiss before loading finishes keeps it hidden.
                if (isReady) {
                    show();
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            MLog.i(logTag, "请求: " + url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            MLog.i(logTag,"<<<<<<<<onReceivedError>>>>>> errorCode=" + errorCode + " description=" + description+" failingUrl=" + failingUrl
                    );
            super.onReceivedError(view, errorCode, description, failingUrl);
            try {
                // Any load error closes the dialog first, then shows a network warning toast on
                // the current activity.
                dismiss();
            } catch (Exception e) {

            }
            CoreActivity activity = (CoreActivity) RuntimeData.getInstance().getCurrentActivity();
            if (Util.isActivityUseable(activity)) {
                activity.showToast("当前网络不稳定");
            }
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            MLog.i("alpha_dev","onReceivedSslError error " + error);
            hideProgress();
            // Cancelling stops the load over the failed certificate, after which the dialog is
            // closed.
            handler.cancel();
            try {
                dismiss();
            } catch (Exception e) {

            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            MLog.e(logTag,"shouldOverrideUrlLoading " + url);
            // The close address and empty addresses end the dialog and are consumed without
            // loading.
            if (TextUtils.isEmpty(url) || "app://popup/close".equals(url)) {
                dismiss();
                return true;
            }

            ClientUrl clientUrl = new ClientUrl(url);
            String closePopup = clientUrl.getQuery("close_popup");
            // A missing close_popup or the value "1" closes the dialog before routing. Only
            // another explicit value such as "0" keeps it open.
            if (TextUtils.isEmpty(closePopup) || TextUtils.equals("1", closePopup)) {
                dismiss();
            }

            // The router may claim the link first. Plain http and https links then load in place.
            // Any other scheme is offered to the callback, falls back to the router, and is
            // consumed.
            if (ServiceFactory.userApi().getRouter().interceptUrl(url)) {
                return true;
            }
            if (url.startsWith("http://") || url.startsWith("https://")) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            if (callback != null && callback.handle(url)) {
                return true;
            } else {
                ServiceFactory.userApi().getRouter().openUrl(url);
            }

            return true;
        }
    }
}
