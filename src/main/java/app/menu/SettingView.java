package app.menu;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.Menu;

public interface SettingView extends BaseView {

    /**
     * SettingPresenter.onMenuSelected calls this with the menu whose row was clicked.
     */
    void openMenu(Menu menu);
}
