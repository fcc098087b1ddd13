/*
 * Loads one ranking list into users, reorders its top three for a podium and pushes the results to
 * RankingView. A request starts in loadRankings, which setTimePeriod also runs. With no tabs it
 * calls fetchLantaRenRanking with the rank id, data tag and period; otherwise it calls
 * fetchLantaRenUsers with the tab URL for day, week or month. callbackFor wraps every request with
 * the current loadGeneration, so only the newest response reaches dataCallback. dataCallback
 * clears and refills users for the first response after each load, shows the returned tabs, then
 * places the top three in podium order ahead of the rest, padding with placeholder users.
 */
package app.lantaren.ranking;

import app.analytics.ApiFacade;
import app.analytics.LantaRenApi;
import app.view.contract.BaseView;
import app.image.AppBasePresenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

public class RankingPresenter extends AppBasePresenter {
    public String dataTag;
    /**
     * Shared handler reached through callbackFor. requestDataFinish runs before any check, so it
     * fires for every response passed in, whether successful or not.
     */
    public RequestDataCallback<UserListP> dataCallback = new RequestDataCallback<UserListP>(this) {

        @Override
        public void dataCallback(UserListP userListP) {
            RankingPresenter.viewOf(RankingPresenter.this).requestDataFinish();
            if (RankingPresenter.this.checkCallbackData(userListP, true)) {
                if (userListP.isSuccess()) {
                    if (RankingPresenter.usersOf(RankingPresenter.this) != null) {
                        synchronized (RankingPresenter.usersOf(RankingPresenter.this)) {
                            // loadRankings nulls the users of lastResponse, so the first response
                            // after a reload clears the old list. Once a response is stored, a
                            // later one that finds users non-empty is dropped.
                            if (RankingPresenter.lastResponseOf(RankingPresenter.this).getUsers() == null) {
                                RankingPresenter.usersOf(RankingPresenter.this).clear();
                            }
                            if (RankingPresenter.usersOf(RankingPresenter.this).size() > 0) {
                                return;
                            }
                            RankingPresenter.setLastResponse(RankingPresenter.this, userListP);
                            if (userListP.getUsers() != null) {
                                RankingPresenter.usersOf(RankingPresenter.this).addAll(userListP.getUsers());
                            }
                            // Taken before placeholders are added, so with zero users the view is
                            // told it is empty even though users ends up holding three
                            // placeholders.
                            boolean isEmpty = RankingPresenter.usersOf(RankingPresenter.this).isEmpty();
                            RankingPresenter.viewOf(RankingPresenter.this).showTabs(userListP.getTabs());
                            // The return value is unused. The call refills topThree in place with
                            // three placeholder users, which stay wherever fewer than three real
                            // users arrived.
                            RankingPresenter.placeholdersOf(RankingPresenter.this);
                            try {
                                // Top three are shown in podium order: second, first, third.
                                for (int i = 0; i < RankingPresenter.usersOf(RankingPresenter.this).size(); i++) {
                                    if (i == 0) {
                                        RankingPresenter.topThreeOf(RankingPresenter.this).set(1, RankingPresenter.usersOf(RankingPresenter.this).get(i));
                                    } else if (i == 1) {
                                        RankingPresenter.topThreeOf(RankingPresenter.this).set(0, RankingPresenter.usersOf(RankingPresenter.this).get(i));
                                    } else if (i == 2) {
                                        RankingPresenter.topThreeOf(RankingPresenter.this).set(2, RankingPresenter.usersOf(RankingPresenter.this).get(i));
                                    }
                                }
                                // Example: users A, B, C, D give topThree B, A, C. Removing those
                                // leaves D, and inserting topThree at index 0 yields B, A, C, D.
                                for (User user : (List<User>) RankingPresenter.topThreeOf(RankingPresenter.this)) {
                                    RankingPresenter.usersOf(RankingPresenter.this).remove(user);
                                }
                                RankingPresenter.usersOf(RankingPresenter.this).addAll(0, RankingPresenter.topThreeOf(RankingPresenter.this));
                            } catch (Exception unused) {
                            }
                            RankingPresenter.viewOf(RankingPresenter.this).setEmpty(isEmpty);
                        }
                        return;
                    }
                    return;
                }
                RankingPresenter.viewOf(RankingPresenter.this).showToast(userListP.getError_reason());
            }
        }
    };
    public int rankId;
    public String timePeriod;
    public List<User> users = new ArrayList();
    public List<User> topThree = new ArrayList(3);
    public List<TabMenu> tabs = new ArrayList();
    public UserListP lastResponse = new UserListP();
    /**
     * Incremented on each loadRankings and captured by that request's callback. It is volatile so
     * a callback reads the latest value without taking the presenter's lock.
     */
    private volatile int loadGeneration;
    public LantaRenApi model = ApiFacade.getVoiceApi();
    public RankingView view;

