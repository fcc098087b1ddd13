/*
 * Receives the three results AboutMePresenter delivers on success, while failures arrive only as
 * toasts.
 */
package app.home;

import app.view.contract.BaseView;

import com.app.model.protocol.UpdateP;
import com.app.model.protocol.bean.ProductChannels;
import com.app.model.protocol.bean.User;

public interface AboutMeView extends BaseView {

    void onUserLoaded(User user);
    void onUpdateChecked(UpdateP updateP);
    void onChannelsLoaded(ProductChannels productChannels);
}
