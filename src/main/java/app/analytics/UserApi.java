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
 * Asynchronous user, feed, medal, guard and air drop requests; except for getAlbumList and
 * getCurrentUser, every method returns at once and hands its result to the RequestDataCallback
 * typed for that call.
 */
public interface UserApi {
    /**
     * sms请求
     */
    public void requestSmsToken(String mobile, String pwd, String type, RequestDataCallback<SmsToken> callback);


    /**
     * Takes the same mobile, pwd and type arguments as requestSmsToken, but the callback receives
     * a GeneralResultP instead of a SmsToken.
     */
    public void postGeneralAction(String mobile, String pwd, String type, RequestDataCallback<GeneralResultP> callback);

    /**
     * likeDynamic and unlikeDynamic share one signature, so a swapped call still compiles; the
     * method name alone decides which action is sent.
     */
    public void likeDynamic(String mobile, String pwd, RequestDataCallback<Like> callback);

    /**
     * page and fetch_count are passed as given; this interface sets no starting index and no upper
     * bound.
     */
    public void loadDynamic(int page,int fetch_count,RequestDataCallback<Dynamic> callback);


    /**
     * The map is sent as form fields; the callback is typed only as BaseProtocol.
     */
    public void postForm(Map<String, String> param, RequestDataCallback<BaseProtocol> callback);


    /**
     * 获取用户设置
     */
    public void loadUserOption(String user_id,RequestDataCallback<UserOptionP> callback);


    /**
     * 获取用户列表
     */
    public void fetchUserList(UserListP params,RequestDataCallback<UserListP> callback);

    /**
     *  评论动态
     */
    public void commentDynamic(String dynamic_id,String target_id,String remark,String toast_content,String topic_id, RequestDataCallback<DynamicComment> callback);

    /**
     * uri picks the request; the callback is always typed as ApiResult, whatever the uri.
     */
    public void requestApiResult(String uri,RequestDataCallback<ApiResult> callback);

    /**
     * The medal fields arrive as strings while type and is_hidden are ints, so a caller has to
     * format level and remain_time before the call.
     */
    public void publishDynamic(int type,String medal_id,String medal_name,String medal_type,
                               String level,String remain_time,int is_hidden,
                               RequestDataCallback<Dynamic> callback);


    /**
     * The MedalsListP passed in is the same type the callback receives, which lets a caller hand
     * the page object back when loading the next page.
     */
    public void updateMedals(String requestId,MedalsListP medalsListP, RequestDataCallback<MedalsListP> callback);


    /**
     * The map is sent as user fields, and the callback returns the User the call produced.
     */
    public void submitUserForm(Map<String, String> map,RequestDataCallback<User> callback);

    /**
     * pageSize travels apart from the page object, so it can differ from one call to the next.
     */
    public void pageUserList(int pageSize,UserListP userListPage,RequestDataCallback<UserListP> callback);

    /**
     * 请求签到
     */
    public void requestSignIn(RequestDataCallback<SignInListP> callback);

    /**
     * Like updateMedals, but keyed by mobile rather than by a request id.
     */
    public void saveMedals(String mobile,MedalsListP medalsListP,RequestDataCallback<MedalsListP> callback);


    /**
     * 获取相册列表
     */
    public AlbumListP getAlbumList(String dynamicId);


    /**
     * The parameter and the result have the same type, FastWordListP; syncFastWords adds a sayHi
     * argument.
     */
    public void saveFastWords(FastWordListP fastWordsParams,RequestDataCallback<FastWordListP> callback);


    /**
     * params is a single string; its format is not set here.
     */
    public void removeEntry(String params,RequestDataCallback<GeneralResultP> callback);


    /**
     * All four filters are strings, so a numeric id has to be turned into text first.
     */
    public void fetchUser(String id,String type,String map,String email,RequestDataCallback<User> callback);


    /**
     * The map goes out unchanged, and the reply is a GeneralResultP.
     */
    public void postMapResult(Map<String, String> map,RequestDataCallback<GeneralResultP> callback);

    /**
     * Unlike the other methods, the callback comes first here and the id last.
     */
    public void fetchCometUrl(RequestDataCallback<CometUrl> callback,int dynamicId);


    /**
     * The lookup key is the mobile number, even though the name says by id.
     */
    public void fetchUserById(String mobile,RequestDataCallback<User> callback);

    /**
     * status is a raw int; this interface does not limit its range.
     */
    public void updateStatus(int status,RequestDataCallback<GeneralResultP> callback);

