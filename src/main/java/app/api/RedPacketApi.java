/*
 * Wraps the voice room server endpoints behind one object that callers reach through getInstance.
 * Each method resolves an endpoint path with RuntimeData.getURL and hands the request to the
 * HTTPCaller singleton. Arguments go either into a NameValuePair list for a POST form, or straight
 * onto the URL as a query string for a GET. The caller also names the class the reply is parsed
 * into, and the result reaches the caller only through the callback, since every method returns
 * void. The decorate, forbidden-list and member-list fetches work out the next page number from
 * the previous response object the caller passes back in.
 */
package app.api;

import app.analytics.LantaRenApi;

import android.text.TextUtils;

import com.app.model.RuntimeData;
import com.app.model.net.HTTPCaller;
import com.app.model.net.NameValuePair;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-request state: each call builds its own URL and parameter list, so calls share only
 * the static instance.
 */
public class RedPacketApi implements LantaRenApi {

    /**
     * Public and static, so code outside getInstance can also read or replace the shared object.
     */
    public static RedPacketApi instance;

    /**
     * The instance is created the first time this is called and then reused. Callers receive it
     * typed as the LantaRenApi interface.
     */
    public static LantaRenApi getInstance() {
        // The object is created only on the first call; every later call returns the same object.
        if (instance == null) {
            instance = new RedPacketApi();
        }

        return instance;
    }

    /**
     * Sends the mic id as "id" and the user as "user_id", and passes false as the extra final
     * argument of post, unlike the four-argument calls elsewhere in the class.
     */
    @Override
    public void permitLantaRenUser(int micId, int userId, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/permit");
        List<NameValuePair> isNewList = new ArrayList<>();
        isNewList.add(new NameValuePair("id", String.valueOf(micId)));
        isNewList.add(new NameValuePair("user_id", String.valueOf(userId)));
        HTTPCaller.Instance().post(BaseProtocol.class, url, isNewList, callback, false);
    }

    /**
     * The mode string is sent unchanged as upper_mic_pattern, and the reply is parsed into
     * LantaRen rather than BaseProtocol, so the callback receives that object.
     */
    @Override
    public void changeUpperMicPattern(int roomId, String mode, RequestDataCallback<LantaRen> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/change_upper_mic_pattern");
        List<NameValuePair> list = new ArrayList<>();
        list.add(new NameValuePair("id", String.valueOf(roomId)));
        list.add(new NameValuePair("upper_mic_pattern", mode));
        HTTPCaller.Instance().post(LantaRen.class, url, list, callback, false);
    }

    /**
     * Only the id field is posted; no user id goes with this request.
     */
    @Override
    public void lowerMic(int micId, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/lower_mic");
        List<NameValuePair> isNewList = new ArrayList<>();
        isNewList.add(new NameValuePair("id", String.valueOf(micId)));
        HTTPCaller.Instance().post(BaseProtocol.class, url, isNewList, callback);
    }

    /**
     * Has the same fields and post form as permitLantaRenUser and differs only in the endpoint
     * path.
     */
    @Override
    public void forbidLantaRenUser(int micId, int userId, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/forbidden");
        List<NameValuePair> isNewList = new ArrayList<>();
        isNewList.add(new NameValuePair("id", String.valueOf(micId)));
        isNewList.add(new NameValuePair("user_id", String.valueOf(userId)));
        HTTPCaller.Instance().post(BaseProtocol.class, url, isNewList, callback, false);
    }

    /**
     * The userId argument is sent under the key "number", not "user_id" as in the neighbouring
     * calls.
     */
    @Override
    public void upperMic(int micId, int userId, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/upper_mic");
        List<NameValuePair> isNewList = new ArrayList<>();
        isNewList.add(new NameValuePair("id", String.valueOf(micId)));
        isNewList.add(new NameValuePair("number", String.valueOf(userId)));
        HTTPCaller.Instance().post(BaseProtocol.class, url, isNewList, callback);
    }

