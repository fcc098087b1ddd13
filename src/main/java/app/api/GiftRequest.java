/*
 * Builds the gift, prop and designation requests for several chat scenes. A fromType or type
 * string picks the scene, and that same string decides both the endpoint and the name under which
 * the scene id is sent, so the two branches in a method must stay in step. List requests derive
 * the next page from the previous result object, while sends post form parameters. Every call goes
 * through the shared HTTPCaller and reports through the given callback, and one lazily created
 * instance is handed out through getInstance.
 */
package app.api;

import android.text.TextUtils;

import com.app.model.RuntimeData;
import com.app.model.net.HTTPCaller;
import com.app.model.net.NameValuePair;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GiftListP;
import com.app.model.protocol.SelectNumberP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Designation;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;

import java.util.ArrayList;
import java.util.List;

import app.analytics.GiftApi;

public class GiftRequest implements GiftApi {
    public static GiftRequest instance;

    /**
     * Creates the instance on the first call and returns the same object afterwards, exposed only
     * as GiftApi.
     */
    public static GiftApi getInstance() {
        if (instance == null) {
            instance = new GiftRequest();
        }
        return instance;
    }

    /**
     * 发送礼物
     */
    @Override
    public void sendGift(String fromType, String from, String userId, String giftId, int num, String groupId, RequestDataCallback<Gift> requestDataCallback) {

        MLog.i("发送礼物", "fromType = " + fromType + "/from = " + from + "/userId = " + userId + "/giftId" + giftId + "/num" + num + "/optionId=" + groupId);
        String url;
        // Picks the endpoint by scene. live, groupchat, galnorio and full_voice_room each have
        // their own path, and any other value, including the empty string from buyGift, falls to
        // /api/gifts/send.
        if (TextUtils.equals("live", fromType)) {
            url = RuntimeData.getInstance().getURL("/live/gifts/send");
        } else if (TextUtils.equals("groupchat", fromType)) {
            url = RuntimeData.getInstance().getURL("/api/groups/send_gift");
        } else if (TextUtils.equals("galnorio", fromType)) {
            url = RuntimeData.getInstance().getURL("/api/families/send_gift");
        } else if (TextUtils.equals("full_voice_room", fromType)) {
            url = RuntimeData.getInstance().getURL("/api/voice_rooms/send_gift");
        } else {
            url = RuntimeData.getInstance().getURL("/api/gifts/send");
        }

        List<NameValuePair> parameters = new ArrayList<>();
        // user_id, gift_id and num are always sent; num becomes text by concatenation, so 3 is
        // sent as "3".
        parameters.add(new NameValuePair("user_id", userId));
        parameters.add(new NameValuePair("gift_id", giftId));
        parameters.add(new NameValuePair("num", "" + num));
        if (!TextUtils.isEmpty(from)) {
            parameters.add(new NameValuePair("from", from));
        }
        // The scene id goes under a scene-specific name: group_id, family_id or voice_room_id,
        // with room_id for live and the default path. These branches mirror the endpoint choice
        // above, so a new scene needs an entry in both.
        if (!TextUtils.isEmpty(groupId)) {
            if (TextUtils.equals("groupchat", fromType)) {
                parameters.add(new NameValuePair("group_id", groupId));
            } else if (TextUtils.equals("galnorio", fromType)) {
                parameters.add(new NameValuePair("family_id", groupId));
            } else if (TextUtils.equals("full_voice_room", fromType)) {
                parameters.add(new NameValuePair("voice_room_id", groupId));
            } else {
                parameters.add(new NameValuePair("room_id", groupId));
            }
        }
        HTTPCaller.Instance().post(Gift.class, url, parameters, requestDataCallback, false);
    }

