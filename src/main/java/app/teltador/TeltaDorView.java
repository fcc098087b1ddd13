/*
 * Screen callbacks for opening a user by position and showing emptiness.
 */
package app.teltador;

import app.view.contract.BaseView;

public interface TeltaDorView extends BaseView {
    void openAvatar(int position);

    void openUserDetail(int position);

    void setEmptyState(boolean isEmpty);
}
