package app.menu;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.Menu;

public interface SettingView extends BaseView {

    /**
     * SettingPresenter.onMenuSelected calls this with the menu whose row was clicked.
     */
    void onMenuClick(Menu menu);

    /**
     * The menu states changed (a binding done): redraw the list.
     */
    default void refreshList() {
    }
}
