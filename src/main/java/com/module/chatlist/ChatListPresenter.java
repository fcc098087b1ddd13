/*
 * Drives the chat list screen by turning remote API replies, push messages and paging requests
 * into calls on a ChatView. Conversation rows live in static ChatListDM storage, which every
 * instance shares. This presenter only moves a window over those rows: it fetches more near the
 * end, trims when the list grows far past the visible position, and reloads from the start. Menus
 * and the permission notice are cached in fields once their requests succeed, and later calls read
 * those caches. Background work returns to the view through refreshView or the executor from
 * ThreadManager.getExecutor.
 */
package com.module.chatlist;

import app.view.contract.BaseView;

import app.chat.push.MessageListener;
import app.chat.push.WsMessageHandler;

import app.analytics.ServiceFactory;
import app.analytics.AppConfigApi;
import app.analytics.ChatApi;
import app.analytics.ApiFacade;
import app.analytics.UserApi;

import app.threadpool.ThreadManager;

import app.chat.ui.ChatView;

import app.image.AppBasePresenter;

import android.text.TextUtils;

import com.app.model.BaseRuntimeData;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.BannerListP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.MenuListP;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.MemberGroup;
import com.app.model.protocol.bean.Menu;
import com.app.model.protocol.bean.OnlineMatching;
import com.app.model.protocol.bean.PurviewNotify;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.app.util.SPManager;
import com.app.util.Util;
import com.draviria.chatlist.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter for the chat list screen; while alive it is subscribed to the "interaction" and
 * "family" push actions, and onDestroy drops the subscriptions registered under this instance.
 */
public class ChatListPresenter extends AppBasePresenter implements MessageListener {

    /**
     * Defaults to MAIN. Menu and banner loading run only in MAIN, and checkUserAndShow fetches a
     * default user only in MAIN.
     */
    public PageMode mode = PageMode.MAIN;
    /**
     * Created once in the constructor and refilled in place by loadMenus. The list returned by
     * getMenus therefore stays the same object and shows later changes.
     */
    public List<Menu> menus;
    public static String logTag = "chatlist";
    /**
     * Guard that keeps a second next-page load from starting. It is cleared by reloadFirstPage, by
     * prePage, by loadNextPage when far from the end, and by the background task only when
     * ChatListDM.nextPage returns true.
     */
    public boolean isLoadingNextPage;
    public ChatApi menuApi;
    public ChatView view;
    public UserApi userApi;

    public MenuListP menuListData;
    public AppConfigApi homeApi;

    /**
     * Filled only by a successful loadPurviewNotify reply. closePurviewSetting does nothing while
     * it is null.
     */
    public PurviewNotify purviewNotify;

    /**
     * Takes its three API objects from ApiFacade and subscribes to push actions. A new instance is
     * therefore listening as soon as it is constructed.
     */
    public ChatListPresenter(ChatView view) {
        this.view = view;
        menus = new ArrayList<>();
        menuApi = ApiFacade.getAccountApi();
        homeApi = ApiFacade.getGiftApi();
        userApi = ApiFacade.getWishApi();
        // Both subscriptions are keyed by this instance, so another live instance keeps its own
        // when onDestroy unsubscribes this one.
        WsMessageHandler.getInstance().addSubscriber(toString(), "interaction", false, true, this);
        WsMessageHandler.getInstance().addSubscriber(toString(), "family", false, true, this);
    }
    public void loadPurviewNotify(int pageIndex, int pageSize
    ) {
        // The reply is cached and shown only when checkCallbackData passes and isSuccess is true.
        // Otherwise the server's error reason is shown as a toast.
        homeApi.getPurviewNotify(pageIndex, pageSize,
                new RequestDataCallback<PurviewNotify>() {
                    @Override
                    public void dataCallback(PurviewNotify obj) {
                        if (checkCallbackData(obj, false)) {
                            if (obj.isSuccess()) {
                                purviewNotify = obj;
                                view.showPurviewNotify(obj);
                            } else {
                                view.showToast(obj.getError_reason());
                            }
                        }
                    }
                });
    }

