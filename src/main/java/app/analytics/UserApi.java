/*
 * Declares the calls for accounts and login, profile settings, follow and block lists, feed posts
 * and comments, medals, guards, rings, fast words, albums, air drops and device reporting. The
 * type argument of each method's RequestDataCallback fixes what its result is, so a caller's
 * handler must match the method it invokes. Several calls, such as fetchFollowList,
 * fetchDynamicNotices, fetchGuardRanking and updateMedals, take a protocol object, and their
 * callback receives that same protocol type. Ids are Strings in some methods and ints in others,
 * so callers convert to match each signature.
 */
package app.analytics;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.AirDropListP;
import com.app.model.protocol.AlbumListP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.FastWordListP;
import com.app.model.protocol.FishesP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.GiftListP;
import com.app.model.protocol.GuardListP;
import com.app.model.protocol.MedalsListP;
import com.app.model.protocol.PluginUpdateP;
import com.app.model.protocol.SignInListP;
import com.app.model.protocol.PritaDexDetailP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.AirDrop;
import com.app.model.protocol.bean.AirDropActivities;
import com.app.model.protocol.bean.ApiResult;
import com.app.model.protocol.bean.CometUrl;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicComment;
import com.app.model.protocol.bean.DynamicConfiguration;
import com.app.model.protocol.bean.FeedsListP;
import com.app.model.protocol.bean.GreetCheck;
import com.app.model.protocol.bean.GuardRemove;
import com.app.model.protocol.bean.Like;
import com.app.model.protocol.bean.Medals;
import com.app.model.protocol.bean.OnlineMatching;
import com.app.model.protocol.bean.RealPersonAuth;
import com.app.model.protocol.bean.Ring;
import com.app.model.protocol.bean.SignIn;
import com.app.model.protocol.bean.SmsToken;
import com.app.model.protocol.bean.ThirdLogin;
import com.app.model.protocol.bean.PritaDexP;
import com.app.model.protocol.bean.UploadIdCard;
import com.app.model.protocol.bean.User;

import java.util.HashMap;
import java.util.Map;

/**
 * Asynchronous user, feed, medal, guard and air drop requests; except for createAlbum and
 * getCurrentUser, every method returns at once and hands its result to the RequestDataCallback
 * typed for that call.
 */
public interface UserApi {
    /**
     * sms请求
     */
    public void requestSmsToken(String mobile, String pwd, String type, RequestDataCallback<SmsToken> callback);


    /**
     * Takes the fish id, from and type as Strings, like requestSmsToken, but the callback receives
     * a GeneralResultP instead of a SmsToken.
     */
    public void reportFish(String id, String from, String type, RequestDataCallback<GeneralResultP> callback);

    /**
     * likeUser and likeDynamic share one signature, so a swapped call still compiles; the
     * method name alone decides which action is sent.
     */
    public void likeUser(String userId, String type, RequestDataCallback<Like> callback);

    /**
     * userId and forbiddenType are passed as given; this interface sets no range for either.
     */
    public void forbidUserDynamics(int userId,int forbiddenType,RequestDataCallback<Dynamic> callback);


    /**
     * The fields travel as a free-form String map; this interface fixes no key names, so wrong or
     * missing keys are not caught at compile time.
     */
    public void complainUser(Map<String, String> param, RequestDataCallback<BaseProtocol> callback);


    /**
     * 获取用户设置
     */
    public void loadUserOption(String user_id,RequestDataCallback<UserOptionP> callback);


    /**
     * 获取用户列表
     */
    public void fetchFollowList(UserListP params,RequestDataCallback<UserListP> callback);

    /**
     *  评论动态
     */
    public void commentDynamic(String dynamic_id,String target_id,String remark,String toast_content,String topic_id, RequestDataCallback<DynamicComment> callback);

    /**
     * The target is given as a uri string rather than by a dedicated method, and the result
     * arrives as a generic ApiResult.
     */
    public void requestApiResult(String uri,RequestDataCallback<ApiResult> callback);

    /**
     * Mixes int and String fields: type and is_hidden are ints, while level and remain_time are
     * Strings, so numeric values for those two must be turned into text first.
     */
    public void publishDynamic(int type,String medal_id,String medal_name,String medal_type,
                               String level,String remain_time,int is_hidden,
                               RequestDataCallback<Dynamic> callback);


