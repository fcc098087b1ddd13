package fullscreenplay;

import app.image.AppBasePresenter;
import app.view.contract.BaseView;

/**
 * Presenter of the full-screen player; the screen plays one video and asks the server nothing.
 */
public class FullScreenPlayPresenter extends AppBasePresenter {
    public VideoPausable view;

    public FullScreenPlayPresenter(VideoPausable view) {
        this.view = view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }
}
