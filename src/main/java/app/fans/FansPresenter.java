package app.fans;

import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.ShareParam;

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
}
