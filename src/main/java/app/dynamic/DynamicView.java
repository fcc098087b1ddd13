/*
 * Callbacks the feed screen implements so it can be told about ringing, like state, list changes
 * and menu requests.
 */
package app.dynamic;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.Dynamic;

/**
 * Dynamic信息列表视图
 */
public interface DynamicView extends BaseView {

    void onProfileRinged();

    void setLikeState(boolean like, int position);

    void onListChanged(boolean empty, int position);

    void showMoreMenu(Dynamic dynamic);

}
