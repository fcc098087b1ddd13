package familydetail;

import android.text.TextUtils;

import app.analytics.ApiFacade;
import app.analytics.FamilyApi;
import app.api.BaseUrlRouterActivity;
import app.chat.push.MessageListener;
import app.chat.push.WsMessageHandler;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;
import callback.DownloadCallback;

import com.alibaba.fastjson.JSONObject;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.MemberGroup;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

/**
 * 家族详情: 家族资料、成员预览、签到、申请加入、更换封面; 订阅家族消息(踢出、解散、改名)
 */
public class FamilyDetailPresenter extends AppBasePresenter implements MessageListener {

    public FamilyDetailView view;
    public FamilyApi familyApi;
    public String familyId;
    public Family family;
    public List<User> members = new ArrayList<>();

    public FamilyDetailPresenter(FamilyDetailView view) {
        this.view = view;
        this.familyApi = ApiFacade.getFamilyApi();
        WsMessageHandler.getInstance().subscribe(FamilyDetailPresenter.class, "family", false, this);
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void init(String familyId) {
        this.familyId = familyId;
    }

    public String getFamilyId() {
        return familyId;
    }

    public Family getFamily() {
        return family;
    }

    public List<User> getMembers() {
        return members;
    }

    public BaseUrlRouterActivity getNavigator() {
        return getRouter();
    }

    /**
     * 游客模式是否开启
     */
    public boolean isTouristEnabled() {
        return family != null && family.isOpenTourist();
    }

    public void requestData(boolean showProgress) {
        if (showProgress) {
            view.showProgress();
        }
        familyApi.fetchFamilyDetail(familyId, new RequestDataCallback<Family>(this) {
            @Override
            public void dataCallback(Family result) {
                view.requestDataFinish();
                if (checkCallbackData(result, true)) {
                    if (result.isSuccess()) {
                        family = result;
                        members.clear();
                        if (result.getMembers() != null) {
                            members.addAll(result.getMembers());
                        }
                        view.showFamilyInfo(result);
                    } else {
                        view.showToast(result.getError_reason());
                    }
                }
            }
        });
    }

    public void signIn() {
        familyApi.signInFamily(familyId, new RequestDataCallback<Family>(this) {
            @Override
            public void dataCallback(Family result) {
                if (checkCallbackData(result, true)) {
                    if (result.isSuccess()) {
                        family.setSign_in(true);
                        view.onSignInSucceeded(result);
                    }
                    view.showToast(result.getError_reason());
                }
            }
        });
    }

    public void applyToFamily() {
        familyApi.joinFamily(familyId, new RequestDataCallback<BaseProtocol>(this) {
            @Override
            public void dataCallback(BaseProtocol result) {
                if (checkCallbackData(result, true)) {
                    if (result.isSuccess()) {
                        view.onFamilyChanged(family);
                    }
                    view.showToast(result.getError_reason());
                }
            }
        });
    }

    /**
     * 游客进入家族聊天
     */
    public void onTouristClick() {
        if (family != null) {
            getRouter().openGalnoRio(family);
        }
    }

    public void uploadCover(String path) {
        view.showProgress();
        ApiFacade.getGiftApi().uploadFile(path, "family", new DownloadCallback() {
            @Override
            public void onResult(String url, JSONObject result) {
                if (TextUtils.isEmpty(url)) {
                    view.requestDataFinish();
                    view.showToast("封面上传失败");
                    return;
                }
                familyApi.updateFamilyProfile(familyId, url, null, null, "", new RequestDataCallback<Family>(FamilyDetailPresenter.this) {
                    @Override
                    public void dataCallback(Family result) {
                        view.requestDataFinish();
                        if (checkCallbackData(result, true)) {
                            if (result.isSuccess()) {
                                view.onFamilyChanged(result);
                            } else {
                                view.showToast(result.getError_reason());
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onMessage(String type, List messages) {
        if (messages == null || messages.isEmpty() || !(messages.get(0) instanceof MemberGroup)) {
            return;
        }
        MemberGroup group = (MemberGroup) messages.get(0);
        if (TextUtils.equals(String.valueOf(group.getFamily_id()), familyId)) {
            if (group.isKick()) {
                view.onFamilyQuit();
            }
            view.onMemberGroupChanged(group);
        }
    }

    @Override
    public void onStatusChanged(int status) {
    }

    @Override
    public void onDestroy() {
        WsMessageHandler.getInstance().unsubscribe(FamilyDetailPresenter.class);
        super.onDestroy();
    }
}
