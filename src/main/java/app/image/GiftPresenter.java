/*
 * Lets a gift panel load gift packages and recipient users and send gifts, reporting each result
 * to an ItemView. The constructor subscribes to "order" push messages and onDestroy unsubscribes,
 * so every instance must be destroyed. Two callbacks fill shared state: getGiftCallbackData stores
 * the packages and, through selectGiftPackage, the visible gifts list, while getUserCallbackData
 * appends pages of users. chatType, set before sending or loading, decides which list extractUsers
 * reads and which scene sendGift reports. Every callback checks view for null, because onDestroy
 * clears it while requests may still be pending.
 */
package app.image;

import android.text.TextUtils;

import com.app.base.R;
import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GiftListP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GiftP;
import com.app.model.protocol.bean.Recharge;
import com.app.model.protocol.bean.RechargeOrder;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;

import java.util.ArrayList;
import java.util.List;

import app.analytics.ApiFacade;
import app.analytics.GiftApi;
import app.view.contract.BaseView;
import app.view.contract.ItemView;
import app.chat.push.MessageListener;
import app.chat.push.WsMessageHandler;

/**
 * 发送礼物
 */
public class GiftPresenter extends AppBasePresenter implements MessageListener {

    public GiftApi giftApi;

    public String targetId;

    public ItemView view;
    public List<User> users;
    public List<Gift> gifts;
    public List<GiftP> giftPackages;
    public UserListP userListResponse;
    public Recharge recharge;
    public String sceneId = "";
    public String chatType = "normal";
    public String channelId;

