// Stand-in for the app's server: devices and sessions, SMS codes, login and accounts, profiles,
// photos (albums), tags and settings, certification, the client config the app starts with.
package standin.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.now;
import static standin.server.StandInServer.obj;
import static standin.server.StandInServer.page;

final class Users {
    static final class Session {
        final String sid;
        int userId;
        String device;
        String clientStatus;
        String pushToken;
        /** The cancelled account this session signed in to (-104): it may undo the cancellation or close the account. */
        int proven;

        Session(String sid) {
            this.sid = sid;
        }
    }

    static final class User {
        final int id;
        String mobile;
        String weixin;
        String nickname = "";
        String avatar = "";
        int sex = -1;
        String age = "";
        boolean complete;
        boolean cancelled;
        /** The ban notice (tip_popup style block_login) its sign-ins answer; null: not banned. */
        Map<String, Object> ban;
        long diamonds;
        /** Diamonds' worth of gifts received: charm, for rankings and medals. */
        long charm;
        /** Every other profile field the client set (monologue, city_name, tags, settings...). */
        final Map<String, Object> profile = new LinkedHashMap<>();
        final List<Map<String, Object>> albums = new ArrayList<>();
        final java.util.Set<Integer> likedBy = new java.util.HashSet<>();
        final java.util.Set<Integer> audioLikedBy = new java.util.HashSet<>();

        User(int id) {
            this.id = id;
        }
    }

    static final class Sms {
        String code;
        String token;
        long at;
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] WORDS1 = {"快乐的", "安静的", "勇敢的", "温柔的", "爱笑的", "认真的"};
    private static final String[] WORDS2 = {"星星", "小鹿", "橘子", "海风", "白云", "月亮"};

    private final StandInServer s;
    final Map<String, Session> sessions = new HashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    /** The app's newest release, as the upgrade call answers it; null while none is published. */
    Map<String, Object> release;
    /** The plugin packages the client config lists (StandInServer.plugin). */
    final List<Map<String, Object>> plugins = new ArrayList<>();
    /** The ads placed on the app's pages (StandInServer.ad): id, from (the page), type (pop, top, float_window). */
    final List<Map<String, Object>> fishes = new ArrayList<>();
    /** WeChat's side: the authorisation codes handed to the app, each for one openid, used once. */
    private final Map<String, String> weChatCodes = new HashMap<>();
    private final Map<String, Map<String, String>> devices = new HashMap<>();
    private final List<Map<String, String>> reports = new ArrayList<>();
    private final Map<String, Integer> certifications = new HashMap<>();

    Users(StandInServer s) {
        this.s = s;
        // the app's own accounts, whose chats open the system chat page (1 and 5 read-only, 2 the
        // service); without a complete profile they stay out of every list of people
        String[] names = {"系统消息", "在线客服", "", "", "官方小助手"};
        for (int id : new int[] {1, 2, 5}) {
            User u = new User(id);
            u.nickname = names[id - 1];
            users.put(id, u);
        }
        start();
        login();
        profile();
        albums();
        certification();
    }

    // ---------------------------------------------------------------- lookups used by all areas

    Session session(String sid) {
        return sid == null ? null : sessions.get(sid);
    }

    /** The logged-in user of the request, or the need-login error (-100) with a fresh anonymous sid. */
    User me(Req r) {
        Session se = session(r.sid());
        User u = se == null ? null : users.get(se.userId);
        if (u == null || u.cancelled) {
            throw new StandInServer.Fail(-100, "请先登录").with("sid", newSession(0, se == null ? null : se.device).sid);
        }
        return u;
    }

    /** The logged-in user, or null for an anonymous request. */
    User viewer(Req r) {
        Session se = session(r.sid());
        return se == null ? null : users.get(se.userId);
    }

    User user(int id) {
        User u = users.get(id);
        if (u == null) throw fail("用户不存在");
        return u;
    }

    User find(int id) {
        return users.get(id);
    }

    User byMobile(String mobile) {
        for (User u : users.values()) if (mobile != null && mobile.equals(u.mobile)) return u;
        return null;
    }

    /** A user's other party for a request: ?user_id, or the viewer when absent or 0. */
    User target(Req r, User me) {
        int id = r.num("user_id");
        return id <= 0 ? me : user(id);
    }

    Session newSession(int userId, String device) {
        Session se = new Session(token(24));
        se.userId = userId;
        se.device = device;
        sessions.put(se.sid, se);
        return se;
    }

    static String token(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append("0123456789abcdef".charAt(RANDOM.nextInt(16)));
        return b.toString();
    }

    /** The fields of a user in a list: who they are, their place, whether online. */
    Map<String, Object> brief(User u) {
        Map<String, Object> m = obj("id", u.id, "nickname", u.nickname, "avatar_url", u.avatar, "sex", u.sex,
                "age", u.age);
        for (String k : new String[] {"monologue", "city_name", "location_text", "noble_level", "cover_url"}) {
            if (u.profile.containsKey(k)) m.put(k, u.profile.get(k));
        }
        m.putIfAbsent("city_name", ""); // none set: the rows show the age alone
        // -1: never certified, 0: under review, 1: certified, 2: refused
        m.put("real_person_status", u.profile.getOrDefault("real_person_status", -1));
        m.put("noble", false);
        m.put("fortune_level_info", obj("level", s.gifts.fortuneLevel(u)));
        m.put("charm_level_info", obj("level", s.gifts.charmLevel(u)));
        m.put("online_status", s.hub.online(u.id) ? 1 : 0);
        m.put("online_status_text", s.hub.online(u.id) ? "在线" : "离线");
        // what the rows show of the basic fields: the age and sex the user set, height and weight with their units
        m.put("age_text", u.age);
        m.put("sex_text", u.sex == 1 ? "男" : u.sex == 0 ? "女" : "");
        m.put("height_text", withUnit(u.profile.get("height"), "cm"));
        m.put("weight_text", withUnit(u.profile.get("weight"), "kg"));
        return m;
    }

