package shareusers;

import app.view.contract.BaseView;

/**
 * A tab of users to share with: the selection changed, the list changed, the share was sent.
 */
public interface ShareSelectView extends BaseView {

    void submitSelectedUsers();

    void showUserList(boolean isEmpty);

    void finishDelayed();
}
