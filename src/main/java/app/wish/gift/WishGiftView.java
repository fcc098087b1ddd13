package app.wish.gift;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.GiftP;

import java.util.List;

/**
 * The gift picker of a wish: opened once the gift tabs are loaded, refreshed with the tabs.
 */
public interface WishGiftView extends BaseView {
    void open();

    void showGiftList(List<GiftP> list);
}
