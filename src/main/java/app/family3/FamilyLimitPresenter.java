/*
 * Holds a family's join, fortune-level and charm-level limits while the user edits them, and saves
 * them to the server through the family API. A caller loads the limits with setFamily, changes
 * them with the setters, then calls saveLimits. On success the held Family is updated and passed
 * back to the view.
 */
package app.family3;

import app.analytics.ApiFacade;
import app.analytics.FamilyApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Family;

public class FamilyLimitPresenter extends AppBasePresenter {

    public FamilyView view;
    public FamilyApi service;

    /**
     * Filled from the family by setFamily; it stays 0 until then or until a setter runs.
     */
    public int joinLimit;
    public int fortuneLevelLimit = 0;
    public int charmLevelLimit = 0;

    public Family family;


    public FamilyLimitPresenter(FamilyView view) {
        this.view = view;
        this.service = ApiFacade.getFamilyApi();
    }


    public int getJoinLimit() {
        return joinLimit;
    }

    public Family getFamily() {
        return family;
    }

    public void setJoinLimit(int joinLimit) {
        this.joinLimit = joinLimit;
    }

    public void setCharmLevelLimit(int charmLevelLimit) {
        this.charmLevelLimit = charmLevelLimit;
    }

    public void setFortuneLevelLimit(int fortuneLevelLimit) {
        this.fortuneLevelLimit = fortuneLevelLimit;
    }

    /**
     * Must receive a non-null family before saveLimits runs, since saveLimits reads its id; this
     * overwrites any limits set earlier through the setters.
     */
    public void setFamily(Family family) {
        this.family = family;
        joinLimit = family.getLimit_join();
        fortuneLevelLimit = family.getLimit_fortune_level();
        charmLevelLimit = family.getLimit_charm_level();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void saveLimits() {

        // The join limit goes as an int, while the two level limits are sent as strings.
        service.updateFamilyJoinLimit(String.valueOf(family.getId()), joinLimit, String.valueOf(fortuneLevelLimit),
                String.valueOf(charmLevelLimit), new RequestDataCallback<Family>() {
                    @Override
                    public void dataCallback(Family object) {


                        if (checkCallbackData(object, true)) {
                            if (object.isSuccess()) { // 设置成功
                                family.setLimit_join(joinLimit);
                                // The join limit is copied from the local value, but the two level
                                // limits are taken from the server's reply.
                                family.setLimit_fortune_level(object.getLimit_fortune_level());
                                family.setLimit_charm_level(object.getLimit_charm_level());
                                view.showToast(object.getError_reason());
                                view.onFamilyUpdated(family);
                            } else {
                                view.showToast(object.getError_reason());
                            }
                        }
                    }
                });
    }
}
