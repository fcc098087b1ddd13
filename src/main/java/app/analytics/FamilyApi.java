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

    void joinFamilyRequest(int familyID, int type, RequestDataCallback<BaseProtocol> requestDataCallback);

    void leaveFamilyRequest(int familyId, int familyType, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * Every field is sent as a String, including ids, so callers convert numbers before calling.
     */
    void createFamily(String viewType, String f, String decorateId, String image, String appTypeId, RequestDataCallback<Family> requestDataCallback);

    void approveFamilyMember(int familyId, int agree, RequestDataCallback<BaseProtocol> requestDataCallback);

    void fetchFamilyByCode(String mbFamilyLogoId, String familyCode, RequestDataCallback<Family> requestDataCallback);

    /**
     * The FamilyListP passed in is the page cursor; pass back the one from the previous response
     * to continue.
     */
    void fetchFamilyList(FamilyListP params, RequestDataCallback<FamilyListP> requestDataCallback);

    /**
     * Search results page through the FamilyListP argument in the same way as fetchFamilyList.
     */
    void searchFamilies(String familyType, String familyName, FamilyListP param, RequestDataCallback<FamilyListP> requestDataCallback);

    /**
     * The UserListP argument carries the paging state for the member list.
     */
    void fetchFamilyMembers(String familyId, UserListP liveUser, RequestDataCallback<UserListP> requestDataCallback);

    void dissolveFamily(String familyId, RequestDataCallback<BaseProtocol> requestDataCallback);

    void fetchFamilyDetail(String familyId, RequestDataCallback<Family> requestDataCallback);

    void sendGalnoRio(Chat message, RequestDataCallback<Chat> requestDataCallback);

    void updateFamilyNotice(String familyId, String notice, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * The int type selects which love list the server returns; the LoveListP is the page cursor.
     */
    void fetchLoveList(int type, LoveListP param, RequestDataCallback<LoveListP> requestDataCallback);

    /**
     * The int comes before the Family being saved; the result is the Family the server returns.
     */
    void updateFamilyInfo(int appType, Family family, RequestDataCallback<Family> requestDataCallback);

    void quitFamily(String familyId, RequestDataCallback<BaseProtocol> requestDataCallback);

    void fetchFamilyUser(String familyId, String userId, RequestDataCallback<User> requestDataCallback);

    /**
     * Lists the caller's own families, paged through the FamilyListP argument.
     */
    void fetchMyFamilies(String familyTypeId, FamilyListP familyList, RequestDataCallback<FamilyListP> requestDataCallback);

    void fetchFamilyRank(String familyId, RequestDataCallback<Family> requestDataCallback);

    void fetchGalnoRioHistory(String familyTypeId, String profileId, RequestDataCallback<GroupChatMessageListP> requestDataCallback);

    /**
     * The int id names the decoration and isCustom is passed as text; the FamilyDecorateP is both
     * sent and returned.
     */
    void setFamilyDecoration(int familyDecorateID, String isCustom, FamilyDecorateP familyDecorate, RequestDataCallback<FamilyDecorateP> requestDataCallback);

    /**
     * All three values are ints; the last one chooses the invite action as the server reads it.
     */
    void inviteFamilyMember(int familyId, int id, int invite, RequestDataCallback<BaseProtocol> requestDataCallback);

    void kickFamilyMember(String familyId, int operation, RequestDataCallback<BaseProtocol> requestDataCallback);

    void cancelFamilyRequest(String familyId, RequestDataCallback<BaseProtocol> requestDataCallback);

    void fetchFamilyTask(String familyId, RequestDataCallback<BaseProtocol> requestDataCallback);

    void setFamilyAdmin(int familyId, int userId, RequestDataCallback<BaseProtocol> requestDataCallback);

    void transferFamilyOwner(String familyId, String oldOwnerId, RequestDataCallback<BaseProtocol> requestDataCallback);

    void fetchFamilyRecommend(RequestDataCallback<FamilyListP> requestDataCallback);

    /**
     * Sends the edited Family together with two ids; the callback gets the server's copy.
     */
    void editFamily(String familyId, String profileId, Family f, RequestDataCallback<Family> requestDataCallback);

    void registerFamily(String nickName, String familyId, String notice, RequestDataCallback<Family> requestDataCallback);

    void signFamily(int familyId, int decorateId, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * The apply list is paged through the FamilyListP argument.
     */
    void fetchFamilyApplyList(FamilyListP familyList, RequestDataCallback<FamilyListP> requestDataCallback);

    void fetchGalnoRioDetail(String familyTypeId, String userId, RequestDataCallback<Chat> requestDataCallback);

    void createFamilyEvent(String familyId, int nickName, String type, String familyTypeId, RequestDataCallback<Family> requestDataCallback);

    void fetchFamilyStats(String date, String planWithdrawCoins, RequestDataCallback<Family> requestDataCallback);

    /**
     * Paged member list: the UserListP argument is the cursor and the int selects which users are
     * listed.
     */
    void fetchFamilyUsersPage(int apply, String familyTypeId, UserListP f, RequestDataCallback<UserListP> requestDataCallback);

    void updateFamilyBadge(String familyId, String f, RequestDataCallback<Family> requestDataCallback);

    void fetchFamilyBadge(String allApply, String familyId, RequestDataCallback<Family> requestDataCallback);

    void setFamilyLevel(int elapsedSeconds, Family reason, RequestDataCallback<Family> requestDataCallback);

    /**
     * Takes no id, so the server resolves the family from the current session.
     */
    void fetchMyFamily(RequestDataCallback<Family> requestDataCallback);

    void reportFamily(String familyId, int type, RequestDataCallback<BaseProtocol> requestDataCallback);

    void blockFamily(String reason, int maxLength, RequestDataCallback<BaseProtocol> requestDataCallback);
}
