/*
 * Shows a settings guide that walks the user through turning on the floating window,
 * notifications, the battery optimization exemption and autostart. onCreateContent loads the
 * layout, picks one of two sets of explanatory text by the user's sex, sets up a horizontal list,
 * and asks the presenter for the guide; the presenter answers through showImages, which fills that
 * list. Taps on the setting rows all go through one id-dispatching listener, which either opens a
 * system screen or shows a confirm dialog. onResume re-checks the battery and notification state,
 * so the rows update when the user comes back from system settings.
 */
package com.draviria.permissionset;

import listener.ConfirmDialogListener;

import app.image.BasePresenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.app.dialog.ConfirmDialog;
import com.app.model.RuntimeData;
import com.app.util.AutoStartSetting;
import com.app.util.BaseUtil;
import com.app.util.MLog;
import com.app.util.NotificationUtil;
import com.app.util.SPManager;
import com.umeng.analytics.MobclickAgent;
import com.yhao.floatwindow.FloatActivity;

import app.permission.PermissionGuidePresenter;
import app.permission.PermissionGuideView;
import app.permission.PermissionSettingAdapter;

import com.yhao.floatwindow.PermissionListener;

public class PermissionSettingWidget extends BaseWidget implements PermissionGuideView {
    public PermissionGuidePresenter presenter;
    public RecyclerView recyclerView;

    public PermissionSettingWidget(Context context) {
        super(context);
    }

