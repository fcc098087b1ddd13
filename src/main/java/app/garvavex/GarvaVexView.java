/*
 * Callbacks the presenter uses to drive the swipe-card screen by card position.
 */
package app.garvavex;

import app.view.contract.BaseView;

public interface GarvaVexView extends BaseView {
    void onFollowSuccess(int position);
    void openChat(int position);
    void openProfile(int position);
    void pausePlayer();
    //空数据展示
    void showEmptyState(boolean empty);
    void close();
}
