/*
 * Presenter for the user's own profile: loads the user, submits the video-dating application and
 * changes the avatar, reporting each result to a ProfileView. Requests go through the UserApi from
 * ApiFacade.getWishApi, except the file upload, which uses the gift API. Changing the avatar is a
 * two-step chain: uploadAvatar opens a progress dialog and uploads the file, and a non-empty
 * result URL is passed to updateAvatarUrl, which saves it to the user form and then notifies the
 * view.
 */
package app.profile;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.alibaba.fastjson.JSONObject;

import callback.DownloadCallback;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;

import java.util.Hashtable;

import k.i.w.i.m.p2pvideo.R;

/**
 * 描述：我的个人信息相关接口
 */
public class ProfilePresenter extends AppBasePresenter {

    //声明model和view
    public UserApi profileModel;
    public ProfileView view;

    public ProfilePresenter(ProfileView baseView) {
        super();
        this.view = baseView;
        // The user requests all go through this API instance, set once here.
        this.profileModel = ApiFacade.getWishApi();

    }

    /**
     * Returns the ProfileView given to the constructor.
     */
    @Override
    public BaseView getIView() {
        return view;
    }

    /**加载个人信息 */
    public void loadUserInfo(){
        // Only successful responses reach the view; this method makes no view call on failure.
        profileModel.fetchDefaultUser(new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User object) {
                if(checkCallbackData(object,true)){
                    if(object.isSuccess()){
                        view.onUserLoaded(object);
                    }

                }
            }
        });
    }

    /**修改用户信息 */
    public void updateAvatarUrl(String avatarUrl){
        // The uploaded file's URL is sent under the avatar_oss_url key.
        Hashtable<String,String> map=new Hashtable<>();
        map.put("avatar_oss_url",avatarUrl);
        profileModel.submitUserForm(map,new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User object) {
                // Called before the result check so the progress dialog from uploadAvatar closes
                // on success and failure alike.
                view.requestDataFinish();
                if(checkCallbackData(object,false)){
                    if(object.isSuccess()){
                        view.onAvatarUpdated();
                    }else{
                        view.showToast(object.getError_reason());
                    }
                }
            }
        });
    }

    /**提交视频女神认证 */
    public void submitGoddessApply(){
        profileModel.joinVideoDating(new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol object) {
                if(checkCallbackData(object,true)){
                    if(object.isSuccess()){
                        // On success the cached user is marked as under review with status 0
                        // before the view is told.
                        getUser2().setVideo_goddess_status(0);
                        getUser2().setVideo_goddess_status_text("审核中");
                        view.onApplySubmitted(object);
                    }else{
                        view.showToast(object.getError_reason());
                    }

                }
            }
        });
    }

    /**上传头像 */
    public void uploadAvatar(String filePath){
        // The progress dialog is closed by the updateAvatarUrl callback, or here when the upload
        // url is empty.
        view.showProgress(R.string.loading,false,true);
        ApiFacade.getGiftApi().uploadFile(filePath, "user", new DownloadCallback() {
            @Override
            public void onResult(String url, JSONObject result) {
                // An empty url means the upload failed; this is logged, the dialog is closed and the
                // avatar is not changed.
                if(!TextUtils.isEmpty(url)){
                    updateAvatarUrl(url);

                }else{
                    MLog.i("milo","阿里云上传失败");
                    view.requestDataFinish();
                    view.showToast("上传失败");

                }

            }
        }, null);

    }

}
