// Stand-in for the app's server: live rooms. Hosts open and close rooms; viewers enter, chat, like
// and follow; managers, mutes and kick-outs; rankings of what was given in a room; PK battles
// between two open rooms; hosts' gift wishes. Changes reach the room over the socket.
package standin.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.now;
import static standin.server.StandInServer.obj;
import static standin.server.StandInServer.page;

final class Live {
    private static final long FLYING_PRICE = 10;
    private static final int PK_SECONDS = 300;
    private static final int PUNISH_SECONDS = 60;

    static final class LiveRoom {
        int id;
        int hostId;
        String poster = "";
        String faceAttributes = "";
        boolean open = true;
        long openedAt = now();
        long closedAt;
        final LinkedHashSet<Integer> online = new LinkedHashSet<>();
        final Set<Integer> viewers = new HashSet<>();
        final Set<Integer> operators = new HashSet<>();
        final Set<Integer> forbidden = new HashSet<>();
        final Set<Integer> kicked = new HashSet<>();
        final List<Map<String, Object>> chats = new ArrayList<>();
        int likes;
        int fightStatus = 1;
        Fight fight;
    }

    static final class Fight {
        int id;
        LiveRoom from;
        LiveRoom to;
        boolean started;
        /** Its time is up: the punishment runs, and either host may ask for a rematch. */
        boolean settled;
        long beginAt;
        final Map<Integer, Long> scores = new LinkedHashMap<>();
    }

    static final class Wish {
        int id;
        int giftId;
        int num;
        final Map<Integer, Integer> given = new LinkedHashMap<>();
    }

    private final StandInServer s;
    private final Map<Integer, LiveRoom> rooms = new LinkedHashMap<>();
    private final Map<Integer, Fight> fights = new LinkedHashMap<>();
    private final Map<Integer, List<Wish>> wishes = new LinkedHashMap<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    /** Users an operator asked to verify their real name (StandInServer.requireRealName) before going live. */
    final Set<Integer> realNameRequired = new HashSet<>();

    Live(StandInServer s) {
        this.s = s;
        lists();
        viewing();
        hosting();
        people();
        pk();
        wishList();
        sharing();
    }

    // ---------------------------------------------------------------- what other areas ask

    /** Who sees what happens in a live room: its viewers and its host. */
    List<Integer> audience(int roomId) {
        LiveRoom room = room(roomId);
        List<Integer> l = new ArrayList<>(room.online);
        if (!l.contains(room.hostId)) l.add(room.hostId);
        return l;
    }

    /** A gift given in a live room: wishes filled (the room shown how far), the PK score of the room's side raised, a level reached told. */
    void given(Req r, int roomId, int from, int giftId, int num, long value) {
        LiveRoom room = rooms.get(roomId);
        if (room == null) return;
        Map<String, Object> detail = view(r, room, null);
        detail.put("action", "detail");
        tell(room, detail);
        long level = Math.min(50, given(room) / 1000);
        if (level > Math.min(50, (given(room) - value) / 1000)) {
            Users.User host = s.users.user(room.hostId);
            tell(room, obj("action", "live_level_upgrade", "upgrade_info", obj("avatar_url", host.avatar,
                    "level_info", obj("level", level, "descriptions", "直播等级 Lv" + level), "level_color", List.of("#FFD700", "#FF8C00"))));
        }
        // the room's air drop, as the gifts fill it
        for (int id : audience(roomId)) s.hub.send(id, "airdrop", List.of(s.gifts.airdrop("room", roomId, s.users.user(id))));
        boolean wished = false;
        for (Wish w : wishes.getOrDefault(room.hostId, new ArrayList<>())) {
            if (w.giftId != giftId) continue;
            w.given.merge(from, num, Integer::sum);
            wished = true;
        }
        if (wished) tell(room, obj("action", "wish_list", "wishes", wishBanners(r, room.hostId)));
        Fight f = room.fight;
        if (f != null && f.started) {
            f.scores.merge(room.id, value, Long::sum);
            for (LiveRoom side : new LiveRoom[] {f.from, f.to}) {
                tellFight(side, fightView(f, side, "update_score"));
            }
        }
    }

    // ---------------------------------------------------------------- lookups and views

    LiveRoom room(int id) {
        LiveRoom room = rooms.get(id);
        if (room == null) throw fail("直播间不存在");
        return room;
    }

    private LiveRoom openRoom(int id) {
        LiveRoom room = room(id);
        if (!room.open) throw fail("直播已结束");
        return room;
    }

    private LiveRoom roomOf(int hostId) {
        for (LiveRoom room : rooms.values()) if (room.hostId == hostId) return room;
        return null;
    }