    /**
     * All three ints are sent as decimal text; for example, state 1 is posted as status "1".
     */
    @Override
    public void authLantaRenUser(int micId, int userId, int state, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/auth");
        List<NameValuePair> authList = new ArrayList<>();
        authList.add(new NameValuePair("id", String.valueOf(micId)));
        authList.add(new NameValuePair("user_id", String.valueOf(userId)));
        authList.add(new NameValuePair("status", String.valueOf(state)));
        HTTPCaller.Instance().post(BaseProtocol.class, url, authList, callback);
    }

    /**
     * Posts the same id and user_id fields that blackLantaRenUser sends to the black endpoint.
     */
    @Override
    public void unblackLantaRenUser(int roomId, int userId, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/un_black");
        List<NameValuePair> authList = new ArrayList<>();
        authList.add(new NameValuePair("id", String.valueOf(roomId)));
        authList.add(new NameValuePair("user_id", String.valueOf(userId)));
        HTTPCaller.Instance().post(BaseProtocol.class, url, authList, callback);
    }

    /**
     * The three strings are posted without conversion. The reply is parsed into a BarrageMessage,
     * which the callback receives.
     */
    @Override
    public void sendLantaRenChat(String id, String contentType, String content,
                             RequestDataCallback<BarrageMessage> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_room_chats/create");
        List<NameValuePair> list = new ArrayList<>();
        list.add(new NameValuePair("id", id));
        list.add(new NameValuePair("content_type", contentType));
        list.add(new NameValuePair("content", content));
        HTTPCaller.Instance().post(BarrageMessage.class, url, list, callback);
    }

    /**
     * The caller chooses the page and it is sent in the form body; unlike the list fetches further
     * down, no page is derived here.
     */
    @Override
    public void fetchVoiceAuthList(int roomId, int page, RequestDataCallback<VoiceAuthListP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/auth_list");
        List<NameValuePair> authList = new ArrayList<>();
        authList.add(new NameValuePair("id", String.valueOf(roomId)));
        authList.add(new NameValuePair("page", String.valueOf(page)));
        HTTPCaller.Instance().post(VoiceAuthListP.class, url, authList, callback);
    }

    /**
     * The state int is posted as visitor_pattern_status, for example 0 becomes "0".
     */
    @Override
    public void changeVisitorPattern(int micId, int state, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/change_visitor_pattern");
        List<NameValuePair> isNewList = new ArrayList<>();
        isNewList.add(new NameValuePair("id", String.valueOf(micId)));
        isNewList.add(new NameValuePair("visitor_pattern_status", String.valueOf(state)));
        HTTPCaller.Instance().post(BaseProtocol.class, url, isNewList, callback, false);
    }

    /**
     * The welfareId argument is posted under the key product_id.
     */
    @Override
    public void buyLantaRenDecorate(int micId, int welfareId, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/buy_decorate");
        List<NameValuePair> isNewList = new ArrayList<>();
        isNewList.add(new NameValuePair("id", String.valueOf(micId)));
        isNewList.add(new NameValuePair("product_id", String.valueOf(welfareId)));
        HTTPCaller.Instance().post(BaseProtocol.class, url, isNewList, callback, false);
    }

    /**
     * Uses the four-argument post, with the same id and user_id fields as permit and forbid.
     */
    @Override
    public void inviteLantaRenUser(int micId, int userId, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/invite");
        List<NameValuePair> isNewList = new ArrayList<>();
        isNewList.add(new NameValuePair("id", String.valueOf(micId)));
        isNewList.add(new NameValuePair("user_id", String.valueOf(userId)));
        HTTPCaller.Instance().post(BaseProtocol.class, url, isNewList, callback);
    }

