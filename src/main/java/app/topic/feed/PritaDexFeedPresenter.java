/*
 * Loads a topic's feed page by page and handles the actions taken on each row. Each response goes
 * through feedCallback, which replaces feedsList with that page's metadata and appends its items
 * to dynamics. loadMore stops at the last page, and reloadFeeds clears the stored feeds so the
 * next response counts as a first page. Row actions look up an item by its position, send a
 * request through dataManager and, on success, change the cached item or user in place before
 * telling the view. Follow and blacklist results update every row by that user.
 */
package app.topic.feed;

import app.analytics.ApiFacade;
import app.analytics.UserApi;

import app.image.AppBasePresenter;

import app.view.contract.BaseView;

import com.app.model.form.UserForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.PritaDexDetailP;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.FeedsListP;
import com.app.model.protocol.bean.Like;
import com.app.model.protocol.bean.Ring;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PritaDexFeedPresenter extends AppBasePresenter {
	/**
	 * Page metadata from the latest accepted response; when its feeds are null, the next response
	 * is treated as the first page.
	 */
	public FeedsListP feedsList;
	/**
	 * Items of all loaded pages in load order, and the list that row positions index into.
	 */
	public List<Dynamic> dynamics;
	public UserApi dataManager;
	public PritaDexView view;

	public PritaDexFeedPresenter(PritaDexView pritaDexView) {
		view = pritaDexView;
		feedsList = new FeedsListP();
		dynamics = new ArrayList<Dynamic>();
		dataManager = ApiFacade.getWishApi();
	}

	@Override
	public BaseView getIView() {
		return view;
	}

	public List<Dynamic> getDynamicList() {
		return dynamics;
	}

	public void refresh() {
		view.onRefresh();
	}

	public void loadMore(int page) {
		// Once the server reports the last page, no request is sent and the view is just told that
		// loading has finished.
		if (feedsList.isLastPaged()) {
			view.requestDataFinish();
			return;
		}

		dataManager.loadFeedsDetail(page, feedsList, feedCallback);
	}

	public void reloadFeeds(int page) {
		// With the feeds nulled, feedCallback clears dynamics and shows the header again, and its
		// duplicate-page check is skipped, so the reloaded page is accepted.
		feedsList.setFeeds(null);
		dataManager.loadFeedsDetail(page, feedsList, feedCallback);
	}

	public Dynamic getDynamic(int position) {
		// An out-of-range position gives null instead of throwing; for example, position 3 with 3
		// items gives null.
		if (position < dynamics.size() && position >= 0) {
			return dynamics.get(position);
		} else {
			return null;
		}
	}

	public void openMoreMenu(int position) {
		Dynamic dynamic = getDynamic(position);
		if (dynamic == null) {
			return;
		}
		view.showMoreMenu(dynamic);
	}

	public void likeAt(int position) {
		Dynamic dynamic = getDynamic(position);
		if (dynamic == null) {
			return;
		}
		likeDynamic(position, dynamic.getId());
	}

	public void likeDynamic(final int position, String dynamicId) {
		saveDynamic(getDynamic(position));
		// The position is captured so the callback updates the same row once the reply arrives.
		dataManager.likeDynamic(dynamicId, "from_dynamic", new RequestDataCallback<Like>() {

			@Override
			public void dataCallback(Like object) {
				if (!checkCallbackData(object, false)) {
					return;
				}
				// Only error code 0 counts as success; any other code shows the server's reason
				// and leaves the item unchanged.
				if (object.getError_code() == 0) {
					applyLike(true, object, position);
				} else {
					view.showToast(object.getError_reason());
				}

			}
		});
	}

	public void applyLike(boolean isLiked, Like object, int position) {
		Dynamic dynamic = getDynamic(position);
		if (dynamic == null) {
			return;
		}
		// The like count comes from the server's reply rather than being incremented locally.
		dynamic.setLike_num(object.getLike_num());
		dynamic.setIs_like(isLiked);
		view.onLikeResult(true, position);
	}
	public void ringFeed(final int position) {
		final Dynamic dynamic = getDynamic(position);
		if (dynamic == null) {
			return;
		}
		final User user = dynamic.getUser();
		// The ring request needs the author's id, so an item without a user sends nothing.
		if (user == null) return;
		saveDynamic(dynamic);
		dataManager.fetchRingByType("feed", user.getId(),
				dynamic.getId(), new RequestDataCallback<Ring>() {

					@Override
					public void dataCallback(Ring object) {
						if (!checkCallbackData(object, true)) {
							return;
						}
						if (object.isSuccess()) {
							user.setIs_ringed(true);
							dynamic.setIs_ringed(true);
							view.onRingResult(true, position);
						} else {
							view.showToast(object.getError_reason());
						}
					}

				});
	}

	public void toggleFollow(User user) {
		if (user == null)
			return;
		// The current follow flag picks the request: a followed user is unfollowed, and any other
		// user is followed.
		if (user.isFollowing()) {
			unfollow(user);
		} else {
			follow(user);
		}
	}

	public void unfollow(final User user) {
		dataManager.unfollow(user.getId(), new RequestDataCallback<BaseProtocol>() {

			@Override
			public void dataCallback(BaseProtocol object) {
				if (!checkCallbackData(object, true)) {
					return;
				}
				if (object.isSuccess()) {
					updateFollowState(user, false);
				}
				// The server's reason is shown whether or not the request succeeded.
				view.showToast(object.getError_reason());
			}
		});
	}

	public void follow(final User user) {
		dataManager.follow(user.getId(), new RequestDataCallback<BaseProtocol>() {

			@Override
			public void dataCallback(BaseProtocol object) {
				if (!checkCallbackData(object, true)) {
					return;
				}
				if (object.isSuccess()) {
					updateFollowState(user, true);
				}
				view.showToast(object.getError_reason());
			}

		});
	}

	public void updateFollowState(User user, boolean isFollowed) {
		// Every row by the same user is updated, not just the one tapped. Users are matched by id,
		// and a row with no user is skipped.
		for (Dynamic dynamic : getDynamicList()) {
			if (dynamic.getUser() != null && dynamic.getUser().getId() == user.getId()) {
				dynamic.getUser().setFollowing(isFollowed);
			}
		}
	}

	public void toggleBlacklist(User user) {
		if (user == null)
			return;
		if (user.isBlacking()) {
			unblacklist(user);
		} else {
			blacklist(user);
		}
	}

	public void blacklist(final User user) {
		dataManager.blackUser(user.getId(), new RequestDataCallback<GeneralResultP>() {
			@Override
			public void dataCallback(GeneralResultP object) {
				if (!checkCallbackData(object, true)) {
					return;
				}
				if (object.getError() == 0) {
					// Besides the matching rows, the user object that was passed in is itself
					// marked as blacked.
					user.setBlacking(true);
					updateBlacklistState(user, true);
				}
				view.showToast(object.getError_reason());
			}
		});
	}

	public void unblacklist(final User user) {

		dataManager.unblackUser(user.getId(), new RequestDataCallback<GeneralResultP>() {

			@Override
			public void dataCallback(GeneralResultP object) {
				if (!checkCallbackData(object, true)) {
					return;
				}
				if (object.getError() == 0) {
					updateBlacklistState(user, false);
				}
				view.showToast(object.getError_reason());
			}
		});

	}

	public void updateBlacklistState(User user, boolean isBlacked) {
		// Like updateFollowState, this sets the flag on every row whose user has the same id and
		// skips rows without a user.
		for (Dynamic dynamic : getDynamicList()) {
			if (dynamic.getUser() != null && dynamic.getUser().getId() == user.getId()) {
				dynamic.getUser().setBlacking(isBlacked);
			}
		}
	}

	public void deleteDynamic(final String id, final int position) {
		dataManager.deleteDynamic(id, new RequestDataCallback<BaseProtocol>() {
			@Override
			public void dataCallback(BaseProtocol object) {
				if (!checkCallbackData(object, true)) {
					return;
				}
				// On success the row is removed by position; if the position is out of range, the
				// list stays as it is and the view is still refreshed.
				if (object.getError_code() == 0) {
					view.showToast(object.getError_reason());
					try {
						getDynamicList().remove(position);
					} catch (Exception e) {
					}
					view.onListChanged(false, -1);
				} else {
					view.showToast(object.getError_reason());
				}
			}
		});
	}

	public FeedsListP getFeedsList() {
		return feedsList;
	}

	public void openDetail(int position, boolean secretlySee) {
		Dynamic dynamic = getDynamic(position);
		// The item's id and the secretlySee flag go into the form that opens the detail screen.
		UserForm userForm = new UserForm(dynamic.getId(), secretlySee);
		getRuntimeData().openDynamicDetail(userForm);
	}

	public void submitForm(String scene_id, String user_id) {
		HashMap<String, String> map = new HashMap<>();
		map.put("scene", "feed");
		map.put("scene_id", scene_id);
		map.put("user_id", user_id);
		UserForm userForm = new UserForm();
		// user_id must be a decimal integer string, such as "42", which becomes 42; anything else
		// makes parseInt throw NumberFormatException.
		userForm.setUserid(Integer.parseInt(user_id));
		userForm.setForm(map);
		getRuntimeData().openReport(userForm);
	}
	/**
	 * Shared by loadMore and reloadFeeds, each reply carries one page of the feed.
	 */
	public final RequestDataCallback feedCallback = new RequestDataCallback<PritaDexDetailP>(this) {

		@Override
		public void dataCallback(PritaDexDetailP object) {
			super.dataCallback(object);
			if (!checkCallbackData(object, false) || object.getFeed_list() == null) {
				return;
			}
			// First page: start a fresh list and show the topic header
			if (feedsList.getFeeds() == null) {
				dynamics.clear();
				if (object.getTalk() != null) {
					view.showPritaDex(object.getTalk());
				}
			}
			// Skip a page that has already been loaded
			if (feedsList.getFeeds() != null && feedsList.getCurrent_page() == object.getFeed_list().getCurrent_page()) {
				return;
			}
			// Replacing the metadata updates the current page and the last-page state that
			// loadMore checks.
			feedsList = object.getFeed_list();

			if (feedsList.getFeeds() != null) {
				dynamics.addAll(feedsList.getFeeds());
			}
			// The first argument tells the view whether the list is empty, so a first page with no
			// items is reported as empty.
			view.onListChanged(dynamics.isEmpty(), -1);
		}
	};

}
