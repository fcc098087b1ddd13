/*
 * Shows which of six system permissions the app holds and sends the user to system settings to
 * change them. Each row's text view is marked selected when its permission is granted, or, for
 * notifications, when they are enabled. refreshPermissionStatus runs from onResume, so the marks
 * update when the user comes back from a settings screen. Tapping the notification row opens
 * notification settings, and every other row opens the app's settings page.
 */
package k.i.w.i.m.permissionmanager;

import app.image.BasePresenter;

import app.presenter.base.BaseListPresenter;
import app.presenter.base.BaseListView;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseActivity;
import com.app.util.BaseUtil;
import com.app.util.NotificationUtil;
import com.app.util.Util;

import click.NormalClickListener;
import permission.PermissionManager;

import k.i.w.i.m.mysetting.R;

public class SystemPermissionManagerActivityBear extends BaseActivity implements BaseListView {

    public BaseListPresenter presenter;
    public AnsenTextView locationText;//定位
    public AnsenTextView notifyText;//通知
    public AnsenTextView storeText;//存储
    public AnsenTextView cameraText;//相机
    public AnsenTextView recordPermissionText;//录音
    public AnsenTextView phoneText;//电话

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_permission_manager_bear);
        super.onCreateContent(savedInstanceState);
        locationText = findViewById(R.id.tv_setting_location);
        notifyText = findViewById(R.id.tv_setting_notify);
        storeText = findViewById(R.id.tv_setting_store);
        cameraText = findViewById(R.id.tv_setting_camera);
        recordPermissionText = findViewById(R.id.tv_setting_record);
        phoneText = findViewById(R.id.tv_setting_phone);
        // The phone row is made visible in code, so it shows whatever its layout default is.
        setVisibility(R.id.rl_permission_phone,View.VISIBLE);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle("系统权限管理");
        // The back icon only finishes this activity.
        setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void addViewAction() {
        setViewOnClick(R.id.rl_permission_location,clickListener);
        setViewOnClick(R.id.rl_permission_notify,clickListener);
        setViewOnClick(R.id.rl_permission_store,clickListener);
        setViewOnClick(R.id.rl_permission_camera,clickListener);
        setViewOnClick(R.id.rl_permission_record,clickListener);
        setViewOnClick(R.id.rl_permission_phone,clickListener);

    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) presenter = new BaseListPresenter(this);
        return presenter;
    }

    public void openAppSettings() {
        // 跳转到应用设置
        Util.openAppSetting(getActivity(),null,1);
    }

    /**
     * Any id other than the notification row falls through to app settings, so the location,
     * storage, camera, record and phone rows all share that one destination.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            int id = v.getId();
            if (id == R.id.rl_permission_notify) {
                BaseUtil.openNotificationSetting(getActivity());
            }else{
                openAppSettings();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        refreshPermissionStatus();
    }

    /**
     * Each call reads the current state again and sets selected to true when granted and false
     * otherwise, so it can safely run on every resume. Location passes both the fine and coarse
     * permissions to a single hasPermissions call.
     */
    public final void refreshPermissionStatus() {
        locationText.setSelected(PermissionManager.getInstance().hasPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION));
        notifyText.setSelected(NotificationUtil.isNotifyEnabled(getBaseContext()));
        storeText.setSelected(PermissionManager.getInstance().hasPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE));
        cameraText.setSelected(PermissionManager.getInstance().hasPermissions(Manifest.permission.CAMERA));
        recordPermissionText.setSelected(PermissionManager.getInstance().hasPermissions(Manifest.permission.RECORD_AUDIO));
        phoneText.setSelected(PermissionManager.getInstance().hasPermissions(Manifest.permission.READ_PHONE_STATE));
    }
}
