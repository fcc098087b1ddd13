package feedback;

import android.text.TextUtils;

import app.analytics.ApiFacade;
import app.analytics.AppConfigApi;
import app.image.AppBasePresenter;
import app.threadpool.ThreadManager;
import app.view.contract.BaseView;

import callback.DownloadCallback;

import com.alibaba.fastjson.JSONObject;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.FeedBackType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * A feedback: its type, text and images; the images are uploaded first, then the feedback is sent
 * (/api/feedbacks/create).
 */
public class FeedbackPresenter extends AppBasePresenter {

    public FeedbackView view;
    public AppConfigApi api;
    public List<FeedBackType> commentTypes = new ArrayList<>();
    public FeedBackType selectedType;
    public List<LocalMedia> mediaList = new ArrayList<>();

    public FeedbackPresenter(FeedbackView view) {
        this.view = view;
        api = ApiFacade.getGiftApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public int getMaxImageCount() {
        return 3;
    }

    public List<FeedBackType> getCommentTypes() {
        return commentTypes;
    }

    public FeedBackType getSelectedType() {
        return selectedType;
    }

    public void setSelectedType(FeedBackType selectedType) {
        this.selectedType = selectedType;
    }

    public List<LocalMedia> getMediaList() {
        return mediaList;
    }

    public void removeMedia(int position) {
        mediaList.remove(position);
        view.onImageRemoved();
    }

    public void uploadImagesAndSubmit(final String content) {
        view.showProgress();
        uploadFrom(0, new ArrayList<String>(), content);
    }

    /**
     * Uploads the images from index on, one after the other, then sends the feedback.
     */
    private void uploadFrom(final int index, final List<String> keys, final String content) {
        if (index >= mediaList.size()) {
            submit(content, TextUtils.join(",", keys));
            return;
        }
        api.uploadFile(mediaList.get(index).getPath(), "feedback", new DownloadCallback() {
            @Override
            public void onResult(final String key, JSONObject result) {
                ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(key)) {
                            view.hideProgress();
                            view.showToast("图片上传失败");
                            return;
                        }
                        keys.add(key);
                        uploadFrom(index + 1, keys, content);
                    }
                });
            }
        });
    }

    private void submit(String content, String images) {
        String type = selectedType == null ? "" : selectedType.getType();
        api.submitFeedback(type, content, images, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol result) {
                view.requestDataFinish();
                if (checkCallbackData(result, true)) {
                    view.showToast(result.getError_reason());
                    if (result.isErrorNone()) {
                        view.onSubmitSuccess(result);
                    }
                }
            }
        });
    }
}