    /**
     * Has the same shape as saveMedals and differs only in its first String, named requestId here
     * and mobile there; both callbacks receive a MedalsListP.
     */
    public void updateMedals(String requestId,MedalsListP medalsListP, RequestDataCallback<MedalsListP> callback);


    /**
     * As in complainUser, the fields are a String map with no keys fixed here, but this callback
     * receives a User.
     */
    public void submitUserForm(Map<String, String> map,RequestDataCallback<User> callback);

    /**
     * The page size is a separate int beside the UserListP, unlike fetchFollowList and the other
     * list calls, which take only the page object.
     */
    public void pageUserList(int pageSize,UserListP userListPage,RequestDataCallback<UserListP> callback);

    /**
     * 请求签到
     */
    public void requestSignIn(RequestDataCallback<SignInListP> callback);

    public void saveMedals(String mobile,MedalsListP medalsListP,RequestDataCallback<MedalsListP> callback);


    /**
     * 上传相册照片
     */
    public AlbumListP createAlbum(String fileOssUrl);


    /**
     * Takes the same types as syncFastWords minus the sayHi String; both answer with a
     * FastWordListP.
     */
    public void saveFastWords(FastWordListP fastWordsParams,RequestDataCallback<FastWordListP> callback);


    public void reportClientStatus(String clientStatus,RequestDataCallback<GeneralResultP> callback);


    /**
     * All four values are strings, so a numeric one has to be turned into text first.
     */
    public void loginByMobile(String mobile,String authCode,String smsToken,String tel,RequestDataCallback<User> callback);


    /**
     * Device fields are a String map with no keys fixed by this interface.
     */
    public void reportDevice(Map<String, String> map,RequestDataCallback<GeneralResultP> callback);

    /**
     * Unlike the other methods that take a callback, this one takes the callback first and the int
     * dynamicId second, so arguments must follow this order.
     */
    public void fetchCometUrl(RequestDataCallback<CometUrl> callback,int dynamicId);


    /**
     * The status is sent as text.
     */
    public void updateAdolescentMode(String adolescentModelStatus,RequestDataCallback<User> callback);

    /**
     * userId is a raw int; this interface does not limit its range.
     */
    public void unblackUser(int userId,RequestDataCallback<GeneralResultP> callback);

    public void deleteDynamic(String id,RequestDataCallback<BaseProtocol> callback);

    public void deleteIntimacy(String userId,RequestDataCallback<BaseProtocol> callback);

    /**
     * Same signature as fetchFollowList and fetchFansList; the name alone picks the request.
     */
    public void fetchBlackList(UserListP params,   RequestDataCallback<UserListP> callback);

    public void remarkFriend(String userId,String remark,RequestDataCallback<BaseProtocol> callback);

    /**
     * 获取当前用户数据
     *
     */
    public User getCurrentUser();




    /**
     * Takes the same int user id as forbidUserDynamics and answers with the same Dynamic result
     * type.
     */
    public void fetchUserForbiddenStatus(int userId,RequestDataCallback<Dynamic> callback);

    /**
     * Same signature as fetchDynamicCommentList.
     */
    public void fetchDynamicLikeList(DynamicListP dynamicListPage,String dynamicId,RequestDataCallback<DynamicListP> callback);

    /**
     * userId is a raw int with no range defined here.
     */
    public void unfollow(int userId,RequestDataCallback<BaseProtocol> callback);

    /**
     * 请求匹配
     */
    public void requestOnlineMatching(RequestDataCallback<OnlineMatching> callback);

    /**
     * Several ids travel together in one String; this interface defines no separator.
     */
    public void batchRing(String ids,RequestDataCallback<BaseProtocol> callback);

    /**
     * The only call here that takes a boolean flag; the callback receives a User.
     */
    public void switchDisturb(boolean isCancel,RequestDataCallback<User> callback);





    public void joinVideoDating(RequestDataCallback<BaseProtocol> callback);


    /**
     * relieveCancellation takes the same kind of String id but answers with a User rather than a
     * GeneralResultP.
     */
    public void applyCancellation(String userId, RequestDataCallback<GeneralResultP> callback);


    /**
     * userId and status are raw ints with no range set here.
     */
    public void setGuardAnonymous(int userId, int status, RequestDataCallback<BaseProtocol> callback);


    /**
     * Takes a DynamicListP, and the callback receives the same type; no dynamic id is passed,
     * unlike the like and comment list calls.
     */
    public void fetchDynamicNotices(DynamicListP params, RequestDataCallback<DynamicListP> callback);

