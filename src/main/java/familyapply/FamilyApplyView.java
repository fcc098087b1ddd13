package familyapply;

import app.view.contract.BaseView;

/**
 * 家族申请页面(加入申请、退出通知两个分页)
 */
public interface FamilyApplyView extends BaseView {
}
