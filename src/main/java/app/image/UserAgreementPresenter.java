package app.image;

import app.analytics.ApiFacade;
import app.view.contract.AgreementView;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.UserAgreement;

/**
 * Loads the user agreement or the privacy policy for the policy page.
 */
public class UserAgreementPresenter extends AppBasePresenter {

    public AgreementView view;

    public UserAgreementPresenter(AgreementView view) {
        this.view = view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void loadUserAgreement() {
        ApiFacade.getGiftApi().getUserAgreement(new RequestDataCallback<UserAgreement>(this) {
            @Override
            public void dataCallback(UserAgreement agreement) {
                if (checkCallbackData(agreement, true) && view != null) {
                    view.userAgreement(agreement);
                }
            }
        });
    }

    public void loadPrivacy() {
        ApiFacade.getGiftApi().getPrivacyAgreement(new RequestDataCallback<UserAgreement>(this) {
            @Override
            public void dataCallback(UserAgreement agreement) {
                if (checkCallbackData(agreement, true) && view != null) {
                    view.privacy(agreement);
                }
            }
        });
    }
}
