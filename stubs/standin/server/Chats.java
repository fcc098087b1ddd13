// Stand-in for the app's server: private chats (stored, queued per receiver and delivered over the
// socket with receipts, read receipts, recalls), quick replies, fast words, emoticons, chat menus,
// topics and greetings.
package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.now;
import static standin.server.StandInServer.obj;
import static standin.server.StandInServer.page;

final class Chats {
    static final class Msg {
        String id;
        int from;
        int to;
        String type;
        String content;
        String localId;
        long at;
        boolean delivered;
        boolean read;
        boolean recalled;
        Map<String, Object> reply;
    }

    private static final Random RANDOM = new Random();
    private final StandInServer s;
    private final Map<String, Msg> messages = new LinkedHashMap<>();
    private final Map<String, Msg> byLocalId = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> quickReplies = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> fastWords = new HashMap<>();
    private final Set<String> rings = new HashSet<>();
    private final List<Map<String, Object>> emoticons = new ArrayList<>();
    final Groups groups;

    Chats(StandInServer s) {
        this.s = s;
        groups = new Groups(s, this);
        String[] names = {"微笑", "大笑", "爱心"};
        for (int i = 0; i < names.length; i++) {
            String key = s.files.seed("emoticons/" + (i + 1) + ".png", 0xff4081 + i * 0x203040);
            emoticons.add(obj("id", String.valueOf(i + 1), "name", names[i], "emoticon_keyword", names[i], "file_url", key,
                    "width", 120, "height", 120));
        }
        privateChat();
        quickReplies();
        words();
    }

    // ---------------------------------------------------------------- what other areas ask

    List<Integer> groupsOf(int userId) {
        return groups.groupsOf(userId);
    }

    /** Whether the two users have exchanged a message. */
    boolean talked(int a, int b) {
        for (Msg m : messages.values()) if ((m.from == a && m.to == b) || (m.from == b && m.to == a)) return true;
        return false;
    }

    /** Whether the user has sent anyone a message. */
    boolean sentAny(int from) {
        for (Msg m : messages.values()) if (m.from == from) return true;
        return false;
    }

    boolean ringed(int from, int to) {
        return rings.contains(from + ">" + to);
    }

    void delivered(int userId, String id) {
        Msg m = messages.get(id);
        if (m != null && m.to == userId) m.delivered = true;
    }

    /**
     * A message body as the app stores it: a JSON string. Text is {"content"}, media carry their
     * public URLs beside the key they were sent with, games get their result here.
     */
    String content(Req r, String type) {
        String main = type == null ? "text" : type.split("/")[0];
        String fileKey = r.str("file_oss_url");
        String url = s.files.url(r, fileKey);
        Map<String, Object> c;
        switch (main) {
            case "image":
                c = obj("file_oss_url", fileKey, "preview_url", url, "big_url", url, "size", r.str("size", ""));
                if (r.has("emoticon_id")) {
                    c.put("emoticonId", r.str("emoticon_id"));
                    c.put("emoticon_keyWord", r.str("emoticon_keyword", ""));
                }
                break;
            case "audio":
                c = obj("file_oss_url", fileKey, "audio_url", url, "duration", r.num("duration"));
                if (r.num("quick_reply_id") > 0) {
                    c.put("quick_reply_id", r.num("quick_reply_id"));
                    // a saved voice reply sent by its id: the message is that reply's recording
                    if (fileKey == null || fileKey.equals("null")) {
                        Map<String, Object> q = quickReply(s.users.me(r).id, r.num("quick_reply_id"));
                        c.put("file_oss_url", q.get("file_url"));
                        c.put("audio_url", q.get("file_url"));
                        c.put("duration", q.get("duration"));
                    }
                }
                break;
            case "video":
                c = obj("file_oss_url", fileKey, "video_url", url, "preview_url", url, "duration", r.num("duration"));
                break;
            case "game":
                c = obj("status", 0, "result", 1 + RANDOM.nextInt(type.endsWith("dice") ? 6 : 3), "content", "");
                break;
            default:
                String text = r.str("content", "");
                Map<String, Object> given = Json.object(text);
                c = given != null ? given : obj("content", text);
        }
        return Json.write(c);
    }

