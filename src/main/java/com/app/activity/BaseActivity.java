/*
 * Base activity shared by the app's screens. Before creation it sets the status bar style, the
 * volume stream and width-based AutoSize density. After creation it turns off autofill, notifies
 * the app host and can ask for location permission. On every resume it reads pending popup and
 * push URLs, refreshes the unread count and loads ads through a lazily created FishPresenter,
 * whose callbacks build the float, banner or dialog. On destroy it clears view drawables, then
 * releases the presenters.
 */
package com.app.activity;

import ad.FishAdView;
import app.view.contract.AdView;
import app.api.ImageLoader;
import app.image.FishPresenter;
import app.analytics.ApiFacade;
import app.analytics.ServiceFactory;
import wechat.WeChatApi;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.base.R;
import com.app.dialog.AdDialog;
import com.app.dialog.LocationPermissionHelper;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.AuthVersion;
import com.app.model.protocol.bean.Fish;
import com.app.util.MLog;
import com.app.util.SPManager;
import app.statusbar2.StatusBarHelper;

import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 通用的activity
 */
public class BaseActivity extends SimpleCoreActivity implements AdView, CustomAdapt {
    /**
     * Created on the first pullAdData call and passed to every ad view and dialog; set back to
     * null in onDestroy.
     */
    private FishPresenter fishPresenter;
    private WeChatApi weiXinPresenter;
    /**
     * Second ad gate, checked after the presenter's own strategy; changed through setShowAd.
     */
    private boolean showAd = true;
    private ImageLoader imageController;