    public void sendNotice(String params,RequestDataCallback<BaseProtocol> callback);

    public void requestBaseInfo(String params,RequestDataCallback<BaseProtocol> callback);

    /**
     * Same signature as fetchUserList and syncUserList; the name alone picks the request.
     */
    public void refreshUserList(UserListP params,   RequestDataCallback<UserListP> callback);

    public void sendPair(String contactId,String field,RequestDataCallback<BaseProtocol> callback);

    /**
     * 获取当前用户数据
     *
     */
    public User getCurrentUser();




    /**
     * Takes an int id, while loadDynamicDetail and loadDynamicByKey take a String.
     */
    public void loadDynamicById(int dynamicId,RequestDataCallback<Dynamic> callback);

    /**
     * Same signature as pageDynamicList.
     */
    public void fetchDynamicList(DynamicListP dynamicListPage,String dynamicId,RequestDataCallback<DynamicListP> callback);

    /**
     * actionCode is a raw int with no range defined here.
     */
    public void executeAction(int actionCode,RequestDataCallback<BaseProtocol> callback);

    /**
     * 请求匹配
     */
    public void requestOnlineMatching(RequestDataCallback<OnlineMatching> callback);

    public void sendRequest(String request,RequestDataCallback<BaseProtocol> callback);

    /**
     * isCancel switches the mode in either direction, and the callback gets the updated User.
     */
    public void switchUserMode(boolean isCancel,RequestDataCallback<User> callback);





    public void requestBase(RequestDataCallback<BaseProtocol> callback);


    public void postText(String param, RequestDataCallback<GeneralResultP> callback);


    /**
     * type and distance are raw ints with no unit or range set here.
     */
    public void setRange(int type, int distance, RequestDataCallback<BaseProtocol> callback);


    public void refreshDynamicList(DynamicListP params, RequestDataCallback<DynamicListP> callback);

    public void checkGreet(String user_id,String target_id,RequestDataCallback<GreetCheck> callback);


    public void confirmAction(String type,RequestDataCallback<GeneralResultP> callback);


    public void loadComments(String dynamicId, RequestDataCallback<DynamicComment> requestCallback);



    /**
     * latitude and longitude go as strings, so a caller formats the numbers before the call.
     */
    public void bindUser(String type, String latitude, String longitude, RequestDataCallback<User> callback);

    public void loadDynamicDetail(String dynamicId, RequestDataCallback<Dynamic> requestCallback);

    /**
     * Sends a User together with chatId, and the callback returns a User.
     */
    public void updateUserField(User user,String chatId, RequestDataCallback<User> callback);

    public void signIn(RequestDataCallback<SignIn> callback);

    public void requestUserByKey(String mobile,String keyword, RequestDataCallback<User> callback);


    public void loadAbilities(int id,String result, RequestDataCallback<AbilitiesP> callback);

    public void sendToken(String type, RequestDataCallback<BaseProtocol> callback);


    public void loadGreetCheck(String userId,RequestDataCallback<GreetCheck> callback);





    public void loadPritaDex(String topic_id, RequestDataCallback<PritaDexP> callback);


    public void deleteById(int id, RequestDataCallback<BaseProtocol> callback);


    /**
     * Adds sayHi to the saveFastWords signature.
     */
    public void syncFastWords(FastWordListP fastWordsParams,String sayHi,RequestDataCallback<FastWordListP> callback);


    public void submitBase(String senderType,String user_id,String target_id,RequestDataCallback<BaseProtocol> callback);


    public void loadDynamicConfig(RequestDataCallback<DynamicConfiguration> callback);



    /**
     * The only method that requires a HashMap rather than a Map.
     */
    public void fetchRing(HashMap<String, String> map,RequestDataCallback<Ring> callback);


    /**
     * 加载空投
     */
    public void loadAirDropActivities(String version, String versionCode, RequestDataCallback<AirDropActivities> callback);

    /**
     * 获取用户列表
     */
    public void loadUserListPage(UserListP userListPage, RequestDataCallback<UserListP> callback);




    public void unlikeDynamic(String mobile, String pwd,RequestDataCallback<Like> callback);


    public void reportContent(String contactId,RequestDataCallback<BaseProtocol> callback);

    /**
     * 获取用户信息
     */
    public void relieveCancellation(String user_id,RequestDataCallback<User> callback);



    /**
     * 加载礼物列表
     */
    public void loadGiftList(String resultId,String sid,RequestDataCallback<GiftListP> callback);

    public void oneClickLogin(String senderId,String targetId,String url,RequestDataCallback<User> callback);

