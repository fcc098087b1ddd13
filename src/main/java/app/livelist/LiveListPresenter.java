/*
 * Loads a paged list of live rooms plus a separate titled list, keeps both in memory for the list
 * adapter, and reloads automatically near an expiry time. reloadRooms and loadMore post roomData
 * as the request, to a default endpoint or to apiUrl when it is set, and roomListCallback merges
 * each page into rooms under the lock. After that, a follow-style apiUrl also triggers
 * loadFollowRooms, whose titleRoomCallback rebuilds titledRooms with a header entry at index 0.
 * Room clicks pass a detached copy of the list and the chosen index to openLiveRoom.
 * scheduleRefresh posts a delayed message to refreshHandler, which calls reloadRooms.
 */
package app.livelist;

import app.analytics.ApiFacade;
import app.analytics.LiveRoomApi;
import app.image.AppBasePresenter;
import json.JsonUtil;
import app.view.contract.BaseView;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.LiveRoomP;
import com.app.model.protocol.bean.Room;
import com.app.util.MLog;
import com.app.util.MReentrantLock;

import java.util.ArrayList;
import java.util.List;

public class LiveListPresenter extends AppBasePresenter {

    public LiveListView view;
    public LiveRoomP roomData; //data for post
    public LiveRoomApi roomService;
    public List<Room> rooms;
    public List<Room> titledRooms;
    /**
     * Guards rooms and roomData between page merges and click-time copies.
     */
    public MReentrantLock lock;

    public String apiUrl = "";

    public LiveListPresenter(LiveListView view) {
        this.view = view;
        lock = new MReentrantLock(true);
        roomData = new LiveRoomP();

        new LiveRoomP();
        rooms = new ArrayList<>();
        titledRooms = new ArrayList<>();
        roomService = ApiFacade.getLiveRoomApi();
        ApiFacade.getWishApi();
    }


    //接口回调
    public RequestDataCallback<LiveRoomP> roomListCallback = new RequestDataCallback<LiveRoomP>(false, true, this) {
        @Override
        public void dataCallback(LiveRoomP liveRoom) {
            view.requestDataFinish();
            if (checkCallbackData(liveRoom, false)) {
                if (liveRoom.getError() == 0) {

                    lock.lock();
                    // A roomData without rooms, as after reloadRooms, marks a first page: the list
                    // restarts, the expiry and auto-refresh are re-armed, and banners are shown.
                    if (roomData.getRooms() == null) {
                        rooms.clear();
                        setExpiredAt(liveRoom.getExpired_at());
                        scheduleRefresh();
                        view.showBanners(liveRoom.getBanners());
                    }
                    // A second delivery of the page already held is dropped; the lock must be
                    // released before this early return.
                    if (roomData.getRooms() != null && roomData.getCurrent_page() == liveRoom.getCurrent_page()) {
                        MLog.i("live", "get data callback");
                        lock.unlock();
                        return;
                    }
                    roomData = liveRoom;
                    if (liveRoom.getRooms() != null) {
                        rooms.addAll(liveRoom.getRooms());
                    }
                    lock.unlock();

                    view.showTabs(liveRoom.getTabs());
                    view.showRooms(rooms);
                } else {
                    view.showToast(liveRoom.getError_reason());
                }
            }
            //网络请求结束再判断是否需要网络请求关注列表
            if (apiUrl != null && apiUrl.contains("follow")) {
                loadFollowRooms();
            }
        }
    };

    public LiveRoomP liveRoomCache;

    //带标题的房间列表回调
    public RequestDataCallback<LiveRoomP> titleRoomCallback = new RequestDataCallback<LiveRoomP>(this) {
        @Override
        public void dataCallback(LiveRoomP liveRoom) {
            view.requestDataFinish();
            if (!checkCallbackData(liveRoom, false)) {
                return;
            }

            if (liveRoom.isSuccess()) {
                // The titled list is replaced wholesale, not paged.
                titledRooms.clear();
                liveRoomCache = liveRoom;
                if (liveRoom.getRooms() != null) {
                    titledRooms.addAll(liveRoom.getRooms());
                }
                // A placeholder Room marked as a title goes in front only when there are rooms, so
                // an empty result shows no header.
                if (titledRooms.size() > 0) {
                    Room room = new Room();
                    room.setIsTitle(true);
                    titledRooms.add(0, room);
                }
                view.showRooms(rooms);
            } else {
                view.showToast(liveRoom.getError_reason());
            }
        }
    };

