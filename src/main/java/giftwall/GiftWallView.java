package giftwall;

import app.view.contract.BaseView;

import com.app.model.protocol.GiftListP;
import com.app.model.protocol.bean.Gift;

/**
 * The gift wall page: the gifts a user received.
 */
public interface GiftWallView extends BaseView {

    void onGiftListLoaded(GiftListP giftListP);

    void onGiftClick(Gift gift);
}
