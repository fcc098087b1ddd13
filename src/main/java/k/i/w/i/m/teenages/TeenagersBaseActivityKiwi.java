package k.i.w.i.m.teenages;

import app.view.contract.BaseView;

import app.image.AppBasePresenter;

import teenagerdialog.TeenagerDialogParams;

import android.os.Bundle;

import com.app.activity.BaseActivity;

public class TeenagersBaseActivityKiwi extends BaseActivity {

    // 通过临时 presenter 打开密码页，校验密码后关闭青少年模式
    public void startPasswordCheck() {
        // The presenter has no view. It is used only to reach the router, which opens the
        // password page to close teenager mode.
        AppBasePresenter presenter = new AppBasePresenter() {
            @Override
            public BaseView getIView() {
                return null;
            }
        };

        TeenagerDialogParams params = new TeenagerDialogParams();
        params.setType(TeenagerDialogParams.TYPE_VERIFY_PWD);
        presenter.getRuntimeData().openTeenagersPassword(params);
    }

    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        this.setShowAd(false);

    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        // Set before super.onAfterCreate, so the base class sees this name during setup.
        className = "TeenagersPasswordActivity";
        super.onAfterCreate(savedInstanceState);
    }


}
