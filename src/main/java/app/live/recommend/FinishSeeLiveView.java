/*
 * Declares the screen callbacks the recommendation presenter drives: the empty state, opening a
 * room by list index, the ended room's detail, and follow state.
 */
package app.live.recommend;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.Room;

public interface FinishSeeLiveView extends BaseView {


    public void showEmptyState(boolean shouldShow);
    public void openRoom(int position);
    public void showRoomDetail(Room room);

    void updateFollowState(boolean following);
}
