/*
 * Callbacks the feed presenter uses to push results to its screen, on top of BaseView's calls.
 */
package app.dynamic.adapter2;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.Dynamic;

public  interface FeedView extends  BaseView {
    void updateLikeState(boolean like, int position);
    void showMoreMenu(Dynamic dynamic);
    void onFeedsLoaded(boolean empty, int type);


    void onProfileRinged();
}
