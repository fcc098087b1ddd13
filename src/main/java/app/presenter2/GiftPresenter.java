/*
 * Drives a gift-sending panel: it loads gift pages from GiftApi, exposes one page's items as a
 * flat list, tracks which seat users are chosen as recipients, and sends gifts through three
 * request variants, passing each result to the ItemView. Room type, option id and user id are
 * plain fields read when a request is built, so set them before calling loadGifts or a send. The
 * constructor subscribes to push "order" events to refresh the balance. onDestroy unsubscribes and
 * drops the view, and every callback checks the view for null before touching the UI.
 */
package app.presenter2;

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
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GiftP;
import com.app.model.protocol.bean.Recharge;
import com.app.model.protocol.bean.RechargeOrder;
import com.app.model.protocol.bean.SeatUser;
import com.app.model.protocol.bean.SelectNumber;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GiftPresenter extends AppBasePresenter implements MessageListener {

	/**
	 * Set to null in onDestroy; each callback tests it so late responses after teardown are
	 * dropped quietly.
	 */
	public ItemView view;
	public User user;
	public Recharge recharge;
	/**
	 * 礼物
	 */
	public List<Gift> gifts;
	/**
	 * 靓号
	 */
	public List<SelectNumber> selectNumbers;

	public GiftListP giftListData;

	/**
	 * gift api
	 */
	public GiftApi giftApi;
	/***
	 * 礼物包裹页面
	 */
	public List<GiftP> giftPages;
	/**
	 * Keyed by seat number, so selecting a second user on the same seat replaces the first.
	 */
	public Map<Integer, SeatUser> selectedUsers = new HashMap<Integer, SeatUser>();
	/**
	 * Sent unchanged in every gift request; it stays "" until setOptionId is called.
	 */
	public String optionId = "";
	public Map<Integer, SeatUser> seatUsers;
	public int userId;
	public GiftP giftPage;
	/**
	 * Chooses the branch in loadGifts and the mapping in sendProp; sendGiftToUser and
	 * batchSendGifts send it raw.
	 */
	public String roomType = "normal";//房间类型
	public String sourceTag;//送礼参数，source

	public GiftPresenter(ItemView view) {
		this.view = view;
		giftApi = ApiFacade.getNotificationApi();
		gifts = new ArrayList<Gift>();
		selectNumbers = new ArrayList<SelectNumber>();
		giftPages = new ArrayList<GiftP>();
		seatUsers = new HashMap<Integer, SeatUser>();
		// Pairs with the unsubscribe in onDestroy; order events reach onMessage.
		WsMessageHandler.getInstance().subscribe(GiftPresenter.class, "order", false,
				this);
	}

	/**
	 * 设置对方用户
	 */
	public void setUser(User user) {
		this.user = user;
		// The user must be non-null because getId is read straight away.
		userId = user.getId();
	}

	public User getUser() {
		return user;
	}

	/**
	 * 加载礼物
	 */
	public void loadGifts(String roomType) {
        // The branch tests the field this.roomType; the parameter is only passed on as the third
        // argument of getGiftList, and the family branch ignores both it and userId.
        if (TextUtils.equals("galnorio", this.roomType)) {
            giftApi.getFamilyGiftList(optionId, giftListCallback);
        } else {
            MLog.i("kaiwen"," optionId gifts "+optionId);
            giftApi.getGiftList(this.roomType, optionId,
                    roomType, String.valueOf(userId),giftListCallback);
        }
    }

	/**
	 * 加载礼物接口返回数据处理
	 */
	public RequestDataCallback<GiftListP> giftListCallback = new RequestDataCallback<
			GiftListP>(false, false, this) {
		@Override
		public void dataCallback(GiftListP param) {
			// The view is told the request finished before the data is checked, so loading UI ends
			// even when the response fails the check.
			if (view != null)
				view.requestDataFinish();
			if (checkCallbackData(param, false)) {
				if (param.getError() == 0) {
					GiftPresenter.this.recharge = param.getRecharge();
					giftListData = param;
					// Pages are replaced only when ranks is non-empty, so a response with no ranks
					// keeps the previously loaded pages.
					if (param.getRanks() != null && param.getRanks().size() > 0) {
						giftPages.clear();
						giftPages.addAll(param.getRanks());
					}
					if (view != null)
						view.onGiftsLoaded(param.getDiamond_amount());
				} else {
					if (view != null)
						view.showToast(param.getError_reason());
				}
			}
		}
	};

	/**
	 * 选择一个用户
	 */
	public void selectUser(SeatUser seatUser) {
		if (seatUser == null)
			return;
		// Seats whose user_id is 0 or negative are not recorded, so empty seats never become
		// recipients.
		if (seatUser != null && seatUser.getUser_id() > 0) {
			selectedUsers.put(seatUser.getNumber(), seatUser);
		}
	}

	public void clearSelectedUsers() {
		selectedUsers.clear();
	}

	/**
	 * 取消一个用户
	 */
	public void unselectUser(SeatUser seatUser) {
		if (seatUser == null)
			return;
		// Removes by seat number alone, whatever user now sits there.
		selectedUsers.remove(seatUser.getNumber());
	}

	public SeatUser getSeatUser(int number) {
		if (seatUsers == null) {
			return null;
		}
		return seatUsers.get(number);
	}

	/**
	 * 全部选中
	 */
	public void selectAll(boolean isAll) {
		if (seatUsers == null) {
			return;
		}
		Set<Map.Entry<Integer, SeatUser>> entrys = seatUsers.entrySet();
		Iterator<Map.Entry<Integer, SeatUser>> iterator = entrys.iterator();
		while (iterator.hasNext()) {
			Map.Entry<Integer, SeatUser> node = iterator.next();
			if (node.getValue() == null)
				continue;
			node.getValue().setSelect(isAll);
			if (isAll)
				selectUser(node.getValue());
			else
				unselectUser(node.getValue());
		}

	}

	/**
	 * 发送礼物
	 */
	public void sendGiftToUser(Gift gift, String selectIds, int bagNum) {
		if (view != null)
			view.showProgress(R.string.loading, false, true);

		// userId goes in as a separate argument from the recipient ids in selectIds.
		giftApi.sendGift(roomType, selectIds,
				String.valueOf(userId), gift.getId(), bagNum, optionId, new RequestDataCallback<
						Gift>() {

					@Override
					public void dataCallback(Gift param) {
						if (view != null)
							view.hideProgress();
						if (checkCallbackData(param, false)) {
							if (param.isSuccess()) {
								// On success the receiver is stamped with userId even when it is
								// 0, unlike sendProp.
								param.setReceiver_id(userId);
								if (view != null)
									view.onGiftSent(param);
							} else {
								if (view != null)
									view.showToast(param.getError_reason());
							}
						}
					}
				});
	}

	/**
	 * Joins recipient ids with a trailing comma, in HashMap order. For example, seats holding
	 * users 12 and 34 give "12,34,", and an empty selection gives "".
	 */
	public String getSelectedUserIds() {
		StringBuilder selectUserIds = new StringBuilder("");
		Collection<SeatUser> users = selectedUsers.values();
		Iterator<SeatUser> iterator = users.iterator();
		while (iterator.hasNext()) {
			SeatUser user = iterator.next();
			if (user != null && user.getUser_id() > 0) {
				selectUserIds.append(user.getUser_id()).append(",");
			}
		}
		return selectUserIds.toString();
	}

	/**
	 * 直接送礼物
	 */
	public void sendProp(Gift gift, int nums, String selectIds, final String type) {
		if (view != null)
			view.showProgress(R.string.loading, false, true);
		// Maps the presenter room type to the send API's type: "live" to "room", group types to
		// "group", "galnorio" to "family", "full_voice_room" to "voice_room"; anything else is
		// sent as "normal".
		String rType = "normal";
		if (TextUtils.equals("live", roomType)) {
			rType = "room";
		} else if (TextUtils.equals("groupchat", roomType) || TextUtils.equals(
				"groupmember", roomType)) {
			rType = "group";
		} else if (TextUtils.equals("galnorio", roomType)) {
			rType = "family";
		}else if (TextUtils.equals("full_voice_room", roomType)) {
			rType = "voice_room";
		}
		// type and sourceTag go straight to the API; sourceTag is null until setSourceTag is
		// called.
		giftApi.sendProp(rType, optionId, selectIds, gift.getId(), nums, type,sourceTag, new RequestDataCallback<Gift>() {

					@Override
					public void dataCallback(Gift param) {
						if (view != null)
							view.hideProgress();
						if (checkCallbackData(param, false)) {
							if (param.isSuccess()) {
								// The receiver is stamped only for a positive userId, so a send
								// with no fixed target keeps what the server returned.
								if (userId > 0)
									param.setReceiver_id(userId);
								if (view != null)
									view.onGiftSent(param);
							} else {
								if (view != null) {
									view.showToast(param.getError_reason());
								}
							}
						}
					}
				});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unsubscribing before clearing the view stops new order events from arriving during
		// teardown.
		WsMessageHandler.getInstance().unsubscribe(GiftPresenter.class);
		if (gifts != null)
			gifts.clear();
		if (giftPage != null && giftPage.getGifts() != null) {
			// Clears the list held by the current page object itself, not just the presenter's
			// copy in gifts.
			giftPage.getGifts().clear();
		}
		if (giftPages != null)
			giftPages.clear();
		view = null;
		MLog.d("boris", "GiftPresenter 销毁");
	}

	public void batchSendGifts(String type, String selectIds, Gift gift, int num) {
		MLog.d("mingyu","selectIds:"+selectIds+"--type:"+type);
		// Unlike the other sends, this one does not show progress itself, and it hides progress
		// only after checkCallbackData passes.
		giftApi.sendGiftWithExtras(roomType, selectIds,
				gift.getId(), num, optionId, type,sourceTag, new RequestDataCallback<Gift>() {
					@Override
					public void dataCallback(Gift param) {
						if (checkCallbackData(param, false)) {
							if (view != null)
								view.hideProgress();
							if (param.isSuccess()) {
								if (view != null) {
									setSending(false);
									view.onGiftSent(param);
								}
							} else {
								if (view != null)
									view.showToast(param.getError_reason());
							}
						}
					}
				});
	}

	/**
	 * 加载靓号
	 */
	public void loadSelectNumbers() {
		giftApi.getSelectNumbers(new RequestDataCallback<SelectNumberP>(false, false, this) {

			@Override
			public void dataCallback(SelectNumberP param) {
				// The list is cleared whenever the check passes, so an error response leaves it
				// empty instead of stale.
				if (checkCallbackData(param, true)) {
					selectNumbers.clear();
					if (param.getError() == 0) {
						if (param.getList() != null)
							selectNumbers.addAll(param.getList());
					} else {
						if (view != null)
							view.showToast(param.getError_reason());
					}
				}
			}
		});
	}

	public Gift getGiftAt(int realPos) {
		// Returns null for negative or out-of-range positions instead of throwing.
		if (realPos >= 0 && realPos < gifts.size())
			return gifts.get(realPos);
		return null;
	}

	/**
	 * Null seat entries are skipped, and an empty map gives true.
	 */
	public boolean isAllSelected() {
		if (seatUsers == null)
			return false;
		Set<Map.Entry<Integer, SeatUser>> entrys = seatUsers.entrySet();
		Iterator<Map.Entry<Integer, SeatUser>> iterator = entrys.iterator();
		while (iterator.hasNext()) {
			Map.Entry<Integer, SeatUser> node = iterator.next();
			if (node.getValue() != null && !node.getValue().isSelect())
				return false;
		}
		return true;
	}

	public List<Gift> getGifts() {
		return gifts;
	}

	/**
	 * 设置礼物页面
	 */
	public void setGiftPage(GiftP giftP) {
		// A null page is ignored and the previous items stay in gifts.
		if (giftP == null)
			return;
		this.giftPage = giftP;
		// Normal and noble pages supply their gifts and bag pages supply their props; a page of
		// any other kind leaves gifts empty.
		gifts.clear();
		if (giftPage.isNormal()) {
			if (giftPage.getGifts() != null)
				gifts.addAll(giftPage.getGifts());
		} else if (giftPage.isNoble()) {
			if (giftPage.getGifts() != null)
				gifts.addAll(giftPage.getGifts());
		} else if (giftPage.isBag()) {
			if (giftPage.getProps() != null) {
				gifts.addAll(giftPage.getProps());
			}
		}
	}

	public void setSeatUsers(Map<Integer, SeatUser> seatUsers) {
		// The guard tests the current field, not the argument; the field starts as an empty map
		// from the constructor.
		if (this.seatUsers == null)
			return;
		this.seatUsers = seatUsers;
	}

	public Recharge getRecharge() {
		return recharge;
	}

	public GiftListP getNobleInfo() {
		return giftListData;
	}

	public List<GiftP> getGiftPages() {
		return giftPages;
	}

	public List<SelectNumber> getSelectNumbers() {
		return selectNumbers;
	}

	public void updateSeatUser(int number, SeatUser user) {
		// Replaces the seat's entry but leaves selectedUsers unchanged.
		if (seatUsers != null)
			seatUsers.put(number, user);
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public Map<Integer, SeatUser> getSeatUsers() {
		return seatUsers;
	}

	@Override
	public void onMessage(String event, List responses) {
		if (TextUtils.equals(event, "order")) {
			// Only the first element is read and cast to RechargeOrder.
			RechargeOrder order = (RechargeOrder) responses.get(0);
			// The balance is shown only when its account_type is 1.
			if (view != null && order.getBalance() != null && order.getBalance().getAccount_type
					() == 1)
				view.showBalance(order.getBalance());
		}
	}

	public String getOptionId() {
		return optionId;
	}

	public void setOptionId(String optionId) {
		MLog.i("kaiwen", " optionId setOptionId "+optionId);
		this.optionId = optionId;
	}

	@Override
	public void onStatusChanged(int status) {
	}

	public int getUserId() {
		return userId;
	}

	public void showMessage(String res) {
		if (view != null)
			view.showToast(res);
	}

	@Override
	public BaseView getIView() {
		// Returns null after onDestroy.
		return view;
	}

	public void showToast(int stringRes) {
		if (view != null)
			view.showToast(stringRes);
	}

	public void setSending(boolean isSending) {
	}

	public void setRoomType(String roomType) {
		this.roomType = roomType;
	}


	public void setSourceTag(String sourceTag) {
		this.sourceTag = sourceTag;
	}

	public void onSourceChanged(String sourceTag) {
	}
}
