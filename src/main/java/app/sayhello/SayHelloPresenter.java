/*
 * Presenter for a paged user list with a greet action. refresh and loadMore fetch pages through
 * userApi into the shared users list via userListCallback. sayHello asks greetApi whether a
 * greeting may be sent for a row. The request field carries paging state and is replaced by each
 * successful response. Positions passed in index users, which the adapter reads through
 * getUserList and getUser.
 */
package app.sayhello;

import app.analytics.UserApi;
import app.analytics.ApiFacade;
import app.analytics.UserListApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import android.os.Handler;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.GreetCheck;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

public class SayHelloPresenter extends AppBasePresenter {
    public SayHelloView view;
    public UserListP request;
    public List<User> users;
    public UserApi greetApi;
    public UserListApi userApi;

    public SayHelloPresenter(SayHelloView iView) {
        this.view = iView;
        request = new UserListP();
        users = new ArrayList<>();
        userApi = ApiFacade.getLiveFightApi();
        greetApi = ApiFacade.getWishApi();
    }

    @Override
    public BaseView getIView() {
        return this.view;
    }

    /**
     * 下拉刷新
     */
    public void refresh() {
        // A null users list on the request marks a refresh; userListCallback clears the
        // accumulated list when it sees this.
        request.setUsers(null);
        view.showProgress();
        userApi.getMeetChanceUsers(request, userListCallback);
    }

    /**
     * 加载下一页
     */
    public void loadMore() {
        // When the last response reported no further pages, no request is sent, but the loading
        // animation is still stopped after a short delay.
        if (request.isLastPaged()) {
            finishLoadingDelayed();
        } else {
            userApi.getMeetChanceUsers(request, userListCallback);
        }

    }

    public List<User> getUserList() {
        return this.users;
    }

    public UserListP getCurrentRequest() {
        return this.request;
    }

    /**
     * 打招呼
     */
    public void sayHello(final int position) {
        // The progress dialog is closed in the greet-check callback; when getUser returns null,
        // checkGreet closes it before returning.
        view.showProgress();
        checkGreet(position);
    }

    /**
     * 获取用户数据
     *
     * @param position 列表位置
     * @return 该位置的用户，越界时为 null
     */
    public User getUser(int position) {
        if (position >= 0 && position < users.size()) {
            return users.get(position);
        }
        return null;
    }

    /**
     * 用户列表请求回调
     */
    public RequestDataCallback<UserListP> userListCallback = new RequestDataCallback<UserListP>(false, true, this) {
        @Override
        public void dataCallback(UserListP p) {
            view.requestDataFinish();
            if (SayHelloPresenter.this.checkCallbackData(p, true)) {
                if (p.isSuccess()) {
                    // Checked before request is replaced by p, so it reflects the request that was
                    // sent; it is null only after refresh, so later pages append instead.
                    if (request.getUsers() == null) {
                        users.clear();// 刷新
                    }
                    // Keeping the response as the next request carries its paging state into the
                    // following loadMore.
                    request = p;
                    if (p.getUsers() != null)
                        users.addAll(p.getUsers());

                    view.showEmptyState(users.isEmpty());
                } else {
                    view.showToast(p.getError_reason());
                }
            }
        }
    };

    public void finishLoadingDelayed() {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestDataFinish();
            }
        }, 200);// 延迟关闭上拉刷新动画
    }

    public void checkGreet(final int position) {
        final User user = getUser(position);
        if (user == null) {
            view.requestDataFinish();
            return;
        }
        // The user id is sent as a string; requestDataFinish runs first in the callback to close
        // the progress opened by sayHello.
        greetApi.loadGreetCheck(user.getId() + "", new RequestDataCallback<GreetCheck>() {
            @Override
            public void dataCallback(GreetCheck object) {
                view.requestDataFinish();
                if (SayHelloPresenter.this.checkCallbackData(object, true)) {
                    if (object.isSuccess()) {
                        view.showGreet(position, object.getDefault_greet());
                    } else {
                        // When the response flags the user as cleared, the row is removed and the
                        // empty state refreshed; the try swallows an out-of-range position if the
                        // list changed since the click.
                        if (object.isIs_clear()) {
                            try {
                                users.remove(position);
                                view.showEmptyState(users.isEmpty());
                            } catch (Exception e) {
                            }
                        }
                        view.showToast(object.getError_reason());
                    }
                }
            }
        });
    }
}
