/*
 * Asks a user API for one user's medals and passes the result to a MedalsView. loadMedals sends
 * the request with the id given to setUserId and shows progress. medalsCallback receives the
 * reply, ends the progress state, and shows the medals on success or the error reason otherwise.
 */
package medals;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.MedalsListP;

public class MedalsPresenter extends AppBasePresenter {

    public MedalsView view;
    public UserApi model;
    public int userId;
    public MedalsListP medalsList;
    
    public MedalsPresenter(MedalsView view) {
        this.view = view;
        this.model = ApiFacade.getWishApi();
        medalsList = new MedalsListP();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void setUserId(int i){
        this.userId = i;
    }
    
    // Clears the previous result before requesting the user's medals again
    public void loadMedals(){
        medalsList.setMedals(null);
        view.showProgress();
        // The reply arrives through medalsCallback, not as a return value.
        model.saveMedals(String.valueOf(userId), medalsList, medalsCallback);
    }
    
    public int getUserId() {
        return userId;
    }

    public RequestDataCallback<MedalsListP> medalsCallback = new RequestDataCallback<MedalsListP>(false, true, this) {
        @Override
        public void dataCallback(MedalsListP p) {
            // This runs before any checks, so progress ends whatever the reply holds.
            view.requestDataFinish();
            if (MedalsPresenter.this.checkCallbackData(p, true)) {
                if (p.isSuccess()) {
                    medalsList = p;
                    view.showMedals(p);
                } else {
                    view.showToast(p.getError_reason());
                }
            }
        }
    };
    
}
