/*
 * Screen contract for the nearby list: refresh state with an offset, tab menu display and loading
 * visibility.
 */
package app.nearby.list;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.TabMenu;

import java.util.List;

public interface NearbyView extends BaseView {

    void setRefreshing(boolean refreshing,int offset);

    void showTabs(List<TabMenu> list);

    void setLoadingVisible(boolean show);
}
