/*
 * Base fragment that adds title-bar handling, argument passing and toast helpers on top of
 * CoreFragment. Arguments are stored as one string under the "params" key, either raw or as JSON
 * from JsonUtil, and are read back with getParamStr or getParams. The load methods look up
 * title-bar views from rootView and cache them in the public fields. The set methods then show
 * those views and give the same click listener to each view and the click area around it.
 * Subclasses override firstVisibleNetRequest and onRegisterActivityResult, which
 * setUserVisibleHint and onAttach call.
 */
package com.app.fragment;

import app.view.contract.ActivityResultListener;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ui.ToastHelper;
import app.threadpool.ThreadManager;
import json.JsonUtil;

import com.app.activity.CoreActivity;
import com.app.activity.SimpleCoreActivity;
import com.app.core.R;
import com.app.model.RuntimeData;

public abstract class SimpleCoreFragment extends CoreFragment implements ActivityResultListener {

    /**
     * Title-bar views cached from rootView by the load methods; each stays null until a load call
     * finds its id in the layout.
     */
    public TextView btnLeft = null;
    public TextView btnRight = null;
    public ImageView ivLeft = null;
    public ImageView ivRight = null;
    /**
     * Click areas around the left and right title views; the set methods give them the same
     * listener as the icon or text inside.
     */
    public View viewLeft = null;
    public View viewRight = null;
    /**
     * Cleared after the first setUserVisibleHint call, so firstVisibleNetRequest runs at most once
     * per fragment instance.
     */
    private boolean firstVisible = true;

    /**
     * 辅助方法，方便Fragment设置参数
     */
    public static void setParamStr(Fragment fragment, String params) {
        // A null fragment or empty string is ignored and existing arguments stay; otherwise a
        // fresh Bundle replaces any earlier arguments.
        if (fragment == null) return;
        if (TextUtils.isEmpty(params)) return;
        try {
            Bundle args = new Bundle();
            args.putString("params", params);
            fragment.setArguments(args);
        } catch (Exception e) {

        }
    }

    /**
     * 辅助方法，方便Fragment设置参数
     */
    public static <T> void setParams(Fragment fragment, T params) {
        if (fragment == null) return;
        if (params == null) return;
        try {
            // Serialized to JSON so getParams(Class) can parse it back into the same type; an
            // exception here leaves the arguments unchanged.
            String json = JsonUtil.toJSONString(params);
            Bundle args = new Bundle();
            args.putString("params", json);
            fragment.setArguments(args);
        } catch (Exception e) {

        }
    }

