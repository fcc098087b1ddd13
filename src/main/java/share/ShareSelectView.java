package share;

import app.view.contract.BaseView;

import com.app.model.protocol.UserListP;

/**
 * The share-select screen: the tabs to pick receivers from have arrived (null: none).
 */
public interface ShareSelectView extends BaseView {

    void onUserListLoaded(UserListP p);
}
