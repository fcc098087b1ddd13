/*
 * Keeps the family list shown by the recommend screen and pages it from the network.
 * familyListData holds the last page response and serves as the paging state passed back on each
 * fetch. The tab menu, when it has a URL, switches fetching to the level-page request. refresh
 * marks the stored page's families as null so the next callback clears the list before appending.
 * loadMore and the callback otherwise append, and each update reports whether the list is empty to
 * the view.
 */
package app.family.recommend;

import app.analytics.ApiFacade;
import app.analytics.FamilyApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.FamilyListP;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.TabMenu;

import java.util.ArrayList;
import java.util.List;

public class FamilyRecommendPresenter extends AppBasePresenter {
    private FamilyApi familyModel = ApiFacade.getFamilyApi();
    private FamilyListP familyListData;
    private FamilyRecommendView view;
    private List<Family> families;
    private TabMenu tabMenu;

    public FamilyRecommendPresenter(FamilyRecommendView view) {
        this.view = view;
        families = new ArrayList<>();
    }

    /**
     * Returns null for a negative or too-large position, so callers can pass adapter positions
     * without checking them.
     */
    public Family getFamily(int position) {
        if (families != null && position >= 0 && position < families.size()) {
            return families.get(position);
        }
        return null;
    }

    /**
     * A page with a null family list empties the list; otherwise its families are appended to the
     * existing ones instead of replacing them.
     */
    public void updateFamilyList(FamilyListP familyList) {
        if (familyList == null) return;
        setExpiredAt(familyList.getExpired_at());
        if (familyList.getFamilies() == null) {
            families.clear();
        }
        this.familyListData = familyList;
        if (familyList.getFamilies() != null){
            families.addAll(familyList.getFamilies());
        }
        view.showEmptyState(families.isEmpty());

    }

    /**
     * Reads familyListData directly, so a page must have been loaded before this is called. On the
     * last page it only ends the loading state.
     */
    public void loadMore() {
        if (familyListData.isLastPaged()) {
            finishDataRequest();
        } else {
            if (tabMenu != null && !TextUtils.isEmpty(tabMenu.getUrl())) {
                familyModel.fetchFamilyPageWithLevel("", tabMenu.getUrl(), familyListData, familyListCallback);
            } else {
                familyModel.fetchRecommendedFamilies(familyListData, familyListCallback);
            }
        }
    }

    public void refresh() {
        if (familyListData != null) {
            // Nulling the stored page's families is the signal the callback uses to clear the list
            // before adding the fresh page.
            familyListData.setFamilies(null);
        }
        view.showProgress();
        if (tabMenu != null && !TextUtils.isEmpty(tabMenu.getUrl())) {
            familyModel.fetchFamilyPageWithLevel("", tabMenu.getUrl(), familyListData, familyListCallback);
        } else {
            familyModel.fetchRecommendedFamilies(familyListData, familyListCallback);
        }
    }

    public List<Family> getFamilies() {
        return families;
    }


    public void setTabMenu(TabMenu tabMenu) {
        this.tabMenu = tabMenu;
    }

    public FamilyListP getFamilyListData() {
        return familyListData;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void finishDataRequest() {
        view.requestDataFinish();
    }

    private RequestDataCallback<FamilyListP> familyListCallback = new RequestDataCallback<FamilyListP>() {
        @Override
        public void dataCallback(FamilyListP object) {
            super.dataCallback(object);
            // The loading state ends before the response is checked, so it finishes on errors too.
            finishDataRequest();
            if (checkCallbackData(object, false)) {
                if (object.isSuccess()) {
                    // On the very first load familyListData is null, so nothing is cleared and the
                    // new families are appended to the list as it is.
                    if (familyListData != null&&familyListData.getFamilies()==null){
                        families.clear();
                    }
                    familyListData = object;
                    if (familyListData.getFamilies() != null){
                        families.addAll(familyListData.getFamilies());
                    }
                    view.showEmptyState(families.isEmpty());
                } else {
                    view.showToast(object.getError_reason());
                }
            }
        }
    };

    public boolean isShowRank() {
        // Stays false until a page has been stored, so early binds use the plain layout without
        // ranks.
        return familyListData != null && familyListData.isIs_show_rank();
    }

    private RequestDataCallback<BaseProtocol> callback = new RequestDataCallback<BaseProtocol>() {
        @Override
        public void dataCallback(BaseProtocol baseProtocol) {
            super.dataCallback(baseProtocol);
            if (checkCallbackData(baseProtocol, false)) {
                view.showToast(baseProtocol.getError_reason());

            }
        }
    };
}
