/*
 * View contract reporting refreshed list items and toggling a progress indicator.
 */
package app.recommend;

import app.view.contract.BaseView;

public interface RecommendListView extends BaseView {

    void onItemRefreshed(int position);

    void showProgress2(boolean active);
}