    /**
     * Takes two user ids, while loadGreetCheck takes one; both answer with a GreetCheck.
     */
    public void checkGreet(String user_id,String target_id,RequestDataCallback<GreetCheck> callback);


    public void deleteAlbum(String id,RequestDataCallback<GeneralResultP> callback);


    /**
     * The callback receives a DynamicComment, the type commentDynamic also returns, rather than
     * the BaseProtocol or GeneralResultP used by the other delete calls.
     */
    public void deleteComment(String id, RequestDataCallback<DynamicComment> requestCallback);



    /**
     * Latitude and longitude are Strings, so coordinates must be formatted as text before the
     * call.
     */
    public void bindUser(String type, String latitude, String longitude, RequestDataCallback<User> callback);

    public void loadDynamicDetail(String dynamicId, RequestDataCallback<Dynamic> requestCallback);

    /**
     * Sends a User together with an avatar OSS url, and the callback returns a User.
     */
    public void completeProfile(User user,String avatarOssUrl, RequestDataCallback<User> callback);

    /**
     * Differs from requestSignIn only in its result: a single SignIn here, a SignInListP there.
     */
    public void signIn(RequestDataCallback<SignIn> callback);

    public void requestUserByKey(String mobile,String keyword, RequestDataCallback<User> callback);


    public void loadAbilities(int id,String result, RequestDataCallback<AbilitiesP> callback);

    /**
     * All album ids travel in one String, as in batchRing, with no separator fixed here.
     */
    public void rankAlbums(String ids, RequestDataCallback<BaseProtocol> callback);


    public void loadGreetCheck(String userId,RequestDataCallback<GreetCheck> callback);





    public void loadPritaDex(String topic_id, RequestDataCallback<PritaDexP> callback);


    /**
     * A fast word is addressed here by an int id, while saveFastWords and syncFastWords pass whole
     * FastWordListP objects.
     */
    public void deleteFastWord(int id, RequestDataCallback<BaseProtocol> callback);


    public void syncFastWords(FastWordListP fastWordsParams,String sayHi,RequestDataCallback<FastWordListP> callback);


    /**
     * The level is a String, so a numeric level must be turned into text first.
     */
    public void reportAirDrop(String scene,String airdropId,String level,RequestDataCallback<BaseProtocol> callback);


    public void loadDynamicConfig(RequestDataCallback<DynamicConfiguration> callback);



    /**
     * Requires a HashMap rather than any Map, so a caller holding another Map type must copy its
     * entries into a HashMap first.
     */
    public void fetchRing(HashMap<String, String> map,RequestDataCallback<Ring> callback);


    /**
     * 加载空投
     */
    public void loadAirDropActivities(String version, String versionCode, RequestDataCallback<AirDropActivities> callback);

    /**
     * 获取用户列表
     */
    public void fetchFriendList(UserListP userListPage, RequestDataCallback<UserListP> callback);




    public void likeDynamic(String id, String type,RequestDataCallback<Like> callback);


    public void reportContent(String contactId,RequestDataCallback<BaseProtocol> callback);

    /**
     * 获取用户信息
     */
    public void relieveCancellation(String user_id,RequestDataCallback<User> callback);



    /**
     * 点亮勋章
     */
    public void lightUpMedal(String userId,String id,RequestDataCallback<GiftListP> callback);

    public void oneClickLogin(String senderId,String targetId,String url,RequestDataCallback<User> callback);

    /**
     * Takes the same mobile and pwd pair as requestSmsToken, plus an id and a version String.
     */
    public void uploadIdCard(String mobile,String pwd,String id,String version,RequestDataCallback<UploadIdCard> callback);



    /**
     * Answers with the same UploadIdCard type as uploadIdCard and takes nothing besides the
     * callback.
     */
    public void fetchIdCardStatus(RequestDataCallback<UploadIdCard> callback);

    public void reportIdCard(String type,RequestDataCallback<BaseProtocol> callback);

    public void cancelRequest(String requestId,RequestDataCallback<BaseProtocol> callback);


    /**
     * Mixes a String userId, an int type and a String askType; fetchRingList and fetchRing reach
     * the same Ring result through other parameters.
     */
    public void fetchRingByType(String userId,int type,String askType,RequestDataCallback<Ring> callback);


    /**
     * 加载相册
     */
    public void loadAlbum(String userId,RequestDataCallback<AlbumListP> callback);