    public void uploadIdCard(String mobile,String pwd,String id,String version,RequestDataCallback<UploadIdCard> callback);



    public void fetchIdCardStatus(RequestDataCallback<UploadIdCard> callback);

    public void blockUser(String senderId,RequestDataCallback<BaseProtocol> callback);

    public void cancelRequest(String requestId,RequestDataCallback<BaseProtocol> callback);


    /**
     * A fuller form of fetchRingList with an askType filter added.
     */
    public void fetchRingByType(String userId,int type,String askType,RequestDataCallback<Ring> callback);


    /**
     * 加载相册
     */
    public void loadAlbum(String userId,RequestDataCallback<AlbumListP> callback);



    /**
     * number is a raw int whose meaning is not set here.
     */
    public void toggleSetting(int number,RequestDataCallback<BaseProtocol> callback);

    public void verifyUser(String mobile,String pwd,String requestId,RequestDataCallback<User> callback);

    /**
     * 获取用户守护列表
     */
    public void pageGuardList(int pageSize,GuardListP guardListPage,RequestDataCallback<GuardListP> callback);


    /**
     * 加载话题广场
     */
    public void loadFeedsDetail(int dynamicId,FeedsListP feedsListP,RequestDataCallback<PritaDexDetailP> callback);

    /**
     * Asynchronous, unlike getCurrentUser, which returns a value directly.
     */
    public void fetchCurrentUser(RequestDataCallback<User> callback);


    public void submitReport(String mobile,String pwd,int type,RequestDataCallback<BaseProtocol> callback);


    public void loadDynamicByKey(String dynamicId,String giftId,RequestDataCallback<Dynamic> callback);



    public void checkPluginUpdate(String version,RequestDataCallback<PluginUpdateP> callback);
    /**
     * 加载鱼塘
     */
    public void loadFishes(int pageSize,String userId,RequestDataCallback<FishesP> callback);

    public void sendVerifyCode(String token,RequestDataCallback<GeneralResultP> callback);


    public void updateRedirect(String callBackId,int id,RequestDataCallback<BaseProtocol> callback);

    /**
     * Two int ids plus a path string; the names alone do not fix their order, so it must match the
     * declaration.
     */
    public void removeGuard(int id,String path,int idx,RequestDataCallback<GuardRemove> callback);





    public void clearStatus(int id,RequestDataCallback<GeneralResultP> callback);

    public void requestDefault(RequestDataCallback<BaseProtocol> callback);

    public void saveGuardList(String requestId,GuardListP guardListP,RequestDataCallback<GuardListP> callback);


    /**
     * 获取勋章列表
     */
    public void loadMedals(String senderId,String receiverId,RequestDataCallback<Medals> callback);


    /**
     * Four string arguments of the same type; passing them in the wrong order still compiles.
     */
    public void submitRealPersonAuth(String token,String type,String callBackId,String sid,RequestDataCallback<RealPersonAuth> callback);


    public void saveDynamicList(String responseId,DynamicListP dynamicListP,RequestDataCallback<DynamicListP> callback);

    public void loadAirDropList(String mode,String sid,String user_id,RequestDataCallback<AirDropListP> callback);

    public void loginThirdParty(ThirdLogin loginThirdParamsP, RequestDataCallback<User> callback);

    /**
     *获取用户数据
     */
    public void fetchDefaultUser(RequestDataCallback<User> callback);

    /**
     * Same signature as fetchDynamicList.
     */
    public void pageDynamicList(DynamicListP dynamicListPage,String dynamicId,RequestDataCallback<DynamicListP> callback);


    public void requestGeneralResult(RequestDataCallback<GeneralResultP> callback);

    public void activateDevice(RequestDataCallback<GeneralResultP> callback);

    public void fetchRingList(String mobile,int type,RequestDataCallback<Ring> callback);

    public void syncUserList(UserListP userListP,RequestDataCallback<UserListP> callback);



    /**
     * 加载空投
     */
    public void loadAirDrop(String user_id, RequestDataCallback<AirDrop> callback);

    /**
     * Pairs a user id with an int type and no range for it.
     */
    public void updateStatusByType(String user_id, int type, RequestDataCallback<BaseProtocol> callback);


    public void deleteRecord(String dynamicId,RequestDataCallback<GeneralResultP> callback);



    public void loadUserListSnapshot(UserListP userListPage,RequestDataCallback<UserListP> callback);

    /**
     * Uploads the app's recent log to the server.
     */
    public void sendLog(RequestDataCallback<GeneralResultP> callback);


}
