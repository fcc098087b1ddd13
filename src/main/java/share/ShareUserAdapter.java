package share;

import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.RuntimeData;
import com.app.model.net.HTTPCaller;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;

/**
 * Presenter of the share-select screen: asks the server for the tabs to pick receivers from.
 */
public class ShareUserAdapter extends AppBasePresenter {
    public ShareSelectView view;

    public ShareUserAdapter(ShareSelectView view) {
        this.view = view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void loadUserList() {
        HTTPCaller.Instance().get(UserListP.class, RuntimeData.getInstance().getURL("/api/share/tabs"), new RequestDataCallback<UserListP>() {
            @Override
            public void dataCallback(UserListP p) {
                if (checkCallbackData(p, true) && p.isSuccess()) {
                    view.onUserListLoaded(p);
                } else {
                    view.onUserListLoaded(null);
                }
            }
        });
    }
}
