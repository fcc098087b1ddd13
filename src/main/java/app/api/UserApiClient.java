/*
 * Builds and sends the user, friend, feed, medal, device and login requests of the UserApi
 * interface through the shared HTTPCaller singleton. Each method resolves a path with
 * RuntimeData.getURL, then either appends query parameters for a GET or collects NameValuePair
 * lists for a POST. Replies reach the caller's RequestDataCallback asynchronously. Many methods
 * wrap that callback so shared state is updated first: the session and user held in RuntimeData
 * and BaseRuntimeData, or the cached Dynamic objects reached through ApiFacade.getAppHost(). The
 * login flows (mobile, third party, one-click, relieveCancellation) route success through
 * saveUserSession. The paged list methods share one rule that derives the next page from the
 * previous page's snapshot.
 */
package app.api;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.antifraud.AntiFraudHelper;
import app.detect.ServiceProbe;
import app.image.BasePresenter;

import android.os.Build;
import android.text.TextUtils;

import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.net.HTTPCaller;
import com.app.model.net.HttpCacheModel;
import com.app.model.net.NameValuePair;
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
import com.app.util.MLog;
import com.app.util.ModelCache;
import com.app.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stateless apart from the shared instance: every method reads RuntimeData, BaseRuntimeData or the
 * app host at call time, so one object can serve all callers.
 */
public class UserApiClient implements UserApi {

    /**
     * Filled lazily by getInstance; because it is public and not final, other code can read or
     * assign it directly.
     */
    public static UserApiClient instance;

    /**
     * Creates the client on the first call and hands back that same object afterwards.
     */
    public static UserApiClient getInstance() {
        if (instance == null) {
            instance = new UserApiClient();
        }
        return instance;
    }

    /**
     * Posts the user id and remark text unchanged; the BaseProtocol reply goes straight to the
     * caller with no local state change.
     */
    @Override
    public void remarkFriend(String userId, String remark, RequestDataCallback<BaseProtocol> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/friends/remark");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("user_id",userId));
        pairs.add(new NameValuePair("remark",remark));

        HTTPCaller.Instance().post(BaseProtocol.class, URL, pairs, requestDataCallback);

    }

    /**
     * The int id becomes text by concatenation with an empty string, so 42 is sent as "42".
     * blackUser does the same conversion with String.valueOf.
     */
    @Override
    public void unblackUser(int userId, RequestDataCallback<GeneralResultP> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/friends/unblack");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("user_id",userId+""));

        HTTPCaller.Instance().post(GeneralResultP.class, URL, pairs, requestDataCallback);
    }

    /**
     * Posts mobile, auth code, sms token, tel and a ServiceProbe ext report, then wraps the
     * callback so that an error code of 0 stores the session through saveUserSession and records a
     * login statistic before the caller hears back. The mobile pair uses the NameValuePair
     * constructor with a leading true, as bindUser and requestSmsToken also do for mobile numbers.
     */
    @Override
    public void loginByMobile(final String mobile, String authCode, String sms_token, String tel, final RequestDataCallback<User> requestDataCallback) {
        final String URL = RuntimeData.getInstance().getURL("/api/users/login");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair(true, "mobile", mobile));
        pairs.add(new NameValuePair("auth_code", authCode));
        pairs.add(new NameValuePair("sms_token", sms_token));
        pairs.add(new NameValuePair("tel", tel));
        // buildReport(false, true) is the same argument pair that loginThirdParty, oneClickLogin,
        // requestSmsToken and activateDevice send as ext.
        pairs.add(new NameValuePair("ext", ServiceProbe.getInstance().buildReport(false, true)));

