// Stand-in for the app's server: family voice rooms with their seats (mics), online users, mic
// applications and invitations, mutes, black lists, notices, modes, decorations and room chat,
// told to the room over the socket.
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

final class Rooms {
    private static final int SEATS = 8;

    static final class Room {
        int id;
        int familyId;
        String theme;
        String type;
        String mode = "normal";
        String micPattern = "mic_free";
        int visitorPattern;
        String notice = "";
        int decorate;
        boolean open = true;
        long openedAt = now();
        /** Seat number (1..8) to user id; 0 is an empty seat. */
        final int[] seats = new int[SEATS + 1];
        final Set<Integer> micOff = new HashSet<>();
        final Set<Integer> micForbidden = new HashSet<>();
        final LinkedHashSet<Integer> online = new LinkedHashSet<>();
        final LinkedHashSet<Integer> applies = new LinkedHashSet<>();
        final Set<Integer> invited = new HashSet<>();
        final Set<Integer> black = new HashSet<>();
        final Set<Integer> muted = new HashSet<>();
        final Set<Integer> decorates = new HashSet<>();
        final List<Map<String, Object>> chats = new ArrayList<>();
    }

    private static final String[][] DECORATES = {{"1", "星空背景", "0"}, {"2", "海边背景", "100"}, {"3", "城堡背景", "300"}};
    private static final String[][] MODES = {{"normal", "普通模式"}, {"birthday", "生日模式"}};

    private final StandInServer s;
    private final Map<Integer, Room> rooms = new LinkedHashMap<>();

    Rooms(StandInServer s) {
        this.s = s;
        lifecycle();
        seats();
        manage();
        looks();
        chat();
    }

    boolean open(int id) {
        Room room = rooms.get(id);
        return room != null && room.open;
    }

    void close(int id) {
        Room room = rooms.get(id);
        if (room == null || !room.open) return;
        room.open = false;
        tell(room, obj("action", "close", "content", "房间已关闭"));
        room.online.clear();
    }

    Room room(int id) {
        Room room = rooms.get(id);
        if (room == null || !room.open) throw fail("房间已关闭");
        return room;
    }

    private Families.Fam family(Room room) {
        return s.families.families.get(room.familyId);
    }

    private boolean manager(Room room, int userId) {
        Families.Fam f = family(room);
        int role = f == null ? 0 : s.families.role(f, userId);
        return role == 1 || role == 2;
    }

    private Users.User needManager(Req r, Room room) {
        Users.User me = s.users.me(r);
        if (!manager(room, me.id)) throw fail("没有权限");
        return me;
    }

    List<Integer> seated(Room room) {
        List<Integer> l = new ArrayList<>();
        for (int i = 1; i <= SEATS; i++) if (room.seats[i] != 0) l.add(room.seats[i]);
        return l;
    }

    private int seatOf(Room room, int userId) {
        for (int i = 1; i <= SEATS; i++) if (room.seats[i] == userId) return i;
        return 0;
    }

    private Map<String, Object> seat(Room room, int number) {
        int uid = room.seats[number];
        Users.User u = s.users.find(uid);
        Map<String, Object> m = obj("number", number, "user_id", uid, "mic_status",
                uid == 0 ? 0 : (room.micOff.contains(uid) || room.micForbidden.contains(uid) ? 0 : 1),
                "score", s.gifts.receivedIn("voice_room", room.id, uid), "emoticon_url", "", "mic_frame_url", "");
        if (u != null) {
            m.put("nickname", u.nickname);
            m.put("avatar_url", u.avatar);
            m.put("sex", u.sex);
            m.put("score_text", String.valueOf(m.get("score")));
        }
        return m;
    }