    private List<LiveRoom> openRooms() {
        List<LiveRoom> l = new ArrayList<>();
        for (LiveRoom room : rooms.values()) if (room.open) l.add(room);
        // the hottest first: most viewers, then most given
        l.sort(Comparator.comparingLong((LiveRoom room) -> room.online.size() * 1000L + given(room)).reversed());
        return l;
    }

    private long given(LiveRoom room) {
        long sum = 0;
        for (long v : s.gifts.givenIn("live", room.id).values()) sum += v;
        return sum;
    }

    /** Givers of a room by what they gave, the most first. */
    private List<Integer> givers(LiveRoom room) {
        Map<Integer, Long> m = s.gifts.givenIn("live", room.id);
        List<Integer> ids = new ArrayList<>(m.keySet());
        ids.sort(Comparator.comparingLong((Integer id) -> m.get(id)).reversed());
        return ids;
    }

    private List<Map<String, Object>> ranked(List<Integer> ids, Map<Integer, Long> values, Users.User viewer) {
        List<Map<String, Object>> rows = s.relations.rows(ids, viewer);
        for (Map<String, Object> m : rows) {
            long v = values.getOrDefault((Integer) m.get("id"), 0L);
            m.put("rank_value", v);
            m.put("rank_value_text", String.valueOf(v));
            m.put("score", v);
        }
        return rows;
    }

