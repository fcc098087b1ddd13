/*
 * Shows nearby users in a two-column grid fed by a UserListPresenter, with refresh and load-more
 * passed straight to the presenter. On first load it applies a list page stored under an option
 * key if the menu is selected. Otherwise it checks location permission, fetching the location or
 * showing a dialog, and always asks the presenter to refresh. Tapping a user with a dialog link
 * first stores a copy of the loaded page in RuntimeData under the class's simple name, and
 * onResume takes such a list back. Results come back through showEmptyState, which ends the
 * request state and redraws the adapter.
 */
package k.i.w.i.m.nearby;

import permission.PermissionHelper;
import permission.PermissionCallback;
import permission.DeniedPermission;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.app.dialog.DialogUtils;
import com.app.dialog.GeneralDialog;
import com.app.fragment.SimpleCoreFragment;
import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Location;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.app.views.WGridLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.analytics.ServiceFactory;
import k.i.w.i.m.p2pvideo.R;
import app.image.BasePresenter;
import app.nearby.list.NearbyUserAdapter;
import app.nearby.list.UserListPresenter;
import app.nearby.list.UserListView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class P2pNearbyFragmentKiwi extends BaseFragment implements UserListView {
    public TabMenu menu;
    public RecyclerView recyclerView;
    public NearbyUserAdapter adapter;
    public UserListPresenter presenter;
    /**
     * Both permissions are checked together in checkPermissionAndRefresh, so lacking either one
     * counts as lacking location permission.
     */
    public String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    /**
     * Only the tv_start_location view is handled; any other view id is ignored.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_start_location) {
                startLocationRequest();
            }
        }
    };

    /**
     * The menu stored here by setParams is read back in onCreateContent with
     * getParams(TabMenu.class).
     */
    public static P2pNearbyFragmentKiwi newInstance(TabMenu menu) {
        P2pNearbyFragmentKiwi fragment = new P2pNearbyFragmentKiwi();
        SimpleCoreFragment.setParams(fragment, menu);
        return fragment;
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        findViewById(R.id.tv_start_location).setOnClickListener(this.clickListener);
    }

    @Override
    public BasePresenter getPresenter() {
        // Created lazily and then reused. onCreateContent hands the field itself to the adapter,
        // so the adapter gets a presenter only if this has already run by then.
        if (null == this.presenter) {
            this.presenter = new UserListPresenter(this);
        }
        return this.presenter;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The menu is read before the layout is set, so onFirstLoad and refreshItem can rely on it
        // being null or set.
        this.menu = getParams(TabMenu.class);
        setContentView(R.layout.fragment_p2p_nearby_kiwi);
        super.onCreateContent(savedInstanceState);
        setShowAd(false);
        // smartRefreshLayout is a field of the base class; it is assigned from this layout's
        // refreshLayout view.
        smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        this.recyclerView = rootView.findViewById(R.id.recyclerview);
        // A null item animator turns off RecyclerView change animations, so notifyDataSetChanged
        // redraws items without them.
        this.recyclerView.setItemAnimator(null);
        this.recyclerView.setLayoutManager(new WGridLayoutManager(getContext(), 2));
        this.adapter = new NearbyUserAdapter(this.presenter);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != this.menu) {
            // Clears the menu's hold on a fragment so the TabMenu no longer points at this
            // destroyed instance.
            this.menu.setFragment(null);
        }
    }

    @Override
    public void onFirstLoad() {
        this.className = "P2pNearbyFragment";
        super.onFirstLoad();
        UserListP userListP = null;
        if (null != this.menu) {
            // The same menu URL becomes the apiUrl of a list stored by refreshItem.
            this.presenter.setKeyword(this.menu.getUrl());
            if (this.menu.isIs_select()) {
                // The cast assumes the object stored under this option key is a UserListP.
                userListP = (UserListP) ServiceFactory.userApi().getObjectOption("yuanfen", true);
            }
        }
        // A stored page is applied as is, with no permission check, location fetch or network
        // refresh.
        if (null != userListP) {
            MLog.e("near", "userListP ");
            this.presenter.applyUserListPage(userListP);
        } else {
            checkPermissionAndRefresh();
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Acts only when the presenter reports expired data and the fragment has just become
        // visible. With 20 loaded users it scrolls to the top and then refreshes; with 0 users it
        // only refreshes.
        if (null != this.presenter && this.presenter.isExpired()) {
            if (isVisible) {
                if (!(this.recyclerView == null || this.adapter == null || this.presenter.getUsers().size() <= 0)) {
                    this.recyclerView.scrollToPosition(0);
                }
                this.presenter.refresh();
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.presenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.presenter.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so a list stored by refreshItem is taken back once the user
        // returns.
        restoreCachedList();
    }

    // Takes back a user list left in the cache under this class name
    public final void restoreCachedList() {
        // The list is removed right after it is applied, so a stored list is applied at most once.
        if (this.presenter.getRuntimeData().isUrlHandled(getClass().getSimpleName())) {
            UserListP userListP = this.presenter.getRuntimeData().getUserList(getClass().getSimpleName());
            if (null != userListP) {
                this.presenter.applyUserListPage(userListP);
                this.presenter.getRuntimeData().removeUserList(getClass().getSimpleName());
            }
        }
    }


    @Override
    public void refreshItem(int position) {
        // A null user or an empty click URL makes the tap do nothing.
        User chatUser = this.presenter.getUserAt(position);
        if (null == chatUser) {
            return;
        }
        if (TextUtils.isEmpty(chatUser.getClick_url())) {
            return;
        }
        // Dialog links get the loaded list so the next screen can page through it
        if (chatUser.getClick_url().startsWith("app://users/dialog")) {
            UserListP userListP = new UserListP();
            userListP.setTotal_page(this.presenter.getUserListPage().getTotal_page());
            userListP.setCurrent_page(this.presenter.getUserListPage().getCurrent_page());
            // A new list is filled so the stored page keeps its own list even if the presenter's
            // list changes later.
            List<User> userList = new ArrayList<>();
            userList.addAll(this.presenter.getUsers());
            userListP.setUsers(userList);
            if (null != this.menu) {
                userListP.setApiUrl(this.menu.getUrl());
            } else {
                // Used only when no menu was passed in.
                userListP.setApiUrl("/api/user_search/video_category/3");
            }
            userListP.setSelectIndex(position);
            this.presenter.getRuntimeData().putUserList(getClass().getSimpleName(), userListP);
            // The simple class name is also written to storage under user_list_key, next to the
            // list stored under that name.
            this.presenter.getAppController().putStorage("user_list_key", getClass().getSimpleName());
        }
        // Any non-empty click URL is opened, whether or not it is a dialog link.
        this.presenter.getRuntimeData().openUrl(chatUser.getClick_url());
    }

    /**
     * Hides the no-permission panel and asks the user API for the location. A non-null result
     * updates the RuntimeData singleton; a null result is ignored.
     */
    public void fetchLocation() {
        RequestDataCallback<Location> callback = new RequestDataCallback<Location>() {
            @Override
            public void dataCallback(Location result) {
                if (null != result) {
                    RuntimeData.getInstance().updateLocation(result);
                }
            }
        };
        setVisibility(R.id.ll_location_no_permission, View.GONE);
        ServiceFactory.userApi().fetchUserLocation(callback);
    }

    /**
     * Only a grant has an effect. It hides the no-permission panel and runs
     * checkPermissionAndRefresh again, which then fetches the location and refreshes once more.
     * Both kinds of denial do nothing.
     */
    public final void startLocationRequest() {
        PermissionHelper.getHelper().requestLocation(new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestCode) {
                P2pNearbyFragmentKiwi.this.setVisibility(R.id.ll_location_no_permission, View.GONE);
                P2pNearbyFragmentKiwi.this.checkPermissionAndRefresh();
            }

            @Override
            public void onForceDenied(int requestCode) {
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<DeniedPermission> deniedPermissions) {
            }
        }, false);
    }


    public void checkPermissionAndRefresh() {
        if (!PermissionHelper.getHelper().hasPermissions(this.locationPermissions)) {
            showLocationDialog("请在手机设置中开启定位服务来使用附近功能");
        } else {
            fetchLocation();
        }

        // Runs in both branches, so the list loads even without permission, alongside the dialog.
        this.presenter.refresh();
    }


    @Override
    public void showEmptyState(boolean isEmpty) {
        // Passes the page's last-page flag to the base class's requestDataFinish.
        requestDataFinish(this.presenter.getUserListPage().isLastPaged());
        // The no-permission panel is hidden on every result, empty or not.
        setVisibility(R.id.ll_location_no_permission, View.GONE);
        setVisibility(R.id.tv_empty, isEmpty);
        refreshAdapter();
    }

    public final void refreshAdapter() {
        if (null != this.adapter && null != this.recyclerView) {
            this.adapter.notifyDataSetChanged();
        }
    }

    public void showLocationDialog(String msg) {
        GeneralDialog.ButtonListener buttonListener = new GeneralDialog.ButtonListener() {
            @Override
            public void onConfirm(String data, String extra) {
                // Starts the request only when the data string equals open_location, the value
                // passed to the dialog's constructor.
                if ("open_location".equals(data)) {
                    P2pNearbyFragmentKiwi.this.startLocationRequest();
                }
            }

            @Override
            public void onNegative(String data) {
            }

            @Override
            public void onDismiss(String data) {
                DialogUtils.showSuccess(this, data);
            }
        };
        GeneralDialog generalDialog = new GeneralDialog(this.activity, "定位未开启", msg, "开启定位", "确定", "open_location", buttonListener);
        // Both buttons are given the same color value.
        generalDialog.setConfirmColor(-6994946);
        generalDialog.setCancelColor(-6994946);
        generalDialog.show();
    }


}
