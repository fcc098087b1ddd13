/*
 * Requests pages of users from the wish API into a list that NortaNexAdapter reads directly, and
 * tells the view when it changes. refresh nulls the held page's users so the next reply replaces
 * the list, while loadMore appends unless the last page was reached. Each reply first ends the
 * view's loading state, then either merges users and reports emptiness or shows the error reason.
 */
package app.nortanex;

import app.view.contract.BaseView;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

public class NortaNexPresenter extends AppBasePresenter {

		public List<User> users;
		public UserApi userModel;
		public UserListP userList;
		public NortaNexView view;

		public NortaNexPresenter(NortaNexView view) {
				this.view = view;
				userList = new UserListP();
				users = new ArrayList<User>();
				userModel = ApiFacade.getWishApi();
		}

		public void refresh() {
				// The request receives this page object, so the null set here is what dataCallback
				// sees when the reply arrives.
				userList.setUsers(null);
				userModel.pageUserList(1, userList, dataCallback);
		}

		public void loadMore() {
				// At the last page no request is sent, but requestDataFinish is still called so
				// the view's loading state ends.
				if (userList.isLastPaged()) {
						view.requestDataFinish();
						return;
				}
				userModel.pageUserList(1, userList, dataCallback);
		}


		public List<User> getItems() {
				return users;
		}

		@Override
		public BaseView getIView() {
				return view;
		}

		public UserListP getUserListData() {
				return userList;
		}


		public User getUser(int position) {
				// Null lists and negative or too-large positions return null; position 5 in a list
				// of 5 users returns null.
				if (users == null || position >= users.size() || position < 0) return null;
				return users.get(position);
		}

		public RequestDataCallback<UserListP> dataCallback = new RequestDataCallback<UserListP>() {

				@Override
				public void dataCallback(UserListP userListP) {
						view.requestDataFinish();
						if (checkCallbackData(userListP, true)) {
								if (userListP.getError() == 0) {
										// a reset page list means this response starts a fresh list
										if (userList.getUsers() == null) {
												users.clear();
										}
										// The latest reply becomes the paging state that later
										// loadMore calls send.
										userList = userListP;
										if (userListP.getUsers() != null) {
												users.addAll(userListP.getUsers());
										}
										view.onDataChanged(users.isEmpty(), -1);
								} else {
										view.showToast(userListP.getError_reason());
								}
						}
				}

		};


}
