/*
 * Drives a gift panel: it loads gift packs, pickable quantities and receiver lists through
 * GiftApi, keeps them in lists the view reads back by index, and sends gifts, batch gifts and
 * designations, reporting results to an ItemView. The fields mode, optionId, roomId and receiverId
 * are set before requests and pick the endpoint and arguments. User lists arrive page by page
 * through userCallback and are added to users, with userListResponse holding the last page as
 * paging state. A websocket "order" subscription made in the constructor pushes balance updates
 * and is dropped in onDestroy, which also nulls the view so late callbacks do nothing.
 */
package ui.gift;

import app.analytics.ApiFacade;
import app.analytics.GiftApi;

import app.chat.push.MessageListener;
import app.chat.push.WsMessageHandler;

import app.image.AppBasePresenter;

import app.view.contract.BaseView;
import app.view.contract.ItemView;

import android.text.TextUtils;

import com.app.base.R;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GiftListP;
import com.app.model.protocol.SelectNumberP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Designation;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GiftP;
import com.app.model.protocol.bean.Recharge;
import com.app.model.protocol.bean.RechargeOrder;
import com.app.model.protocol.bean.SelectNumber;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftPresenter extends AppBasePresenter implements MessageListener {
	public GiftApi giftApi;
	public ItemView view;
	public List<Gift> gifts;
	public List<SelectNumber> selectNumbers;
	public List<GiftP> giftPacks;
	public List<User> users;
	public String sendId;
	/**
	 * Defaults to 0 until setReceiverId or setSelectedUser runs; loadGifts sends it as a string
	 * and some send callbacks copy it onto the returned gift.
	 */
	public int receiverId;// 当次请求的收礼人id
	/**
	 * Holds the last page response; refreshUsers and loadMoreUsers pass it back to
	 * getUserGiftList, and userCallback replaces it after each accepted page.
	 */
	public UserListP userListResponse;
	public User selectedUser;
	public String optionId = "";
	public String roomId;//room id
	public String mode = "normal";// 区分群聊、房间、好友的用户列表请求
	public String sourceTag;
	public Recharge recharge;// 充值信息
	public GiftP currentGiftPack;
	public GiftListP giftListResponse;

	public boolean multiSelect;
	// 多选 用户id
	public Map<Integer, User> selectedUsers = new HashMap<Integer, User>();

	/**
	 * The lists start empty rather than null, so getters and index lookups work before any
	 * response arrives.
	 */
	public GiftPresenter(ItemView view) {
		this.view = view;
		giftApi = ApiFacade.getNotificationApi();
		gifts = new ArrayList<Gift>();
		selectNumbers = new ArrayList<>();
		giftPacks = new ArrayList<GiftP>();
		users = new ArrayList<User>();
		userListResponse = new UserListP();
		// Subscribed under the class key, which is the same key onDestroy uses to unsubscribe.
		WsMessageHandler.getInstance().subscribe(GiftPresenter.class, "order", false, this);
	}


	/**
	 * Only flips the flag on each User in users; the selectedUsers map is left unchanged.
	 */
	public void selectAllUsers(boolean selected) {
		if (users == null) {
			return;
		}
		for (User user : users) {
			user.setSelect(selected);
		}
	}

	public void clearSelectedUsers() {
		selectedUsers.clear();
	}

	public void setReceiverId(int receiverId) {
		this.receiverId = receiverId;
	}

	/**
	 * True only when multi-select is on and mode is "full_voice_room".
	 */
	public boolean isFullLantaRen() {
		return multiSelect && TextUtils.equals(mode, "full_voice_room");
	}


	public void loadSelectNumbers() {
		giftApi.getSelectNumbers(new RequestDataCallback<SelectNumberP>(false, false, this) {
			@Override
			public void dataCallback(SelectNumberP responseObj) {
				// selectNumbers is cleared only once the response passes the check, so a rejected
				// response keeps the old list; an error response leaves it empty and shows the
				// reason.
				if (checkCallbackData(responseObj, true)) {
					selectNumbers.clear();
					if (responseObj.getError() == 0) {
						if (responseObj.getList() != null) {
							selectNumbers.addAll(responseObj.getList());
						}
					} else {
						if (view != null) {
							view.showToast(responseObj.getError_reason());
						}
					}
				}
			}

		});
	}

	public void setMultiSelect(boolean multiSelect) {
		this.multiSelect = multiSelect;
	}

	public void setSendId(String id) {
		sendId = id;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public void setOptionId(String id) {
		MLog.i("kavin", " optionId setOptionId " + id);
		optionId = id;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getOptionId() {
		return optionId;
	}

	public void setSourceTag(String sourceTag) {
		this.sourceTag = sourceTag;
	}
	/**
	 * Keyed by user id, so adding the same user twice keeps a single entry and removal by id drops
	 * it.
	 */
	public void addSelectedUser(User user) {
		selectedUsers.put(user.getId(), user);
	}

	public void removeSelectedUser(User user) {
		selectedUsers.remove(user.getId());
	}

	/**
	 * Also moves receiverId to this user, which later gift loads and sends use; a null user throws
	 * here.
	 */
	public void setSelectedUser(User selectedUser) {
		this.selectedUser = selectedUser;
		receiverId = selectedUser.getId();
	}

	public User getSelectedUser() {
		return selectedUser;
	}

	/**
	 * Out-of-range indexes give null rather than throwing.
	 */
	public User getUserAt(int index) {
		if (index >= 0 && index < users.size()) {
			return users.get(index);
		}
		return null;
	}

	/**
	 * Replaces the shown items with the pack's own list: normal and noble packs use getGifts, bag
	 * packs getProps, designation packs getDesignations; a pack of none of these kinds leaves
	 * gifts empty.
	 */
	public void setGiftPack(GiftP giftPack) {
		if (giftPack == null) {
			return;
		}
		currentGiftPack = giftPack;
		gifts.clear();
		if (giftPack.isNormal()) {
			if (null != giftPack.getGifts()) {
				gifts.addAll(giftPack.getGifts());
			}
		} else if (giftPack.isNoble()) {
			if (null != giftPack.getGifts()) {
				gifts.addAll(giftPack.getGifts());
			}
		} else if (giftPack.isBag()) {
			if (null != giftPack.getProps()) {
				gifts.addAll(giftPack.getProps());
			}
		} else if (giftPack.isDesignation()) {
			if (null != giftPack.getDesignations()) {
				gifts.addAll(giftPack.getDesignations());
			}
		}
	}

	/**
	 * 获取礼物
	 */
	public List<Gift> getGifts() {
		return gifts;
	}

	public List<SelectNumber> getSelectNumbers() {
		return selectNumbers;
	}

	public List<GiftP> getGiftPacks() {
		return giftPacks;
	}

	/**
	 * Users.
	 */
	public List<User> getUsers() {
		return users;
	}

	public String getMode() {
		return mode;
	}

	public boolean isMultiSelectEnabled() {
		return multiSelect;
	}

	public Gift getGift(int i) {
		if (i >= 0 && i < gifts.size()) {
			return gifts.get(i);
		}
		return null;
	}

	public int getUserId() {
		return receiverId;
	}

	public UserListP getUserListPage() {
		return userListResponse;
	}

	/**
	 * Joins the selected ids with a trailing comma in HashMap order, e.g. ids 3 and 7 give "3,7,"
	 * or "7,3,"; no selection gives "".
	 */
	public String getSelectedUserIds() {
		StringBuilder sb = new StringBuilder("");
		for (int id : selectedUsers.keySet()) {
			sb.append(id);
			sb.append(",");
		}
		return sb.toString();
	}


	public Recharge getRecharge() {
		return recharge;
	}

	/**
	 * Nulling both lists on the cached page makes the next userCallback clear users before adding
	 * the new page.
	 */
	public void refreshUsers() {
		userListResponse.setUsers(null);
		userListResponse.setMembers(null);
		giftApi.getUserGiftList(mode, optionId, userListResponse, userCallback);
	}

	/**
	 * On the last page no request is made and the view is told to set its loading state instead.
	 */
	public void loadMoreUsers() {
		if (userListResponse.isLastPaged()) {
			//已到底，不需要重新加载
			view.setBagLoading(true);
		} else {
			//未到底，加载更多
			giftApi.getUserGiftList(mode, optionId, userListResponse, userCallback);
		}
	}

	/**
	 * 请求礼物
	 */
	public void loadGifts(String type) {
		// In "galnorio" mode only optionId is sent to the family endpoint; other modes also send
		// the type and receiverId, which is "0" if no receiver was set.
		if (TextUtils.equals("galnorio", mode)) {
			giftApi.getFamilyGiftList(optionId, giftCallback);
		} else {
			MLog.i("kavin", " optionId gifts " + optionId);
			giftApi.getGiftList(mode, optionId, type, String.valueOf(receiverId), giftCallback);
		}

	}

	public void sendGift(Gift gift, int quantity, String receiverId, String btn_content) {
		if (view != null) {
			view.showProgress(R.string.loading, false, true);
		}
		// Maps the list mode to the send mode: live to room, groupchat and groupmember to group,
		// galnorio to family, full_voice_room to voice_room, anything else stays normal.
		String sendMode = "normal";
		if(TextUtils.equals("live",mode)){
			sendMode = "room";
		}else if(TextUtils.equals("groupchat",mode) || TextUtils.equals("groupmember",mode)){
			sendMode = "group";
		}else if(TextUtils.equals("galnorio",mode)){
			sendMode = "family";
		}else if(TextUtils.equals("full_voice_room",mode)){
			sendMode = "voice_room";
		}
        giftApi.sendProp(sendMode, optionId, receiverId, gift.getId(), quantity, btn_content,roomId,
                new RequestDataCallback<Gift>() {
					@Override
					public void dataCallback(Gift gift) {
						if (view != null) {
							view.hideProgress();
						}
						if (checkCallbackData(gift, false)) {
							if (gift.isSuccess()) {
								// Receiver id is copied onto the result only when one is set, so a
								// 0 id leaves the server's value.
								if (getUserId() > 0) {
									gift.setReceiver_id(getUserId());
								}
								if (view != null) {
									view.onGiftSent(gift);
								}
							} else {
								if (view != null) {
									view.showToast(gift.getError_reason());
								}
							}
						}
					}
				});
	}

	public GiftListP getGiftListResponse() {
		return giftListResponse;
	}

	public String getSourceTag() {
		return sourceTag;
	}

	/**
	 * Requests a designation for sendId, receiverId and the gift's number and type; on success the
	 * Designation goes to the view rather than a sent-gift event.
	 */
	public void sendNumberGift(Gift gift) {
		if (view != null) {
			view.showProgress(R.string.loading, false, true);
		}
		giftApi.getDesignation(sendId,
				String.valueOf(receiverId),
				String.valueOf(gift.getNum()),
				gift.getId(),
				gift.getType(),
				new RequestDataCallback<Designation>() {

					@Override
					public void dataCallback(Designation map) {
						if (view != null) {
							view.hideProgress();
						}
						if (checkCallbackData(map, false)) {
							if (map.isSuccess()) {
								if (view != null) {
									view.showDesignation(map);
								}
							} else if (view != null) {
								view.showToast(map.getError_reason());
							}
						}
					}
				});

	}

	/**
	 * list is the receiver string sent with receiverId; unlike sendGift, the result always gets
	 * getUserId(), even when it is 0.
	 */
	public void sendGiftToUsers(Gift gift, String list, int qauntity) {
		if (view != null) {
			view.showProgress(R.string.loading, false, true);
		}
		giftApi.sendGift(mode, list,
				String.valueOf(receiverId), gift.getId(), qauntity, optionId,
				new RequestDataCallback<Gift>() {
					@Override
					public void dataCallback(Gift gift) {
						if (view != null) {
							view.hideProgress();
						}
						if (checkCallbackData(gift, false)) {
							if (gift.isSuccess()) {
								gift.setReceiver_id(getUserId());
								if (view != null) {
									view.onGiftSent(gift);
								}
							} else {
								if (view != null) {
									view.showToast(gift.getError_reason());
								}
							}
						}
					}
				});
	}

	/**
	 * Shows no progress itself, but hides any shown progress once the response passes the check.
	 */
	public void sendBatchGift(String type, String selectIds, Gift gift, int quantity) {
		MLog.d("ruolan", "selectIds:" + selectIds + "--type:" + type);
		giftApi.sendGiftWithExtras(mode,
				selectIds,
				gift.getId(),
				quantity,
				optionId, type, roomId,
				new RequestDataCallback<Gift>() {
					@Override
					public void dataCallback(Gift gift) {
						if (checkCallbackData(gift, false)) {
							if (view != null) {
								view.hideProgress();
							}
							if (gift.isSuccess()) {
								if (view != null) {
									// Multi-select is turned off only while a view is attached.
									setMultiSelect(false);//发送成功后关闭多选
									view.onGiftSent(gift);
								}
							} else {
								if (view != null) {
									view.showToast(gift.getError_reason());
								}
							}
						}
					}
				});

	}


	public void sendDesignation(Designation designation) {
		if (view != null) {
			view.showProgress(R.string.loading, false, true);
		}
		giftApi.sendDesignation(designation, new RequestDataCallback<Gift>() {
			@Override
			public void dataCallback(Gift gift) {
				if (view != null) {
					view.hideProgress();
				}
				if (checkCallbackData(gift, false)) {
					if (gift.isSuccess()) {
						gift.setReceiver_id(getUserId());
						if (view != null) {
							view.onGiftSent(gift);
						}
					} else {
						if (view != null) {
							view.showToast(gift.getError_reason());
						}
					}
				}

			}
		});
	}

	public RequestDataCallback<GiftListP> giftCallback = new RequestDataCallback<GiftListP>(false, false, this) {
		@Override
		public void dataCallback(GiftListP giftList) {
			if (view != null) {
				view.requestDataFinish();
			}
			// On success the recharge info and the whole response are kept for getRecharge and
			// getGiftListResponse before the view is told about the diamond amount.
			if (checkCallbackData(giftList, false)) {
				if (giftList.getError() == 0) {
					saveRecharge(giftList.getRecharge());
					saveGiftList(giftList);//保存一份
					//全部的礼物数据
					if (giftList.getRanks() != null && giftList.getRanks().size() > 0) {
						// Packs are replaced only when ranks is non-empty, so an empty or missing
						// ranks keeps the previous packs.
						giftPacks.clear();
						giftPacks.addAll(giftList.getRanks());
					}
					if (view != null) {
						view.onGiftsLoaded(giftList.getDiamond_amount());
					}
				} else {
					if (view != null) {
						view.showToast(giftList.getError_reason());
					}
				}
			}
		}
	};

	private GiftListP saveGiftList(GiftListP giftList) {
		this.giftListResponse = giftList;
		return giftList;
	}

	private Recharge saveRecharge(Recharge recharge) {
		this.recharge = recharge;
		return recharge;
	}

	/**
	 * groupchat、full_voice_room 拉到的是users
	 * 其它拉到的是members
	 */
	public List<User> extractUsers(UserListP page) {
		// The mode picks which list of the page holds the people: "groupchat" and
		// "full_voice_room" use getUsers, every other mode getMembers.
		if ("groupchat".equals(mode) || "full_voice_room".equals(mode)) {
			return page.getUsers();
		} else {
			return page.getMembers();
		}

	}

	/**
	 * 请求用户列表
	 */
	public RequestDataCallback<UserListP> userCallback = new RequestDataCallback<UserListP>(false, true) {

		@Override
		public void dataCallback(UserListP response) {
			if (view != null) {
				view.requestDataFinish();
			}
			if (!checkCallbackData(response, true)) {
				return;
			}
			if (view == null) return;
			if (response.getError() == 0) {
				// Checked against the cached page before it is replaced; after refreshUsers its
				// lists are null, so users is cleared and the new page starts a fresh list.
				if (extractUsers(userListResponse) == null) {
					users.clear();
				}
				// A page equal to the cached one that still has users is skipped as a duplicate,
				// e.g. cached page 2 and response page 2 returns here, while response page 3 is
				// saved and appended.
				if (extractUsers(userListResponse) != null && userListResponse.getCurrent_page() == response.getCurrent_page()) {//已经在缓存中，无须刷新
					return;
				}
				saveUserListResponse(response);
				//刷新newList
				if (extractUsers(response) != null) {
					users.addAll(extractUsers(response));
				}
				// Passes true when the list is empty, so the user list hides when there are no
				// users.
				view.setUserListHidden(users.isEmpty());
			} else {
				view.showToast(response.getError_reason());
			}
		}
	};

	private UserListP saveUserListResponse(UserListP resp) {
		this.userListResponse = resp;
		return resp;
	}

	/**
	 * Status changes from the websocket are ignored.
	 */
	@Override
	public void onStatusChanged(int errCode) {

	}

	@Override
	public void onMessage(String type, List data) {
		if (TextUtils.equals(type, "order")) {
			// Assumes an "order" message carries at least one item and that the first is a
			// RechargeOrder; the balance is shown only for account type 1.
			RechargeOrder recharge = (RechargeOrder) data.get(0);
			if (view != null && recharge.getBalance() != null) {
				int account_type = recharge.getBalance().getAccount_type();
				if (account_type == 1) {
					view.showBalance(recharge.getBalance());
				}
			}
		}
	}

	/**
	 * Clears the current pack's own gift list as well as the presenter lists; with view nulled,
	 * pending callbacks skip their view updates.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		WsMessageHandler.getInstance().unsubscribe(GiftPresenter.class);
		if (gifts != null) {
			gifts.clear();
		}
		if (currentGiftPack != null && currentGiftPack.getGifts() != null) {
			currentGiftPack.getGifts().clear();
		}
		if (giftPacks != null) {
			giftPacks.clear();
		}
		this.view = null;
		MLog.d("denbo", "GiftPresenter 销毁");
	}

	public void showToastMessage(String msg) {
		if (view != null) {
			view.showToast(msg);
		}
	}

	public void showToastRes(int res) {
		if (view != null) {
			view.showToast(res);
		}
	}


	@Override
	public BaseView getIView() {
		return view;
	}
}