    /** The room as FamilyLantaRenP, for the viewer: seats, host, role, channel. */
    Map<String, Object> view(Room room, Users.User me) {
        Families.Fam f = family(room);
        List<Map<String, Object>> mics = new ArrayList<>();
        for (int i = 1; i <= SEATS; i++) mics.add(seat(room, i));
        int role = me == null || f == null ? 0 : s.families.role(f, me.id);
        Users.User owner = f == null ? null : s.users.find(f.owner());
        return obj("id", room.id, "voice_room_id", room.id, "family_id", room.familyId, "family_name", f == null ? "" : f.name,
                "avatar_url", f == null ? "" : f.avatar, "description", room.theme, "theme", room.theme, "type", room.type,
                "mode", room.mode, "upper_mic_pattern", room.micPattern, "visitor_pattern_status", room.visitorPattern,
                "room_notice", room.notice, "online_user_num", room.online.size(), "status", room.open ? 1 : 0,
                "is_open", room.open, "role", role, "voice_room_role", role, "channel_no", "vr" + room.id,
                "token", Users.token(32), "mics", mics, "guest_mics", obj("number", -2, "user_id", 0),
                "host", owner == null ? null : obj("number", -1, "user_id", owner.id, "nickname", owner.nickname,
                        "avatar_url", owner.avatar, "sex", owner.sex),
                "bg_url", picture(null, room.decorate), "bg_type", "image",
                "report_time", 60, "mic_report_time", 60, "is_show_mic_emoticon", true);
    }

    /** The open room as its family's profile shows it (the family chat's strip, the detail page's row). */
    Map<String, Object> brief(Room room) {
        Families.Fam f = family(room);
        return obj("id", room.id, "voice_room_id", room.id, "family_id", room.familyId, "theme", room.theme, "type", room.type,
                "description", "「" + room.theme + "」进行中，" + room.online.size() + "人在线", "avatar_url", f == null ? "" : f.avatar,
                "online_user_num", room.online.size(), "status", 1, "is_open", true, "visitor_pattern_status", room.visitorPattern,
                "redirect_url", "app://voice_rooms/enter?family_id=" + room.familyId);
    }

    /** A change of the room, to everyone in it: a family-mode room's ("inside") to its family chat, as voice_room. */
    private void tell(Room room, Map<String, Object> change) {
        change.putIfAbsent("id", room.id);
        change.put("family_id", room.familyId);
        change.put("voice_room_id", room.id);
        String model = "inside".equals(room.type) ? "voice_room" : "full_voice_room_v1";
        for (int id : room.online) s.hub.send(id, model, List.of(change));
    }

    private void say(Room room, Users.User from, String type, String content) {
        Map<String, Object> c = obj("id", String.valueOf(s.nextId()), "voice_room_id", String.valueOf(room.id),
                "content_type", type, "content", content, "created_at", now(), "sender", from == null ? null : s.users.brief(from));
        room.chats.add(c);
        for (int id : room.online) s.hub.send(id, "voice_room_chats", List.of(c));
    }

    private void seatUser(Room room, int userId, int number) {
        if (number < 1 || number > SEATS) {
            number = 0;
            for (int i = 1; i <= SEATS && number == 0; i++) if (room.seats[i] == 0) number = i;
        }
        if (number == 0) throw fail("麦位已满");
        if (room.seats[number] != 0 && room.seats[number] != userId) throw fail("该麦位已有人");
        int old = seatOf(room, userId);
        if (old != 0) room.seats[old] = 0;
        room.seats[number] = userId;
        room.applies.remove(userId);
        room.invited.remove(userId);
        Map<String, Object> taken = seat(room, number); // the seat as the room binds it: who, their mic
        taken.put("action", "upper_mic");
        tell(room, taken);
    }

    private void unseat(Room room, int userId) {
        int n = seatOf(room, userId);
        if (n == 0) return;
        room.seats[n] = 0;
        tell(room, obj("action", "lower_mic", "user_id", userId, "number", n));
    }