    public void setSending(boolean sending) {
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    /**
     * Target of sendGiftToReceiver; it is also stamped on the successful result so the view knows
     * who received it.
     */
    public int receiverId;

    public GiftP selectedGroup;

    public GiftPresenter(ItemView view) {
        this.view = view;
        giftApi = ApiFacade.getNotificationApi();
        gifts = new ArrayList<>();
        giftPackages = new ArrayList<>();
        users = new ArrayList<>();
        userListResponse = new UserListP();
        // Registers this presenter for "order" messages, delivered to onMessage; the class key is
        // what onDestroy uses to unsubscribe.
        WsMessageHandler.getInstance().subscribe(GiftPresenter.class, "order", false, this);
    }

    public void sendGiftToReceiver(Gift gift, String sceneId, int giftCount) {
        if (view != null)
            view.showProgress(R.string.loading, false, true);
        // Passes both the sceneId argument and the stored this.sceneId to sendGift, plus chatType
        // and receiverId as a string.
        giftApi.sendGift(chatType, sceneId, String.valueOf(receiverId), gift.getId(), giftCount, this.sceneId, new

                RequestDataCallback<Gift>() {

                    @Override
                    public void dataCallback(Gift object) {
                        if (null != view)
                            view.hideProgress();
                        if (checkCallbackData(object, false)) {
                            if (object.isSuccess()) {
                                // The response does not carry the receiver, so the presenter's
                                // current receiverId is copied onto it before the view sees it.
                                object.setReceiver_id(receiverId);

                                if (null != view)
                                    view.onGiftSent(object);
                            } else {
                                if (null != view)
                                    view.showToast(object.getError_reason());
                            }
                        }

                    }
                });

    }

    public int getReceiverId() {
        return receiverId;
    }

    public void sendGiftToUsers(String chatType, String selectIds, Gift gift, int giftCount) {
        MLog.d("halvard", "selectIds:" + selectIds + "--type:" + chatType);
        // The stored chatType goes first and the chatType argument is passed again after sceneId;
        // selectIds is sent as given.
        giftApi.sendGiftWithExtras(this.chatType, selectIds, gift.getId(), giftCount, sceneId, chatType, channelId, new

                RequestDataCallback<Gift>() {

                    @Override
                    public void dataCallback(Gift object) {
                        // Unlike the other senders, progress is hidden only after
                        // checkCallbackData accepts the response.
                        if (checkCallbackData(object, false)) {
                            if (null != view)
                                view.hideProgress();
                            if (object.isSuccess()) {
                                if (null != view) {
                                    setSending(false);
                                    view.onGiftSent(object);
                                }
                            } else {
                                if (null != view) {
                                    view.showToast(object.getError_reason());
                                }
                            }
                        }
                    }
                });
    }

    protected RequestDataCallback<GiftListP> getGiftCallbackData = new

            RequestDataCallback<GiftListP>(false, false, this) {

                @Override
                public void dataCallback(GiftListP responce) {
                    if (null != view)
                        view.requestDataFinish();
                    if (checkCallbackData(responce, false)) {
                        // An error of 0 means success; any other value shows the server's
                        // error_reason instead.
                        if (responce.getError() == 0) {
                            recharge = responce.getRecharge();
                            // The package list is replaced, and the first package selected, only
                            // when the response has at least one rank; an empty or missing list
                            // keeps the earlier packages.
                            if (null != responce.getRanks() && responce.getRanks().size() > 0) {
                                giftPackages.clear();
                                giftPackages.addAll(responce.getRanks());
                                selectedGroup = giftPackages.get(0);
                                selectGiftPackage(responce.getRanks().get(0));
                            }

                            if (null != view)
                                view.onGiftsLoaded(responce.getDiamond_amount());
                        } else {
                            if (null != view)
                                view.showToast(responce.getError_reason());
                        }
                    }

                }
            };

    protected RequestDataCallback<UserListP> getUserCallbackData = new

            RequestDataCallback<UserListP>(false, true) {

                @Override
                public void dataCallback(UserListP userResponse) {
                    if (null != view)
                        view.requestDataFinish();
                    // A null view still lets the response be checked, but nothing is stored
                    // afterwards.
                    if (checkCallbackData(userResponse, true)) {
                        if (view == null)
                            return;
                        if (userResponse.getError() == 0) {
                            // While the stored response has no user list, the accumulated users
                            // start over.
                            if (extractUsers(userListResponse) == null)
                                users.clear();
                            // A page whose current_page equals the stored one is ignored, so a
                            // repeated response is not appended twice; for example, with page 1
                            // stored, page 2 replaces it and its users are appended.
                            if (extractUsers(userListResponse) == null || userListResponse.getCurrent_page() != userResponse.getCurrent_page()) {
                                // The synthetic "all users" entry is placed first, and only when
                                // the list is being rebuilt.
                                if (extractUsers(userListResponse) == null)
                                    users.add(createAllUser());
                                userListResponse = userResponse;
                                if (extractUsers(userListResponse) != null)
                                    users.addAll(extractUsers(userListResponse));
                                // The user list is hidden only while no gifts are loaded.
                                view.setUserListHidden(gifts.isEmpty());
                            }
                        } else {
                            view.showToast(userResponse.getError_reason());
                        }
                    }
                }
            };

    /**
     * Builds the "all users" choice with id 0 and a localized nickname from the app context.
     */
    public final User createAllUser() {
        User allUser = new User();
        allUser.setNickname(RuntimeData.getInstance().getContext().getString(R.string.all_users));
        allUser.setId(0);
        return allUser;
    }

    /**
     * Group chats read the users field; every other chat type reads members.
     */
    public List<User> extractUsers(UserListP userList) {
        if ("groupchat".equals(chatType))
            return userList.getUsers();
        else
            return userList.getMembers();
    }

    public void sendGift(Gift gift, int giftCount, String selectedIds, String type) {
        if (view != null)
            view.showProgress(R.string.loading, false, true);
        String scene;
        // Maps chatType to the scene name the server expects: for example "groupchat" becomes
        // "group", and any unlisted type, including null, becomes "normal".
        if (TextUtils.equals("live", chatType))
            scene = "room";
        else if (TextUtils.equals("groupchat", chatType))
            scene = "group";
        else if (TextUtils.equals("galnorio", chatType))
            scene = "family";
        else if (TextUtils.equals("full_voice_room", chatType))
            scene = "voice_room";
        else
            scene = "normal";

        giftApi.sendProp(scene, sceneId, selectedIds, gift.getId(), giftCount, type, channelId, new

                RequestDataCallback<Gift>() {

                    @Override
                    public void dataCallback(Gift object) {
                        if (null != view)
                            view.hideProgress();
                        if (checkCallbackData(object, false)) {
                            if (view == null)
                                return;
                            if (object.isSuccess()) {
                                view.onGiftSent(object);
                            } else {
                                view.showToast(object.getError_reason());
                            }
                        }
                    }
                });
    }

    /**
     * Null is ignored and keeps the current selection.
     */
    public void selectGiftPackage(GiftP giftPackage) {
        if (null == giftPackage)
            return;
        selectedGroup = giftPackage;
        gifts.clear();
        // Only types containing "normal" or "noble" fill gifts; any other type leaves the list
        // empty after the clear.
        if (giftPackage.getType().contains("normal")) {
            if (giftPackage.getGifts() != null)
                gifts.addAll(giftPackage.getGifts());
        } else if (
                giftPackage.getType().contains("noble")) {
            if (null != giftPackage.getGifts())
                gifts.addAll(giftPackage.getGifts());
        }
    }

    public boolean isFullLantaRen() {
        return TextUtils.equals(chatType, "full_voice_room");
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public BaseView getIView() {
        return view;
    }


    /**
     * Only "order" messages are handled, and only the first element is read.
     */
    @Override
    public void onMessage(String type, List messages) {
        if (TextUtils.equals(type, "order")) {
            RechargeOrder order = (RechargeOrder) messages.get(0);

            // The balance is shown only for account type 1 and only while a view is attached.
            if (view != null && order.getBalance() != null && order.getBalance().getAccount_type() == 1)
                view.showBalance(order.getBalance());
        }
    }

    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WsMessageHandler.getInstance().unsubscribe(GiftPresenter.class);
        if (gifts != null)
            gifts.clear();
        // Also empties the selected package's own gift list, which came from the last gift
        // response.
        if (selectedGroup != null && selectedGroup.getGifts() != null)
            selectedGroup.getGifts().clear();
        if (giftPackages != null)
            giftPackages.clear();
        // Dropping the view makes any callback that arrives later skip its UI calls.
        view = null;
        MLog.d("tobiah", "GiftPresenter 销毁");
    }
}