    /**
     * Posts to kick_room; kickLantaRenUser sends the same fields to the separate kick endpoint.
     */
    @Override
    public void kickOutOfLantaRen(int micId, int userId, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/kick_room");
        List<NameValuePair> isNewList = new ArrayList<>();
        isNewList.add(new NameValuePair("id", String.valueOf(micId)));
        isNewList.add(new NameValuePair("user_id", String.valueOf(userId)));
        HTTPCaller.Instance().post(BaseProtocol.class, url, isNewList, callback);
    }

    /**
     * registerId + "" yields the same decimal text that String.valueOf gives in the other methods.
     */
    @Override
    public void closeLantaRen(int registerId, Class classType, RequestDataCallback<? extends LantaRenBaseP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/close");
        List<NameValuePair> isNewList = new ArrayList<>();
        isNewList.add(new NameValuePair("id", registerId + ""));
        // The response is parsed into the caller's classType, which lets one close call serve
        // several LantaRenBaseP subtypes.
        HTTPCaller.Instance().post(classType, url, isNewList, callback);
    }

    /**
     * roomId is sent as family_id, and the two strings are added only when non-empty. For example,
     * redDid "" and type "7" post family_id and voice_room_id only. This is the only request in
     * the class that passes true as the final post argument.
     */
    @Override
    public void enterLantaRen(int roomId, String redDid, String type, Class classType, RequestDataCallback<? extends LantaRenBaseP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/enter");
        List<NameValuePair> isNewList = new ArrayList<>();
        isNewList.add(new NameValuePair("family_id", String.valueOf(roomId)));

        // TextUtils.isEmpty is true for both null and "", so either value leaves the field out.
        if (!TextUtils.isEmpty(redDid)){
            isNewList.add(new NameValuePair("red_packet_id",redDid));
        }

        if (!TextUtils.isEmpty(type)){
            isNewList.add(new NameValuePair("voice_room_id",type));
        }

        HTTPCaller.Instance().post(classType, url, isNewList, callback, true);
    }

    /**
     * The className argument fills the redDid slot, so a non-empty value is posted as
     * red_packet_id. The empty type means voice_room_id is never sent from here.
     */
    @Override
    public void enterFamilyLantaRen(int roomId, String className, Class classType, RequestDataCallback<? extends LantaRenBaseP> callback) {
        enterLantaRen(roomId, className, "", classType, callback);
    }

    /**
     * The reply is parsed into LantaRenForbiddenUserP, the same type that
     * fetchLantaRenForbiddenList uses.
     */
    @Override
    public void fetchLantaRenElders(int roomId, int page, RequestDataCallback<LantaRenForbiddenUserP> callback) {
        // roomId and page are ints, so concatenating them straight into the query string needs no
        // escaping.
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/elder_list") + "?id=" + roomId + "&page=" + page;
        HTTPCaller.Instance().get(LantaRenForbiddenUserP.class, url, callback);
    }

    /**
     * Pass the previous response to get the page after it, or null to start over at page 1.
     */
    @Override
    public void fetchLantaRenDecorates(LantaRenModeP lantaRenModeP, String className, RequestDataCallback<LantaRenModeP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/decorates");
        // Next page after the current one, capped at the last page
        int page = 1;
        // The decorate list must be non-null and current_page non-zero before the previous
        // response is used. For example, current_page 3 with total_page 5 gives page 4.
        if (null != lantaRenModeP && null != lantaRenModeP.getDecorates() && 0 != lantaRenModeP.getCurrent_page()) {
            page = 1 + lantaRenModeP.getCurrent_page();
            // With current_page 5 and total_page 5, page would be 6, so it is pulled back to 5 and
            // the last page is fetched again.
            if (page >= lantaRenModeP.getTotal_page()) {
                page = lantaRenModeP.getTotal_page();
            }
        }

        // The page parameter opens the query with "?", so the optional className parameter after
        // it must start with "&".
        url += "?page=" + page;

        // className is appended as given, so it must already be text that is valid in a query
        // string.
        if (!TextUtils.isEmpty(className)) {
            url += "&chaild_type=" + className;
        }

        HTTPCaller.Instance().get(LantaRenModeP.class, url, callback);
    }

