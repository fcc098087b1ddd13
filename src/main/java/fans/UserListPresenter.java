/*
 * Loads a user list page by page and collects the rows in users for the adapter. refresh and
 * loadMore both send userListResponse to fetchFriendList, and one shared callback merges each
 * reply. userListResponse is both the paging state sent with the next request and the first-page
 * marker: a null user list in it means the next reply starts over.
 */
package fans;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import android.os.Handler;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户列表页面
 */
public class UserListPresenter extends AppBasePresenter {

	public UserListView view;
	public UserApi userApi;
	public List<User> users;
	public UserListP userListResponse;

	public UserListPresenter(UserListView view) {
		this.view = view;

		users = new ArrayList<>();
		userListResponse = new UserListP();
		userApi = ApiFacade.getWishApi();
	}

	/**
	 * The 200 ms delay is measured on the looper of the calling thread, since the Handler is
	 * created without an explicit looper.
	 */
	public void finishRefreshDelayed() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				view.requestDataFinish();
			}
		}, 200);
	}

	public UserListP getUserListResponse() {
		return userListResponse;
	}

	public void refresh() {
		userListResponse.setUsers(null);//回调中据此按第一页处理
		view.showProgress();
		userApi.fetchFriendList(userListResponse, dataCallback);
	}

	public void loadMore() {
		if (userListResponse.isLastPaged()) {
			// When the last page has already arrived, no request is sent and only the refresh
			// indicator is closed.
			finishRefreshDelayed();
		} else {
			userApi.fetchFriendList(userListResponse, dataCallback);
		}
	}

	public RequestDataCallback<UserListP> dataCallback = new RequestDataCallback<UserListP>(false, true) {

		@Override
		public void dataCallback(UserListP response) {
			// The indicator is closed before any checks, so it also stops on failed or rejected
			// replies.
			view.requestDataFinish();

			if (UserListPresenter.this.checkCallbackData(response, true)) {

				if (response.getError() == 0) {

					if (userListResponse.getUsers() == null) {//说明是第一页
						users.clear();
					}

					// Keeping the newest reply lets the next loadMore request the page after it
					// and check isLastPaged.
					userListResponse = response;

					if (response.getUsers() != null) {
						users.addAll(response.getUsers());
					}

					view.showEmptyState(users.isEmpty());

				} else {
					view.showToast(response.getError_reason());
				}
			}
		}
	};

	public List<User> getUsers() {
		return users;
	}

	/**
	 * Out-of-range positions return null instead of throwing, which the adapter relies on.
	 */
	public User getUser(int position) {
		if (users == null || position < 0 || position >= users.size()) {
			return null;
		}
		return users.get(position);
	}

	@Override
	public BaseView getIView() {
		return view;
	}
}
