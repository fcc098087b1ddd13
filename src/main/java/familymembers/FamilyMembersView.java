package familymembers;

import app.view.contract.BaseView;

/**
 * 家族成员页面(成员、游客两个分页)
 */
public interface FamilyMembersView extends BaseView {
}
