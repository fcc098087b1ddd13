package updatefamily;

import app.view.contract.BaseView;

/**
 * 编辑家族资料(昵称、简介)或解散家族的页面
 */
public interface UpdateFamilyView extends BaseView {

    /**
     * 服务器接受了修改
     */
    void onSubmit();
}
