package app.fans2;

import fanslist.FansListPresenter;

import com.app.model.protocol.UserListP;

/**
 * The users who follow the signed-in user (/api/friends/fans_list), with the follow toggles of the
 * relation lists.
 */
public class FansPresenter extends FansListPresenter {

    public FansPresenter(FansView view) {
        super(view);
    }

    @Override
    public void refresh() {
        lastResponse.setUsers(null);
        view.showProgress();
        api.fetchFansList(lastResponse, userCallback);
    }

    @Override
    public void loadMore() {
        if (lastResponse.isLastPaged()) {
            finishRequestDelayed();
        } else {
            api.fetchFansList(lastResponse, userCallback);
        }
    }

    public UserListP getUserPage() {
        return getLastResponse();
    }
}
