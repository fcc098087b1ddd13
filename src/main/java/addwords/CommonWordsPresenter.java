package addwords;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;

/**
 * Saves a new common word; the page closes on success and shows the server's reason otherwise.
 */
public class CommonWordsPresenter extends AppBasePresenter {
    public CommonWordsView view;
    public UserApi userApi;

    public CommonWordsPresenter(CommonWordsView view) {
        this.view = view;
        userApi = ApiFacade.getWishApi();
    }

    public void addWord(String word) {
        view.showProgress();
        userApi.cancelRequest(word, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol result) {
                view.hideProgress();
                if (checkCallbackData(result, true)) {
                    if (result.isErrorNone()) {
                        view.closeView();
                    } else {
                        view.showToast(result.getError_reason());
                    }
                }
            }
        });
    }

    @Override
    public BaseView getIView() {
        return view;
    }
}
