package k.i.w.i.m.teenages;

import app.view.contract.BaseView;

import app.image.AppBasePresenter;

import android.os.Bundle;

import com.app.activity.BaseActivity;

public class TeenagersBaseActivityKiwi extends BaseActivity {

    // 通过临时 presenter 提交运行时数据
    public void startPasswordCheck() {
        // The presenter has no view. It is used only to reach the runtime data so it can be
        // committed.
        AppBasePresenter presenter = new AppBasePresenter() {
            @Override
            public BaseView getIView() {
                return null;
            }
        };

        presenter.getRuntimeData().commit();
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
