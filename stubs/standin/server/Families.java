// Stand-in for the app's server: families with their members and roles, applications, join rules,
// black lists, mutes, sign-ins, activity rankings, visitors and family chats over the socket.
package standin.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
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

final class Families {
    /** Roles: 1 patriarch, 2 elder, 3 member, 4 visitor. A user's status: 0 applied, 2 refused, 3 member, 4 left, 5 kicked, 6 disbanded. */
    static final class Fam {
        int id;
        String name;
        String avatar = "";
        String descriptions = "";
        String frame = "";
        final LinkedHashMap<Integer, Integer> roles = new LinkedHashMap<>();
        final Map<Integer, Integer> status = new HashMap<>();
        final LinkedHashSet<Integer> applications = new LinkedHashSet<>();
        final LinkedHashSet<Integer> visitors = new LinkedHashSet<>();
        final Set<Integer> black = new HashSet<>();
        final Set<Integer> muted = new HashSet<>();
        int limitJoin;
        int limitFortune;
        int limitCharm;
        int visitorPattern = 1;
        int authType;
        /** Activity by day: sign-ins, messages and gifts add to it. */
        final Map<LocalDate, Long> active = new HashMap<>();
        final Map<Integer, LocalDate> signIns = new HashMap<>();
        final List<Map<String, Object>> chats = new ArrayList<>();
        int voiceRoomId;
        boolean disbanded;

        int owner() {
            for (Map.Entry<Integer, Integer> e : roles.entrySet()) if (e.getValue() == 1) return e.getKey();
            return 0;
        }

        long activity(int days) {
            long sum = 0;
            for (Map.Entry<LocalDate, Long> e : active.entrySet()) {
                if (days == 0 || !e.getKey().isBefore(LocalDate.now().minusDays(days - 1))) sum += e.getValue();
            }
            return sum;
        }
    }

    private final StandInServer s;
    final Map<Integer, Fam> families = new LinkedHashMap<>();

    Families(StandInServer s) {
        this.s = s;
        lists();
        membership();
        management();
        chat();
        sharing();
    }

    Fam familyOf(int userId) {
        for (Fam f : families.values()) if (!f.disbanded && f.roles.containsKey(userId)) return f;
        return null;
    }

    Fam fam(int id) {
        Fam f = families.get(id);
        if (f == null || f.disbanded) throw fail("家族不存在或已解散");
        return f;
    }

    int role(Fam f, int userId) {
        Integer r = f.roles.get(userId);
        if (r != null) return r;
        return f.visitors.contains(userId) ? 4 : 0;
    }

    void active(Fam f, long by) {
        f.active.merge(LocalDate.now(), by, Long::sum);
    }

    private int level(Fam f) {
        return 1 + (int) Math.min(9, f.activity(0) / 1000);
    }

    Map<String, Object> view(Fam f, Users.User me) {
        int role = me == null ? 0 : role(f, me.id);
        Users.User owner = s.users.find(f.owner());
        List<Fam> ranked = ranked(7);
        Map<String, Object> m = obj("id", f.id, "name", f.name, "avatar_url", f.avatar, "descriptions", f.descriptions,
                "level", level(f), "level_info", obj("level", level(f), "level_icon_url", ""), "role", role,
                "role_text", new String[] {"", "族长", "长老", "成员", "游客"}[role],
                "status", me == null ? -1 : f.status.getOrDefault(me.id, -1), "is_join", role >= 1 && role <= 3,
                "user_num", f.roles.size(), "max_user_num", 100, "limit_join", f.limitJoin,
                "limit_fortune_level", f.limitFortune, "limit_charm_level", f.limitCharm,
                "visitor_pattern_status", f.visitorPattern, "auth_type", f.authType, "auth_num", f.applications.size(),
                "auth_num_text", String.valueOf(f.applications.size()), "active_score", f.activity(0),
                "active_score_text", String.valueOf(f.activity(0)), "rank", String.valueOf(ranked.indexOf(f) + 1),
                "week_rank", String.valueOf(ranked.indexOf(f) + 1), "patriarch_info", owner == null ? null : s.users.brief(owner),
                "sign_in", me != null && LocalDate.now().equals(f.signIns.get(me.id)), "avatar_frame_url", f.frame,
                "is_support_voice_room", true, "can_create_voice_room", role == 1 || role == 2,
                "voice_room_id", f.voiceRoomId, "voice_room_status", s.rooms.open(f.voiceRoomId) ? 1 : 0,
                "voice_room", s.rooms.open(f.voiceRoomId) ? s.rooms.brief(s.rooms.room(f.voiceRoomId)) : null,
                "is_supported_tourist", f.visitorPattern == 1, "banners", new ArrayList<>());
        // the list row's button: the family's chat for its members, a join request for the others
        m.put("button_info", role >= 1 && role <= 3 ? obj("content", "进入", "client_url", "app://family/chats?family_id=" + f.id)
                : obj("content", "加入", "client_url", "api://api/families/join?id=" + f.id));
        // the patriarch's page of the family's avatar frames (the management page's frame row)
        if (role == 1) m.put("decorate_url", "app://families/decorate?id=" + f.id);
        return m;
    }

