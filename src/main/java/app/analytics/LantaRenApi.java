package app.analytics;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BarrageMessage;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.EmoticonListP;
import com.app.model.protocol.RoomChatListP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.VoiceAuthListP;
import com.app.model.protocol.LantaRenForbiddenUserP;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.LantaRen;
import com.app.model.protocol.bean.LantaRenBaseP;
import com.app.model.protocol.bean.LantaRenDetail;
import com.app.model.protocol.bean.LantaRenModeP;
import com.app.model.protocol.bean.LantaRenPrepare;

/**
 * API contract for LantaRen endpoints.
 */
public interface LantaRenApi {

    void muteVoiceSeat(int localUserId, int localNtpTime, RequestDataCallback<BaseProtocol> requestDataCallback);

    void fetchLantaRen(int type, String userIds, RequestDataCallback<LantaRen> requestDataCallback);

    void closeLantaRen(int userId, RequestDataCallback<BaseProtocol> requestDataCallback);

    void lockVoiceSeat(int from, int pagerIndex, RequestDataCallback<BaseProtocol> requestDataCallback);

    void inviteVoiceSpeaker(int millis, int seatIndex, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * Three ints are sent as given; the callback only reports success as a BaseProtocol.
     */
    void setVoiceSeatVolume(int pagerIndex, int id, int limit, RequestDataCallback<BaseProtocol> requestDataCallback);

    void kickVoiceUser(int targetPagerIndex, int targetId, RequestDataCallback<BaseProtocol> requestDataCallback);

    void fetchVoiceBarrage(String fromId, String toId, String orderBy, RequestDataCallback<BarrageMessage> requestDataCallback);

    void fetchVoiceAuthList(int userId, RequestDataCallback<VoiceAuthListP> requestDataCallback);

    void changeLantaRenMode(int currentPagerIndex, int profileId, RequestDataCallback<BaseProtocol> requestDataCallback);

    void approveVoiceSpeaker(int id, int orderById, RequestDataCallback<BaseProtocol> requestDataCallback);

    void leaveVoiceSeat(int index, int id, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * takeVoiceSeat and leaveVoiceSeat take the same two ints in opposite order, so argument order
     * must be checked at each call.
     */
    void takeVoiceSeat(int id, int index, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * The Class argument gives the concrete LantaRenBaseP subtype to build from the response; the
     * callback is typed to that subtype.
     */
    void fetchLantaRenBase(int userId, Class id, RequestDataCallback<?extends LantaRenBaseP> requestDataCallback);

    /**
     * As in fetchLantaRenBase, the Class argument picks the response subtype of LantaRenBaseP.
     */
    void fetchLantaRenByType(int type, String from, String roomId, Class index, RequestDataCallback<?extends LantaRenBaseP> requestDataCallback);

    /**
     * The Class argument again fixes which LantaRenBaseP subtype the callback receives.
     */
    void fetchVoiceRoomsByClass(int isTwoWay, String mTvCurrentTime, Class roomId, RequestDataCallback<?extends LantaRenBaseP> requestDataCallback);

    void fetchVoiceForbiddenUsers(int module, RequestDataCallback<LantaRenForbiddenUserP> requestDataCallback);

    /**
     * The LantaRenModeP is sent and the server's copy returned; the String goes alongside it.
     */
    void saveLantaRenMode(LantaRenModeP viewType, String currentRequestId, RequestDataCallback<LantaRenModeP> requestDataCallback);

    void refreshVoiceSeats(int nextPagerIndex, int pagerIndex, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * Like saveLantaRenMode, but also sends an int and the earlier mode as text.
     */
    void updateLantaRenMode(int duration, String oldMode, LantaRenModeP viewType, RequestDataCallback<LantaRenModeP> requestDataCallback);

    void fetchVoiceUsers(int type, String commentType, String isException, RequestDataCallback<UserListP> requestDataCallback);

    void setLantaRenPassword(int pagerIndex, int isCorrect, RequestDataCallback<BaseProtocol> requestDataCallback);

    void fetchLantaRenInfo(int duration, RequestDataCallback<Room> requestDataCallback);

    void sendVoiceNotice(int to, int isBalck, String gagTime, RequestDataCallback<BaseProtocol> requestDataCallback);

    void fetchLantaRenMode(int duration, RequestDataCallback<LantaRenModeP> requestDataCallback);

    void fetchLantaRenTheme(int sender, String from, RequestDataCallback<BaseProtocol> requestDataCallback);

    void reportLantaRen(int sender, int type, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * The list is returned as the subtype named by the Class argument.
     */
    void fetchLantaRenList(int userId, Class type, RequestDataCallback<?extends LantaRenBaseP> requestDataCallback);

    void fetchLantaRenUsers(int to, String sender, RequestDataCallback<UserListP> requestDataCallback);

    void fetchLantaRenBaseInfo(int duration, String requestId, RequestDataCallback<LantaRenBaseP> requestDataCallback);

    /**
     * Sends a LantaRenForbiddenUserP and gets the updated one back.
     */
    void updateVoiceForbidden(int to, LantaRenForbiddenUserP sender, RequestDataCallback<LantaRenForbiddenUserP> requestDataCallback);

    /**
     * All room fields go as Strings, password included; the Class argument picks the
     * LantaRenBaseP subtype returned.
     */
    void createLantaRen(String coverPath, String subtitle, String nickName, String title, String password, String createByVibrationEffect, Class roomId, RequestDataCallback<?extends LantaRenBaseP> requestDataCallback);

    void fetchEmoticons(int type, RequestDataCallback<EmoticonListP> requestDataCallback);

    void setVoiceSeatLock(int duration, int id, RequestDataCallback<BaseProtocol> requestDataCallback);

    void fetchLantaRenState(int type, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * The UserListP argument is the page cursor for the voice user list.
     */
    void fetchVoiceUserList(int milliseconds, UserListP duration, String from, RequestDataCallback<UserListP> requestDataCallback);

    /**
     * Sends a barrage by int id with a String token; the reply is the BarrageMessage.
     */
    void sendVoiceBarrage(int id, String token, RequestDataCallback<BarrageMessage> requestDataCallback);

    void setVoiceBackground(int effect, int type, RequestDataCallback<BaseProtocol> requestDataCallback);

    void fetchVoiceChatHistory(String hasMoreData, RequestDataCallback<RoomChatListP> requestDataCallback);

    void fetchVoiceUserDetail(int round, int pagerIndex, RequestDataCallback<User> requestDataCallback);

    void setVoiceSeatSpeak(int msg, int index, RequestDataCallback<BaseProtocol> requestDataCallback);

    void fetchLantaRenDetail(String profileId, RequestDataCallback<LantaRenDetail> requestDataCallback);

    void closeLantaRenSeat(int duration, RequestDataCallback<BaseProtocol> requestDataCallback);

    void fetchVoiceMode(int pagerIndex, RequestDataCallback<LantaRenModeP> requestDataCallback);

    void fetchVoicePrepare(String at, RequestDataCallback<LantaRenPrepare> requestDataCallback);

    void startLantaRen(int targetId, RequestDataCallback<BaseProtocol> requestDataCallback);
}
