/*
 * Loads the live-room list and hands it to a LiveRoomView. loadTabs shows progress first; when the
 * request calls back, it runs the base callback, ends the view's loading state, and then passes
 * the result to the view.
 */
package app.liveroom;

import app.analytics.ApiFacade;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.LiveRoomP;

public class LiveRoomPresenter extends AppBasePresenter {

    public LiveRoomView view;

    public LiveRoomPresenter(LiveRoomView liveRoomView) {
        view = liveRoomView;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void loadTabs() {
        view.showProgress();
        ApiFacade.getLiveFightApi().getLiveRoomList(new RequestDataCallback<LiveRoomP>(false, true, this) {
            @Override
            public void dataCallback(LiveRoomP liveRoomP) {
                // The base callback runs before the view is updated.
                super.dataCallback(liveRoomP);
                view.requestDataFinish();
                view.showLiveRoom(liveRoomP);
            }
        });
    }

}
