/*
 * Presenter for a real-person authentication screen. The constructor keeps the view, takes the
 * user API from ApiFacade, and registers an action handler that closes the view when an
 * edit-profile action arrives. loadAbilities asks for the current user's "real_person" abilities
 * and hands the reply to checkCallbackData. getIView gives the base presenter this view.
 */
package app.realperson;

import app.view.contract.BaseView;

import app.analytics.UserApi;

import app.analytics.ApiFacade;

import app.image.AppBasePresenter;

import app.callback3.ActionHandler;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.bean.RealPersonAuth;

import java.util.ArrayList;

public class RealPersonAuthPresenter extends AppBasePresenter {

    public RealPersonAuthView view;
    public UserApi abilityManager;


    public RealPersonAuthPresenter(RealPersonAuthView view) {
        new ArrayList<String>();
        this.view = view;
        abilityManager = ApiFacade.getWishApi();
        // Close the screen once the edit-profile action is dispatched
        addListener(new ActionHandler() {

            @Override
            public void onResult(Object target) {

            }

            @Override
            public boolean handle(Object target) {
                // The cast assumes every dispatched target is a String; any other type throws
                // ClassCastException here.
                String action = (String) target;
                if (!TextUtils.isEmpty(action)) {
                    if (action.startsWith("app://users/edit_profile")) {
                        view.finish();
                    }
                }
                return false;
            }

        });
    }

    public void loadAbilities() {
        // The user id comes from getUser2() at call time, so a logged-in user must already be set.
        abilityManager.loadAbilities(getUser2().getId(), "real_person",
                new RequestDataCallback<AbilitiesP>() {

                    @Override
                    public void dataCallback(AbilitiesP thisObject) {
                        checkCallbackData(thisObject, false);
                    }
                });
    }

    public void showAuthResult(RealPersonAuth auth) {

    }

    @Override
    public BaseView getIView() {
        return view;
    }

}
