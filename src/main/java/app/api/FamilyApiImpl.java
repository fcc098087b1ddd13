/*
 * Builds and sends the HTTP requests for family groups and their chat, with one method per server
 * action, through a shared, lazily created instance. Most methods resolve an endpoint path with
 * RuntimeData. They then either append query parameters and issue a GET, or collect NameValuePair
 * fields and issue a POST through HTTPCaller, passing the caller's callback along so the parsed
 * reply arrives as the named protocol or bean type. The list methods share one paging rule: given
 * the previously loaded page object, they ask for the next page, capped at the total, or for page
 * 1 when nothing is loaded. No state is kept between calls apart from the singleton field itself.
 */
package app.api;

import android.text.TextUtils;

import com.app.model.RuntimeData;
import com.app.model.net.HTTPCaller;
import com.app.model.net.NameValuePair;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.FamilyDecorateP;
import com.app.model.protocol.FamilyListP;
import com.app.model.protocol.GroupChatMessageListP;
import com.app.model.protocol.LoveListP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Audio;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.Image;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

public class FamilyApiImpl implements app.analytics.FamilyApi {

    /**
     * Holds the shared instance; it is public and not final, so any code can read or overwrite it,
     * and getInstance creates a new one only while it is null.
     */
    public static FamilyApiImpl instance;

    /**
     * Creates the instance on the first call, while the field is still null, and returns that same
     * object on later calls.
     */
    public static FamilyApiImpl getInstance() {
        if (null != instance) {
            return instance;
        }
        instance = new FamilyApiImpl();
        return instance;
    }