    private void lifecycle() {
        s.on(r -> {
            Users.User me = s.users.me(r);
            Families.Fam f = s.families.fam(r.num("family_id"));
            int role = s.families.role(f, me.id);
            if (role != 1 && role != 2) throw fail("只有族长和长老可以开启语音房");
            // the terms of opening it: the theme's length, whom the notice reaches, who runs the room
            String tips = "开启「" + f.name + "」的语音房：主题2-15个字；勾选通知家族成员，将通知" + (s.families.audience(f).size() - 1)
                    + "位家族成员和访客；开启后族长和长老可管理麦位、随时关闭语音房。";
            return obj("id", f.id, "tips", tips, "theme_min_length", 2,
                    "theme_max_length", 15, "default_notice_status", 1, "default_visitor_pattern_status", f.visitorPattern);
        }, "/api/voice_rooms/prepare");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Families.Fam f = s.families.fam(r.num("family_id"));
            int role = s.families.role(f, me.id);
            if (role != 1 && role != 2) throw fail("只有族长和长老可以开启语音房");
            if (open(f.voiceRoomId)) throw fail("语音房已开启");
            String theme = r.str("theme", "").trim();
            if (theme.length() < 2 || theme.length() > 15) throw fail("主题需要2-15个字");
            Room room = new Room();
            room.id = s.nextId();
            room.familyId = f.id;
            room.theme = theme;
            room.type = r.str("type", "full");
            room.mode = r.str("mode", "normal");
            room.visitorPattern = r.num("visitor_pattern_status");
            room.online.add(me.id);
            rooms.put(room.id, room);
            f.voiceRoomId = room.id;
            if (r.num("notice_status") == 1) {
                for (int id : s.families.audience(f)) {
                    s.hub.send(id, "family", List.of(obj("action", "create_voice_room", "family_id", f.id, "voice_room_id", room.id,
                            "type", room.type, "content", me.nickname + "开启了语音房")));
                }
            }
            return view(room, me);
        }, "/api/voice_rooms/create");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Room room;
            if (r.num("voice_room_id") > 0) room = room(r.num("voice_room_id"));
            else room = room(s.families.fam(r.num("family_id")).voiceRoomId);
            Families.Fam f = family(room);
            if (room.black.contains(me.id)) throw fail("你已被该房间拉黑");
            int role = s.families.role(f, me.id);
            if ((role == 0 || role == 4) && room.visitorPattern != 1) throw fail("该房间不对游客开放");
            if (room.online.add(me.id)) {
                tell(room, obj("action", "enter", "user_id", me.id, "nickname", me.nickname, "avatar_url", me.avatar));
                say(room, me, "action/enter", me.nickname + "进入了房间");
            }
            return view(room, me);
        }, "/api/voice_rooms/enter");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Room room = rooms.get(r.num("id"));
            if (room == null) throw fail("房间不存在");
            unseat(room, me.id);
            if (room.online.remove(me.id)) say(room, me, "action/exit", me.nickname + "离开了房间");
            return view(room, me);
        }, "/api/voice_rooms/exit");
        s.on(r -> {
            Room room = room(r.num("id"));
            Users.User me = needManager(r, room);
            Map<String, Object> last = view(room, me);
            close(room.id);
            Families.Fam f = family(room);
            if (f != null) {
                for (int id : s.families.audience(f)) {
                    s.hub.send(id, "family", List.of(obj("action", "close_voice_room", "family_id", f.id, "voice_room_id", room.id)));
                }
            }
            last.put("status", 0);
            last.put("is_open", false);
            last.put("error_url", "app://voice_rooms/finish?id=" + room.id); // the closer is shown the room's summary
            return last;
        }, "/api/voice_rooms/close");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Room room = rooms.get(r.num("id")); // the summary of a room that has just closed
            if (room == null) throw fail("房间不存在");
            Families.Fam f = family(room);
            Map<Integer, Long> given = s.gifts.givenIn("voice_room", room.id);
            List<Map<String, Object>> top = new ArrayList<>();
            given.entrySet().stream().sorted(Map.Entry.<Integer, Long>comparingByValue().reversed()).limit(3)
                    .forEach(e -> top.add(obj("user_id", e.getKey(), "avatar_url", s.users.find(e.getKey()).avatar)));
            long minutes = (now() - room.openedAt) / 60000;
            return obj("role", f == null ? 0 : s.families.role(f, me.id), "contribute_rank", top, "theme", room.theme,
                    "avatar_url", f == null ? "" : f.avatar, "active_score_text", f == null ? "0" : String.valueOf(f.activity(1)),
                    "user_num", room.online.size(), "duration_text", minutes + "分钟");
        }, "/api/voice_rooms/detail");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Room room = room(r.num("id"));
            List<Map<String, Object>> rows = s.relations.rows(new ArrayList<>(room.online), me);
            for (Map<String, Object> m : rows) m.put("number", seatOf(room, (Integer) m.get("id")));
            return page(r, "users", rows);
        }, "/api/voice_rooms/members");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Room room = room(r.num("id"));
            // fortune ranks who gave, charm who received, over the day, week or month so far
            long since = since(r.str("rank_period", "day"));
            Map<Integer, Long> given = "charm".equals(r.str("rank_type")) ? s.gifts.receiversIn("voice_room", room.id, since)
                    : s.gifts.givenIn("voice_room", room.id, since);
            List<Integer> ids = new ArrayList<>(given.keySet());
            ids.sort(Comparator.comparingLong((Integer id) -> given.get(id)).reversed());
            List<Map<String, Object>> rows = s.relations.rows(ids, me);
            for (Map<String, Object> m : rows) m.put("rank_value_text", String.valueOf(given.get((Integer) m.get("id"))));
            return page(r, "users", rows);
        }, "/api/voice_rooms/ranking");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Room room = room(r.num("id"));
            // a client no longer on the mic frees its seat
            if (r.params.containsKey("on_mic") && r.num("on_mic") == 0) unseat(room, me.id);
            Families.Fam f = family(room);
            if (f != null && f.roles.containsKey(me.id)) s.families.active(f, 1);
            return null;
        }, "/api/voice_rooms/report");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Room room = room(r.num("id"));
            Users.User u = s.users.user(r.num("user_id"));
            Map<String, Object> m = s.users.view(u, me);
            Families.Fam f = family(room);
            // the user's own codes: 1 listener, 2 on a seat, 3 manager; "role" is the family role
            m.put("voice_room_role", manager(room, u.id) ? 3 : seatOf(room, u.id) != 0 ? 2 : 1);
            m.put("role", f == null ? 0 : s.families.role(f, u.id));
            m.put("number", seatOf(room, u.id));
            m.put("mic_status", room.micForbidden.contains(u.id) || room.micOff.contains(u.id) ? 0 : 1);
            m.put("forbidden", room.muted.contains(u.id));
            m.put("can_forbidden", manager(room, me.id) && !manager(room, u.id));
            m.put("can_kick", m.get("can_forbidden"));
            return m;
        }, "/api/voice_rooms/user_profile");
    }

    /** The start (ms) of a ranking's period: this day, this week (from Monday) or this month. */
    private static long since(String period) {
        java.time.LocalDate day = java.time.LocalDate.now();
        if (period.equals("week")) day = day.with(java.time.DayOfWeek.MONDAY);
        else if (period.equals("month")) day = day.withDayOfMonth(1);
        return day.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private void seats() {
        s.on(r -> {
            Users.User me = s.users.me(r);
            Room room = room(r.num("id"));
            if (!room.online.contains(me.id)) throw fail("请先进入房间");
            if (room.micPattern.equals("mic_free") || manager(room, me.id) || room.invited.contains(me.id)) {
                seatUser(room, me.id, r.num("number"));
                return null;
            }
            room.applies.add(me.id);
            for (int id : room.online) {
                if (manager(room, id)) s.hub.send(id, "full_voice_room_v1", List.of(obj("action", "auth_remind", "id", room.id,
                        "family_id", room.familyId, "user_id", me.id, "num", room.applies.size())));
            }
            return obj("error_reason", "已申请上麦，等待管理员同意");
        }, "/api/voice_rooms/upper_mic");
        s.on(r -> {
            Users.User me = s.users.me(r);
            unseat(room(r.num("id")), me.id);
            return null;
        }, "/api/voice_rooms/lower_mic");
        s.on(r -> {
            Users.User me = s.users.me(r);
            room(r.num("id")).applies.remove(me.id);
            return null;
        }, "/api/voice_rooms/cancel_apply");
        s.on(r -> {
            Room room = room(r.num("id"));
            needManager(r, room);
            return obj("users", s.relations.rows(new ArrayList<>(room.applies), s.users.me(r)));
        }, "/api/voice_rooms/auth_list");
        s.on(r -> {
            Room room = room(r.num("id"));
            needManager(r, room);
            int uid = r.num("user_id");
            if (!room.applies.remove(uid)) throw fail("该用户没有申请上麦");
            boolean agree = r.num("status") == 1;
            if (agree) seatUser(room, uid, 0);
            s.hub.send(uid, "full_voice_room_v1", List.of(obj("action", "auth_result", "id", room.id, "family_id", room.familyId,
                    "user_id", uid, "status", agree ? 1 : 2)));
            return null;
        }, "/api/voice_rooms/auth");
        s.on(r -> {
            Room room = room(r.num("id"));
            Users.User me = needManager(r, room);
            int uid = r.num("user_id");
            if (!room.online.contains(uid)) throw fail("该用户不在房间里");
            room.invited.add(uid);
            s.hub.send(uid, "full_voice_room_v1", List.of(obj("action", "invite", "id", room.id, "family_id", room.familyId,
                    "inviter_id", me.id, "user_id", uid, "nickname", me.nickname, "content", me.nickname + "邀请你上麦")));
            return null;
        }, "/api/voice_rooms/invite");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Room room = room(r.num("id"));
            if (!room.invited.contains(me.id)) throw fail("邀请已失效");
            if ("accept".equals(r.str("response_type")) || r.num("response_type") == 1) seatUser(room, me.id, 0);
            else room.invited.remove(me.id);
            return null;
        }, "/api/voice_rooms/invite_response");
        s.on(r -> {
            Room room = room(r.num("id"));
            needManager(r, room);
            unseat(room, r.num("user_id"));
            return null;
        }, "/api/voice_rooms/kick");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Room room = room(r.num("id"));
            boolean off = r.path.endsWith("close_mic");
            if (!off && room.micForbidden.contains(me.id)) throw fail("你已被禁麦");
            if (off) room.micOff.add(me.id);
            else room.micOff.remove(me.id);
            tell(room, obj("action", "mic_status", "user_id", me.id, "number", seatOf(room, me.id), "mic_status", off ? 0 : 1));
            return null;
        }, "/api/voice_rooms/close_mic", "/api/voice_rooms/open_mic");
        s.on(r -> {
            Room room = room(r.num("id"));
            needManager(r, room);
            int uid = r.num("user_id");
            boolean off = r.path.endsWith("forbidden_mic");
            if (off) room.micForbidden.add(uid);
            else room.micForbidden.remove(uid);
            tell(room, obj("action", "mic_status", "user_id", uid, "number", seatOf(room, uid), "mic_status", off ? 0 : 1));
            return null;
        }, "/api/voice_rooms/forbidden_mic", "/api/voice_rooms/permit_mic");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Room room = room(r.num("id"));
            int n = seatOf(room, me.id);
            if (n == 0) throw fail("上麦后才能发送麦位表情");
            String url = "";
            for (Map<String, Object> e : s.chats.emoticonList(r)) if (String.valueOf(e.get("id")).equals(r.str("emoticon_id"))) url = (String) e.get("file_url");
            tell(room, obj("action", "mic_emoticon", "user_id", me.id, "number", n, "emoticon_url", url));
            return obj("diamond_amount", me.diamonds);
        }, "/api/voice_rooms/send_mic_emoticon");
    }

    private void manage() {
        s.on(r -> {
            Room room = room(r.num("id"));
            Users.User me = needManager(r, room);
            int uid = r.num("user_id");
            if (manager(room, uid) || uid == me.id) throw fail("没有权限");
            boolean black = r.path.endsWith("black");
            if (black) room.black.add(uid);
            unseat(room, uid);
            room.online.remove(uid);
            s.hub.send(uid, "full_voice_room_v1", List.of(obj("action", "kick_user", "id", room.id, "family_id", room.familyId,
                    "user_id", uid, "content", "你已被移出房间")));
            return null;
        }, "/api/voice_rooms/kick_room", "/api/voice_rooms/black");
        s.on(r -> {
            Room room = room(r.num("id"));
            needManager(r, room);
            room.black.remove(r.num("user_id"));
            return null;
        }, "/api/voice_rooms/un_black");
        s.on(r -> {
            Room room = room(r.num("id"));
            needManager(r, room);
            int uid = r.num("user_id");
            boolean mute = r.path.endsWith("forbidden");
            if (mute) {
                if (manager(room, uid)) throw fail("没有权限");
                room.muted.add(uid);
            } else {
                room.muted.remove(uid);
            }
            Users.User u = s.users.user(uid);
            say(room, null, mute ? "action/forbidden" : "action/recovery", u.nickname + (mute ? "被禁言" : "被解除禁言"));
            return null;
        }, "/api/voice_rooms/forbidden", "/api/voice_rooms/permit");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Room room = room(r.num("id"));
            Map<String, Object> m = page(r, "forbidden_list", s.relations.rows(new ArrayList<>(room.muted), me));
            return m;
        }, "/api/voice_rooms/forbidden_list");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Room room = room(r.num("id"));
            Families.Fam f = family(room);
            List<Integer> ids = new ArrayList<>();
            if (f != null) for (Map.Entry<Integer, Integer> e : f.roles.entrySet()) if (e.getValue() <= 2) ids.add(e.getKey());
            return page(r, "forbidden_list", s.relations.rows(ids, me));
        }, "/api/voice_rooms/elder_list");
        s.on(r -> {
            Room room = room(r.num("id"));
            Users.User me = needManager(r, room);
            String pattern = r.str("upper_mic_pattern", "mic_free");
            room.micPattern = pattern;
            if (pattern.equals("mic_free")) {
                for (int id : new ArrayList<>(room.applies)) seatUserQuietly(room, id);
            }
            tell(room, obj("action", "change_mic_pattern", "upper_mic_pattern", pattern));
            return view(room, me);
        }, "/api/voice_rooms/change_upper_mic_pattern");
        s.on(r -> {
            Room room = room(r.num("id"));
            needManager(r, room);
            room.visitorPattern = r.num("visitor_pattern_status");
            tell(room, obj("action", "change_visit_pattern", "visitor_pattern_status", room.visitorPattern));
            return null;
        }, "/api/voice_rooms/change_visitor_pattern");
        s.on(r -> {
            Room room = room(r.num("id"));
            Users.User me = needManager(r, room);
            String mode = r.str("mode", "normal");
            boolean known = false;
            for (String[] m : MODES) known |= m[0].equals(mode);
            if (!known) throw fail("没有该模式");
            room.mode = mode;
            tell(room, obj("action", "change_mode", "mode", mode));
            return view(room, me);
        }, "/api/voice_rooms/change_mode");
        s.on(r -> {
            Room room = room(r.num("id"));
            List<Map<String, Object>> l = new ArrayList<>();
            for (int i = 0; i < MODES.length; i++) l.add(obj("id", i + 1, "mode", MODES[i][0], "title", MODES[i][1], "is_selected", MODES[i][0].equals(room.mode), "price", 0));
            return obj("room_modes", l);
        }, "/api/voice_rooms/mode_list");
        s.on(r -> {
            Room room = room(r.num("id"));
            needManager(r, room);
            room.notice = r.str("room_notice", "");
            tell(room, obj("action", "room_notice", "room_notice", room.notice, "content", room.notice));
            say(room, null, "action/notice", room.notice);
            return null;
        }, "/api/voice_rooms/create_room_notice");
        s.on(r -> {
            s.users.me(r);
            Room room = room(r.num("id"));
            return obj("id", room.id, "room_notice", room.notice, "live_notice", room.notice);
        }, "/api/voice_rooms/notice");
    }

    private void seatUserQuietly(Room room, int userId) {
        try {
            seatUser(room, userId, 0);
        } catch (StandInServer.Fail full) {
            // no free seat left: the application stays
        }
    }

    /** A background's picture on the file host, a colour each (id 0: the room's own, before one is chosen). */
    private String picture(Req r, int id) {
        return s.files.url(r, s.files.seed("decorates/" + id + ".png", 0x3f51b5 + id * 0x102030));
    }

    private List<Map<String, Object>> decorates(Req r, Room room) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (String[] d : DECORATES) {
            int id = Integer.parseInt(d[0]);
            String url = picture(r, id);
            l.add(obj("id", id, "name", d[1], "title", d[1], "price", Integer.parseInt(d[2]), "image_url", url,
                    "preview_image_url", url, "is_selected", room != null && room.decorate == id,
                    "is_possess", room != null && (room.decorates.contains(id) || d[2].equals("0"))));
        }
        return l;
    }

    private void looks() {
        s.on(r -> {
            s.users.me(r);
            List<Map<String, Object>> l = decorates(r, rooms.get(r.num("id")));
            // a tab's list (its url's last part): "available" the room's own, "shop" those it can buy
            if (r.tail != null) l.removeIf(d -> Boolean.TRUE.equals(d.get("is_possess")) != r.tail.equals("available"));
            Map<String, Object> m = page(r, "decorates", l);
            m.put("product_list", m.get("decorates"));
            return m;
        }, "/api/voice_rooms/decorates");
        s.on(r -> {
            int id = r.num("id");
            if (!rooms.containsKey(id)) {
                // the buy sheet asks for one background by its id: its name, picture and what it sells for
                for (String[] d : DECORATES) {
                    if (Integer.parseInt(d[0]) != id) continue;
                    String url = picture(r, id);
                    return obj("id", id, "name", d[1], "image_url", url, "product_list",
                            List.of(obj("id", id, "title", "永久", "price", Integer.parseInt(d[2]), "is_selected", true)));
                }
                throw fail("装扮不存在");
            }
            Room room = room(id);
            return obj("decorates", decorates(r, room), "product_list", decorates(r, room),
                    "tabs", List.of(obj("title", "装扮", "url", "/api/voice_rooms/decorates/available", "code", "available"),
                            obj("title", "商城", "url", "/api/voice_rooms/decorates/shop", "code", "shop")));
        }, "/api/voice_rooms/decorate_detail");
        s.on(r -> {
            Room room = room(r.num("id"));
            Users.User me = needManager(r, room);
            int pid = r.num("product_id");
            for (String[] d : DECORATES) {
                if (Integer.parseInt(d[0]) != pid) continue;
                if (room.decorates.contains(pid)) throw fail("已拥有该装扮");
                s.gifts.spend(me, Integer.parseInt(d[2]));
                room.decorates.add(pid);
                return obj("diamond_amount", me.diamonds);
            }
            throw fail("装扮不存在");
        }, "/api/voice_rooms/buy_decorate");
        s.on(r -> {
            Room room = room(r.num("id"));
            needManager(r, room);
            int id = r.num("decorate_id");
            boolean free = false;
            for (String[] d : DECORATES) free |= Integer.parseInt(d[0]) == id && d[2].equals("0");
            if (!free && !room.decorates.contains(id)) throw fail("请先购买该装扮");
            room.decorate = id;
            tell(room, obj("action", "update_decorate", "bg_url", picture(r, id)));
            return null;
        }, "/api/voice_rooms/update_decorate");
    }

    private void chat() {
        s.on(r -> {
            Users.User me = s.users.me(r);
            Room room = room(r.num("id"));
            if (!room.online.contains(me.id)) throw fail("请先进入房间");
            return obj("room_chats", room.chats.subList(Math.max(0, room.chats.size() - 50), room.chats.size()));
        }, "/api/voice_room_chats");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Room room = room(r.num("id"));
            if (!room.online.contains(me.id)) throw fail("请先进入房间");
            if (room.muted.contains(me.id)) throw fail("你已被禁言");
            String text = r.str("content", "").trim();
            if (text.isEmpty()) throw fail("请输入内容");
            say(room, me, r.str("content_type", "text/normal"), text);
            Families.Fam f = family(room);
            if (f != null && f.roles.containsKey(me.id)) s.families.active(f, 1);
            return obj("diamond_amount", me.diamonds);
        }, "/api/voice_room_chats/create");
    }
}
