// Stand-in for the app's server: group chats (the server's own groups, their members, mutes,
// rankings and messages fanned out over the socket), and the message record family chats share.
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

final class Groups {
    static final class Group {
        int id;
        String name;
        /** In order of entering; the first is the group's owner. */
        final LinkedHashSet<Integer> members = new LinkedHashSet<>();
        final Set<Integer> muted = new HashSet<>();
        final Set<Integer> kicked = new HashSet<>();
        final List<Map<String, Object>> chats = new ArrayList<>();
    }

    private final StandInServer s;
    private final Chats chats;
    private final Map<Integer, Group> groups = new LinkedHashMap<>();

    Groups(StandInServer s, Chats chats) {
        this.s = s;
        this.chats = chats;
        String[] names = {"交友大厅", "同城畅聊", "音乐分享"};
        for (String n : names) {
            Group g = new Group();
            g.id = s.nextId();
            g.name = n;
            groups.put(g.id, g);
        }
        routes();
    }

    List<Integer> groupsOf(int userId) {
        List<Integer> l = new ArrayList<>();
        for (Group g : groups.values()) if (g.members.contains(userId)) l.add(g.id);
        return l;
    }

    Group group(int id) {
        Group g = groups.get(id);
        if (g == null) throw fail("群聊不存在");
        return g;
    }

    List<Integer> members(int id) {
        return new ArrayList<>(group(id).members);
    }

    private Map<String, Object> view(Group g, Users.User me) {
        int online = 0;
        for (int id : g.members) if (s.hub.online(id)) online++;
        Integer owner = g.members.isEmpty() ? null : g.members.iterator().next();
        // the top bar's ranking entry: the avatar of the group's top giver, a plain image while there is none
        Map<Integer, Long> given = s.gifts.givenIn("group", g.id);
        Integer top = given.isEmpty() ? null : java.util.Collections.max(given.entrySet(), Map.Entry.comparingByValue()).getKey();
        String contributor = top == null ? "" : s.users.find(top).avatar;
        if (contributor.isEmpty()) contributor = s.base + "/files/" + s.files.seed("groups/contribute.png", 0xFFB300);
        return obj("id", g.id, "name", g.name, "title", g.name, "icon_url", "", "user_num", g.members.size(),
                "online_user_num_text", online + "人在线", "is_join", me != null && g.members.contains(me.id),
                "is_owner", me != null && owner != null && owner == me.id, "banners", new ArrayList<>(), "mention_color", "#3F8CFF",
                "contribute_avatar_url", contributor);
    }

    /**
     * A group or family chat message from a request, as Chat: sender, content JSON, created_at in
     * ms, local_id, mentions, the scope's key (group_id or family_id).
     */
    Map<String, Object> message(Req r, Users.User me, String scopeKey, int scopeId) {
        String type = r.str("content_type", "text/normal");
        String content = chats.content(r, type);
        String mentions = r.str("mention_ids", "");
        if (!mentions.isEmpty()) {
            // a mention: the content lists the ids mentioned, the action names it
            Map<String, Object> c = Json.object(content);
            c.put("mention_ids", List.of(mentions.split(",")));
            content = Json.write(c);
        }
        Map<String, Object> m = obj("id", String.valueOf(s.nextId()), "sender", s.users.brief(me), "content_type", type,
                "content", content, "created_at", now(), scopeKey, scopeId,
                "local_id", r.str("local_id"), "mention_ids", mentions, "top", r.num("top"));
        if (!mentions.isEmpty()) m.put("action", "mention");
        return m;
    }

    /** Recalls one of the user's own messages of a scope; the recall goes out to the members. */
    Map<String, Object> recall(List<Map<String, Object>> log, Users.User me, String chatId, String scopeKey, int scopeId,
            String model, List<Integer> to) {
        for (Map<String, Object> c : log) {
            if (!String.valueOf(c.get("id")).equals(chatId)) continue;
            if (!((Map<?, ?>) c.get("sender")).get("id").equals(me.id)) throw fail("只能撤回自己的消息");
            if (now() - (Long) c.get("created_at") > 120_000) throw fail("超过2分钟的消息不能撤回");
            c.put("action", "recall");
            Map<String, Object> a = obj("id", (model.equals("family_chats") ? "f" : "") + s.nextId(), "sender", s.users.brief(me),
                    "content_type", "text/normal", "content", Json.write(obj("content", me.nickname + "撤回了一条消息")),
                    "created_at", now(), scopeKey, scopeId,
                    "action", "recall", "action_chat_id", chatId);
            for (int id : to) s.hub.send(id, model, List.of(a));
            return a;
        }
        throw fail("消息不存在");
    }

    /** Messages before last_id (all when absent), the newest 20, oldest first. */
    static List<Map<String, Object>> history(List<Map<String, Object>> log, Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        long last = number(r.str("last_id"));
        for (Map<String, Object> c : log) {
            if (last > 0 && number(String.valueOf(c.get("id"))) >= last) continue;
            if ("recall".equals(c.get("action"))) continue;
            out.add(c);
        }
        return new ArrayList<>(out.subList(Math.max(0, out.size() - 20), out.size()));
    }