    /**
     * Read once in onAfterCreate, so it must be set before that hook runs for the location dialog
     * to appear.
     */
    public boolean showLocationRequest = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only when the finger is lifted; the event still reaches super below, so normal
        // touch handling continues.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View v = getCurrentFocus();
            // hideKeyboard returns false for a null focus, so v is non-null when its window token
            // is read.
            if (hideKeyboard(v, ev)) {
                android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 判定是否需要隐藏
    public boolean hideKeyboard(View v, MotionEvent event) {
        // Only a focused EditText can trigger hiding; any other focused view, or none, returns
        // false.
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Uses strict bounds, so a touch exactly on the edge counts as outside. Example: an
            // EditText at (100, 200) sized 300x80 spans x 100..400 and y 200..280; a touch at (50,
            // 240) returns true.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // setImportantForAutofill exists only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getWindow() != null) {
                getWindow()
                        .getDecorView()
                        .setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);

            }
        }
        MLog.i("applog", getClass().getName() + " onAfterCreate showAd:" + showAd);
        ApiFacade.getAppHost().onActivityCreated();

        if (showLocationRequest) {
            // Passes 300000 ms (5 * 60 * 1000) as the last argument.
            LocationPermissionHelper.showOpenLocationDialog(this, "为了基于地理位置向你推荐用户，请授权我们获取位置权限。",
                    null, 5 * 60 * 1000L);
        }
    }

    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        // A config flag picks the dark status bar with a fixed background colour; otherwise light
        // mode is used.
        if (RuntimeData.getInstance().getAppConfig().darkStatusBarTitle) {
            StatusBarHelper.setStatusBarDarkMode(this);
            getWindow().setStatusBarColor(Color.parseColor("#191626"));
        } else {
            StatusBarHelper.setStatusBarLightMode(this);
        }
        // Makes the hardware volume keys adjust the music stream on this screen.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // 用宽度进行自动适配
        AutoSize.autoConvertDensityOfGlobal(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy while the tree is still attached. If the content frame has
        // no child, getChildAt returns null and traverse stops at once.
        traverse(((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        super.onDestroy();
        if (weiXinPresenter != null) {
            weiXinPresenter.release();
            weiXinPresenter = null;
        }
        if (fishPresenter != null) {
            fishPresenter.onDestroy();
            fishPresenter = null;
        }
        ApiFacade.getAppHost().onActivityDestroyed();
    }

    // 清空所有view背景图片
    public void traverse(View view) {
        // Nulls and plain views end the recursion; the root passed in keeps its own background,
        // and only its descendants are cleared.
        if (!(view instanceof android.view.ViewGroup)) return;

        android.view.ViewGroup group = (android.view.ViewGroup) view;

        int count = group.getChildCount();
        for (int index = 0; index < count; index++) {
            View child = group.getChildAt(index);
            if (child instanceof android.view.ViewGroup) {
                child.setBackground(null);
                traverse(child);
            } else {
                if (child != null) {
                    child.setBackground(null);
                }
                if (child instanceof ImageView) {
                    ((ImageView) child).setImageDrawable(null);
                } else {
                    if (child instanceof EditText) {
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty popup URL from the user options is shown through the router.
        String popupUrl = (String) ServiceFactory.userApi().getObjectOption("popup_dialog", true);
        if (!TextUtils.isEmpty(popupUrl)) {
            ServiceFactory.userApi().getRouter().showPopup(popupUrl);
        }

        // The same push URL is both opened and passed to handleClientUrl.
        String pushUrl = (String) ServiceFactory.userApi().getObjectOption("push_notify_url", true);
        if (!TextUtils.isEmpty(pushUrl)) {
            MLog.d("baselauncher 转发过来的client_url", pushUrl);
            ApiFacade.getAppHost().openUrl(pushUrl);
            ApiFacade.getAppHost().handleClientUrl(pushUrl);
        }
        // Runs on every resume, so the unread count is refreshed and ads are requested again each
        // time the screen returns.
        showUnreadCount();
        pullAdData();
    }

    public void setCamera(boolean isOpen) {
        // The key joins the current user's id with "open_camera", so each user keeps a separate
        // flag.
        SPManager.getInstance().putBoolean(BaseRuntimeData.getInstance().getUser().getId() + "open_camera", isOpen);
    }

    @Override
    public void setRightText(String text) {
        super.setRightText(text);
    }


    /******************* 广告 ********************/

    /**
     * 加载广告
     */
    public void pullAdData() {
        if (null == fishPresenter) {
            fishPresenter = new FishPresenter(this);
        }
        // The presenter is created even when ads are off; loading needs both the strategy flag and
        // this activity's showAd.
        if (!fishPresenter.getStrategy().showAd) {
            return;
        }
        if (!showAd) return;
        fishPresenter.setFrom(className);
        fishPresenter.loadAds(1, className);
    }

    /**
     * 未读消息数变更
     */
    public void showUnreadCount() {
        ApiFacade.getAppHost().updateUnreadCount("");
    }

    @Override
    public void onAdFloat(Fish fish) {
        FishAdView view = new FishAdView(this, fishPresenter, fish);
        view.showFloat(R.id.svga_ad_float);
    }

    @Override
    public void onAdBanner(List<Fish> data) {
        // A null or empty list is ignored, and only the first item is shown as a banner.
        if (data != null && !data.isEmpty()) {
            FishAdView view = new FishAdView(getActivity(), fishPresenter, data.get(0));
            view.showBanner();
        }
    }

    @Override
    public void onAdDialog(Fish fish) {
        AdDialog dialog = new AdDialog(getActivity(), fishPresenter);
        dialog.bindFish(fish);
    }

    public void customBus(Object obs) {
    }

    /**
     * Takes effect on the next pullAdData call, which happens in onResume.
     */
    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    /**
     * Together with isBaseOnWidth, the screen width maps to 360 dp. For example, a 1080 px wide
     * screen gets a density of 3.
     */
    @Override
    public float getSizeInDp() {
        return 360;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }


    // 审核版本
    public boolean isAuthVersion() {
        // Returns false when no auth_version option is stored.
        AuthVersion authVersion = (AuthVersion) ServiceFactory.userApi().getObjectOption("auth_version", false);
        if (authVersion != null) {
            return authVersion.isIs_auth_version();
        }
        return false;
    }

    public boolean isAuthBlockDistrict() {
        // Reads the same auth_version option as isAuthVersion and also falls back to false.
        AuthVersion authVersion = (AuthVersion) ServiceFactory.userApi().getObjectOption("auth_version", false);
        if (authVersion != null) {
            return authVersion.isIs_auth_block_district(); // 审核受限的
        }
        return false;
    }

}
