/*
 * Backs a family settings screen by holding the bound Family and a local chat-list entry for it,
 * sending profile, report, visitor-mode and quit requests through the family API, and passing
 * results to the view. bindFamily has to run first, because every request method and getFamilyId
 * build the id from family.getId(). The do-not-disturb and pin settings act only on chatItem,
 * which bindFamily finds or creates; while it is null those methods do nothing or return false.
 * uploadImage uploads on a worker thread and then passes the resulting url to submitFamilyMedia.
 */
package allanix;

import app.analytics.ApiFacade;
import app.analytics.FamilyApi;
import app.view.contract.BaseView;
import app.image.AppBasePresenter;

import android.text.TextUtils;

import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ExtInfo;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.bean.Family;
import com.app.util.MLog;

public class GalnoRioSettingsPresenter extends AppBasePresenter {
    public GalnoRioSettingsView view;
    public FamilyApi api;
    /**
     * Local chat-list row for the family, set by bindFamily; every later chat setting reads or
     * writes this object.
     */
    public ChatListDM chatItem;
    /**
     * Family currently shown; null until bindFamily runs, and request methods dereference it.
     */
    public Family family;

    public GalnoRioSettingsPresenter(GalnoRioSettingsView view) {
        this.view = view;
        this.api = ApiFacade.getFamilyApi();
    }

    public void submitFamilyMedia(String url, String title, String callyrics) {
        api.updateFamilyProfile(String.valueOf(this.family.getId()), url, title, callyrics, "", new RequestDataCallback<Family>(false, true, this) {
            @Override
            public void dataCallback(Family entity) {
                // requestDataFinish runs before the data check, so every response that reaches
                // this callback calls it, valid or not.
                view.requestDataFinish();
                if (checkCallbackData(entity, false)) {
                    if (entity.isSuccess()) {
                        view.onSubmitSuccess();
                    }
                    // The server's error_reason is shown as a toast after both success and
                    // failure.
                    view.showToast(entity.getError_reason());
                }
            }
        });
    }

    public void reportFamily(String reason){
        api.updateFamilyAuthType(String.valueOf(this.family.getId()), reason, new RequestDataCallback<Family>(){
            @Override
            public void dataCallback(Family entity) {
                if (checkCallbackData(entity, false)) {
                    if (entity.isSuccess()) {
                    }
                    view.showToast(entity.getError_reason());
                }
            }
        });
    }

    public void setVisitorPattern(int pattern) {
        api.updateFamilyVisitorPattern(String.valueOf(this.family.getId()), pattern, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol entity) {
                if (checkCallbackData(entity, false)) {
                    if (entity.isSuccess()) {
                        // The local Family copy changes only after the server confirms, so
                        // getFamily reflects the confirmed pattern.
                        family.setVisitor_pattern_status(pattern);
                    }
                    view.showToast(entity.getError_reason());
                }
            }
        });
    }

    public void quitFamily() {
        api.quitFamily(String.valueOf(this.family.getId()), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol entity) {
                if (checkCallbackData(entity, true)) {
                    if (entity.isSuccess()) {
                        view.onQuitSuccess();
                    } else {
                        view.showToast(entity.getError_reason());
                    }
                }
            }
        });
    }

    public void bindFamily(Family family) {
        // The field is assigned before the null check, so passing null clears the family but keeps
        // any chatItem from an earlier binding.
        this.family = family;
        if (family == null)
            return;
        // An existing row for user id 3 is reused; a new row is built only when none exists and
        // the user is patriarch, elder or a member.
        chatItem = ChatListDM.findByUserId(3);
        if(chatItem==null && (family.isPatriarch() || family.isElder() || family.isInFamily())){
            chatItem = new ChatListDM();
            chatItem.setNickName(family.getName());
            chatItem.setUpdatedAt(System.currentTimeMillis());
            chatItem.setAvatar_url(family.getAvatar_url());
            chatItem.setGroupId(-3);
            ExtInfo extInfo = new ExtInfo();
            extInfo.setLevel(family.getLevel_info().getLevel());
            extInfo.setLevelUrl(family.getLevel_info().getLevel_icon_url());
            extInfo.setFamily_id(family.getId());
            // Level, level icon url and family id are stored in the row as one JSON string.
            chatItem.setExt(extInfo.toJsonString());
            // create() persists the new row, so a later bindFamily finds it through findByUserId.
            chatItem.create();
        }
    }

    public Family getFamily() {
        return this.family;
    }

    @Override
    public BaseView getIView() {
        return this.view;
    }

    public void setDontDisturb2(boolean isChecked) {
        if (this.chatItem == null)
            return;
        // The flag is set on the parsed ext info, written back with extInfoToJsonString, and then
        // persisted by update().
        this.chatItem.getExtInfo().setDontDisturb(isChecked);
        this.chatItem.extInfoToJsonString();
        this.chatItem.update();
    }

    public boolean isDontDisturb2() {
        if (this.chatItem == null)
            return false;
        return this.chatItem.getExtInfo().isDontDisturb();
    }

    public void setTop() {
        if (this.chatItem == null)
            return;
        this.chatItem.setToTop(true);
        view.showToast("置顶成功");
    }

    public void cancelTop() {
        if (this.chatItem == null)
            return;
        this.chatItem.setToTop(false);
        view.showToast("取消置顶成功");
    }

    public boolean isTop() {
        if (this.chatItem == null)
            return false;
        return this.chatItem.isTop();
    }

    /**
     * The upload runs off the UI thread. An empty url is reported to the user and nothing is
     * submitted.
     */
    public void uploadImage(String imagePath){
        view.showProgress();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // uploadFile is called synchronously on this worker thread; a null or empty result
                // counts as failure.
                String imgUrl = ApiFacade.getGiftApi().uploadFile(imagePath, "family");
                if (TextUtils.isEmpty(imgUrl)) {
                    MLog.i("devlog", "阿里云上传失败");
                    showUploadFailed();
                    return;
                }
                // Title and lyrics are null, so only the media url is submitted, and the progress
                // shown above ends in that request's callback.
                submitFamilyMedia(imgUrl, null, null);
            }
        }).start();
    }

    /**
     * 客户端配置支持家族游客时才有游客模式开关
     */
    public boolean isFamilyTouristSupported() {
        ClientConfigP config = getClientConfig();
        // A missing config counts as unsupported.
        return config != null && config.isIs_support_family_tourist();
    }

    public String getFamilyId(){
        return String.valueOf(family.getId());
    }
}
