package voiceroommanage;

import android.text.TextUtils;

import app.analytics.ApiFacade;
import app.analytics.LantaRenApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.LantaRenForbiddenUserP;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音房管理列表: "patriarch_manage"是家族长老, "banned_manage"是房间禁言的人;
 * 长老可被取消长老身份, 禁言可被解除
 */
public class ManagePresenter extends AppBasePresenter {

    public ManageView view;
    public LantaRenApi lantaRenApi;
    public int familyId;
    public int roomId;
    public String selectTag;
    public LantaRenForbiddenUserP pageData;
    public List<User> users = new ArrayList<>();

    public ManagePresenter(ManageView view) {
        this.view = view;
        this.lantaRenApi = ApiFacade.getVoiceApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void setIds(int familyId, int roomId) {
        this.familyId = familyId;
        this.roomId = roomId;
    }

    public void setSelectTag(String selectTag) {
        this.selectTag = selectTag;
    }

    public String getSelectTag() {
        return selectTag;
    }

    public List<User> getUsers() {
        return users;
    }

    public boolean isBannedList() {
        return TextUtils.equals(selectTag, "banned_manage");
    }

    public void loadFirstPage() {
        pageData = null;
        load();
    }

    public void loadNextPage() {
        if (pageData != null && pageData.isLastPaged()) {
            view.requestDataFinish();
            return;
        }
        load();
    }

    private void load() {
        RequestDataCallback<LantaRenForbiddenUserP> callback = new RequestDataCallback<LantaRenForbiddenUserP>(this) {
            @Override
            public void dataCallback(LantaRenForbiddenUserP result) {
                view.requestDataFinish();
                if (checkCallbackData(result, true)) {
                    if (result.isSuccess()) {
                        if (pageData == null) {
                            users.clear();
                        }
                        pageData = result;
                        if (result.getForbidden_list() != null) {
                            users.addAll(result.getForbidden_list());
                        }
                        view.updateEmptyView(users.isEmpty());
                    } else {
                        view.showToast(result.getError_reason());
                    }
                }
            }
        };
        if (isBannedList()) {
            lantaRenApi.fetchLantaRenForbiddenList(roomId, pageData, callback);
        } else {
            lantaRenApi.fetchLantaRenElders(roomId, pageData == null ? 1 : pageData.getCurrent_page() + 1, callback);
        }
    }

    /**
     * 禁言列表解除禁言, 长老列表取消长老
     */
    public void removeUser(final int position) {
        final User user = users.get(position);
        RequestDataCallback<BaseProtocol> callback = new RequestDataCallback<BaseProtocol>(this) {
            @Override
            public void dataCallback(BaseProtocol result) {
                if (checkCallbackData(result, true)) {
                    if (result.isSuccess()) {
                        users.remove(user);
                        view.updateEmptyView(users.isEmpty());
                    } else {
                        view.showToast(result.getError_reason());
                    }
                }
            }
        };
        if (isBannedList()) {
            lantaRenApi.permitLantaRenUser(roomId, user.getId(), callback);
        } else {
            ApiFacade.getFamilyApi().setFamilyElder(familyId, user.getId(), 0, callback);
        }
    }
}