    public void delayFinishActivity(long delay) {
        // The task runs on the ThreadManager executor after delay milliseconds, so the activity is
        // fetched again at run time and skipped when the fragment has no activity by then.
        ThreadManager.getInstance().getExecutor().executeDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }, delay);
    }

    /**
     * Unchecked generic cast: the caller's expected type is not checked here, so a mismatch shows
     * up as a ClassCastException where the result is assigned. Returns null before rootView is
     * set.
     */
    public <T extends View> T findViewById(int id) {
        if (rootView == null) return null;
        return (T) rootView.findViewById(id);
    }

    public String getParamStr() {
        Bundle args = getArguments();
        // Missing arguments and an empty value both give "" rather than null.
        if (args == null) return "";
        String params = args.getString("params");
        if (TextUtils.isEmpty(params)) return "";
        return params;
    }

    public <T> T getParams(Class<T> classes) {
        Bundle args = getArguments();
        if (args == null) return null;
        String params = args.getString("params");
        if (TextUtils.isEmpty(params)) return null;
        try {
            // A parse failure is printed and becomes null, the same as a missing value; for
            // example a non-JSON string stored by setParamStr yields null.
            return JsonUtil.parseObject(params, classes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void loadLeftButton() {
        // Left views are bound only once, while the right-side loaders below look their views up
        // again on every call.
        if (btnLeft == null) {
            View view = findViewById(R.id.btn_top_left);
            if (view != null) {
                // The cast assumes btn_top_left is a TextView in the layout.
                btnLeft = (TextView) view;
                viewLeft = findViewById(R.id.view_top_left);
            }
        }
    }

    public void loadLeftImageView() {
        if (ivLeft == null) {
            View view = findViewById(R.id.iv_top_left);
            if (view != null) {
                ivLeft = (ImageView) view;
                viewLeft = findViewById(R.id.view_top_left);
            }
        }
    }

    public void loadRightButton() {
        View view = findViewById(R.id.btn_top_right);
        if (view != null) {
            btnRight = (TextView) view;
            viewRight = findViewById(R.id.view_top_right);
        }
    }

    public void loadRightImageView() {
        View view = findViewById(R.id.iv_top_right);
        if (view != null) {
            ivRight = (ImageView) view;
            viewRight = findViewById(R.id.view_top_right);
        }
    }

    public void netUnable() {
        // Delegates to whichever CoreActivity RuntimeData reports as current, which need not be
        // this fragment's host; does nothing when none is recorded.
        CoreActivity activity = RuntimeData.getInstance().getCurrentCoreActivity();
        if (activity == null) {
            return;
        }
        activity.netUnable();
    }

    public void netUnablePrompt() {
        hideProgress();
        showToast(R.string.net_unable_prompt);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only SimpleCoreActivity hosts trigger the onRegisterActivityResult hook; other hosts
        // attach without it.
        if (context instanceof SimpleCoreActivity) {
            onRegisterActivityResult(((SimpleCoreActivity) context));
        }
    }

    public void requestDataFail(String errorMessage) {
        // Progress is hidden even when there is no message to show.
        this.hideProgress();
        if (!TextUtils.isEmpty(errorMessage)) {
            this.showToast(errorMessage);
        }
    }

    public void setLeftPic(int iconResID, View.OnClickListener clickListener) {
        loadLeftImageView();
        if (ivLeft != null) {
            ivLeft.setVisibility(View.VISIBLE);
            // The icon is applied as the view's background, not its image content.
            ivLeft.setBackgroundResource(iconResID);
            // A null listener keeps the views' existing listeners but still shows the new icon.
            if (clickListener != null) {
                ivLeft.setOnClickListener(clickListener);
                viewLeft.setOnClickListener(clickListener);
            }
        }
    }

    public void setRightPic(int iconResID, View.OnClickListener clickListener) {
        loadRightImageView();
        if (ivRight != null) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setBackgroundResource(iconResID);
            if (clickListener != null) {
                ivRight.setOnClickListener(clickListener);
                viewRight.setOnClickListener(clickListener);
            }
        }
    }

    public void setRightText(int textResID, View.OnClickListener clickListener) {
        setRightText(getResString(textResID), clickListener);
    }

    /**
     * 开发者可以覆盖此方法实现网络请求
     */
    public void startRequestData() {

    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public TextView setTitle(int textResID) {
        // The title view is looked up on every call instead of being cached; the method returns
        // null only when rootView is not yet set.
        if (rootView == null) {
            return null;
        }
        TextView txtTitle = rootView.findViewById(R.id.txt_top_center);
        txtTitle.setText(textResID);
        return txtTitle;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on the first call whether the hint is true or false, then the flag is cleared for
        // good.
        if (firstVisible) {
            firstVisibleNetRequest();
        }
        firstVisible = false;
    }

    public void showLeftBack(View.OnClickListener clickListener) {
        setLeftPic(R.mipmap.icon_title_back, clickListener);
    }

    public void showRightClick(View.OnClickListener clickListener) {
        if (rootView == null) {
            return;
        };
        // Only the outer right click area gets the listener; the text and icon views are left
        // unchanged.
        View view = rootView.findViewById(R.id.view_top_right);
        view.setOnClickListener(clickListener);
    }

    @Override
    public void showToast(int stringResID) {
        if (activity == null) {
            return;
        }
        // Resolves the string with the host activity's resources and passes it to the centered
        // toast; without an activity nothing is shown.
        showToast(activity.getResources().getString(stringResID));
    }

    /**
     * 显示Toast,Toast在底部位置
     */
    public void showToastBottom(String text) {
        // Passes -1 for both offsets, which reach ToastHelper unchanged.
        showToastBottom(text, -1, -1);
    }

    /**
     * 显示带有图片的Toast
     */
    public void showToastDrawableLeft(String text, int drawableID, int drawableWidth, int drawableHeight, int
            drawablePaddingWidth) {
        // Unlike the other toasts, there is no null check on activity before it is passed to
        // ToastHelper.
        ToastHelper.getInstance().showIconToast(activity, text, R.layout.toast_msg_and_img, R.id.txt_toast_message, drawableID,
                drawableWidth, drawableHeight, drawablePaddingWidth);
    }

    /**
     * 显示Toast,Toast在顶部位置
     */
    public void showToastTop(String text) {
        showToastTop(text, -1, -1);
    }

    /**
     * 显示Toast,Toast在底部位置
     */
    public void showToastBottom(String text, int xOffset, int yOffset) {
        if (activity == null) {
            return;
        }
        // Builds the toast from the application context with the toast_msg layout, anchored at the
        // bottom with the given offsets.
        ToastHelper.getInstance().showToast(activity.getApplication(), text, R.layout.toast_msg, R.id.txt_toast_message,
                Gravity.BOTTOM, xOffset, yOffset);
    }

    /**
     * 显示Toast,Toast在顶部位置
     */
    public void showToastTop(String text, int xOffset, int yOffset) {
        if (activity == null) {
            return;
        }
        ToastHelper.getInstance().showToast(activity.getApplication(), text, R.layout.toast_msg, R.id.txt_toast_message,
                Gravity.TOP, xOffset, yOffset);
    }

    public void setRightText(String text, View.OnClickListener clickListener) {
        // Binds btnRight and viewRight again each time, then shows the text; as with the other set
        // methods, a null listener leaves existing listeners in place.
        loadRightButton();
        if (btnRight != null) {
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText(text);
            if (clickListener != null) {
                btnRight.setOnClickListener(clickListener);
                viewRight.setOnClickListener(clickListener);
            }
        }
    }

    public TextView setTitle(String text) {
        if (rootView == null) {
            return null;
        }
        TextView txtTitle = rootView.findViewById(R.id.txt_top_center);
        txtTitle.setText(text);
        return txtTitle;
    }

    @Override
    public void showToast(String text) {
        showToast(text, -1, -1);
    }

    public <T> void setParams(T params) {
        // Instance form of the static setParams that writes to this fragment's own arguments; a
        // null value is ignored.
        if (params == null) return;
        try {
            String json = JsonUtil.toJSONString(params);
            Bundle args = new Bundle();
            args.putString("params", json);
            setArguments(args);
        } catch (Exception e) {

        }
    }

    public void showToast(String text, int xOffset, int yOffset) {
        if (activity == null) {
            return;
        }
        // Centered variant that both showToast(String) and showToast(int) end in.
        ToastHelper.getInstance().showToast(activity.getApplication(), text, R.layout.toast_msg, R.id.txt_toast_message,
                Gravity.CENTER, xOffset, yOffset);
    }

    public void setRightTextColor(int color) {
        btnRight.setTextColor(color);
    }

    public void setRightTextColor(int color, float size) {
        loadRightButton();
        btnRight.setTextColor(color);
        btnRight.setTextSize(size);
        // Clears the paint's synthetic bold so the text at the new size renders at normal weight.
        btnRight.getPaint().setFakeBoldText(false);
    }

    /**
     * Empty hook for subclasses; setUserVisibleHint calls it once.
     */
    public void firstVisibleNetRequest() {

    }

    /**
     * Empty hook for subclasses; onAttach calls it with the host when the host is a
     * SimpleCoreActivity.
     */
    public void onRegisterActivityResult(SimpleCoreActivity activity) {

    }

}
