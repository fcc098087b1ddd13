/*
 * Callbacks a web-page screen implements: supplying picked files for an accept type, reporting
 * page finish and errors, updating title and status, and returning its form.
 */
package com.app.webwidget;

import app.view.contract.BaseView;

import android.webkit.WebView;

import com.app.model.form.WebForm;
import com.app.model.net.RequestDataCallback;

import java.util.List;

public interface WebBrowserView extends BaseView {
    void getFile(RequestDataCallback<List<String>> callback, String accept);
    void onFinish();
    void onPageFinish(WebView view, boolean isReload, boolean canGoBack);
    void webError(WebView view, boolean isLoadingParty);
    void title(String title);
    void onWebViewStatus(int status);
    WebForm getForm();
}
