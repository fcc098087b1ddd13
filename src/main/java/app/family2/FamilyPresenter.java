/*
 * Loads family-screen data through two API objects and pushes the results to FamilyActivityView.
 * Banners, the family list and the user's own family are each fetched independently. loadMyFamily
 * also writes the first returned family, or null, into runtime user data and caches it in the
 * field read by getFamily. checkCreateFamily reports success through onCreateFamilyAllowed, while
 * searchFamily reports it by storing the keyword as the family id.
 */
package app.family2;

import app.view.contract.BaseView;

import app.analytics.ApiFacade;
import app.analytics.AppConfigApi;
import app.analytics.FamilyApi;
import app.image.AppBasePresenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BannerListP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.FamilyListP;
import com.app.model.protocol.bean.Family;

import java.util.List;

public class FamilyPresenter extends AppBasePresenter {
    /**
     * Banner requests go through the object obtained from getGiftApi.
     */
    public AppConfigApi bannerController;
    public FamilyApi familyController;
    /**
     * Set only when loadMyFamily receives a non-empty list. An empty or failed load leaves this
     * field at its previous value while runtime data is set to null.
     */
    public Family family;
    public FamilyActivityView view;

    public FamilyPresenter(FamilyActivityView familyactiviteView) {
        this.view = familyactiviteView;
        this.bannerController = ApiFacade.getGiftApi();
        this.familyController = ApiFacade.getFamilyApi();
    }

    public void loadBanners() {
        // Banners are requested under the key "family_activity". A non-zero error shows the
        // server's reason instead of banners.
        bannerController.getBannerList("family_activity", new RequestDataCallback<BannerListP>(this) {
            @Override
            public void dataCallback(BannerListP bannerListP) {
                if (FamilyPresenter.this.checkCallbackData(bannerListP, true)) {
                    if (bannerListP.getError() == 0) {
                        FamilyPresenter.this.view.showBanners(bannerListP.getBanners());
                    } else {
                        FamilyPresenter.this.view.showToast(bannerListP.getError_reason());
                    }
                }
            }
        });
    }

    public Family getFamily() {
        return this.family;
    }

    public void checkCreateFamily() {
        // This callback is built without the presenter, unlike the others here; success reports
        // onCreateFamilyAllowed rather than showing a family.
        familyController.fetchMyFamily(new RequestDataCallback<Family>() {
            @Override
            public void dataCallback(Family family) {
                if (FamilyPresenter.this.checkCallbackData(family, true)) {
                    // Success is read from the Family response itself, not from a wrapper
                    // protocol.
                    if (family.isSuccess()) {
                        FamilyPresenter.this.view.onCreateFamilyAllowed();
                    } else {
                        FamilyPresenter.this.view.showToast(family.getError_reason());
                    }
                }
            }
        });
    }

    public void searchFamily(String keyword) {
        familyController.fetchFamilyTask(keyword, new RequestDataCallback<BaseProtocol>(this) {
            @Override
            public void dataCallback(BaseProtocol baseProtocol) {
                // Passes false to the base check, unlike loadBanners and checkCreateFamily, which
                // pass true.
                if (FamilyPresenter.this.checkCallbackData(baseProtocol, false)) {
                    if (baseProtocol.isSuccess()) {
                        // On success the given keyword is written into runtime data; on failure
                        // only a toast is shown and runtime data keeps its old value.
                        FamilyPresenter.this.getUser2().setFamilyId(keyword);
                    } else {
                        FamilyPresenter.this.view.showToast(baseProtocol.getError_reason());
                    }
                }
            }
        });
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void loadMyFamily() {
        familyController.fetchUserFamilies(new RequestDataCallback<FamilyListP>(this) {
            @Override
            public void dataCallback(FamilyListP familyListP) {
                // The waiting state ends before any check, so it ends even when the base check
                // rejects the response.
                view.requestDataFinish();

                boolean isNull = false;
                if (!FamilyPresenter.this.checkCallbackData(familyListP, false)) {
                    return;
                } else if (familyListP.isSuccess()) {
                    List<Family> familys = familyListP.getFamilies();
                    // A null list and an empty list both count as having no family.
                    if (familys == null || familys.isEmpty())
                        isNull = true;
                    if (isNull) {
                        //否
                        FamilyPresenter.this.view.showNoFamily();
                        FamilyPresenter.this.getUser2().setFamily(null);

                    } else {
                        //是
                        family = familys.get(0);
                        FamilyPresenter.this.getUser2().setFamily(family);
                        view.showFamily(family);
                    }
                } else {
                    // A server error is handled like having no family once its reason has been
                    // toasted.
                    FamilyPresenter.this.view.showToast(familyListP.getError_reason());
                    FamilyPresenter.this.view.showNoFamily();
                    FamilyPresenter.this.getUser2().setFamily(null);
                }

            }
        });
    }

    public void loadFamilyList() {
        // This progress indicator is closed by requestDataFinish at the start of the callback.
        view.showProgress();
        familyController.fetchFamilyList(null, new RequestDataCallback<FamilyListP>(this) {
            @Override
            public void dataCallback(FamilyListP familyListP) {
                view.requestDataFinish();
                if (!FamilyPresenter.this.checkCallbackData(familyListP, false)) {
                    return;
                } else {
                    // The whole response goes to the view without an isSuccess test, so error
                    // responses reach showFamilyList too.
                    FamilyPresenter.this.view.showFamilyList(familyListP);

                }

            }
        });
    }



}
