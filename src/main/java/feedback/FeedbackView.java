package feedback;

import app.view.contract.BaseView;

import com.app.model.protocol.BaseProtocol;

/**
 * The feedback page as its presenter and adapters see it.
 */
public interface FeedbackView extends BaseView {

    void onSubmitSuccess(BaseProtocol baseProtocol);

    /**
     * A cell of the image grid was tapped (the one after the last image adds images).
     */
    void onImageClick(int position);

    void onImageRemoved();
}
