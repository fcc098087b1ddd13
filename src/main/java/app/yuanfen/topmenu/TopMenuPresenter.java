/*
 * Drives the home top area. It loads the top navigation menus that the pager and grid adapters
 * read back through getTabMenus, getPageCount and getTabMenu. It also polls a television feed and
 * runs the throw-ball and TelriNex request flows, reporting outcomes to a TopMenuView, runtime
 * data, app storage or numbered EventBus posts. Each successful feed load starts a countdown whose
 * finish loads again while the static autoLoad flag is true. The constructor subscribes to
 * interaction websocket messages, and onDestroy must run to unsubscribe and cancel the countdown.
 */
package app.yuanfen.topmenu;

import app.analytics.ApiFacade;
import app.analytics.AppConfigApi;
import app.analytics.DialogApi;
import app.analytics.GroupChatApi;
import app.view.contract.BaseView;
import app.image.AppBasePresenter;
import app.chat.push.MessageListener;
import app.chat.push.WsMessageHandler;
import app.chat.view.TimeFormatter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AppMenusP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.TelevisionsListP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.TelriNex;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.Televisions;
import com.app.model.protocol.bean.ThrowBallDialogInfo;
import com.app.util.MLog;
import com.app.util.SPManager;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.yuanfen.R;

import org.greenrobot.eventbus.EventBus;

public class TopMenuPresenter extends AppBasePresenter implements MessageListener {
    public List<Televisions> televisions = null;
    public List<TabMenu> tabMenus;
    public CountDownTimer countDownTimer;
    /**
     * Static, so one flag governs polling for every presenter instance. When false,
     * loadTelevisions returns at once and a finishing countdown stops instead of reloading.
     */
    public static boolean autoLoad = true;
    public AppConfigApi dataApi;
    public GroupChatApi groupChatApi;
    public DialogApi telriNexApi;
    public TopMenuView view;
    public String throwBallId;
    public String describe;

    /**
     * Cursor for the television feed: the id of the last item received, sent with the next request
     * while new items are appended. It is null on the first request.
     */
    public String lastTelevisionId;


    public TopMenuPresenter(TopMenuView mView) {
        this.view = mView;
        televisions = new ArrayList<Televisions>();
        dataApi = ApiFacade.getGiftApi();
        telriNexApi = ApiFacade.getUserApi();
        groupChatApi = ApiFacade.getRelationApi();
        WsMessageHandler.getInstance().subscribe(TopMenuPresenter.class, "interaction", false, this);
    }

    public void setThrowBallId(String throwBallId) {
        this.throwBallId = throwBallId;
    }

