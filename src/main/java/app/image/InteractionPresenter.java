/*
 * Subscribes to "interaction" socket messages and shows an account error when a message asks to
 * close the throw-ball. It also sends the user's choice through performAction and updates the view
 * from the reply. The subscription is keyed by this class, so register and unregister must be
 * paired. onDestroy only runs the base cleanup.
 */
package app.image;

import app.analytics.ApiFacade;
import app.analytics.DialogApi;
import app.chat.push.MessageListener;
import app.chat.push.WsMessageHandler;
import app.view.contract.AccountView;
import app.view.contract.BaseView;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.InterAction;

import java.util.List;

public class InteractionPresenter extends AppBasePresenter implements MessageListener {
    public AccountView view;
    public DialogApi service;

    public InteractionPresenter(AccountView view) {
        this.view = view;
        this.service = ApiFacade.getUserApi();
    }

    public void register() {
        WsMessageHandler.getInstance().subscribe(InteractionPresenter.class, "interaction", false, this);
    }

    public void unregister() {
        WsMessageHandler.getInstance().unsubscribe(InteractionPresenter.class);
    }

    @Override
    public void onMessage(String type, List params) {
        // Other types are ignored. params must hold an InterAction at index 0.
        if (TextUtils.equals(type, "interaction")) {
            InterAction interAction = (InterAction) params.get(0);
            if (interAction.isCloseThrowBall()) {
                view.showAccountError(interAction.getContent());
            }
        }
    }

    @Override
    public BaseView getIView() {
        return view;
    }


    public void performAction(String action) {
        // Progress is hidden on any reply. For example, "close" succeeding clears the account
        // error with "", and "wait" succeeding goes to login. Other actions do nothing on success.
        // A reply that passes the checks but carries an error shows its reason as a toast, and one
        // rejected by checkCallbackData shows nothing more.
        view.showProgress(com.app.base.R.string.loading, true, true);
        service.closeThrowBallDialog(action, new RequestDataCallback<BaseProtocol>(this) {
            @Override
            public void dataCallback(BaseProtocol baseProtocol) {
                view.hideProgress();
                if (checkCallbackData(baseProtocol, false)) {
                    if (baseProtocol.isErrorNone()) {
                        if (TextUtils.equals(action, "close")) {
                            view.showAccountError("");
                        } else if (TextUtils.equals(action, "wait")) {
                            view.navigateToLogin();
                        }

                    } else {
                        view.showToast(baseProtocol.getError_reason());
                    }
                }
            }
        });
    }

    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
