/*
 * Screen contract for the live list: the presenter pushes banners, the accumulated rooms and tab
 * menus through it.
 */
package app.livelist;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.TabMenu;

import java.util.List;

public interface LiveListView extends BaseView {
    void showBanners(List<Banner> roomsP);

    void showRooms(List<Room> roomsP);

    void showTabs(List<TabMenu> list);
}
