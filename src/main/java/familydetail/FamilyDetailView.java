package familydetail;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.MemberGroup;

/**
 * 家族详情页面
 */
public interface FamilyDetailView extends BaseView {

    void onFamilyChanged(Family family);

    void showFamilyInfo(Family family);

    void onSignInSucceeded(Family family);

    void onFamilyQuit();

    void onMemberGroupChanged(MemberGroup memberGroup);
}
