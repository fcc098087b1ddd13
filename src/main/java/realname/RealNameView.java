package realname;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.UploadIdCard;

/**
 * Callbacks of the real-name (ID card) verification pages.
 */
public interface RealNameView extends BaseView {

    /**
     * The state of the user's ID card verification, after loading it or after sending the form.
     */
    void showAuthResult(UploadIdCard uploadIdCard);
}