    @Override
    public void sendGiftWithExtras(String fromType, String usersId, String giftId, int num, String groupId, String type, String sex, RequestDataCallback<Gift> requestDataCallback) {
        List<NameValuePair> parameters = new ArrayList<>();
        String url = "";
        // groupmember shares the group endpoint with groupchat; each branch also sends groupId
        // under its scene's own parameter name.
        if (TextUtils.equals("groupchat", fromType) || TextUtils.equals("groupmember", fromType)) {
            url = RuntimeData.getInstance().getURL("/api/groups/send_gift");
            parameters.add(new NameValuePair("group_id", groupId));
        } else if (TextUtils.equals("galnorio", fromType)) {
            url = RuntimeData.getInstance().getURL("/api/families/send_gift");
            parameters.add(new NameValuePair("family_id", groupId));
        } else if (TextUtils.equals("full_voice_room", fromType)) {
            url = RuntimeData.getInstance().getURL("/api/voice_rooms/send_gift");
            parameters.add(new NameValuePair("voice_room_id", groupId));
        }

        // For type all or all_mic the request carries type and the optional sex filter in place of
        // user_ids. Any other type sends the given user_ids instead.
        if ("all".equals(type) || "all_mic".equals(type)) {
            parameters.add(new NameValuePair("type", type));
            if (!TextUtils.isEmpty(sex)) {
                parameters.add(new NameValuePair("sex", sex));
            }
        } else {
            parameters.add(new NameValuePair("user_ids", usersId));
        }

        parameters.add(new NameValuePair("gift_id", giftId));
        parameters.add(new NameValuePair("num", "" + num));
        HTTPCaller.Instance().post(Gift.class, url, parameters, requestDataCallback, false);
    }

    /**
     * 获取礼物列表
     */
    @Override
    public void getGiftList(String fromType, String roomId, String from, String userId, RequestDataCallback<GiftListP> requestDataCallback) {
        String url;
        // live and the default path keep userId; groupchat and full_voice_room clear it, so no
        // user_id is sent for those scenes.
        if (TextUtils.equals("live", fromType))
            url = RuntimeData.getInstance().getURL("/live/gifts");
        else if (TextUtils.equals("groupchat", fromType)) {
            url = RuntimeData.getInstance().getURL("/api/groups/gifts");
            userId = "";
        } else if (TextUtils.equals("full_voice_room", fromType)) {
            url = RuntimeData.getInstance().getURL("/api/voice_rooms/gifts");
            userId = "";
        } else
            url = RuntimeData.getInstance().getURL("/api/gifts");

        // The list is always read as a single page of up to 1000 gifts, so no paging state is
        // needed.
        url += "?page=1"; 
        url += "&per_page=1000";
        if (!TextUtils.isEmpty(from)) {
            url += "&from=" + from;
        }
        if (!TextUtils.isEmpty(userId)) {
            url += "&user_id=" + userId;
        }

        // Only voice rooms add the room id; roomId is ignored for every other scene.
        if (TextUtils.equals("full_voice_room", fromType)) {
            url += "&voice_room_id=" + roomId;
        }

        HTTPCaller.Instance().get(GiftListP.class, url, requestDataCallback);
    }

    @Override
    public void getDesignation(String family_id, String user_id, String num, String designation_id, String type, RequestDataCallback<Designation> requestDataCallback) {
        String url = RuntimeData.getInstance().getURL("/api/families/designations_detail");
        // All five values are appended unconditionally and as given, so the caller must supply
        // each one.
        url += "?family_id=" + family_id;
        url += "&user_id=" + user_id;
        url += "&num=" + num;
        url += "&designation_id=" + designation_id;
        url += "&type=" + type;
        HTTPCaller.Instance().get(Designation.class, url, requestDataCallback, false);
    }


    @Override
    public void getUserGiftList(String type, String id, UserListP userListP, RequestDataCallback<UserListP> requestDataCallback) {
        String url = "";
        // Chooses the member endpoint and its id parameter by scene: groups use group_id, while
        // families and voice rooms use id. Each branch starts the query with ?, so the later parts
        // use &.
        if ("groupchat".equals(type)) {
            url = RuntimeData.getInstance().getURL("/api/groups/users");
            url += "?group_id=" + id;
        } else if ("galnorio".equals(type)) {
            url = RuntimeData.getInstance().getURL("/api/families/members");
            url += "?id=" + id;
        } else if (("full_voice_room").equals(type)) {
            url = RuntimeData.getInstance().getURL("/api/voice_rooms/members");
            url += "?id=" + id;
        }
        List<User> users = null;
        // The previous list is read from users for groups and voice rooms but from members for
        // families; userListP must be non-null for these scenes because it is dereferenced here.
        if ("groupchat".equals(type) || ("full_voice_room").equals(type)) {
            users = userListP.getUsers();
        } else if ("galnorio".equals(type)) {
            users = userListP.getMembers();
        }
        // Same paging rule as the dialog history: page 1 without a previous list or with
        // current_page 0, otherwise current_page + 1 capped at total_page, so page 4 of 4 is
        // requested again.
        int page = 1;
        if (users != null && userListP.getCurrent_page() != 0) {
            page = userListP.getCurrent_page() + 1;
            if (page >= userListP.getTotal_page()) {
                page = userListP.getTotal_page();
            }
        }
        url += "&page=" + page;
        url += "&from=gift";
        HTTPCaller.Instance().get(UserListP.class, url, requestDataCallback, false);
    }

