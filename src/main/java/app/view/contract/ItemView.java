package app.view.contract;

import com.app.model.protocol.bean.Designation;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.UserItem;

/**
 * Screen contract for items. It covers hiding the user list, the bag loading state, the bag count, and
 * details for a user item, designation or gift.
 */
public interface ItemView extends BaseView {

    void setUserListHidden(boolean hidden);

    void setBagLoading(boolean isShow);

    void showUserItem(UserItem userItem);

    void showBagCount(int count);

    void showDesignation(Designation designation);

    void showGiftDetail(Gift gift);
}
