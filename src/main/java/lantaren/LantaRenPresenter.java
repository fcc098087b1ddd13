/*
 * Keeps the state of one voice room for the local user: the room object, a table of seat occupants
 * keyed by user id, and the user's own seat status. Socket messages arrive through onMessage,
 * which checks each item's event flags in turn and then updates the seat table, the room's seat
 * list, the hall view and the RTC engine. Seat requests go out through roomService, and the join
 * result comes back in joinCallback. The seat table stays null until setRoom runs, so the lookup
 * helpers do nothing or return null before that.
 */
package lantaren;

import view.SeatStatusListener;

import roomview.ChatView;

import app.chat.push.MessageListener;

import app.analytics.ApiFacade;

import app.analytics.LantaRenApi;

import app.image.AppBasePresenter;

import app.rtc.RtcVideoManager;

import android.text.TextUtils;

import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.SeatUser;
import com.app.model.protocol.bean.SeatUserStatus;
import com.app.model.protocol.bean.LantaRen;
import com.app.model.protocol.bean.LantaRenBaseP;
import com.app.util.MLog;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public abstract class LantaRenPresenter extends AppBasePresenter implements MessageListener
{
    /**
     * Null means no room is loaded, and getRoomId then reports 0. Reads and writes here are not
     * synchronized, except inside setRoom.
     */
    public LantaRenBaseP room;
    /**
     * Only setMicMuted updates this. muteLocalAudio changes the engine without touching it.
     */
    public boolean micMuted = false;
    public ChatView hallView;

    // 语音房  接口封装
    public LantaRenApi roomService;

    // 用户状态改变监听
    public SeatStatusListener statusListener;
    /**
     * Maps a user id to that user's seat. It covers the host, the guest seat and every entry of
     * getMics. setRoom creates it, so the put, remove and find helpers do nothing while it is
     * null.
     */
    public Hashtable<Integer, SeatUser> seatUsers;
    /**
     * The local user's status codes as used below: -2 offline, 0 off mic, 1 authorized, 2 on a
     * mic.
     */
    public SeatUserStatus userStatus = null;

    /**
     * init() runs before userStatus and roomService are assigned. An override therefore sees both
     * as null, and its own subclass fields are not yet initialized either.
     */
    public LantaRenPresenter()
    {
        init();
        userStatus = new SeatUserStatus();
        roomService = ApiFacade.getVoiceApi();
    }

    public void init()
    {

    }

    // 是否未参加语音房（状态 -2 为离线）
    public boolean isNotJoined()
    {
        // Also true when no room is loaded or no status object exists, so any state other than a
        // loaded room with a non-offline status counts as not joined.
        return !(room != null && userStatus != null && userStatus.getStatus() != -2);
    }

    // 是否已被授权
    public boolean isAuthorized()
    {
        // Status 1 is set by joinCallback after a successful seat request.
        return room != null && userStatus != null && userStatus.getStatus() == 1;
    }

    // 是否已在麦位
    public boolean isOnMicStatus()
    {
        // Status 2 is set in onMessage when an upper-mic event names the local user.
        return room != null && userStatus != null && userStatus.getStatus() == 2;
    }

    public void setHallView(ChatView hallView)
    {
        this.hallView = hallView;
    }

    public void setStatusListener(SeatStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public void sendSelfEvent()
    {
        // Passes event 2, the same value the lower-mic branch sends, so the RTC client role is set
        // to 2 for the local user.
        notifyUserEvent(2, RuntimeData.getInstance().getUserId());
    }

    // 上麦
    public void takeSeat(int mic_num)
    {
        // Also stops the request when no room is loaded, because getRoomId returns 0 in that case.
        if (getRoomId() < 1)
            return;
        // 申请上麦
        roomService.upperMic(getRoomId(), mic_num, joinCallback);
    }

    // 开麦、关麦
    public void setMicMuted(boolean muted)
    {
        // This records the flag in micMuted; muteLocalAudio does not.
        RtcVideoManager.getInstance().setMuted(muted);
        micMuted = muted;
    }

    // 设置麦克风开关
    public void muteLocalAudio(boolean muted)
    {
        RtcVideoManager.getInstance().muteLocalAudio(muted);
    }

    public LantaRenBaseP getRoom()
    {
        return room;
    }

    /**
     * Synchronized so that clearing and refilling the table happen as one step. Clearing drops
     * users from a previous room. Passing a null room leaves an empty, non-null table, so the
     * helpers keep working. The loops below only log the table and the seat list.
     */
    public synchronized void setRoom(LantaRenBaseP room) {
            this.room = room;
            if (seatUsers == null)
                seatUsers = new Hashtable<>();
            seatUsers.clear();
            fillSeatUsers();
            for (Map.Entry<Integer, SeatUser> s : seatUsers.entrySet()) {
                MLog.d("seat_dump", "id==>seatuser " + s.getKey() + " ==> " + s.getValue());
            }
            MLog.d("seat_dump", "=================");
            if (room != null && room.getMics() != null) {
                for (SeatUser s : room.getMics()) {
                    MLog.d("seat_dump", "num==>seatuser " + s.getNumber() + " ==> " + s);
                }
                MLog.d("seat_dump", "----------------");
            }
    }

    public void refreshHall() {
        if (hallView != null)
            hallView.onRoomDataChanged();
    }

    /**
     * The reply is ignored. Seat and status changes arrive later as a lower-mic socket message.
     */
    public void leaveSeat() {
        roomService.lowerMic(getRoomId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol baseProtocol) {
            }
        });
    }

    public int getRoomId() {
        if (room == null) {
            return 0;
        } else {
            return room.getId();
        }
    }

    // 开麦
    public void openMic(RequestDataCallback<BaseProtocol> callback)
    {
        roomService.openMic(getRoomId(), callback);
    }

    // 关麦
    public void closeMic(RequestDataCallback<BaseProtocol> callback) {
        roomService.closeMic(getRoomId(), callback);
    }

    /**
     * Expects seatUsers to be non-null; setRoom creates it before calling this. Later puts
     * overwrite earlier ones, so a user listed as host and also in getMics ends up mapped to the
     * mics entry. Seats whose user id is 0 all share key 0, and only the last one stays.
     */
    public final void fillSeatUsers()
    {
        if(room == null)
        {
            return;
        }
        if(room.getHost() != null)
        {
            seatUsers.put(room.getHost().getUser_id(), room.getHost());
        }
        if (room.getGuest_mics() != null) {
            seatUsers.put(room.getGuest_mics().getUser_id(), room.getGuest_mics());
        }
        if (room.getMics() == null) {
            return;
        }
        for (SeatUser s : room.getMics()) {
            seatUsers.put(s.getUser_id(), s);
        }
    }


    /**
     * Acts only for the local user, and only when the engine has joined and reports role 3. The
     * event value is passed straight through as the new client role: 1 on upper mic, 2 on lower
     * mic.
     */
    public final void notifyUserEvent(final int event, final String userId) {
        if (!TextUtils.equals(userId, RuntimeData.getInstance().getUserId())) {
            return;
        }
        if (RtcVideoManager.getInstance().isJoined() && RtcVideoManager.getInstance().getRole() == 3) {
            RtcVideoManager.getInstance().setClientRole(event);
        }
    }

    public void removeSeatUser(int userId) {
        if (seatUsers == null)
            return;
        seatUsers.remove(userId);
    }

    public void putSeatUser(int userId, SeatUser seatUser) {
        if (seatUsers == null)
            return;
        seatUsers.put(userId, seatUser);
    }

    public SeatUser findSeatUser(int userId) {
        if (seatUsers == null)
            return null;
        return seatUsers.get(userId);
    }

    // 麦位发起邀请/禁言/踢出。。。。
    public void sendSeatAction(int userId, int action, String seatNumber) {
        // Once checkCallbackData accepts the reply, error_reason is shown whether or not the
        // action succeeded.
        roomService.respondLantaRenInvite(userId, action, seatNumber,
                new RequestDataCallback<BaseProtocol>() {
                    @Override
                    public void dataCallback(BaseProtocol baseProtocol) {
                        if (checkCallbackData(baseProtocol, false)) {
                            showToast(baseProtocol.getError_reason());
                        }
                    }
                });
    }

    /**
     * Clears the occupant fields of the object in place and leaves its number unchanged. The seat
     * keeps its position in the room's list but now shows as empty.
     */
    public final void resetSeat(SeatUser seatUser) {
        if (seatUser == null)
            return;
        seatUser.setSex(0);
        seatUser.setUser_id(0);
        seatUser.setNickname("");
        seatUser.setAvatar_url("");
        seatUser.setMic_frame_url("");
        seatUser.setMic_status(0);
        seatUser.setScore(0);
        seatUser.setNoble_level(0);
        seatUser.setScore_text("");
        seatUser.setNoble_level(0);
        seatUser.setAvatar_frame_info(null);
    }

    /**
     * Maps a seat number to its place: -1 is the host, -2 is the guest seat, and 1..n is mics
     * index number-1. With remove set, the existing seat object is cleared in place; otherwise the
     * given object replaces it. An index outside the list is logged, and the method returns
     * without a change.
     */
    public final void updateSeat(SeatUser seatUser, boolean remove) {
        if (seatUser == null || getRoom() == null)
            return;
        if (remove) {
            SeatUser u = null;
            if (seatUser.getNumber() == -1)
                u = getRoom().getHost();
            else if (seatUser.getNumber() == -2)
                u = getRoom().getGuest_mics();
            else {
                // Example: number 3 gives index 2; number 0 would give -1 and be rejected. Callers
                // skip number 0.
                int index = seatUser.getNumber() - 1;
                if (index < 0 || index >= getRoom().getMics().size()) {
                    MLog.e("full_voice_room", "索引下标越界" + index + "  getMics().size() " + getRoom().getMics().size());
                    return;
                }
                u = getRoom().getMics().get(index);
            }
            // u is null when the room has no host or guest object; resetSeat then returns without
            // a change.
            resetSeat(u);
        } else {
            if (seatUser.getNumber() == -1) {
                getRoom().setHost(seatUser);
                return;
            }
            if (seatUser.getNumber() == -2) {
                getRoom().setGuest_mics(seatUser);
                return;
            }
            int index = seatUser.getNumber() - 1;
            if (index < 0 || index >= getRoom().getMics().size()) {
                MLog.e("full_voice_room", "索引下标越界" + index + "  getMics().size() " + getRoom().getMics().size());
                return;
            }
            try {
                getRoom().getMics().set(index, seatUser);
            } catch (Exception e){
                e.printStackTrace();
                MLog.e("full_voice_room", "索引下标越界" + index + "  getMics().size() " + getRoom().getMics().size());
            }
        }
    }

    // 语音房socket 消息回调
    @Override
    public void onMessage(String socket_type, List rooms) {
        // With no view attached, every message is dropped, including status changes for the local
        // user.
        if (hallView == null) {
            MLog.i("voice room", "iVoiceHallView is null");
            return;
        }

        // 普通语音房和全民直播语音房
        if (TextUtils.equals(socket_type, "voice_room")
                || TextUtils.equals(socket_type, "full_voice_room_v1")) {
            if (rooms == null) {
                return;
            }
            // 语音房列表
            for (LantaRen lantaRen : (List<LantaRen>) rooms)
            {
                SeatUser seatUser = lantaRen.toSeatUser();
                // 坐下麦位
                if (lantaRen.isUpperMic()) {
                    MLog.d("voice_room", seatUser.toString());
                    // Asks the view for the user's current seat number and clears that seat first.
                    // A user moving from seat 2 to seat 5 therefore does not show in both seats.
                    SeatUser clearUser = new SeatUser();
                    clearUser.setNumber(hallView.getMicNumOfUser(seatUser.getUser_id())); // hall view 在socket数据中找旧mic num
                    hallView.onSeatUserOffline(clearUser); // 清除旧mic num
                    putSeatUser(lantaRen.getUser_id(), seatUser);
                    // Number 0 means no seat position was sent. The table and the view are still
                    // updated, but the room's seat list is not.
                    if (seatUser.getNumber() != 0) {
                        updateSeat(seatUser, false);
                    }
                    notifyUserEvent(1, String.valueOf(lantaRen.getUser_id()));
                    hallView.onSeatUserJoin(seatUser);
                    // For the local user: status 2, engine unmuted, then local audio muted unless
                    // the room's default mic status is 1 (open).
                    if (TextUtils.equals(String.valueOf(lantaRen.getUser_id()), RuntimeData.getInstance().getUserId())) {
                        updateUserStatus(2);
                        setMicMuted(false);
                        if (getRoom() != null)
                            muteLocalAudio(getRoom().getDefault_mic_status() != 1);
                        getRuntimeData().setJoinState("gone");
                    }
                } else {
                    // 下麦
                    if (lantaRen.isLowerMic()) {
                        // When the message carries no seat number, the view supplies the one the
                        // user last held, so the right seat gets cleared.
                        if (seatUser.getNumber() == 0) {
                            seatUser.setNumber(hallView.getMicNumOfUser(seatUser.getUser_id())); // hall view 在socket数据中找旧mic num
                        }
                        hallView.onSeatUserOffline(seatUser); // 清除旧mic num
                        removeSeatUser(lantaRen.getUser_id());
                        if (seatUser.getNumber() != 0) {
                            updateSeat(seatUser, true);
                        }
                        notifyUserEvent(2, String.valueOf(lantaRen.getUser_id()));
                        // For the local user: join state "visible" and status 0 (off mic).
                        if (TextUtils.equals(String.valueOf(lantaRen.getUser_id()), RuntimeData.getInstance().getUserId())) {
                            getRuntimeData().setJoinState("visible");
                            updateUserStatus(0);
                        }
                    } else {
                        // 静麦
                        if (lantaRen.isChangeMicStatus()) {
                            // Compares the id as a string with the runtime user id. Mic status 1
                            // means the mic is open, so any other value mutes the mic.
                            if (TextUtils.equals("" + lantaRen.getUser_id(), RuntimeData.getInstance().getUserId())) {
                                muteLocalAudio(lantaRen.getMic_status() != 1);
                                statusListener.onSpeakerStateChanged(lantaRen.getMic_status() != 1);
                            }
                            SeatUser found = findSeatUser(lantaRen.getUser_id());
                            if (found != null) {
                                found.setMic_status(lantaRen.getMic_status());
                                hallView.onSeatUserJoin(found);
                            }
                        } else {
                            // 授权提醒
                            if (lantaRen.isAuthRemind()) {
                                // The count is stored on the room and passed to the listener. The
                                // listener is not null-checked here.
                                int time = lantaRen.getNum();
                                if (room != null) {
                                    room.setAuth_num(time);
                                }
                                statusListener.updateApplyCount(time);
                            } else {
                                // 邀请
                                if (lantaRen.isInvite()) {
                                    hallView.onInviteReceived(lantaRen);
                                } else {
                                    // 提示
                                    if (lantaRen.isTips()) {
                                        // Tips are shown only while a room with a positive id is
                                        // loaded.
                                        if (room != null && getRoomId() > 0) {
                                            showToast(lantaRen.getContent());
                                        }
                                    } else {
                                        if (lantaRen.isAuthResult()) {
                                            // Status 2 in an auth result puts the local user back
                                            // to status 0. The content is shown in every case.
                                            if (lantaRen.getStatus() == 2) {
                                                updateUserStatus(0);
                                            }
                                            showToast(lantaRen.getContent());
                                        } else {
                                            // 麦位框
                                            if (lantaRen.isMicFrameUpdate()) {
                                                SeatUser found = findSeatUser(lantaRen.getUser_id());
                                                if (found != null) {
                                                    found.setMic_frame_url(lantaRen.getMic_frame_url());
                                                    hallView.onSeatUserJoin(found);
                                                }
                                            } else {
                                                if (lantaRen.isMicScore()) {
                                                    SeatUser found = findSeatUser(lantaRen.getUser_id());
                                                    if (found != null) {
                                                        found.setScore_text(lantaRen.getScore_text());
                                                        hallView.onSeatUserJoin(found);
                                                    }
                                                    // 表情
                                                } else if (lantaRen.isMicEmoticon()) {
                                                    SeatUser found = findSeatUser(lantaRen.getUser_id());
                                                    if (found != null) {
                                                        found.setEmoticon_url(lantaRen.getEmoticon_url());
                                                        // Emoticons go to onSeatUserUpdate, while frame and
                                                        // score changes use onSeatUserJoin.
                                                        hallView.onSeatUserUpdate(found);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            }

                        }
                    }
                }
            }

        }
    }

    public void showToast(String toast)
    {
        ApiFacade.getAppHost().showToast(toast);
    }

    /**
     * Synchronized to match setRoom. With no listener attached, the status is not changed at all,
     * not just left unreported.
     */
    public synchronized void updateUserStatus(int state)
    {
        if(userStatus == null)
        {
            return;
        }
        if(statusListener == null)
        {
            return;
        }
        userStatus.updateStatus(state);
        statusListener.onSeatUserStatus(userStatus);
    }

    public SeatUserStatus getUserStatus()
    {
        return userStatus;
    }

    public boolean joined = false;
    // 换房时重置的授权标记
    public boolean isAuthorized = false;
    // 上麦
    public RequestDataCallback<BaseProtocol> joinCallback = new RequestDataCallback<BaseProtocol>()
    {
        @Override
        public void dataCallback(BaseProtocol baseProtocol) {
            super.dataCallback(baseProtocol);
            // Once the reply passes the check, a success makes the view rejoin if needed and sets
            // status 1. error_reason is shown in both cases. hallView is not null-checked here.
            if (checkCallbackData(baseProtocol, false)) {
                if (baseProtocol.isSuccess()) {
                    hallView.rejoinIfNeeded();
                    updateUserStatus(1);
                }
                showToast(baseProtocol.getError_reason());
            }
        }
    };
}
