/*
 * Loads family ranking pages and holds the accumulated entries that both ranking adapters index by
 * position. The ranking type picks the source: "love" fetches pair entries into loves, and any
 * other type fetches users into users. refresh nulls the page object's list before fetching, and
 * the callback then empties the accumulated list before appending. loadMore reuses the page object
 * and stops once it reports the last page. Both callbacks first end the view's request state, then
 * report results, errors or empty states to FamilyRankingView.
 */
package family.ranking;

import app.analytics.ApiFacade;
import app.analytics.FamilyApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.LoveListP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Love;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;

import java.util.ArrayList;
import java.util.List;

public class RankingPresenter extends AppBasePresenter {
    public FamilyRankingView    view;
    /**
     * Passed to both fetch calls; it is 0 if never set.
     */
    public int                  targetUserId;
    /**
     * Paging state for user rankings: sent with each fetch and replaced by every successful
     * response, so the next loadMore continues from it.
     */
    public UserListP    userListData;
    public LoveListP     loveListData;
    /**
     * TYPE_LOVE selects the love ranking; anything else, including charm, fortune or null, goes to
     * the user ranking with this value as its type.
     */
    public String               rankingType;
    /**
     * The same list instances live for the presenter's lifetime and are only cleared or appended
     * to, because the adapters read them directly.
     */
    public List<User> users = new ArrayList<>();
    public List<Love>   loves = new ArrayList<>();
    public FamilyApi rankingApi;

    public static String TYPE_CHARM= "charm";
    public static String TYPE_LOVE= "love";
    public static String TYPE_FORTUNE= "fortune";

    public void setTargetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
    }
    public RankingPresenter(FamilyRankingView view) {
        this.view = view;
        userListData = new UserListP();
        loveListData = new LoveListP();
        rankingApi = ApiFacade.getFamilyApi();
    }

    public List<Love> getLoveList() {
        return loves;
    }

    public List<User> getUserList() {
        return users;
    }

    public UserListP getUserListResponse() {
        return userListData;
    }

    public LoveListP getLoveListResponse() {
        return loveListData;
    }

    public RequestDataCallback<UserListP> userListCallback = new RequestDataCallback<UserListP>(
            false, true, this) {
        @Override
        public void dataCallback(UserListP userListP) {
            view.requestDataFinish();
            if (checkCallbackData(userListP,true)) {
                if (userListP.getError() == 0) {
                    // A null list on the current page object marks a refresh, since refresh nulls
                    // it, so old rows are dropped only then. On loadMore the previous response
                    // still holds its users, and the new ones are appended.
                    if (userListData.getUsers() == null) {
                        users.clear();
                    }
                    // Keeping the response as the page object carries its paging fields into the
                    // next request.
                    userListData = userListP;
                    if (userListP.getUsers() != null) {
                        users.addAll(userListP.getUsers());
                    }
                    // Tabs are pushed on every successful user page, loadMore pages included.
                    view.showTabs(userListP.getTabs());
                    view.showUserEmpty(users.isEmpty());
                } else {
                    view.showToast(userListP.getError_reason());
                }
            }else{
                // A failed check shows the empty state but leaves the accumulated users as they
                // were.
                view.showUserEmpty(true);
            }
        }
    };

    public RequestDataCallback<LoveListP> loveListCallback = new RequestDataCallback<LoveListP>(
            false, true, this) {
        @Override
        public void dataCallback(LoveListP loveListP) {
            view.requestDataFinish();
            if (checkCallbackData(loveListP,true)) {
                if (loveListP.getError() == 0) {
                    // Uses the same refresh detection as the user callback; love pages push no
                    // tabs.
                    if (loveListData.getUsers() == null) {
                        loves.clear();
                    }
                    loveListData = loveListP;
                    if (loveListP.getUsers() != null) {
                        loves.addAll(loveListP.getUsers());
                    }
                    view.showLoveEmpty(loves.isEmpty());
                } else {
                    view.showToast(loveListP.getError_reason());
                }
            }else{
                view.showLoveEmpty(true);
            }
        }
    };

    public void setRankingType(String ranking_type) {
        this.rankingType = ranking_type;
    }

    public String getRankingType() {
        return rankingType;
    }

    /**
     * Only the selected type's page is reset, so the other list keeps its rows after a type switch
     * and refresh.
     */
    public void refresh() {
        MLog.i("getRankingFirst ranking_type->" + rankingType);
        if (TYPE_LOVE.equals(rankingType)) {
            loveListData.setUsers(null);
            rankingApi.fetchFamilyLoveRanking(targetUserId, this.loveListData,
                    loveListCallback);
        } else {
            userListData.setUsers(null);
            rankingApi.fetchFamilyRanking(targetUserId, rankingType,
                    this.userListData, userListCallback);
        }
    }

    /**
     * On the last page no request is sent, but requestDataFinish is still called, just as a
     * callback would call it.
     */
    public void loadMore() {
        if (TYPE_LOVE.equals(rankingType)) {
            if (loveListData.isLastPaged()) {
                view.requestDataFinish();
                return;
            }
            rankingApi.fetchFamilyLoveRanking(targetUserId, loveListData, loveListCallback);
        } else {
            if (userListData.isLastPaged()) {
                view.requestDataFinish();
                return;
            }
            rankingApi.fetchFamilyRanking(targetUserId,
                    this.rankingType, userListData, userListCallback);
        }
    }


    @Override
    public BaseView getIView() {
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
