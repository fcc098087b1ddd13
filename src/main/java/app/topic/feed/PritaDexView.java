package app.topic.feed;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.PritaDex;

/**
 * View callbacks for the topic square screen. The result methods carry the list position of the
 * affected item.
 */
public interface PritaDexView extends BaseView {

    void showPritaDex(PritaDex pritaDex);

    void onRefresh();

    void onDynamicUpdated(Dynamic dynamic);

    void onLikeResult(boolean success, int position);

    void onDeleteResult(boolean success, int position);

    void onWatchResult(boolean success, int position);
}
