/*
 * Room ranking screen callbacks: open a user's profile, toggle the empty state, show room details.
 */
package tornelor;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.Room;

public interface TorneLorView extends BaseView {
    void openUserProfile(int position);

    void showEmptyState(boolean isShow);

    void showRoomInfo(Room room);
}
