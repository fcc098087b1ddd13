/*
 * Presenter that loads and joins TelriNex data for a TelriNexView2 through the DialogApi from
 * ApiFacade.getUserApi(). Call setDateId first, because loadTelriNex and joinTelriNex both send
 * dateId to the service. joinTelriNex sends its request through closeTelriNex. Load results go to
 * onTelriNexLoaded. Join results end the view's loading state and toast the error reason for a
 * non-zero error code. The presenter also registers itself as an ActionHandler, and each handled
 * action refreshes the view.
 */
package app.telrinex;

import app.analytics.ApiFacade;
import app.analytics.DialogApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import app.callback3.ActionHandler;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.TelriNex;

/**
 * 速配的 Presenter：加载与加入速配，并把结果交给视图。
 */
public class TelriNexPresenter extends AppBasePresenter implements ActionHandler {
    public TelriNexView2 view;
    public DialogApi dataService;
    public String dateId;

    public TelriNexPresenter(TelriNexView2 telriNexView) {
        this.view = telriNexView;
        this.dataService = ApiFacade.getUserApi();


        addListener(this);
    }

    /**
     * Static accessor that the anonymous request callbacks use to reach the view.
     */
    public static TelriNexView2 viewOf(TelriNexPresenter presenter) {
        return presenter.view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void setDateId(String dateId) {
        this.dateId = dateId;

    }

    public void joinTelriNex(String position) {
        dataService.closeTelriNex(dateId, position, new RequestDataCallback<TelriNex>(false,
                true) {
            @Override
            public void dataCallback(TelriNex object) {
                // requestDataFinish runs before any check, so the loading state ends even when
                // object is null or fails validation.
                viewOf(TelriNexPresenter.this).requestDataFinish();
                if (TelriNexPresenter.this.checkCallbackData(object, false)) {
                    // Only a non-zero error is shown. A successful join triggers no further view
                    // update here.
                    if (object.getError() != 0) {
                        viewOf(TelriNexPresenter.this)
                                .showToast(object.getError_reason());
                    }
                }
            }
        });
    }

    public void loadTelriNex() {
        dataService.fetchTelriNexInfo(dateId, new RequestDataCallback<TelriNex>(false, true
        ) {
            @Override
            public void dataCallback(TelriNex object) {

                onTelriNexLoaded(object);
            }
        });
    }

    public void onTelriNexLoaded(TelriNex object) {
        // A null result skips the view calls but still reaches checkCallbackData below. The data
        // is shown before the toast, even when isSuccess is false.
        if (object != null) {

            view.showTelriNex(object);
            if (!object.isSuccess()) {
                view.showToast(object.getError_reason());
            }
        }
        addListener(this);
        checkCallbackData(object, false);
    }

    @Override
    public boolean handle(Object action) {
        view.refresh();
        // Refreshes the view and returns false, whatever the action is.
        return false;
    }

    @Override
    public void onResult(Object action) {
        view.refresh();
    }
}
