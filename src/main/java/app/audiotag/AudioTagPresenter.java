/*
 * Fetches the audio tag option list, offers a random tag from it, and uploads a recorded clip
 * before submitting the profile form. loadAudioTags stores the response in userOption, which
 * randomAudioTag then reads; until a successful load it returns an empty string. uploadAudio runs
 * the file upload on its own thread, writes the URL and duration into the shared params table, and
 * then calls submitProfile, which sends every entry in params and reports the outcome through the
 * view.
 */
package app.audiotag;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import android.text.TextUtils;

import bear.editinfo.auth.R;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.app.util.Util;

import java.util.Hashtable;

public class AudioTagPresenter  extends AppBasePresenter {

    public UserApi model;
    public AudioTagView view;
    public UserOptionP userOption ;

    /**
     * Form fields sent by submitProfile; entries stay between calls, so a later submit resends
     * earlier values unless they are overwritten.
     */
    public  Hashtable<String, String> params = new Hashtable<String, String>();


    public AudioTagPresenter(AudioTagView view) {
        this.view = view;
        if (model == null) {
            model = ApiFacade.getWishApi();
        }
    }

    public UserOptionP getUserOption() {
        return userOption;
    }

    public void loadAudioTags(){
        model.loadUserOption("audio_tag", new RequestDataCallback<UserOptionP>() {
            @Override
            public void dataCallback(UserOptionP response) {
                // Only an error-free response replaces userOption and notifies the view; a failed
                // load leaves the earlier options in place.
                if (checkCallbackData(response, false)) {
                    if (response.isErrorNone()) {
                        userOption = response;
                        view.getOptionSuccess();
                    }

                }
            }
        });
    }

    public void submitProfile(){
        model.submitUserForm(params, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                if (checkCallbackData(user, false)) {
                    view.requestDataFinish();
                    if (user.isErrorNone()) {
                        view.onSubmitSuccess(user.getError_reason());
                    } else {
                        view.showToast(user.getError_reason());
                    }
                }
            }
        });
    }


    /**
     * duration is in milliseconds and is sent as whole seconds, so 65400 becomes "65".
     */
    public void uploadAudio(final  String filePath,final long duration){
        view.showProgress(R.string.loading,false,true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String uploadUrl = ApiFacade.getGiftApi().uploadFile(filePath, "user");
                // An empty URL is only logged; the fields are still written and the submit still
                // runs.
                if(TextUtils.isEmpty(uploadUrl)){
                    MLog.i("uploader","阿里云上传失败");
                }
                params.put("audio_oss_url", uploadUrl);
                params.put("audio_duration", (duration / 1000) + "");
                submitProfile();
            }
        }).start();
    }

    /**
     * 随机语音签名使用
     */
    public  String randomAudioTag(){

        if(userOption!=null
                && userOption.getAudio_tag_options()!=null
                && !userOption.getAudio_tag_options().isEmpty()){
           // With three options the bounds passed are 0 and 2, matching the valid list indexes.
           int index =  Util.getRandomInt(0,userOption.getAudio_tag_options().size() -1);

            return  userOption.getAudio_tag_options().get(index);
        }

        return  "";
    }

    @Override
    public BaseView getIView() {
        return view;
    }




}
