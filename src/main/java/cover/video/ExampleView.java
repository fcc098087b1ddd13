/*
 * Lists the callbacks CoverVideoPresenter drives: example selection, a feature tip, the loaded
 * user option and a successful cover save.
 */
package cover.video;

import app.view.contract.BaseView;

import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.TipPopup;

 public interface ExampleView extends BaseView {

    /**
     * 当选择了视频
     */
    void onExampleSelected(int position);

    /**
     * 显示功能描述
     */
    void showTip(TipPopup tip);
    void showUserOption(UserOptionP userOptionP);

    /**
     * Called only after the save succeeds and the cached user's cover fields are updated.
     */
    void onCoverSaved();
}
