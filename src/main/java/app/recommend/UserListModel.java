/*
 * Keeps a paged list of users from the video category endpoint, or from search when `filter` is
 * set, and reports the state to `RecommendListView`. `userListResponse` serves as the paging
 * cursor passed into each request. `refresh` nulls its user list so `listCallback` clears `users`
 * before appending the first page. `loadMore` requests the next page, or only closes the spinner
 * once the last page is reached. `UserListAdapter` reads `users` and routes non-call clicks back
 * here.
 */
package app.recommend;

import app.view.contract.BaseView;

import app.analytics.UserListApi;
import app.analytics.ApiFacade;

import app.image.AppBasePresenter;

import android.os.Handler;
import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

public class UserListModel extends AppBasePresenter {


	public RecommendListView view;
	public List<User> users;
	public UserListApi api;
	public UserListP userListResponse;

	public String filter;

	public UserListModel(RecommendListView view) {
		this.view = view;
		users = new ArrayList<>();
		userListResponse = new UserListP();
		api = ApiFacade.getLiveFightApi();
		ApiFacade.getWishApi();
	}

	/**
	 * 刷新数据
	 */
	public void refresh() {
		userListResponse.setUsers(null);
		// Only a refresh shows the full progress view; `loadMore` relies on the view's own
		// load-more indicator.
		view.showProgress();
		if (TextUtils.isEmpty(filter)) {
			api.getVideoCategoryPage(userListResponse, listCallback);
		} else {//搜索
			api.searchUserList(filter, userListResponse, listCallback);
		}
	}

	/**
	 * 加载更多
	 */
	public void loadMore() {
		if (userListResponse.isLastPaged()) {
			finishLoadingDelayed();
			return;
		} else {
			if (TextUtils.isEmpty(filter)) {
				api.getVideoCategoryPage(userListResponse, listCallback);
			} else {
				api.searchUserList(filter, userListResponse, listCallback);
			}
		}
	}

	/**
	 * 延迟关闭上拉加载更多进度显示
	 */
	public void finishLoadingDelayed() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				view.requestDataFinish();
			}
		}, 200);
	}

	/**
	 * Unlike `listCallback`, this always clears the list first, so the given reply replaces
	 * everything shown.
	 */
	public void onUserListLoaded(UserListP responseP) {
		if (null == responseP) {
			return;
		}
		setExpiredAt(responseP.getExpired_at());
		users.clear();
		userListResponse = responseP;
		if (null != responseP.getUsers()) {
			users.addAll(responseP.getUsers());
		}
		view.showProgress2(users.isEmpty());
	}

	public void onUserClick(int position) {
		// Row clicks only forward the position to the view; no user data is passed.
		view.onItemRefreshed(position);
	}

	/**
	 * 获取用户信息
	 */
	public User getUser3(int index) {
		if (users != null && index >= 0 && index < users.size()) {
			return users.get(index);
		}
		return null;
	}

	@Override
	public BaseView getIView() {
		return view;
	}

	/**
	 * 请求回调
	 */
	public RequestDataCallback<UserListP> listCallback = new RequestDataCallback<UserListP>(false, true, this) {
		@Override
		public void dataCallback(UserListP result) {
			view.requestDataFinish();
			if (checkCallbackData(result, true)) {
				if (result.getError() == 0) {
					//先置为空
					if (userListResponse.getUsers() == null) {
						users.clear();
					}
					//已有数据且返回的页码与当前页码相同时，不添加数据
					if (userListResponse.getUsers() != null && userListResponse.getCurrent_page() == result.getCurrent_page()) {
						return;
					}
					userListResponse = result;
					if (null != result.getUsers()) {
						users.addAll(result.getUsers());
					}
					view.showProgress2(users.isEmpty());
				} else {
					view.showToast(result.getError_reason());
				}

			}
		}
	};

	public void setFilter(String filter) {
		this.filter = filter;
	}

	public List<User> getUsers3() {
		return users;
	}

	public UserListP getUserListResponse() {
		return userListResponse;
	}
}