    /**
     * userId is a raw int with no range defined here.
     */
    public void follow(int userId,RequestDataCallback<BaseProtocol> callback);

    public void verifyUser(String mobile,String pwd,String requestId,RequestDataCallback<User> callback);

    /**
     * 获取用户守护列表
     */
    public void fetchGuardRanking(int userId,GuardListP guardListPage,RequestDataCallback<GuardListP> callback);


    /**
     * 加载话题广场
     */
    public void loadFeedsDetail(int dynamicId,FeedsListP feedsListP,RequestDataCallback<PritaDexDetailP> callback);

    public void fetchRandomNickname(RequestDataCallback<User> callback);


    /**
     * userIds holds the ids together in one String, and duration is an int whose unit this
     * interface does not state.
     */
    public void sendPairing(String userIds,String fileOssUrl,int duration,RequestDataCallback<BaseProtocol> callback);


    public void loadDynamicByKey(String dynamicId,String giftId,RequestDataCallback<Dynamic> callback);



    public void checkPluginUpdate(String version,RequestDataCallback<PluginUpdateP> callback);
    /**
     * 加载鱼塘
     */
    public void loadFishes(int pageSize,String userId,RequestDataCallback<FishesP> callback);

    /**
     * Has the same signature as uploadDevicePushToken; only the method name decides which request
     * is sent.
     */
    public void uploadUserPushToken(String pushToken,RequestDataCallback<GeneralResultP> callback);


    /**
     * Differs from follow by the extra room id; follow takes only the int user id.
     */
    public void followUser(String roomId,int userId,RequestDataCallback<BaseProtocol> callback);

    public void removeGuard(int id,String path,int idx,RequestDataCallback<GuardRemove> callback);





    /**
     * Mirrors unblackUser, with the same int id and the same GeneralResultP result.
     */
    public void blackUser(int userId,RequestDataCallback<GeneralResultP> callback);

    public void requestDefault(RequestDataCallback<BaseProtocol> callback);

    /**
     * Unlike fetchGuardRanking, which takes an int user id, this call takes a String type beside
     * the GuardListP page.
     */
    public void fetchGuardList(String type,GuardListP guardListP,RequestDataCallback<GuardListP> callback);


    /**
     * 获取勋章列表
     */
    public void loadMedals(String senderId,String receiverId,RequestDataCallback<Medals> callback);


    public void submitRealPersonAuth(String token,String type,String callBackId,String sid,RequestDataCallback<RealPersonAuth> callback);


    /**
     * Takes a response id and a DynamicListP, and the callback receives the same DynamicListP
     * type.
     */
    public void saveDynamicList(String responseId,DynamicListP dynamicListP,RequestDataCallback<DynamicListP> callback);

    public void loadAirDropList(String mode,String sid,String user_id,RequestDataCallback<AirDropListP> callback);

    /**
     * All login fields travel together in one ThirdLogin object.
     */
    public void loginThirdParty(ThirdLogin loginThirdParamsP, RequestDataCallback<User> callback);

    /**
     *获取用户数据
     */
    public void fetchDefaultUser(RequestDataCallback<User> callback);

    /**
     * Same signature as fetchDynamicLikeList.
     */
    public void fetchDynamicCommentList(DynamicListP dynamicListPage,String dynamicId,RequestDataCallback<DynamicListP> callback);


    public void logout(RequestDataCallback<GeneralResultP> callback);

    public void activateDevice(RequestDataCallback<GeneralResultP> callback);

    public void fetchRingList(String mobile,int type,RequestDataCallback<Ring> callback);

    public void fetchFansList(UserListP userListP,RequestDataCallback<UserListP> callback);



    /**
     * 加载空投
     */
    public void receiveAirDrop(String airdropId, RequestDataCallback<AirDrop> callback);

    /**
     * Pairs a room id with an int user id.
     */
    public void unfollowUser(String roomId, int userId, RequestDataCallback<BaseProtocol> callback);


    public void uploadDevicePushToken(String pushToken,RequestDataCallback<GeneralResultP> callback);



    /**
     * Has the same shape as fetchFriendList and the other list calls that take a UserListP and
     * return one.
     */
    public void fetchIntimacyList(UserListP userListPage,RequestDataCallback<UserListP> callback);

    /**
     * Uploads the app's recent log to the server.
     */
    public void sendLog(RequestDataCallback<GeneralResultP> callback);


}
