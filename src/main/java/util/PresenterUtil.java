package util;

import app.image.BasePresenter;

/**
 * Tells a dialog or page that keeps its presenter whether it needs a new one: a presenter that no
 * longer has a view to report to cannot serve the screen any more.
 */
public class PresenterUtil {

    public static boolean shouldRecreate(BasePresenter presenter) {
        return presenter == null || presenter.getIView() == null;
    }
}