    /** A message id's number (a family message's id starts with f); 0 for none. */
    private static long number(String id) {
        String digits = id == null ? "" : id.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    private void owner(Group g, Users.User me) {
        if (g.members.isEmpty() || g.members.iterator().next() != me.id) throw fail("没有权限");
    }

    private void routes() {
        s.on(r -> {
            Users.User me = s.users.me(r);
            List<Map<String, Object>> l = new ArrayList<>();
            for (Group g : groups.values()) l.add(view(g, me));
            return page(r, "groups", l);
        }, "/api/groups");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Group g = group(r.num("id"));
            if (g.kicked.contains(me.id)) throw fail("你已被移出该群");
            if (g.members.add(me.id)) {
                for (int id : g.members) s.hub.send(id, "group", List.of(obj("action", "enter", "group_id", g.id, "user_id", me.id,
                        "sender", s.users.brief(me), "content", "进入了群聊")));
            }
            return view(g, me);
        }, "/api/groups/enter");
        s.on(r -> {
            Users.User me = s.users.me(r);
            group(r.num("id")).members.remove(me.id);
            return null;
        }, "/api/groups/exit");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Group g = group(r.num("group_id") > 0 ? r.num("group_id") : r.num("id"));
            List<Integer> ids = new ArrayList<>(g.members);
            if (r.has("sex")) ids.removeIf(id -> s.users.find(id).sex != r.num("sex"));
            List<Map<String, Object>> rows = s.relations.rows(ids, me);
            for (Map<String, Object> m : rows) m.put("forbidden", g.muted.contains(m.get("id")));
            return page(r, "users", rows);
        }, "/api/groups/users");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Group g = group(r.num("group_id"));
            Users.User u = s.users.user(r.num("user_id"));
            Map<String, Object> m = s.users.view(u, me);
            m.put("forbidden", g.muted.contains(u.id));
            boolean owner = !g.members.isEmpty() && g.members.iterator().next() == me.id;
            m.put("can_forbidden", owner && u != me);
            m.put("can_kick", owner && u != me);
            m.put("role", !g.members.isEmpty() && g.members.iterator().next() == u.id ? 1 : 3);
            return m;
        }, "/api/groups/user_profile");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Group g = group(r.num("group_id"));
            owner(g, me);
            boolean mute = r.path.endsWith("forbidden");
            if (mute) g.muted.add(r.num("user_id"));
            else g.muted.remove(r.num("user_id"));
            s.hub.send(r.num("user_id"), "group", List.of(obj("action", mute ? "forbidden" : "permit", "group_id", g.id)));
            return obj("diamond", me.diamonds, "punish_free_num_text", "");
        }, "/api/groups/forbidden", "/api/groups/permit");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Group g = group(r.num("group_id"));
            owner(g, me);
            int uid = r.num("user_id");
            if (uid == me.id || !g.members.remove(uid)) throw fail("该用户不在群里");
            g.kicked.add(uid);
            s.hub.send(uid, "group", List.of(obj("action", "punish", "group_id", g.id, "content", "你已被移出" + g.name)));
            return null;
        }, "/api/groups/kick_out");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Group g = group(r.num("id"));
            // 财富榜 ranks the givers, 魅力榜 (rank_period charm) the receivers
            Map<Integer, Long> sent = "charm".equals(r.str("rank_period")) ? s.gifts.receiversIn("group", g.id, 0) : s.gifts.givenIn("group", g.id);
            List<Integer> ids = new ArrayList<>(sent.keySet());
            ids.sort(Comparator.comparingLong((Integer id) -> sent.get(id)).reversed());
            List<Map<String, Object>> rows = s.relations.rows(ids, me);
            for (Map<String, Object> m : rows) m.put("rank_value_text", String.valueOf(sent.get((Integer) m.get("id"))));
            return page(r, "users", rows);
        }, "/api/groups/ranking");
        s.on(r -> {
            s.users.me(r);
            return page(r, "users", s.gifts.loves("group", group(r.num("id")).id));
        }, "/api/groups/love_ranking");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Group g = group(r.num("group_id"));
            if (!g.members.contains(me.id)) throw fail("请先加入群聊");
            return obj("group_chats", history(g.chats, r));
        }, "/api/group_chats");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Group g = group(r.num("group_id"));
            if (!g.members.contains(me.id)) throw fail("请先加入群聊");
            if (g.muted.contains(me.id)) throw fail("你已被禁言");
            Map<String, Object> c = message(r, me, "group_id", g.id);
            g.chats.add(c);
            for (int id : g.members) s.hub.send(id, "group_chats", List.of(c));
            return c;
        }, "/api/group_chats/create");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Group g = group(r.num("group_id"));
            return recall(g.chats, me, r.str("group_chat_id"), "group_id", g.id, "group_chats", new ArrayList<>(g.members));
        }, "/api/group_chats/recall");
    }
}
