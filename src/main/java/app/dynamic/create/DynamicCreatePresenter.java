/*
 * Presenter for the post-creation screen. It fetches server limits (image count, audio and video
 * duration) and the topic list, and it holds the user's selected media. On publish it uploads each
 * media file on a new thread, joins the returned URLs with commas and submits the post with the
 * current city and publish type. Results and errors go back through DynamicCreateView, and
 * DynamicMediaAdapter reads the media list and image limit to build its grid.
 */
package app.dynamic.create;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import android.text.TextUtils;

import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicConfiguration;
import com.app.model.protocol.bean.Location;
import com.app.model.protocol.bean.PritaDex;
import com.app.model.protocol.bean.PritaDexP;
import com.app.util.MLog;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.dynamiclist.R;
import media.mime.MediaTypes;

public class DynamicCreatePresenter extends AppBasePresenter {
    public DynamicCreateView view;
    public UserApi dynamicApi;
    // 媒体列表，图片或视频
    public List<LocalMedia> mediaList;
    public List<PritaDex> topicList;
    public DynamicConfiguration configuration;
    public int publishType;
    /**
     * These defaults apply until loadConfiguration succeeds; maxImageCount also changes through
     * setImageLimit and is reset whenever a video is removed.
     */
    public int maxImageCount = 6;
    public int maxAudioDuration = 15;
    public int maxVideoDuration = 60;


    public DynamicCreatePresenter(DynamicCreateView view) {
        this.view = view;
        this.mediaList = new ArrayList<>();
        this.topicList = new ArrayList<>();
        this.dynamicApi = ApiFacade.getWishApi();
    }

    /**
     * 加载动态的配置项
     */
    public void loadConfiguration() {
        dynamicApi.loadDynamicConfig(new RequestDataCallback<DynamicConfiguration>() {
            @Override
            public void dataCallback(int returnCode, DynamicConfiguration response) {
                // On success all three limits are replaced by the server values before the view is
                // told, so getters read after onConfigLoaded return the new values.
                if (checkCallbackData(response, true)) {
                    if (response.isSuccess()) {
                        configuration = response;
                        maxImageCount = configuration.getImage_num();
                        maxAudioDuration = configuration.getAudio_duration();
                        maxVideoDuration = configuration.getVideo_duration();
                        view.onConfigLoaded();
                    } else {
                        view.showToast(response.getError_reason());
                    }
                }
            }
        });
    }