    /** A field as the app shows it: a bare number gets its unit; none set reads "". */
    private static String withUnit(Object value, String unit) {
        String v = value == null ? "" : String.valueOf(value);
        return v.matches("\\d+") ? v + unit : v;
    }

    /** A user as one viewer is given it: the list fields, and whether the viewer follows them. */
    Map<String, Object> brief(User u, User viewer) {
        Map<String, Object> m = brief(u);
        m.put("following", viewer != null && s.relations.follows(viewer.id, u.id));
        return m;
    }

    /** A whole profile as the viewer sees it; the owner also sees their account and counts. */
    Map<String, Object> view(User u, User viewer) {
        Map<String, Object> m = brief(u);
        m.putAll(u.profile);
        m.put("albums", u.albums);
        // the video-host items: -1 not done, 0 under review, 1 done
        m.put("album_status", u.albums.isEmpty() ? -1 : 1);
        m.put("album_status_text", u.albums.isEmpty() ? "未完成" : "已完成");
        m.put("avatar_status", u.avatar == null || u.avatar.isEmpty() ? -1 : 1);
        m.putIfAbsent("cover_status", -1);
        m.putIfAbsent("video_goddess_status", -1);
        m.put("praise_num", String.valueOf(u.likedBy.size()));
        m.put("audio_like_num", u.audioLikedBy.size());
        m.put("user_gifts", s.gifts.received(null, u.id));
        m.putIfAbsent("home_province_name", "");
        m.putIfAbsent("home_city_name", "");
        // the voice intro (交友宣言): -1 none recorded, 1 recorded (no review here)
        m.put("audio_status", u.profile.get("audio_url") == null ? -1 : 1);
        m.put("medal_num", s.gifts.medalsOf(u).size());
        m.put("user_gift_num", s.gifts.receivedCount(u.id));
        m.put("is_profile_complete", u.complete);
        // the profile's guard: who gave the user most, and the link to the user's guard list
        Map<Integer, Long> guards = s.gifts.givenTo(u.id);
        Integer guard = guards.isEmpty() ? null : java.util.Collections.max(guards.entrySet(), Map.Entry.comparingByValue()).getKey();
        m.put("guard_info", obj("avatar_url", guard == null ? "" : find(guard).avatar, "click_url", "app://guards/user?user_id=" + u.id));
        // the family the user is in (the profile's family row)
        Families.Fam fam = s.families.familyOf(u.id);
        m.put("family", fam == null ? null : s.families.view(fam, viewer));
        // the tag groups, each the list the user picked (sent joined by commas), in the group's colours
        for (String k : new String[] {"personal_tags", "sports", "musics", "foots", "movies", "books", "tours"}) {
            Object v = u.profile.get(k);
            m.put(k, obj("list", v instanceof String && !((String) v).isEmpty() ? List.of(((String) v).split(",")) : List.of(),
                    "text_color", "#FF5A7D", "back_color", "#FFEDF1"));
        }
        if (viewer != null && viewer.id != u.id) {
            m.put("following", s.relations.follows(viewer.id, u.id));
            m.put("blacking", s.relations.blocks(viewer.id, u.id));
            m.put("is_black", s.relations.blocks(u.id, viewer.id));
            m.put("remark", s.relations.remark(viewer.id, u.id));
            m.put("is_like_audio", u.audioLikedBy.contains(viewer.id));
            m.put("intimacy_info", obj("intimacy", s.relations.intimacy(viewer.id, u.id),
                    "intimacy_text", s.relations.intimacy(viewer.id, u.id) + "℃"));
            // the chat's quick panel: its topics, and its quick voice tab once the viewer has recorded a reply
            m.put("chat_assistant_menu", obj());
            m.put("chat_assistant_menu_svga_url", s.base + "/files/chat_assistant_menu.svga");
            m.put("show_quick_reply_tab", s.chats.hasQuickReplies(viewer.id));
            // the chat input's quick-reply strip, to answer a user who has written to the viewer
            m.put("show_quick_reply", !s.chats.sent(u.id, viewer.id).isEmpty());
            // one free chat card to greet a user not talked with yet (the profile's greeting button)
            m.put("free_chat_num", s.chats.talked(viewer.id, u.id) ? 0 : 1);
            // the chat's report link: the app's report page for this user
            m.put("complain_url", "app://complain?user_id=" + u.id);
            // the pair's love tree (the chat's love flower item shows it: /api/users/abilities type love_tree)
            m.put("is_support_love_tree", true);
        } else {
            m.put("following", false);
            m.put("blacking", false);
            m.put("mobile", u.mobile);
            m.put("login_mobile", u.mobile == null ? "" : u.mobile);
            m.put("is_bind_mobile", u.mobile != null);
            m.put("is_bind_weixin", u.weixin != null);
            // the me tab's wallet tiles: the diamonds to spend and the income of gifts received (charm), each
            // opening its page on this host (Payments.wallet)
            m.put("diamond_info", obj("amount", u.diamonds, "title", "钻石", "description", String.valueOf(u.diamonds),
                    "recharge_url", "url://m/recharge"));
            m.put("gold_info", obj("amount", u.charm, "title", "金币", "description", String.valueOf(u.charm),
                    "recharge_url", "url://m/income"));
            m.put("newbie_task_info", newbieTasks(u));
            m.put("my_follow_num", String.valueOf(s.relations.followingOf(u.id).size()));
            m.put("follow_me_num", String.valueOf(s.relations.fansOf(u.id).size()));
            m.put("new_follow_me_num", s.relations.newFansOf(u.id));
            m.put("friend_num", String.valueOf(s.relations.friendsOf(u.id).size()));
            m.put("visitor_num", String.valueOf(s.relations.visitorsOf(u.id).size()));
            // display settings a new account starts with: gift and mount effects shown, HD effects
            m.putIfAbsent("gift_svga_status", 1);
            m.putIfAbsent("mount_svga_status", 1);
            m.putIfAbsent("special_effects_type", "vivid");
            m.putIfAbsent("id_card_status", -1);
            m.putIfAbsent("video_dating_price_text", priceText("video_dating_price", 0));
            for (String k : new String[] {"chat_price", "audio_price", "video_price"}) m.putIfAbsent(k + "_text", priceText(k, 0));
            // the "me" tab's two menu grids and the settings hub's own rows: the pages the app's router opens
            List<Map<String, Object>> top = new ArrayList<>(List.of(appMenu("编辑资料", "app://users/edit_profile", 0), appMenu("我的相册", "app://users/album", 0),
                    appMenu("谁看过我", "app://users/visitors", s.relations.visitorsOf(u.id).size()),
                    appMenu("我的认证", "app://users/authentication", 0)));
            // a restricted district's me tab shows only the top grid: its way to the settings is there
            if (authBlockDistrict) top.add(appMenu("设置", "app://users/setting", 0));
            m.put("top_menus", top);
            m.put("menus", List.of(appMenu("我的守护", "app://guards/mine", 0), appMenu("邀请好友", "app://invites/link", 0),
                    appMenu("分享海报", "app://invites/poster", 0), appMenu("设置", "app://users/setting", 0)));
            m.put("setting_menus", List.of(obj("title", "消息通知", "url", "app://users/notification_setting"),
                    obj("title", "收费设置", "url", "app://users/fee_setting"),
                    obj("title", "权限设置", "url", "app://users/permission_setting"),
                    obj("title", "网络诊断", "url", "app://network/report"),
                    obj("title", "检查更新", "url", "app://soft_versions/upgrade")));
            // the rows of the account & security page
            m.put("account_security_menus", List.of(
                    obj("title", "手机号", "url", "app://users/bind_mobile"),
                    obj("title", "微信", "url", "app://users/bind_weixin")));
        }
        return m;
    }

