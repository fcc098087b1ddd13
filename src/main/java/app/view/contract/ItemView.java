package app.view.contract;

import com.app.model.protocol.bean.Designation;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.UserItem;

/**
 * Screen contract for items. It covers hiding the user list, the bag loading state, the loaded gift
 * list with the diamond amount, the balance, a designation and a sent gift.
 */
public interface ItemView extends BaseView {

    void setUserListHidden(boolean hidden);

    void setBagLoading(boolean isShow);

    void showBalance(UserItem balance);

    void onGiftsLoaded(int diamondAmount);

    void showDesignation(Designation designation);

    void onGiftSent(Gift gift);
}
