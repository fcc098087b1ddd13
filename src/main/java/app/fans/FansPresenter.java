package app.fans;

import app.analytics.ApiFacade;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.ShareParam;
import com.app.model.protocol.bean.User;

import fans.UserListPresenter;

/**
 * The friends a share can be sent to, with the share itself.
 */
public class FansPresenter extends UserListPresenter {

    public ShareParam shareParam;

    public FansPresenter(FansView view) {
        super(view);
    }

    public void setShareParam(ShareParam shareParam) {
        this.shareParam = shareParam;
    }

    public UserListP getListProtocol() {
        return getUserListResponse();
    }

    /**
     * Sends the share to the friend picked: the live room of room_user_id, or (type "family") the
     * user's family; the page shows the server's word and ends once it is sent.
     */
    public void share(User friend) {
        RequestDataCallback<BaseProtocol> callback = new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol reply) {
                if (checkCallbackData(reply, true)) {
                    view.showToast(reply.getError_reason());
                    if (reply.isSuccess()) {
                        ((FansView) view).onInviteSuccess();
                    }
                }
            }
        };
        String userIds = String.valueOf(friend.getId());
        if ("live".equals(shareParam.getType())) {
            ApiFacade.getGiftApi().shareLiveRoom(userIds, String.valueOf(shareParam.getRoom_user_id()), "", callback);
        } else {
            ApiFacade.getGiftApi().shareFamily(userIds, callback);
        }
    }
}
