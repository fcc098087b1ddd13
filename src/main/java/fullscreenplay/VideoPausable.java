package fullscreenplay;

import app.view.contract.BaseView;

/**
 * The full-screen player screen: a view whose video can be paused.
 */
public interface VideoPausable extends BaseView {

    void pauseVideo();
}
