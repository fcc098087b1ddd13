/*
 * Hosts a WebView inside a widget and connects it to the page's JavaScript, file pickers,
 * downloads and payment broadcasts. onCreateContent inflates the layout, configures the WebView
 * and registers the JS bridges; addViewAction installs the chrome, view and download clients;
 * onAfterCreate and handleNewIntent load the form's URL. currUrl is shared state: page starts and
 * URL overrides write it, while reload, back-key handling and onResume read it. A file request
 * from the page is parked in one of two callback fields, routed by accept type to an image, video
 * or picker flow, and answered by deliverFileResult or cleared with null by clearFileCallbacks.
 * startWidget registers the payment receiver and onDestroy unregisters it.
 */
package com.app.webwidget;

import broadcast.IntentLauncher;

import app.image.BasePresenter;

import app.view.contract.BaseView;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import com.app.model.RuntimeData;
import com.app.model.form.WebForm;
import com.app.model.net.RequestDataCallback;
import com.app.util.MLog;
import com.app.util.Util;
import com.app.widget.CoreWidget;
import com.yuanfen.widget.webwidget.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebWidget extends CoreWidget {

    /**
     * Filled by the openFileChooser overloads; filePathCallback below is filled by
     * onShowFileChooser. Whichever one is answered is set back to null, so each stored callback
     * receives at most one value.
     */
    public ValueCallback<Uri> singleFileCallback;
    public ValueCallback<Uri[]> filePathCallback;

    public WebWidget(Context context) {
        this(context, null);
    }

    public WebWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain here, passing null attributes and a zero default style.
     */
    public WebWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Read from widgetView in onCreateContent and handleNewIntent. It supplies the URL, title,
     * cache flags, back checking and extra JS hooks; null means plain defaults.
     */
    public WebForm webForm = null;
    public ProgressBar progressBar = null;
    public CustomWebView webView = null;
    public WebBrowserView widgetView = null;
    public WebPresenter presenter = null;

    /**
     * When false, the progress bar is neither updated nor shown or hidden by the clients.
     */
    public boolean showProgress = false;
    /**
     * Bridge name used in onCreateContent. startWidget replaces it only when it is given a
     * non-empty name.
     */
    public String jsInterfaceName = "JsCallback";
    /**
     * Copied from the form. When true, onKeyDown asks the settings API whether currUrl may be left
     * with the back key.
     */
    public boolean checkBack = false;
    /**
     * Written by onPageStarted and shouldOverrideUrlLoading, so it holds the latest URL the
     * WebView started or was asked to open.
     */
    public String currUrl = "";
    public String appPackage;
    /**
     * Created and registered in startWidget; onDestroy unregisters it only when it is non-null.
     */
    public PaymentReceiver payReceiver = null;

    /**
     * Does nothing for a null object or a null or empty name. webView must already exist, so this
     * must run after onCreateContent.
     */
    public void addJsInterface(Object interfaceObj, String interfaceName) {
        if (interfaceName != null && interfaceObj != null && !interfaceName.isEmpty()) {
            webView.addJavascriptInterface(interfaceObj, interfaceName);
        }
    }

    /**
     * Sent with loadUrl and loadCurrentForm. onCreateContent adds the X-UserAgent entry;
     * loadUrlWhenReady does not send these headers.
     */
    public Map<String, String> extraHeaders = new HashMap<String, String>();

    /**
     * One-shot flag: the next onPageFinished clears the WebView history once and then resets the
     * flag.
     */
    public boolean needClearHistory = false;

    //加载本地图片
    public void loadImage() {
        // Asks the view for image files and passes the returned paths to deliverFileResult with
        // the "image" type.
        widgetView.getFile(new RequestDataCallback<List<String>>() {
            @Override
            public void dataCallback(List<String> data) {
                super.dataCallback(data);
                deliverFileResult(data, "image");
            }
        }, "image");
    }

    /**
     * Resets isFirstIn so the following onResume does not reload a refresh=1 page, then loads the
     * form again from the view.
     */
    public void handleNewIntent() {
        MLog.d("ellis", " onNewIntent ");
        isFirstIn = true;
        webForm = widgetView.getForm();
        loadCurrentForm();
    }

    /**
     * A null type list takes the image branch in handleAcceptTypes.
     */
    public void chooseFile() {
        handleAcceptTypes(null);
    }

    /**
     * True until the first onResume finishes; it stops that first resume from triggering a
     * refresh=1 reload.
     */
    public boolean isFirstIn = true;

    /**
     * Closing the dialog without a choice answers any pending file callback with null, so the page
     * is not left waiting.
     */
    public final void showPickerDialog() {
        ChooseMediaDialog dialog = new ChooseMediaDialog(getContext(), new ChooseMediaDialog.ChooseMediaListener() {
            @Override
            public void onDialogClosed(boolean isSelected) {
                if (!isSelected) {
                    clearFileCallbacks();
                }
            }

            @Override
            public void onVideoSelected() {
                loadVideo();
            }

            @Override
            public void onImageSelected() {
                loadImage();
            }
        });
        dialog.show();
    }

    /**
     * Null or empty URLs are ignored; other URLs load with extraHeaders.
     */
    public void loadUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            MLog.d("ellis", "loadUrl -- " + url);
            webView.loadUrl(url, extraHeaders);
        }
    }

    //加载本地视频
    public final void loadVideo() {
        // Same as loadImage, but asks for video files and tags the result "video".
        widgetView.getFile(new RequestDataCallback<List<String>>() {
            @Override
            public void dataCallback(List<String> data) {
                super.dataCallback(data);
                deliverFileResult(data, "video");
            }
        }, "video");
    }

    /**
     * Without these clients none of the dialogs, file choosers, URL interception, progress or
     * download handling in this class would run.
     */
    @Override
    public void addViewAction() {
        webView.setWebChromeClient(new NativeWebChromeClient());
        webView.setWebViewClient(new NativeWebViewClient());
        webView.setDownloadListener(new NativeDownloadListener());
    }

    /**
     * Reloads currUrl with extraHeaders; an empty currUrl does nothing because loadUrl skips it.
     */
    public void reload() {
        loadUrl(currUrl);
    }

    public void handleAcceptTypes(List<String> imageTypes) {
        if (imageTypes == null) {
            loadImage();
        } else if (imageTypes.contains("image/*,video/*") || (imageTypes.contains("image/*") && imageTypes.contains("video/*"))) {
            showPickerDialog();
        } else if (imageTypes.contains("video/*")) {
            loadVideo();
        } else {
            loadImage();
        }
    }

    /**
     * On API 24 and later a content Uri is built through FileProvider using the authority package
     * name plus ".fileprovider"; if that throws, the error is printed and null is returned. Older
     * APIs get a plain file Uri.
     */
    public Uri getFileUri(String filePath) {
        File file = new File(filePath);
        Uri imageUri = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // appPackage is set at the end of onCreateContent, so this path expects that
                // method to have run.
                imageUri = FileProvider.getUriForFile(getActivity(), appPackage + ".fileprovider", file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            imageUri = Uri.fromFile(file);
        }
        return imageUri;
    }

    /**
     * Turns on whole-document drawing on API 21 and later, then builds the WebView drawing cache
     * and returns that cached bitmap.
     */
    public Bitmap getBitmap() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();
        return webView.getDrawingCache();
    }

    public String getCurrUrl() {
        return currUrl;
    }

    /**
     * Creates the presenter lazily on first request and returns the same instance after that.
     */
    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new WebPresenter();
        }
        return presenter;
    }

    /**
     * Converts picked paths to Uris and answers the pending callback once. Video uses only the
     * first path, while the array is still sized to the list: two videos give [uri, null]. Images
     * are inserted one by one into the media store, and a single success is enough to deliver. For
     * example, three images where only the first insert fails give [null, uri2, uri3].
     * filePathCallback takes priority; singleFileCallback gets uris[0], which may be null.
     */
    public final void deliverFileResult(List<String> data, String type) {

        // Nothing is waiting, so no images are inserted into the media store.
        if (singleFileCallback == null && filePathCallback == null) {
            return;
        }

        Uri result = null;
        Uri[] uris = null;
        boolean isResultOk = false;
        if (data != null && data.size() > 0) {
            int urisSize = data.size();
            uris = new Uri[urisSize];
            try {
                if ("video".equals(type)) {
                    result = getFileUri(data.get(0));
                    if (result != null){
                        isResultOk = true;
                    }
                    uris[0] = result;
                } else {
                    for (int i = 0; i < data.size(); i++) {
                        // insertImage copies the file into the shared image store and returns a
                        // content URI string, or null when the insert fails.
                        String inserted = MediaStore.Images.Media.insertImage(RuntimeData.getInstance().getContext().getContentResolver(), data.get(i), null, null);
                        Uri uri = inserted == null ? null : Uri.parse(inserted);
                        if (uri != null & !isResultOk) {
                            isResultOk = true;
                        }
                        uris[i] = uri;
                    }
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // The array is delivered only when at least one entry is a real Uri; otherwise control
            // falls through to the null answer below.
            if (urisSize > 0 && isResultOk) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(uris);
                    filePathCallback = null;
                } else {
                    singleFileCallback.onReceiveValue(uris[0]);
                    singleFileCallback = null;
                }
                return;
            }
        }
        // Empty, null or wholly failed input answers the pending callback with null.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        } else {
            singleFileCallback.onReceiveValue(null);
            singleFileCallback = null;
        }
    }

    /**
     * The fields are set before start(view), so later creation steps see the chosen bridge name
     * and progress flag. The receiver listens for both payment actions through IntentLauncher.
     */
    public void startWidget(BaseView view, String jsInterface, boolean showprogress) {
        showProgress = showprogress;
        if (!TextUtils.isEmpty(jsInterface)) {
            jsInterfaceName = jsInterface;
        }
        start(view);
        payReceiver = new PaymentReceiver();
        IntentLauncher broadcast = IntentLauncher.getInstance(getContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.com.google.web.load");
        filter.addAction("action.pay.cancel");
        broadcast.registerReceiver(payReceiver, filter);
    }

    @Override
    public void onAfterCreate(){
        loadCurrentForm();
    }

    /**
     * Order matters here: webForm is read before the cache flags are applied, and presenter must
     * already be non-null for its data model to be bound as the JS bridge.
     */
    @SuppressLint("JavascriptInterface")
    @Override
    public void onCreateContent() {
        // Every later loadUrl and loadCurrentForm call sends this header.
        extraHeaders.put("X-UserAgent", Util.getUserAgent(RuntimeData.getInstance().getAppConfig()));
        webForm = widgetView.getForm();
        loadLayout(R.layout.web_widget);
        progressBar = (ProgressBar) findViewById(R.id.pgb_web_widget_load);
        this.webView = ((CustomWebView) findViewById(R.id.cwebview_main));
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setSoundEffectsEnabled(true);
        webView.setNetworkAvailable(true);
        webView.addJavascriptInterface(presenter.getDataModel(), jsInterfaceName);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // App cache limit of 8 × 1024 × 1024 = 8,388,608 bytes, stored in the app cache directory.
        settings.setAppCacheMaxSize(8*1024*1024);
        settings.setAppCachePath(RuntimeData.getInstance().getContext().getCacheDir().getAbsolutePath());
        settings.setAppCacheEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(false);
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A null form keeps the default cache mode and leaves checkBack false.
        if (webForm != null) {
            if (!webForm.isUserCache()) {
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            }
            if (webForm.isClearCache()) {
                // clearCache uses the current time as the cutoff, so almost everything in the
                // cache directory is deleted.
                clearCache(getContext());
            }
            checkBack = webForm.isCheckBack();
            webForm.addJavascriptInterface(webView);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP sub-resources on API 21 and
            // later.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Needed later by getFileUri to build the FileProvider authority.
        appPackage = getContext().getPackageName();
    }

    /**
     * The WebView is detached from its parent before destroy() is called. The fields are then
     * nulled, and the client callbacks that check progressBar, presenter or widgetView for null
     * can still run afterward.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        removeAllViews();
        if (webView != null) {
            ViewParent parent = webView.getParent();

            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
        if (payReceiver != null) {
            IntentLauncher.getInstance(getContext()).unregisterReceiver(payReceiver);
        }
        webForm = null;
        progressBar = null;
        webView = null;
        widgetView = null;
        presenter = null;
    }

    /**
     * Handles only the back key while the WebView has history. It returns true only when it
     * actually goes back. A checked URL that isPhoneValid accepts, or a "success" sdk_result,
     * keeps the page where it is and returns false. Status 2 is reported whenever the back key has
     * history; any other key, or no history, reports 1.
     */
    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        MLog.i("rowan", "onKeyDown canGoBack:" + webView.canGoBack());
        if ((webView.canGoBack()) && (paramInt == KeyEvent.KEYCODE_BACK)) {
            MLog.i("rowan", "checkBack:" + checkBack +" 当前url:" + currUrl);
            boolean isCanBack = true;
            if (checkBack) {
                isCanBack = !presenter.getAppController().getSettingsApi().isPhoneValid(currUrl);
            }
            String rechargeResult = (String) presenter.getAppController().getObjectOption("sdk_result", true);
            // a successful sdk result keeps the page from going back
            if (!TextUtils.isEmpty(rechargeResult)) {
                if (rechargeResult.equals("success")) {
                    isCanBack = false;
                }
            }
            // Read only for logging.
            String originalurl = webView.copyBackForwardList().getCurrentItem().getOriginalUrl();
            MLog.d("ellis", "currUrl "+ currUrl);
            MLog.d("ellis", "originalUrl "+ originalurl);
            if (isCanBack) {
                webView.goBack();
            }
            widgetView.onWebViewStatus(2);
            return isCanBack;
        } else {
            widgetView.onWebViewStatus(1);
        }
        return false;
    }

    /**
     * Example: after returning to a page whose URL contains "refresh=1", that URL is loaded again,
     * except on the first resume. Any pending file callback is then answered with null.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(currUrl) && currUrl.contains("refresh=1") && !isFirstIn) {
            MLog.d("ellis", " currUrl.contains " + currUrl.contains("refresh=1") + " isFirstIn " + isFirstIn);
            reload();
        }
        clearFileCallbacks();
        isFirstIn = false;
    }

    /**
     * Passes the current time as the cutoff, so every entry last modified before now is eligible
     * for deletion.
     */
    public void clearCache(Context context) {
        deleteExpiredFiles(context.getCacheDir(), System.currentTimeMillis());
    }

    // deletes files older than expirationDate below dir, returns how many were deleted
    public final int deleteExpiredFiles(File dir, long expirationDate) {
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                for (File child : dir.listFiles()) {
                    if (child.isDirectory()) {
                        deletedFiles += deleteExpiredFiles(child, expirationDate);
                    }
                    if (child.lastModified() < expirationDate) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }

    /**
     * Needs webView to exist, so call it only after onCreateContent.
     */
    public void setTextSize(WebSettings.TextSize textSize) {
        webView.getSettings().setTextSize(textSize);
    }

    /**
     * The view must be a WebBrowserView, or the cast throws ClassCastException.
     */
    @Override
    public void setWidgetView(BaseView view) {
        this.widgetView = (WebBrowserView) view;
    }

    /**
     * Treats a GONE progress bar as "page finished"; onPageFinished sets that only while
     * showProgress is on. Otherwise the user gets a toast. This load does not send extraHeaders.
     */
    public void loadUrlWhenReady(String url) {
        if (progressBar.getVisibility() == View.GONE) {
            webView.loadUrl(url);
        } else {
            widgetView.showToast(R.string.webview_not_load_finish);
        }
    }

    /**
     * With no form or no URL the view is told to finish. A non-empty title is shown before the
     * load starts.
     */
    public final void loadCurrentForm() {

        if (webForm == null || TextUtils.isEmpty(webForm.getUrl())) {
            widgetView.onFinish();
            return;
        }
        if (!TextUtils.isEmpty(webForm.getTitle())) {
            widgetView.title(webForm.getTitle());
        }
        MLog.i("rowan", "新的url:" + webForm.getUrl());
        webView.loadUrl(webForm.getUrl(), extraHeaders);
    }

    /**
     * Answers each pending callback with null and clears it, which ends the page's pending file
     * request.
     */
    public final void clearFileCallbacks() {
        if (singleFileCallback != null) {
            singleFileCallback.onReceiveValue(null);
            singleFileCallback = null;
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    /**
     * Private constructor: only this class creates it, inside addViewAction.
     */
    public class NativeWebChromeClient extends WebChromeClient {

        private NativeWebChromeClient() {

        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Console output is logged only in debug builds; the super call decides the return
            // value.
            if (MLog.debug) {
                MLog.i("console", consoleMessage.message() + " -- From line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());
            }
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            MLog.d("rowan", "获得经纬度" + origin);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            callback.invoke(origin, true, false);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setMessage(message).setPositiveButton("确定", null);
                // Consumes every key, including back, so only the positive button can close the
                // dialog.
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        if (MLog.debug) {
                            MLog.d("onJsAlert", "keyCode==" + keyCode + "event="
                                    + event);
                        }
                        return true;
                    }
                });
                // 禁止响应按back键的事件
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
                result.confirm();
                return true;
            } catch (Exception e) {
                if (MLog.debug) {
                    MLog.e(getClass().getName(), e.getMessage());
                }
            }
            return true;
        }

        /**
         * Positive confirms and negative cancels. Because the key listener consumes every key, the
         * back key cannot dismiss the dialog. Returning true tells the WebView that this code will
         * complete the result.
         */
        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   final JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setMessage(message);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    result.confirm();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    result.cancel();
                }
            });
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    if (MLog.debug) {
                        MLog.d("onJsConfirm", "keyCode==" + keyCode + "event="
                                + event);
                    }
                    return true;
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
            return true;
        }

        /**
         * Positive confirms with the typed text, which is seeded with defaultValue; the neutral
         * button cancels. Keys are consumed as in the other dialogs.
         */
        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, final JsPromptResult result) {
            final EditText input;
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setMessage(message);
            input = new EditText(view.getContext());
            input.setSingleLine();
            input.setText(defaultValue);
            builder.setView(input);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm(input.getText().toString());
                }
            });
            builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                }
            });
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    if (MLog.debug) {
                        MLog.d("onJsPrompt", "keyCode==" + keyCode + "event="
                                + event);
                    }
                    return true;
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress: int between 0 and 100
            if (showProgress && progressBar != null) {
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            // A title beginning with "http", such as a raw URL reported before the real title
            // arrives, is replaced by a loading text. Other titles are shown as they are.
            if (webForm != null && webForm.isAllowSetTitle()) {
                if (title.startsWith("http")) {
                    widgetView.title("正在加载...");
                } else {
                    widgetView.title(title);
                }
            }
        }

        @Override
        public void onReceivedTouchIconUrl(WebView view, String url,
                                           boolean precomposed) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
        }

        /**
         * Stores the page's callback before dispatching by accept type. Returning true commits
         * this class to answering the callback later, through deliverFileResult or
         * clearFileCallbacks.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            WebWidget.this.filePathCallback = filePathCallback;
            String[] acceptTypes = fileChooserParams.getAcceptTypes();

            int index = 0;
            while (acceptTypes != null && index < acceptTypes.length) {
                //image/*  video/*
                MLog.d("morgan", "acceptTypes:" + acceptTypes[index]);
                index++;
            }
            handleAcceptTypes(Arrays.asList(acceptTypes));
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            singleFileCallback = uploadMsg;
            chooseFile();
        }

        /**
         * The accept type is only logged; the request still goes to the image path.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            singleFileCallback = uploadMsg;
            chooseFile();
            MLog.d("morgan", "acceptType:" + acceptType);
        }

    }

    /**
     * Tracks the start URL and the last finished URL so the view can be told whether a finish or
     * error concerns the first page, and whether the last load succeeded.
     */
    public class NativeWebViewClient extends WebViewClient {

        /**
         * Empty until the first page finishes; while it is empty, onPageStarted keeps overwriting
         * startUrl.
         */
        public String lastUrl = "";
        public String startUrl = "";
        /**
         * Set false by onReceivedError, reported with the next new-URL finish, then reset to true.
         */
        public boolean lastLoadOk = true;

        public NativeWebViewClient() {

        }

        @Override
        public void onFormResubmission(WebView view,
                                       Message dontResend, Message resend) {
            // Only logs in debug builds; the default handling decides about resending.
            if (MLog.debug) {
                MLog.e("NativeWebViewClient onFormResubmission", ""
                );
            }
            super.onFormResubmission(view, dontResend, resend);
        }

        /**
         * The work below runs only when the finished URL differs from the previous one. For
         * example, a second finish for the same URL skips the language update, the view callback
         * and the form's JavaScript.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            MLog.i("webview", "onPageFinished: " + url);
            if (showProgress && progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (needClearHistory) {
                webView.clearHistory();
                needClearHistory = false;
            }
            MLog.d("ellis", "paramString " + url);
            if (lastUrl == null) {
                lastUrl = "";
            }

            if (!lastUrl.equals(url)) {
                // presenter can be null after onDestroy, so it is recreated here before use.
                if (presenter == null) {
                    getPresenter();
                }
                presenter.getDataModel().setLanguage(url);
                if (widgetView != null) {
                    widgetView.onPageFinish(view, isStartUrlCurrent(), lastLoadOk);
                }

                lastLoadOk = true;
                if (webForm != null) {
                    webForm.evaluateJavascript(webView);
                }
            }
            lastUrl = url;
            super.onPageFinished(view, url);
        }

        /**
         * Shows the bar and records currUrl. Every start before the first finish overwrites
         * startUrl, so redirects before that point move the start URL along with them.
         */
        @Override
        public void onPageStarted(WebView view, String url,
                                  Bitmap favicon) {
            if (showProgress && progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            MLog.i("ellis", "请求: " + url);
            currUrl = url;
            if (TextUtils.isEmpty(lastUrl)) {
                startUrl = url;
            }
        }

        /**
         * Marks the load as failed for the next onPageFinished and tells the view whether the
         * failure concerns the start URL.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            MLog.i("webview", "<<<<<<<<onReceivedError>>>>>> errorCode="
                    + errorCode + " description=" + description
                    + " failingUrl=" + failingUrl);
            super.onReceivedError(view, errorCode, description,
                    failingUrl);

            lastLoadOk = false;
            widgetView.webError(view, isStartUrlCurrent());

        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view,
                                              HttpAuthHandler handler, String host,
                                              String realm) {
            // Runs the default auth handling and then only logs the request.
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
            MLog.e("webview", "onReceivedHttpAuthRequest ");
        }

        @Override
        public void onReceivedSslError(WebView view,
                                       SslErrorHandler handler, SslError error) {
            // Every SSL error cancels the load; nothing is shown to the user.
            handler.cancel();
            MLog.e("webview", "onReceivedSslError " + error);
        }

        /**
         * currUrl is updated before the intercept check, so even an intercepted URL becomes
         * currUrl. Returning true stops the WebView from loading it; otherwise the default
         * decision applies.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String paramString) {

            currUrl = paramString;
            MLog.d("ellis", "shouldOverrideUrlLoading + " + paramString);
            boolean isIntercept = presenter.getDataModel().interceptUrl(paramString);
            // true 拦截url消息
            if (isIntercept) {
                MLog.d("rowan", "WebWidget 拦截成功: " + paramString);
                return true;
            }
            MLog.i("rowan", "这个链接不拦截 地址: " + paramString);
            return super.shouldOverrideUrlLoading(view, paramString);
        }

        /**
         * True while the current URL equals the URL recorded before the first page finished.
         */
        public boolean isStartUrlCurrent() {
            return startUrl.equals(currUrl);
        }

    }

    /**
     * Every download started by the page is handed to DownloadResult with notification enabled;
     * the details are printed only in debug builds.
     */
    public class NativeDownloadListener implements DownloadListener {

        public NativeDownloadListener() {

        }

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            if (MLog.debug) {
                System.out.println("url= " + url);
                System.out.println("userAgent= " + userAgent);
                System.out.println("contentDisposition= " + contentDisposition);
                System.out.println("mimetype= " + mimetype);
                System.out.println("contentLength= " + contentLength);
            }
            app.common.DownloadResult.getInstance().setUrl(url).setNotify(true).start(false);
        }

    }

    /**
     * The load action reads a WebForm stored under the action name and loads its URL with
     * extraHeaders, skipping a null form or an empty URL. The cancel action calls the page's
     * paymentCancel() function.
     */
    public class PaymentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("action.com.google.web.load")) {
                WebForm googlePayWebForm = (WebForm) app.analytics.ServiceFactory.userApi().getObjectOption(action, true);
                if (googlePayWebForm != null) {
                    MLog.i("rowan", "支付成功 url:" + googlePayWebForm.getUrl());
                    if (!TextUtils.isEmpty(googlePayWebForm.getUrl())) {
                        loadUrl(googlePayWebForm.getUrl());
                    }
                }
            } else if (action.equals("action.pay.cancel")) {
                MLog.i("rowan", "支付取消");
                webView.loadUrl("javascript:paymentCancel()");
            }
        }

    }

}
