package app.user;

import app.common.DownloadResult;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import callback.DownloadCallback;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;

import k.i.w.i.m.perfectinformation.R;

public class UserInfoPresenter extends AppBasePresenter {
    public UserInfoView view;
    public User user;
    public UserApi model;

    public UserInfoPresenter(UserInfoView view) {
        this.view = view;
        this.model = ApiFacade.getWishApi();
    }

    /**
     * Must be called before loadUserInfo, uploadAvatar or saveUser, since each of them reads this
     * field or getUser().
     */
    public void setUser(User user) {
        this.user = user;
    }

    public User getUser() {
        return this.user;
    }

    /**
     * Fetches a random nickname from the server, copies it into the held user and shows it; a
     * nonzero error code shows the server's error reason instead.
     */
    public void loadUserInfo() {
        model.fetchRandomNickname(new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                if (!UserInfoPresenter.this.checkCallbackData(user, true)) return;
                if (user.getError() == 0) {
                    getUser().setNickname(user.getNickname());
                    view.showNickname(user.getNickname());

                } else {
                    view.showToast(user.getError_reason());
                }


            }
        });
    }


    /**
     * Uploads the file at the user's current avatar path, swaps in the returned URL, then saves
     * the profile through saveUser.
     */
    public void uploadAvatar() {
        view.showProgress(R.string.loading, false, true);
        ApiFacade.getGiftApi().uploadFile(user.getAvatar_url(), "user", new DownloadCallback() {
            @Override
            public void onResult(String url, com.alibaba.fastjson.JSONObject downloadResult) {
                // An empty URL leaves the local path in place, so saveUser below sends that path
                // as its avatar argument.
                if (!TextUtils.isEmpty(url)) {
                    getUser().setAvatar_url(url);
                } else {
                    MLog.i("orin", "阿里云上传失败");
                }
                // Saving runs whether or not the upload returned a URL.
                saveUser();
            }


        }, null);
    }


    public void saveUser() {
        String avatar = "";
        // An avatar that is already a remote URL is sent as an empty path
        if (!TextUtils.isEmpty(user.getAvatar_url()) && (user.getAvatar_url().startsWith("http://") || user.getAvatar_url().startsWith("https://"))) {
            // Progress is restarted with its second flag set to true; the local-path branch leaves
            // the progress from uploadAvatar showing.
            view.hideProgress();
            view.showProgress(R.string.loading, true, true);
        } else {
            avatar = user.getAvatar_url();
        }
        model.completeProfile(user, avatar, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                // Runs before the data check, so the view finishes its request state on every
                // response.
                view.requestDataFinish();
                if (!UserInfoPresenter.this.checkCallbackData(user, true)) return;
                if (user.getError() == 0) {
                    view.onUserSaved();
                } else {
                    view.showToast(user.getError_reason());
                }
            }
        });
    }


    @Override
    public BaseView getIView() {
        return view;
    }
}