    @Override
    public void updateLantaRenDecorate(int micId, int seatId, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/update_decorate");
        List<NameValuePair> isNewList = new ArrayList<>();
        isNewList.add(new NameValuePair("id", String.valueOf(micId)));
        isNewList.add(new NameValuePair("decorate_id", String.valueOf(seatId)));
        HTTPCaller.Instance().post(BaseProtocol.class, url, isNewList, callback, false);
    }

    /**
     * supportType is the path handed to getURL instead of a fixed endpoint. Because "?id=" is
     * appended to it directly, the path must not already carry a query string.
     */
    @Override
    public void fetchLantaRenDecoratesFromUrl(int registerId, String supportType, LantaRenModeP lantaRenModeP,
                               RequestDataCallback<LantaRenModeP> callback) {
        String url = RuntimeData.getInstance().getURL(supportType);
        // Next page after the current one, capped at the last page
        int page = 1;
        // This uses the same paging rule as fetchLantaRenDecorates. With current_page 2 and total_page
        // 2 it asks for page 2 again, and with current_page 1 and total_page 4 it asks for page 2.
        // A null previous response, a null decorate list or a current_page of 0 restarts at page
        // 1.
        if (null != lantaRenModeP && null != lantaRenModeP.getDecorates() && 0 != lantaRenModeP.getCurrent_page()) {
            page = 1 + lantaRenModeP.getCurrent_page();
            if (page >= lantaRenModeP.getTotal_page()) {
                page = lantaRenModeP.getTotal_page();
            }
        }

        // The id and page go on the URL for a GET, where the other decorate calls use a POST form.
        url += "?id=" + registerId;
        url += "&page=" + page;
        HTTPCaller.Instance().get(LantaRenModeP.class, url, callback);
    }

    /**
     * source and type are appended as given, so they must already be valid query text. They become
     * rank_type and rank_period.
     */
    @Override
    public void fetchLantaRenRanking(int registerId, String source, String type,
                               RequestDataCallback<UserListP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/ranking") + "?id=" + registerId;
        url += "&rank_type=" + source;
        url += "&rank_period=" + type;
        HTTPCaller.Instance().get(UserListP.class, url, callback);
    }

    /**
     * Posts to permit_mic with the four-argument post, while permitLantaRenUser posts to permit
     * and passes false.
     */
    @Override
    public void permitMic(int roomId, int userId, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/permit_mic");
        List<NameValuePair> authList = new ArrayList<>();
        authList.add(new NameValuePair("id", String.valueOf(roomId)));
        authList.add(new NameValuePair("user_id", String.valueOf(userId)));
        HTTPCaller.Instance().post(BaseProtocol.class, url, authList, callback);
    }

    /**
     * The reply is parsed into a Room, which the callback receives.
     */
    @Override
    public void fetchLantaRenNotice(int roomId, RequestDataCallback<Room> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/notice") + "?id=" + roomId;
        HTTPCaller.Instance().get(Room.class, url, callback);
    }

    /**
     * The ids are always posted, and response_type is added only when style is neither null nor
     * "".
     */
    @Override
    public void respondLantaRenInvite(int registerId, int id, String style,
                             RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/invite_response");
        List<NameValuePair> isNewList = new ArrayList<>();
        isNewList.add(new NameValuePair("id", String.valueOf(registerId)));
        isNewList.add(new NameValuePair("inviter_id", String.valueOf(id)));
        if (!TextUtils.isEmpty(style)) {
            isNewList.add(new NameValuePair("response_type", style));
        }
        HTTPCaller.Instance().post(BaseProtocol.class, url, isNewList, callback);
    }