    public PermissionSettingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PermissionSettingWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * One listener serves every setting row and picks the action by view id. Ids not matched here
     * are ignored.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_suspended_window_setting) {
                requestFloatWindowPermission();
            } else if (v.getId() == R.id.tv_corner_marker_setting) {
                openCornerMarkerSetting();
            } else if (v.getId() == R.id.tv_battery_optimization_setting) {
                requestBatteryOptimizationIgnore();
            } else if (v.getId() == R.id.tv_back_authority_setting) {
                showBackAuthorityDialog();
            } else if (v.getId() == R.id.tv_notification_setting) {
                BaseUtil.openNotificationSetting(getActivity());
            }
        }
    };

    /**
     * 角标设置
     */
    public final void openCornerMarkerSetting() {
    }

    /**
     * 手机厂商
     */
    private String getMobileType() {
        return Build.MANUFACTURER;
    }

    /**
     * Swaps the setting button for the "opened" label. INVISIBLE rather than GONE keeps the
     * button's space, so the row does not shift.
     */
    public final void showFloatWindowOpened() {
        setVisibility(R.id.tv_suspended_window_setting, View.INVISIBLE);
        setVisibility(R.id.tv_suspended_window_open, View.VISIBLE);
    }

    /**
     * 加载权限列表
     *
     * @param permission
     */
    @Override
    public void showImages(String[] permission) {
        // Each delivery from the presenter builds a new adapter, which replaces any adapter set
        // earlier.
        PermissionSettingAdapter mAdapter=new PermissionSettingAdapter(permission);
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public void addViewAction() {
        // Every row registers the same clickListener, so adding a row means adding both a
        // registration here and a branch in its onClick.
        setViewOnClick(R.id.tv_suspended_window_setting, clickListener);
        setViewOnClick(R.id.tv_corner_marker_setting, clickListener);
        setViewOnClick(R.id.tv_battery_optimization_setting, clickListener);
        setViewOnClick(R.id.tv_back_authority_setting, clickListener);
        //去开启消息通知
        setViewOnClick(R.id.tv_notification_setting, clickListener);
    }

    /**
     * Confirming saves the "back_authority_setting" flag as true before leaving for the autostart
     * screen. This records that the user was sent there.
     */
    public ConfirmDialogListener confirmListener = new ConfirmDialogListener() {
        @Override
        public void confirm(Dialog dialog) {

            //立即前往
            SPManager.getInstance().putBoolean("back_authority_setting", true);
            AutoStartSetting.startToAutoStartSetting(getContext());

        }
    };

    /**
     * The app name is put into the message twice. Only confirm has a callback; cancel just closes
     * the dialog.
     */
    public final void showBackAuthorityDialog() {
        String title = getContext().getString(R.string.app_name);
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "请「勾选" + title + "」,允许" + title + "自启动，否则错过聊天消息");
        confirmDialog.setConfirmText(getString(R.string.confirm));
        confirmDialog.setCancelText(getString(R.string.cancel));
        confirmDialog.setCallback(confirmListener);
        confirmDialog.show();
    }

    /**
     * 悬浮窗口设置
     */
    public final void requestFloatWindowPermission() {

        // On success the indicators switch through showFloatWindowOpened. On failure the attempt
        // is only logged, so the setting button stays visible and the user can try again.
        FloatActivity.request(getContext(), new PermissionListener() {
            @Override
            public void onSuccess() {
                MLog.r("rowan", "请求悬浮窗权限成功");
                showFloatWindowOpened();
            }

            @Override
            public void onFail() {
                MLog.r("rowan", "请求悬浮窗权限失败");
            }
        });
    }

    @Override
    public BasePresenter getPresenter() {
        // Created lazily on the first call and reused afterwards. onCreateContent dereferences
        // presenter, so this must have run before it.
        if (presenter == null) {
            presenter = new PermissionGuidePresenter(this);
        }
        return presenter;
    }


    /**
     * 请求忽略电池优化
     */
    public final void requestBatteryOptimizationIgnore() {
        // Opens the system exemption request for this package using a "package:" URI. Any
        // exception, for example when no activity handles the intent, is reported to analytics
        // instead of ending the app.
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
            getContext().startActivity(intent);
        } catch (Exception e) {
            MobclickAgent.reportError(RuntimeData.getInstance().getContext(), "电池优化权限异常：" + e.getMessage());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the switch to "opened" happens here. Nothing in this method switches the battery
        // row back.
        if (BaseUtil.isOpenBatteryOptimization(getContext())) {
            setVisibility(R.id.tv_battery_optimization_setting, View.INVISIBLE);
            setVisibility(R.id.tv_battery_optimization_open, View.VISIBLE);
        }
        // A null context counts as notifications disabled. Both branches set both views, so each
        // resume shows the current setting whichever way it changed.
        boolean notificationOpen = (getContext() != null) && NotificationUtil.isNotifyEnabled(getContext());
        if (!notificationOpen) {
            setVisibility(R.id.tv_notification_authority_open, View.INVISIBLE);
            setVisibility(R.id.tv_notification_setting, View.VISIBLE);
        } else {
            setVisibility(R.id.tv_notification_authority_open, View.VISIBLE);
            setVisibility(R.id.tv_notification_setting, View.INVISIBLE);

        }
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_permission_setting);
        // The floating window permission is checked only at creation. After that it changes only
        // through the request callback, not in onResume.
        if (BaseUtil.checkFloatPermission(getContext())) {
            setVisibility(R.id.tv_suspended_window_setting, View.INVISIBLE);
            setVisibility(R.id.tv_suspended_window_open, View.VISIBLE);
        }
        //小姐姐
        if (presenter.getUser2().getSex() == 1) {
            setText(R.id.tv_title, "为了不错过小姐姐的消息，建议进行如下设置：");
            setText(R.id.tv_power_mode_content, "若开启了省电模式，可能导致无法收到她发来的问候通知，建议关闭省电模式。");
            setText(R.id.tv_notification_authority_content, "开启通知权限，不错过她的每一条消息。开启顶部预览和锁屏显示。");
            setText(R.id.tv_suspended_window_content, "为了可以及时的看到她给你的消息，请允许开启悬浮窗。");
            setText(R.id.tv_corner_marker_content, "未读角标开启，方便查看未读消息数。");
            setText(R.id.tv_battery_optimization_content, "将本产品加入保护名单中，这样就可以随时接收美女的消息。");
            setText(R.id.tv_back_authority_content, "开启后台运行权限，可保证应用保持连接，避免进程被误杀，任何时候都不会错过你的缘分。");
        } else {
            setText(R.id.tv_title, "为了不错过红包，建议进行如下设置：");
            setText(R.id.tv_power_mode_content, "若开启了省电模式，可能导致无法收到红包通知，建议关闭省电模式。");
            setText(R.id.tv_notification_authority_content, "开启通知权限，不错过小哥哥红包礼物。");
            setText(R.id.tv_suspended_window_content, "为了可以获得更多收益，请允许开启悬浮窗。");
            setText(R.id.tv_corner_marker_content, "未读角标开启，方便查看未读消息数。");
            setText(R.id.tv_battery_optimization_content, "将本产品加入保护名单中，就能长时间保持在线状态，让更多大方的小哥哥看到你～");
            setText(R.id.tv_back_authority_content, "开启后台运行权限，不会错过礼物红包。");
        }
        recyclerView = findViewById(R.id.recyclerview);
        // Horizontal and not reversed, so items run left to right.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Called last because its result arrives in showImages, which needs recyclerView to be set
        // up.
        presenter.loadGuide();
    }
}