    @Override
    public void buyGift(String from, String userId, String giftId, int num, RequestDataCallback<Gift> requestDataCallback) {
        // Buying goes through sendGift with an empty scene and group id, which selects
        // /api/gifts/send and omits any room parameter.
        sendGift("", from, userId, giftId, num, "", requestDataCallback);
    }

    @Override
    public void sendDesignation(Designation designation, RequestDataCallback<Gift> requestDataCallback) {
        String url = RuntimeData.getInstance().getURL("/api/families/send_designation");
        List<NameValuePair> parameters = new ArrayList<>();
        // user_id is optional. family_id and num are converted with String.valueOf, and the other
        // designation fields are sent as stored.
        if (!TextUtils.isEmpty(designation.getUserid())) {
            parameters.add(new NameValuePair("user_id", designation.getUserid()));
        }
        parameters.add(new NameValuePair("family_id", String.valueOf(designation.getFamily_id())));
        parameters.add(new NameValuePair("designation_id", designation.getDesignation_id()));
        parameters.add(new NameValuePair("num", String.valueOf(designation.getNum())));
        parameters.add(new NameValuePair("type", designation.getType()));
        parameters.add(new NameValuePair("designation_name", designation.getName()));
        HTTPCaller.Instance().post(Gift.class, url, parameters, requestDataCallback, false);
    }

    @Override
    public void getFamilyGiftList(String familyId, RequestDataCallback<GiftListP> requestDataCallback) {
        String url = RuntimeData.getInstance().getURL("/api/families/gifts");
        // Like getGiftList, fetches one page of up to 1000 gifts, here scoped to a family.
        url += "?page=1";
        url += "&per_page=1000";
        url += "&family_id=" + familyId;
        HTTPCaller.Instance().get(GiftListP.class, url, requestDataCallback);
    }

    @Override
    public void getSelectNumbers(RequestDataCallback<SelectNumberP> requestDataCallback) {
        String url = RuntimeData.getInstance().getURL("/api/gifts/options");
        HTTPCaller.Instance().get(SelectNumberP.class, url, requestDataCallback);
    }

    @Override
    public void getUserGifts(String userId, GiftListP giftListP, RequestDataCallback<GiftListP> requestDataCallback) {
        String url = RuntimeData.getInstance().getURL("/api/gifts/list");
        url += "?user_id=" + userId;
        // giftListP must be non-null because it is dereferenced. Paging follows the same capped
        // next-page rule, so page 1 of 3 requests page 2.
        int page = 1;
        if (giftListP.getGifts() != null && giftListP.getCurrent_page() != 0) {
            page = giftListP.getCurrent_page() + 1;
            if (page >= giftListP.getTotal_page()) {
                page = giftListP.getTotal_page();
            }
        }
        url += "&page=" + page;
        HTTPCaller.Instance().get(GiftListP.class, url, requestDataCallback, false);
    }

    @Override
    public void sendProp(String scene, String sceneId, String userIds, String propId, int num, String type, String sex, RequestDataCallback<Gift> requestDataCallback) {
        String url = RuntimeData.getInstance().getURL("/api/props/send");
        List<NameValuePair> parameters = new ArrayList<>();
        // Only prop_id and num are mandatory; scene, scene_id, user_ids, type and sex are each
        // sent only when non-empty.
        if (!TextUtils.isEmpty(scene)) {
            parameters.add(new NameValuePair("scene", scene));
        }
        if (!TextUtils.isEmpty(sceneId)) {
            parameters.add(new NameValuePair("scene_id", sceneId));
        }
        if (!TextUtils.isEmpty(userIds)) {
            parameters.add(new NameValuePair("user_ids", userIds));
        }
        parameters.add(new NameValuePair("prop_id", propId));
        parameters.add(new NameValuePair("num", String.valueOf(num)));
        if (!TextUtils.isEmpty(type)) {
            parameters.add(new NameValuePair("type", type));
        }
        if (!TextUtils.isEmpty(sex)) {
            parameters.add(new NameValuePair("sex", sex));
        }
        HTTPCaller.Instance().post(Gift.class, url, parameters, requestDataCallback, false);
    }
}