    /**
     * Although it only fetches data, this sends the room id as a POST form and parses the reply
     * into LantaRenModeP.
     */
    @Override
    public void fetchLantaRenDecorateDetail(int roomId, RequestDataCallback<LantaRenModeP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/decorate_detail");
        List<NameValuePair> isNewList = new ArrayList<>();
        isNewList.add(new NameValuePair("id", String.valueOf(roomId)));
        HTTPCaller.Instance().post(LantaRenModeP.class, url, isNewList, callback, false);
    }

    /**
     * type has already been checked as non-empty here, so String.valueOf returns the same text. A
     * null or empty type posts only the id.
     */
    @Override
    public void createLantaRenNotice(int roomId, String type, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/create_room_notice");
        List<NameValuePair> isNewList = new ArrayList<>();
        isNewList.add(new NameValuePair("id", String.valueOf(roomId)));
        if (!TextUtils.isEmpty(type)) {
            isNewList.add(new NameValuePair("room_notice", String.valueOf(type)));
        }
        HTTPCaller.Instance().post(BaseProtocol.class, url, isNewList, callback, false);
    }

    /**
     * Paired with unblackLantaRenUser, which sends the same two fields.
     */
    @Override
    public void blackLantaRenUser(int roomId, int id, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/black");
        List<NameValuePair> isNewList = new ArrayList<>();
        isNewList.add(new NameValuePair("id", String.valueOf(roomId)));
        isNewList.add(new NameValuePair("user_id", String.valueOf(id)));
        HTTPCaller.Instance().post(BaseProtocol.class, url, isNewList, callback);
    }

    /**
     * The type argument is the class the reply is parsed into, not a value that is sent to the
     * server.
     */
    @Override
    public void exitLantaRen(int roomId, Class type, RequestDataCallback<? extends LantaRenBaseP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/exit");
        List<NameValuePair> isNewList = new ArrayList<>();
        isNewList.add(new NameValuePair("id", String.valueOf(roomId)));
        HTTPCaller.Instance().post(type, url, isNewList, callback);
    }

    /**
     * The whole URL comes from the mode path; nothing from registerId is added to the request.
     */
    @Override
    public void fetchLantaRenUsers(int registerId, String mode, RequestDataCallback<UserListP> callback) {
        String url = RuntimeData.getInstance().getURL(mode);
        HTTPCaller.Instance().get(UserListP.class, url, callback);
    }

    /**
     * The reply is parsed straight into LantaRenBaseP, unlike the calls where the caller supplies
     * the class.
     */
    @Override
    public void changeLantaRenMode(int roomId, String mode, RequestDataCallback<LantaRenBaseP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/change_mode");
        List<NameValuePair> isNewList = new ArrayList<>();
        isNewList.add(new NameValuePair("id", String.valueOf(roomId)));
        isNewList.add(new NameValuePair("mode", mode));
        HTTPCaller.Instance().post(LantaRenBaseP.class, url, isNewList, callback, false);
    }

    /**
     * Uses the same next-page rule as the decorate fetches, but checks getForbidden_list instead
     * of getDecorates.
     */
    @Override
    public void fetchLantaRenForbiddenList(int registerId, LantaRenForbiddenUserP lantaRenForbiddenUserP, RequestDataCallback<LantaRenForbiddenUserP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/forbidden_list");

        // Next page after the current one, capped at the last page
        int page = 1;
        // A null previous response, a null list or current_page 0 keeps page at 1. For example,
        // current_page 2 with total_page 3 gives page 3.
        if (null != lantaRenForbiddenUserP && null != lantaRenForbiddenUserP.getForbidden_list() && 0 != lantaRenForbiddenUserP.getCurrent_page()){
            page = 1 + lantaRenForbiddenUserP.getCurrent_page();
            if (page >= lantaRenForbiddenUserP.getTotal_page()){
                page = lantaRenForbiddenUserP.getTotal_page();
            }
        }

        // page comes before id in this query string; the server gets the same two parameters in
        // either order.
        url += "?page=" + page;
        url += "&id=" + registerId;
        HTTPCaller.Instance().get(LantaRenForbiddenUserP.class, url, callback);
    }

