/*
 * Manages the user's quick-reply text templates and the recording of new voice quick replies.
 * loadQuickReplies caches the latest list reply and its templates for getTemplate and
 * getTemplates. sendVoice shows progress, then on a new thread turns the local recording path into
 * a remote URL through buildUrl; if a URL comes back, it submits it with createQuickReply, and the
 * reply is shown or toasted by the view.
 */
package app.presenter;

import android.text.TextUtils;

import app.analytics.ApiFacade;
import app.analytics.ChatApi;
import app.image.AppBasePresenter;
import app.presenter.view.QuickReplyView;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.QuickReplyListP;
import com.app.util.MLog;
import com.bravatro.kiwi.R;

import java.util.ArrayList;
import java.util.List;

public class QuickReplyPresenter extends AppBasePresenter {

    private QuickReplyView view;

    private ChatApi quickReplyApi;

    /**
     * Always the same list instance; a reply with no templates leaves the previous ones in place
     * rather than emptying the list.
     */
    private List<String> templates;

    private QuickReplyListP quickReplyList;

    public QuickReplyPresenter(QuickReplyView view) {
        this.view = view;
        quickReplyApi = ApiFacade.getAccountApi();
        templates = new ArrayList<>();
    }

    public void sendVoice(final String duration, final String path, final long voiceSeconds) {
        view.showProgress(R.string.loading,
                false, true);
        // buildUrl runs on a separate thread, so sendVoice returns at once and the result reaches
        // the view only through uploadAudio and the submitVoice callback.
        new Thread(() -> uploadAudio(path, voiceSeconds, duration)).start();
    }

    private void uploadAudio(String path, long voiceSeconds, String duration) {
        String filePath = ApiFacade.getGiftApi().buildUrl(path, "feed");
        // An empty or null URL ends the flow here: loading finishes, the view shows its empty
        // state, and no submit request is sent.
        if (TextUtils.isEmpty(filePath)) {
            view.requestDataFinish();
            MLog.i("uploaddebug", "阿里云上传失败");
            view.showQuickReplyEmpty();
            return;
        } else {
            submitVoice(voiceSeconds, filePath, duration);
        }
    }

    public void loadQuickReplies() {
        quickReplyApi.getQuickReplyTemplates(new RequestDataCallback<QuickReplyListP>() {
            @Override
            public void dataCallback(QuickReplyListP obj) {
                view.requestDataFinish();
                if (!checkCallbackData(obj, false))
                    return;
                if(obj.isSuccess()){
                    quickReplyList = obj;
                    if(obj.getTemplates()!=null&&obj.getTemplates().size()>0){
                        templates.clear();
                        templates.addAll(obj.getTemplates());
                    }
                    view.showQuickReplies(obj);
                }else {
                    view.showToast(obj.getError_reason());
                }
            }
        });
    }

    public String getTemplate(int pos){
        // With no templates loaded, returns an empty string for any position; otherwise pos must
        // be within the list.
        if(templates!=null&&templates.size()>0)
            return templates.get(pos);
        return  "";
    }
    public QuickReplyListP getQuickReplyList(){
        return quickReplyList;
    }

    public void submitVoice(long seconds, String audio_url, String quick_reply_id) {
        // The first argument is always sent empty, and seconds travels as a string.
        quickReplyApi.createQuickReply("", String.valueOf(seconds), audio_url, quick_reply_id, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol obj) {
                view.requestDataFinish();
                if (!checkCallbackData(obj, true))
                    return;
                if(obj.isSuccess()){
                    view.showQuickReply(obj.getError_reason());
                }else {
                    view.showToast(obj.getError_reason());
                }
            }
        });
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public List<String> getTemplates() {
        return templates;
    }
}
