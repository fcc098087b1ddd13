/*
 * Loads group ranking pages from the relation API and collects them for the two adapters.
 * rankingType picks the branch. "love" uses loveListP, loves and loveListCallback. Any other
 * value, including null, uses userListP, users and the fortune or charm request with
 * userListCallback. Callers set the type and target id first, then call refresh for page one and
 * loadMore for later pages. Each successful response replaces the paging object, which is sent
 * back as the state for the next request, and the view is told when a request ends and whether its
 * list is empty.
 */
package ranking;

import app.analytics.ApiFacade;
import app.analytics.GroupChatApi;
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

    public RankingView view;
    /**
     * The adapters read users and loves directly. This class only clears or appends to them and
     * never reassigns them, so the adapters' references stay current.
     */
    public List<User> users;
    public int targetUserId;
    public UserListP userListP;
    public LoveListP loveListP;
    public List<Love> loves;

    public GroupChatApi model;
    public static String typeLove = "love";
    public static String typeFortune = "fortune";
    public static String typeCharm = "charm";
    /**
     * 排行榜类型，财富、魅力 or 结缘
     */
    public String rankingType;

    public RankingPresenter(RankingView view) {
        this.view = view;
        userListP = new UserListP();
        loveListP = new LoveListP();
        users = new ArrayList<>();
        loves = new ArrayList<>();
        model = ApiFacade.getRelationApi();
    }

    /**
     * 获取成员列表
     */
    public List<User> getUsers() {
        return users;
    }

    public List<Love> getLoves() {
        return loves;
    }

    public LoveListP getLoveListP() {
        return loveListP;
    }

    public UserListP getUserListP() {
        return userListP;
    }

    public void setTargetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getRankingType() {
        return rankingType;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void setRankingType(String rankingType) {
        this.rankingType = rankingType;
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        if (typeLove.equals(rankingType)) {
            // When the paging object reports the last page, loadMore only ends the loading state
            // and sends no request.
            if (loveListP.isLastPaged()) {
                // 如果是最后一页数据
                view.requestDataFinish();
                return;
            } else {
                // 结缘排行
                model.getGroupLoveRanking(targetUserId, loveListP, loveListCallback);
            }

        } else {
            if (userListP.isLastPaged()) {
                // 如果是最后一页数据
                view.requestDataFinish();
                return;
            } else {
                model.getGroupRanking(targetUserId, rankingType, userListP, userListCallback);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 刷新用户列表数据
     */
    public void refresh() {
        MLog.i("getRankingFirst ranking_type->" + rankingType);

        if (typeLove.equals(rankingType)) {
            // Setting the paging object's users to null marks a fresh start: the callback sees
            // null and empties loves before adding page one.
            loveListP.setUsers(null);
            model.getGroupLoveRanking(targetUserId, loveListP, loveListCallback);
        } else {
            userListP.setUsers(null);
            model.getGroupRanking(targetUserId, rankingType, userListP, userListCallback);
        }
    }

    public RequestDataCallback<UserListP> userListCallback = new RequestDataCallback<UserListP>(false, true, this) {
        @Override
        public void dataCallback(UserListP p) {
            // Loading ends before any check, so the indicator stops on failed checks and on error
            // replies alike.
            view.requestDataFinish();
            if (!RankingPresenter.this.checkCallbackData(p, true)) {
                view.setUserListEmpty(true);
                return;
            }
            if (p.getError() == 0) {
                // Example: after refresh the users are null, so a 20-user first page clears the
                // list and leaves 20. The stored response then has users, so a 20-user second page
                // appends, giving 40.
                if (userListP.getUsers() == null) {
                    users.clear();
                }
                // This response becomes the paging state that the next loadMore sends.
                userListP = p;
                if (p.getUsers() != null) {
                    users.addAll(p.getUsers());
                }
                view.showTabs(p.getTabs());
                view.setUserListEmpty(users.isEmpty());
            } else {
                view.showToast(p.getError_reason());
            }
        }
    };
    public RequestDataCallback<LoveListP> loveListCallback = new RequestDataCallback<LoveListP>(false, true, this) {
        @Override
        public void dataCallback(LoveListP p) {
            view.requestDataFinish();
            if (!RankingPresenter.this.checkCallbackData(p, true)) {
                view.setLoveListEmpty(true);
                return;
            }
            if (p.getError() == 0) {
                if (loveListP.getUsers() == null) {
                    loves.clear();
                }
                loveListP = p;
                if (p.getUsers() != null) {
                    loves.addAll(p.getUsers());
                }
                view.setLoveListEmpty(loves.isEmpty());
            } else {
                view.showToast(p.getError_reason());
            }
        }
    };

}
