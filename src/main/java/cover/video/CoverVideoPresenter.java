/*
 * Backs a cover-video screen that loads example videos and the "cover_video" user option, fetches
 * a tip for that feature, uploads a chosen local video and saves the returned URL to the user
 * profile. fetchExamples refills the shared examples list and sets userOption, and ExampleAdapter
 * reads both through getExample and getExamples. uploadCover runs the upload on a new thread and
 * then hands the URL to saveCoverUrl. saveCoverUrl copies the response's cover fields onto the
 * cached user. setMedia or assignMedia must run before uploadCover, which reads media's path.
 * Every result is reported to the ExampleView.
 */
package cover.video;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.view.contract.BaseView;
import app.image.AppBasePresenter;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.VideoExample;
import com.app.util.MLog;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import k.i.w.i.m.covervideo.R;

public class CoverVideoPresenter extends AppBasePresenter {

    /**
     * Cleared and refilled in place by fetchExamples, so a reference taken from getExamples sees
     * new contents; it stays empty until the first successful load.
     */
    public List<VideoExample> examples;

    public ExampleView view;

    /**
     * Null until setMedia or assignMedia is called; uploadCover dereferences it without a check.
     */
    public LocalMedia media;


    /**
     * Holds the last successful option response and stays null before one arrives.
     */
    public UserOptionP userOption;

    public UserApi dataService;
    public CoverVideoPresenter(ExampleView view){
        this.view = view;
        dataService = ApiFacade.getWishApi();
        examples = new ArrayList<>();

    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void selectExample(int position){
        view.onExampleSelected(position);
    }

    public void fetchAbilities() {

        // Sends the current user's id with the "cover_video" key; the callback may run after the
        // screen state has changed.
        dataService.loadAbilities(getUser2().getId(), "cover_video", new RequestDataCallback<AbilitiesP>() {
            @Override
            public void dataCallback(AbilitiesP data) {
                // A tip appears only when the response passes checkCallbackData, reports success
                // and carries a non-null cover_video payload; otherwise nothing is shown.
                if (checkCallbackData(data, true)){
                    if (data.isSuccess() && null != data.getCover_video()){
                        view.showTip(data.getCover_video());
                    }
                }
            }
        });
    }

    public void setMedia(LocalMedia media){
        this.media = media;
    }

    public LocalMedia getMedia(){return media;}


    /**
     * 上传封面视频
     */
    public void uploadCover(){
        // The progress indicator is closed by requestDataFinish, either below on an empty upload
        // result or in saveCoverUrl's callback.
        view.showProgress(R.string.loading, false, true);
        new Thread(){
            @Override
            public void run() {
                // A blocking upload runs here, off the calling thread, so the caller returns at
                // once.
                String resultUrl = ApiFacade.getGiftApi().uploadFile(media.getPath(), "user");

                // A null or empty URL ends the flow without saving anything.
                if (TextUtils.isEmpty(resultUrl)) {
                    view.requestDataFinish();
                    MLog.i("jdoe", "\u963f\u91cc\u4e91\u4e0a\u4f20\u5931\u8d25");
                    return;
                }
                saveCoverUrl(resultUrl);

            }
        }.start();

    }

    public List<VideoExample> getExamples() {
        return examples;
    }

    public UserOptionP getUserOption() {
        return userOption;
    }

    public void assignMedia(LocalMedia media){
        this.media = media;
    }

    /**
     * Returns null out of range; with three examples, positions 0 to 2 return items and 3 or -1
     * return null.
     */
    public VideoExample getExample(int position) {
        if (position >= 0 && position < examples.size()){
            return examples.get(position);
        }

        return null;
    }

    public void fetchExamples() {
        dataService.loadUserOption("cover_video", new RequestDataCallback<UserOptionP>() {
            @Override
            public void dataCallback(UserOptionP data) {
                if (checkCallbackData(data, true)){
                    if (data.isSuccess()){
                        // A null examples list keeps the previous items, but userOption is still
                        // replaced and shown.
                        if (null != data.getExamples()){
                            examples.clear();
                            examples.addAll(data.getExamples());
                        }
                        userOption = data;
                        view.showUserOption(data);
                    }else {
                        // On failure only a toast appears, and examples and userOption keep their
                        // earlier values.
                        view.showToast(data.getError_reason());
                    }
                }
            }
        });
    }

    public void saveCoverUrl(String cover_video_oss_url) {

        Hashtable<String, String> Hashtable = new Hashtable<String, String>();
        // The form carries a single field holding the uploaded URL.
        Hashtable.put("cover_video_oss_url", cover_video_oss_url);
        dataService.submitUserForm(Hashtable, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User data) {
                // Runs before any check, so the progress indicator closes even when the response
                // fails or is rejected.
                view.requestDataFinish();
                if (checkCallbackData(data, false)){
                    if (data.isSuccess()){
                        // Updates four cover fields on the cached user before onCoverSaved fires,
                        // so the view can read fresh values.
                        getUser2().setCover_status(data.getCover_status());
                        getUser2().setCover_status_text(data.getCover_status_text());
                        getUser2().setCover_url(data.getCover_url());
                        getUser2().setCover_preview_url(data.getCover_preview_url());
                        view.onCoverSaved();
                    }else{
                        view.showToast(data.getError_reason());
                    }
                }
            }
        });
    }
}
