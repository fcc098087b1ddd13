/*
 * View contract adding the presenter's empty-list state callback.
 */
package app.family.recommend;

import app.view.contract.BaseView;

public interface FamilyRecommendView extends BaseView {
    void showEmptyState(boolean empty);
}
