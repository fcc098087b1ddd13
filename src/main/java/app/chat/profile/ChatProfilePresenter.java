/*
 * Holds the state behind a one-to-one chat's profile menu: the other user, their local chat-list
 * record and the ordered menu rows that the adapter displays. setUser must run first, because it
 * loads the chat record and the builders and requests return early on, or read, user.
 * loadFeedStatus then fetches the feed status and passes it to buildMenus. Actions go through
 * UserApi, and their callbacks update the user, retitle the affected row and ask the view to
 * refresh it. Toggles act on selectedPosition, so setSelectedPosition must be called before them.
 */
package app.chat.profile;

import app.image.AppBasePresenter;

import app.analytics.ApiFacade;
import app.analytics.UserApi;

import app.view.contract.BaseView;

import android.text.TextUtils;

import com.app.model.dao.bean.ChatListDM;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.ChatProfileMenu;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatProfilePresenter extends AppBasePresenter {

    public ChatProfileView         view;
    public List<ChatProfileMenu>   menus;
    public User                    user;
    // 消息置顶状态
    public int                     normalStatus            = 0;
    /**
     * Compared with the chat record's status; toggleTop tests the literal 1, which equals
     * topStatus.
     */
    public int                     topStatus               = 1;
    /**
     * Null when the user has no entry in the local chat list; then the pin row is left out and
     * toggleTop does nothing.
     */
    public ChatListDM              chatRecord;
    // 动态封禁状态
    public int                     forbiddenStatus         = 1;
    /**
     * A feed status equal to unforbiddenStatus gives the feed row its other title. -1, used when
     * no status was loaded, matches neither value.
     */
    public int                     unforbiddenStatus       = 0;
    // 保存动态状态
    public int                     feedStatus;
    // 当前选中位置
    public int                     selectedPosition;

    public final UserApi api;

    public ChatProfilePresenter(ChatProfileView view) {
        super();
        this.view                       = view;
        this.menus                      = new ArrayList<>();
        this.api                        = ApiFacade.getWishApi();
    }

    public User getUser() {
        return user;
    }

    /**
     * 设置单聊用户对象
     */
    public void setUser(User user) {
        // Looks up the chat-list record by user id so buildMenus knows whether to add the pin row;
        // a null user throws here on getId.
        this.user = user;
        // 查询一次数据表, 判断是否在聊天记录列表中
        this.chatRecord = ChatListDM.findByUserId(user.getId());
    }

    public int getMenuCount() {
        return menus.size();
    }

    public ChatProfileMenu getMenu(int position) {
        // Positions out of range, including -1, return null, and the adapter's bind methods check
        // for that.
        return position >= 0 && position < menus.size() ? menus.get(position) : null;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Selection is only recorded and reported; the view decides which action, if any, follows.
        view.onSelectedChanged(position);
    }

    /**
     * 构造菜单列表
     *
     * @param feedStatus    聊天用户的动态状态
     */
    public void buildMenus(int feedStatus) {
        // With no user set, no rows are built. Rows are appended, so the list must be cleared
        // before a rebuild, as updateBlacklist does, or rows repeat.
        if (user == null) return;
        // 查看个人资料
        ChatProfileMenu menu = new ChatProfileMenu()
                .setKey("look_person_info")
                .setIv_avatar(user.getAvatar_url())
                .setTitle(user.getRemark())
                .setItemType(0);
        // An empty remark falls back to the nickname for the avatar row's title.
        if (TextUtils.isEmpty(user.getRemark())) {
            menu.setTitle(user.getNickname());
        }
        menus.add(menu);

        // 添加备注
        menu = new ChatProfileMenu()
                .setKey("add_remark")
                .setTitle("添加备注名")
                .setItemType(2);
        menus.add(menu);

        // Row order fixes the positions: avatar at 0, remark at 1, then the optional pin and feed
        // rows, then blacklist and report. With both optional rows the blacklist row sits at 4;
        // without either it sits at 2.
        if (chatRecord != null) {
            // 消息置顶
            menu = new ChatProfileMenu()
                    .setKey("setting_top")
                    .setItemType(1)
                    .setStatus(normalStatus);
            // A pinned chat gets the unpin title and status normalStatus (0), which the adapter
            // shows as a checked switch. An unpinned chat gets the pin title and status topStatus
            // (1), shown unchecked.
            if (chatRecord.getStatus() != topStatus) {
                menu.setKey("setting_top").setTitle("消息置顶").setStatus(topStatus);
            } else {
                menu.setKey("setting_top").setTitle("取消置顶").setStatus(normalStatus);
            }
            menus.add(menu);
        }

        // 动态封禁
        if (getUser2().getNoble_level() > 7) {
            // Added only when getUser2's noble level is above 7, i.e. 8 or more. The row starts at
            // forbiddenStatus and switches only when feedStatus equals unforbiddenStatus, so -1
            // keeps the default.
            menu = new ChatProfileMenu()
                    .setKey("feed_forbidden")
                    .setTitle("动态封禁")
                    .setItemType(2)
                    .setStatus(forbiddenStatus);
            if (feedStatus == unforbiddenStatus) {
                menu.setTitle("动态解封").setStatus(unforbiddenStatus);
            }
            menus.add(menu);
        }

        // 拉黑
        menu = new ChatProfileMenu()
                .setKey("change_black")
                .setTitle("拉黑")
                .setItemType(2);
        if (user.isBlacking()) {
            menu.setTitle("移除黑名单");
        }
        menus.add(menu);

        // 举报
        menu = new ChatProfileMenu()
                .setKey("report")
                .setTitle("举报")
                .setItemType(2);
        menus.add(menu);

        view.notifyItemChanged(-1);
    }

    public void updateRemark(String remark) {
        // Paired with requestDataFinish in the callback, which runs before the response is
        // checked, so the loading state ends even when the response is rejected.
        view.startRequestData();
        api.remarkFriend(String.valueOf(user.getId()), remark,
                new RequestDataCallback<BaseProtocol>(this) {
            @Override
            public void dataCallback(BaseProtocol data) {
                view.requestDataFinish();
                // A response that checkCallbackData rejects stops here, with no change and no
                // toast.
                if (!checkCallbackData(data, true)) return;
                if (data.isSuccess()) {
                    // The remark is stored on the user before the row is retitled; an empty remark
                    // shows the nickname, as in buildMenus.
                    user.setRemark(remark);
                    if (selectedPosition > 0) {
                        if (TextUtils.isEmpty(remark)) {
                            menus.get(selectedPosition - 1).setTitle(user.getNickname());
                        } else {
                            menus.get(selectedPosition - 1).setTitle(remark);
                        }
                        view.notifyItemChanged(selectedPosition - 1);
                    }
                }
                // The server's error_reason is shown whether or not the request succeeded.
                view.showToast(data.getError_reason());
            }
        });
    }

    public void updateBlacklist(boolean blacking) {
        if (user == null || user.isBlacking()) return;
        user.setBlacking(blacking);
        // Posting the updated User lets EventBus subscribers elsewhere see the changed flag.
        EventBus.getDefault().post(user);
        // Cleared first because buildMenus appends. The saved feedStatus is reused only when the
        // feed row will be shown; otherwise -1 is passed.
        menus.clear();
        if (getUser2().getNoble_level() > 7) {
            buildMenus(feedStatus);
        } else {
            buildMenus(-1);
        }
    }

    /**
     * 切换用户的被监控状态(即关注/取消关注)
     */
    public void toggleFollow() {
        if (user == null) return;
        if (user.isFollowing()) {
            unfollow();
        } else {
            follow();
        }
    }

    public void follow() {
        // The progress shown here is ended by requestDataFinish in the callback.
        view.showProgress();
        api.follow(user.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol data) {
                view.requestDataFinish();
                if (!checkCallbackData(data, true)) return;
                if (data.getError() == 0) {
                    user.setFollowing(true);
                    EventBus.getDefault().post(user);
                    view.onFollowChanged(user);
                }
                view.showToast(data.getError_reason());
            }
        });
    }

    public void unfollow() {
        view.showProgress();
        api.unfollow(user.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol data) {
                view.requestDataFinish();
                if (!checkCallbackData(data, true)) return;
                if (data.isSuccess()) {
                    user.setFollowing(false);
                    EventBus.getDefault().post(user);
                    view.onFollowChanged(user);
                }
                view.showToast(data.getError_reason());
            }
        });
    }

    /**
     * 拉黑/移除黑名单
     */
    public void toggleBlacklist() {
        if (user == null) return;
        if (user.isBlacking()) {
            // selectedPosition is passed by value, so the callback retitles the row that was
            // selected when the request was sent, even if the selection changes meanwhile.
            unblacklist(selectedPosition);
        } else {
            blacklist(selectedPosition);
        }
    }

    public void blacklist(int position) {
        api.blackUser(user.getId(), new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP result) {
                if (!checkCallbackData(result, true)) return;
                if (result.isSuccess()) {
                    user.setBlacking(true);
                    // Only this row's title changes and is refreshed; the menu is not rebuilt.
                    menus.get(position).setTitle("移除黑名单");
                    view.notifyItemChanged(position);
                }
                view.showToast(result.getError_reason());
            }
        });
    }

    public void unblacklist(int position) {
        api.unblackUser(user.getId(), new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP result) {
                if (!checkCallbackData(result, true)) return;
                if (result.isSuccess()) {
                    user.setBlacking(false);
                    menus.get(position).setTitle("拉黑");
                    view.notifyItemChanged(position);
                }
                view.showToast(result.getError_reason());
            }
        });
    }

    /**
     * 切换动态状态
     */
    public void toggleFeedForbidden(final int status, final int position) {
        api.forbidUserDynamics(user.getId(), status, new RequestDataCallback<Dynamic>() {
            @Override
            public void dataCallback(Dynamic data) {
                if (!checkCallbackData(data, true)) return;
                if (data.isSuccess()) {
                    // Any status other than unforbiddenStatus sets the forbidden title and status;
                    // unforbiddenStatus sets the other title.
                    if (status != unforbiddenStatus) {
                        menus.get(position).setTitle("动态封禁").setStatus(forbiddenStatus);
                    } else {
                        menus.get(position).setTitle("动态解封").setStatus(unforbiddenStatus);
                    }
                    view.notifyItemChanged(position);
                }
                view.showToast(data.getError_reason());
            }
        });
    }

    /**
     * 获取用户动态状态
     */
    public void loadFeedStatus() {
        if (user == null) return;
        api.fetchUserForbiddenStatus(user.getId(), new RequestDataCallback<Dynamic>() {
            @Override
            public void dataCallback(Dynamic data) {
                // A rejected response builds no menu, so the list stays empty. A response that is
                // accepted but unsuccessful builds with -1, which leaves the feed row, if shown,
                // at its default.
                if (!checkCallbackData(data, true)) return;
                if (data.isSuccess()) {
                    feedStatus = data.getStatus();
                    buildMenus(feedStatus);
                } else {
                    buildMenus(-1);
                }
            }
        });
    }

    /**
     * 设置消息置顶
     */
    public void toggleTop() {
        // Pinning is local: it updates the chat record and the selected row without a network
        // request, and the toast is shown before the row is refreshed.
        if (chatRecord == null) return;
        if (chatRecord.getStatus() == 1) {
            chatRecord.setToTop(false);
            view.showToast("取消置顶成功");
            // Gives the row the same title and status that buildMenus gives an unpinned chat,
            // which the adapter shows as an unchecked switch.
            menus.get(selectedPosition).setTitle("消息置顶").setStatus(topStatus);
        } else {
            chatRecord.setToTop(true);
            view.showToast("置顶成功");
            menus.get(selectedPosition).setTitle("取消置顶").setStatus(normalStatus);
        }
        view.notifyItemChanged(selectedPosition);
    }

    @Override
    public BaseView getIView() {
        return view;
    }
}
