package com.app.model.form;

import android.webkit.WebView;

/**
 * A web page to open in the app's web screen, with how it uses the cache and the back key.
 */
public class WebForm extends Form {
    public String backUri;
    private String url;
    private String title;
    private boolean userCache = true;
    private boolean clearCache;
    private boolean checkBack;
    private boolean allowSetTitle;

    public WebForm() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isUserCache() {
        return userCache;
    }

    public void setUserCache(boolean userCache) {
        this.userCache = userCache;
    }

    public boolean isClearCache() {
        return clearCache;
    }

    public void setClearCache(boolean clearCache) {
        this.clearCache = clearCache;
    }

    public boolean isCheckBack() {
        return checkBack;
    }

    public void setCheckBack(boolean checkBack) {
        this.checkBack = checkBack;
    }

    public boolean isAllowSetTitle() {
        return allowSetTitle;
    }

    public void setAllowSetTitle(boolean allowSetTitle) {
        this.allowSetTitle = allowSetTitle;
    }

    /**
     * Called once the web view is set up; a page that brings its own script bridge adds it here.
     */
    public void addJavascriptInterface(WebView webView) {
    }

    /**
     * Called after each page has loaded; a page that runs its own script evaluates it here.
     */
    public void evaluateJavascript(WebView webView) {
    }
}
