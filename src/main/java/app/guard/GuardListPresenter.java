/*
 * Loads and pages the guard ranking for one target user and holds the rows the adapter shows.
 * refresh nulls the users on the current page object before it requests. loadMore sends the page
 * object from the last response, or finishes at once on the last page. Both responses land in
 * guardListCallback, which clears the rows after a refresh, stores the new page, header and button
 * info, and then appends the returned users. setTargetId should run first, since every request
 * sends targetId.
 */
package app.guard;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.callback3.ActionHandler;
import app.view.contract.BaseView;

import android.os.Handler;
import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GuardListP;
import com.app.model.protocol.bean.GuardInfo;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

public class GuardListPresenter extends AppBasePresenter {
    public GuardListView view;
    public UserApi api;
    /**
     * Holds the rows from all pages. The adapter reads this same list, so it is cleared or
     * appended in place and never replaced.
     */
    public List<User> users;
    /**
     * Holds the last response, which starts as an empty instance. It is passed back with each
     * request, and its users field marks a pending refresh.
     */
    public GuardListP guardList;
    public GuardInfo guardInfo;
    public GuardListP.ButtonInfo buttonInfo;
    /**
     * Stays 0 until setTargetId is called.
     */
    public int targetId;

    public GuardListPresenter(GuardListView view) {
        this.view = view;
        this.users = new ArrayList<>();
        this.guardList = new GuardListP();
        api = ApiFacade.getWishApi();
    }

    /**
     * These static accessors let the anonymous callback reach the fields through an explicit
     * presenter instance.
     */
    public static GuardInfo setGuardInfo(GuardListPresenter presenter, GuardInfo info) {
        presenter.guardInfo = info;
        return info;
    }

    public static GuardListP setGuardList(GuardListPresenter presenter, GuardListP listP) {
        presenter.guardList = listP;
        return listP;
    }

    public static List<User> getUsers(GuardListPresenter presenter) {
        return presenter.users;
    }

    public static GuardListView getView(GuardListPresenter presenter) {
        return presenter.view;
    }

    public static GuardListP.ButtonInfo setButtonInfo(GuardListPresenter presenter, GuardListP.ButtonInfo info) {
        presenter.buttonInfo = info;
        return info;
    }

    public static GuardListP getGuardListOf(GuardListPresenter presenter) {
        return presenter.guardList;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    /**
     * Any exception, such as an index outside the list, is swallowed and returned as null, which
     * callers treat as no row.
     */
    public User getUser(int index) {
        try {
            return users.get(index);
        } catch (Exception e) {
        }
        return null;
    }

    public GuardInfo getGuardInfo() {
        return guardInfo;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one. The view's finish call fires 200 ms later.
     */
    public void finishDataLater() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestDataFinish();
            }
        }, 200);
    }

    public GuardListP.ButtonInfo getButtonInfo() {
        return buttonInfo;
    }

    /**
     * Nulling the current page's users tells guardListCallback to clear the stored rows before it
     * adds new ones.
     */
    public void refresh() {
        guardList.setUsers(null);
        view.showProgress();
        api.fetchGuardRanking(targetId, guardList, guardListCallback);
    }

    public void loadMore(){
        // On the last page no request is sent, but the view still gets a delayed requestDataFinish
        // so its loading state ends.
        if (guardList.isLastPaged()) {
            finishDataLater();
            return;
        }
        api.fetchGuardRanking(targetId, guardList, guardListCallback);
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public List<User> getUserList() {
        return users;
    }

    public GuardListP getGuardList() {
        return guardList;
    }

    @Override
    public void openUrl(String url) {
        // Passes urlHandler along, so gift links open the gift page.
        super.openPageWithListener(url, urlHandler);
    }

    public void onItemClick(int position) {

    }

    public void onUserClick(int position) {
        if (getUser(position) != null)
            view.navigateToUser(getUser(position));
    }

    public void onFailure(String message) {

    }

    public ActionHandler urlHandler = new ActionHandler() {
        @Override
        public void onResult(Object obj) {
        }

        @Override
        public boolean handle(Object o) {
            String url = (String) o;
            if (TextUtils.isEmpty(url) || !url.startsWith("app://gifts"))
                return false;
            view.showGiftPage();
            return true;
        }
    };

    public RequestDataCallback<GuardListP> guardListCallback = new RequestDataCallback<GuardListP>(false, true, this) {
        @Override
        public void dataCallback(GuardListP listP) {
            // Loading ends before the response is checked, so it also ends on error responses.
            view.requestDataFinish();
            if (GuardListPresenter.this.checkCallbackData(listP, true)) {
                // Error 0 means success. Any other code only shows error_reason as a toast and
                // keeps the current rows and page.
                if (listP.getError() == 0) {
                    // This checks the previous page before it is replaced. After refresh its users
                    // are null, so the old rows are dropped. After loadMore they remain, and the
                    // new page is appended.
                    if (null == getGuardListOf(GuardListPresenter.this).getUsers())
                        getUsers(GuardListPresenter.this).clear();
                    setGuardList(GuardListPresenter.this, listP);
                    setGuardInfo(GuardListPresenter.this, listP.getGuard_info());
                    setButtonInfo(GuardListPresenter.this, listP.getButton_info());

                    if (null != listP.getUsers())
                        getUsers(GuardListPresenter.this).addAll(listP.getUsers());
                    // The empty state is judged on all stored rows, not this page alone, so an
                    // empty later page does not trigger it.
                    getView(GuardListPresenter.this).showEmpty(getUsers(GuardListPresenter.this).isEmpty());
                } else {
                    getView(GuardListPresenter.this).showToast(listP.getError_reason());
                }
            }
        }
    };
}
