// Stand-in for the app's server: follows, friends, black lists, remarks, visitors, intimacy,
// guards, and the user lists of discovery and search drawn from them.
package standin.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.now;
import static standin.server.StandInServer.obj;
import static standin.server.StandInServer.page;

final class Relations {
    private static final class Visit {
        int from;
        int to;
        long at;
        int seconds;
    }

    private final StandInServer s;
    private final Map<Integer, LinkedHashSet<Integer>> following = new HashMap<>();
    private final Map<Integer, Set<Integer>> blocking = new HashMap<>();
    private final Map<String, String> remarks = new HashMap<>();
    private final Map<String, Integer> intimacy = new HashMap<>();
    private final List<Visit> visits = new ArrayList<>();
    /** The fans each user has seen on their fans list; the others count as new. */
    private final Map<Integer, Set<Integer>> fansSeen = new HashMap<>();
    private final Set<String> hiddenGuards = new HashSet<>();
    private final Set<Integer> anonymousGuards = new HashSet<>();

    Relations(StandInServer s) {
        this.s = s;
        friends();
        discovery();
        guards();
    }

    boolean follows(int a, int b) {
        return following.getOrDefault(a, new LinkedHashSet<>()).contains(b);
    }

    /** a follows b (as /api/friends/follow does, for the other areas). */
    void follow(int a, int b) {
        following.computeIfAbsent(a, k -> new LinkedHashSet<>()).add(b);
    }

    boolean blocks(int a, int b) {
        return blocking.getOrDefault(a, new HashSet<>()).contains(b);
    }

    /** a blocks b: b goes on a's blacklist and neither follows the other any more. */
    void block(int a, int b) {
        blocking.computeIfAbsent(a, k -> new HashSet<>()).add(b);
        following.getOrDefault(a, new LinkedHashSet<>()).remove(b);
        following.getOrDefault(b, new LinkedHashSet<>()).remove(a);
    }

    /** Either of the two blocks the other. */
    boolean apart(int a, int b) {
        return blocks(a, b) || blocks(b, a);
    }

    String remark(int a, int b) {
        return remarks.getOrDefault(a + ":" + b, "");
    }

    private static String pair(int a, int b) {
        return Math.min(a, b) + ":" + Math.max(a, b);
    }

    int intimacy(int a, int b) {
        return intimacy.getOrDefault(pair(a, b), 0);
    }

    /** Chats and gifts between two users raise their intimacy. */
    void closer(int a, int b, int by) {
        if (a != b) intimacy.merge(pair(a, b), by, Integer::sum);
    }

    List<Integer> followingOf(int id) {
        List<Integer> l = new ArrayList<>(following.getOrDefault(id, new LinkedHashSet<>()));
        java.util.Collections.reverse(l);
        return l;
    }

    List<Integer> fansOf(int id) {
        List<Integer> l = new ArrayList<>();
        for (Map.Entry<Integer, LinkedHashSet<Integer>> e : following.entrySet()) if (e.getValue().contains(id)) l.add(e.getKey());
        return l;
    }

    int newFansOf(int id) {
        List<Integer> l = fansOf(id);
        l.removeAll(fansSeen.getOrDefault(id, new HashSet<>()));
        return l.size();
    }

    List<Integer> friendsOf(int id) {
        List<Integer> l = new ArrayList<>();
        for (int other : followingOf(id)) if (follows(other, id)) l.add(other);
        return l;
    }

    List<Integer> visitorsOf(int id) {
        List<Integer> l = new ArrayList<>();
        for (int i = visits.size() - 1; i >= 0; i--) if (visits.get(i).to == id && !l.contains(visits.get(i).from)) l.add(visits.get(i).from);
        return l;
    }

    void visit(int from, int to, int seconds) {
        if (from == to) return;
        Visit v = new Visit();
        v.from = from;
        v.to = to;
        v.at = now();
        v.seconds = seconds;
        visits.add(v);
    }

