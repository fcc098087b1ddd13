/*
 * Presenter whose only work is handing out the settings API from the app controller; it reports no
 * view, and its create and destroy hooks do nothing.
 */
package com.app.webwidget;

import app.image.BasePresenter;

import app.view.contract.BaseView;

import app.analytics.AppSettingsApi;

import android.content.Context;

public class WebPresenter extends BasePresenter {

    public AppSettingsApi getDataModel() {
        return getAppController().getSettingsApi();
    }

    @Override
    public BaseView getIView() {
        return null;
    }

    @Override
    public void onCreate(Context context) {

    }

    @Override
    public void onDestroy() {

    }
}
