/*
 * Drives a chat list screen, working from the locally cached ChatListDM list. It loads the menu
 * list, banners, a purview notice and user info through three API objects and passes each result
 * to the MenuPresenter view. Chat pages are loaded on a background executor, and refreshView posts
 * the view update back until it runs on the main thread. The loadingNextPage flag is shared by UI
 * calls and background runnables so that only one next-page load runs at a time. The constructor
 * subscribes to the "interaction" and "family" socket messages, and onDestroy must be called to
 * drop them.
 */
package app.chat.list;

import app.analytics.AppConfigApi;
import app.analytics.ChatApi;
import app.analytics.UserApi;
import app.analytics.ApiFacade;
import app.chat.adapter.MenuPresenter;
import app.chat.push.MessageListener;
import app.chat.push.WsMessageHandler;
import app.image.AppBasePresenter;
import app.threadpool.ThreadManager;
import app.view.contract.BaseView;

import android.text.TextUtils;

import com.app.model.dao.bean.ChatListDM;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.BannerListP;
import com.app.model.protocol.BaseProtocol;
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

import f.i.w.i.m.auth.chat.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatListPresenter extends AppBasePresenter implements MessageListener {
    private static String TAG = "chatlist";
    private ChatListMode mode = ChatListMode.MAIN;
    /**
     * Set while a next-page load is pending. It is read and written both from caller threads and
     * from background runnables.
     */
    private boolean loadingNextPage;
    private MenuPresenter view;
    private ChatApi dataModel;
    private AppConfigApi bannerModel;
    private UserApi abilityModel;
    /**
     * Working copy of the server menu list. Socket visitor messages also patch it in place.
     */
    private List<Menu> menus;
    private PurviewNotify purviewNotify;
    private MenuListP menuList;
    /**
     * Passes the default user to the view only when checkCallbackData accepts the response. The
     * superclass callback runs first.
     */
    private RequestDataCallback<User> userCallback = new RequestDataCallback<User>(false, true, this) {
        @Override
        public void dataCallback(User object) {
            super.dataCallback(object);
            boolean success = checkCallbackData(object, true);
            if (success) {
                view.onUserSelected(object);
            }
        }
    };

    /**
     * An accepted response goes to the view when isSuccess is true; otherwise its error reason is
     * shown as a toast.
     */
    private RequestDataCallback<OnlineMatching> matchingRequestDataCallback = new RequestDataCallback<OnlineMatching>(this) {
        @Override
        public void dataCallback(OnlineMatching object) {
            boolean success = checkCallbackData(object, true);
            if (success) {
                if (object.isSuccess()) {
                    view.onMatchingUpdated(object);
                } else {
                    view.showToast(object.getError_reason());
                }
            }
        }
    };

    public ChatListPresenter(MenuPresenter viewInterface) {
        view = viewInterface;
        menus = new ArrayList<>();
        dataModel = ApiFacade.getAccountApi();
        bannerModel = ApiFacade.getGiftApi();
        abilityModel = ApiFacade.getWishApi();
        // Registration is keyed by this instance, so onDestroy unregisters it by the same key and
        // another live instance of this presenter keeps its own.
        WsMessageHandler.getInstance().addSubscriber(toString(), "interaction", false, true, this);
        WsMessageHandler.getInstance().addSubscriber(toString(), "family", false, true, this);
    }

    public int getChatCount() {
        return ChatListDM.size();
    }

    public void loadMenus() {
        // Menus are fetched only in MAIN mode; in DIALOG mode this method does nothing.
        if (isMainMode()) {
            dataModel.getMenuList(new RequestDataCallback<MenuListP>() {
                @Override
                public void dataCallback(MenuListP object) {
                    if (checkCallbackData(object, false)) {
                        if (object.isSuccess()) {
                            // The list is cleared before it is refilled, so a successful response
                            // with a null list leaves menus empty rather than stale.
                            menus.clear();
                            if (object.getList() != null) {
                                menus.addAll(object.getList());
                                MLog.d("shizhe", menus.toString());
                            }
                            view.onLoginRequired();
                            menuList = object;
                            view.onMenuListLoaded(menuList);
                        } else {
                            view.showToast(object.getError_reason());
                        }
                    }
                }
            });
        }
    }

    public void deleteChat(ChatListDM dm) {
        if (dm == null) {
            return;
        }
        // The local record is deleted before the server is told. reportDeletion ignores the reply,
        // so a failed server call does not bring the chat back.
        dm.delete();
        // Family chats, including tourist ones, are reported by the family id from ext info with
        // type "family". All others are reported by user id with type "user".
        if (dm.isFamily() || dm.isFamilyTourist()) {
            reportDeletion(String.valueOf(dm.getExtInfo().getFamily_id()), "family");
        } else {
            reportDeletion(String.valueOf(dm.getUserId()), "user");
        }
        EventBus.getDefault().post(30);
    }

    public void openChat(ChatListDM item) {
        view.onChatRemoved(item);
    }

    public void setMode(ChatListMode mode) {
        this.mode = mode;
    }

    public ChatListDM getChat(int location) {
        return ChatListDM.get(location);
    }

    public void loadFirstPage() {
        // Clears the paging flag so that a load still in flight cannot block later loadNextPage
        // calls after a reload.
        loadingNextPage = false;
        MLog.i(TAG, "firstPage forBackgroundTasks before");
        ThreadManager.getInstance().getBackgroundExecutor()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        MLog.i(TAG, "firstPage forBackgroundTasks");
                        // Both the database read and the refresh start on the background executor;
                        // refreshView moves the view update off it.
                        ChatListDM.firstPage();
                        refreshView();
                    }
                });
    }

    // Drops cached chats past the visible area once enough have piled up behind the given position
    public void trimOldChats(int lastPosition) {
        loadingNextPage = false;
        // Counts the cached chats past lastPosition. With 250 chats and lastPosition 40, more is
        // 210, which is not below 200, so removeAfter(100) is called. With lastPosition 60, more
        // is 190 and nothing is trimmed.
        int more = (ChatListDM.size() - lastPosition);
        int page = 200;
        int limit = 150;
        // Debug builds use thresholds of 20 and 15, so trimming starts with only a few chats.
        if (MLog.debug) {
            page = 20;
            limit = 15;
        }
        if (more < page) {
            return;
        }
        MLog.i(TAG, "prePage,count:" + ChatListDM.size() + "" +
                ",pos" + lastPosition);
        ChatListDM.removeAfter(ChatListDM.size() - limit);
        refreshView();
    }

    @Override
    public void onMessage(String type, List list) {
        if (TextUtils.equals(type, "interaction")) {
            // Only the first element is used and it is cast to InterAction, so the list must hold
            // at least one item of that type.
            InterAction item = (InterAction) list.get(0);
            if (item.isVisitor()) {
                addVisitorMenu(item);
            } else {
                view.onInterActionClick(item);
            }
        } else if (TextUtils.equals(type, "family")) {
            MemberGroup item = (MemberGroup) list.get(0);
            // Kick, disband and join each ask the view for a menu reload; any other family message
            // is ignored.
            if (item.isKick()) {
                view.onRequestMenu();
            } else if (item.isDisband()) {
                view.onRequestMenu();
            } else if (item.isJoin()) {
                view.onRequestMenu();
            }
        }

    }

    private void addVisitorMenu(InterAction action) {
        Menu visitorMenu = null;
        // The loop scans the whole list, so if several entries are visitor menus, the last one is
        // the one updated.
        for (Menu item : menus) {
            if (item.isVisitor()) {
                visitorMenu = item;
            }
        }
        if (visitorMenu == null) {
            visitorMenu = new Menu();
            visitorMenu.setTip_num(action.getNum());
            visitorMenu.setTitle(action.getTitle());
            visitorMenu.setSub_title(action.getSub_title());
            visitorMenu.setType(action.getAction());
            visitorMenu.setClick_url(action.getClick_url());
            visitorMenu.setIcon(action.getAvatar_url());
            // A new visitor entry goes at index 1, after the first menu, or at index 0 when the
            // list is empty.
            if (menus.size() > 0) {
                menus.add(1, visitorMenu);
            } else {
                menus.add(0, visitorMenu);
            }
        } else {
            // An existing entry keeps its type and click URL; only the count, titles and icon are
            // refreshed.
            visitorMenu.setTip_num(action.getNum());
            visitorMenu.setTitle(action.getTitle());
            visitorMenu.setSub_title(action.getSub_title());
            visitorMenu.setIcon(action.getAvatar_url());
        }
        view.onLoginRequired();
    }

    public void checkEmptyMenus() {
        if (menus == null || menus.isEmpty()) {
            view.onRequestMenu();
        }
    }

    private void reportDeletion(String id, String type) {
        // The callback body is empty, so the result and any error of the delete request are
        // dropped.
        dataModel.deleteChat(id, type, new RequestDataCallback<BaseProtocol>(true) {
            @Override
            public void dataCallback(BaseProtocol object) {
            }
        });
    }

    private void refreshView() {
        // View calls must happen on the main thread. When called from another thread, this method
        // re-posts itself through ThreadManager's other executor and checks again there.
        if (Util.isMainThread()) {
            view.requestDataFinish();
            view.setLoading(false);
        } else {
            ThreadManager.getInstance()
                    .getExecutor()
                    .execute(new Runnable() {
                        @Override
                        public void run() {
                            ChatListPresenter.this.refreshView();
                        }
                    });
        }
    }

    public void onChatAction(String action, ChatListDM dm) {
        if (dm == null)
            return;
        if (TextUtils.equals(action, "cancel_top")) {
            dm.setToTop(false);
            view.showToast("取消置顶成功");
        } else if (TextUtils.equals(action, "set_top")) {
            // Pinning is skipped silently, with no toast, when the chat's status is 1.
            if (dm.getStatus() == 1) {
                return;
            }
            dm.setToTop(true);
            view.showToast("置顶成功");
        } else if (TextUtils.equals(action, "check")) {
            checkSecretlySee(dm);
        } else if (TextUtils.equals(action, "delete_chat")) {
            // Nothing is deleted here; the item is handed to view.onChatPinned.
            view.onChatPinned(dm);
        }
    }

    public void loadNextPage(int lastPosition) {
        // No load is needed while more than 20 chats remain past lastPosition. With 50 chats,
        // position 25 leaves 25 and returns, while position 35 leaves 15 and starts a load.
        if (ChatListDM.size() - lastPosition > 20) {
            loadingNextPage = false;
            return;
        }
        // Prevents a second background load while one is pending.
        if (loadingNextPage) {
            return;
        }
        loadingNextPage = true;
        MLog.i(TAG, "count:" + ChatListDM.size() + ",nextPage:" + lastPosition);
        ThreadManager.getInstance()
                .getBackgroundExecutor()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is cleared only when nextPage returns true. On false it stays
                        // set, so later calls return early until loadFirstPage, trimOldChats or
                        // the 20-chat check above resets it.
                        if (ChatListDM.nextPage()) {
                            loadingNextPage = false;
                        }
                        refreshView();
                    }
                });
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public boolean isDialogMode() {
        return mode == ChatListMode.DIALOG;
    }

    public boolean isMainMode() {
        return mode == ChatListMode.MAIN;
    }

    public List<Menu> getMenus() {
        return menus;
    }

    public String getLastContent(int crushCount) {
        // The key joins the prefix, the count and the current user's id. For example, count 3 and
        // user id 42 give "lastContent342".
        return SPManager.getInstance().getString("lastContent" + crushCount + getUser2().getId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes both subscriptions made in the constructor, since they were registered under the
        // same toString() name.
        WsMessageHandler.getInstance().unsubscribeByName(toString());
    }

    public void loadPurviewNotify(int crushCount, int chatCount) {
        bannerModel.getPurviewNotify(crushCount, chatCount, new RequestDataCallback<PurviewNotify>() {
            @Override
            public void dataCallback(PurviewNotify object) {
                if (checkCallbackData(object, false)) {
                    if (object.isSuccess()) {
                        purviewNotify = object;
                        view.onPurviewNotify(purviewNotify);
                    } else {
                        view.showToast(object.getError_reason());
                    }

                }
            }
        });
    }

    public void checkSecretlySee(ChatListDM dm) {
        abilityModel.loadAbilities(dm.getUserId(), "secretly_see", new RequestDataCallback<AbilitiesP>() {
            @Override
            public void dataCallback(AbilitiesP abilitiesP) {
                if (checkCallbackData(abilitiesP, false)) {
                    if (abilitiesP.isSuccess()) {
                        // With no secretly_see URL, the view is told to update the chat; otherwise
                        // the URL is opened through the runtime data.
                        if (abilitiesP.getSecretly_see() == null) {
                            view.onChatListUpdated(dm);
                        } else {
                            getRuntimeData().openUrl(abilitiesP.getSecretly_see());
                        }
                    } else {
                        view.showToast(abilitiesP.getError_reason());
                    }
                }
            }
        });
    }

    public void loadUserInfo() {
        // Only a female user in MAIN mode fetches a default user from the server; in every other
        // case the current user goes straight to the view.
        if (getUser2().isWomen() && isMainMode()) {
            abilityModel.fetchDefaultUser(userCallback);
        } else {
            view.onUserSelected(getUser2());
        }
    }

    @Override
    public void onStatusChanged(int status) {
        MLog.e("message_status", "" + status);
        // Connection state codes reported by the message socket
        switch (status) {
            case 0:
                view.onMenuDismiss();
                break;
            case 3:
            case 6:
                view.onRefreshMenu();
                break;
            case 4:
            case 5:
                view.onTabSelected(R.string.ws_connect_tip_net_bad);
                break;
            default:
                break;
        }
    }

    public void onChatPosition(int position) {
        view.onUnreadCountChanged(position);
    }

    public void loadMore() {
        // The current chat count is passed as the position, so this always asks for the next page.
        loadNextPage(ChatListDM.size());
    }

    public void loadBanners() {
        if (!isMainMode()) {
            return;
        }
        // Banners are requested only in MAIN mode, under the "chat" list key.
        bannerModel.getBannerList("chat", new RequestDataCallback<BannerListP>() {
            @Override
            public void dataCallback(BannerListP object) {
                if (checkCallbackData(object, false)) {
                    if (object != null && object.isSuccess()) {
                        view.onBannersLoaded(object.getBanners());
                    } else if (object != null) {
                        view.showToast(object.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * MAIN enables the loading of menus and banners and the server fetch of a default user; DIALOG
     * turns all three off.
     */
    public enum ChatListMode {
        DIALOG, MAIN
    }

}