    /**
     * Dispatches a menu command for one row by string type. A null row and an unknown type both do
     * nothing.
     */
    public void handleMenuAction(String type, ChatListDM dm) {
        if (dm == null) {
            return;
        }
        if (TextUtils.equals(type, "cancel_top")) {
            dm.setToTop(false);
            view.showToast("取消置顶成功");
        } else if (TextUtils.equals(type, "set_top")) {
            // A row whose status is 1 is left unpinned, and no toast is shown.
            if (dm.getStatus() == 1) return;
            dm.setToTop(true);
            view.showToast("置顶成功");
        } else if (TextUtils.equals(type, "check")) {
            checkSecretlySee(dm);
        } else if (TextUtils.equals(type, "delete_chat")) {
            // Only asks the view to remove the row. Local and server deletion happen in
            // deleteChat.
            view.removeChatItem(dm);
        }
    }

    public boolean isDialogMode() {
        return mode == PageMode.DIALOG;
    }

    /**
     * Selects which behaviours run: MAIN enables menus, banners and the default-user fetch, while
     * DIALOG disables them.
     */
    public enum PageMode {
        DIALOG, MAIN
    }

    public void loadMenus() {
        if (isMainMode()) {
            menuApi.getMenuList(new RequestDataCallback<MenuListP>() {
                @Override
                public void dataCallback(MenuListP obj) {
                    if (checkCallbackData(obj, false)) {
                        if (obj.isSuccess()) {
                            // Clears before adding, so a reply with a null list leaves menus empty
                            // rather than stale, and the empty view and menu list are still
                            // refreshed.
                            menus.clear();
                            if (obj.getList() != null) {
                                menus.addAll(obj.getList());
                                MLog.d("shizhe", menus.toString());
                            }
                            view.showEmptyView();
                            menuListData = obj;
                            view.showMenuList(obj);
                        } else {
                            view.showToast(obj.getError_reason());
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends the uploaded media to every matched user in one request. It can be called from a
     * background thread, so the empty-users path posts its view calls through the executor instead
     * of calling the view directly.
     */
    public final void sendMatchingMessage(String mediaUrl, int type, OnlineMatching onlineMatching) {

        List<User> users = onlineMatching.getUsers();
        StringBuilder targetIds = new StringBuilder();

        if (users == null || users.isEmpty()) {
            ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    view.showToast("发送失败");
                    view.requestDataFinish();
                }
            });
            return;
        }

        // Joins user ids with commas and no trailing comma. For example, ids 5, 8 and 13 give
        // "5,8,13".
        for (int i = 0; i < users.size(); i++) {
            targetIds.append(users.get(i).getId());
            if (i != users.size() - 1) {
                targetIds.append(",");
            }
        }

        userApi.sendPairing(targetIds.toString(), mediaUrl, type, new RequestDataCallback<BaseProtocol>(this) {
            @Override
            public void dataCallback(BaseProtocol obj) {
                // Finishes the loading state before checking the reply, so the view stops loading
                // even when the reply fails the check.
                view.requestDataFinish();
                if (checkCallbackData(obj, true)) {
                    view.showContent();
                    view.showToast(obj.getError_reason());
                }
            }
        });
    }

    /**
     * 删除服务端的会话
     */
    public final void deleteRemoteChat(String dataId, String chatType) {
        // Fire-and-forget: the callback body is empty, so the server result is not reported to the
        // view.
        menuApi
                .deleteChat(dataId, chatType, new RequestDataCallback<BaseProtocol>(true) {
                    @Override
                    public void dataCallback(BaseProtocol obj) {
                    }
                });
    }


    public void loadBanners() {
        if (isMainMode()) {
            // Requests banners for the "chat" position. A reply that fails the isSuccess check is
            // reported only when it is non-null.
            homeApi.getBannerList("chat", new RequestDataCallback<BannerListP>() {
                @Override
                public void dataCallback(BannerListP obj) {
                    if (checkCallbackData(obj, false)) {
                        if (obj != null && obj.isSuccess()) {
                            view.setBanners(obj.getBanners());
                        } else {
                            if (obj != null) {
                                view.showToast(obj.getError_reason());
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Passes the current chat count as the position argument of loadNextPage.
     */
    public void loadMore() {
        loadNextPage(ChatListDM.size());
    }

    /**
     * Despite its name, nextPage is a position in the list, not a page number. The decision uses
     * the distance from it to the current row count.
     */
    public void loadNextPage(final int nextPage) {
        // 仅在当前位置之后剩余不超过 20 条时才去查询下页数据
        if (ChatListDM.size() - nextPage > 20) {
            isLoadingNextPage = false;
            return;
        }
        if (isLoadingNextPage) {
            return;
        }
        isLoadingNextPage = true;
        MLog.i(logTag, "count:" + ChatListDM.size() + ",nextPage:" + nextPage);
        // ChatListDM.nextPage runs on the background executor. When it returns false the guard
        // stays set, so further calls return early until something else clears the guard.
        ThreadManager.getInstance().getBackgroundExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (ChatListDM.nextPage()) {
                    isLoadingNextPage = false;
                }
                refreshView();
            }
        });
    }

    /**
     * Trims the shared row storage once the user is far from its end. Debug builds use smaller
     * numbers so the path is easy to reach.
     */
    public void prePage(int position) {
        isLoadingNextPage = false;
        int threshold;
        int dropCount;
        if (MLog.debug) {
            threshold = 20;
            dropCount = 15;
        } else {
            threshold = 200;
            dropCount = 150;
        }
        // For example, in a release build with 250 rows and position 40, preCounts is 210, which
        // is at least 200. removeAfter then receives 250 - 150 = 100.
        int preCounts = ChatListDM.size() - position;
        if (preCounts < threshold) {
            return;
        }
        MLog.i(logTag, "prePage,count:" + ChatListDM.size() + ",pos" + position);
        ChatListDM.removeAfter(ChatListDM.size() - dropCount);
        refreshView();
    }

    public void onItemClick(int position) {
        view.setOnlineCount(position);
    }

    /**
     * Clears the guard before the reload, so a next-page request stuck in flight cannot block
     * loading after the first page is reset.
     */
    public void reloadFirstPage() {
        isLoadingNextPage = false;
        MLog.i(logTag, "firstPage forBackgroundTasks before");
        ThreadManager.getInstance().getBackgroundExecutor().execute(new Runnable() {
            @Override
            public void run() {
                MLog.i(logTag, "firstPage forBackgroundTasks");
                ChatListDM.firstPage();
                refreshView();
            }
        });
    }

    /**
     * Called from both background tasks and the main thread. Off the main thread it posts itself
     * to the executor and runs again there, taking the first branch.
     */
    public final void refreshView() {
        if (Util.isMainThread()) {
            view.requestDataFinish();
            view.setLoading(false);
        } else {
            // 切回主线程再刷新
            ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    refreshView();
                }
            });
        }
    }

    /**
     * 消息回调
     */
    @Override
    public void onMessage(String action, List obj) {
        // Reads only the first element of obj and casts it by action: InterAction for
        // "interaction" and MemberGroup for "family".
        if (TextUtils.equals(action, "interaction")) {
            InterAction quickAction = (InterAction) obj.get(0);
            if (quickAction.isVisitor()) {
                updateVisitorMenu(quickAction);
            } else if (quickAction.isNewbieTaskInfo()) {
                // Writes the newbie task info into the shared runtime user object before showing
                // its card, so other readers of that user see the update.
                User user = BaseRuntimeData.getInstance().getUser();
                user.setNewbie_task_info(quickAction.getNewbie_task_info());
                view.showUserCard(user);
            } else {
                view.showInteraction(quickAction);
            }
        } else if (TextUtils.equals(action, "family")) {
            MemberGroup familyToursit = (MemberGroup) obj.get(0);
            // Kick, disband and join all lead to the same error tip. Any other family event is
            // ignored.
            if (familyToursit.isKick()) {
                view.showErrorTip();
            } else if (familyToursit.isDisband()) {
                view.showErrorTip();
            } else if (familyToursit.isJoin()) {
                view.showErrorTip();
            }
        }
    }

    /**
     * 增加访客 显示
     */
    public final void updateVisitorMenu(InterAction actionData) {
        Menu menu = null;
        // The loop does not stop early, so if several menus are marked as visitor, the last one
        // found is updated.
        for (Menu item : menus) {
            if (item.isVisitor()) {
                menu = item;
            }
        }
        if (menu == null) {
            menu = new Menu();
            menu.setTip_num(actionData.getNum());
            menu.setTitle(actionData.getTitle());
            menu.setSub_title(actionData.getSub_title());
            menu.setType(actionData.getAction());
            menu.setClick_url(actionData.getClick_url());
            menu.setIcon(actionData.getAvatar_url());
            // A new visitor entry goes at index 1 when the list has items, which keeps the
            // existing first menu in front. For example, [A, B] becomes [A, visitor, B].
            if (menus.size() > 0) {
                menus.add(1, menu);
            } else {
                menus.add(0, menu);
            }
        } else {
            // An existing entry keeps its type and click URL. Only the count, titles and icon are
            // refreshed.
            menu.setTip_num(actionData.getNum());
            menu.setTitle(actionData.getTitle());
            menu.setSub_title(actionData.getSub_title());
            menu.setIcon(actionData.getAvatar_url());
        }
        view.showEmptyView();
    }

    public void checkEmptyMenus() {
        if (menus == null || menus.isEmpty()) {
            view.showErrorTip();
        }
    }

    /**
     * Reads straight from the static ChatListDM storage, so the position must be within
     * getChatCount.
     */
    public ChatListDM getChatAt(int position) {
        return ChatListDM.get(position);
    }

    public List<Menu> getMenus() {
        return menus;
    }

    public void setMode(PageMode mode) {
        this.mode = mode;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public boolean isMainMode() {
        return mode == PageMode.MAIN;
    }


    public int getChatCount() {
        return ChatListDM.size();
    }

    public void openChat(ChatListDM item) {
        view.showChatDetail(item);
    }

    /**
     * Uploads the image under the "user" category and sends the returned URL through
     * sendMatchingMessage. An empty URL counts as a failed upload.
     */
    public void uploadAndSendMatching(String imgPath, int type, OnlineMatching onlineMatching) {
        view.showProgress(R.string.loading, false, true);
        // The upload runs off the main thread. On failure the view calls here are posted to the
        // main thread, while success continues into sendMatchingMessage from the background
        // thread.
        ThreadManager.getInstance().getBackgroundExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String mediaUrl = ApiFacade.getGiftApi().uploadFile(
                        imgPath, "user");
                MLog.i("ansen", "fileOssUrl:" + mediaUrl);
                if (TextUtils.isEmpty(mediaUrl)) {
                    ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            view.requestDataFinish();
                            view.showToast("发送失败！");
                        }
                    });
                    return;
                }
                sendMatchingMessage(mediaUrl, type, onlineMatching);
            }
        });
    }

    @Override
    public void onStatusChanged(int status) {
        MLog.e("message_status", status + "");
        // Each status code is mapped to one view call. Codes other than 0, 3, 4, 5 and 6 are only
        // logged.
        if (status == 0) {
            view.onRefreshComplete();
        } else if (status == 3 || status == 6) {
            view.hideLoading();
        } else if (status == 4 || status == 5) {
            view.setFollowCount(R.string.ws_connect_tip_net_bad);
        }
    }


    public MenuListP getMenuListData() {
        return menuListData;
    }

    public void subscribeOnlineMatching() {
        userApi.requestOnlineMatching(onlineMatchingCallback);
    }

    /**
     * Calls super.dataCallback before its own check. The callback is a field, so it is built once
     * for each presenter and reused by every checkUserAndShow call.
     */
    public RequestDataCallback<User> userCallback = new RequestDataCallback<User>(false, true, this) {
        @Override
        public void dataCallback(User u) {
            super.dataCallback(u);
            if (checkCallbackData(u, true)) {
                view.showUserCard(u);
            }
        }
    };

    /**
     * Shared callback for subscribeOnlineMatching. A successful reply is shown to the view, and a
     * failed one shows its error reason.
     */
    public RequestDataCallback<OnlineMatching> onlineMatchingCallback = new RequestDataCallback<OnlineMatching>(this) {
        @Override
        public void dataCallback(OnlineMatching onlineMatching) {
            if (checkCallbackData(onlineMatching, true)) {
                if (onlineMatching.isSuccess()) {
                    view.showOnlineMatching(onlineMatching);
                } else {
                    view.showToast(onlineMatching.getError_reason());
                }
            }
        }
    };

    public void checkUserAndShow() {
        // A female user in MAIN mode gets a card from fetchDefaultUser, which arrives later
        // through userCallback. Everyone else sees the current user's card at once.
        if (getUser2().isWomen() && isMainMode()) {
            userApi.fetchDefaultUser(userCallback);
        } else {
            view.showUserCard(getUser2());
        }
    }

    public PurviewNotify getPurviewNotify() {
        return purviewNotify;
    }

    /**
     * If the reply has no secretly_see value, the row is updated in the view. If it has one, that
     * value is opened as a URL through the runtime data.
     */
    public void checkSecretlySee(ChatListDM dm) {
        userApi.loadAbilities(dm.getUserId(), "secretly_see", new RequestDataCallback<AbilitiesP>() {
            @Override
            public void dataCallback(AbilitiesP obj) {
                if (checkCallbackData(obj, false)) {
                    if (obj.isSuccess()) {
                        if (obj.getSecretly_see() == null) {
                            view.updateChatItem(dm);
                        } else {
                            getRuntimeData().openUrl(obj
                                    .getSecretly_see());
                        }
                    } else {
                        view.showToast(obj.getError_reason());
                    }
                }
            }
        });
    }

    public String getLastContent(int pos) {
        // The key joins the prefix, position and user id with no separator. For example, position
        // 3 and user id 42 give "lastContent342".
        return SPManager.getInstance().getString(
                "lastContent" + pos + getUser2().getId());
    }

    public void deleteChat(ChatListDM item) {
        if (item == null) {
            return;
        }
        // Deletes the row locally first, then asks the server. The server request runs whether or
        // not the local delete succeeds.
        item.delete();
        // Family and family-tourist rows are deleted on the server by the family id from their ext
        // info, with type "family". All other rows use the peer user id with type "user".
        if (item.isFamily() || item.isFamilyTourist()) {
            deleteRemoteChat(String.valueOf(item.getExtInfo().getFamily_id()), "family");
        } else {
            deleteRemoteChat(String.valueOf(item.getUserId()), "user");
        }
        // Posts the integer 30 on the default EventBus after each deletion, so subscribers that
        // listen for Integer events get the notice.
        EventBus.getDefault().post(30);

    }

    public void closePurviewSetting(int status) {
        if (purviewNotify == null) {
            return;
        }
        String type = null;
        // "meet" is chosen only when the client URL starts with the meet permission setting
        // scheme. A null, empty or different URL falls back to "chatlist".
        if (TextUtils.isEmpty(purviewNotify.getClient_url())
                || !purviewNotify.getClient_url().startsWith("app://meet_permission_setting")) {
            type = "chatlist";
        } else {
            type = "meet";
        }
        ServiceFactory.userApi().fetchAuthCode(
                BaseRuntimeData.getInstance().getUserId(),
                "close_purview_setting", type, status,
                new RequestDataCallback<GeneralResultP>() {
                    @Override
                    public void dataCallback(GeneralResultP obj) {
                        super.dataCallback(obj);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every subscription registered under this instance's toString. This must run for
        // each presenter, or the handler keeps a reference to it.
        WsMessageHandler.getInstance().unsubscribeByName(toString());
    }
}
