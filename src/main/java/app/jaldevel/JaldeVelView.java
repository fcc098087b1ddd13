/*
 * View contract adding a callback for whether the banner list is empty.
 */
package app.jaldevel;

import app.view.contract.BaseView;

public interface JaldeVelView extends BaseView {
    void updateEmptyState(boolean isEmpty);
}