    Map<String, Object> view(Msg m) {
        Users.User from = s.users.find(m.from);
        Users.User to = s.users.find(m.to);
        return obj("id", m.id, "sender", s.users.brief(from), "receiver", s.users.brief(to), "sender_id", m.from,
                "content_type", m.type, "content", m.content, "created_at", m.at, "local_id", m.localId,
                "chat_tag", null, "is_sound", true, "is_vibration", true, "read_status", m.read ? 3 : 0,
                "status", 1, "diamond", from.diamonds, "show_red_packet", false);
    }

    /**
     * Stores a message and sends it: to the receiver (kept until received), echoed to the sender unless the
     * sender's app sent it (a local id), whose reply gives it its id.
     */
    Msg send(int from, int to, String type, String content, String localId) {
        Msg m = new Msg();
        m.id = String.valueOf(s.nextId());
        m.from = from;
        m.to = to;
        m.type = type;
        m.content = content;
        m.localId = localId;
        m.at = now();
        messages.put(m.id, m);
        if (localId != null) byLocalId.put(from + ":" + localId, m);
        s.relations.closer(from, to, 1);
        s.hub.send(to, "chat", List.of(view(m)));
        if (localId == null) s.hub.sendFrame(from, obj("model", "chat", "messages", List.of(view(m)), "error_code", 0));
        return m;
    }

    /** The receiver's new-message banner (a "notify", shown over a screen not of this chat): a tap opens the chat. */
    void notifyNew(Msg m) {
        Users.User f = s.users.find(m.from);
        Map<String, Object> c = "text/normal".equals(m.type) ? Json.object(m.content) : null;
        s.hub.send(m.to, "notify", List.of(obj("type", "chat", "sender_id", f.id, "title", f.nickname, "avatar_url", f.avatar,
                "content", c != null && c.get("content") != null ? c.get("content") : "给你发了一条消息", "duration", 3,
                "click_url", "app://chats/send?receiver_id=" + f.id)));
    }

    /** An action message (read, recall) from one user about their chat with another; the sender's copy reads ownText. */
    private void action(int from, int to, String action, String chatId, String text, String ownText) {
        Users.User f = s.users.find(from);
        Users.User t = s.users.find(to);
        Map<String, Object> m = obj("id", String.valueOf(s.nextId()), "sender", s.users.brief(f), "receiver", s.users.brief(t),
                "sender_id", from, "content_type", "text/normal", "content", Json.write(obj("content", text)),
                "created_at", now(), "action", action, "action_chat_id", chatId);
        s.hub.send(to, "chat", List.of(m));
        Map<String, Object> own = new LinkedHashMap<>(m);
        own.put("content", Json.write(obj("content", ownText)));
        s.hub.sendFrame(from, obj("model", "chat", "messages", List.of(own), "error_code", 0));
    }

    /** The user reads the messages: the sender learns of it, unless the reader looks secretly. */
    void read(int me, List<String> ids, boolean secretly) {
        Map<Integer, String> last = new LinkedHashMap<>();
        for (String id : ids) {
            Msg m = messages.get(id.trim());
            if (m == null || m.to != me || m.read) continue;
            m.read = true;
            m.delivered = true;
            last.put(m.from, m.id);
        }
        if (!secretly) for (Map.Entry<Integer, String> e : last.entrySet()) action(me, e.getKey(), "read", e.getValue(), "", "");
    }

    /** The ids of one user's messages to another, oldest first. */
    List<String> sent(int from, int to) {
        List<String> ids = new ArrayList<>();
        for (Msg m : messages.values()) if (m.from == from && m.to == to) ids.add(m.id);
        return ids;
    }