    private static Map<String, Object> appMenu(String title, String url, int tipNum) {
        return obj("title", title, "url", url, "icon_url", "", "tip_num", tipNum);
    }

    String smsCode(String mobile) {
        Sms x = sms.get(mobile);
        return x == null ? null : x.code;
    }

    /** WeChat approves a sign-in of the account openid: the code it hands the app. */
    String weChatCode(String openid) {
        String code = token(16);
        weChatCodes.put(code, openid);
        return code;
    }

    String smsToken(String mobile) {
        Sms x = sms.get(mobile);
        return x == null ? null : x.token;
    }

    // ---------------------------------------------------------------- newbie tasks (the home page's strip)

    /** Tells the user's home page that a newbie task changed (its strip shows the new state). */
    void newbieChanged(User u) {
        s.hub.send(u.id, "interaction", List.of(obj("action", "newbie_task_info", "newbie_task_info", newbieTasks(u))));
    }

    /** A new user's first steps, each done or not from the user's state; each opens the tasks page. */
    private Map<String, Object> newbieTasks(User u) {
        boolean[] done = {u.avatar != null && !u.avatar.isEmpty(), s.gifts.signedToday(u.id), s.chats.sentAny(u.id)};
        String[] names = {"上传头像", "每日签到", "搭讪一次"};
        List<Map<String, Object>> tasks = new ArrayList<>();
        int n = 0;
        for (int i = 0; i < names.length; i++) {
            if (done[i]) n++;
            tasks.add(obj("code_text", done[i] ? "已完成" : names[i], "status", done[i] ? "complete" : "incomplete",
                    "amount", "+" + (i + 1) * 10 + "钻石", "icon_url", "", "client_url", "url://m/tasks?refresh=1"));
        }
        return obj("title", "新人任务 " + n + "/" + names.length, "bg_color", "#FFF6DD", "progress_bar_color", "#FFB300",
                "tasks", tasks);
    }

    // ---------------------------------------------------------------- start chain