    /**
     * The parameters map to form keys by position: motorcadeId to family_id, className to theme,
     * newId to visitor_pattern_status, state to notice_status, id to type and id1 to mode.
     * authToken is the class the reply is parsed into.
     */
    @Override
    public void createLantaRen(String motorcadeId, String className, String state, String newId,
                             String id, String id1,
                             Class authToken,RequestDataCallback<? extends LantaRenBaseP> callback) {

        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/create");
        List<NameValuePair> list = new ArrayList<>();
        list.add(new NameValuePair("family_id", motorcadeId));
        list.add(new NameValuePair("theme", className));
        list.add(new NameValuePair("visitor_pattern_status", newId));
        list.add(new NameValuePair("notice_status", state));
        list.add(new NameValuePair("type", id));
        list.add(new NameValuePair("mode", id1));
        HTTPCaller.Instance().post(authToken, url, list, callback);
    }

    /**
     * The room id is appended as an int, so the query needs no escaping.
     */
    @Override
    public void fetchEmoticons(int roomId, RequestDataCallback<EmoticonListP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/emoticons/voice_room_special") + "?id=" + roomId;
        HTTPCaller.Instance().get(EmoticonListP.class, url, callback);
    }

    /**
     * isNew is posted as on_mic, for example 1 becomes "1".
     */
    @Override
    public void reportLantaRenStatus(int micId, int isNew, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/report");
        List<NameValuePair> isNewList = new ArrayList<>();
        // When micId is 0 or negative, both fields are left out and the POST still goes out with
        // an empty form.
        if (micId > 0) {
            isNewList.add(new NameValuePair("id", String.valueOf(micId)));
            isNewList.add(new NameValuePair("on_mic", String.valueOf(isNew)));
        }
        HTTPCaller.Instance().post(BaseProtocol.class, url, isNewList, callback, false);
    }

    /**
     * Sends only the room id; no user field goes with it.
     */
    @Override
    public void cancelMicApply(int roomId, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/cancel_apply");
        List<NameValuePair> isNewList = new ArrayList<>();
        isNewList.add(new NameValuePair("id", String.valueOf(roomId)));
        HTTPCaller.Instance().post(BaseProtocol.class, url, isNewList, callback);
    }

    /**
     * Pass the previous page's UserListP to continue from it, or null to load the first page.
     * supportType is an optional filter, not a path.
     */
    @Override
    public void fetchVoiceUserList(int roomId, UserListP roomListPage, String supportType, RequestDataCallback<UserListP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/members");

        // Next page after the current one, capped at the last page
        int page = 1;
        // For example, current_page 1 with total_page 4 gives page 2, and current_page 4 with
        // total_page 4 stays at 4.
        if (null != roomListPage && null != roomListPage.getUsers() && 0 != roomListPage.getCurrent_page()){
            page = 1 + roomListPage.getCurrent_page();
            if (page >= roomListPage.getTotal_page()){
                page = roomListPage.getTotal_page();
            }
        }

        url += "?page=" + page;
        url += "&id=" + roomId;
        // supportType is added as "from" only when non-empty, and is appended unescaped.
        if (!TextUtils.isEmpty(supportType)){
            url += "&from=" + supportType;
        }

        HTTPCaller.Instance().get(UserListP.class, url, callback);
    }

    /**
     * The emoticon id is posted as a string, and the reply is parsed into a BarrageMessage, as in
     * sendLantaRenChat.
     */
    @Override
    public void sendMicEmoticon(int micId, String emoticonId, RequestDataCallback<BarrageMessage> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/send_mic_emoticon");
        List<NameValuePair> isNewList = new ArrayList<>();
        isNewList.add(new NameValuePair("id", String.valueOf(micId)));
        isNewList.add(new NameValuePair("emoticon_id", emoticonId));
        HTTPCaller.Instance().post(BarrageMessage.class, url, isNewList, callback, false);
    }