    /**
     * Posts the family id and the member's user id as decimal strings; transferFamily,
     * forbidFamilyMember and kickFamilyMember send the same id and user_id pair and differ only in
     * endpoint.
     */
    @Override
    public void permitFamilyMember(int id, int userId, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/permit");
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new NameValuePair("id", String.valueOf(id)));
        parameters.add(new NameValuePair("user_id", String.valueOf(userId)));
        HTTPCaller.Instance().post(BaseProtocol.class, url, parameters, callback, false);
    }

    @Override
    public void transferFamily(int id, int userId, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/transfer");
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new NameValuePair("id", String.valueOf(id)));
        parameters.add(new NameValuePair("user_id", String.valueOf(userId)));
        HTTPCaller.Instance().post(BaseProtocol.class, url, parameters, callback, false);
    }

    /**
     * Updates profile fields: id is always sent, while the avatar URL and name are added only when
     * non-empty, so a null or empty argument leaves that field out of the request.
     */
    @Override
    public void updateFamilyProfile(String id, String url, String name, String descriptions, String type,
                             RequestDataCallback<Family> callback) {
        String getUrl = RuntimeData.getInstance().getURL("/api/families/update");
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new NameValuePair("id", id));
        if (!TextUtils.isEmpty(url)) {
            parameters.add(new NameValuePair("avatar_oss_url", url));
        }
        if (!TextUtils.isEmpty(name)) {
            parameters.add(new NameValuePair("name", name));
        }
        // A non-empty type only gates the description: the value sent for type is the fixed text
        // descriptions, not the argument, and descriptions goes as given. For example type "x"
        // with descriptions "hi" sends type=descriptions and descriptions=hi.
        if (!TextUtils.isEmpty(type)) {
            parameters.add(new NameValuePair("type", "descriptions"));
            parameters.add(new NameValuePair("descriptions", descriptions));
        }
        HTTPCaller.Instance().post(Family.class, getUrl, parameters, callback, false);
    }

    @Override
    public void forbidFamilyMember(int id, int userId,
                                    RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/forbidden");
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new NameValuePair("id", String.valueOf(id)));
        parameters.add(new NameValuePair("user_id", String.valueOf(userId)));
        HTTPCaller.Instance().post(BaseProtocol.class, url, parameters, callback, false);
    }

    /**
     * The family goes under family_id here rather than id as in most family calls, and the reply
     * is parsed as a Family; quitFamily is a separate call to the exit endpoint.
     */
    @Override
    public void leaveFamily(String userId, String familyId,
                                  RequestDataCallback<Family> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/leave");
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("user_id", userId));
        list.add(new NameValuePair("family_id", familyId));
        HTTPCaller.Instance().post(Family.class, url, list, callback);
    }

    /**
     * Lists families from the base families endpoint by delegating to fetchFamilyPage, which
     * appends only the page number.
     */
    @Override
    public void fetchFamilyList(FamilyListP p,
                                RequestDataCallback<FamilyListP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families");
        fetchFamilyPage(url, p, callback);
    }

    @Override
    public void fetchFamilyPageWithLevel(String pageLevel, String url, FamilyListP p,
                               RequestDataCallback<FamilyListP> callback) {
        // Paging rule shared by the list calls: start at page 1, and once a previous page p is
        // loaded (non-null, its list present and current_page not 0) ask for current_page + 1,
        // never beyond total_page. For example current 2 of 5 gives page 3, while current 5 of 5
        // gives 6, capped back to 5, so asking past the end refetches the last page.
        int page = 1;
        if (null != p && null != p.getFamilies() && p.getCurrent_page() != 0) {
            page = p.getCurrent_page() + 1;
            if (page >= p.getTotal_page()) {
                page = p.getTotal_page();
            }
        }
        // The url must carry no query yet, since page is joined with a question mark; pageLevel is
        // appended as given.
        url += "?page=" + page + "&page_level=" + pageLevel;
        HTTPCaller.Instance().get(FamilyListP.class, url, callback);
    }

    @Override
    public void fetchFamilyBlackList(String id, UserListP p,
                                   RequestDataCallback<UserListP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/black_list");
        // p must be non-null, since getMembers is called without a null check. See fetchFamilyPageWithLevel
        // for the paging rule.
        int page = 1;
        // The check uses getMembers, so a UserListP whose members list is null starts again at
        // page 1 even when current_page is set.
        if (null != p.getMembers() && p.getCurrent_page() != 0) {
            page = p.getCurrent_page() + 1;
            if (page >= p.getTotal_page()) {
                page = p.getTotal_page();
            }
        }
        url += "?" + "page=" + page;
        url += "&id=" + id;
        HTTPCaller.Instance().get(UserListP.class, url, callback);
    }

    /**
     * ids is a single string sent unchanged under ids; this method does no joining or splitting of
     * several family ids.
     */
    @Override
    public void batchJoinFamilies(String ids, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/batch_join");
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("ids", ids));
        HTTPCaller.Instance().post(BaseProtocol.class, url, list, callback);
    }

    /**
     * Appends the id straight into the query and parses the reply as a Family.
     */
    @Override
    public void fetchFamilyDetail(String id, RequestDataCallback<Family> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/profile");
        url += "?id=" + id;
        HTTPCaller.Instance().get(Family.class, url, callback);
    }

    /**
     * Posts a chat message for a family. family_id and content_type are always sent, then at most
     * one content branch is chosen by the chat's kind, checked in the order text, audio, image. A
     * chat matching none of them goes out with only the common fields added below.
     */
    @Override
    public void sendGalnoRio(Chat chat, RequestDataCallback<Chat> callback) {
        String url = RuntimeData.getInstance().getURL("/api/family_chats/create");
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new NameValuePair("family_id", chat.getFamily_id() + ""));
        parameters.add(new NameValuePair("content_type", chat.getContent_type()));
        if (chat.isText()) {
            parameters.add(new NameValuePair("content", chat.getContentObject().getContent()));
        } else if (chat.isAudio()) {
            Audio audio = chat.getAudio();
            parameters.add(new NameValuePair("file_oss_url", audio.getFile_oss_url()));
            parameters.add(new NameValuePair("duration", audio.getDuration() + ""));
        } else if (chat.isImage()) {
            Image image = chat.getImage();
            parameters.add(new NameValuePair("file_oss_url", image.getFile_oss_url()));
            parameters.add(new NameValuePair("size", image.getSize()));
            if (!TextUtils.isEmpty(image.getEmoticonId())) {
                parameters.add(new NameValuePair("emoticon_id", image.getEmoticonId()));
                if (!TextUtils.isEmpty(image.getEmoticon_keyWord())) {
                    parameters.add(new NameValuePair("emoticon_keyword", image.getEmoticon_keyWord()));
                }
            }
        }
        // top is sent for any non-zero value, negative ones included, while local_id below is sent
        // only when positive, so 0 and negative local ids are left out.
        if (chat.getTop() != 0) {
            parameters.add(new NameValuePair("top", chat.getTop() + ""));
        }
        if (chat.getLocal_id() > 0) {
            parameters.add(new NameValuePair("local_id", chat.getLocal_id() + ""));
        }
        // mention_ids is sent as one string and only when non-empty.
        if (!TextUtils.isEmpty(chat.getMention_ids())) {
            parameters.add(new NameValuePair("mention_ids", chat.getMention_ids()));
        }
        // Every message carries an ext field built by ServiceProbe.buildReport with both flags
        // false, added after all message fields.
        String report = app.detect.ServiceProbe.getInstance().buildReport(false, false);
        parameters.add(new NameValuePair("ext", report));
        HTTPCaller.Instance().post(Chat.class, url, parameters, callback);
    }

    /**
     * Joins through the same endpoint as joinFamily, adding from only when non-empty, so an empty
     * from makes the request identical to the one joinFamily sends.
     */
    @Override
    public void joinFamilyFrom(String id, String from,
                                   RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/join");
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new NameValuePair("id", id));
        if (!TextUtils.isEmpty(from)) {
            parameters.add(new NameValuePair("from", from));
        }
        HTTPCaller.Instance().post(BaseProtocol.class, url, parameters, callback, false);
    }

    /**
     * The next-page check looks at p.getUsers, so a p without a users list restarts at page 1; the
     * family id follows page in the query.
     */
    @Override
    public void fetchFamilyLoveRanking(int id, LoveListP p,
                              RequestDataCallback<LoveListP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/love_ranking");
        // p may be null here and then page 1 is used. See fetchFamilyPageWithLevel for the full rule.
        int page = 1;
        if (null != p && null != p.getUsers() && p.getCurrent_page() != 0) {
            page = p.getCurrent_page() + 1;
            if (page >= p.getTotal_page()) {
                page = p.getTotal_page();
            }
        }
        url += "?page=" + page;
        url += "&id=" + id;
        HTTPCaller.Instance().get(LoveListP.class, url, callback);
    }

    /**
     * Pages through visitors using a Family object as the page holder; p must be non-null because
     * getMembers is called on it, and a Family without members restarts at page 1.
     */
    @Override
    public void fetchFamilyVisitors(int id, Family p,
                                 RequestDataCallback<Family> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/visitors");
        int page = 1;
        if (null != p.getMembers() && p.getCurrent_page() != 0) {
            page = p.getCurrent_page() + 1;
            if (page >= p.getTotal_page()) {
                page = p.getTotal_page();
            }
        }
        url += "?page=" + page;
        url += "&id=" + id;
        HTTPCaller.Instance().get(Family.class, url, callback);
    }

    /**
     * Leaves a family through the exit endpoint sending only id, unlike leaveFamily, which posts
     * to the leave endpoint and also names the user.
     */
    @Override
    public void quitFamily(String id, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/exit");
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("id", id));
        HTTPCaller.Instance().post(BaseProtocol.class, url, list, callback, false);
    }

    /**
     * Fetches one member's profile within a family; both ids go into the query, and the reply is
     * parsed as a User.
     */
    @Override
    public void fetchFamilyUser(String familyId, String userId,
                                RequestDataCallback<User> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/user_profile");
        url += "?family_id=" + familyId + "&user_id=" + userId;
        HTTPCaller.Instance().get(User.class, url, callback);
    }

    @Override
    public void fetchFamilyPage(String url, FamilyListP p,
                                RequestDataCallback<FamilyListP> callback) {
        // url is the caller's full endpoint, and only the page parameter is added. Same paging
        // rule as fetchFamilyPageWithLevel.
        int page = 1;
        if (null != p && null != p.getFamilies() && p.getCurrent_page() != 0) {
            page = p.getCurrent_page() + 1;
            if (page >= p.getTotal_page()) {
                page = p.getTotal_page();
            }
        }
        // The caller's url must not already contain a query, since page is attached with a
        // question mark.
        url += "?page=" + page;
        HTTPCaller.Instance().get(FamilyListP.class, url, callback);
    }

    /**
     * Posts the family id to the daily_bonus endpoint and parses the reply as a Family.
     */
    @Override
    public void signInFamily(String id, RequestDataCallback<Family> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/daily_bonus");
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("id", id));
        HTTPCaller.Instance().post(Family.class, url, list, callback, false);
    }

    /**
     * Loads family chat messages; family_id always opens the query, and a non-empty lastId adds
     * last_id as a second parameter joined with an ampersand.
     */
    @Override
    public void fetchGalnoRioHistory(String familyId, String lastId,
                                       RequestDataCallback<GroupChatMessageListP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/family_chats") + "?family_id=" + familyId;
        if (!TextUtils.isEmpty(lastId)) {
            url += "&last_id=" + lastId;
        }
        HTTPCaller.Instance().get(GroupChatMessageListP.class, url, callback);
    }

    /**
     * p must be non-null because getDecorates is called on it; the query carries page, the family
     * id and the decorate type, in that order.
     */
    @Override
    public void fetchFamilyDecorates(int familyId, String decorateType, FamilyDecorateP p, RequestDataCallback<FamilyDecorateP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/decorates");
        int page = 1;
        if (null != p.getDecorates() && p.getCurrent_page() != 0) {
            page = p.getCurrent_page() + 1;
            if (page >= p.getTotal_page()) {
                page = p.getTotal_page();
            }
        }
        url += "?page=" + page;
        url += "&id=" + familyId;
        url += "&type=" + decorateType;
        HTTPCaller.Instance().get(FamilyDecorateP.class, url, callback);
    }

    /**
     * Sends the family id, user id and status, all converted to decimal strings with
     * String.valueOf.
     */
    @Override
    public void setFamilyElder(int familyId, int userId, int status, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/set_elder");
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new NameValuePair("id", String.valueOf(familyId)));
        parameters.add(new NameValuePair("user_id", String.valueOf(userId)));
        parameters.add(new NameValuePair("status", String.valueOf(status)));
        HTTPCaller.Instance().post(BaseProtocol.class, url, parameters, callback, false);
    }

    /**
     * familyId is already a string here, while userId is an int converted with String.valueOf;
     * unblackFamilyMember sends the same pair to the un_black endpoint.
     */
    @Override
    public void blackFamilyMember(String familyId, int userId, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/black");
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new NameValuePair("id", familyId));
        parameters.add(new NameValuePair("user_id", String.valueOf(userId)));
        HTTPCaller.Instance().post(BaseProtocol.class, url, parameters, callback);
    }

    @Override
    public void joinFamily(String familyId, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/join");
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new NameValuePair("id", familyId));
        HTTPCaller.Instance().post(BaseProtocol.class, url, parameters, callback, false);
    }

    /**
     * Posts the text under keyword to the search endpoint and parses the reply as a plain
     * BaseProtocol.
     */
    @Override
    public void fetchFamilyTask(String content, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/search");
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new NameValuePair("keyword", content));
        HTTPCaller.Instance().post(BaseProtocol.class, url, parameters, callback, false);
    }

    @Override
    public void kickFamilyMember(int familyId, int userId, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/kick");
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new NameValuePair("id", String.valueOf(familyId)));
        parameters.add(new NameValuePair("user_id", String.valueOf(userId)));
        HTTPCaller.Instance().post(BaseProtocol.class, url, parameters, callback, false);
    }

    /**
     * reason is added without an emptiness check, unlike the optional fields elsewhere in this
     * class, so it is always part of the request.
     */
    @Override
    public void disbandFamily(String familyId, String reason, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/disband");
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new NameValuePair("id", familyId));
        parameters.add(new NameValuePair("reason", reason));
        HTTPCaller.Instance().post(BaseProtocol.class, url, parameters, callback, false);
    }

    /**
     * Takes no paging input and issues a single GET to the user families endpoint.
     */
    @Override
    public void fetchUserFamilies(RequestDataCallback<FamilyListP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/user");
        HTTPCaller.Instance().get(FamilyListP.class, url, callback);
    }

    /**
     * p must be non-null because getMembers is called on it; this is the only GET here that passes
     * false as a fourth argument to HTTPCaller.get.
     */
    @Override
    public void fetchFamilyAuthList(String id, String type, Family p, RequestDataCallback<Family> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/auth_list");
        int page = 1;
        if (null != p.getMembers() && p.getCurrent_page() != 0) {
            page = p.getCurrent_page() + 1;
            if (page >= p.getTotal_page()) {
                page = p.getTotal_page();
            }
        }
        url += "?page=" + page;
        url += "&id=" + id;
        url += "&type=" + type;
        HTTPCaller.Instance().get(Family.class, url, callback, false);
    }

    /**
     * userId is sent under the plural key user_ids and type under status, both passed through
     * unchanged, and the reply is parsed as a Family.
     */
    @Override
    public void authFamilyMembers(String familyId, String userId, String type, RequestDataCallback<Family> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/auth");
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new NameValuePair("id", familyId));
        parameters.add(new NameValuePair("user_ids", userId));
        parameters.add(new NameValuePair("status", type));
        HTTPCaller.Instance().post(Family.class, url, parameters, callback, false);
    }

    /**
     * voice_room_id is added only for a positive id, so 0 or a negative value posts the family id
     * alone.
     */
    @Override
    public void reportFamilyStatus(int familyId, int lantaRenId, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/report");
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new NameValuePair("id", String.valueOf(familyId)));
        if (lantaRenId > 0) {
            parameters.add(new NameValuePair("voice_room_id", String.valueOf(lantaRenId)));
        }
        HTTPCaller.Instance().post(BaseProtocol.class, url, parameters, callback, false);
    }

    @Override
    public void fetchRecommendedFamilies(FamilyListP p, RequestDataCallback<FamilyListP> callback) {
        // Reuses the fetchFamilyPageWithLevel paging with an empty page_level, so the request carries
        // "page_level=" with no value.
        String url = RuntimeData.getInstance().getURL("/api/families/recommend");
        fetchFamilyPageWithLevel("", url, p, callback);
    }

    /**
     * Recalls a chat message by sending the family id with the message id under family_chat_id;
     * the reply is parsed as a Chat.
     */
    @Override
    public void recallGalnoRio(String familyId, String galnoRioId, RequestDataCallback<Chat> callback) {
        String url = RuntimeData.getInstance().getURL("/api/family_chats/recall");
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new NameValuePair("family_id", familyId));
        parameters.add(new NameValuePair("family_chat_id", galnoRioId));
        HTTPCaller.Instance().post(Chat.class, url, parameters, callback);
    }

    /**
     * limit_join always carries state, and the fortune and charm level limits are added only when
     * state is 1. For example state 0 sends just id and limit_join=0, while state 1 with levels 3
     * and 5 also sends limit_fortune_level=3 and limit_charm_level=5.
     */
    @Override
    public void updateFamilyJoinLimit(String familyId, int state, String familyLevel, String userLevel, RequestDataCallback<Family> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/update");
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("id", familyId));
        params.add(new NameValuePair("limit_join", state + ""));
        if (state == 1) {
            params.add(new NameValuePair("limit_fortune_level", familyLevel));
            params.add(new NameValuePair("limit_charm_level", userLevel));
        }
        HTTPCaller.Instance().post(Family.class, url, params, callback);
    }

    /**
     * Uses the same update endpoint as updateFamilyProfile but sends only id and auth_type.
     */
    @Override
    public void updateFamilyAuthType(String familyId, String auth_type, RequestDataCallback<Family> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/update");
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new NameValuePair("id", familyId));
        parameters.add(new NameValuePair("auth_type", auth_type));
        HTTPCaller.Instance().post(Family.class, url, parameters, callback);
    }

    /**
     * p may be null, which gives page 1; rank_period takes the type argument as given, after page
     * and the family id.
     */
    @Override
    public void fetchFamilyRanking(int familyId, String type, UserListP p, RequestDataCallback<UserListP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/ranking");
        int page = 1;
        if (null != p && null != p.getUsers() && p.getCurrent_page() != 0) {
            page = p.getCurrent_page() + 1;
            if (page >= p.getTotal_page()) {
                page = p.getTotal_page();
            }
        }
        url += "?page=" + page;
        url += "&id=" + familyId;
        url += "&rank_period=" + type;
        HTTPCaller.Instance().get(UserListP.class, url, callback);
    }

    /**
     * avatar_oss_url and name are always added, without the emptiness checks updateFamilyProfile
     * applies; updateFamilyUrl holds the create endpoint.
     */
    @Override
    public void createFamily(String url, String name, RequestDataCallback<Family> callback) {
        String updateFamilyUrl = RuntimeData.getInstance().getURL("/api/families/create");
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("avatar_oss_url", url));
        list.add(new NameValuePair("name", name));
        HTTPCaller.Instance().post(Family.class, updateFamilyUrl, list, callback, false);
    }

    /**
     * red_packet_id is added only when redPackId is non-empty; otherwise only the family id is
     * posted.
     */
    @Override
    public void enterFamily(String familyId, String redPackId, RequestDataCallback<Family> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/enter");
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new NameValuePair("id", familyId));
        if (!TextUtils.isEmpty(redPackId)) {
            parameters.add(new NameValuePair("red_packet_id", redPackId));
        }
        HTTPCaller.Instance().post(Family.class, url, parameters, callback);
    }

    /**
     * p must be non-null because getMembers is called on it; the query holds page and the numeric
     * family id.
     */
    @Override
    public void fetchFamilyMembers(int familyId, Family p, RequestDataCallback<Family> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/members");
        int page = 1;
        if (null != p.getMembers() && p.getCurrent_page() != 0) {
            page = p.getCurrent_page() + 1;
            if (page >= p.getTotal_page()) {
                page = p.getTotal_page();
            }
        }
        url += "?page=" + page;
        url += "&id=" + familyId;
        HTTPCaller.Instance().get(Family.class, url, callback);
    }

    /**
     * Issues a parameterless GET to the same create path that createFamily posts to, and parses
     * the reply as a Family.
     */
    @Override
    public void fetchMyFamily(RequestDataCallback<Family> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/create");
        HTTPCaller.Instance().get(Family.class, url, callback);
    }

    @Override
    public void unblackFamilyMember(String familyId, int userId, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/un_black");
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new NameValuePair("id", familyId));
        parameters.add(new NameValuePair("user_id", String.valueOf(userId)));
        HTTPCaller.Instance().post(BaseProtocol.class, url, parameters, callback);
    }

    /**
     * Another field-specific update on the shared update endpoint: type is sent as
     * visitor_pattern_status, and the reply is parsed as BaseProtocol rather than a Family.
     */
    @Override
    public void updateFamilyVisitorPattern(String familyId, int type,
                            RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/families/update");
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new NameValuePair("id", familyId));
        parameters.add(new NameValuePair("visitor_pattern_status", String.valueOf(type)));
        HTTPCaller.Instance().post(BaseProtocol.class, url, parameters, callback, false);
    }
}
