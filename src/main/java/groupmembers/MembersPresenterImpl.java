package groupmembers;

import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.protocol.bean.User;

/**
 * Presenter of the members page itself; the lists belong to the tabs' own presenters.
 */
public class MembersPresenterImpl extends AppBasePresenter {
    public MembersParentView view;

    public MembersPresenterImpl(MembersParentView view) {
        this.view = view;
    }

    public User getUser() {
        return getUser2();
    }

    @Override
    public BaseView getIView() {
        return view;
    }
}
