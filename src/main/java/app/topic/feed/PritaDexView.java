/*
 * Callbacks a feed screen implements so its presenter can show topic data, refresh, open menus,
 * and report like, ring and list-change results.
 */
package app.topic.feed;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.PritaDex;

public interface PritaDexView extends BaseView {

    void showPritaDex(PritaDex pritaDex);

    void onRefresh();

    void showMoreMenu(Dynamic dynamic);

    void onRingResult(boolean success, int position);

    void onLikeResult(boolean success, int position);

    void onListChanged(boolean empty, int position);
}