    private void start() {
        s.on(r -> {
            String device = r.str("imei", token(16));
            Map<String, String> d = new HashMap<>(r.params);
            devices.put(device, d);
            Session se = newSession(0, device);
            return obj("sid", se.sid);
        }, "/api/devices/active");
        s.on(r -> {
            Map<String, Object> m = obj("domains", new ArrayList<>(), "plugins", new ArrayList<>(plugins),
                    "strategy", obj("show_ad", !fishes.isEmpty()),
                    "push_context", obj("app_id", "2882303761500000001", "app_key", "5580000000001", "app_secret", "standin"),
                    "is_auth_version", false, "is_auth_block_district", authBlockDistrict, "third_auths", new ArrayList<>(),
                    "home_menus", menus("home"),
                    "feed_menus", List.of(tab("全部", "/api/feeds", "feed_all"), tab("关注", "/api/feeds/follow", "feed_follow")),
                    "main_menus", List.of(mainTab("缘分", "home"), mainTab("动态", "dynamic"), mainTab("直播", "live"),
                            mainTab("消息", "chat"), mainTab("通话", "call_record"), mainTab("我的", "me")),
                    "home_top_menus", new ArrayList<>(),
                    "register_flying_images", new ArrayList<>(), "emoticon_keywords", new ArrayList<>(),
                    "keyword_max_length", 10, "user_num", users.size(), "is_birthday", false, "is_support_tv", false,
                    "is_support_live", true, "is_support_family_tourist", true, "is_support_throw_ball", false);
            return m;
        }, "/api/client/config");
        // the menus a page adds from the server, by type (those an admin call added); the home page's
        // top menus end with its own two, each with how many users it has for the signed-in user
        s.on(r -> {
            List<Map<String, Object>> l = new ArrayList<>(menus(r.str("type", "")));
            if (r.str("type", "").equals("home_top_nav")) {
                User me = me(r);
                int daters = 0, unmet = 0;
                for (User u : s.relations.others(me)) {
                    if (u.profile.containsKey("cover_video_url") || u.profile.containsKey("video_dating_status")) daters++;
                    if (!s.chats.talked(me.id, u.id)) unmet++;
                }
                l.add(obj("title", "视频交友", "url", "app://users/video_dating", "sub_head", daters + "人可视频"));
                l.add(obj("title", "打招呼", "url", "app://users/say_hello", "sub_head", unmet + "人待认识"));
            }
            return obj("app_menus", l);
        }, "/api/client/menus");
        // the banners of a place (type), paged
        s.on(r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> b : banners) if (b.get("type").equals(r.str("type", ""))) l.add(b);
            return page(r, "banners", l);
        }, "/api/banners");
        // the TV news after the last one the client has (last_id), and when to ask again (seconds)
        s.on(r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> t : televisions) if (Long.parseLong((String) t.get("id")) > r.lng("last_id")) l.add(t);
            return obj("televisions", l, "update_time", 30);
        }, "/api/televisions");
        // the newest release (StandInServer.release), offered to every client; none: up to date
        s.on(r -> release != null ? release : obj("file_url", "", "error_reason", "已是最新版本"),
                "/api/soft_versions/upgrade");
        // the permission state a signed-in user's chat list reports (nothing here asks for it again);
        // and the permission guide's pictures, of which it has none
        s.on(r -> {
            me(r);
            return obj();
        }, "/api/purviews/notify");
        s.on(r -> obj("images", new ArrayList<>()), "/api/purviews/guide");
        // the documents the launcher and login pages link to
        s.on(r -> obj("content", "<h3>用户协议</h3><p>注册账号即表示你同意遵守本协议；请妥善保管账号和密码。</p>"),
                "/api/agreements/user");
        s.on(r -> obj("content", "<h3>隐私政策</h3><p>我们只为提供服务收集必要的信息，不会向第三方出售你的个人信息。</p>"),
                "/api/agreements/privacy");
        s.on(r -> obj("has_new_version", false, "version_code", r.num("version_code"), "force_update", false),
                "/api/soft_versions/plugin_upgrade");
        s.on(r -> {
            me(r);
            return obj("ws_client_url", s.hub.url(r, r.sid()), "icomet_url", "", "report", "ws");
        }, "/api/ws/create");
        s.on(r -> {
            Session se = session(r.sid());
            if (se == null) throw fail("未激活");
            se.pushToken = r.str("push_token");
            return null;
        }, "/api/users/push_token", "/api/devices/push_token");
        s.on(r -> {
            Session se = session(r.sid());
            if (se != null) se.clientStatus = r.str("client_status");
            return null;
        }, "/api/users/client_status");
        s.on(r -> {
            Map<String, String> report = new LinkedHashMap<>();
            for (int i = 0; i < r.num("field_size"); i++) report.put(r.str("field" + i + "_name", "field" + i), r.str("field" + i + "_value"));
            report.put("path", r.path);
            reports.add(report);
            return null;
        }, "/api/devices/report", "/api/client/push_report");
        s.on(r -> {
            Map<String, String> report = new LinkedHashMap<>();
            report.put("event", r.str("event", ""));
            report.put("id", r.str("id", ""));
            report.put("path", r.path);
            reports.add(report);
            return null;
        }, "/api/client/event");
    }

    // ---------------------------------------------------------------- app menus, banners, TV news

    /** The menus by type (home_top_nav: the home page's top menus; home: its sub-tabs, by style). */
    final Map<String, List<Map<String, Object>>> menus = new HashMap<>();
    final List<Map<String, Object>> banners = new ArrayList<>();
    final List<Map<String, Object>> televisions = new ArrayList<>();
    /** The clients are in a district where the restricted (audit) pages are shown. */
    boolean authBlockDistrict;

    List<Map<String, Object>> menus(String type) {
        List<Map<String, Object>> l = menus.computeIfAbsent(type, k -> new ArrayList<>());
        if (type.equals("home") && l.isEmpty()) {
            l.add(menu("推荐", "/api/user_search/recommend", "recommend"));
            l.add(menu("附近", "/api/user_search/near", "near"));
        }
        return l;
    }

    static Map<String, Object> menu(String title, String url, String style) {
        return obj("title", title, "url", url, "code", style, "style", style, "is_select", false);
    }

    /** A user's news on the TV strip, shown for some seconds. */
    Map<String, Object> television(User u, String content) {
        Map<String, Object> t = obj("id", String.valueOf(s.nextId()), "user_id", u.id, "nickname", u.nickname,
                "avatar", u.avatar, "sex", u.sex, "content", content, "seconds", 5);
        televisions.add(t);
        return t;
    }

    /** A bottom tab of the main page: its style names the page, tabbar://style opens it. */
    private static Map<String, Object> mainTab(String title, String style) {
        return obj("title", title, "url", "tabbar://" + style, "code", style, "style", style, "is_select", false);
    }

    private static Map<String, Object> tab(String title, String url, String code) {
        return obj("title", title, "url", url, "code", code, "style", "", "is_select", false);
    }

    // ---------------------------------------------------------------- login and account

    private void login() {
        s.on(r -> {
            String mobile = r.str("mobile");
            if (mobile == null || !mobile.matches("\\+?\\d{5,15}")) throw fail("请输入正确的手机号");
            User banned = byMobile(mobile);
            if (banned != null && banned.ban != null) throw banned(banned);
            Sms x = new Sms();
            x.code = String.format("%06d", RANDOM.nextInt(1000000));
            x.token = token(16);
            x.at = now();
            sms.put(mobile, x);
            return obj("sms_token", x.token, "error_reason", "验证码已发送");
        }, "/api/users/send_auth_code");
        s.on(r -> {
            checkCode(r);
            User u = byMobile(r.str("mobile"));
            if (u == null) {
                u = create();
                u.mobile = r.str("mobile");
            }
            return loggedIn(r, u);
        }, "/api/users/login");
        s.on(r -> {
            // The carrier's token stands for the number it vouches for; only a number is accepted.
            String mobile = r.str("token");
            if (mobile == null || !mobile.matches("\\d{5,15}")) throw fail("一键登录失败，请使用验证码登录");
            User u = byMobile(mobile);
            if (u == null) {
                u = create();
                u.mobile = mobile;
            }
            return loggedIn(r, u);
        }, "/api/users/one_click_login");
        s.on(r -> {
            String key = r.str("third_name", "weixin") + ":" + r.str("openid", r.str("access_token"));
            if (!r.has("openid") && !r.has("access_token")) throw fail("授权失败");
            User u = null;
            for (User x : users.values()) if (key.equals(x.weixin)) u = x;
            if (u == null) {
                u = create();
                u.weixin = key;
            }
            return loggedIn(r, u);
        }, "/api/users/third_auth");
        s.on(r -> {
            // WeChat's OAuth host: a code it issued, once, for its account's token and openid
            String openid = weChatCodes.remove(r.str("code", ""));
            if (openid == null) return obj("errcode", 40029, "errmsg", "invalid code");
            return obj("access_token", token(24), "expires_in", 7200, "openid", openid, "scope", "snsapi_userinfo");
        }, "/sns/oauth2/access_token");
        s.on(r -> {
            User me = me(r);
            if (r.has("mobile") || r.has("auth_code")) {
                checkCode(r);
                User other = byMobile(r.str("mobile"));
                if (other != null && other != me) throw fail("该手机号已绑定其他账号");
                me.mobile = r.str("mobile");
            } else {
                if (!r.has("openid") && !r.has("access_token")) throw fail("授权失败");
                me.weixin = r.str("third_name", "weixin") + ":" + r.str("openid", r.str("access_token"));
                me.profile.put("weixin_nickname", me.nickname);
            }
            return view(me, me);
        }, "/api/users/contact_auth");
        s.on(r -> {
            Session se = session(r.sid());
            String device = se == null ? null : se.device;
            if (se != null) sessions.remove(se.sid);
            return obj("sid", newSession(0, device).sid);
        }, "/api/users/logout");
        s.on(r -> {
            Session se = session(r.sid());
            if (se != null && se.proven > 0 && r.has("user_id") && se.proven == r.num("user_id")) {
                // closed at once: its number and WeChat no longer sign in to it
                User u = user(se.proven);
                u.mobile = null;
                u.weixin = null;
                se.proven = 0;
                return obj("sid", se.sid, "error_reason", "账号已注销");
            }
            User me = me(r);
            me.cancelled = true;
            s.hub.drop(me.id);
            return obj("sid", newSession(0, session(r.sid()).device).sid, "error_reason", "已申请注销");
        }, "/api/users/cancellation");
        s.on(r -> {
            User u = user(r.num("user_id"));
            Session se = session(r.sid());
            if (se == null || se.proven != u.id) throw fail("请重新登录");
            u.cancelled = false;
            return loggedIn(r, u);
        }, "/api/users/relieve_cancellation");
    }

    private void checkCode(Req r) {
        Sms x = sms.get(r.str("mobile"));
        if (x == null || !x.code.equals(r.str("auth_code"))) throw fail("验证码错误");
        if (r.has("sms_token") && !x.token.equals(r.str("sms_token"))) throw fail("验证码已失效，请重新获取");
        if (now() - x.at > 10 * 60 * 1000) throw fail("验证码已过期");
        sms.remove(r.str("mobile"));
    }

    private User create() {
        User u = new User(s.nextId());
        users.put(u.id, u);
        return u;
    }

    /** Binds a new session to the user; a cancelled account asks first (-104). */
    private Map<String, Object> loggedIn(Req r, User u) {
        Session old = session(r.sid());
        if (u.ban != null) throw banned(u);
        if (u.cancelled) {
            if (old != null) old.proven = u.id;
            throw new StandInServer.Fail(-104, "该账号已申请注销，是否撤销注销？").with("user_id", u.id).with("can_cancellation", true);
        }
        Session se = newSession(u.id, old == null ? null : old.device);
        Map<String, Object> m = view(u, u);
        m.put("sid", se.sid);
        m.put("user_id", u.id);
        m.put("is_new_user", !u.complete);
        if (!u.complete) m.put("redirect_url", "app://users/complete_profile");
        return m;
    }

    /** A banned user's sign-in: error -2, the ban notice as its tip popup. */
    private static StandInServer.Fail banned(User u) {
        return new StandInServer.Fail(-2, String.valueOf(u.ban.get("content"))).with("tip_popup", u.ban);
    }

    // ---------------------------------------------------------------- profile, tags and settings

    private void profile() {
        s.on(r -> obj("nickname", WORDS1[RANDOM.nextInt(WORDS1.length)] + WORDS2[RANDOM.nextInt(WORDS2.length)]),
                "/api/users/random_nickname");
        s.on(r -> {
            User me = me(r);
            String nickname = r.str("nickname", "").trim();
            if (nickname.isEmpty()) throw fail("请填写昵称");
            int sex = r.num("sex");
            if (!r.has("sex") || (sex != 0 && sex != 1)) throw fail("请选择性别");
            me.nickname = nickname;
            me.sex = sex;
            me.age = r.str("age", me.age);
            if (r.has("avatar_oss_url")) me.avatar = s.files.url(r, r.str("avatar_oss_url"));
            if (r.has("invite_code")) me.profile.put("invitation_code", r.str("invite_code"));
            me.complete = true;
            return view(me, me);
        }, "/api/users/complete_profile");
        s.on(r -> {
            User me = viewer(r);
            User u = r.num("user_id") > 0 ? user(r.num("user_id")) : me(r);
            if (me != null && me != u && s.relations.blocks(u.id, me.id)) throw fail("对方已将你拉黑");
            return view(u, me);
        }, "/api/users/profile");
        s.on(r -> {
            User me = me(r);
            for (Map.Entry<String, String> e : r.params.entrySet()) set(r, me, e.getKey(), e.getValue());
            return view(me, me);
        }, "/api/users/update");
        s.on(r -> {
            User me = me(r);
            me.profile.put("disturb_status", r.num("status"));
            return view(me, me);
        }, "/api/users/disturb");
        s.on(r -> {
            User me = me(r);
            Map<String, Object> v = view(me, me);
            for (String k : new String[] {"avatar_status", "real_person_status", "cover_status", "album_status"}) {
                if (!Integer.valueOf(1).equals(v.get(k))) throw fail("请先完成头像、真人认证、封面视频和相册");
            }
            me.profile.put("video_goddess_status", 0);
            me.profile.put("video_goddess_status_text", "审核中");
            me.profile.put("video_dating_status", 1);
            return null;
        }, "/api/users/join_video_dating");
        s.on(r -> {
            Map<String, Object> m = options();
            String type = r.str("option_type", "");
            // a price the user sets (video_dating_price, audio_price, chat_price...): its choices
            if (type.endsWith("_price")) {
                List<Map<String, Object>> prices = new ArrayList<>();
                for (int price : new int[] {0, 10, 20, 30, 50, 100}) {
                    prices.add(obj("price", price, "price_text", priceText(type, price), "level", 0));
                }
                m.put("price_options", prices);
            }
            return m;
        }, "/api/users/options");
        s.on(r -> {
            User me = me(r);
            String type = r.str("type", "");
            if (type.equals("family") || type.equals("group")) {
                // a chat's abilities: user_id is then the family's or group's id
                boolean in = type.equals("family")
                        ? s.families.families.containsKey(r.num("user_id")) && s.families.families.get(r.num("user_id")).roles.containsKey(me.id)
                        : s.chats.groupsOf(me.id).contains(r.num("user_id"));
                List<Map<String, Object>> l = List.of(obj("type", "mention", "is_available", in, "recharge", null));
                return obj("family", type.equals("family") ? l : new ArrayList<>(), "groups", type.equals("group") ? l : new ArrayList<>(),
                        "dialog", new ArrayList<>());
            }
            User u = target(r, me);
            List<Map<String, Object>> dialog = new ArrayList<>();
            if (u != me) {
                boolean blocked = s.relations.blocks(u.id, me.id) || s.relations.blocks(me.id, u.id);
                // a caller who can't pay a minute of the call and never paid is offered the first recharge
                boolean firstRecharge = !s.payments.paidAny(me.id);
                dialog.add(obj("type", "video", "title", "视频通话", "price_text", "", "is_lock", blocked, "tip_popup",
                        firstRecharge && me.diamonds < Calls.VIDEO_PRICE ? s.payments.firstRechargePopup() : null));
                dialog.add(obj("type", "audio", "title", "语音通话", "price_text", "", "is_lock", blocked, "tip_popup",
                        firstRecharge && me.diamonds < Calls.AUDIO_PRICE ? s.payments.firstRechargePopup() : null));
            }
            Map<String, Object> loveTree = null;
            if (u != me && type.equals("love_tree")) {
                // the tip of the pair's love tree: the two users and their intimacy
                int intimacy = s.relations.intimacy(me.id, u.id);
                loveTree = obj("tip_popup", obj("title", "我和<b>" + u.nickname + "</b>的爱情树", "content",
                        "你们的亲密度 " + intimacy + "℃", "icon1", me.avatar, "icon", u.avatar));
            }
            Map<String, Object> coverVideo = null;
            if (u == me && type.equals("cover_video") && Integer.valueOf(0).equals(me.profile.get("cover_status"))) {
                // the cover video page's tip while the user's cover is under review
                coverVideo = obj("title_text", "封面视频审核中", "content", "你上传的封面视频正在审核，通过后展示在你的主页；重新上传将替换审核中的视频",
                        "buttons", List.of(obj("style", "background", "content", "知道了", "client_url", "")));
            }
            return obj("dialog", dialog, "secretly_see", null, "love_tree", loveTree, "cover_video", coverVideo,
                    "family", new ArrayList<>(), "groups", new ArrayList<>());
        }, "/api/users/abilities");
        s.on(r -> {
            User me = me(r);
            User u = user(r.num("user_id"));
            java.util.Set<Integer> set = "audio".equals(r.str("type")) ? u.audioLikedBy : u.likedBy;
            if (!set.remove(me.id)) set.add(me.id);
            return obj("like_num", u.likedBy.size(), "audio_like_num", u.audioLikedBy.size(),
                    "avatar_like_num", u.likedBy.size(), "author_id", u.id);
        }, "/api/users/like");
        s.on(r -> {
            User me = me(r);
            if ("visitor".equals(r.str("type"))) {
                s.relations.visit(me.id, user(r.num("user_id")).id, r.num("seconds"));
            } else {
                if (r.path.equals("/api/friends/complain") && r.num("user_id") <= 0 && !r.has("family_id")) throw fail("举报对象不存在");
                if (r.num("user_id") > 0) user(r.num("user_id"));
                Map<String, String> report = new LinkedHashMap<>(r.params);
                report.put("reporter", String.valueOf(me.id));
                report.put("path", r.path);
                reports.add(report);
                // a complaint may also put the user on the reporter's blacklist
                if (r.path.equals("/api/friends/complain") && r.num("black") == 1 && r.num("user_id") > 0) {
                    s.relations.block(me.id, r.num("user_id"));
                }
                if (r.path.equals("/api/friends/complain")) return obj("error_reason", "举报成功，我们会尽快处理");
            }
            return null;
        }, "/api/users/report", "/api/friends/complain", "/api/users/id_card_report");
        s.on(r -> {
            User me = me(r);
            String content = r.str("content", "").trim();
            if (content.isEmpty()) throw fail("请填写反馈内容");
            for (String image : r.str("image_urls", "").split(",")) {
                if (!image.isEmpty() && !s.files.has(image)) throw fail("图片不存在");
            }
            Map<String, String> feedback = new LinkedHashMap<>(r.params);
            feedback.put("reporter", String.valueOf(me.id));
            feedback.put("path", r.path);
            reports.add(feedback);
            return obj("error_reason", "提交成功，感谢你的反馈");
        }, "/api/feedbacks/create");
        s.on(r -> {
            String k = r.str("keyword", "").trim();
            for (User u : users.values()) {
                if (String.valueOf(u.id).equals(k) || (!k.isEmpty() && u.nickname.equals(k))) return view(u, viewer(r));
            }
            throw fail("没有找到该用户");
        }, "/api/users/inside_search");
        // the ads placed on the asking page, by kind
        s.on(r -> {
            Map<String, Object> placed = obj("pop", new ArrayList<>(), "float_window", new ArrayList<>(), "top", new ArrayList<>());
            for (Map<String, Object> f : fishes) {
                if (f.get("from").equals(r.str("from", ""))) ((List<Object>) placed.get(f.get("type"))).add(f);
            }
            return placed;
        }, "/api/users/fishes");
        s.on(r -> {
            if (fishes.stream().noneMatch(f -> f.get("id").equals(r.str("id")))) throw fail("广告不存在");
            Map<String, String> report = new LinkedHashMap<>(r.params);
            report.put("path", r.path);
            reports.add(report);
            return null;
        }, "/api/fishes/report");
    }

    /** How a price the user set reads: free, or diamonds per minute (per message for chat). */
    static String priceText(String key, int price) {
        if (price <= 0) return "免费";
        return price + (key.startsWith("chat") ? "钻石/条" : "钻石/分钟");
    }

    /** One profile field from the client: *_oss_url keys become public *_url fields. */
    private void set(Req r, User me, String key, String value) {
        switch (key) {
            case "id": case "user_id": case "sid": case "dno": case "dno1": case "ckey": case "h": case "ts": case "try_no": case "ext": case "lang":
                return;
            case "nickname": me.nickname = value; return;
            case "sex": me.sex = (int) r.lng("sex"); return;
            case "age": me.age = value; return;
            case "avatar_oss_url": me.avatar = s.files.url(r, value); return;
            default:
        }
        if (key.endsWith("_oss_url")) {
            me.profile.put(key.substring(0, key.length() - 8) + "_url", s.files.url(r, value));
        }
        if (key.equals("cover_video_oss_url")) {
            // a new cover video is reviewed before it shows: 0 under review
            me.profile.put("cover_url", s.files.url(r, value));
            me.profile.put("cover_preview_url", s.files.url(r, value));
            me.profile.put("cover_status", 0);
            me.profile.put("cover_status_text", "审核中");
        }
        me.profile.put(key, key.endsWith("_status") && value.matches("-?\\d+") ? Integer.parseInt(value) : value);
        if (key.endsWith("_price") && value.matches("\\d+")) me.profile.put(key + "_text", priceText(key, Integer.parseInt(value)));
    }

    private static Map<String, Object> options() {
        List<String> ages = new ArrayList<>();
        for (int i = 18; i <= 60; i++) ages.add(String.valueOf(i));
        List<String> heights = new ArrayList<>();
        for (int i = 150; i <= 200; i++) heights.add(i + "cm");
        List<String> weights = new ArrayList<>();
        for (int i = 40; i <= 100; i++) weights.add(i + "kg");
        return obj("age", ages, "height", heights, "weight", weights,
                "education", List.of("高中及以下", "大专", "本科", "硕士", "博士"),
                "income", List.of("5千以下", "5千-1万", "1万-2万", "2万以上"),
                "marriage", List.of("未婚", "离异", "丧偶"),
                "physique", List.of("偏瘦", "匀称", "健壮", "微胖"),
                "smoke", List.of("不抽烟", "偶尔抽", "经常抽"), "drink", List.of("不喝酒", "偶尔喝", "经常喝"),
                "house", List.of("已购房", "租房", "与父母同住"), "car", List.of("已购车", "未购车"),
                "audio_tag_options", List.of("温柔", "御姐", "少年", "大叔", "萝莉"),
                "nickname_min_limit", 2, "nickname_max_limit", 20, "nickname_limit_text", "昵称2-20个字",
                "min_duration", 5, "max_duration", 60,
                "occupations", List.of(obj("job_title", "IT互联网", "jobs", List.of("程序员", "产品经理", "设计师")),
                        obj("job_title", "教育", "jobs", List.of("教师", "教练"))),
                "personal_tags", obj("max_select_count", 3, "list", List.of("开朗", "安静", "幽默", "文艺", "吃货")),
                "sports", obj("max_select_count", 3, "list", List.of("跑步", "游泳", "篮球", "羽毛球", "瑜伽")));
    }

    // ---------------------------------------------------------------- photos

    private void albums() {
        s.on(r -> {
            User me = viewer(r);
            User u = r.num("user_id") > 0 ? user(r.num("user_id")) : me(r);
            return obj("albums", albumsView(u, me));
        }, "/api/albums");
        s.on(r -> {
            User me = me(r);
            if (!r.has("file_oss_url")) throw fail("请选择照片");
            String url = s.files.url(r, r.str("file_oss_url"));
            me.albums.add(obj("id", s.nextId(), "image_url", url, "small_url", url, "file_url", url, "preview_url", url,
                    "type", "image", "like_num", 0, "is_like", false, "status", 1));
            return obj("albums", albumsView(me, me));
        }, "/api/albums/create");
        s.on(r -> {
            User me = me(r);
            if (!me.albums.removeIf(a -> a.get("id").equals(r.num("id")))) throw fail("照片不存在");
            return null;
        }, "/api/albums/delete");
        s.on(r -> {
            User me = me(r);
            List<Map<String, Object>> sorted = new ArrayList<>();
            for (int id : r.ids("ids")) for (Map<String, Object> a : me.albums) if (a.get("id").equals(id)) sorted.add(a);
            for (Map<String, Object> a : me.albums) if (!sorted.contains(a)) sorted.add(a);
            me.albums.clear();
            me.albums.addAll(sorted);
            return null;
        }, "/api/albums/rank");
    }

    private final Map<Integer, java.util.Set<Integer>> albumLikes = new HashMap<>();

    /** Likes a photo (toggles); the feed's like path goes to Feeds. */
    Map<String, Object> likeAlbum(Req r, User me) {
        int id = r.num("id");
        for (User u : users.values()) {
            for (Map<String, Object> a : u.albums) {
                if (!a.get("id").equals(id)) continue;
                java.util.Set<Integer> likes = albumLikes.computeIfAbsent(id, k -> new java.util.HashSet<>());
                if (!likes.remove(me.id)) likes.add(me.id);
                a.put("like_num", likes.size());
                return obj("like_num", likes.size(), "author_id", u.id, "is_like", likes.contains(me.id));
            }
        }
        throw fail("照片不存在");
    }

    private List<Map<String, Object>> albumsView(User u, User viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : u.albums) {
            Map<String, Object> m = new LinkedHashMap<>(a);
            java.util.Set<Integer> likes = albumLikes.get((Integer) a.get("id"));
            m.put("is_like", viewer != null && likes != null && likes.contains(viewer.id));
            out.add(m);
        }
        return out;
    }

    // ---------------------------------------------------------------- certification (recorded; no one verifies here)

    private void certification() {
        s.on(r -> {
            User me = me(r);
            if (r.method.equals("POST")) {
                if (!r.has("name") || !r.has("id_no")) throw fail("请填写姓名和身份证号");
                if (!r.str("id_no").matches("\\d{15}|\\d{17}[\\dXx]")) throw fail("身份证号格式不正确");
                // the two photos come as file parts (or as keys of files uploaded before)
                for (String photo : new String[] {"hold_face_image_oss_url", "face_image_oss_url"}) {
                    byte[] data = r.files.get(photo);
                    if ((data == null || data.length == 0) && !s.files.has(r.str(photo))) throw fail("请上传照片");
                }
                me.profile.put("id_card_status", 0);
                me.profile.put("id_card_status_text", "资料已提交，审核中");
                me.profile.put("id_card_name", r.str("name"));
            }
            // auth: -1 nothing sent yet, 0 under review, 1 verified
            Object status = me.profile.get("id_card_status");
            return obj("auth", status == null ? -1 : status, "description",
                    status == null ? "未认证" : me.profile.get("id_card_status_text"));
        }, "/api/users/id_card");
        s.on(r -> {
            User me = me(r);
            if (!r.has("avatar_oss_url") && !r.has("file_oss_url") && !r.has("images")) throw fail("请上传照片");
            me.profile.put("real_person_status", 0);
            me.profile.put("real_person_status_text", "审核中");
            if (r.has("file_oss_url")) me.profile.put("real_person_url", s.files.url(r, r.str("file_oss_url")));
            if (r.has("avatar_oss_url")) me.avatar = s.files.url(r, r.str("avatar_oss_url"));
            return obj("real_person_status", 0, "description", "认证资料已提交，审核中",
                    "avatar_url", me.avatar, "real_person_url", me.profile.getOrDefault("real_person_url", ""),
                    "buttons", List.of(obj("content", "我知道了", "client_url", "", "style", "background")));
        }, "/api/users/real_person_auth");
        s.on(r -> {
            User me = me(r);
            if (!r.has("cert_name") || !r.has("cert_no")) throw fail("请填写姓名和身份证号");
            String id = token(16);
            certifications.put(id, me.id);
            return obj("certify_id", id, "status", 0, "redirect_url", r.str("return_url", ""));
        }, "/api/users/certify");
        s.on(r -> {
            me(r);
            if (!certifications.containsKey(r.str("certify_id"))) throw fail("认证记录不存在");
            // The face check is the outside service's; here it never comes back passed (status 2).
            return obj("certify_id", r.str("certify_id"), "status", 2);
        }, "/api/users/certify_verify");
    }
}
