package com.bravatro.assemble.activity;

import app.analytics.ServiceFactory;
import app.image.BasePresenter;
import app.image.LauncherPresenter;
import app.view.contract.PermissionView;

import com.app.activity.CoreLaunchActivity;
import com.app.dialog.PrivacyPolicyDialog;
import com.app.model.CustomerCallback;
import com.app.model.RuntimeData;

/**
 * 启动页: 首次启动先同意隐私政策, 然后拉取客户端配置, 再进入首页(未登录时进入登录页)
 */
public class LauncherActivity extends CoreLaunchActivity implements PermissionView {

    private LauncherPresenter presenter;
    private boolean privacyDialogShown = false;

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new LauncherPresenter(this);
        }
        return presenter;
    }

    /**
     * 未同意过隐私政策时先弹框, 同意后记录并继续启动, 不同意则退出
     */
    @Override
    public void afterPrivacyPolicyDialog() {
        if (!RuntimeData.getInstance().hasShownPrivacyPolicyDialog()) {
            showPrivacyPolicyDialog(new CustomerCallback() {
                @Override
                public void customerCallback(int action) {
                    privacyDialogShown = false;
                    if (action == 1) {
                        RuntimeData.getInstance().setShownPrivacyPolicyDialog(true);
                        afterPrivacyPolicyDialog();
                    } else {
                        finish();
                    }
                }
            });
            return;
        }
        super.afterPrivacyPolicyDialog();
        presenter.start();
    }

    @Override
    public void showPrivacyPolicyDialog(final CustomerCallback callback) {
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(this);
        dialog.setListener(new PrivacyPolicyDialog.PolicyListener() {
            @Override
            public void onConfirm() {
                callback.customerCallback(1);
            }

            @Override
            public void onCancel() {
                callback.customerCallback(0);
            }
        });
        privacyDialogShown = true;
        dialog.show();
    }

    /**
     * 同意隐私政策后启动后台服务
     */
    @Override
    public void registerSDK() {
        ServiceFactory.userApi().getSettingsApi().initialize();
    }

    @Override
    public boolean isPermissionDialogShown() {
        return privacyDialogShown;
    }

    /**
     * 已登录进入首页, 未登录进入登录页(由路由判断)
     */
    @Override
    public void toMain() {
        gotoMain();
        finish();
    }

    @Override
    public void startRequestData() {
    }
}
