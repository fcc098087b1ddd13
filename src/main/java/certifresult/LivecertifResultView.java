package certifresult;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.RealPersonAuth;

/**
 * The real-person certification result page.
 */
public interface LivecertifResultView extends BaseView {

    void showResult(RealPersonAuth auth);

    /**
     * An upload or the submission is running (true) or done (false).
     */
    void showProgress(boolean isShow);

    void showUploadFailed();
}
