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
     * count is an int; the other identifying arguments are Strings.
     */
    void sendGift(String module, String giftId, String startIndex, String pageSize, int count, String source,
                  RequestDataCallback<Gift> callback);

    /**
     * Like sendGift, but roomId and extra stand in place of pageSize.
     */
    void sendGiftWithExtras(String module, String giftId, String startIndex, int count, String roomId, String source,
                      String extra, RequestDataCallback<Gift> callback);

    void getGiftList(String module, String giftId, String startIndex, String pageSize, RequestDataCallback<GiftListP> callback);

    void getDesignation(String module, String giftId, String startIndex, String pageSize, String extra,
                        RequestDataCallback<Designation> callback);

    /**
     * Takes the caller's UserListP and returns a UserListP through the callback.
     */
    void getUserGiftList(String module, String giftId, UserListP userListP, RequestDataCallback<UserListP> callback);

    void claimDesignation(Designation designation, RequestDataCallback<Gift> callback);

    void getGiftListByType(String module, RequestDataCallback<GiftListP> callback);

    void getSelectNumbers(RequestDataCallback<SelectNumberP> callback);

    /**
     * Takes the caller's GiftListP and returns a GiftListP through the callback.
     */
    void filterGiftList(String module, GiftListP giftListP, RequestDataCallback<GiftListP> callback);

    void sendGiftToUser(String module, String giftId, String startIndex, String pageSize, int count, String source,
                       String extra, RequestDataCallback<Gift> callback);

    /**
     * entranceType is an int, unlike the String arguments before it.
     */
    void buyGift(String module, String giftId, String startIndex, int entranceType, RequestDataCallback<Gift> callback);
}