    public RankingPresenter(RankingView rankingView) {
        this.view = rankingView;
    }

    public void setDataTag(String str) {
        this.dataTag = str;
    }

    /**
     * Returns null for a negative or too-large index, which the adapter's click handler relies on.
     */
    public User getUser(int i) {
        List<User> list = this.users;
        if (list == null || i < 0 || i >= list.size()) {
            return null;
        }
        return this.users.get(i);
    }

    public void setRankId(int i) {
        this.rankId = i;
    }

    /**
     * Shows the new range and reloads at once, so rankId, dataTag and tabs should be set before
     * this call.
     */
    public void setTimePeriod(String str) {
        this.timePeriod = str;
        this.view.showTimeRange(str);
        loadRankings();
    }

    public String getDataTag() {
        return this.dataTag;
    }

    public synchronized void loadRankings() {
        this.lastResponse.setUsers(null);
        this.loadGeneration++;
        if (this.tabs == null || this.tabs.isEmpty()) {
            this.model.fetchLantaRenRanking(this.rankId, this.dataTag, this.timePeriod, callbackFor(this.loadGeneration));
        } else {
            String str = "";
            // Tabs are indexed by period: 0 for day, 1 for week and 2 for month, so a month reload
            // needs at least three tabs. Any other period sends an empty URL.
            if ("day".equals(this.timePeriod)) {
                str = this.tabs.get(0).getUrl();
            } else if ("week".equals(this.timePeriod)) {
                str = this.tabs.get(1).getUrl();
            } else if ("month".equals(this.timePeriod)) {
                str = this.tabs.get(2).getUrl();
            }
            this.model.fetchLantaRenUsers(this.rankId, str, callbackFor(this.loadGeneration));
        }
    }

    private RequestDataCallback<UserListP> callbackFor(final int generation) {
        return new RequestDataCallback<UserListP>(this) {
            @Override
            public void dataCallback(UserListP userListP) {
                // Example: two quick loads leave loadGeneration at 2, so the late response for
                // generation 1 is discarded and only the response for generation 2 reaches
                // dataCallback.
                if (generation == RankingPresenter.this.loadGeneration) {
                    RankingPresenter.this.dataCallback.dataCallback(userListP);
                }
            }
        };
    }

    @Override
    public BaseView getIView() {
        return this.view;
    }

    public void onUserClick(User user) {
        this.view.openUserCard(user);
    }

    /**
     * Reuses the existing list object when there is one and fills it with three fresh users that
     * carry only a placeholder nickname.
     */
    public final List<User> buildPlaceholderUsers() {
        List<User> list = this.topThree;
        if (list == null) {
            this.topThree = new ArrayList(3);
        } else {
            list.clear();
        }
        User user = new User();
        user.setNickname("虚位以待");
        User user2 = new User();
        user2.setNickname("虚位以待");
        User user3 = new User();
        user3.setNickname("虚位以待");
        this.topThree.add(user);
        this.topThree.add(user2);
        this.topThree.add(user3);
        return this.topThree;
    }

    public static List placeholdersOf(RankingPresenter presenter) {
        return presenter.buildPlaceholderUsers();
    }

    public static UserListP lastResponseOf(RankingPresenter presenter) {
        return presenter.lastResponse;
    }

    public static UserListP setLastResponse(RankingPresenter presenter, UserListP userListP) {
        presenter.lastResponse = userListP;
        return userListP;
    }

    public static List usersOf(RankingPresenter presenter) {
        return presenter.users;
    }

    public static RankingView viewOf(RankingPresenter presenter) {
        return presenter.view;
    }

    public static List topThreeOf(RankingPresenter presenter) {
        return presenter.topThree;
    }

    /**
     * Counts placeholders too, so after an accepted response with zero to two users the adapter
     * still shows three rows.
     */
    public int getUserCount() {
        return this.users.size();
    }

    /**
     * Once a non-empty list is set, loadRankings switches to fetching by tab URL.
     */
    public void setTabs(List<TabMenu> list) {
        this.tabs = list;
    }
}
