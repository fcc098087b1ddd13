/*
 * View contract through which the presenter reports whether the decoration list is empty.
 */
package app.family.frame;

import app.view.contract.BaseView;

public interface SelectFrameView extends BaseView {
    void updateEmptyState(boolean isEmpty, int selected);
}
