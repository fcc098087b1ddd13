package familymembers;

import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.protocol.ClientConfigP;

/**
 * 家族成员页面: 决定是否显示游客分页
 */
public class FamilyMembersPresenter extends AppBasePresenter {

    public FamilyMembersView view;

    public FamilyMembersPresenter(FamilyMembersView view) {
        this.view = view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    /**
     * 客户端配置支持家族游客时才有游客分页
     */
    public boolean isFamilyTouristSupported() {
        ClientConfigP config = getClientConfig();
        return config != null && config.isIs_support_family_tourist();
    }
}
