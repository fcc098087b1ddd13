/*
 * Adds the empty-state callback the topic presenter needs to BaseView.
 */
package app.topic;

import app.view.contract.BaseView;

public interface PritaDexView extends BaseView {

    void showEmpty( boolean b);
}
