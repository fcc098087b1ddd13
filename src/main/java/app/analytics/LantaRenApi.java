/*
 * Declares the room operations under the LantaRen name; each returns nothing and hands its result
 * to the RequestDataCallback given last. Rooms are mostly named by an int roomId, but
 * sendLantaRenChat, fetchVoiceChatHistory and fetchLantaRenDetail take it as a String, so callers
 * must pass the matching form. The calls that create, enter, exit or close a room take a raw Class
 * and a callback of some LantaRenBaseP subtype, while most member and mic actions reply with a
 * plain BaseProtocol. Member actions come in pairs that undo each other, such as forbid and permit
 * or black and unblack.
 */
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

    /**
     * Undoes forbidLantaRenUser below; both take the same int room and user ids and reply with
     * BaseProtocol.
     */
    void permitLantaRenUser(int roomId, int userId, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * The mode goes as a String, and the reply is a LantaRen rather than a BaseProtocol.
     */
    void changeUpperMicPattern(int roomId, String mode, RequestDataCallback<LantaRen> requestDataCallback);

    /**
     * Acts on the room id alone, with no user id, unlike permitMic and forbidMic.
     */
    void lowerMic(int roomId, RequestDataCallback<BaseProtocol> requestDataCallback);

    void forbidLantaRenUser(int roomId, int userId, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * The extra int named number is sent along with the room id.
     */
    void upperMic(int roomId, int number, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * The status here is an int, not a String as in some other calls.
     */
    void authLantaRenUser(int roomId, int userId, int status, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * Undoes blackLantaRenUser; both share the same int parameters.
     */
    void unblackLantaRenUser(int roomId, int userId, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * One of the few calls taking the room id as a String; like sendMicEmoticon it replies with a
     * BarrageMessage.
     */
    void sendLantaRenChat(String roomId, String contentType, String content, RequestDataCallback<BarrageMessage> requestDataCallback);

    /**
     * Takes the page as a plain int, while fetchVoiceUserList takes a UserListP instead.
     */
    void fetchVoiceAuthList(int roomId, int page, RequestDataCallback<VoiceAuthListP> requestDataCallback);

    /**
     * The visitor pattern status goes as an int with the room id.
     */
    void changeVisitorPattern(int roomId, int visitorPatternStatus, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * Both the room and the product are named by int ids.
     */
    void buyLantaRenDecorate(int roomId, int productId, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * The invited user answers through respondLantaRenInvite, which takes the inviter id and a
     * String response type.
     */
    void inviteLantaRenUser(int roomId, int userId, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * Has the same parameter list as kickLantaRenUser, so the compiler cannot tell a mix-up
     * between the two; pick by name.
     */
    void kickOutOfLantaRen(int roomId, int userId, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * The Class argument gives the concrete LantaRenBaseP subtype to build from the response; the
     * callback is typed to that subtype.
     */
    void closeLantaRen(int roomId, Class classType, RequestDataCallback<?extends LantaRenBaseP> requestDataCallback);

    /**
     * As in closeLantaRen, the Class argument picks the response subtype of LantaRenBaseP.
     */
    void enterLantaRen(int familyId, String redPacketId, String voiceRoomId, Class classType, RequestDataCallback<?extends LantaRenBaseP> requestDataCallback);

    /**
     * The Class argument again fixes which LantaRenBaseP subtype the callback receives.
     */
    void enterFamilyLantaRen(int familyId, String redPacketId, Class classType, RequestDataCallback<?extends LantaRenBaseP> requestDataCallback);

    /**
     * Replies with LantaRenForbiddenUserP, the same type as fetchLantaRenForbiddenList, but takes
     * an int page instead of that object.
     */
    void fetchLantaRenElders(int roomId, int page, RequestDataCallback<LantaRenForbiddenUserP> requestDataCallback);

    /**
     * The LantaRenModeP is sent and the server's copy returned; the String goes alongside it.
     */
    void fetchLantaRenDecorates(LantaRenModeP lantaRenModeP, String childType, RequestDataCallback<LantaRenModeP> requestDataCallback);

    /**
     * fetchLantaRenDecorateDetail reads the room's decorate state back as a LantaRenModeP.
     */
    void updateLantaRenDecorate(int roomId, int decorateId, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * Like fetchLantaRenDecorates, but from the path given as text, with the room id.
     */
    void fetchLantaRenDecoratesFromUrl(int roomId, String path, LantaRenModeP lantaRenModeP, RequestDataCallback<LantaRenModeP> requestDataCallback);

    /**
     * Rank type and period are two Strings in a row, so their order is not checked by the
     * compiler.
     */
    void fetchLantaRenRanking(int roomId, String rankType, String rankPeriod, RequestDataCallback<UserListP> requestDataCallback);

    /**
     * Undoes forbidMic; both take the room and user ids as ints.
     */
    void permitMic(int roomId, int userId, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * The notice comes back inside a Room; createLantaRenNotice sets it from a String.
     */
    void fetchLantaRenNotice(int roomId, RequestDataCallback<Room> requestDataCallback);

    void respondLantaRenInvite(int roomId, int inviterId, String responseType, RequestDataCallback<BaseProtocol> requestDataCallback);

    void fetchLantaRenDecorateDetail(int roomId, RequestDataCallback<LantaRenModeP> requestDataCallback);

    /**
     * The notice text goes as a String and the reply is a plain BaseProtocol.
     */
    void createLantaRenNotice(int roomId, String roomNotice, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * Reversed by unblackLantaRenUser with the same int ids.
     */
    void blackLantaRenUser(int roomId, int userId, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * Like closeLantaRen, the Class argument fixes which LantaRenBaseP subtype the callback gets.
     */
    void exitLantaRen(int roomId, Class type, RequestDataCallback<?extends LantaRenBaseP> requestDataCallback);

    /**
     * The path is a String sent with the int room id; the reply is a UserListP.
     */
    void fetchLantaRenUsers(int roomId, String path, RequestDataCallback<UserListP> requestDataCallback);

    /**
     * Unlike enter, exit and close, the callback is typed to LantaRenBaseP itself, with no Class
     * argument.
     */
    void changeLantaRenMode(int roomId, String mode, RequestDataCallback<LantaRenBaseP> requestDataCallback);

    /**
     * Sends a LantaRenForbiddenUserP and gets the updated one back.
     */
    void fetchLantaRenForbiddenList(int roomId, LantaRenForbiddenUserP forbiddenUsers, RequestDataCallback<LantaRenForbiddenUserP> requestDataCallback);

    /**
     * All room fields go as Strings, password included; the Class argument picks the
     * LantaRenBaseP subtype returned.
     */
    void createLantaRen(String coverPath, String subtitle, String nickName, String title, String password, String createByVibrationEffect, Class roomId, RequestDataCallback<?extends LantaRenBaseP> requestDataCallback);

    /**
     * Emoticons are listed by int room id, while sendMicEmoticon takes the emoticon id as a
     * String.
     */
    void fetchEmoticons(int roomId, RequestDataCallback<EmoticonListP> requestDataCallback);

    /**
     * The on-mic state is sent as an int with the room id.
     */
    void reportLantaRenStatus(int roomId, int onMic, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * Takes only the room id, as lowerMic does.
     */
    void cancelMicApply(int roomId, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * Takes a UserListP and a String from with the room id, and returns a UserListP.
     */
    void fetchVoiceUserList(int roomId, UserListP userList, String from, RequestDataCallback<UserListP> requestDataCallback);

    /**
     * Sends a mic emoticon by room id and emoticon id; the reply is the BarrageMessage.
     */
    void sendMicEmoticon(int roomId, String emoticonId, RequestDataCallback<BarrageMessage> requestDataCallback);

    /**
     * Same parameters and reply type as kickOutOfLantaRen.
     */
    void kickLantaRenUser(int roomId, int userId, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * Takes the room id as a String and replies with a RoomChatListP.
     */
    void fetchVoiceChatHistory(String roomId, RequestDataCallback<RoomChatListP> requestDataCallback);

    /**
     * Returns a single User, named by int room and user ids.
     */
    void fetchVoiceUserDetail(int roomId, int userId, RequestDataCallback<User> requestDataCallback);

    /**
     * Reversed by permitMic with the same int ids.
     */
    void forbidMic(int roomId, int userId, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * Takes the room id as a String, unlike most calls here.
     */
    void fetchLantaRenDetail(String roomId, RequestDataCallback<LantaRenDetail> requestDataCallback);

    /**
     * Reversed by openMic; both act on the room id alone.
     */
    void closeMic(int roomId, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * Replies with LantaRenModeP, the same type the decorate calls return.
     */
    void fetchLantaRenModeList(int roomId, RequestDataCallback<LantaRenModeP> requestDataCallback);

    /**
     * The only call here that takes a family id alone, as a String.
     */
    void fetchVoicePrepare(String familyId, RequestDataCallback<LantaRenPrepare> requestDataCallback);

    /**
     * Reversed by closeMic; both take only the room id.
     */
    void openMic(int roomId, RequestDataCallback<BaseProtocol> requestDataCallback);
}
