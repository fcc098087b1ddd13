/*
 * Drives a user card inside a live room. After setRoomId and setUserId, refresh fetches the user,
 * and the resulting User becomes the shared state that the forbid, follow, operator and kick
 * actions read to choose which request to send. Those actions return early while no user has been
 * loaded. On success, each response callback flips the matching flag on that same User rather than
 * re-fetching. Requests that call showProgress are closed by requestDataFinish in their callback,
 * and most responses show error_reason as a toast.
 */
package app.live.userdetail;

import app.analytics.ApiFacade;
import app.analytics.LiveRoomApi;
import app.analytics.UserApi;
import app.view.contract.BaseView;
import app.image.AppBasePresenter;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.Forbidden;
import com.app.model.protocol.bean.User;

public class UserDetailPresenter extends AppBasePresenter {

    public LiveRoomApi userService;
    public UserDetailView view;
    /**
     * Null until userCallback stores a successful response; the callbacks below dereference it,
     * which is why the actions return early while it is null.
     */
    public User user;
    public String roomId;
    public int userId;
    public UserApi followService;

    public UserDetailPresenter(UserDetailView mView) {
        this.view = mView;
        userService = ApiFacade.getLiveRoomApi();
        followService = ApiFacade.getWishApi();
    }

    public void forbidUser() {
        if (user == null) return;
        view.showProgress();
        // The cached flag picks the request: a forbidden user is permitted, anyone else is
        // forbidden; permitUser takes the id as a String while forbidUser takes the int.
        if (user.isForbidden())
            userService.permitUser(roomId, String.valueOf(userId), forbidCallback);
        else
            userService.forbidUser(roomId, userId, forbidCallback);
    }

    public void toggleFollow() {
        if (user == null) return;
        if (user.isFollowing()) {
            followService.unfollowUser(roomId, userId, followCallback);
        } else {
            followService.followUser(roomId, userId, followCallback);
        }
    }

    public User getUser() {
        return user;
    }

    public void setManager() {
        if (user == null) return;
        view.showProgress();
        // Same pattern as forbidUser: an operator is demoted, anyone else is promoted, and
        // operatorCallback flips the flag on success.
        if (user.isIs_operator()) {
            userService.cancelOperator(roomId, String.valueOf(userId), operatorCallback);
        } else {
            userService.setOperator(roomId, String.valueOf(userId), operatorCallback);
        }
    }

    /**
     * Uses the userId argument, not the userId field, and works without a loaded user.
     */
    public void submitReport(String reasonId, int userId, String content) {
        userService.reportUser(reasonId, String.valueOf(userId), content, reportCallback);
    }

    public RequestDataCallback<BaseProtocol> followCallback = new RequestDataCallback<BaseProtocol>(false, true, this) {
        @Override
        public void dataCallback(BaseProtocol baseP) {
            if (checkCallbackData(baseP, true)) {
                if (baseP.isSuccess()) {
                    // The cached flag is only changed here, so repeated taps before a response
                    // arrives send the same follow or unfollow request again.
                    user.setFollowing(!user.isFollowing());
                    view.onFollowChanged(user.isFollowing());
                }
                // Shown whether or not the call succeeded, as long as checkCallbackData accepted
                // the response.
                view.showToast(baseP.getError_reason());
            }
        }
    };

    public RequestDataCallback<GeneralResultP> operatorCallback = new RequestDataCallback<GeneralResultP>(false, true, this) {
        @Override
        public void dataCallback(GeneralResultP baseP) {
            view.requestDataFinish();
            if (checkCallbackData(baseP, true)) {
                if (baseP.isSuccess()) {
                    user.setIs_operator(!user.isIs_operator());
                }
                view.showToast(baseP.getError_reason());
            }
        }
    };

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void kickOut() {
        if (user == null) {
            return;
        }
        view.showProgress();
        userService.kickOutUser(roomId, String.valueOf(userId), removeCallback);
    }

    public RequestDataCallback<GeneralResultP> removeCallback = new RequestDataCallback<GeneralResultP>(false, true, this) {
        @Override
        public void dataCallback(GeneralResultP baseP) {
            view.requestDataFinish();
            if (checkCallbackData(baseP, true)) {
                // Any accepted response closes the card, whether or not isSuccess is true.
                view.close();
                view.showToast(baseP.getError_reason());
            }
        }
    };

    public RequestDataCallback<Forbidden> forbidCallback = new RequestDataCallback<Forbidden>(false, true, this) {
        @Override
        public void dataCallback(Forbidden baseP) {
            view.requestDataFinish();
            if (checkCallbackData(baseP, true)) {
                if (baseP.isSuccess()) {
                    // On success the forbidden flag flips, the view redraws from the updated user,
                    // and the response's diamond value is passed to setDiamondAmount.
                    user.setForbidden(!user.isForbidden());
                    view.showForbiddenState(user, baseP);
                    setDiamondAmount(baseP.getDiamond());
                }
                view.showToast(baseP.getError_reason());
            }
        }
    };

    public void refresh() {
        // Nothing is fetched until both setRoomId and setUserId have been given usable values;
        // a userId of 0 or less is ignored.
        if (!TextUtils.isEmpty(roomId) && userId > 0) {
            userService.fetchUserCard(roomId, userId, userCallback);
        }
    }

    public RequestDataCallback<User> userCallback = new RequestDataCallback<User>(false, true, this) {
        @Override
        public void dataCallback(User baseP) {
            view.requestDataFinish();
            if (checkCallbackData(baseP, true)) {
                if (baseP.isSuccess()) {
                    // Replaced only on success, so a failed refresh keeps the previous card data.
                    // Unlike the other callbacks, this one shows the toast only on failure.
                    user = baseP;
                    view.bindUser(user);
                } else {
                    view.showToast(baseP.getError_reason());
                }
            }
        }
    };

    public RequestDataCallback<GeneralResultP> reportCallback = new RequestDataCallback<GeneralResultP>(false, true, this) {
        @Override
        public void dataCallback(GeneralResultP baseP) {
            // Passes false to checkCallbackData, where every other callback here passes true.
            if (checkCallbackData(baseP, false)) {
                view.showToast(baseP.getError_reason());
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
