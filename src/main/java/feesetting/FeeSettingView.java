package feesetting;

import app.view.contract.BaseView;

import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.User;

import java.util.List;

/**
 * The fee settings page: prices of chats and calls, and whether calls are taken.
 */
public interface FeeSettingView extends BaseView {

    void updatePriceText(String priceType, User user);

    void showPriceList(String priceType, List<UserOptionP.Price> prices);

    void setAudioStatusSuccess(boolean status);

    void setAudioStatusFail(boolean status);

    void setVideoStatusSuccess(boolean status);

    void setVideoStatusFail(boolean status);
}