        // Built with the no-argument constructor, so unlike updateAdolescentMode this wrapper does
        // not take over the caller's isBackOnSubThread, isNeedNotifyRetry or bound presenter
        // values.
        RequestDataCallback<User> requestDataCallbacktmp = new RequestDataCallback<User>() {
            @Override
            public void dataCallback(final User result) {
                if (result != null) {
                    // Only error code 0 counts as success here; any other code skips the session
                    // save and the statistic, and the result is still passed on unchanged.
                    if (result.getError() == 0) {
                        saveUserSession(result);
                        RuntimeData.getInstance().addStatisticalEvent("login", "phone");

                    }
                }
                // Runs on both success and failure, and with null when the reply is null, so the
                // caller's callback must not be null.
                requestDataCallback.dataCallback(result);
            }
        };
        HTTPCaller.Instance().post(User.class, URL, pairs, requestDataCallbacktmp);
    }
    /**
     * Shared end point of every successful login path. The order is deliberate. First the HTTP
     * cache directory and the cached ChatMsgDM entries are wiped, so nothing cached under a
     * previous account remains. Next the new sid, user id, user object and login flag are stored.
     * Last come three follow-up reports, each sent without a callback, so their outcomes are not
     * observed.
     */
    public final void saveUserSession(User user) {
        HttpCacheModel.getInstance().deleteCacheDataDir();
        ModelCache.instance().removeAll(ChatMsgDM.class);

        RuntimeData.getInstance().setSid(user.getSid());
        // The numeric id is stored as text, for example id 1001 becomes "1001"; requestUserByKey
        // builds the same text form when it compares a fetched user with the logged-in one.
        RuntimeData.getInstance().setUserId(user.getId() + "");
        BaseRuntimeData.getInstance().setUser(user);
        BaseRuntimeData.getInstance().setLoginStatus(true);
        //用户登录后，查看之前有没有push token。
        uploadUserPushToken(RuntimeData.getInstance().getCid(), null);
        // Reports client status "1" with no callback; saveUserSession is the only place in this
        // class that passes a fixed status.
        reportClientStatus("1", null);
        // Runs last, after the session is stored; it sends the AntiFraudHelper device id through
        // reportDevice only when that id is non-empty.
        uploadShumeiToken();
    }

    /**
     * Binds an account through the contact_auth endpoint with a fixed third_name value. Each
     * credential is added only when non-empty, so a call with all three empty still posts
     * third_name alone. bindUser uses the same endpoint with third_name "mobile". The returned
     * User is not stored locally.
     */
    @Override
    public void verifyUser(String access_token, String app_id, String openid, RequestDataCallback<User> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/users/contact_auth");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("third_name","weixin"));
        if (!TextUtils.isEmpty(access_token)) {
            pairs.add(new NameValuePair("access_token",access_token));
        }
        if (!TextUtils.isEmpty(app_id)) {
            pairs.add(new NameValuePair("app_id",app_id));
        }
        if (!TextUtils.isEmpty(openid)) {
            pairs.add(new NameValuePair("openid",openid));
        }
        HTTPCaller.Instance().post(User.class, URL, pairs, requestDataCallback);
    }

    /**
     * Sent with postFile rather than post, as submitUserForm and completeProfile are; the four
     * arguments still go as ordinary string pairs. fetchIdCardStatus reads the same path with a
     * GET.
     */
    @Override
    public void uploadIdCard(String name, String id_no, String hold_face_image_oss_url, String face_image_oss_url, RequestDataCallback<UploadIdCard> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/users/id_card");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("name",name));
        pairs.add(new NameValuePair("id_no",id_no));
        pairs.add(new NameValuePair("hold_face_image_oss_url",hold_face_image_oss_url));
        pairs.add(new NameValuePair("face_image_oss_url",face_image_oss_url));

        HTTPCaller.Instance().postFile(UploadIdCard.class, URL, pairs, requestDataCallback);

    }

    /**
     * Thin entry point for the interface; all request building happens in realPersonAuth.
     */
    @Override
    public void submitRealPersonAuth(String avatar_oss_url, String file_oss_url, String images, String image_keys, RequestDataCallback<RealPersonAuth> requestDataCallback) {
        realPersonAuth(avatar_oss_url, file_oss_url, images, image_keys, requestDataCallback);
    }

    /**
     * Each of the four fields is left out when empty, so the body carries only what was supplied;
     * for example a call with only avatar_oss_url and images set posts exactly those two pairs.
     */
    public final void realPersonAuth(String avatar_oss_url, String file_oss_url, String images, String image_keys, RequestDataCallback<RealPersonAuth> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/users/real_person_auth");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        if (!TextUtils.isEmpty(avatar_oss_url)) {
            pairs.add(new NameValuePair("avatar_oss_url",avatar_oss_url));
        }
        if (!TextUtils.isEmpty(file_oss_url)) {
            pairs.add(new NameValuePair("file_oss_url",file_oss_url));
        }
        if (!TextUtils.isEmpty(images)) {
            pairs.add(new NameValuePair("images",images));
        }
        if (image_keys != null && !TextUtils.isEmpty(image_keys)) {
            pairs.add(new NameValuePair("image_keys", image_keys));
        }
        MLog.i("jorin","images:"+images);
        HTTPCaller.Instance().post(RealPersonAuth.class, URL, pairs, requestDataCallback);
    }

    /**
     * An empty or null type posts an empty body to the report path.
     */
    @Override
    public void reportIdCard(String type, RequestDataCallback<BaseProtocol> requestDataCallback) {

        String URL = RuntimeData.getInstance().getURL("/api/users/id_card_report");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        if (!TextUtils.isEmpty(type)) {
            pairs.add(new NameValuePair("type",type));
        }

        HTTPCaller.Instance().post(BaseProtocol.class, URL, pairs, requestDataCallback);
    }

    /**
     * GET on the same path that uploadIdCard posts to, returning the same UploadIdCard type, so
     * both calls can feed one status view.
     */
    @Override
    public void fetchIdCardStatus(RequestDataCallback<UploadIdCard> requestDataCallback) {

        String URL = RuntimeData.getInstance().getURL("/api/users/id_card");
        HTTPCaller.Instance().get(UploadIdCard.class, URL, requestDataCallback);
    }

    /**
     * Phone binding through contact_auth: each field is added only when non-empty, and the mobile
     * pair uses the flagged NameValuePair constructor. Unlike the login methods, no session or
     * user state is stored from the reply.
     */
    @Override
    public void bindUser(String sms_token, String auth_code, String mobile, RequestDataCallback<User> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/users/contact_auth");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("third_name","mobile"));
        if (!TextUtils.isEmpty(sms_token)) {
            pairs.add(new NameValuePair("sms_token",sms_token));
        }
        if (!TextUtils.isEmpty(auth_code)) {
            pairs.add(new NameValuePair("auth_code",auth_code));
        }
        if (!TextUtils.isEmpty(mobile)) {
            pairs.add(new NameValuePair(true, "mobile",mobile));
        }

        HTTPCaller.Instance().post(User.class, URL, pairs, requestDataCallback);
    }

    /**
     * The callback comes first in this signature, unlike the rest of the class. The int gz is
     * posted as text, for example 1 is sent as "1".
     */
    @Override
    public void fetchCometUrl(RequestDataCallback<CometUrl> requestDataCallback, int gz) {
        String URL = RuntimeData.getInstance().getURL("/api/ws/create");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("gz", gz +""));
        HTTPCaller.Instance().post(CometUrl.class, URL, pairs, requestDataCallback);
    }

    /**
     * Called at the end of saveUserSession. An empty device id sends nothing at all; otherwise the
     * id becomes a one-entry map for reportDevice, posted without a callback.
     */
    public final void uploadShumeiToken() {
        String shumei_token = AntiFraudHelper.getInstance().getDeviceId();
        if (!TextUtils.isEmpty(shumei_token)) {
            MLog.d("shumei_token", shumei_token);
            // A one-entry map comes out of reportDevice as field0_name, field0_value and
            // field_size "1".
            Map<String, String> params = new HashMap<>();
            params.put("shumei_token", shumei_token);
            reportDevice(params, null);
        }
    }

    /**
     * Page rule shared by every paged list here: a null snapshot, a null list inside it, or
     * current_page 0 asks for page 1. Otherwise it asks for current_page + 1, capped at
     * total_page. For example, page 2 of 5 asks for 3, and page 5 of 5 computes 6 and is capped
     * back to 5, so the last page is fetched again rather than a page past the end.
     */
    @Override
    public void fetchIntimacyList(UserListP userListSnapshotP, RequestDataCallback<UserListP> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/friends/intimacy");
        int current_page = 1;
        if (userListSnapshotP != null && userListSnapshotP.getUsers() != null) {
            if (userListSnapshotP.getCurrent_page() != 0) {
                current_page = userListSnapshotP.getCurrent_page() + 1;
                if (current_page >= userListSnapshotP.getTotal_page()) {
                    current_page = userListSnapshotP.getTotal_page();
                }
            }
        }
        URL = URL + "?page=" + current_page;
        HTTPCaller.Instance().get(UserListP.class, URL, requestDataCallback);
    }

    /**
     * A type of 0 selects the visitors path and any other value selects my_visitors; paging
     * follows the rule in fetchIntimacyList.
     */
    @Override
    public void pageUserList(int type, UserListP userListSnapshotP, RequestDataCallback<UserListP> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL(type == 0 ? "/api/friends/visitors" : "/api/friends/my_visitors");
        int current_page = 1;
        if (userListSnapshotP != null && userListSnapshotP.getUsers() != null) {
            if (userListSnapshotP.getCurrent_page() != 0) {
                current_page = userListSnapshotP.getCurrent_page() + 1;
                if (current_page >= userListSnapshotP.getTotal_page()) {
                    current_page = userListSnapshotP.getTotal_page();
                }
            }
        }
        URL = URL + "?page=" + current_page;
        HTTPCaller.Instance().get(UserListP.class, URL, requestDataCallback);
    }

    /**
     * Same page rule as fetchIntimacyList, on the black list path; the snapshot counts only when
     * its getUsers list is non-null.
     */
    @Override
    public void fetchBlackList(UserListP userListSnapshotP, RequestDataCallback<UserListP> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/friends/black_list");
        int current_page = 1;
        if (userListSnapshotP != null && userListSnapshotP.getUsers() != null) {
            if (userListSnapshotP.getCurrent_page() != 0) {
                current_page = userListSnapshotP.getCurrent_page() + 1;
                if (current_page >= userListSnapshotP.getTotal_page()) {
                    current_page = userListSnapshotP.getTotal_page();
                }
            }
        }
        URL = URL + "?page=" + current_page;
        HTTPCaller.Instance().get(UserListP.class, URL, requestDataCallback);
    }

    /**
     * Same page rule on the fans list path, for example page 1 of 3 asks for page 2.
     */
    @Override
    public void fetchFansList(UserListP userListP, RequestDataCallback<UserListP> requestDataCallback) {

        String URL = RuntimeData.getInstance().getURL("/api/friends/fans_list");
        int current_page = 1;
        if (userListP != null && userListP.getUsers() != null) {
            if (userListP.getCurrent_page() != 0) {
                current_page = userListP.getCurrent_page() + 1;
                if (current_page >= userListP.getTotal_page()) {
                    current_page = userListP.getTotal_page();
                }
            }
        }
        URL = URL + "?page=" + current_page;
        HTTPCaller.Instance().get(UserListP.class, URL, requestDataCallback);
    }

    /**
     * Same page rule on the follow list path.
     */
    @Override
    public void fetchFollowList(UserListP userListP, RequestDataCallback<UserListP> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/friends/follow_list");
        int current_page = 1;
        if (userListP != null && userListP.getUsers() != null) {
            if (userListP.getCurrent_page() != 0) {
                current_page = userListP.getCurrent_page() + 1;
                if (current_page >= userListP.getTotal_page()) {
                    current_page = userListP.getTotal_page();
                }
            }
        }
        URL = URL + "?page=" + current_page;
        HTTPCaller.Instance().get(UserListP.class, URL, requestDataCallback);
    }

    /**
     * Same page rule, with type appended after page without encoding; a null type is concatenated
     * as the literal text null, so callers should pass a value.
     */
    @Override
    public void fetchGuardList(String type, GuardListP guardListP, RequestDataCallback<GuardListP> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/guards");
        int current_page = 1;
        if (guardListP != null && guardListP.getUsers() != null) {
            if (guardListP.getCurrent_page() != 0) {
                current_page = guardListP.getCurrent_page() + 1;
                if (current_page >= guardListP.getTotal_page()) {
                    current_page = guardListP.getTotal_page();
                }
            }
        }
        URL = URL + "?page=" + current_page;
        URL = URL + "&type=" + type;
        HTTPCaller.Instance().get(GuardListP.class, URL, requestDataCallback);
    }

    /**
     * The snapshot is judged by getNotices, not getFeeds, so a DynamicListP that holds only feeds
     * still starts this list at page 1.
     */
    @Override
    public void fetchDynamicNotices(DynamicListP dynamicListP, RequestDataCallback<DynamicListP> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/feeds/notices");
        int current_page = 1;
        if (dynamicListP != null && dynamicListP.getNotices() != null) {
            if (dynamicListP.getCurrent_page() != 0) {
                current_page = dynamicListP.getCurrent_page() + 1;
                if (current_page >= dynamicListP.getTotal_page()) {
                    current_page = dynamicListP.getTotal_page();
                }
            }
        }
        URL = URL + "?page=" + current_page;
        HTTPCaller.Instance().get(DynamicListP.class, URL, requestDataCallback);
    }



    /**
     * Paging looks at getFast_words. An empty or null fast_word_type falls back to "normal", so a
     * first call with no type gives ?page=1&fast_word_type=normal.
     */
    @Override
    public void syncFastWords(FastWordListP fastWordListP,String fast_word_type, RequestDataCallback<FastWordListP> requestDataCallback) {

        String URL = RuntimeData.getInstance().getURL("/api/fast_words");
        int current_page = 1;
        if (fastWordListP != null && fastWordListP.getFast_words() != null) {
            if (fastWordListP.getCurrent_page() != 0) {
                current_page = fastWordListP.getCurrent_page() + 1;
                if (current_page >= fastWordListP.getTotal_page()) {
                    current_page = fastWordListP.getTotal_page();
                }
            }
        }
        URL = URL + "?page=" + current_page;
        URL = URL + "&fast_word_type=" + (TextUtils.isEmpty(fast_word_type) ? "normal" : fast_word_type);
        HTTPCaller.Instance().get(FastWordListP.class, URL, requestDataCallback);
    }

    /**
     * The path normally comes from the url argument. A positive user id in the snapshot overrides
     * it with the feeds/user path and also appends user_id. For example, user 7 with current_page
     * 2 of 4 gives /api/feeds/user?page=3&user_id=7. getUserId is called on dynamicListP before
     * any check, so the snapshot must be non-null.
     */
    @Override
    public void saveDynamicList(String url, DynamicListP dynamicListP, RequestDataCallback<DynamicListP> requestDataCallback) {
        String URL = "";
        if (!TextUtils.isEmpty(url)) {
            URL = RuntimeData.getInstance().getURL(url);
        }

        // The override is applied after the url argument is resolved, so a user id wins over any
        // url the caller passed.
        if (dynamicListP.getUserId() > 0) {
            URL = RuntimeData.getInstance().getURL("/api/feeds/user");
        }
        int current_page = 1;
        if (dynamicListP != null && dynamicListP.getFeeds() != null) {
            if (dynamicListP.getCurrent_page() != 0) {
                current_page = dynamicListP.getCurrent_page() + 1;
                if (current_page >= dynamicListP.getTotal_page()) {
                    current_page = dynamicListP.getTotal_page();
                }
            }
        }
        URL = URL + "?page=" + current_page;
        // The same user id test is repeated here so user_id follows page in the query only when
        // the per-user path was chosen.
        if (dynamicListP.getUserId() > 0) {
            URL = URL + "&user_id=" + dynamicListP.getUserId();
        }
        MLog.i("qtx",URL);
        HTTPCaller.Instance().get(DynamicListP.class, URL, requestDataCallback);
    }

    /**
     * Same request as syncFastWords without the fast_word_type parameter, using the same page
     * rule.
     */
    @Override
    public void saveFastWords(FastWordListP fastWordListP, RequestDataCallback<FastWordListP> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/fast_words");
        int current_page = 1;
        if (fastWordListP != null && fastWordListP.getFast_words() != null) {
            if (fastWordListP.getCurrent_page() != 0) {
                current_page = fastWordListP.getCurrent_page() + 1;
                if (current_page >= fastWordListP.getTotal_page()) {
                    current_page = fastWordListP.getTotal_page();
                }
            }
        }
        URL = URL + "?page=" + current_page;
        HTTPCaller.Instance().get(FastWordListP.class, URL, requestDataCallback);
    }

    /**
     * feed_id is the first query parameter here, so page follows with '&'. The snapshot is judged
     * by getFeed_likes, for example ?feed_id=9&page=1 on a first load.
     */
    @Override
    public void fetchDynamicLikeList(DynamicListP dynamicListP,String feed_id, RequestDataCallback<DynamicListP> requestDataCallback) {

        String URL = RuntimeData.getInstance().getURL("/api/feeds/like_list");
        URL = URL + "?feed_id=" + feed_id;
        int current_page = 1;
        if (dynamicListP != null && dynamicListP.getFeed_likes() != null) {
            if (dynamicListP.getCurrent_page() != 0) {
                current_page = dynamicListP.getCurrent_page() + 1;
                if (current_page >= dynamicListP.getTotal_page()) {
                    current_page = dynamicListP.getTotal_page();
                }
            }
        }
        URL = URL + "&page=" + current_page;
        HTTPCaller.Instance().get(DynamicListP.class, URL, requestDataCallback);
    }

    /**
     * Same layout as fetchDynamicLikeList, but the snapshot is judged by getFeed_comments.
     */
    @Override
    public void fetchDynamicCommentList(DynamicListP dynamicListP, String feed_id, RequestDataCallback<DynamicListP> requestDataCallback) {

        String URL = RuntimeData.getInstance().getURL("/api/feeds/comment_list");
        URL = URL + "?feed_id=" + feed_id;
        int current_page = 1;
        if (dynamicListP != null && dynamicListP.getFeed_comments() != null) {
            if (dynamicListP.getCurrent_page() != 0) {
                current_page = dynamicListP.getCurrent_page() + 1;
                if (current_page >= dynamicListP.getTotal_page()) {
                    current_page = dynamicListP.getTotal_page();
                }
            }
        }
        URL = URL + "&page=" + current_page;
        HTTPCaller.Instance().get(DynamicListP.class, URL, requestDataCallback);
    }

    /**
     * The int id is sent as text under id, for example 15 becomes "15".
     */
    @Override
    public void deleteFastWord(int id, RequestDataCallback<BaseProtocol> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/fast_words/delete");

        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("id",id+""));
        HTTPCaller.Instance().post(BaseProtocol.class, URL, pairs, requestDataCallback);
    }

    /**
     * Forwards the content with is_check 0 to addFastWordWithCheck, which posts to the fast-word
     * create path.
     */
    @Override
    public void cancelRequest(String content, RequestDataCallback<BaseProtocol> requestDataCallback) {
        addFastWordWithCheck(content,0,requestDataCallback);
    }

    /**
     * Posts the user id unchanged; the reply is passed through with no local update.
     */
    @Override
    public void deleteIntimacy(String userId, RequestDataCallback<BaseProtocol> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/friends/delete_intimacy");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("user_id",userId));
        HTTPCaller.Instance().post(BaseProtocol.class, URL, pairs, requestDataCallback);
    }

    /**
     * The ids string is sent as given under user_ids, so any joining of several ids into one value
     * is up to the caller.
     */
    @Override
    public void batchRing(String ids, RequestDataCallback<BaseProtocol> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/chats/batch_ring");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("user_ids",ids));
        HTTPCaller.Instance().post(BaseProtocol.class, URL, pairs, requestDataCallback);
    }

    /**
     * Same page rule on the friends index path.
     */
    @Override
    public void fetchFriendList(UserListP userListSnapshotP, RequestDataCallback<UserListP> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/friends/index");
        int current_page = 1;
        if (userListSnapshotP != null && userListSnapshotP.getUsers() != null) {
            if (userListSnapshotP.getCurrent_page() != 0) {
                current_page = userListSnapshotP.getCurrent_page() + 1;
                if (current_page >= userListSnapshotP.getTotal_page()) {
                    current_page = userListSnapshotP.getTotal_page();
                }
            }
        }
        URL = URL + "?page=" + current_page;
        HTTPCaller.Instance().get(UserListP.class, URL, requestDataCallback);
    }

    /**
     * GET on the daily_bonus path reads the sign-in list; signIn posts to daily_bonus/create.
     */
    @Override
    public void requestSignIn(RequestDataCallback<SignInListP> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/daily_bonus");
        HTTPCaller.Instance().get(SignInListP.class, URL, requestDataCallback);
    }

    /**
     * This path has no leading slash, unlike most paths in the class; loadAirDropActivities and
     * receiveAirDrop share that form. All three values are concatenated without encoding, so null
     * values appear as the text null.
     */
    @Override
    public void loadAirDropList(String scene, String scene_id, String level, final RequestDataCallback<AirDropListP> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("api/activities/airdrop_reward_options");

        URL = URL + "?scene=" + scene+"&scene_id=" + scene_id + "&level=" + level;
        HTTPCaller.Instance().get(AirDropListP.class, URL, requestDataCallback);
    }

    /**
     * Same path style as loadAirDropList; scene and scene_id go unencoded into the query.
     */
    @Override
    public void loadAirDropActivities(String scene, String scene_id, final RequestDataCallback<AirDropActivities> requestDataCallback) {

        String URL = RuntimeData.getInstance().getURL("api/activities/airdrop");

        URL = URL + "?scene=" + scene + "&scene_id=" + scene_id;
        HTTPCaller.Instance().get(AirDropActivities.class, URL, requestDataCallback);
    }

    /**
     * Claims an airdrop with a GET whose only parameter is airdrop_id.
     */
    @Override
    public void receiveAirDrop(String airdrop_id, RequestDataCallback<AirDrop> requestDataCallback) {

        String URL = RuntimeData.getInstance().getURL("api/activities/receive_airdrop");
        URL = URL + "?airdrop_id=" + airdrop_id;
        HTTPCaller.Instance().get(AirDrop.class, URL, requestDataCallback);
    }

    /**
     * Unlike the other airdrop calls, this path starts with a slash; scene, airdrop_id and level
     * are concatenated into the query.
     */
    @Override
    public void reportAirDrop(String scene, String airdrop_id, String level, final RequestDataCallback<BaseProtocol> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/activities/airdrop_report");

        URL = URL + "?scene=" + scene + "&airdrop_id=" + airdrop_id + "&level=" + level;
        HTTPCaller.Instance().get(BaseProtocol.class, URL, requestDataCallback);
    }

    /**
     * Passes an empty type, so getMedalsPage leaves the type parameter out.
     */
    @Override
    public void saveMedals(String userId, MedalsListP medalsListP, RequestDataCallback<MedalsListP> requestDataCallback) {

        getMedalsPage(userId,"", medalsListP, requestDataCallback);
    }

    /**
     * The url is resolved as given and page is appended with '?', so the url passed in should
     * carry no query of its own. Paging looks at getMedals.
     */
    @Override
    public void updateMedals(String url, MedalsListP medalsListP, RequestDataCallback<MedalsListP> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL(url);
        int current_page = 1;
        if (medalsListP != null && medalsListP.getMedals() != null) {
            if (medalsListP.getCurrent_page() != 0) {
                current_page = medalsListP.getCurrent_page() + 1;
                if (current_page >= medalsListP.getTotal_page()) {
                    current_page = medalsListP.getTotal_page();
                }
            }
        }
        URL = URL + "?page=" + current_page;
        HTTPCaller.Instance().get(MedalsListP.class, URL, requestDataCallback);
    }

    /**
     * Same page rule, then user_id always and type only when non-empty. For example, user "12",
     * type "gift" and a snapshot on page 1 of 3 give /api/medals?page=2&user_id=12&type=gift.
     */
    public void getMedalsPage(String userId,String type, MedalsListP medalsListP, RequestDataCallback<MedalsListP> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/medals");
        int current_page = 1;
        if (medalsListP != null && medalsListP.getMedals() != null) {
            if (medalsListP.getCurrent_page() != 0) {
                current_page = medalsListP.getCurrent_page() + 1;
                if (current_page >= medalsListP.getTotal_page()) {
                    current_page = medalsListP.getTotal_page();
                }
            }
        }
        URL = URL + "?page=" + current_page;
        URL = URL + "&user_id=" + userId;
        if (!TextUtils.isEmpty(type)) {
            URL = URL + "&type=" + type;
        }

        HTTPCaller.Instance().get(MedalsListP.class, URL, requestDataCallback);
    }
    /**
     * Posts user_id and id as given to the medal detail path; the Medals reply is passed straight
     * through.
     */
    @Override
    public void loadMedals(String userId,String id, RequestDataCallback<Medals> requestDataCallback) {

        String URL = RuntimeData.getInstance().getURL("/api/medals/detail");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("user_id",userId));
        pairs.add(new NameValuePair("id",id));
        HTTPCaller.Instance().post(Medals.class, URL, pairs, requestDataCallback);
    }
    /**
     * Without an option_type the options path is requested with no query at all.
     */
    @Override
    public void loadUserOption(String option_type, RequestDataCallback<UserOptionP> requestDataCallback) {

        String URL = RuntimeData.getInstance().getURL("/api/users/options");
        if (!TextUtils.isEmpty(option_type)) {
            URL = URL + "?option_type=" + option_type;
        }

        HTTPCaller.Instance().get(UserOptionP.class, URL, requestDataCallback);
    }

    /**
     * Posts the album id; the GeneralResultP reply is not used locally.
     */
    @Override
    public void deleteAlbum(String id, RequestDataCallback<GeneralResultP> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/albums/delete");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("id",id));
        HTTPCaller.Instance().post(GeneralResultP.class, URL, pairs, requestDataCallback);
    }

    /**
     * The ids string is added only when non-empty, so an empty string posts an empty body.
     */
    @Override
    public void rankAlbums(String ids, RequestDataCallback<BaseProtocol> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/albums/rank");

        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        if (!TextUtils.isEmpty(ids)) {
            pairs.add(new NameValuePair("ids",ids));
        }
        HTTPCaller.Instance().post(BaseProtocol.class, URL, pairs, requestDataCallback);
    }

    /**
     * Same page rule for guard rankings, followed by the int user id, for example
     * ?page=1&user_id=30 on a first load.
     */
    @Override
    public void fetchGuardRanking(int userId,GuardListP guardListP, RequestDataCallback<GuardListP> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/guards/ranking");
        int current_page = 1;
        if (guardListP != null && guardListP.getUsers() != null) {
            if (guardListP.getCurrent_page() != 0) {
                current_page = guardListP.getCurrent_page() + 1;
                if (current_page >= guardListP.getTotal_page()) {
                    current_page = guardListP.getTotal_page();
                }
            }
        }
        URL = URL + "?page=" + current_page;
        URL = URL + "&user_id=" + userId;
        HTTPCaller.Instance().get(GuardListP.class, URL, requestDataCallback);
    }

    /**
     * userId and confirm are posted as their decimal text and type as given; the GuardRemove reply
     * is passed straight through.
     */
    @Override
    public void removeGuard(int userId, String type, int confirm, final RequestDataCallback<GuardRemove> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/guards/remove");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("user_id",userId+""));
        pairs.add(new NameValuePair("type",type));
        pairs.add(new NameValuePair("confirm",confirm+""));
        HTTPCaller.Instance().post(GuardRemove.class, URL, pairs, requestDataCallback);
    }

    @Override
    public void follow(int userId, RequestDataCallback<BaseProtocol> requestDataCallback) {
        // An empty room id means followUser sends no room_id, a plain follow.
        followUser("",userId,requestDataCallback);
    }

    /**
     * user_id is always sent; room_id only when roomId is non-empty. The roomId+"" concatenation
     * leaves an already non-empty string unchanged.
     */
    @Override
    public void followUser(String roomId, int userId, final RequestDataCallback<BaseProtocol> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/friends/follow");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("user_id",userId+""));
        if (!TextUtils.isEmpty(roomId)) {
            pairs.add(new NameValuePair("room_id",roomId+""));
        }
        HTTPCaller.Instance().post(BaseProtocol.class, URL, pairs, requestDataCallback);
    }

    /**
     * Passes an empty room id, so unfollowUser sends user_id alone.
     */
    @Override
    public void unfollow(int userId, final RequestDataCallback<BaseProtocol> requestDataCallback) {

        unfollowUser("",userId,requestDataCallback);
    }

    /**
     * Mirrors followUser on the unfollow path: user_id always, room_id only when present.
     */
    @Override
    public void unfollowUser(String roomId, int userId, final RequestDataCallback<BaseProtocol> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/friends/unfollow");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("user_id",userId+""));
        if (!TextUtils.isEmpty(roomId)) {
            pairs.add(new NameValuePair("room_id",roomId+""));
        }
        HTTPCaller.Instance().post(BaseProtocol.class, URL, pairs, requestDataCallback);
    }

    /**
     * The id is converted with String.valueOf; unblackUser is the counterpart on the unblack path.
     */
    @Override
    public void blackUser(int userId, RequestDataCallback<GeneralResultP> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/friends/black");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("user_id",String.valueOf(userId)));
        HTTPCaller.Instance().post(GeneralResultP.class, URL, pairs, requestDataCallback);
    }

    /**
     * Passes empty content with is_check 1, so addFastWordWithCheck drops content and only
     * is_check is posted.
     */
    @Override
    public void requestDefault(RequestDataCallback<BaseProtocol> requestDataCallback) {
        addFastWordWithCheck("",1,requestDataCallback);
    }

    /**
     * content is optional; check is always sent as text, for example 1 becomes "1". Both
     * cancelRequest and requestDefault reach the create path through here.
     */
    public void addFastWordWithCheck (String content, int check, RequestDataCallback<BaseProtocol> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/fast_words/create");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        if (!TextUtils.isEmpty(content)) {
            pairs.add(new NameValuePair("content",content));
        }
        pairs.add(new NameValuePair("is_check",String.valueOf(check)));
        HTTPCaller.Instance().post(BaseProtocol.class, URL, pairs, requestDataCallback);
    }

    /**
     * true maps to status "1" and false to "0". The returned User goes to the caller without
     * replacing the one in BaseRuntimeData.
     */
    @Override
    public void switchDisturb(boolean flag, RequestDataCallback<User> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/users/disturb");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("status",flag ? "1" : "0"));
        HTTPCaller.Instance().post(User.class, URL, pairs, requestDataCallback);
    }

    /**
     * Both ints are posted as decimal text, for example status 1 becomes "1".
     */
    @Override
    public void setGuardAnonymous(int userId, int status, RequestDataCallback<BaseProtocol> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/guards/anonymous");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("user_id",userId+""));
        pairs.add(new NameValuePair("status",status+""));

        HTTPCaller.Instance().post(BaseProtocol.class, URL, pairs, requestDataCallback);

    }

    /**
     * Makes no request; returns whatever user was last stored by saveUserSession,
     * requestUserByKey, updateAdolescentMode, submitUserForm or completeProfile.
     */
    @Override
    public User getCurrentUser() {
        return BaseRuntimeData.getInstance().getUser();
    }

    /**
     * Posts an empty pair list; the nickname arrives inside the User reply and is not stored
     * locally.
     */
    @Override
    public void fetchRandomNickname(RequestDataCallback<User> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/users/random_nickname");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        HTTPCaller.Instance().post(User.class, URL, pairs, requestDataCallback);
    }

    /**
     * With an empty id and from, requestUserByKey requests the profile path with no query.
     */
    @Override
    public void fetchDefaultUser(RequestDataCallback<User> requestDataCallback) {
        requestUserByKey("","",requestDataCallback);
    }

    /**
     * user_id goes first with '?', and from takes '?' only when user_id is absent. For example,
     * ("5", "chat") gives ?user_id=5&from=chat, while ("", "chat") gives ?from=chat. The wrapper
     * replaces the stored user only when the fetched id equals the logged-in id, so viewing
     * another profile leaves the current user unchanged.
     */
    @Override
    public void requestUserByKey(String userId, String from, final RequestDataCallback<User> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/users/profile");
        if (!TextUtils.isEmpty(userId)) {
            URL = URL + "?user_id=" + userId;
        }

        if (!TextUtils.isEmpty(from)) {
            if (TextUtils.isEmpty(userId)) {

                URL = URL + "?from=" + from;
            } else {
                URL = URL + "&from=" + from;
            }
        }
        RequestDataCallback<User> datacallback = new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User result) {
                if (result != null) {
                    if (result.isSuccess()) {
                        /*如果是查询的当前登录的user*/
                        if ((TextUtils.equals(BaseRuntimeData.getInstance().getUserId(),result.getId()+""))) {
                            BaseRuntimeData.getInstance().setUser(result);
                        }
                    }
                }

                // A null caller callback is tolerated here, so this method can be used just to
                // refresh the stored user.
                if (null != requestDataCallback) {
                    requestDataCallback.dataCallback(result);
                }
            }
        };
        HTTPCaller.Instance().get(User.class, URL, datacallback);
    }

    /**
     * A plain GET; the OnlineMatching reply is passed straight through.
     */
    @Override
    public void requestOnlineMatching(RequestDataCallback<OnlineMatching> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/user_search/online_pairing");
        HTTPCaller.Instance().get(OnlineMatching.class, URL, requestDataCallback);
    }

    /**
     * Passes an empty feed id, so fetchRingByType adds no feed_id and skips the feed cache update.
     */
    @Override
    public void fetchRingList(String from, int userId, RequestDataCallback<Ring> requestDataCallback) {
        fetchRingByType(from,userId,"",requestDataCallback);
    }

    /**
     * user_id always comes first; from and feed_id are added only when non-empty. On success the
     * ring is shown through the app host. When from is exactly "feed" and a feed id was given, the
     * cached Dynamic under the key <current user id>_<feedId> is also marked as ringed. For
     * example, user 3 and feed 88 give the key "3_88".
     */
    @Override
    public void fetchRingByType(final String from, int userId, final String feedId, final RequestDataCallback<Ring> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/chats/ring");
        URL = URL + "?user_id=" + userId;

        if (!TextUtils.isEmpty(from)) {

            URL = URL + "&from=" + from;
        }
        if (!TextUtils.isEmpty(feedId)) {

            URL = URL + "&feed_id=" + feedId;
        }

        RequestDataCallback<Ring> datacallback = new RequestDataCallback<Ring>() {
            @Override
            public void dataCallback(Ring result) {
                // The base dataCallback runs before the ring is shown and the cache is updated.
                super.dataCallback(result);
                if (result != null) {
                    if (result.isSuccess()) {
                        ApiFacade.getAppHost().showRing(result,false);

                        if (TextUtils.equals("feed", from)) {
                            if (!TextUtils.isEmpty(feedId)) {
                                // getUser() is dereferenced here, so this branch needs a logged-in
                                // user stored in BaseRuntimeData.
                                String key = (BaseRuntimeData.getInstance().getUser().getId() + "_" + feedId);
                                Dynamic ringDynamic = ApiFacade.getAppHost().getCachedDynamic(key);
                                if (null != ringDynamic) {
                                    ringDynamic.setIs_ringed(true);
                                }

                            }
                        }
                    }
                }

                if (null != requestDataCallback) {
                    requestDataCallback.dataCallback(result);
                }
            }
        };

        HTTPCaller.Instance().get(Ring.class, URL, datacallback);
    }

    /**
     * Same post-processing as fetchRingByType, but it is a POST whose fields come from the map,
     * with empty keys skipped. The cache update fires on from equal to "feed_comment" instead of
     * "feed". The map is read again inside the callback, so changes the caller makes to it before
     * the reply arrives affect which cache entry is touched.
     */
    @Override
    public void fetchRing(final HashMap<String, String> map, final RequestDataCallback<Ring> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/chats/ring");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (TextUtils.isEmpty(entry.getKey())) {
                continue;
            }
            pairs.add(new NameValuePair(entry.getKey(),entry.getValue()));
        }

        RequestDataCallback<Ring> datacallback = new RequestDataCallback<Ring>() {
            @Override
            public void dataCallback(Ring result) {
                super.dataCallback(result);
                if (result != null) {
                    if (result.isSuccess()) {
                        ApiFacade.getAppHost().showRing(result,false);
                        if (TextUtils.equals("feed_comment", map.get("from"))) {
                            if (!TextUtils.isEmpty(map.get("feed_id"))) {
                                String key = (BaseRuntimeData.getInstance().getUser().getId() + "_" + map.get("feed_id"));
                                Dynamic ringDynamic = ApiFacade.getAppHost().getCachedDynamic(key);
                                if (null != ringDynamic) {
                                    ringDynamic.setIs_ringed(true);
                                }

                            }
                        }

                    }
                }

                if (null != requestDataCallback) {
                    requestDataCallback.dataCallback(result);
                }
            }
        };

        HTTPCaller.Instance().post(Ring.class, URL, pairs, datacallback);
    }

    /**
     * Entries with null values are dropped, unlike fetchRing, which drops empty keys. Pair order
     * follows the map's own iteration order.
     */
    @Override
    public void complainUser (Map<String, String> forms, RequestDataCallback<BaseProtocol>  requestDataCallback) {
        String url = RuntimeData.getInstance().getURL("/api/friends/complain");
        List<NameValuePair> pairs = new ArrayList<>();
        Iterator<Map.Entry<String, String>> it = forms.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            if (entry.getValue() != null) {
                pairs.add(new NameValuePair(entry.getKey(), entry.getValue()));
            }
        }
        HTTPCaller.Instance().post(BaseProtocol.class, url, pairs, requestDataCallback);
    }

    /**
     * Posts an empty pair list; the SignIn reply is passed straight through.
     */
    @Override
    public void signIn(RequestDataCallback<SignIn> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/daily_bonus/create");
        ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();
        HTTPCaller.Instance().post(SignIn.class, URL, pairs, requestDataCallback);
    }

    /**
     * Posts adolescent_model_status when non-empty. The wrapper takes over the caller's
     * isBackOnSubThread, isNeedNotifyRetry and bound presenter, so it keeps the caller's settings
     * for these. On error 0 the returned User replaces the stored one. The wrapper invokes the
     * caller's callback directly, so it must be non-null.
     */
    @Override
    public void updateAdolescentMode(String adolescent_model_status, final RequestDataCallback<User> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/users/update");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        if (!TextUtils.isEmpty(adolescent_model_status)) {
            pairs.add(new NameValuePair("adolescent_model_status",adolescent_model_status));
        }
        boolean backOnSubThread = false;
        boolean isNeedNotifyRetry =false;
        BasePresenter bindPresenter = null;
        if (requestDataCallback != null) {
            backOnSubThread = requestDataCallback.isBackOnSubThread();
            isNeedNotifyRetry = requestDataCallback.isNeedNotifyRetry();
            bindPresenter = requestDataCallback.getBindPresenter();
        }
        RequestDataCallback<User> datacallback =  new RequestDataCallback<User>(backOnSubThread,isNeedNotifyRetry,bindPresenter) {
            @Override
            public void dataCallback(User result) {
                if (result != null) {
                    if (result.getError() == 0) {
                        BaseRuntimeData.getInstance().setUser(result);
                    }
                }
                requestDataCallback.dataCallback(result);
            }
        };
        HTTPCaller.Instance().post(User.class, URL, pairs, datacallback);
    }

    /**
     * A GET with an optional user_id. On error 0 the user id is cleared, the sid from the reply is
     * stored, and both runtime login flags are set to false. The caller's callback is optional
     * here, and its thread, retry and presenter settings carry over to the wrapper. logout
     * performs the same reset.
     */
    @Override
    public void applyCancellation(String userId, RequestDataCallback<GeneralResultP> pairRequestDataCallback) {

        String URL = RuntimeData.getInstance().getURL("/api/users/cancellation");
        boolean backOnSubThread = false;
        boolean isNeedNotifyRetry =false;
        BasePresenter bindPresenter = null;
        if (pairRequestDataCallback != null) {
            backOnSubThread = pairRequestDataCallback.isBackOnSubThread();
            isNeedNotifyRetry = pairRequestDataCallback.isNeedNotifyRetry();
            bindPresenter = pairRequestDataCallback.getBindPresenter();
        }
        if (!TextUtils.isEmpty(userId)) {
            URL = URL + "?user_id=" + userId;
        }

        // A final local copy of the parameter lets the anonymous wrapper class capture it.
        final RequestDataCallback<GeneralResultP> requestDataCallback = pairRequestDataCallback;
        RequestDataCallback<GeneralResultP> datacallback = new RequestDataCallback<GeneralResultP>(backOnSubThread,isNeedNotifyRetry,bindPresenter) {
            @Override
            public void dataCallback(GeneralResultP result) {
                if (result != null) {
                    if (result.getError() == 0) {
                        RuntimeData.getInstance().setUserId("");
                        RuntimeData.getInstance().setSid(result.getSid());
                        RuntimeData.getInstance().setLoginStatus(false);
                        BaseRuntimeData.getInstance().setLoginStatus(false);
                    }
                }
                if (null != requestDataCallback) {
                    requestDataCallback.dataCallback(result);
                }
            }
        };

        HTTPCaller.Instance().get(GeneralResultP.class, URL, datacallback);
    }


    /**
     * Same wrapper and state reset as applyCancellation, with no query. Caches are not cleared
     * here; saveUserSession clears them on the next login.
     */
    @Override
    public void logout(RequestDataCallback<GeneralResultP> pairRequestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/users/logout");

        boolean backOnSubThread = false;
        boolean isNeedNotifyRetry =false;
        BasePresenter bindPresenter = null;
        if (pairRequestDataCallback != null) {
            backOnSubThread = pairRequestDataCallback.isBackOnSubThread();
            isNeedNotifyRetry = pairRequestDataCallback.isNeedNotifyRetry();
            bindPresenter = pairRequestDataCallback.getBindPresenter();
        }

        final RequestDataCallback<GeneralResultP> requestDataCallback = pairRequestDataCallback;
        RequestDataCallback<GeneralResultP> datacallback = new RequestDataCallback<GeneralResultP>(backOnSubThread,isNeedNotifyRetry,bindPresenter) {
            @Override
            public void dataCallback(GeneralResultP result) {
                if (result != null) {
                    if (result.getError() == 0) {
                        RuntimeData.getInstance().setUserId("");
                        RuntimeData.getInstance().setSid(result.getSid());
                        RuntimeData.getInstance().setLoginStatus(false);
                        BaseRuntimeData.getInstance().setLoginStatus(false);
                    }
                }
                if (null != requestDataCallback) {
                    requestDataCallback.dataCallback(result);
                }
            }
        };
        HTTPCaller.Instance().get(GeneralResultP.class, URL, datacallback);

    }

    /**
     * third_name is read from the ThirdLogin object and always sent; access token, openid and app
     * id are sent only when non-empty, followed by the ext report. On error 0 the session is saved
     * through saveUserSession and a login statistic labelled "third" is recorded. thirdLoginRsp
     * must be non-null.
     */
    @Override
    public void loginThirdParty(final ThirdLogin thirdLoginRsp, final RequestDataCallback<User> requestDataCallback) {
        final String URL = RuntimeData.getInstance().getURL("/api/users/third_auth");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("third_name", thirdLoginRsp.getThird_type_name()));
        if (!TextUtils.isEmpty(thirdLoginRsp.getAccess_token())) {
            pairs.add(new NameValuePair("access_token", thirdLoginRsp.getAccess_token()));
        }
        if (!TextUtils.isEmpty(thirdLoginRsp.getOpenid())) {
            pairs.add(new NameValuePair("openid", thirdLoginRsp.getOpenid()));
        }
        if (!TextUtils.isEmpty(thirdLoginRsp.getAppid())) {
            pairs.add(new NameValuePair("app_id", thirdLoginRsp.getAppid()));
        }
        pairs.add(new NameValuePair("ext", ServiceProbe.getInstance().buildReport(false, true)));

        MLog.d("login", "openid:" + thirdLoginRsp.getOpenid() + ",app_id:" + thirdLoginRsp.getAppid());

        RequestDataCallback<User> requestDataCallbackTmp = new RequestDataCallback<User>() {
            @Override
            public void dataCallback(final User result) {
                // A null reply is only logged. The caller still gets null. A null caller callback
                // is tolerated here, unlike in loginByMobile.
                if (result == null) {
                    MLog.e("login", "三方登录返回内容为Null");
                } else {
                    if (result.getError() == 0) {
                        saveUserSession(result);
                        RuntimeData.getInstance().addStatisticalEvent("login", "third");
                    }
                }
                if (requestDataCallback != null) {
                    requestDataCallback.dataCallback(result);
                }
            }
        };
        HTTPCaller.Instance().post(User.class, URL, pairs, requestDataCallbackTmp);
    }


    /**
     * top is always in the query as decimal text and from only when non-empty, for example (10,
     * "") gives ?top=10.
     */
    @Override
    public void loadFishes(int top, String from, final RequestDataCallback<FishesP> requestDataCallback) {

        String URL = RuntimeData.getInstance().getURL("/api/users/fishes");
        URL = URL + "?top=" + top;
        if (!TextUtils.isEmpty(from)) {
            URL = URL + "&from=" + from;
        }
        HTTPCaller.Instance().get(FishesP.class, URL, requestDataCallback);
    }

    /**
     * from is posted only when non-empty, so an empty value sends an empty body to the recommend
     * path.
     */
    @Override
    public void loadPritaDex(String from, final RequestDataCallback<PritaDexP> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/talks/recommend");

        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        if (!TextUtils.isEmpty(from)) {
            pairs.add(new NameValuePair("from", String.valueOf(from)));
        }
        HTTPCaller.Instance().post(PritaDexP.class, URL, pairs, requestDataCallback);
    }

    /**
     * talk_id comes first, then page. The page rule matches the other lists and judges the
     * FeedsListP snapshot by getFeeds; for example talk 4 with current_page 1 of 2 gives
     * ?talk_id=4&page=2.
     */
    @Override
    public void loadFeedsDetail(int talkId, FeedsListP feedsListP, final RequestDataCallback<PritaDexDetailP> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/talks/feed_list");
        int current_page = 1;
        if (feedsListP != null && feedsListP.getFeeds() != null) {
            if (feedsListP.getCurrent_page() != 0) {
                current_page = feedsListP.getCurrent_page() + 1;
                if (current_page >= feedsListP.getTotal_page()) {
                    current_page = feedsListP.getTotal_page();
                }
            }
        }
        URL = URL + "?talk_id=" + talkId + "&page=" + current_page;
        HTTPCaller.Instance().get(PritaDexDetailP.class, URL, requestDataCallback);
    }

    /**
     * Flattens the map into numbered pairs. Each entry with a non-empty value becomes
     * field<i>_name and field<i>_value, and i counts only the entries kept, so the numbering has
     * no gaps. For example, {a:"x", b:"", c:"y"} yields field0 and field1 for a and c in the map's
     * iteration order, then field_size 2.
     */
    @Override
    public void reportDevice(Map<String, String> map, RequestDataCallback<GeneralResultP> requestDataCallback) {
        // An empty map returns before any request, and the callback is not called; a map whose
        // values are all empty still posts, with field_size "0".
        if (map.isEmpty()) {
            return;
        }
        String URL = RuntimeData.getInstance().getURL("/api/devices/report");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        Iterator<String> it = map.keySet().iterator();
        int i = 0;
        while (it.hasNext()) {
            String key = it.next();
            String value = map.get(key);
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            pairs.add(new NameValuePair("field" + i + "_name", key));
            // Only the value passes through Util.codeExchage; the key is sent as is.
            pairs.add(new NameValuePair("field" + i + "_value", Util.codeExchage(value)));
            i++;
        }
        // Added after the loop so it equals the number of name/value pairs actually written.
        pairs.add(new NameValuePair("field_size", i + ""));
        HTTPCaller.Instance().post(GeneralResultP.class, URL, pairs, requestDataCallback);
    }

    /**
     * Any non-empty type selects ?type=upgrade and an empty one selects ?type=check; the type
     * argument's own text is not sent.
     */
    @Override
    public void checkPluginUpdate(String type, final RequestDataCallback<PluginUpdateP> requestDataCallback) {

        String URL = RuntimeData.getInstance().getURL("/api/soft_versions/plugin_upgrade");
        if (!TextUtils.isEmpty(type)) {
            URL = URL + "?type=upgrade";
        } else {
            URL = URL + "?type=check";
        }
        HTTPCaller.Instance().get(PluginUpdateP.class, URL, requestDataCallback);
    }

    @Override
    public void requestApiResult(String apiPath, RequestDataCallback<ApiResult> requestDataCallback) {

        if (!TextUtils.isEmpty(apiPath)) {
            if (apiPath.startsWith("api://")) {
                apiPath = apiPath.replace("api://", "/");
                String URL = RuntimeData.getInstance().getURL(apiPath);
                HTTPCaller.Instance().get(ApiResult.class, URL, requestDataCallback);
            }

        }
    }

    /**
     * Called from saveUserSession with the stored cid and no callback. It posts to the users
     * push_token path; uploadDevicePushToken sends the same two fields to the devices path.
     */
    @Override
    public void uploadUserPushToken(String push_token, RequestDataCallback<GeneralResultP> requestDataCallback) {
        // An empty token returns without a request and without calling back. The same applies in
        // uploadDevicePushToken.
        if (TextUtils.isEmpty(push_token)) {
            MLog.e("CID", "empty");
            return;
        }
        String URL = RuntimeData.getInstance().getURL("/api/users/push_token");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("push_token", push_token));
        // push_from is a fixed literal, and the same literal is used in uploadDevicePushToken.
        pairs.add(new NameValuePair("push_from", "getui"));
        // Unlike most posts here, this one passes a trailing true to HTTPCaller. uploadDevicePushToken does
        // the same.
        HTTPCaller.Instance().post(GeneralResultP.class, URL, pairs, requestDataCallback, true);
    }

    /**
     * Device-level version of uploadUserPushToken: the same empty-token return, the same fields
     * and the same trailing true, on the devices path.
     */
    @Override
    public void uploadDevicePushToken(String push_token, RequestDataCallback<GeneralResultP> requestDataCallback) {
        if (TextUtils.isEmpty(push_token)) {
            MLog.e("CID", "empty");
            return;
        }
        String URL = RuntimeData.getInstance().getURL("/api/devices/push_token");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("push_token", push_token));
        pairs.add(new NameValuePair("push_from", "getui"));
        HTTPCaller.Instance().post(GeneralResultP.class, URL, pairs, requestDataCallback, true);
    }

    /**
     * There is no empty check; the status is appended as given. saveUserSession calls this with
     * "1" and no callback.
     */
    @Override
    public void reportClientStatus(final String clientStatus, final RequestDataCallback<GeneralResultP> requestDataCallback) {

            String URL = RuntimeData.getInstance().getURL("/api/users/client_status");
            URL = URL + "?client_status=" + clientStatus;
            HTTPCaller.Instance().get(GeneralResultP.class, URL, requestDataCallback);

    }

    /**
     * A GET that reads a DynamicConfiguration from feeds/new; publishDynamic is the method that
     * creates a feed.
     */
    @Override
    public void loadDynamicConfig(RequestDataCallback<DynamicConfiguration> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/feeds/new");
        HTTPCaller.Instance().get(DynamicConfiguration.class, URL, requestDataCallback);
    }

    /**
     * Like updateAdolescentMode, it targets users/update and stores the returned User on error 0.
     * Here the fields come from the map, with empty keys skipped, and the request goes through
     * postFile. The callback must be non-null because the wrapper calls it directly.
     */
    @Override
    public void submitUserForm(Map<String, String> map, final RequestDataCallback<User> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/users/update");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (TextUtils.isEmpty(entry.getKey())) {
                continue;
            }
            pairs.add(new NameValuePair(entry.getKey(),entry.getValue()));
        }
        boolean backOnSubThread = false;
        boolean isNeedNotifyRetry =false;
        BasePresenter bindPresenter = null;
        if (requestDataCallback != null) {
            backOnSubThread = requestDataCallback.isBackOnSubThread();
            isNeedNotifyRetry = requestDataCallback.isNeedNotifyRetry();
            bindPresenter = requestDataCallback.getBindPresenter();
        }
        RequestDataCallback<User> datacallback =  new RequestDataCallback<User>(backOnSubThread,isNeedNotifyRetry,bindPresenter) {
            @Override
            public void dataCallback(User result) {
                if (result != null) {
                    if (result.getError() == 0) {
                        BaseRuntimeData.getInstance().setUser(result);
                    }
                }
                requestDataCallback.dataCallback(result);
            }
        };
        HTTPCaller.Instance().postFile(User.class, URL, pairs, datacallback);
    }

    /**
     * An empty user_id requests the albums path with no query.
     */
    @Override
    public void loadAlbum(String user_id, RequestDataCallback<AlbumListP> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/albums");
        if (!TextUtils.isEmpty(user_id)) {
            URL = URL + "?user_id=" + user_id;
        }

        HTTPCaller.Instance().get(AlbumListP.class, URL, requestDataCallback);
    }

    /**
     * sms_type and tel are sent as given. The mobile pair is flagged like the login mobile field,
     * and the ext report uses the login arguments.
     */
    @Override
    public void requestSmsToken(String sms_type, String mobile, String tel, RequestDataCallback<SmsToken> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/users/send_auth_code");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("sms_type", sms_type));
        pairs.add(new NameValuePair(true, "mobile", mobile));
        pairs.add(new NameValuePair("tel", tel));
        pairs.add(new NameValuePair("ext", ServiceProbe.getInstance().buildReport(false, true)));
        HTTPCaller.Instance().post(SmsToken.class, URL, pairs, requestDataCallback);
    }

    /**
     * sex is stringified, nickname and age are sent as the User getters return them, and avatar
     * and invitation code are added only when non-empty. The code goes out under invite_code. On
     * error 0 the returned User is stored, and the callback must be non-null.
     */
    @Override
    public void completeProfile(User userP, String avatar_oss_url, final RequestDataCallback<User> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/users/complete_profile");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("sex", userP.getSex() + ""));
        pairs.add(new NameValuePair("nickname", userP.getNickname()));
        pairs.add(new NameValuePair("age", userP.getAge()));
        if (!TextUtils.isEmpty(avatar_oss_url)) {
            pairs.add(new NameValuePair("avatar_oss_url", avatar_oss_url));
        }
        if (!TextUtils.isEmpty(userP.getInvitation_code())) {
            pairs.add(new NameValuePair("invite_code", userP.getInvitation_code()));
        }
        boolean backOnSubThread = false;
        boolean isNeedNotifyRetry = false;
        BasePresenter bindPresenter = null;
        if (requestDataCallback != null) {
            backOnSubThread = requestDataCallback.isBackOnSubThread();
            isNeedNotifyRetry = requestDataCallback.isNeedNotifyRetry();
            bindPresenter = requestDataCallback.getBindPresenter();
        }
        RequestDataCallback<User> datacallback = new RequestDataCallback<User>(backOnSubThread, isNeedNotifyRetry, bindPresenter) {
            @Override
            public void dataCallback(User result) {
                if (result != null) {
                    if (result.getError() == 0) {
                        BaseRuntimeData.getInstance().setUser(result);
                    }
                }
                requestDataCallback.dataCallback(result);
            }
        };
        HTTPCaller.Instance().postFile(User.class, URL, pairs, datacallback);
    }

    /**
     * The int user id is appended to the query; the status arrives in a Dynamic object.
     */
    @Override
    public void fetchUserForbiddenStatus(int userId, RequestDataCallback<Dynamic> requestDataCallback) {

        String URL = RuntimeData.getInstance().getURL("/api/feeds/user_forbidden_status");
        URL = URL + "?user_id=" + userId;
        HTTPCaller.Instance().get(Dynamic.class, URL, requestDataCallback);
    }

    /**
     * Both ints are posted as decimal text via String.valueOf.
     */
    @Override
    public void forbidUserDynamics(int userId, int forbidden_type, RequestDataCallback<Dynamic> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/feeds/forbidden");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("user_id", String.valueOf(userId)));
        pairs.add(new NameValuePair("forbidden_type", String.valueOf(forbidden_type)));

        HTTPCaller.Instance().post(Dynamic.class, URL, pairs, requestDataCallback);
    }

    /**
     * On success, when the reply names a feed, the cached Dynamic under <current user id>_<feed
     * id> takes the comment count from the reply, so the cached copy shows the server's count. The
     * callback must be non-null.
     */
    @Override
    public void deleteComment(String id, final RequestDataCallback<DynamicComment> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/feeds/delete_comment");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("id", id));
        RequestDataCallback<DynamicComment> datacallback =  new RequestDataCallback<DynamicComment>() {
            @Override
            public void dataCallback(DynamicComment result) {
                if (result != null) {
                    if (result.isSuccess()) {
                        if (!TextUtils.isEmpty(result.getFeed_id())) {
                            String key = (BaseRuntimeData.getInstance().getUser().getId() + "_" + result.getFeed_id());
                            Dynamic ringDynamic = ApiFacade.getAppHost().getCachedDynamic(key);
                            if (null != ringDynamic) {
                                ringDynamic.setComment_num(result.getNum());
                            }

                        }
                    }
                }

                requestDataCallback.dataCallback(result);
            }
        };
        HTTPCaller.Instance().post(DynamicComment.class, URL, pairs, datacallback);
    }

    /**
     * feed_id, user_id and message are always sent; reply_user_id and comment_id only when
     * non-empty. On success the cached Dynamic under the current user id and this feed id takes
     * the new comment count. showLikeDynamicRemind fires when the reply's author id differs from
     * the current user.
     */
    @Override
    public void commentDynamic(final String id, String user_id, String reply_user_id, String comment_id, String message, final RequestDataCallback<DynamicComment> callback) {
        String URL = RuntimeData.getInstance().getURL("/api/feeds/comment");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("feed_id", id));
        pairs.add(new NameValuePair("user_id", user_id));
        pairs.add(new NameValuePair("message", message));
        if (!TextUtils.isEmpty(reply_user_id)) {
            pairs.add(new NameValuePair("reply_user_id", reply_user_id));
        }
        if (!TextUtils.isEmpty(comment_id)) {
            pairs.add(new NameValuePair("comment_id", comment_id));
        }
        // The only call in this class that passes false as the second buildReport argument.
        pairs.add(new NameValuePair("ext", ServiceProbe.getInstance().buildReport(false, false)));
        RequestDataCallback<DynamicComment> requestDataCallback = new RequestDataCallback<DynamicComment>() {
            @Override
            public void dataCallback(DynamicComment result) {
                if (result != null) {
                    if (result.isSuccess()) {
                        String key = (BaseRuntimeData.getInstance().getUser().getId() + "_" + id);
                        Dynamic ringDynamic = ApiFacade.getAppHost().getCachedDynamic(key);
                        if (null != ringDynamic) {
                            ringDynamic.setComment_num(result.getNum());
                        }

                        if (BaseRuntimeData.getInstance().getUser().getId() != result.getAuthor_id()) {
                            ApiFacade.getAppHost().showLikeDynamicRemind();
                        }

                    }
                }

                callback.dataCallback(result);
            }
        };
        HTTPCaller.Instance().post(DynamicComment.class, URL, pairs, requestDataCallback);

    }

    /**
     * Posts the id; no cached Dynamic is updated, and the BaseProtocol reply is passed straight
     * through.
     */
    @Override
    public void deleteDynamic(final String id, RequestDataCallback<BaseProtocol> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/feeds/delete");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("id", id));
        MLog.i("qtx","id--->"+id);
        HTTPCaller.Instance().post(BaseProtocol.class, URL, pairs, requestDataCallback);
    }

    /**
     * Posts user_id and type as given; the Like reply is not cached locally.
     */
    @Override
    public void likeUser(String userId, String type, final RequestDataCallback<Like> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/users/like");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("user_id", userId));
        pairs.add(new NameValuePair("type", type));

        HTTPCaller.Instance().post(Like.class, URL, pairs, requestDataCallback);
    }


    /**
     * type picks the endpoint: "from_album" and "from_dynamic" each have a path. "from_audio" and
     * any other value give an empty URL, and the method returns with no request and no callback.
     * Both liked kinds trigger showLikeDynamicRemind when the author differs from the current
     * user. Only "from_dynamic" updates the cached Dynamic with the server's like count and marks
     * it liked.
     */
    @Override
    public void likeDynamic(final String id, final String type, final RequestDataCallback<Like> callbacksurlrequestDataCallback) {
        final String URL;

        if ("from_album".equals(type)) {
            URL = RuntimeData.getInstance().getURL("/api/albums/like");
        } else if ("from_dynamic".equals(type)) {
            URL = RuntimeData.getInstance().getURL("/api/feeds/like");
        } else if ("from_audio".equals(type)) {
            URL = "";
        } else {
            URL = "";
        }
        if (TextUtils.isEmpty(URL)) return;
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("id", id));

        RequestDataCallback<Like> datacallback = new RequestDataCallback<Like>() {
            @Override
            public void dataCallback(Like result) {
                if (result != null) {
                    if (result.isSuccess()) {
                        if (BaseRuntimeData.getInstance().getUser().getId() != result.getAuthor_id()) {
                            ApiFacade.getAppHost().showLikeDynamicRemind();
                        }
                        if ("from_dynamic".equals(type)) {
                            String key = (BaseRuntimeData.getInstance().getUser().getId() + "_" + id);
                            Dynamic ringDynamic = ApiFacade.getAppHost().getCachedDynamic(key);
                            if (null != ringDynamic) {
                                ringDynamic.setLike_num(result.getLike_num());
                                ringDynamic.setIs_like(true);
                            }

                        }
                    }
                }
                callbacksurlrequestDataCallback.dataCallback(result);
            }
        };
        HTTPCaller.Instance().post(Like.class, URL, pairs, datacallback);
    }

    /**
     * Optional fields are left out when empty. talk_id is sent only when positive, and duration
     * only together with audio_oss_url. A type of -1 sends no file_type; 1 maps to image, 2 to
     * video, and any other value to audio, so types 0 and 3 both send audio. show_location is
     * always "1".
     */
    @Override
    public void publishDynamic(int talk_id, String content, String city, String audio_oss_url, String time, String file_oss_url, int type, final RequestDataCallback<Dynamic> pairRequestDataCallback) {

        String URL = RuntimeData.getInstance().getURL("/api/feeds/create");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        if (talk_id > 0) {
            pairs.add(new NameValuePair("talk_id", String.valueOf(talk_id)));
        }
        if (!TextUtils.isEmpty(content)) {
            pairs.add(new NameValuePair("content", content));
        }
        if (!TextUtils.isEmpty(file_oss_url)) {
            pairs.add(new NameValuePair("file_oss_url", file_oss_url));
        }
        if (!TextUtils.isEmpty(audio_oss_url)) {
            pairs.add(new NameValuePair("audio_oss_url", audio_oss_url));
            pairs.add(new NameValuePair("duration", time));
        }

        if (!TextUtils.isEmpty(city)) {
            pairs.add(new NameValuePair("city", city));
        }
        if (type != -1) {
            pairs.add(new NameValuePair("file_type",  type == 1 ? "image" : (type == 2 ? "video" : "audio")));
        }
        pairs.add(new NameValuePair("show_location", "1"));

        HTTPCaller.Instance().post(Dynamic.class, URL, pairs, pairRequestDataCallback);
    }

    @Override
    public void reportContent(String pushUrl, RequestDataCallback<BaseProtocol> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/client/push_report");
        if (!TextUtils.isEmpty(pushUrl) && pushUrl.contains("?")) {
            int start = pushUrl.indexOf("?");
            if (start < pushUrl.length()) {
                URL = URL + pushUrl.substring(start);

            }
        }
        HTTPCaller.Instance().get(BaseProtocol.class, URL, requestDataCallback);
    }

    /**
     * user_id always comes first in the query, unencoded; from is appended only when non-empty.
     */
    @Override
    public void checkGreet(String from,String user_id, RequestDataCallback<GreetCheck> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/chats/greet");
        URL = URL + "?user_id="+user_id;
        if (!TextUtils.isEmpty(from)) {
            URL = URL + "&from="+from;
        }
        HTTPCaller.Instance().get(GreetCheck.class, URL, requestDataCallback);
    }

    /**
     * Passes an empty from, so checkGreet sends only user_id.
     */
    @Override
    public void loadGreetCheck(String user_id, RequestDataCallback<GreetCheck> requestDataCallback) {
        checkGreet("",user_id,requestDataCallback);
    }

    /**
     * type defaults to "click" when empty, id follows, and from is added only when non-empty. For
     * example, ("4", "", "") gives ?type=click&id=4.
     */
    @Override
    public void reportFish(String id, String from, String type, RequestDataCallback<GeneralResultP> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/fishes/report");
        URL = URL + "?type=" + (TextUtils.isEmpty(type) ? "click" : type) + "&id=" + id;
        if (!TextUtils.isEmpty(from)) {
            URL = URL + "&from=" + from;
        }
        HTTPCaller.Instance().get(GeneralResultP.class, URL, requestDataCallback);
    }

    /**
     * Returns the parsed AlbumListP directly from postSync instead of using a callback; the caller
     * receives whatever postSync returns.
     */
    @Override
    public AlbumListP createAlbum(String file_oss_url) {
        String URL = RuntimeData.getInstance().getURL("/api/albums/create");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("file_oss_url", file_oss_url));
        return HTTPCaller.Instance().postSync(AlbumListP.class, URL, pairs);
    }

    /**
     * Passes null rather than an empty list as the pair list.
     */
    @Override
    public void joinVideoDating(RequestDataCallback<BaseProtocol> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/users/join_video_dating");
        HTTPCaller.Instance().post(BaseProtocol.class, URL, null, requestDataCallback);
    }

    /**
     * user_id always, and type only when non-empty, for example (8, "") gives ?user_id=8.
     */
    @Override
    public void loadAbilities(int userId, String type, RequestDataCallback<AbilitiesP> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/users/abilities");
        URL = URL + "?user_id=" + userId;
        if (!TextUtils.isEmpty(type)) {
            URL = URL + "&type=" + type;
        }
        HTTPCaller.Instance().get(AbilitiesP.class, URL, requestDataCallback);
    }

    /**
     * Passes an empty from, so only id is in the query.
     */
    @Override
    public void loadDynamicDetail(String id, RequestDataCallback<Dynamic> requestDataCallback) {
        loadDynamicByKey("",id,requestDataCallback);
    }

    /**
     * On success, the cached Dynamic under <current user id>_<id> takes its like count, liked flag
     * and comment count from the detail reply, so the cached copy matches what was fetched. The
     * callback must be non-null.
     */
    @Override
    public void loadDynamicByKey(String from, final String id, final RequestDataCallback<Dynamic> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/feeds/detail");
        URL = URL + "?id=" + id;
        if (!TextUtils.isEmpty(from)) {
            URL = URL + "&from=" + from;
        }
        RequestDataCallback<Dynamic> datacallback = new RequestDataCallback<Dynamic>() {
            @Override
            public void dataCallback(Dynamic result) {
                if (result != null) {
                    if (result.isSuccess()) {
                        String key = (BaseRuntimeData.getInstance().getUser().getId() + "_" + id);
                        Dynamic cachedDynamic = ApiFacade.getAppHost().getCachedDynamic(key);
                        if (null != cachedDynamic) {
                            cachedDynamic.setLike_num(result.getLike_num());
                            cachedDynamic.setIs_like(result.isIs_like());
                            cachedDynamic.setComment_num(result.getComment_num());
                        }
                    }
                }
                requestDataCallback.dataCallback(result);
            }
        };
        HTTPCaller.Instance().get(Dynamic.class, URL, datacallback);
    }

    /**
     * On error 0 the reply is treated as a login: saveUserSession stores the returned user and
     * session, and a login statistic with its own label is recorded. The callback must be
     * non-null.
     */
    @Override
    public void relieveCancellation(String userId, final RequestDataCallback<User> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/users/relieve_cancellation");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("user_id", userId));
        RequestDataCallback<User> datacallback = new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User result) {
                if (result != null) {
                    if (result.getError() == 0) {
                        saveUserSession(result);
                        RuntimeData.getInstance().addStatisticalEvent("login", "relieveCancellation");
                    }
                }
                requestDataCallback.dataCallback(result);
            }
        };
        HTTPCaller.Instance().post(User.class, URL, pairs, datacallback);
    }

    /**
     * Posts user_id and id; the reply is parsed as a GiftListP and passed straight through.
     */
    @Override
    public void lightUpMedal(String userId, String id, RequestDataCallback<GiftListP> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/medals/light_up");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("user_id", userId));
        pairs.add(new NameValuePair("id", id));
        HTTPCaller.Instance().post(GiftListP.class, URL, pairs, requestDataCallback);
    }

    /**
     * token, gyuid and type are each sent only when non-empty, along with the login ext report. On
     * error 0 the session is saved and a login statistic labelled "gyphone" is recorded. The
     * callback must be non-null.
     */
    @Override
    public void oneClickLogin(String token, String gyuid, String type, final RequestDataCallback<User> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/users/one_click_login");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        if (!TextUtils.isEmpty(token)) {
            pairs.add(new NameValuePair("token", token));
        }
        if (!TextUtils.isEmpty(gyuid)) {
            pairs.add(new NameValuePair("gyuid", gyuid));
        }
        if (!TextUtils.isEmpty(type)) {
            pairs.add(new NameValuePair("type", type));
        }
        pairs.add(new NameValuePair("ext", ServiceProbe.getInstance().buildReport(false, true)));
        RequestDataCallback<User> datacallback = new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User result) {
                if (result != null) {
                    if (result.getError() == 0) {
                        saveUserSession(result);
                        RuntimeData.getInstance().addStatisticalEvent("login", "gyphone");
                    }
                }
                requestDataCallback.dataCallback(result);
            }
        };
        HTTPCaller.Instance().post(User.class, URL, pairs, datacallback);
    }

    /**
     * duration is posted as decimal text; user_ids and file_oss_url are sent as given.
     */
    @Override
    public void sendPairing(String user_ids, String file_oss_url, int duration, RequestDataCallback<BaseProtocol> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/chats/pairing");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("user_ids", user_ids));
        pairs.add(new NameValuePair("file_oss_url", file_oss_url));
        pairs.add(new NameValuePair("duration", String.valueOf(duration)));
        HTTPCaller.Instance().post(BaseProtocol.class, URL, pairs, requestDataCallback);
    }

    /**
     * The request is made only while RuntimeData's act flag is false. It posts imei and imsi when
     * available, the hardware name, a width*height screen string such as 1080*2340, and the ext
     * report, with the try count set to 1. Success stores the returned sid through the app host
     * and sets the flag, so later calls skip the request. The callback must be non-null on every
     * path.
     */
    @Override
    public void activateDevice(final RequestDataCallback<GeneralResultP> requestDataCallback) {
        MLog.i("\u8c03\u7528\u6fc0\u6d3b\u63a5\u53e3");
        if (!RuntimeData.getInstance().isAct()) {
            String URL = RuntimeData.getInstance().getURL("/api/devices/active");
            MLog.i("\u6fc0\u6d3burl:" + URL);
            List<NameValuePair> pairs = new ArrayList<NameValuePair>();
            // Both identifiers pass through Util.codeExchage, as reportDevice values do, and each
            // is left out when the lookup returns empty.
            String imei = Util.getIMEI(RuntimeData.getInstance().getContext());
            if (!TextUtils.isEmpty(imei)) {
                pairs.add(new NameValuePair("imei", Util.codeExchage(imei)));
            }
            String imsi = Util.getIMSI(0, RuntimeData.getInstance().getContext());
            if (!TextUtils.isEmpty(imsi)) {
                pairs.add(new NameValuePair("imsi", Util.codeExchage(imsi)));
            }
            pairs.add(new NameValuePair("hardware", Build.HARDWARE));
            pairs.add(new NameValuePair("width_height",
                    Util.getScreenWidth(RuntimeData.getInstance().getContext()) + "*"
                    + Util.getScreenHeight(RuntimeData.getInstance().getContext())));
            pairs.add(new NameValuePair("ext", ServiceProbe.getInstance().buildReport(false, true)));
            RequestDataCallback<GeneralResultP> datacallback = new RequestDataCallback<GeneralResultP>() {
                // On a retry the caller is told first, and then a net_retry statistic is recorded
                // with the host under the key act.
                @Override
                public void onRetry(boolean retry, String host) {
                    MLog.i("\u6fc0\u6d3b\u91cd\u8bd5,\u8001\u57df\u540d:" + host);
                    requestDataCallback.onRetry(retry, host);
                    Map<String, Object> event = new HashMap<>();
                    event.put("act", host);
                    RuntimeData.getInstance().addStatisticalEvent("net_retry", event);
                }

                @Override
                public void dataCallback(GeneralResultP result) {
                    // A null reply records an "active" failure statistic; a non-zero error only
                    // logs its code and reason, and the flag stays unset, so the next call tries
                    // again.
                    if (result == null) {
                        MLog.i("\u6fc0\u6d3b\u5931\u8d25");
                        RuntimeData.getInstance().addStatisticalEvent("active", "fail");
                    } else if (result.getError() == 0) {
                        MLog.i("\u6fc0\u6d3b\u6210\u529f");
                        // The sid from activation is stored through the router before the
                        // activated flag is set.
                        ApiFacade.getAppHost().loginByThirdParty(result.getSid(), null);
                        RuntimeData.getInstance().setAct(true);
                        RuntimeData.getInstance().addStatisticalEvent("active", "sucess");
                    } else {
                        MLog.i("\u6fc0\u6d3b\u5931\u8d25:" + result.getError_code() + " " + result.getError_reason());
                    }
                    requestDataCallback.dataCallback(result);
                }
            };
            datacallback.setRequestTryTimes(1);
            HTTPCaller.Instance().post(GeneralResultP.class, URL, pairs, datacallback);
        } else {
            // Already activated: report success without a request
            GeneralResultP result = new GeneralResultP();
            result.setError(0);
            requestDataCallback.dataCallback(result);
        }
    }

    /**
     * Posts whatever MLog.getReportLog returns under data, with type "log"; the size of that text
     * is not limited here.
     */
    @Override
    public void sendLog(RequestDataCallback<GeneralResultP> requestDataCallback) {
        String URL = RuntimeData.getInstance().getURL("/api/users/report");
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("type", "log"));
        pairs.add(new NameValuePair("data", MLog.getReportLog()));
        HTTPCaller.Instance().post(GeneralResultP.class, URL, pairs, requestDataCallback);
    }
}
