package app.teenager.ui;

import app.view.contract.BaseView;
import app.image.AppBasePresenter;

import com.app.util.SPManager;

/**
 * 青少年
 */
public class TeenagerPresenter extends AppBasePresenter {
    /**
     * Holds the view only so the base presenter can reach it through getIView.
     */
    public TeenagerView view;

    public TeenagerPresenter(TeenagerView view) {
        this.view = view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    /**
     * Notes on the device whether the signed-in user has teenager mode on (a password set).
     */
    public void setPasswordEnabled(boolean enabled) {
        SPManager.getInstance().putUserIdBoolean("teenagers_mode", enabled);
    }
}