    /** A room as Room, for the viewer. */
    Map<String, Object> view(Req r, LiveRoom room, Users.User viewer) {
        Users.User host = s.users.user(room.hostId);
        long end = room.open ? now() : room.closedAt;
        long seconds = (end - room.openedAt) / 1000;
        Map<String, Object> m = s.users.brief(host);
        m.putAll(obj("id", String.valueOf(room.id), "room_id", String.valueOf(room.id), "user_id", host.id,
                "channel_no", "live" + room.id, "token", Users.token(32), "poster_url", room.poster.isEmpty() ? host.avatar : room.poster,
                "status", room.open ? 1 : 2, "user_num", String.valueOf(room.online.size()),
                "online_user_num", String.valueOf(room.online.size()), "hot_text", room.online.size() * 10 + room.likes,
                "room_notice", "欢迎来到" + host.nickname + "的直播间", "following", viewer != null && s.relations.follows(viewer.id, host.id),
                "is_operator", viewer != null && room.operators.contains(viewer.id), "is_kick_out", viewer != null && room.kicked.contains(viewer.id),
                "report_time", 60, "praise_interval_time", 5, "praise_interval_number", 10,
                "fight_id", room.fight == null ? 0 : room.fight.id, "fight_status", room.fightStatus,
                "face_attributes", room.faceAttributes, "flying_price_text", FLYING_PRICE + "钻石/条",
                "fast_messages", List.of("主播好", "来了来了", "支持主播"),
                "duration_text", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60),
                "diamond_amount", String.valueOf(given(room)), "diamond_amount_text", String.valueOf(given(room)),
                "contribute_rank", ranked(givers(room), s.gifts.givenIn("live", room.id), viewer),
                "wishes", wishBanners(r, host.id), "live_level_info", obj("level", Math.min(50, given(room) / 1000))));
        m.put("user_num", room.open ? String.valueOf(room.online.size()) : String.valueOf(room.viewers.size()));
        return m;
    }

    private Map<String, Object> roomList(Req r, List<LiveRoom> l, Users.User viewer) {
        List<Map<String, Object>> views = new ArrayList<>();
        for (LiveRoom room : l) views.add(view(r, room, viewer));
        return page(r, "rooms", views);
    }

    private Map<String, Object> chat(LiveRoom room, Users.User from, String style, String type, String content) {
        Map<String, Object> c = obj("id", String.valueOf(s.nextId()), "room_id", String.valueOf(room.id), "style", style,
                "content_type", type, "content", content, "created_at", now(),
                "sender", from == null ? null : s.users.brief(from), "anchor", from != null && from.id == room.hostId);
        if (type.startsWith("text/")) room.chats.add(c);
        return c;
    }

    /** A message of the room chat, to everyone in it. */
    private void say(LiveRoom room, Map<String, Object> c) {
        for (int id : audience(room.id)) s.hub.send(id, "room_chats", List.of(c));
    }

    /** Who is in the room now, to everyone in it. */
    private void rank(LiveRoom room) {
        List<Map<String, Object>> users = new ArrayList<>();
        for (int id : room.online) if (id != room.hostId) users.add(s.users.brief(s.users.user(id)));
        Map<String, Object> m = obj("room_id", String.valueOf(room.id), "online_user_num", String.valueOf(users.size()), "users", users);
        for (int id : audience(room.id)) s.hub.send(id, "room_rank", List.of(m));
    }

    /** A change of the room, to everyone in it. */
    private void tell(LiveRoom room, Map<String, Object> change) {
        change.putIfAbsent("room_id", String.valueOf(room.id));
        for (int id : audience(room.id)) s.hub.send(id, "room", List.of(change));
    }

    // ---------------------------------------------------------------- the live tab

    private static Map<String, Object> tab(String title, String url, String code) {
        return obj("title", title, "url", url, "code", code, "style", "recommend");
    }

    private void lists() {
        s.on(r -> {
            Users.User me = s.users.me(r);
            Map<String, Object> m = roomList(r, openRooms(), me);
            m.put("tabs", List.of(tab("热门", "/live/rooms/hot", "live_hot"), tab("关注", "/live/rooms/follow", "live_follow"),
                    tab("最新", "/live/rooms/new", "live_new")));
            return m;
        }, "/live/room_search");
        s.on(r -> roomList(r, openRooms(), s.users.me(r)), "/live/rooms", "/live/rooms/hot");
        s.on(r -> {
            Users.User me = s.users.me(r);
            List<LiveRoom> l = new ArrayList<>();
            for (LiveRoom room : rooms.values()) if (room.open) l.add(0, room);
            return roomList(r, l, me);
        }, "/live/rooms/new");
        s.on(r -> {
            Users.User me = s.users.me(r);
            List<LiveRoom> l = openRooms();
            l.removeIf(room -> s.relations.follows(me.id, room.hostId) || room.hostId == me.id);
            return roomList(r, l, me);
        }, "/live/rooms/recommend");
        s.on(r -> {
            Users.User me = s.users.me(r);
            List<LiveRoom> l = openRooms();
            l.removeIf(room -> room.id == r.num("room_id"));
            return roomList(r, l, me);
        }, "/live/rooms/finish_recommend");
        s.on(r -> {
            Users.User me = s.users.me(r);
            String word = r.str("keyword", "").trim();
            for (LiveRoom room : openRooms()) {
                Users.User host = s.users.user(room.hostId);
                if (word.equals(String.valueOf(host.id)) || word.equals(String.valueOf(room.id)) || word.equals(host.nickname)) {
                    return view(r, room, me);
                }
            }
            throw fail("你搜索的用户暂未开播");
        }, "/live/rooms/search");
    }

    // ---------------------------------------------------------------- watching

    private void viewing() {
        s.on(r -> view(r, room(r.num("room_id")), s.users.me(r)), "/live/rooms/detail");
        s.on(r -> {
            Users.User me = s.users.me(r);
            LiveRoom room = openRoom(r.num("room_id"));
            if (room.kicked.contains(me.id)) throw fail("你已被踢出该直播间");
            if (room.online.add(me.id) && me.id != room.hostId) {
                room.viewers.add(me.id);
                say(room, chat(room, me, "normal", "action/enter", "进入了直播间"));
                int noble = Integer.parseInt(String.valueOf(me.profile.getOrDefault("noble_level", 0)));
                // the entry animation of the noble's level, a file of the file host
                if (noble > 0) tell(room, obj("action", "noble_enter", "content", "进入了直播间", "nickname", me.nickname,
                        "avatar_url", me.avatar, "noble_level", noble, "fortune_level_info", obj("level", s.gifts.fortuneLevel(me)),
                        "enter_svga_url", s.files.url(r, s.files.svga("noble/enter_" + noble + ".svga"))));
                rank(room);
            }
            return view(r, room, me);
        }, "/live/rooms/enter");
        s.on(r -> {
            Users.User me = s.users.me(r);
            LiveRoom room = openRoom(r.num("room_id"));
            if (me.id != room.hostId && !room.kicked.contains(me.id)) room.online.add(me.id);
            return null;
        }, "/live/rooms/report");
        s.on(r -> {
            Users.User me = s.users.me(r);
            LiveRoom room = openRoom(r.num("room_id"));
            room.likes += Math.max(0, r.num("num"));
            say(room, chat(room, me, "normal", "action/like", "点亮了爱心"));
            return obj("likes", room.likes);
        }, "/live/rooms/like");
        s.on(r -> {
            s.users.me(r);
            List<Map<String, Object>> l = room(r.num("room_id")).chats;
            return obj("room_chats", new ArrayList<>(l.subList(Math.max(0, l.size() - 50), l.size())));
        }, "/live/room_chats");
        s.on(r -> {
            Users.User me = s.users.me(r);
            LiveRoom room = openRoom(r.num("room_id"));
            String content = r.str("content", "").trim();
            if (content.isEmpty()) throw fail("请输入内容");
            if (room.forbidden.contains(me.id)) throw fail("你已被禁言");
            String style = "flying".equals(r.str("style")) ? "flying" : "normal";
            if (style.equals("flying")) s.gifts.spend(me, FLYING_PRICE);
            say(room, chat(room, me, style, r.str("content_type", "text/normal"), content));
            return obj("diamond_amount", me.diamonds);
        }, "/live/room_chats/create");
        s.on(r -> {
            Users.User me = s.users.me(r);
            if (r.method.equals("GET")) { // the live tab's 关注 list: the open rooms of the hosts one follows
                List<LiveRoom> l = openRooms();
                l.removeIf(room -> !s.relations.follows(me.id, room.hostId));
                return roomList(r, l, me);
            }
            LiveRoom room = room(r.num("room_id"));
            Users.User host = s.users.user(room.hostId);
            if (host == me) throw fail("不能关注自己");
            if (!s.relations.follows(me.id, host.id)) {
                s.relations.follow(me.id, host.id);
                if (room.open) say(room, chat(room, me, "normal", "action/follow", "关注了主播"));
            }
            return obj("following", true, "error_reason", "关注成功");
        }, "/live/rooms/follow");
        s.on(r -> {
            Users.User me = s.users.me(r);
            LiveRoom room = openRoom(r.num("room_id"));
            long price = 100L * Math.max(1, r.num("type"));
            s.gifts.spend(me, price);
            tell(room, obj("action", "recommend_hot", "content", me.nickname + "为主播上了热门", "nickname", me.nickname,
                    "avatar_url", me.avatar, "receiver_id", room.hostId));
            return obj("showDialog", false, "diamond_amount", me.diamonds, "error_reason", "上热门成功");
        }, "/live/rooms/recommend_hot");
    }

    // ---------------------------------------------------------------- hosting

    private void hosting() {
        s.on(r -> {
            Users.User me = s.users.me(r);
            // error -403: the real-name popup, whose button opens the Alipay face check, until the ID is verified
            if (realNameRequired.contains(me.id) && !Integer.valueOf(1).equals(me.profile.get("id_card_status"))) {
                throw new StandInServer.Fail(-403, "请先完成实名认证").with("tip_popup", obj("title_text", "实名认证",
                        "content", "开播前需完成实名认证", "buttons", List.of(obj("style", "close", "content", "取消", "client_url", ""),
                                obj("style", "background", "content", "去认证", "client_url", "app://users/face_auth"))));
            }
            LiveRoom room = roomOf(me.id);
            return obj("id", room != null && room.open ? String.valueOf(room.id) : "", "user_id", me.id,
                    "live_notice", "开播须知：请遵守直播规范，文明直播。", "face_attributes", room == null ? "" : room.faceAttributes,
                    "avatar_url", me.avatar, "nickname", me.nickname);
        }, "/live/rooms/prepare");
        s.on(r -> {
            Users.User me = s.users.me(r);
            if (me.nickname.isEmpty()) throw fail("请先完善资料");
            LiveRoom room = roomOf(me.id);
            boolean opens = room == null || !room.open;
            if (room == null) {
                room = new LiveRoom();
                room.id = s.nextId();
                room.hostId = me.id;
                rooms.put(room.id, room);
            } else if (!room.open) {
                room.open = true;
                room.openedAt = now();
                room.online.clear();
                room.viewers.clear();
                room.chats.clear();
                room.likes = 0;
            }
            room.faceAttributes = r.str("face_attributes", "");
            room.poster = r.str("poster_url", "");
            // a room that opens invites the host's fans to watch it
            for (int fan : opens ? s.relations.fansOf(me.id) : List.<Integer>of()) {
                if (s.relations.apart(fan, me.id)) continue;
                s.hub.send(fan, "interaction", List.of(obj("action", "invite_see_live", "avatar_url", me.avatar,
                        "anchor_nickname", me.nickname, "anchor_sex", me.sex, "anchor_age", me.age,
                        "content", "你关注的主播" + me.nickname + "开播了，快来看看吧",
                        "click_url", "app://live_rooms/enter?room_id=" + room.id)));
            }
            return view(r, room, me);
        }, "/live/rooms/create");
        s.on(r -> {
            Users.User me = s.users.me(r);
            LiveRoom room = r.num("room_id") > 0 ? room(r.num("room_id")) : roomOf(me.id);
            if (room == null || room.hostId != me.id) throw fail("只有主播可以关闭直播间");
            if (room.open) {
                Map<String, Object> close = chat(room, me, "normal", "action/close", "直播已结束");
                say(room, close);
                if (room.fight != null) endFight(room.fight, "对方主播已下播");
                room.open = false;
                room.closedAt = now();
                room.online.clear();
            }
            return view(r, room, me);
        }, "/live/rooms/close");
        s.on(r -> {
            s.users.me(r);
            reports.add(obj("room_id", r.str("room_id"), "device_log", r.str("device_log", ""), "log", r.str("log", "")));
            return null;
        }, "/live/rooms/report_log");
    }

    // ---------------------------------------------------------------- people in a room

    private LiveRoom managed(Req r, Users.User me) {
        LiveRoom room = room(r.num("room_id"));
        if (me.id != room.hostId && !room.operators.contains(me.id)) throw fail("没有权限");
        return room;
    }

    private void people() {
        s.on(r -> {
            Users.User me = s.users.me(r);
            LiveRoom room = room(r.num("room_id"));
            // day, week or total: what was given in the room since then
            long since = "total".equals(r.str("type")) ? 0 : now() - ("week".equals(r.str("type")) ? 7 : 1) * 86400000L;
            Map<Integer, Long> values = s.gifts.givenIn("live", room.id, since);
            List<Integer> ids = new ArrayList<>(values.keySet());
            ids.sort(Comparator.comparingLong((Integer id) -> values.get(id)).reversed());
            return page(r, "users", ranked(ids, values, me));
        }, "/live/rooms/ranking");
        s.on(r -> {
            Users.User me = s.users.me(r);
            LiveRoom room = room(r.num("room_id"));
            Map<Integer, Long> values = s.gifts.givenIn("live", room.id);
            List<Integer> ids = new ArrayList<>(room.online);
            ids.sort(Comparator.comparingLong((Integer id) -> values.getOrDefault(id, 0L)).reversed());
            return page(r, "users", ranked(ids, values, me));
        }, "/live/rooms/users");
        s.on(r -> {
            Users.User me = s.users.me(r);
            return page(r, "users", s.relations.rows(new ArrayList<>(room(r.num("room_id")).operators), me));
        }, "/live/rooms/managers");
        s.on(r -> {
            Users.User me = s.users.me(r);
            return page(r, "users", s.relations.rows(new ArrayList<>(room(r.num("room_id")).forbidden), me));
        }, "/live/rooms/forbidden_list");
        s.on(r -> {
            Users.User me = s.users.me(r);
            LiveRoom room = room(r.num("room_id"));
            Users.User u = s.users.user(r.num("user_id"));
            Map<String, Object> m = s.users.view(u, me);
            m.put("is_operator", room.operators.contains(u.id));
            m.put("forbidden", room.forbidden.contains(u.id));
            // the host and the room's managers may mute and kick out anyone but the host and themselves
            boolean manages = u.id != room.hostId && u.id != me.id && (me.id == room.hostId || room.operators.contains(me.id));
            m.put("can_forbidden", manages);
            m.put("can_kick", manages);
            m.put("medals", s.gifts.medalsOf(u));
            m.put("room_id", String.valueOf(room.id));
            return m;
        }, "/live/users/card");
        s.on(r -> {
            Users.User me = s.users.me(r);
            LiveRoom room = managed(r, me);
            Users.User u = s.users.user(r.num("user_id"));
            room.forbidden.add(u.id);
            say(room, chat(room, u, "normal", "action/forbidden", "被禁言"));
            return obj("diamond", me.diamonds, "error_reason", "已禁言");
        }, "/live/rooms/forbidden");
        s.on(r -> {
            Users.User me = s.users.me(r);
            LiveRoom room = managed(r, me);
            Users.User u = s.users.user(r.num("user_id"));
            room.forbidden.remove(u.id);
            say(room, chat(room, u, "normal", "action/recovery", "被解除禁言"));
            return obj("diamond", me.diamonds, "error_reason", "已解除禁言");
        }, "/live/rooms/permit");
        s.on(r -> {
            Users.User me = s.users.me(r);
            LiveRoom room = room(r.num("room_id"));
            if (me.id != room.hostId) throw fail("只有主播可以设置管理员");
            Users.User u = s.users.user(r.num("user_id"));
            room.operators.add(u.id);
            s.hub.send(u.id, "room", List.of(obj("action", "set_operator", "room_id", String.valueOf(room.id), "content", "你已被设为管理员")));
            return obj("error_reason", "已设为管理员");
        }, "/live/rooms/set_operator");
        s.on(r -> {
            Users.User me = s.users.me(r);
            LiveRoom room = room(r.num("room_id"));
            if (me.id != room.hostId) throw fail("只有主播可以取消管理员");
            Users.User u = s.users.user(r.num("user_id"));
            room.operators.remove(u.id);
            s.hub.send(u.id, "room", List.of(obj("action", "cancel_operator", "room_id", String.valueOf(room.id), "content", "你已被取消管理员")));
            return obj("error_reason", "已取消管理员");
        }, "/live/rooms/cancel_operator");
        s.on(r -> {
            Users.User me = s.users.me(r);
            LiveRoom room = managed(r, me);
            Users.User u = s.users.user(r.num("user_id"));
            if (u.id == room.hostId) throw fail("不能踢出主播");
            room.kicked.add(u.id);
            room.online.remove(u.id);
            s.hub.send(u.id, "room", List.of(obj("action", "kick_out", "room_id", String.valueOf(room.id), "content", "你已被踢出直播间")));
            return obj("error_reason", "已踢出直播间");
        }, "/live/rooms/kick_out");
        s.on(r -> {
            Users.User me = s.users.me(r);
            s.users.user(r.num("user_id"));
            reports.add(obj("from", me.id, "user_id", r.num("user_id"), "reason_id", r.str("reason_id", ""), "content", r.str("content", "")));
            return obj("error_reason", "举报成功");
        }, "/live/users/report");
    }

    // ---------------------------------------------------------------- PK between two rooms

    private Map<String, Object> fightView(Fight f, LiveRoom side, String action) {
        LiveRoom other = side == f.from ? f.to : f.from;
        Users.User o = s.users.user(other.hostId);
        long score = f.scores.getOrDefault(side.id, 0L);
        long otherScore = f.scores.getOrDefault(other.id, 0L);
        long begin = f.beginAt / 1000;
        return obj("action", action, "fight_id", f.id, "room_id", side.id, "other_room_id", other.id, "other_user_id", o.id,
                "other_nickname", o.nickname, "other_avatar_url", o.avatar, "score", score, "other_score", otherScore,
                "total_score", score + otherScore, "seconds", f.started ? PK_SECONDS : 10, "begin_at", begin,
                "end_at", begin + PK_SECONDS, "current_step", f.started ? 1 : 0, "mic_status", 1,
                "ranks", ranked(givers(side), s.gifts.givenIn("live", side.id, f.beginAt), null),
                "other_ranks", ranked(givers(other), s.gifts.givenIn("live", other.id, f.beginAt), null),
                "fight_channel_info", obj("other_channel_no", "live" + other.id, "src_token", Users.token(32), "dest_token", Users.token(32)));
    }

    /** A PK event, to a side's host and its viewers. */
    private void tellFight(LiveRoom side, Map<String, Object> event) {
        for (int id : audience(side.id)) s.hub.send(id, "live_fight", List.of(event));
    }

    private Fight fight(int id) {
        Fight f = fights.get(id);
        if (f == null) throw fail("PK不存在");
        return f;
    }

    private void endFight(Fight f, String tips) {
        for (LiveRoom side : new LiveRoom[] {f.from, f.to}) {
            Map<String, Object> close = fightView(f, side, "pk_close");
            close.put("tips", tips);
            tellFight(side, close);
            side.fight = null;
        }
        fights.remove(f.id);
    }

    /**
     * The PK clock of a room's PK: when its time is up the PK is settled (each side told its result
     * and the punishment, each host offered a rematch); when the punishment is up it closes.
     */
    void pkTimeUp(int roomId) {
        LiveRoom room = rooms.get(roomId);
        Fight f = room == null ? null : room.fight;
        if (f == null || !f.started) throw fail("没有进行中的PK");
        if (f.settled) {
            endFight(f, "PK已结束");
            return;
        }
        f.settled = true;
        for (LiveRoom side : new LiveRoom[] {f.from, f.to}) {
            LiveRoom other = side == f.from ? f.to : f.from;
            long mine = f.scores.getOrDefault(side.id, 0L);
            long theirs = f.scores.getOrDefault(other.id, 0L);
            Map<String, Object> punish = fightView(f, side, "punish_begin");
            punish.put("result", mine > theirs ? 1 : mine < theirs ? 0 : 2); // 0 lost, 1 won, 2 tied
            punish.put("other_result", theirs > mine ? 1 : theirs < mine ? 0 : 2);
            punish.put("punish_seconds", PUNISH_SECONDS);
            punish.put("tips", "PK结束，进入惩罚时间");
            tellFight(side, punish);
            Map<String, Object> again = fightView(f, side, "once_more");
            again.put("content", "PK已结束，是否与" + s.users.user(other.hostId).nickname + "再来一局？");
            again.put("seconds", PUNISH_SECONDS);
            s.hub.send(side.hostId, "live_fight", List.of(again));
        }
    }

    private void pk() {
        s.on(r -> {
            Users.User me = s.users.me(r);
            LiveRoom mine = roomOf(me.id);
            if (mine == null || !mine.open) throw fail("请先开播");
            LiveRoom other = openRoom(r.num("target_room_id"));
            if (other == mine) throw fail("不能邀请自己");
            if (other.fightStatus != 1) throw fail("对方未开启PK");
            if (mine.fight != null && !mine.fight.settled || other.fight != null && !other.fight.settled) throw fail("对方正在PK中");
            for (LiveRoom side : new LiveRoom[] {mine, other}) if (side.fight != null) fights.remove(side.fight.id); // a settled PK gives way
            Fight f = new Fight();
            f.id = s.nextId();
            f.from = mine;
            f.to = other;
            fights.put(f.id, f);
            mine.fight = f;
            other.fight = f;
            Map<String, Object> invite = fightView(f, other, "once_more".equals(r.str("type")) ? "once_more_invite" : "invite");
            invite.put("content", me.nickname + ("once_more".equals(r.str("type")) ? "邀请你再来一局" : "邀请你PK"));
            for (int id : List.of(other.hostId)) s.hub.send(id, "live_fight", List.of(invite));
            Map<String, Object> m = fightView(f, mine, "invite");
            m.put("error_reason", "已发出PK邀请");
            return m;
        }, "/live/fights/create");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Fight f = fight(r.num("fight_id"));
            LiveRoom side = f.from.id == r.num("room_id") ? f.from : f.to;
            Map<String, Object> m = fightView(f, side, "detail");
            if (me.id != side.hostId && !side.online.contains(me.id)) throw fail("没有权限");
            return m;
        }, "/live/fights/detail");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Fight f = fight(r.num("fight_id"));
            if (f.to.hostId != me.id) throw fail("没有权限");
            if (r.num("status") == 1) {
                f.started = true;
                f.beginAt = now();
                for (LiveRoom side : new LiveRoom[] {f.from, f.to}) {
                    s.hub.send(side.hostId, "live_fight", List.of(fightView(f, side, "create")));
                    tellFight(side, fightView(f, side, "pk_begin"));
                }
                return obj("error_reason", "PK开始");
            }
            Map<String, Object> reject = fightView(f, f.from, "reject_invite");
            reject.put("tips", "对方拒绝了你的PK邀请");
            s.hub.send(f.from.hostId, "live_fight", List.of(reject));
            f.from.fight = null;
            f.to.fight = null;
            fights.remove(f.id);
            return obj("error_reason", "已拒绝");
        }, "/live/fights/respond");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Fight f = fight(r.num("fight_id"));
            if (f.from.hostId != me.id || f.started) throw fail("PK已开始");
            Map<String, Object> cancel = fightView(f, f.to, "cancel_invite");
            cancel.put("tips", "对方取消了PK邀请");
            s.hub.send(f.to.hostId, "live_fight", List.of(cancel));
            f.from.fight = null;
            f.to.fight = null;
            fights.remove(f.id);
            return obj("error_reason", "已取消PK邀请");
        }, "/live/fights/cancel");
        s.on(r -> {
            s.users.me(r);
            Fight f = fight(r.num("fight_id"));
            // the host's stream could not reach the other room: the PK ends
            if ("enter_fail".equals(r.str("action"))) endFight(f, "连线失败，PK已结束");
            return null;
        }, "/live/fights/action");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Fight f = fight(r.num("fight_id"));
            LiveRoom mine = f.from.hostId == me.id ? f.from : f.to;
            LiveRoom other = mine == f.from ? f.to : f.from;
            Map<String, Object> m = fightView(f, other, "update_mic_status");
            m.put("mic_status", r.num("mic_status") == 1 ? 0 : 1);
            tellFight(mine, m);
            return null;
        }, "/live/fights/mic");
        s.on(r -> {
            Users.User me = s.users.me(r);
            LiveRoom room = roomOf(me.id);
            if (room == null) throw fail("请先开播");
            room.fightStatus = r.num("fight_status") == 1 ? 1 : 0;
            return obj("fight_status", room.fightStatus, "error_reason", room.fightStatus == 1 ? "PK入口已开启" : "PK入口已关闭");
        }, "/live/fights/switch");
        s.on(r -> {
            Users.User me = s.users.me(r);
            List<Map<String, Object>> l = new ArrayList<>();
            for (LiveRoom room : openRooms()) {
                if (room.hostId == me.id || room.fightStatus != 1) continue;
                Map<String, Object> m = view(r, room, me);
                m.put("fight_state", room.fight == null ? 0 : 1);
                l.add(m);
            }
            return page(r, "rooms", l);
        }, "/live/fights/rooms");
        s.on(r -> {
            Users.User me = s.users.me(r);
            LiveRoom side = room(r.num("room_id"));
            if (side.fight == null) throw fail("该直播间不在PK中");
            Map<Integer, Long> values = s.gifts.givenIn("live", side.id, side.fight.beginAt);
            return page(r, "users", ranked(givers(side), values, me));
        }, "/live/fights/ranking");
    }

    // ---------------------------------------------------------------- wishes: gifts a host asks for

    private List<Map<String, Object>> wishBanners(Req r, int hostId) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Wish w : wishes.getOrDefault(hostId, new ArrayList<>())) l.add(wishView(r, w));
        return l;
    }

    private Map<String, Object> wishView(Req r, Wish w) {
        int got = 0;
        for (int n : w.given.values()) got += n;
        Map<String, Object> gift = s.gifts.giftView(r, w.giftId);
        List<Map<String, Object>> rank = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : w.given.entrySet()) {
            Users.User u = s.users.user(e.getKey());
            rank.add(obj("user_id", u.id, "avatar_url", u.avatar, "nickname", u.nickname, "num", e.getValue()));
        }
        return obj("id", String.valueOf(w.id), "gift_id", String.valueOf(w.giftId), "gift_name", gift.get("name"),
                "gift_image_url", gift.get("image_url"), "gift_num", String.valueOf(w.num), "received_num", String.valueOf(Math.min(got, w.num)),
                "progress_text", Math.min(got, w.num) + "/" + w.num, "contribute_rank", rank);
    }

    private void wishList() {
        s.on(r -> {
            Users.User me = s.users.me(r);
            int userId = r.num("user_id") > 0 ? r.num("user_id") : me.id;
            List<Map<String, Object>> l = wishBanners(r, s.users.user(userId).id);
            return obj("wishes", l, "gift_num", wishNums(true));
        }, "/live/wishes");
        s.on(r -> {
            Users.User me = s.users.me(r);
            List<Wish> l = wishes.computeIfAbsent(me.id, k -> new ArrayList<>());
            if (l.size() >= 3) throw fail("最多设置3个心愿");
            s.gifts.giftView(r, r.num("gift_id"));
            Wish w = new Wish();
            w.id = s.nextId();
            w.giftId = r.num("gift_id");
            w.num = Math.max(1, r.num("gift_num"));
            l.add(w);
            LiveRoom room = roomOf(me.id);
            if (room != null && room.open) tell(room, obj("action", "wish_list", "wishes", wishBanners(r, me.id)));
            return obj("wishes", wishBanners(r, me.id), "error_reason", "心愿已添加");
        }, "/live/wishes/create");
        s.on(r -> {
            Users.User me = s.users.me(r);
            List<Wish> l = wishes.getOrDefault(me.id, new ArrayList<>());
            if (!l.removeIf(w -> w.id == r.num("id"))) throw fail("心愿不存在");
            return obj("error_reason", "已删除");
        }, "/live/wishes/delete");
        s.on(r -> {
            Users.User me = s.users.me(r);
            LiveRoom room = roomOf(me.id);
            if (room != null && room.open) tell(room, obj("action", "wish_list", "wishes", wishBanners(r, me.id)));
            return obj("error_reason", "心愿单已生成");
        }, "/live/wishes/generate");
        s.on(r -> {
            s.users.me(r);
            List<Map<String, Object>> ways = new ArrayList<>();
            for (int i = 0; i < WAYS.length; i++) ways.add(obj("id", i + 1, "title", WAYS[i]));
            return obj("gift_num", wishNums(false), "return_way", ways);
        }, "/live/wishes/options");
    }

    private static final String[] WAYS = {"唱首歌", "比个心", "语音感谢", "关注你"};
    private static final int[] NUMS = {1, 5, 10, 66, 99, 520};

    /** Counts a wish may ask for, or (titled, the count first) a viewer may give at once. */
    private List<Map<String, Object>> wishNums(boolean titled) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (int n : NUMS) l.add(titled ? obj("num", n, "title", n + " 个") : obj("num", n));
        return l;
    }

    /**
     * A live room shared in chats: to the chosen users, or (to=family) to the sharer's family
     * members; each gets a private message from the sharer naming the room.
     */
    private void sharing() {
        s.on(r -> {
            Users.User me = s.users.me(r);
            LiveRoom room = roomOf(r.num("room_user_id") > 0 ? r.num("room_user_id") : me.id);
            if (room == null || !room.open) throw fail("直播已结束");
            List<Integer> to = new ArrayList<>();
            if ("family".equals(r.str("to", ""))) {
                Families.Fam f = s.families.familyOf(me.id);
                if (f == null) throw fail("你还没有加入家族");
                to.addAll(f.roles.keySet());
            } else {
                for (String id : r.str("user_ids", "").split(",")) if (!id.trim().isEmpty()) to.add(Integer.parseInt(id.trim()));
            }
            to.remove(Integer.valueOf(me.id));
            if (to.isEmpty()) throw fail("请选择分享用户");
            String card = Json.write(obj("content", me.nickname + "分享了直播间 " + room.id, "room_id", room.id, "user_id", room.hostId));
            for (int id : to) s.chats.send(me.id, s.users.user(id).id, "text/normal", card, null);
            return obj("error_reason", "分享成功");
        }, "/api/live/share");
    }
}
