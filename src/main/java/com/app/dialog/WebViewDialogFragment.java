package com.app.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;

import app.callback3.ActionHandler;
import com.app.activity.CoreActivity;
import com.app.base.R;
import com.app.model.RuntimeData;
import com.app.model.net.HTTPCaller;
import com.app.model.protocol.bean.ClientUrl;
import com.app.util.MLog;
import com.app.util.Util;
import com.app.webwidget.CustomWebView;

import java.util.Hashtable;

import app.analytics.ServiceFactory;
import app.threadpool.ThreadManager;

public class WebViewDialogFragment extends DialogFragment {

    public String jsInterfaceName = "JsCallback";
    public CustomWebView webView;
    public ActionHandler callback;
    /**
     * Stays empty when no arguments are supplied, which makes onActivityCreated dismiss without
     * loading.
     */
    public String url = "";

    /**
     * Fragments are recreated through a public no-argument constructor, so the address arrives
     * through arguments read in onCreate.
     */
    public WebViewDialogFragment() {
        new Hashtable<String, String>();
    }

    /**
     * Reads settings from the webView field, not the parameter, so onCreateView assigns the field
     * before calling this. It also exposes this fragment to scripts under jsInterfaceName.
     */
    public final void configureWebView(WebView view) {
        view.setWebViewClient(new FragmentWebViewClient());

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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        view.addJavascriptInterface(this, jsInterfaceName);
    }

    public void setCallback(ActionHandler actionHandler) {
        this.callback = actionHandler;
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

    @Override
    public void dismiss() {
        super.dismiss();
        // Teardown is posted to the web view's queue because dismiss is also reached from the
        // script bridge thread.
        if (webView != null) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        ViewParent parent = webView.getParent();
                        if (parent != null) {
                            ViewGroup vp = (ViewGroup) parent;
                            vp.removeView(webView);
                        }
                        webView.removeAllViews();
                        webView.destroy();
                    } catch (Exception e) {

                    }
                }
            });
        }

        // One empty onResult is scheduled per dismiss call, on a worker thread.
        ThreadManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResult("");
                }
            }
        });

    }

    /**
     * Runs on the bridge thread. Routing happens on the executor, while the close decision is made
     * right away on the calling thread. It does not wait for the handler's answer.
     */
    @JavascriptInterface
    public String getClientUrl(final String url) {
        MLog.e("webviewdialog", "getClientUrl " + url);
        if (TextUtils.isEmpty(url) || "app://popup/close".equals(url)) {
            dismiss();
            return "JsCallback";
        }
        ClientUrl clientUrl = new ClientUrl(url);
        String closePopup = clientUrl.getQuery("close_popup");

        ThreadManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (callback != null && callback.handle(url)) {
                } else {
                    ServiceFactory.userApi().getRouter().openUrl(url);
                }
            }
        });
        // Closes unless close_popup is exactly "0". A missing key gives null, which also closes.
        // This applies whether or not the handler accepted the link.
        if (!TextUtils.equals("0", closePopup))
            dismiss();
        return "JsCallback";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // A window feature must be requested before the base call attaches the content view to the
        // dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // A missing or empty address closes the fragment before any load is attempted.
        if (TextUtils.isEmpty(url)) {
            dismiss();
            return;
        }
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (TextUtils.isEmpty(url)) {
            return;
        }
        webView.loadUrl(resolveUrl(url));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, for the full-screen theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.FragmentDialog_FullScreen);
        Activity activity = getActivity();
        Bundle mBundleData = getArguments();
        if (mBundleData == null) {
            return;
        }
        // getString gives null for a missing key; the isEmpty checks later treat null like "".
        url = mBundleData.getString("url");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_html_dialog, null);
        webView = (CustomWebView) rootView.findViewById(R.id.popupw_webview);
        configureWebView(webView);
        // Colour 0 is fully transparent, and the background alpha is cleared too, so the dialog
        // backdrop shows through.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
        return rootView;
    }

    /**
     * Unlike the page-driven dialog, finishing a page only hides progress here; the fragment is
     * shown by whoever adds it.
     */
    public class FragmentWebViewClient extends WebViewClient {

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            if (MLog.debug) {
                MLog.e("NativeWebViewClient onFormResubmission", "");
            }
            super.onFormResubmission(view, dontResend, resend);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            MLog.d("beta_dev", " onPageFinished paramString " + url);
            super.onPageFinished(view, url);
            CoreActivity activity = (CoreActivity) RuntimeData.getInstance().getCurrentActivity();
            if (Util.isActivityUseable(activity)) {
                activity.hideProgress();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            MLog.d("beta_dev", "请求: " + url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            // Error details are printed only in debug builds.
            if (MLog.debug) {
                System.err.println("<<<<<<<<onReceivedError>>>>>> ");
                System.out.println("errorCode= " + errorCode);
                System.out.println("description= " + description);
                System.out.println("failingUrl= " + failingUrl);
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
            try {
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
            // The load is cancelled, but the fragment stays open.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            MLog.e("webviewdialog", "shouldOverrideUrlLoading " + url);
            if (TextUtils.isEmpty(url) || "app://popup/close".equals(url)) {
                dismiss();
                return true;
            }
            ClientUrl clientUrl = new ClientUrl(url);
            String closePopup = clientUrl.getQuery("close_popup");
            // A missing close_popup or "1" closes the fragment before the link is routed.
            if (TextUtils.isEmpty(closePopup) || TextUtils.equals("1", closePopup)) {
                dismiss();
            }

            // http and https links load in place. Other schemes are offered to the callback,
            // otherwise opened by the router, and always consumed.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            if (callback != null && callback.handle(url)) {
                return true;
            }
            ServiceFactory.userApi().getRouter().openUrl(url);
            return true;
        }
    }
}