    /** Users as list rows, seen by the viewer. */
    List<Map<String, Object>> rows(List<Integer> ids, Users.User viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int id : ids) {
            Users.User u = s.users.find(id);
            if (u == null || u.cancelled) continue;
            Map<String, Object> m = s.users.brief(u);
            if (viewer != null) {
                m.put("following", follows(viewer.id, id));
                m.put("remark", remark(viewer.id, id));
                m.put("is_ringed", s.chats.ringed(viewer.id, id));
            }
            out.add(m);
        }
        return out;
    }

    private void friends() {
        s.on(r -> {
            Users.User me = s.users.me(r);
            Users.User u = s.users.user(r.num("user_id"));
            if (u == me) throw fail("不能关注自己");
            if (apart(me.id, u.id)) throw fail("对方已将你拉黑");
            if (following.computeIfAbsent(me.id, k -> new LinkedHashSet<>()).add(u.id)) {
                s.hub.send(u.id, "notify", List.of(obj("type", "follow", "sender_id", me.id, "title", me.nickname,
                        "content", me.nickname + "关注了你", "avatar_url", me.avatar)));
            }
            return obj("following", true);
        }, "/api/friends/follow");
        s.on(r -> {
            Users.User me = s.users.me(r);
            following.computeIfAbsent(me.id, k -> new LinkedHashSet<>()).remove(r.num("user_id"));
            return obj("following", false);
        }, "/api/friends/unfollow");
        s.on(r -> {
            Users.User me = s.users.me(r);
            return page(r, "users", rows(followingOf(me.id), me));
        }, "/api/friends/follow_list");
        s.on(r -> {
            Users.User me = s.users.me(r);
            fansSeen.computeIfAbsent(me.id, k -> new HashSet<>()).addAll(fansOf(me.id));
            return page(r, "users", rows(fansOf(me.id), me));
        }, "/api/friends/fans_list");
        s.on(r -> {
            Users.User me = s.users.me(r);
            return page(r, "users", rows(friendsOf(me.id), me));
        }, "/api/friends/index");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Users.User u = s.users.user(r.num("user_id"));
            if (u == me) throw fail("不能拉黑自己");
            block(me.id, u.id);
            return null;
        }, "/api/friends/black");
        s.on(r -> {
            Users.User me = s.users.me(r);
            blocking.getOrDefault(me.id, new HashSet<>()).remove(r.num("user_id"));
            return null;
        }, "/api/friends/unblack");
        s.on(r -> {
            Users.User me = s.users.me(r);
            return page(r, "users", rows(new ArrayList<>(blocking.getOrDefault(me.id, new HashSet<>())), me));
        }, "/api/friends/black_list");
        s.on(r -> {
            Users.User me = s.users.me(r);
            s.users.user(r.num("user_id"));
            remarks.put(me.id + ":" + r.num("user_id"), r.str("remark", ""));
            return obj("remark", r.str("remark", ""));
        }, "/api/friends/remark");
        s.on(r -> {
            Users.User me = s.users.me(r);
            boolean mine = r.path.endsWith("my_visitors");
            List<Map<String, Object>> rows = new ArrayList<>();
            Set<Integer> seen = new HashSet<>();
            for (int i = visits.size() - 1; i >= 0; i--) {
                Visit v = visits.get(i);
                int other = mine ? v.to : v.from;
                if ((mine ? v.from : v.to) != me.id || !seen.add(other)) continue;
                List<Map<String, Object>> one = rows(List.of(other), me);
                if (one.isEmpty()) continue;
                one.get(0).put("visit_at", v.at / 1000);
                one.get(0).put("visit_at_text", ago(v.at));
                // a greeting is offered to those not talked with yet
                one.get(0).put("is_greet", !s.chats.talked(me.id, other));
                rows.add(one.get(0));
            }
            return page(r, "users", rows);
        }, "/api/friends/visitors", "/api/friends/my_visitors");
        s.on(r -> {
            Users.User me = s.users.me(r);
            List<Integer> ids = new ArrayList<>();
            for (Users.User u : s.users.users.values()) if (intimacy(me.id, u.id) > 0) ids.add(u.id);
            ids.sort(Comparator.comparingInt((Integer id) -> intimacy(me.id, id)).reversed());
            List<Map<String, Object>> rows = rows(ids, me);
            for (Map<String, Object> m : rows) {
                int v = intimacy(me.id, (Integer) m.get("id"));
                m.put("intimacy_info", obj("intimacy", v, "intimacy_text", v + "℃"));
            }
            return page(r, "users", rows);
        }, "/api/friends/intimacy");
        s.on(r -> {
            Users.User me = s.users.me(r);
            intimacy.remove(pair(me.id, r.num("user_id")));
            return null;
        }, "/api/friends/delete_intimacy");
    }

    static String ago(long at) {
        long min = (now() - at) / 60000;
        if (min < 1) return "刚刚";
        if (min < 60) return min + "分钟前";
        if (min < 1440) return (min / 60) + "小时前";
        return (min / 1440) + "天前";
    }

    // ---------------------------------------------------------------- discovery and search

    /** Users the viewer may meet: complete profiles, not themselves, not blocked either way. */
    List<Users.User> others(Users.User me) {
        List<Users.User> l = new ArrayList<>();
        for (Users.User u : s.users.users.values()) {
            if (u == me || u.cancelled || !u.complete) continue;
            if (me != null && apart(me.id, u.id)) continue;
            l.add(u);
        }
        java.util.Collections.reverse(l);
        return l;
    }

    private List<Integer> ids(List<Users.User> l) {
        List<Integer> out = new ArrayList<>();
        for (Users.User u : l) out.add(u.id);
        return out;
    }

    private Map<String, Object> recommend(Req r) {
        Users.User me = s.users.me(r);
        List<Users.User> l = others(me);
        if (r.has("sex")) l.removeIf(u -> u.sex != r.num("sex"));
        // the filter the user saved on the home page (filter_sex: "" any, "1" men, "0" women)
        Object filter = me == null ? null : me.profile.get("filter_sex");
        if (!r.has("sex") && filter != null && !filter.toString().isEmpty()) {
            l.removeIf(u -> !String.valueOf(u.sex).equals(filter.toString()));
        }
        return page(r, "users", linked(rows(ids(l), me), "app://users/profile?user_id="));
    }

    /** A discovery list's rows, each with the link a tap on it opens (the link and its user's id). */
    private List<Map<String, Object>> linked(List<Map<String, Object>> rows, String link) {
        for (Map<String, Object> u : rows) u.put("click_url", link + u.get("id"));
        return rows;
    }

    private void discovery() {
        s.on(this::recommend, "/api/user_search/recommend");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Object city = me.profile.get("city_name");
            List<Users.User> l = others(me);
            if (city != null) l.sort(Comparator.comparing((Users.User u) -> !city.equals(u.profile.get("city_name"))));
            return page(r, "users", linked(rows(ids(l), me), "app://users/profile?user_id="));
        }, "/api/user_search/near");
        s.on(r -> {
            Users.User me = s.users.me(r);
            List<Users.User> l = others(me);
            // a category: users with a cover video; /1 only the online ones of them
            l.removeIf(u -> !u.profile.containsKey("cover_video_url") && !u.profile.containsKey("video_dating_status"));
            if ("1".equals(r.tail)) l.removeIf(u -> !s.hub.online(u.id));
            // a tap on one opens the video cards of the list it stands in
            return page(r, "users", linked(rows(ids(l), me), "app://users/dialog?user_id="));
        }, "/api/user_search/video_category");
        s.on(r -> {
            Users.User me = s.users.me(r);
            List<Users.User> l = others(me);
            l.removeIf(u -> s.chats.talked(me.id, u.id));
            return page(r, "users", rows(ids(l), me));
        }, "/api/user_search/meet_chance");
        s.on(r -> {
            // the home page: its sub-tabs, the first (recommend) selected, with that tab's first page
            List<Map<String, Object>> tabs = new ArrayList<>();
            for (Map<String, Object> t : s.users.menus("home")) tabs.add(new java.util.LinkedHashMap<>(t));
            tabs.get(0).put("is_select", true);
            Map<String, Object> m = recommend(r);
            m.put("tabs", tabs);
            return m;
        }, "/api/user_search");
        s.on(r -> {
            Users.User me = s.users.me(r);
            List<Users.User> l = others(me);
            l.removeIf(u -> !s.hub.online(u.id));
            List<Integer> ids = ids(l);
            return obj("users", rows(ids.subList(0, Math.min(9, ids.size())), me), "min_duration", 3,
                    "max_duration", 10, "title", "正在为你匹配");
        }, "/api/user_search/online_pairing");
    }

    // ---------------------------------------------------------------- today's fate (the daily popup)

    /**
     * The day's fate: up to six users the user has not talked with, for the home popup (an
     * "interaction" frame, action today_fate, with the switch that closes it); none when the user
     * closed it (close_chat_matching "1") or no one is left. Returns the number of users offered.
     */
    int todayFate(int userId) {
        Users.User me = s.users.user(userId);
        if ("1".equals(String.valueOf(me.profile.get("close_chat_matching")))) return 0;
        List<Users.User> l = others(me);
        l.removeIf(u -> s.chats.talked(me.id, u.id));
        List<Integer> ids = ids(l);
        List<Map<String, Object>> users = rows(ids.subList(0, Math.min(6, ids.size())), me);
        if (users.isEmpty()) return 0;
        s.hub.send(me.id, "interaction", List.of(obj("action", "today_fate", "title", "今日缘分",
                "sub_title", "为你挑选了" + users.size() + "位有缘人", "users", users,
                "is_block_district", true)));
        return users.size();
    }

    // ---------------------------------------------------------------- guards: the biggest givers of gifts

    private void guards() {
        s.on(r -> {
            Users.User me = s.users.me(r);
            boolean guardMe = !"my_guard".equals(r.str("type"));
            return guardList(r, me, me.id, guardMe);
        }, "/api/guards");
        s.on(r -> {
            Users.User me = s.users.me(r);
            return guardList(r, me, s.users.user(r.num("user_id")).id, true);
        }, "/api/guards/ranking");
        s.on(r -> {
            Users.User me = s.users.me(r);
            if (r.num("status") == 1) anonymousGuards.add(me.id);
            else anonymousGuards.remove(me.id);
            return obj("anonymous_status", r.num("status"));
        }, "/api/guards/anonymous");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Users.User u = s.users.user(r.num("user_id"));
            if (r.num("confirm") != 1) return obj("confirm", 1, "error_reason", "确定要移除守护吗？");
            hiddenGuards.add(u.id + ">" + me.id);
            hiddenGuards.add(me.id + ">" + u.id);
            return obj("confirm", 0, "error_reason", "已移除");
        }, "/api/guards/remove");
    }

    private Map<String, Object> guardList(Req r, Users.User me, int userId, boolean guardsOf) {
        Map<Integer, Long> spent = guardsOf ? s.gifts.givenTo(userId) : s.gifts.givenBy(userId);
        List<Integer> ids = new ArrayList<>(spent.keySet());
        ids.removeIf(id -> hiddenGuards.contains(guardsOf ? id + ">" + userId : userId + ">" + id));
        ids.sort(Comparator.comparingLong((Integer id) -> spent.get(id)).reversed());
        List<Map<String, Object>> rows = rows(ids, me);
        for (Map<String, Object> m : rows) {
            int id = (Integer) m.get("id");
            long v = spent.get(id);
            m.put("guard_info", obj("id", id, "intimacy_text", v + "", "upgrade_score_text", "",
                    "anonymous_status", anonymousGuards.contains(id) ? 1 : 0, "guard_days", 1));
            if (anonymousGuards.contains(id) && id != me.id) {
                m.put("nickname", "神秘人");
                m.put("avatar_url", "");
            }
        }
        Map<String, Object> out = page(r, "users", rows);
        if (!ids.isEmpty()) {
            // the header's card: the top of the list (whom the user guards most, or who guards them most)
            Map<String, Object> top = rows.get(0);
            int topId = ids.get(0);
            long v = spent.get(topId);
            out.put("guard_info", obj("id", String.valueOf(topId), "nickname", top.get("nickname"), "avatar_url", top.get("avatar_url"),
                    "sex", top.get("sex"), "age", String.valueOf(top.get("age")), "molecule", v, "denominator", Math.max(v, 5200),
                    "describe", "守护值" + v, "intimacy_text", v + "", "guard_days", 1,
                    "anonymous_status", anonymousGuards.contains(guardsOf ? topId : userId) ? 1 : 0));
        }
        return out;
    }
}
