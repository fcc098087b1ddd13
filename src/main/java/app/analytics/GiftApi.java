/*
 * Declares gift, prop and designation requests; each reports through a RequestDataCallback, most
 * of them typed with a Gift bean. getGiftList and getFamilyGiftList reply with GiftListP.
 * getDesignation yields the Designation type that sendDesignation later takes.
 */
package app.analytics;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GiftListP;
import com.app.model.protocol.SelectNumberP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Designation;
import com.app.model.protocol.bean.Gift;

/**
 * Gift and designation requests.
 */
public interface GiftApi {

    /**
     * num is an int; the other identifying arguments are Strings.
     */
    void sendGift(String fromType, String from, String userId, String giftId, int num, String groupId,
                  RequestDataCallback<Gift> callback);

    /**
     * Like sendGift, but to several userIds, with type and sex.
     */
    void sendGiftWithExtras(String fromType, String userIds, String giftId, int num, String groupId, String type,
                      String sex, RequestDataCallback<Gift> callback);

    /**
     * Four String filters (fromType, roomId, from, userId) select the list.
     */
    void getGiftList(String fromType, String roomId, String from, String userId, RequestDataCallback<GiftListP> callback);

    /**
     * num is a String here, unlike the int num of the send and buy methods.
     */
    void getDesignation(String familyId, String userId, String num, String designationId, String type,
                        RequestDataCallback<Designation> callback);

    /**
     * The caller passes a UserListP and gets a reply of that same type.
     */
    void getUserGiftList(String type, String id, UserListP userListP, RequestDataCallback<UserListP> callback);

    /**
     * Takes the Designation bean that getDesignation replies with, and replies with a Gift like
     * the send methods.
     */
    void sendDesignation(Designation designation, RequestDataCallback<Gift> callback);

    void getFamilyGiftList(String familyId, RequestDataCallback<GiftListP> callback);

    void getSelectNumbers(RequestDataCallback<SelectNumberP> callback);

    /**
     * Same shape as getUserGiftList, with GiftListP as both the argument and the reply type.
     */
    void getUserGifts(String userId, GiftListP giftListP, RequestDataCallback<GiftListP> callback);

    /**
     * Same argument order as sendGiftWithExtras after its first place: userIds, an id, an int num,
     * then type and sex. It takes scene and sceneId where that method takes fromType and groupId.
     */
    void sendProp(String scene, String sceneId, String userIds, String propId, int num, String type,
                       String sex, RequestDataCallback<Gift> callback);

    /**
     * num is an int, unlike the String arguments before it.
     */
    void buyGift(String from, String userId, String giftId, int num, RequestDataCallback<Gift> callback);
}