    /**
     * Posts to the kick endpoint; kickOutOfLantaRen sends the same id and user_id fields to
     * kick_room.
     */
    @Override
    public void kickLantaRenUser(int roomId, int id, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/kick");
        List<NameValuePair> authList = new ArrayList<>();
        authList.add(new NameValuePair("id", String.valueOf(roomId)));
        authList.add(new NameValuePair("user_id", String.valueOf(id)));
        HTTPCaller.Instance().post(BaseProtocol.class, url, authList, callback);
    }

    /**
     * id is a String appended directly, so it must already be valid query text.
     */
    @Override
    public void fetchVoiceChatHistory(String id, RequestDataCallback<RoomChatListP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_room_chats") + "?id=" + id;
        HTTPCaller.Instance().get(RoomChatListP.class, url, callback);
    }

    /**
     * Uses a POST form although it reads data; the reply is parsed into a User.
     */
    @Override
    public void fetchVoiceUserDetail(int roomId, int id, RequestDataCallback<User> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/user_profile");
        List<NameValuePair> authList = new ArrayList<>();
        authList.add(new NameValuePair("id", String.valueOf(roomId)));
        authList.add(new NameValuePair("user_id", String.valueOf(id)));
        HTTPCaller.Instance().post(User.class, url, authList, callback);
    }

    /**
     * Has the same fields as permitMic and differs only in the endpoint path.
     */
    @Override
    public void forbidMic(int roomId, int id, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/forbidden_mic");
        List<NameValuePair> authList = new ArrayList<>();
        authList.add(new NameValuePair("id", String.valueOf(roomId)));
        authList.add(new NameValuePair("user_id", String.valueOf(id)));
        HTTPCaller.Instance().post(BaseProtocol.class, url, authList, callback);
    }

    /**
     * The id string is posted unchanged, and the reply is parsed into LantaRenDetail.
     */
    @Override
    public void fetchLantaRenDetail(String id, RequestDataCallback<LantaRenDetail> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/detail");
        List<NameValuePair> authList = new ArrayList<>();
        authList.add(new NameValuePair("id", id));
        HTTPCaller.Instance().post(LantaRenDetail.class, url, authList, callback);
    }

    /**
     * Counterpart of openMic; both post only the mic id.
     */
    @Override
    public void closeMic(int micId, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/close_mic");
        List<NameValuePair> isNewList = new ArrayList<>();
        isNewList.add(new NameValuePair("id", String.valueOf(micId)));
        HTTPCaller.Instance().post(BaseProtocol.class, url, isNewList, callback);
    }

    /**
     * Sends the room id with the five-argument post passing false, and parses the reply into
     * LantaRenModeP.
     */
    @Override
    public void fetchLantaRenModeList(int roomId, RequestDataCallback<LantaRenModeP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/mode_list");
        List<NameValuePair> isNewList = new ArrayList<>();
        isNewList.add(new NameValuePair("id", String.valueOf(roomId)));
        HTTPCaller.Instance().post(LantaRenModeP.class, url, isNewList, callback, false);
    }

    /**
     * The registerId string is posted as family_id, the same key that enterLantaRen and
     * createLantaRen use.
     */
    @Override
    public void fetchVoicePrepare(String registerId, RequestDataCallback<LantaRenPrepare> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/prepare");
        List<NameValuePair> authList = new ArrayList<>();
        authList.add(new NameValuePair("family_id", registerId));
        HTTPCaller.Instance().post(LantaRenPrepare.class, url, authList, callback);
    }

    /**
     * Has the same form as closeMic and differs only in the endpoint path.
     */
    @Override
    public void openMic(int micId, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/voice_rooms/open_mic");
        List<NameValuePair> isNewList = new ArrayList<>();
        isNewList.add(new NameValuePair("id", String.valueOf(micId)));
        HTTPCaller.Instance().post(BaseProtocol.class, url, isNewList, callback);
    }
}
