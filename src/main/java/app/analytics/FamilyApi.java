package app.analytics;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.FamilyDecorateP;
import com.app.model.protocol.FamilyListP;
import com.app.model.protocol.GroupChatMessageListP;
import com.app.model.protocol.LoveListP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.User;

/**
 * API contract for Family endpoints.
 */
public interface FamilyApi {

    void permitFamilyMember(int familyId, int userId, RequestDataCallback<BaseProtocol> requestDataCallback);

    void transferFamily(int familyId, int userId, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * Every field is sent as a String, including ids, so callers convert numbers before calling.
     */
    void updateFamilyProfile(String familyId, String avatarUrl, String name, String descriptions, String type, RequestDataCallback<Family> requestDataCallback);

    void forbidFamilyMember(int familyId, int userId, RequestDataCallback<BaseProtocol> requestDataCallback);

    void leaveFamily(String userId, String familyId, RequestDataCallback<Family> requestDataCallback);

    /**
     * The FamilyListP passed in is the page cursor; pass back the one from the previous response
     * to continue.
     */
    void fetchFamilyList(FamilyListP params, RequestDataCallback<FamilyListP> requestDataCallback);

    /**
     * Pages through the FamilyListP argument in the same way as fetchFamilyList.
     */
    void fetchFamilyPageWithLevel(String pageLevel, String url, FamilyListP param, RequestDataCallback<FamilyListP> requestDataCallback);

    /**
     * The UserListP argument carries the paging state for the black list.
     */
    void fetchFamilyBlackList(String familyId, UserListP userList, RequestDataCallback<UserListP> requestDataCallback);

    void batchJoinFamilies(String familyIds, RequestDataCallback<BaseProtocol> requestDataCallback);

    void fetchFamilyDetail(String familyId, RequestDataCallback<Family> requestDataCallback);

    void sendGalnoRio(Chat message, RequestDataCallback<Chat> requestDataCallback);

    void joinFamilyFrom(String familyId, String from, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * The int type selects which love list the server returns; the LoveListP is the page cursor.
     */
    void fetchFamilyLoveRanking(int type, LoveListP param, RequestDataCallback<LoveListP> requestDataCallback);

    /**
     * The int is the family id and the Family the page cursor; the result is the Family the server returns.
     */
    void fetchFamilyVisitors(int familyId, Family family, RequestDataCallback<Family> requestDataCallback);

    void quitFamily(String familyId, RequestDataCallback<BaseProtocol> requestDataCallback);

    void fetchFamilyUser(String familyId, String userId, RequestDataCallback<User> requestDataCallback);

    /**
     * Lists the families at the given url, paged through the FamilyListP argument.
     */
    void fetchFamilyPage(String url, FamilyListP familyList, RequestDataCallback<FamilyListP> requestDataCallback);

    void signInFamily(String familyId, RequestDataCallback<Family> requestDataCallback);

    void fetchGalnoRioHistory(String familyTypeId, String profileId, RequestDataCallback<GroupChatMessageListP> requestDataCallback);

    /**
     * The int id names the decoration and isCustom is passed as text; the FamilyDecorateP is both
     * sent and returned.
     */
    void fetchFamilyDecorates(int familyDecorateID, String isCustom, FamilyDecorateP familyDecorate, RequestDataCallback<FamilyDecorateP> requestDataCallback);

    /**
     * All three values are ints; the last one is the elder status as the server reads it.
     */
    void setFamilyElder(int familyId, int userId, int status, RequestDataCallback<BaseProtocol> requestDataCallback);

    void blackFamilyMember(String familyId, int userId, RequestDataCallback<BaseProtocol> requestDataCallback);

    void joinFamily(String familyId, RequestDataCallback<BaseProtocol> requestDataCallback);

    void fetchFamilyTask(String familyId, RequestDataCallback<BaseProtocol> requestDataCallback);

    void kickFamilyMember(int familyId, int userId, RequestDataCallback<BaseProtocol> requestDataCallback);

    void disbandFamily(String familyId, String reason, RequestDataCallback<BaseProtocol> requestDataCallback);

    void fetchUserFamilies(RequestDataCallback<FamilyListP> requestDataCallback);

    /**
     * Pages the auth list through the Family argument; the callback gets the server's copy.
     */
    void fetchFamilyAuthList(String familyId, String type, Family f, RequestDataCallback<Family> requestDataCallback);

    void authFamilyMembers(String familyId, String userIds, String status, RequestDataCallback<Family> requestDataCallback);

    void reportFamilyStatus(int familyId, int lantaRenId, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * The recommended list is paged through the FamilyListP argument.
     */
    void fetchRecommendedFamilies(FamilyListP familyList, RequestDataCallback<FamilyListP> requestDataCallback);

    void recallGalnoRio(String familyId, String galnoRioId, RequestDataCallback<Chat> requestDataCallback);

    void updateFamilyJoinLimit(String familyId, int state, String familyLevel, String userLevel, RequestDataCallback<Family> requestDataCallback);

    void updateFamilyAuthType(String familyId, String authType, RequestDataCallback<Family> requestDataCallback);

    /**
     * Paged ranking: the UserListP argument is the cursor, the int is the family id and the String
     * the rank period.
     */
    void fetchFamilyRanking(int familyId, String type, UserListP f, RequestDataCallback<UserListP> requestDataCallback);

    void createFamily(String avatarUrl, String name, RequestDataCallback<Family> requestDataCallback);

    void enterFamily(String familyId, String redPacketId, RequestDataCallback<Family> requestDataCallback);

    void fetchFamilyMembers(int familyId, Family family, RequestDataCallback<Family> requestDataCallback);

    /**
     * Takes no id, so the server resolves the family from the current session.
     */
    void fetchMyFamily(RequestDataCallback<Family> requestDataCallback);

    void unblackFamilyMember(String familyId, int userId, RequestDataCallback<BaseProtocol> requestDataCallback);

    void updateFamilyVisitorPattern(String familyId, int visitorPatternStatus, RequestDataCallback<BaseProtocol> requestDataCallback);
}
