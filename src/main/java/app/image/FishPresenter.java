/*
 * Loads ad items ("fishes") for a scene and id and hands the first popup item, the top banner and
 * the first floating item to the AdView. A click opens the item's action and reports it with the
 * from label.
 */
package app.image;

import app.analytics.ApiFacade;
import app.analytics.ServiceFactory;
import app.analytics.UserApi;
import app.view.contract.AdView;
import app.view.contract.BaseView;
import app.threadpool.ThreadManager;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.FishesP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.Fish;

public class FishPresenter extends AppBasePresenter {
    public AdView view;
    public UserApi service;
    /**
     * Source label set by setFrom, stored with apk clicks and sent with each click report. Null
     * until set.
     */
    public String from;

    public FishPresenter(AdView view) {
        this.view = view;
        if (null == service) {
            service = ApiFacade.getWishApi();
        }
    }

    public void loadAds(int sceneId, String id) {
        service.loadFishes(sceneId, id, new RequestDataCallback<FishesP>() {
            @Override
            public void dataCallback(final FishesP fishes) {
                super.dataCallback(fishes);
                // Null or failed replies and a missing view are dropped without telling the view.
                if (fishes == null || !fishes.isErrorNone()) {
                    return;
                }

                if (view == null) {
                    return;
                }

                // The view callbacks are posted to the main thread, not run on the thread that
                // delivered the response.
                ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Only index 0 of pop and float_window is shown. The banner always gets
                        // getTop() as is, which may be null.
                        if (fishes.getPop() != null && fishes.getPop().size() != 0) {
                            view.onAdDialog(fishes.getPop().get(0));
                        }

                        view.onAdBanner(fishes.getTop());

                        if (fishes.getFloat_window() != null && fishes.getFloat_window().size() != 0) {
                            view.onAdFloat(fishes.getFloat_window().get(0));
                        }
                    }
                });
            }
        });
    }

    public void setFrom(String from) {
        this.from = from;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void onFishClick(Fish fish) {
        if (fish.getAction().startsWith("apk://") || fish.getAction().startsWith("apks://")) {
            fish.setClick_from(from);
            ServiceFactory.userApi().putStorage("apk_fish_click", fish);
        }
        openWeex(fish.getAction());
        service.reportFish(fish.getId(), from, "click", new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP generalResultP) {
                super.dataCallback(generalResultP);
            }
        });
    }

}