    private void privateChat() {
        s.on(r -> {
            Users.User me = s.users.me(r);
            Users.User to = s.users.user(r.num("user_id"));
            if (to == me) throw fail("不能给自己发消息");
            String localId = r.str("local_id");
            Msg old = localId == null ? null : byLocalId.get(me.id + ":" + localId);
            if (old != null) return old.reply;
            if (s.relations.blocks(to.id, me.id)) throw fail("对方已将你拉黑，消息无法送达").with("created_at", now());
            if (s.relations.blocks(me.id, to.id)) throw fail("你已将对方拉黑").with("created_at", now());
            String type = r.str("content_type", "text/normal");
            Msg m = send(me.id, to.id, type, content(r, type), localId);
            notifyNew(m);
            m.reply = view(m);
            return m.reply;
        }, "/api/chats/create");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Msg m = messages.get(r.str("id"));
            if (m == null || m.from != me.id) throw fail("消息不存在");
            if (now() - m.at > 120_000) throw fail("超过2分钟的消息不能撤回");
            m.recalled = true;
            action(me.id, m.to, "recall", m.id, "对方撤回了一条消息", "您撤回了一条消息");
            return obj("id", m.id, "action", "recall", "action_chat_id", m.id, "content_type", m.type, "content", "您撤回了一条消息",
                    "created_at", now());
        }, "/api/chats/recall");
        s.on(r -> {
            read(s.users.me(r).id, List.of(r.str("ids", "").split(",")), r.num("secretly_see") == 1);
            return null;
        }, "/api/chats/read_receipt");
        s.on(r -> {
            Users.User me = s.users.me(r);
            s.hub.receipts(me.id, List.of(r.str("ids", "").split(",")));
            return null;
        }, "/api/chats/report");
        s.on(r -> {
            s.users.me(r);
            s.users.user(r.num("user_id"));
            return obj("duration", 5);
        }, "/api/chats/input_status");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Users.User to = s.users.user(r.num("user_id"));
            return obj("default_greet", "你好呀，很高兴认识你", "is_clear", talked(me.id, to.id));
        }, "/api/chats/greet");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Users.User to = s.users.user(r.num("user_id"));
            if (s.relations.apart(me.id, to.id)) throw fail("对方已将你拉黑");
            return view(send(me.id, to.id, "text/normal", Json.write(obj("content", "[打招呼] 你好呀")), null));
        }, "/api/chats/interact");
        s.on(r -> {
            Users.User me = s.users.me(r);
            List<Integer> ids = r.has("user_ids") ? r.ids("user_ids") : List.of(r.num("user_id"));
            int sent = 0;
            for (int id : ids) {
                Users.User to = s.users.find(id);
                if (to == null || to == me || s.relations.apart(me.id, id) || !rings.add(me.id + ">" + id)) continue;
                if (r.has("file_oss_url")) send(me.id, id, "audio/normal", content(r, "audio/normal"), null);
                else send(me.id, id, "text/normal", Json.write(obj("content", "你好呀，可以认识一下吗？")), null);
                sent++;
            }
            // the app shows the reply's message whether or not a greeting went out
            return obj("image_url", "", "error_reason", sent > 0 ? "打招呼成功" : "已经打过招呼了");
        }, "/api/chats/ring", "/api/chats/batch_ring", "/api/chats/pairing");
        s.on(r -> {
            Users.User me = s.users.me(r);
            int other = r.num("id");
            // the conversation goes: nothing of it stays queued for this user
            for (Msg m : messages.values()) if (m.from == other && m.to == me.id) s.hub.receipts(me.id, List.of(m.id));
            return null;
        }, "/api/chats/delete");
        s.on(r -> {
            Users.User me = s.users.me(r);
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(obj("type", "visitor", "title", "谁看过我", "tip_num", s.relations.visitorsOf(me.id).size(),
                    "click_url", "app://users/visitors"));
            list.add(obj("type", "fans", "title", "关注我的", "tip_num", s.relations.fansOf(me.id).size(),
                    "click_url", "app://users/fans"));
            list.add(obj("type", "friend", "title", "好友", "tip_num", s.relations.friendsOf(me.id).size(),
                    "click_url", "app://users/friends"));
            list.add(obj("type", "group", "title", "群聊", "sub_title", "已加入" + groupsOf(me.id).size() + "个群聊",
                    "click_url", "app://groups/list"));
            long families = s.families.families.values().stream().filter(f -> !f.disbanded).count();
            list.add(obj("type", "family", "title", "家族广场", "sub_title", "共" + families + "个家族",
                    "click_url", "app://families/list"));
            return obj("list", list, "meet_chance_status", 1, "online_pairing_status", 1);
        }, "/api/chats/menu");
        s.on(r -> {
            s.users.me(r);
            String[][] seed = {{"1", "兴趣", "你平时喜欢做什么？", "最近在追什么剧？"}, {"2", "生活", "今天过得怎么样？", "你在哪个城市呀？"}};
            int cat = r.has("category_id") ? r.num("category_id") : 1;
            List<Map<String, Object>> tabs = new ArrayList<>();
            List<Map<String, Object>> topics = new ArrayList<>();
            for (String[] t : seed) {
                tabs.add(obj("category_id", Integer.parseInt(t[0]), "name", t[1], "is_select", cat == Integer.parseInt(t[0])));
                if (cat == Integer.parseInt(t[0])) for (int i = 2; i < t.length; i++) topics.add(obj("content", t[i]));
            }
            return obj("topics", topics, "tab", tabs);
        }, "/api/chats/topics");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Users.User to = s.users.user(r.num("user_id"));
            Map<String, Object> q = quickReply(me.id, r.num("quick_reply_id"));
            String type = q.get("duration") != null && (Integer) q.get("duration") > 0 ? "audio/normal" : "text/normal";
            String content = type.startsWith("audio")
                    ? Json.write(obj("file_oss_url", q.get("file_url"), "audio_url", q.get("file_url"), "duration", q.get("duration"), "quick_reply_id", q.get("id")))
                    : Json.write(obj("content", q.get("content")));
            return view(send(me.id, to.id, type, content, null));
        }, "/api/chats/quick_reply");
    }

    // ---------------------------------------------------------------- quick replies

    /** The length a quick reply's remark may have (sent with the list, checked on renaming). */
    private static final int REMARK_MIN = 1, REMARK_MAX = 10;

    boolean hasQuickReplies(int userId) {
        return !quickReplies.getOrDefault(userId, new ArrayList<>()).isEmpty();
    }

    private Map<String, Object> quickReply(int userId, int id) {
        for (Map<String, Object> q : quickReplies.getOrDefault(userId, new ArrayList<>())) if (q.get("id").equals(id)) return q;
        throw fail("快捷回复不存在");
    }

    private void quickReplies() {
        s.on(r -> {
            Users.User me = s.users.me(r);
            // the strip of a chat (user_id: its other party) holds the viewer's own replies, which it
            // sends, and ends with its add item, which opens the voice-reply recorder
            List<Map<String, Object>> l = new ArrayList<>(quickReplies.getOrDefault(me.id, new ArrayList<>()));
            l.add(obj("id", 0, "add", true, "content", ""));
            return obj("quick_replies", l);
        }, "/api/quick_replies");
        s.on(r -> {
            s.users.me(r);
            List<Map<String, Object>> t = new ArrayList<>();
            String[] seed = {"你好，很高兴认识你", "在干嘛呢？", "可以交个朋友吗？"};
            for (int i = 0; i < seed.length; i++) t.add(obj("id", i + 1, "content", seed[i], "text", true));
            return obj("templates", java.util.Arrays.asList(seed), "quick_replies", t);
        }, "/api/quick_replies/template");
        s.on(r -> {
            Users.User me = s.users.me(r);
            List<Map<String, Object>> l = new ArrayList<>(quickReplies.getOrDefault(me.id, new ArrayList<>()));
            if (r.has("type")) l.removeIf(q -> !r.str("type").equals(q.get("type")));
            return obj("quick_replies", l, "remark_tip", "给语音起个名字", "min_length", REMARK_MIN, "max_length", REMARK_MAX);
        }, "/api/quick_replies/list");
        s.on(r -> {
            Users.User me = s.users.me(r);
            String file = r.str("file_oss_url");
            int duration = r.num("duration");
            Msg m = r.has("chat_id") ? messages.get(r.str("chat_id")) : null;
            if (m != null) {
                Map<String, Object> c = Json.object(m.content);
                if (c != null && c.get("file_oss_url") != null) file = String.valueOf(c.get("file_oss_url"));
                if (c != null && c.get("duration") instanceof Number) duration = ((Number) c.get("duration")).intValue();
            }
            if (file == null) throw fail("请先录制语音");
            quickReplies.computeIfAbsent(me.id, k -> new ArrayList<>()).add(obj("id", s.nextId(), "type", "audio", "audio", true,
                    "file_url", s.files.url(r, file), "duration", duration, "remark", r.str("remark", ""), "content", "",
                    "status", 1, "status_text", "已通过"));
            return null;
        }, "/api/quick_replies/create");
        s.on(r -> {
            Users.User me = s.users.me(r);
            if (!quickReplies.getOrDefault(me.id, new ArrayList<>()).removeIf(q -> q.get("id").equals(r.num("id")))) throw fail("快捷回复不存在");
            return null;
        }, "/api/quick_replies/delete");
        s.on(r -> {
            Users.User me = s.users.me(r);
            String remark = r.str("remark", "").trim();
            if (remark.length() < REMARK_MIN || remark.length() > REMARK_MAX) throw fail("备注需" + REMARK_MIN + "到" + REMARK_MAX + "个字");
            quickReply(me.id, r.num("id")).put("remark", remark);
            return null;
        }, "/api/quick_replies/remark");
    }

    // ---------------------------------------------------------------- fast words and emoticons

    /** The emoticons whose name holds ?key_word (all without one), with their public URLs. */
    List<Map<String, Object>> emoticonList(Req r) {
        String k = r.str("key_word", "");
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> e : emoticons) {
            if (!k.isEmpty() && !String.valueOf(e.get("name")).contains(k)) continue;
            Map<String, Object> m = new LinkedHashMap<>(e);
            String url = s.files.url(r, (String) e.get("file_url"));
            m.put("file_url", url);
            m.put("image_url", url);
            l.add(m);
        }
        return l;
    }

    private void words() {
        s.on(r -> {
            Users.User me = s.users.me(r);
            List<Map<String, Object>> l = new ArrayList<>();
            for (String w : new String[] {"你好", "欢迎欢迎", "谢谢礼物"}) l.add(obj("id", 0, "content", w, "is_system", true));
            l.addAll(fastWords.getOrDefault(me.id, new ArrayList<>()));
            return page(r, "fast_words", l);
        }, "/api/fast_words");
        s.on(r -> {
            Users.User me = s.users.me(r);
            // is_check=1 only asks whether one more may be added (the app asks before opening its
            // add page).
            if (fastWords.getOrDefault(me.id, new ArrayList<>()).size() >= 20) throw fail("常用语最多添加20条");
            if (r.num("is_check") == 1) return null;
            String content = r.str("content", "").trim();
            if (content.isEmpty()) throw fail("请输入内容");
            if (content.length() > 30) throw fail("常用语不能超过30个字");
            fastWords.computeIfAbsent(me.id, k -> new ArrayList<>()).add(obj("id", s.nextId(), "content", content, "is_system", false));
            return null;
        }, "/api/fast_words/create");
        s.on(r -> {
            Users.User me = s.users.me(r);
            if (!fastWords.getOrDefault(me.id, new ArrayList<>()).removeIf(w -> w.get("id").equals(r.num("id")))) throw fail("常用语不存在");
            return null;
        }, "/api/fast_words/delete");
        s.on(r -> obj("emoticons", emoticonList(r)), "/api/emoticons", "/api/emoticons/voice_room_special");
    }
}
