package certifresult;

import android.text.TextUtils;

import app.analytics.ApiFacade;
import app.analytics.AppConfigApi;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.threadpool.ThreadManager;
import app.view.contract.BaseView;

import callback.DownloadCallback;

import com.alibaba.fastjson.JSONObject;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.RealPersonAuth;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends a real-person certification (/api/users/real_person_auth): uploads the photo taken on the
 * camera page and the frames it kept ("real_person_images"), or a new avatar, then shows the
 * server's verdict.
 */
public class LivecertifResultPresenter extends AppBasePresenter {

    public LivecertifResultView view;
    public UserApi userApi;
    public AppConfigApi fileApi;

    public LivecertifResultPresenter(LivecertifResultView view) {
        this.view = view;
        userApi = ApiFacade.getWishApi();
        fileApi = ApiFacade.getGiftApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    /**
     * Uploads the living photo (and the frames of the camera page), then submits them with the
     * avatar (empty: the current one).
     */
    public void submitAuth(final String avatarOssUrl, String photoPath) {
        view.showProgress(true);
        List<String> frames = getAppController().getObjectOption("real_person_images", true);
        final List<String> paths = new ArrayList<>();
        paths.add(photoPath);
        if (frames != null) {
            paths.addAll(frames);
        }
        upload(paths, new ArrayList<String>(), new RequestDataCallback<List<String>>() {
            @Override
            public void dataCallback(List<String> keys) {
                if (keys == null || keys.isEmpty()) {
                    failed();
                    return;
                }
                String images = TextUtils.join(",", keys.subList(1, keys.size()));
                send(avatarOssUrl, keys.get(0), images, "");
            }
        });
    }

    /**
     * A new avatar was picked: uploads it and submits it with the photos already sent.
     */
    public void uploadImage(String avatarPath, final String fileOssUrl, final String images, final String imageKeys) {
        view.showProgress(true);
        List<String> paths = new ArrayList<>();
        paths.add(avatarPath);
        upload(paths, new ArrayList<String>(), new RequestDataCallback<List<String>>() {
            @Override
            public void dataCallback(List<String> keys) {
                if (keys == null || keys.isEmpty()) {
                    failed();
                    return;
                }
                send(keys.get(0), fileOssUrl, images, imageKeys);
            }
        });
    }

    /**
     * Uploads the files one after the other; done hears their keys, or null when one failed.
     */
    private void upload(final List<String> paths, final List<String> keys, final RequestDataCallback<List<String>> done) {
        if (keys.size() == paths.size()) {
            done.dataCallback(keys);
            return;
        }
        fileApi.uploadFile(paths.get(keys.size()), "real_person", new DownloadCallback() {
            @Override
            public void onResult(final String key, JSONObject result) {
                ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(key)) {
                            done.dataCallback(null);
                            return;
                        }
                        keys.add(key);
                        upload(paths, keys, done);
                    }
                });
            }
        });
    }

    private void send(final String avatarOssUrl, final String fileOssUrl, final String images, final String imageKeys) {
        userApi.submitRealPersonAuth(avatarOssUrl, fileOssUrl, images, imageKeys, new RequestDataCallback<RealPersonAuth>() {
            @Override
            public void dataCallback(RealPersonAuth auth) {
                view.showProgress(false);
                if (auth == null) {
                    view.showUploadFailed();
                    return;
                }
                // kept for a later resubmission with another avatar
                auth.setReal_person_oss_url(fileOssUrl);
                auth.setAuth_images(images);
                auth.setAuth_imageKeys(imageKeys);
                auth.setNew_avatar_oss_url(avatarOssUrl);
                view.showResult(auth);
            }
        });
    }

    private void failed() {
        view.showProgress(false);
        view.showUploadFailed();
    }
}
