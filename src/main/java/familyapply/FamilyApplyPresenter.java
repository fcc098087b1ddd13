package familyapply;

import app.image.AppBasePresenter;
import app.view.contract.BaseView;

/**
 * 家族申请页面的容器, 列表由各分页自己加载
 */
public class FamilyApplyPresenter extends AppBasePresenter {

    public FamilyApplyView view;

    public FamilyApplyPresenter(FamilyApplyView view) {
        this.view = view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }
}