    public Room getRoom(int position) {
        if (rooms == null || rooms.size() <= position || position < 0) {
            return null;
        }
        return rooms.get(position);
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public LiveRoomP getRoomData() {
        return roomData;
    }

    public List<Room> getTitledRooms() {
        return titledRooms;
    }

    public List<Room> getRooms() {
        return rooms;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void loadFollowRooms() {
        roomService.fetchRecommendRooms(titleRoomCallback);
    }

    //刷新方法，刷新表视图
    public void updateRoomData(LiveRoomP roomData) {
        if (roomData == null) {
            return;
        }
        setExpiredAt(roomData.getExpired_at());
        // Mirrors the callback's first-page rule, but has no duplicate-page check and always
        // re-arms the refresh.
        if (LiveListPresenter.this.roomData.getRooms() == null) {
            rooms.clear();
        }
        LiveListPresenter.this.roomData = roomData;
        view.showBanners(roomData.getBanners());
        if (roomData.getRooms() != null && roomData.getRooms().size() > 0)
            rooms.addAll(roomData.getRooms());
        view.showRooms(rooms);
        scheduleRefresh();
    }

    //加载更多
    public void loadMore() {
        if (roomData.isLastPaged()) {
            finishRefreshDelayed();
            return;
        }
        if (TextUtils.isEmpty(apiUrl)) {
            // No apiUrl means the default room endpoint; otherwise the page is fetched from
            // apiUrl.
            roomService.fetchLiveRooms(roomData, roomListCallback);
        } else {
            ApiFacade.getLiveFightApi().getLiveRoomPage(apiUrl, roomData, roomListCallback);
        }
    }

    public Room getTitledRoom(int position) {
        if (titledRooms == null || titledRooms.size() <= position || position < 0) {
            return null;
        }
        return titledRooms.get(position);
    }

    //进入直播间
    public void onTitledRoomClick(int position) {
        Room room = getTitledRoom(position);
        // Drops the header at index 0, so adapter position maps to position - 1; for example,
        // tapping position 3 selects index 2 of the sublist.
        List<Room> roomList = titledRooms.subList(1, titledRooms.size());
        if (room == null) {
            return;
        }
        lock.lock();
        LiveRoomP roomData = new LiveRoomP();
        roomData.setSelectIndex(position-1);
        roomData.setRooms(roomList);
        // Serializing and parsing under the lock gives the opened room a copy that later list
        // changes cannot affect.
        String json = JsonUtil.toJSONString(roomData);
        LiveRoomP roomCopy = JsonUtil.parseObject(json, LiveRoomP.class);
        lock.unlock();
        getRuntimeData().openLiveRoom(roomCopy);
    }

    /**
     * 进入直播间
     */
    public void onRoomClick(int position) {
        Room room = getRoom(position);
        if (room == null || rooms == null || rooms.size() == 0) {
            return;
        }
        lock.lock();
        MLog.d("live", "item click " + position);
        LiveRoomP roomData = new LiveRoomP();
        roomData.setSelectIndex(position);
        roomData.setRooms(rooms);
        String json = JsonUtil.toJSONString(roomData);
        MLog.d("humian", " v:" + json);
        LiveRoomP roomCopy = JsonUtil.parseObject(json, LiveRoomP.class);
        lock.unlock();
        getRuntimeData().openLiveRoom(roomCopy);
    }

    //200毫秒后结束刷新
    public void finishRefreshDelayed() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestDataFinish();
            }
        }, 200);
    }

    public void reloadRooms() {
        roomData.setRooms(null);
        if (TextUtils.isEmpty(apiUrl)) {
            roomService.fetchLiveRooms(roomData, roomListCallback);
        } else {
            ApiFacade.getLiveFightApi().getLiveRoomPage(apiUrl, roomData, roomListCallback);
        }
    }

    /**
     * The no-arg Handler binds to the looper of the thread that constructs the presenter, so
     * reloads run on that thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message reloads from page one; its callback then schedules the next refresh.
            reloadRooms();
        }
    };


    public void cancelRefresh() {
        refreshHandler.removeMessages(0);
    }

    //到期时间在一小时内才定时重新加载，最少延迟10秒
    public void scheduleRefresh() {
        long expiredAt = getExpiredAt();
        long nowMs = System.currentTimeMillis();
        // expiredAt is in seconds; for example, an expiry 120 s ahead gives a 120000 ms delay, one
        // 5 s ahead is raised to 10000 ms, and one more than an hour ahead schedules nothing.
        long dueTime = expiredAt * 1000 - nowMs;
        // Zero means no expiry was given, so no refresh is scheduled.
        if (expiredAt == 0) {
            return;
        }
        if (dueTime > 3600000L) {
            return;
        }
        if (dueTime < 10000) {
            dueTime = 10000;
        }
        // Clearing message 0 first keeps at most one refresh pending.
        refreshHandler.removeMessages(0);
        refreshHandler.sendEmptyMessageDelayed(0, dueTime);
    }


}