    public void loadTopics() {
        view.showProgress(R.string.loading, false, true);
        dynamicApi.loadPritaDex("create",new RequestDataCallback<PritaDexP>(this) {
            @Override
            public void dataCallback(PritaDexP response) {
                view.requestDataFinish();
                if (checkCallbackData(response, false)) {
                    if (response.isSuccess()) {
                        // An empty or missing topic list leaves the previous topics in place, and
                        // the empty state reflects whatever topicList holds afterward.
                        if(response.getTalks()!=null&& response.getTalks().size()>0){
                            topicList.clear();
                            topicList.addAll(response.getTalks());
                        }
                        view.setEmptyState(topicList.isEmpty());
                    } else {
                        view.showToast(response.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * The argument is passed on as the post's text. Uploads run on a new thread because uploadFile
     * returns each URL directly rather than through a callback.
     */
    public void publish(final String filePath) {
        view.showProgress(R.string.loading, false, true);
        new Thread(() -> uploadMediaThenPublish(filePath)).start();
    }

    /**
     * 执行上传图片
     */
    private void uploadMediaThenPublish(final String content) {
        StringBuilder urlListStr = new StringBuilder();
        String url;
        // Uploading stops at the first empty URL: the view is told and nothing is submitted, even
        // if earlier files went up. With three files the string becomes "u0,u1,u2", since a comma
        // follows every index but the last.
        for (int i = 0; i < getMediaList().size(); i++) {
            LocalMedia media = getMedia(i);
            if (media != null) {
                url = ApiFacade.getGiftApi().uploadFile(media.getPath(), "feed");
                if (TextUtils.isEmpty(url)) {
                    view.requestDataFinish();
                    MLog.i("dynamic_create", "阿里云上传失败");
                    view.onUploadFailed();
                    return;
                }
                urlListStr.append(url);
                urlListStr.append(i == getMediaList().size() - 1 ? "" : ",");
            }
        }
        // The media type comes from the first item only; with no media, getMedia(0) is null and
        // getMediaType gives -1, so a text-only post is submitted with an empty URL list.
        submitDynamic(content, "", "", urlListStr.toString(), getMediaType(getMedia(0)));
    }

    /**
     * 提交动态到服务器
     */
    public final void submitDynamic(String content, String imageCover, String mediaDuration, String urlListStr, int mediaType) {
        // Plain posts pass empty cover and duration strings, while the duration path passes the
        // uploaded cover URL and the duration as text.
        dynamicApi.publishDynamic(publishType,content, getCurrentCity(), imageCover, mediaDuration, urlListStr, mediaType, new RequestDataCallback<Dynamic>() {
            @Override
            public void dataCallback(Dynamic response) {
                view.requestDataFinish();
                if (checkCallbackData(response, true)) {
                    if (response.isSuccess()) {
                        // The server's reason text is shown on success as well as on failure.
                        view.showToast(response.getError_reason());
                        view.onPublishSuccess(response);
                    } else {
                        view.showToast(response.getError_reason());
                    }
                }
            }
        });
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void removeMedia(int removeIndex) {
        // Removing a video sets the image limit back to the configured image_num, or to 6 when no
        // configuration has loaded, replacing any value set through setImageLimit.
        if (MediaTypes.isVideo(getMedia(removeIndex).getMimeType())) {
            if (configuration != null) {
                maxImageCount = configuration.getImage_num();
            } else {
                maxImageCount = 6;
            }
        }
        mediaList.remove(removeIndex);
        // Passes true only when the list is now empty.
        view.updateAddButton(mediaList.isEmpty());
        view.notifyItemRemoved(removeIndex);
    }


    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }


    public boolean hasVideo() {
        for (int i = 0; i < mediaList.size(); i++) {
            if (MediaTypes.isVideo(mediaList.get(i).getMimeType())) {
                return true;
            }
        }
        return false;
    }

    public boolean hasImage() {
        for (int i = 0; i < mediaList.size(); i++) {
            if (MediaTypes.isImage(mediaList.get(i).getMimeType())) {
                return true;
            }
        }
        return false;

    }

    public int getImageLimit() {
        return maxImageCount;
    }

    public DynamicConfiguration getDynamicConfiguration() {
        return configuration;
    }

    public int getMaxVideoDuration() {
        return maxVideoDuration;
    }

    public int getMaxAudioDuration() {
        return maxAudioDuration;
    }

    public List<PritaDex> getTopicList() {
        return topicList;
    }


    public List<LocalMedia> getMediaList() {
        return mediaList;
    }

    public void onMediaClick(int position) {
        view.openMediaPreview(position);
    }

    public LocalMedia getMedia(int index) {
        // Out-of-range indexes, including 0 on an empty list, return null instead of throwing.
        if (index < 0 || index >= mediaList.size()) {
            return null;
        } else {
            return mediaList.get(index);
        }
    }

    public final int getMediaType(LocalMedia media) {
        // -1 marks missing media; otherwise MediaTypes maps the MIME type to a type code.
        return media == null ? -1 : MediaTypes.mediaTypeOf(media.getMimeType());
    }

    public void setImageLimit(int imageLimit) {
        this.maxImageCount = imageLimit;
    }

    public String getCurrentCity(){
        Location location = RuntimeData.getInstance().getLocation();
        if (location != null) {
            MLog.i("dynamic_create", "getLocationCity location.getCity:" + location.getCity());
            return location.getCity();
        }
        // With no known location the request is sent with an empty city.
        return "";
    }


    //   ---------- 带视频 时长-----------
    public void publishWithDuration(final String content, String urlPath,long mediaDuration) {
        view.showProgress(R.string.loading, false, true);
        new Thread(() -> uploadMediaWithDuration(urlPath,content,mediaDuration)).start();
    }

    /**
     * The cover is uploaded first and its result is passed on as it is, so unlike the media
     * uploads an empty cover URL does not stop the publish; the media loop then works as in
     * uploadMediaThenPublish.
     */
    private void uploadMediaWithDuration(String urlPath,  final String content, long mediaDuration) {
        //上传封面图到阿里云
       String imageUrl = ApiFacade.getGiftApi().uploadFile(urlPath, "feed");
        StringBuilder urlListStr = new StringBuilder();
        String url;
        for (int i = 0; i < getMediaList().size(); i++) {
            LocalMedia media = getMedia(i);
            if (media != null) {
                url = ApiFacade.getGiftApi().uploadFile(media.getPath(), "feed");
                if (TextUtils.isEmpty(url)) {
                    view.requestDataFinish();
                    MLog.i("dynamic_create", "阿里云上传失败");
                    view.onUploadFailed();
                    return;
                }
                urlListStr.append(url);
                urlListStr.append(i == getMediaList().size() - 1 ? "" : ",");
            }
        }
        // The duration is sent as decimal text, so 15000 becomes "15000"; here the media type is
        // read straight from the first item.
        submitDynamic(content, imageUrl, String.valueOf(mediaDuration), urlListStr.toString(), MediaTypes.mediaTypeOf(getMedia(0).getMimeType()));
    }
}