    private List<Fam> ranked(int days) {
        List<Fam> l = new ArrayList<>();
        for (Fam f : families.values()) if (!f.disbanded) l.add(f);
        l.sort(Comparator.comparingLong((Fam f) -> f.activity(days)).reversed());
        return l;
    }

    private List<Map<String, Object>> views(List<Fam> l, Users.User me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Fam f : l) out.add(view(f, me));
        return out;
    }

    /** Members (or other users) of a family as rows with their role and mute state. */
    private List<Map<String, Object>> memberRows(Fam f, List<Integer> ids, Users.User me) {
        List<Map<String, Object>> rows = s.relations.rows(ids, me);
        for (Map<String, Object> m : rows) {
            int id = (Integer) m.get("id");
            m.put("role", role(f, id));
            m.put("forbidden", f.muted.contains(id));
            m.put("status", f.status.getOrDefault(id, -1));
            int st = f.status.getOrDefault(id, -1);
            m.put("auth_status", st == 0 ? 0 : st == 2 ? 2 : 1);
            m.put("auth_status_text", st == 0 ? "待审核" : st == 2 ? "已拒绝" : st == 4 ? "已退出" : st == 5 ? "被移出" : "已同意");
        }
        return rows;
    }

    /** A reply carrying a user list both as the family's members and as a plain list. */
    private Map<String, Object> withMembers(Req r, Fam f, Users.User me, List<Map<String, Object>> rows) {
        Map<String, Object> m = view(f, me);
        Map<String, Object> p = page(r, "members", rows);
        m.putAll(p);
        m.put("users", p.get("members"));
        return m;
    }

    private Users.User manager(Req r, Fam f) {
        Users.User me = s.users.me(r);
        int role = role(f, me.id);
        if (role != 1 && role != 2) throw fail("没有权限");
        return me;
    }

    /** A manager acting on a member: elders act only on plain members. */
    private int subject(Req r, Fam f, Users.User me) {
        int uid = r.num("user_id");
        if (uid == me.id) throw fail("不能对自己操作");
        int role = role(f, uid);
        if (role == 1 || (role == 2 && role(f, me.id) != 1)) throw fail("没有权限");
        return uid;
    }

    private void tell(Fam f, int userId, String action, String content) {
        s.hub.send(userId, "family", List.of(obj("action", action, "family_id", f.id, "id", f.id, "name", f.name,
                "content", content)));
    }

    private void lists() {
        s.on(r -> {
            Users.User me = s.users.me(r);
            Map<String, Object> m = page(r, "families", views(ranked(0), me));
            // the family square's tabs: each one a list the page loads from its url
            m.put("tabs", List.of(obj("title", "推荐", "url", "/api/families/recommend"),
                    obj("title", "活跃", "url", "/api/families/day_ranking")));
            return m;
        }, "/api/families");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Fam f = familyOf(me.id);
            List<Map<String, Object>> l = new ArrayList<>();
            if (f != null) l.add(view(f, me));
            return obj("families", l, "current_page", 1, "total_page", 1, "total_entries", l.size());
        }, "/api/families/user");
        s.on(r -> {
            Users.User me = s.users.me(r);
            List<Fam> l = ranked(7);
            l.removeIf(f -> f.roles.containsKey(me.id) || f.black.contains(me.id));
            return page(r, "families", views(l, me));
        }, "/api/families/recommend");
        s.on(r -> {
            Users.User me = s.users.me(r);
            int days = r.path.contains("day_") ? 1 : r.path.contains("week_") ? 7 : 0;
            List<Map<String, Object>> rows = views(ranked(days), me);
            List<Fam> l = ranked(days);
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).put("rank", String.valueOf(i + 1));
                rows.get(i).put("active_score_text", String.valueOf(l.get(i).activity(days)));
            }
            Map<String, Object> m = page(r, "families", rows);
            m.put("is_show_rank", true);
            return m;
        }, "/api/families/day_ranking", "/api/families/week_ranking", "/api/families/total_ranking");
        s.on(r -> {
            Users.User me = s.users.me(r);
            String k = r.str("keyword", "").trim();
            List<Fam> l = new ArrayList<>();
            for (Fam f : ranked(0)) if (String.valueOf(f.id).equals(k) || (!k.isEmpty() && f.name.contains(k))) l.add(f);
            if (l.isEmpty()) throw fail("没有找到该家族");
            return page(r, "families", views(l, me));
        }, "/api/families/search");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Fam f = fam(r.num("id"));
            Map<String, Object> m = view(f, me);
            List<Integer> ids = new ArrayList<>(f.roles.keySet());
            m.put("members", memberRows(f, ids.subList(0, Math.min(10, ids.size())), me));
            return m;
        }, "/api/families/profile");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Fam f = fam(r.num("id") > 0 ? r.num("id") : r.num("family_id"));
            List<Integer> ids = new ArrayList<>(f.roles.keySet());
            ids.sort(Comparator.comparingInt((Integer id) -> f.roles.get(id)));
            return withMembers(r, f, me, memberRows(f, ids, me));
        }, "/api/families/members");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Fam f = fam(r.num("id"));
            List<Integer> ids = new ArrayList<>(f.visitors);
            java.util.Collections.reverse(ids);
            return withMembers(r, f, me, memberRows(f, ids, me));
        }, "/api/families/visitors");
        s.on(r -> {
            Fam f = fam(r.num("id"));
            Users.User me = manager(r, f);
            if (!r.str("type", "").equals("exit_notify")) return withMembers(r, f, me, memberRows(f, new ArrayList<>(f.applications), me));
            List<Integer> gone = new ArrayList<>(); // exit notices: who left or was removed
            for (Map.Entry<Integer, Integer> e : f.status.entrySet()) if (e.getValue() == 4 || e.getValue() == 5) gone.add(e.getKey());
            return withMembers(r, f, me, memberRows(f, gone, me));
        }, "/api/families/auth_list");
        s.on(r -> {
            Fam f = fam(r.num("id"));
            Users.User me = manager(r, f);
            Map<String, Object> m = page(r, "users", s.relations.rows(new ArrayList<>(f.black), me));
            m.put("members", m.get("users"));
            return m;
        }, "/api/families/black_list");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Fam f = fam(r.num("id"));
            Map<Integer, Long> given = s.gifts.givenIn("family", f.id);
            List<Integer> ids = new ArrayList<>(f.roles.keySet());
            ids.sort(Comparator.comparingLong((Integer id) -> given.getOrDefault(id, 0L)).reversed());
            List<Map<String, Object>> rows = memberRows(f, ids, me);
            for (Map<String, Object> m : rows) m.put("rank_value_text", String.valueOf(given.getOrDefault((Integer) m.get("id"), 0L)));
            return page(r, "users", rows);
        }, "/api/families/ranking");
        s.on(r -> {
            s.users.me(r);
            return page(r, "users", s.gifts.loves("family", fam(r.num("id")).id));
        }, "/api/families/love_ranking");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Fam f = fam(r.num("family_id"));
            Users.User u = s.users.user(r.num("user_id"));
            Map<String, Object> m = s.users.view(u, me);
            m.put("role", role(f, u.id));
            m.put("forbidden", f.muted.contains(u.id));
            int myRole = role(f, me.id);
            m.put("can_forbidden", u != me && (myRole == 1 || (myRole == 2 && role(f, u.id) == 3)));
            m.put("can_kick", m.get("can_forbidden"));
            return m;
        }, "/api/families/user_profile");
        s.on(r -> {
            s.users.me(r);
            List<Map<String, Object>> l = new ArrayList<>();
            String[] names = {"金色边框", "粉色边框", "星光边框"};
            for (int i = 0; i < names.length; i++) {
                l.add(obj("id", i + 1, "name", names[i], "file_url", s.files.url(r, s.files.seed("frames/" + (i + 1) + ".png", 0xffc107 + i * 0x101010))));
            }
            return page(r, "decorates", l);
        }, "/api/families/decorates");
    }

    private void membership() {
        s.on(r -> {
            Users.User me = s.users.me(r);
            if (r.method.equals("GET")) {
                Fam f = familyOf(me.id);
                if (f != null) return view(f, me);
                return obj("can_create", true);
            }
            if (familyOf(me.id) != null) throw fail("你已加入家族，不能再创建");
            String name = r.str("name", "").trim();
            if (name.isEmpty()) throw fail("请填写家族名称");
            for (Fam o : families.values()) if (!o.disbanded && o.name.equals(name)) throw fail("家族名称已被使用");
            Fam f = new Fam();
            f.id = s.nextId();
            f.name = name;
            f.avatar = s.files.url(r, r.str("avatar_oss_url"));
            f.roles.put(me.id, 1);
            f.status.put(me.id, 3);
            families.put(f.id, f);
            return view(f, me);
        }, "/api/families/create");
        s.on(r -> {
            Users.User me = s.users.me(r);
            List<Integer> ids = r.has("ids") ? r.ids("ids") : List.of(r.num("id"));
            String result = "";
            for (int id : ids) result = join(fam(id), me);
            return obj("error_reason", result);
        }, "/api/families/join", "/api/families/batch_join");
        s.on(r -> {
            Fam f = fam(r.num("id"));
            Users.User me = manager(r, f);
            String st = r.str("status", "1");
            boolean agree = st.equals("1") || st.equals("agree") || st.equals("accept") || st.equals("pass");
            List<Map<String, Object>> changed = new ArrayList<>();
            for (int uid : r.ids("user_ids")) {
                if (!f.applications.remove(uid)) continue;
                if (agree && familyOf(uid) == null) {
                    f.roles.put(uid, 3);
                    f.status.put(uid, 3);
                    f.visitors.remove(uid);
                    tell(f, uid, "join", "你已加入" + f.name);
                } else {
                    f.status.put(uid, 2);
                }
                changed.addAll(memberRows(f, List.of(uid), me));
            }
            Map<String, Object> m = view(f, me);
            m.put("members", changed);
            m.put("error_reason", agree ? "已同意" : "已拒绝");
            return m;
        }, "/api/families/auth");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Fam f = fam(r.num("id") > 0 ? r.num("id") : r.num("family_id"));
            if (f.black.contains(me.id)) throw fail("你已被该家族拉黑");
            if (!f.roles.containsKey(me.id)) {
                if (f.visitorPattern != 1) throw fail("该家族暂不开放游客");
                f.visitors.remove(me.id);
                f.visitors.add(me.id);
            }
            return view(f, me);
        }, "/api/families/enter");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Fam f = fam(r.num("id") > 0 ? r.num("id") : r.num("family_id"));
            int role = role(f, me.id);
            if (role == 1) throw fail("族长不能退出家族，请先转让");
            if (role == 4 || role == 0) {
                f.visitors.remove(me.id);
            } else {
                f.roles.remove(me.id);
                f.status.put(me.id, 4);
            }
            return view(f, me);
        }, "/api/families/exit", "/api/families/leave");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Fam f = fam(r.num("id"));
            if (!f.roles.containsKey(me.id)) throw fail("你不是家族成员");
            if (LocalDate.now().equals(f.signIns.get(me.id))) throw fail("今天已经签到过了");
            f.signIns.put(me.id, LocalDate.now());
            active(f, 10);
            Map<String, Object> m = view(f, me);
            m.put("error_reason", "签到成功，家族活跃度+10");
            return m;
        }, "/api/families/daily_bonus");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Fam f = fam(r.num("id"));
            if (f.roles.containsKey(me.id)) active(f, 1);
            return null;
        }, "/api/families/report");
    }

    private String join(Fam f, Users.User me) {
        if (f.roles.containsKey(me.id)) throw fail("你已经是该家族成员");
        if (familyOf(me.id) != null) throw fail("你已加入其他家族");
        if (f.black.contains(me.id)) throw fail("你已被该家族拉黑");
        if (f.roles.size() >= 100) throw fail("家族人数已满");
        if (f.limitJoin == 1 && !meets(f, me)) {
            // the join-limit popup: the family's conditions against the user's, and families taking applications the user may send at once
            List<Map<String, Object>> open = new ArrayList<>();
            for (Fam o : ranked(7)) {
                if (open.size() < 6 && o.authType == 1 && !o.black.contains(me.id) && !o.applications.contains(me.id) && o.roles.size() < 100
                        && (o.limitJoin != 1 || meets(o, me))) open.add(view(o, me));
            }
            throw new StandInServer.Fail(-2, "不满足该家族的加入条件").with("tip_popup", obj("style", "join_family_limit", "title", "暂不满足加入条件",
                    "content", "「" + f.name + "」要求财富等级<b>Lv." + f.limitFortune + "</b>、魅力等级<b>Lv." + f.limitCharm + "</b>，你当前为财富Lv."
                            + s.gifts.fortuneLevel(me) + "、魅力Lv." + s.gifts.charmLevel(me) + "<br>可一键申请以下家族", "families", open));
        }
        if (f.authType == 0) {
            f.roles.put(me.id, 3);
            f.status.put(me.id, 3);
            f.visitors.remove(me.id);
            for (int id : f.roles.keySet()) tell(f, id, "join", me.nickname + "加入了家族");
            return "加入成功";
        }
        f.applications.add(me.id);
        f.status.put(me.id, 0);
        for (Map.Entry<Integer, Integer> e : f.roles.entrySet()) if (e.getValue() <= 2) tell(f, e.getKey(), "auth_remind", me.nickname + "申请加入家族");
        return "申请已提交，等待审核";
    }

    private boolean meets(Fam f, Users.User u) {
        return s.gifts.fortuneLevel(u) >= f.limitFortune && s.gifts.charmLevel(u) >= f.limitCharm;
    }

    private void management() {
        s.on(r -> {
            Fam f = fam(r.num("id"));
            Users.User me = manager(r, f);
            if (r.has("name")) {
                String name = r.str("name").trim();
                for (Fam o : families.values()) if (o != f && !o.disbanded && o.name.equals(name)) throw fail("家族名称已被使用");
                f.name = name;
            }
            if (r.has("avatar_oss_url")) f.avatar = s.files.url(r, r.str("avatar_oss_url"));
            if (r.params.containsKey("descriptions")) f.descriptions = r.str("descriptions", "");
            if (r.has("limit_join")) f.limitJoin = r.num("limit_join");
            if (r.has("limit_fortune_level")) f.limitFortune = r.num("limit_fortune_level");
            if (r.has("limit_charm_level")) f.limitCharm = r.num("limit_charm_level");
            if (r.has("auth_type")) f.authType = r.num("auth_type");
            if (r.has("visitor_pattern_status")) {
                f.visitorPattern = r.num("visitor_pattern_status");
                if (f.visitorPattern != 1) f.visitors.clear();
            }
            if (r.has("avatar_frame_url")) f.frame = r.str("avatar_frame_url");
            return view(f, me);
        }, "/api/families/update");
        s.on(r -> {
            Fam f = fam(r.num("id"));
            Users.User me = manager(r, f);
            int uid = subject(r, f, me);
            if (!f.roles.containsKey(uid)) throw fail("该用户不是家族成员");
            f.roles.remove(uid);
            f.status.put(uid, 5);
            tell(f, uid, "kick", "你已被移出" + f.name);
            return null;
        }, "/api/families/kick");
        s.on(r -> {
            Fam f = fam(r.num("id"));
            Users.User me = manager(r, f);
            int uid = subject(r, f, me);
            f.black.add(uid);
            f.visitors.remove(uid);
            f.applications.remove(uid);
            if (f.roles.remove(uid) != null) {
                f.status.put(uid, 5);
                tell(f, uid, "kick", "你已被移出" + f.name);
            }
            return null;
        }, "/api/families/black");
        s.on(r -> {
            Fam f = fam(r.num("id"));
            manager(r, f);
            f.black.remove(r.num("user_id"));
            return null;
        }, "/api/families/un_black");
        s.on(r -> {
            Fam f = fam(r.num("id"));
            Users.User me = manager(r, f);
            int uid = subject(r, f, me);
            boolean mute = r.path.endsWith("forbidden");
            if (mute) f.muted.add(uid);
            else f.muted.remove(uid);
            tell(f, uid, "punish", mute ? "你已被禁言" : "你已被解除禁言");
            return null;
        }, "/api/families/forbidden", "/api/families/permit");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Fam f = fam(r.num("id"));
            if (role(f, me.id) != 1) throw fail("只有族长可以设置长老");
            int uid = r.num("user_id");
            if (!f.roles.containsKey(uid) || uid == me.id) throw fail("该用户不是家族成员");
            f.roles.put(uid, r.num("status") == 1 ? 2 : 3);
            tell(f, uid, r.num("status") == 1 ? "set_elder" : "cancel_elder", "");
            return null;
        }, "/api/families/set_elder");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Fam f = fam(r.num("id"));
            if (role(f, me.id) != 1) throw fail("只有族长可以转让家族");
            int uid = r.num("user_id");
            if (!f.roles.containsKey(uid) || uid == me.id) throw fail("该用户不是家族成员");
            f.roles.put(uid, 1);
            f.roles.put(me.id, 3);
            for (int id : f.roles.keySet()) tell(f, id, "update_role", s.users.user(uid).nickname + "成为了新族长");
            return null;
        }, "/api/families/transfer");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Fam f = fam(r.num("id"));
            if (role(f, me.id) != 1) throw fail("只有族长可以解散家族");
            f.disbanded = true;
            s.rooms.close(f.voiceRoomId);
            for (int id : f.roles.keySet()) {
                f.status.put(id, 6);
                tell(f, id, "disband", f.name + "已解散");
            }
            return null;
        }, "/api/families/disband");
    }

    private void chat() {
        s.on(r -> {
            Users.User me = s.users.me(r);
            Fam f = fam(r.num("family_id"));
            if (role(f, me.id) == 0) throw fail("请先进入家族");
            return obj("family_chats", Groups.history(f.chats, r));
        }, "/api/family_chats");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Fam f = fam(r.num("family_id"));
            int role = role(f, me.id);
            if (role == 0 || (role == 4 && f.visitorPattern != 1)) throw fail("请先加入家族");
            if (f.muted.contains(me.id)) throw fail("你已被禁言");
            Map<String, Object> c = s.chats.groups.message(r, me, "family_id", f.id);
            c.put("id", "f" + c.get("id")); // the app tells a family message by its id's f
            c.put("family", obj("id", f.id, "name", f.name, "avatar_url", f.avatar));
            c.put("is_visitor_family", role == 4);
            f.chats.add(c);
            if (role != 4) active(f, 1);
            for (int id : audience(f)) s.hub.send(id, "family_chats", List.of(c));
            return c;
        }, "/api/family_chats/create");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Fam f = fam(r.num("family_id"));
            return s.chats.groups.recall(f.chats, me, r.str("family_chat_id"), "family_id", f.id, "family_chats", audience(f));
        }, "/api/family_chats/recall");
    }

    /** Members and visitors: who gets the family's messages. */
    List<Integer> audience(Fam f) {
        Set<Integer> to = new LinkedHashSet<>(f.roles.keySet());
        to.addAll(f.visitors);
        return new ArrayList<>(to);
    }

    /** The sharer's family shared with chosen users: each gets a private message naming it. */
    private void sharing() {
        s.on(r -> {
            Users.User me = s.users.me(r);
            Fam f = familyOf(me.id);
            if (f == null) throw fail("你还没有加入家族");
            List<Integer> to = new ArrayList<>();
            for (String id : r.str("user_ids", "").split(",")) if (!id.trim().isEmpty()) to.add(Integer.parseInt(id.trim()));
            to.remove(Integer.valueOf(me.id));
            if (to.isEmpty()) throw fail("请选择分享用户");
            String card = Json.write(obj("content", me.nickname + "邀请你加入家族「" + f.name + "」", "family_id", f.id));
            for (int id : to) s.chats.send(me.id, s.users.user(id).id, "text/normal", card, null);
            return obj("error_reason", "分享成功");
        }, "/api/families/share");
    }
}