    /**
     * updateTime is in seconds, so 15 becomes a 15000 ms timer whose one-second ticks do nothing.
     * Any running timer is cancelled first, so at most one countdown is pending.
     */
    public void startCountDown(final long updateTime) {
        MLog.d("television", "onFinish " + autoLoad + "  " + countDownTimer);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(updateTime * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                MLog.d("television", "onFinish " + autoLoad);
                // With autoLoad off, the timer is dropped. With it on, loadTelevisions schedules
                // the next countdown, forming the polling loop.
                if (!autoLoad) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                } else {
                    loadTelevisions();
                }
            }
        };
        countDownTimer.start();
    }

    public String getDescribe() {
        return describe;
    }

    public RequestDataCallback<UserListP> userListCallback = new RequestDataCallback<UserListP>(false, true, this) {
        @Override
        public void dataCallback(UserListP userListP) {
            view.showUserList(userListP);
            view.requestDataFinish();
        }
    };

    public void loadUserList() {
        view.showProgress(R.string.loading, false, true);
        ApiFacade.getLiveFightApi().getOnlineUsers(userListCallback);
    }

    /**
     * Branches are checked in order. A null result posts event 6 and reports through
     * checkCallbackData, and error code -301 keeps the id and asks the view for a close_throw_ball
     * tip dialog. Other errors show a toast, and a tip popup is shown through runtime data.
     * Otherwise the id is kept, the result is stored under speed_dating_obj and the TelriNex
     * screen opens.
     */
    public void startTelriNex(String id) {
        telriNexApi.fetchTelriNexInfo(id, new RequestDataCallback<TelriNex>(false, true) {
            @Override
            public void dataCallback(TelriNex telriNex) {
                if (telriNex == null) {
                    EventBus.getDefault().post(6);
                    checkCallbackData(telriNex, true);
                } else if (telriNex.getError_code() == -301) {
                    throwBallId = id;
                    view.showTipDialog("close_throw_ball", telriNex.getError_reason());
                } else if (telriNex.isGeneralError()) {
                    view.showToast(telriNex.getError_reason());
                } else if (telriNex.getTip_popup() != null) {
                    getRuntimeData().showTipPopup(telriNex.getTip_popup());
                } else {
                    throwBallId = id;
                    getAppController().putStorage("speed_dating_obj", telriNex);
                    getRuntimeData().openTelriNex(id);
                }
            }
        });
    }

    /**
     * The key joins the user id and the current date string, so the flag holds for one user on one
     * day. markBirthdayShown writes the same key.
     */
    public boolean isBirthdayShown() {
        return SPManager.getInstance().getBoolean("birthday" + getUser2().getId() + TimeFormatter.currentDateString(), false);
    }

    public void closeTelriNex(final String id) {
        telriNexApi.closeTelriNex(id, "close", new RequestDataCallback<TelriNex>(false, true) {
            @Override
            public void dataCallback(TelriNex telriNex) {
                view.requestDataFinish();
                if (!checkCallbackData(telriNex, false)) {
                    return;
                }
                if (telriNex.getError() == 0) {
                    view.onTelriNexClosed(id);
                } else {
                    view.showToast(telriNex.getError_reason());
                }

            }

        });
    }


    /**
     * An empty menu list from the server keeps the previous menus and skips the refresh.
     */
    public void loadTabMenus() {
        dataApi.getAppMenus("home_top_nav", new RequestDataCallback<AppMenusP>() {
            @Override
            public void dataCallback(AppMenusP p) {
                if (checkCallbackData(p, false)) {
                    if (p.getError() == 0) {
                        if (!p.getApp_menus().isEmpty()) {
                            tabMenus = p.getApp_menus();
                            view.refreshTabMenus();
                        }
                    } else {
                        view.showToast(p.getError_reason());
                    }
                }
            }
        });
    }

    public List<TabMenu> getTabMenus() {
        return tabMenus;
    }

    /**
     * Shared by loadThrowBallStatus and, through it, by closeThrowBall. Success posts events 20
     * then 6 before showing the dialog info. Error codes -302 and -303 ask for close_video_speed
     * or close_voice_speed tip dialogs, and other errors post 6 and show a toast.
     */
    public RequestDataCallback throwBallCallback = new RequestDataCallback<ThrowBallDialogInfo>(this) {
        @Override
        public void dataCallback(ThrowBallDialogInfo info) {
            if (checkCallbackData(info, false)) {
                if (info.isErrorNone()) {
                    EventBus.getDefault().post(20);
                    EventBus.getDefault().post(6);
                    getRuntimeData().showThrowBallInfo(info);

                } else if (info.getError_code() == -302) {
                    view.showTipDialog("close_video_speed", info.getError_reason());
                } else if (info.getError_code() == -303) {
                    view.showTipDialog("close_voice_speed", info.getError_reason());
                } else {
                    EventBus.getDefault().post(6);
                    view.showToast(info.getError_reason());
                }
            }
        }
    };

    public void loadThrowBallStatus() {
        ApiFacade.getUserApi().fetchThrowBallDialog("", throwBallCallback);
    }

    /**
     * Ceiling division: 10 menus at 4 per page gives 2 remainder 2, so 3 pages. 8 menus give 2
     * pages, and a null or empty list gives 0.
     */
    public int getPageCount(int pageSize) {
        List<TabMenu> navUrlList = getTabMenus();
        if (navUrlList != null && navUrlList.size() > 0) {
            int count = navUrlList.size() / pageSize;
            if (navUrlList.size() % pageSize == 0) {
                return count;
            } else {
                return count + 1;
            }
        }
        return 0;
    }

    public void openTabMenu(TabMenu tabMenu) {
        view.openTabMenu(tabMenu);
    }

    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    public Televisions getTelevision(int position) {
        return televisions.get(position);
    }

    public void loadTelevisions() {
        if (!autoLoad) {
            return;
        }
        // On success the cursor advances to the last item's id and the items are appended. A
        // countdown of the server's update_time follows every error-free response, even when no
        // new items came.
        dataApi.getTelevisions(lastTelevisionId, new RequestDataCallback<TelevisionsListP>(false,false,this) {
            @Override
            public void dataCallback(TelevisionsListP p) {
                if (checkCallbackData(p, false)) {
                    if (p.getError() == 0) {
                        if (p.getTelevisions() != null && !p.getTelevisions().isEmpty()) {
                            lastTelevisionId = String.valueOf(p.getTelevisions().get(p.getTelevisions().size()-1).getId());
                            televisions.addAll(p.getTelevisions());
                            view.refreshTelevisions();
                        }
                        startCountDown(p.getUpdate_time());
                    } else {
                        view.showToast(p.getError_reason());
                    }
                }
            }

            @Override
            public void dataCallback(int error, TelevisionsListP obj) {
                super.dataCallback(error, obj);
                if (error == -1) {
                    MLog.d("ellis", "televisions dataCallback  status :" + error);
                    startCountDown(10);
                }
            }
        });
    }

    public List<Televisions> getTelevisions() {
        return televisions;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a pending finish from calling loadTelevisions after teardown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        WsMessageHandler.getInstance().unsubscribe(TopMenuPresenter.class);
    }

    /**
     * A null menu list or an index past its end is caught and yields null.
     * TopMenuGridAdapter.bindItem handles that by leaving the item unbound.
     */
    public TabMenu getTabMenu(int position) {
        try {
            return getTabMenus().get(position);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void markBirthdayShown() {
        SPManager.getInstance().putBoolean("birthday" + getUser2().getId() + TimeFormatter.currentDateString(), true);
    }

    /**
     * Unlike closeTelriNex, success reloads the throw-ball status rather than notifying the
     * view.
     */
    public void closeThrowBall(String id) {
        ApiFacade.getUserApi().closeTelriNex(id, "close", new RequestDataCallback<TelriNex>(false, true) {
            @Override
            public void dataCallback(TelriNex telriNex) {
                view.requestDataFinish();
                if (!checkCallbackData(telriNex, false)) {
                    return;
                }
                if (telriNex.getError() == 0) {
                    loadThrowBallStatus();
                } else {
                    view.showToast(telriNex.getError_reason());
                }
            }
        });
    }

    /**
     * The throw-ball dialog must close before TelriNex starts. Only on success does this post
     * event 21 and call startTelriNex with the same id, while failure posts event 6.
     */
    public void stopThrowBall(final String id) {
        ApiFacade.getUserApi().closeThrowBallDialog("close", new RequestDataCallback<BaseProtocol>(this) {
            @Override
            public void dataCallback(BaseProtocol baseProtocol) {
                view.hideProgress();
                if (!checkCallbackData(baseProtocol, false)) {
                    return;
                }
                if (baseProtocol.isErrorNone()) {
                    EventBus.getDefault().post(21);
                    startTelriNex(id);

                } else {
                    EventBus.getDefault().post(6);
                }
            }
        });
    }

    @Override
    public void onMessage(String key, List value) {
        if (value == null) {
            return;
        }
        // Only the first list element is inspected. An interaction that closes the throw ball
        // posts event 21, the same event stopThrowBall posts on success.
        if (TextUtils.equals(key, "interaction") && ((InterAction) value.get(0)).isCloseThrowBall()) {
            EventBus.getDefault().post(21);
        }
    }

    @Override
    public void onStatusChanged(int wsi) {

    }

    public void loadGroupChat(String name, String desc) {
        groupChatApi.enterGroup(name, desc, new RequestDataCallback<GroupChat>() {
            @Override
            public void dataCallback(GroupChat groupChat) {
                if (!checkCallbackData(groupChat, false)) {
                    return;
                }
                if (groupChat.isSuccess()) {
                    getRuntimeData().openGroupChat(groupChat);
                } else {
                    view.showToast(groupChat.getError_reason());
                }
            }
        });
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public String getThrowBallId() {
        return throwBallId;
    }


    /**
     * True when the stored last-shown time for this user falls on a different day than now.
     */
    public boolean shouldShowRedPacketGuide() {
        long now = System.currentTimeMillis();
        return !TimeFormatter.isSameDay(now, SPManager.getInstance().getLong("last_show_redpacket_guide_time" + getUser2().getId()));
    }


    /**
     * On success, the check stores the describe text that getDescribe returns, which stays null
     * until a check succeeds. It posts event 20 only when a dialog id is present.
     */
    public void checkThrowBall() {
        ApiFacade.getUserApi().fetchThrowBallDialog("check", new RequestDataCallback<ThrowBallDialogInfo>(this) {
            @Override
            public void dataCallback(ThrowBallDialogInfo info) {
                if (!checkCallbackData(info, false)) {
                    return;
                }
                if (info.isErrorNone()) {
                    describe = info.getDescribe();
                    if (!TextUtils.isEmpty(info.getDialog_id())) {
                        EventBus.getDefault().post(20);
                    }

                } else {
                    MLog.e("quinn", info.getError_reason());
                }

            }
        });
    }
}
