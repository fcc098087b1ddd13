// Stand-in for the app's server: the gift catalog, wallets (diamonds only its admin call sets),
// gift sending in chats, groups, families and rooms, red packets paid from the wallet and grabbed
// into others' wallets, the bag of props, designations, air drops, sign-ins, medals (a gift medal is
// lit by giving what it lacks) and the levels, new ones told over the socket, guards and rankings
// computed from what was given.
package standin.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.now;
import static standin.server.StandInServer.obj;
import static standin.server.StandInServer.page;

final class Gifts {
    private static final class Given {
        int from;
        int to;
        int giftId;
        int num;
        long value;
        String scene;
        int sceneId;
        long at;
    }

    private static final String[][] CATALOG = {{"1", "玫瑰", "1"}, {"2", "棒棒糖", "10"}, {"3", "爱心", "52"},
            {"4", "皇冠", "520"}, {"5", "跑车", "1314"}, {"6", "城堡", "5200"}};
    private static final String[][] DESIGNATIONS = {{"1", "守护骑士", "100"}, {"2", "家族之光", "300"}};
    /** Medals: id, name, what counts, how much is needed. */
    private static final String[][] MEDALS = {{"1", "初次送礼", "sent", "1"}, {"2", "慷慨大方", "sent", "5200"},
            {"3", "人气之星", "charm", "1000"}, {"4", "签到达人", "signin", "7"}, {"5", "社交达人", "fans", "10"},
            {"6", "玫瑰之约", "gift:1", "10"}};

    private final StandInServer s;
    private final List<Given> log = new ArrayList<>();
    /** A user's bag: gift id to count, filled by sign-ins and air drops. */
    private final Map<Integer, Map<Integer, Integer>> bags = new HashMap<>();
    private final Map<Integer, List<LocalDate>> signIns = new HashMap<>();
    private final Map<String, Boolean> airdropTaken = new HashMap<>();
    private final Map<Integer, Integer> litMedal = new HashMap<>();

    Gifts(StandInServer s) {
        this.s = s;
        catalog();
        send();
        airdrops();
        signIn();
        medals();
        redPackets();
    }

    // ---------------------------------------------------------------- what other areas ask

    /** Takes diamonds for a purchase, or answers the recharge error (-401). */
    void spend(Users.User u, long amount) {
        if (u.diamonds < amount) {
            throw new StandInServer.Fail(-401, "钻石余额不足，请充值").with("recharge",
                    obj("type", "diamond", "content", "钻石余额不足，请充值", "tips", "当前余额" + u.diamonds, "buttons", new ArrayList<>()));
        }
        u.diamonds -= amount;
    }

    Map<Integer, Long> givenIn(String scene, int sceneId) {
        return givenIn(scene, sceneId, 0);
    }

    /** What each giver gave in a scene since a time (ms). */
    Map<Integer, Long> givenIn(String scene, int sceneId, long since) {
        Map<Integer, Long> m = new HashMap<>();
        for (Given g : log) if (g.scene.equals(scene) && g.sceneId == sceneId && g.at >= since) m.merge(g.from, g.value, Long::sum);
        return m;
    }

    /** What each receiver got in a scene since a time (ms): their charm there. */
    Map<Integer, Long> receiversIn(String scene, int sceneId, long since) {
        Map<Integer, Long> m = new HashMap<>();
        for (Given g : log) if (g.scene.equals(scene) && g.sceneId == sceneId && g.at >= since) m.merge(g.to, g.value, Long::sum);
        return m;
    }

    /** A catalog gift as the app shows it. */
    Map<String, Object> giftView(Req r, int id) {
        String[] g = catalogGift(id);
        if (g == null) throw fail("礼物不存在");
        return gift(r, g);
    }

    List<Map<String, Object>> catalogViews(Req r) {
        List<Map<String, Object>> gifts = new ArrayList<>();
        for (String[] g : CATALOG) gifts.add(gift(r, g));
        return gifts;
    }

    long receivedIn(String scene, int sceneId, int userId) {
        long sum = 0;
        for (Given g : log) if (g.scene.equals(scene) && g.sceneId == sceneId && g.to == userId) sum += g.value;
        return sum;
    }

    Map<Integer, Long> givenTo(int userId) {
        Map<Integer, Long> m = new HashMap<>();
        for (Given g : log) if (g.to == userId) m.merge(g.from, g.value, Long::sum);
        return m;
    }

    Map<Integer, Long> givenBy(int userId) {
        Map<Integer, Long> m = new HashMap<>();
        for (Given g : log) if (g.from == userId) m.merge(g.to, g.value, Long::sum);
        return m;
    }

    int receivedCount(int userId) {
        int n = 0;
        for (Given g : log) if (g.to == userId) n += g.num;
        return n;
    }

    private long spent(int userId) {
        long sum = 0;
        for (Given g : log) if (g.from == userId) sum += g.value;
        return sum;
    }

    int fortuneLevel(Users.User u) {
        return (int) Math.min(50, spent(u.id) / 1000);
    }

    int charmLevel(Users.User u) {
        return (int) Math.min(50, u.charm / 1000);
    }

    /** Pairs of giver and receiver in a scene, by what passed between them: the love ranking. */
    List<Map<String, Object>> loves(String scene, int sceneId) {
        Map<String, Long> pairs = new LinkedHashMap<>();
        for (Given g : log) if (g.scene.equals(scene) && g.sceneId == sceneId) pairs.merge(g.from + ":" + g.to, g.value, Long::sum);
        List<Map.Entry<String, Long>> l = new ArrayList<>(pairs.entrySet());
        l.sort(Map.Entry.<String, Long>comparingByValue().reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, Long> e : l) {
            Users.User a = s.users.find(Integer.parseInt(e.getKey().split(":")[0]));
            Users.User b = s.users.find(Integer.parseInt(e.getKey().split(":")[1]));
            out.add(obj("left_user_id", a.id, "left_nickname", a.nickname, "left_avatar", a.avatar, "left_sex", a.sex,
                    "right_user_id", b.id, "right_nickname", b.nickname, "right_avatar", b.avatar, "right_sex", b.sex,
                    "rank_value_text", String.valueOf(e.getValue())));
        }
        return out;
    }

    List<Map<String, Object>> medalsOf(Users.User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : medalList(u, null)) if (Boolean.TRUE.equals(m.get("is_possess"))) out.add(m);
        return out;
    }

    // ---------------------------------------------------------------- catalog and bag

    private Map<String, Object> gift(Req r, String[] g) {
        int id = Integer.parseInt(g[0]);
        String url = s.files.url(r, s.files.seed("gifts/" + id + ".png", 0xe91e63 + id * 0x0a1020));
        String animation = Integer.parseInt(g[2]) >= FULL_SCREEN ? s.files.url(r, animation(id)) : "";
        return obj("id", id, "name", g[1], "diamond", g[2], "price", Integer.parseInt(g[2]), "image_url", url,
                "svga_url", animation, "animation_url", "", "type", "normal", "unit", "个", "is_bag", false);
    }

    /** Gifts of this price and up play a full-screen animation. */
    private static final int FULL_SCREEN = 1314;

    /** A gift's full-screen animation on the file host: an SVGA 1.x file (a zip with its movie.spec) of one empty frame. */
    private String animation(int id) {
        String key = "gifts/" + id + ".svga";
        if (!s.files.has(key)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
                zip.putNextEntry(new java.util.zip.ZipEntry("movie.spec"));
                zip.write(("{\"ver\":\"1.1.0\",\"movie\":{\"viewBox\":{\"width\":750,\"height\":1334},\"fps\":20,\"frames\":1},"
                        + "\"images\":{},\"sprites\":[]}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            s.files.put(key, out.toByteArray(), "application/octet-stream");
        }
        return key;
    }

    private String[] catalogGift(int id) {
        for (String[] g : CATALOG) if (Integer.parseInt(g[0]) == id) return g;
        return null;
    }

    private void catalog() {
        s.on(r -> {
            Users.User me = s.users.me(r);
            List<Map<String, Object>> gifts = new ArrayList<>();
            for (String[] g : CATALOG) gifts.add(gift(r, g));
            List<Map<String, Object>> props = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : bags.getOrDefault(me.id, new HashMap<>()).entrySet()) {
                if (e.getValue() <= 0) continue;
                Map<String, Object> p = gift(r, catalogGift(e.getKey()));
                p.put("is_bag", true);
                p.put("type", "bag");
                p.put("surplus_num", e.getValue());
                p.put("num", e.getValue());
                props.add(p);
            }
            List<Map<String, Object>> designations = new ArrayList<>();
            for (String[] d : DESIGNATIONS) {
                designations.add(obj("id", Integer.parseInt(d[0]), "name", d[1], "diamond", d[2], "price", Integer.parseInt(d[2]), "type", "designation"));
            }
            List<Map<String, Object>> ranks = new ArrayList<>();
            ranks.add(obj("title", "礼物", "type", "normal", "gifts", gifts));
            ranks.add(obj("title", "背包", "type", "bag", "props", props));
            if (r.path.startsWith("/api/families")) ranks.add(obj("title", "称号", "type", "designation", "designations", designations));
            Map<String, Object> m = page(r, "gifts", gifts);
            m.put("ranks", ranks);
            m.put("diamond_amount", me.diamonds);
            m.put("recharge", s.payments.webRecharge(me)); // the panel's 充值
            return m;
        }, "/api/gifts", "/api/groups/gifts", "/api/voice_rooms/gifts", "/api/families/gifts", "/live/gifts");
        s.on(r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            int[] nums = {1, 10, 66, 99, 520, 1314};
            String[] titles = {"一心一意", "十全十美", "六六大顺", "长长久久", "我爱你", "一生一世"};
            for (int i = 0; i < nums.length; i++) l.add(obj("num", nums[i], "title", titles[i]));
            return obj("list", l);
        }, "/api/gifts/options");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Users.User u = r.num("user_id") > 0 ? s.users.user(r.num("user_id")) : me;
            List<Map<String, Object>> gifts = received(r, u.id);
            Map<String, Object> m = page(r, "gifts", gifts);
            m.put("user_gift_num", gifts.size());
            m.put("gift_total_num", CATALOG.length);
            return m;
        }, "/api/gifts/list");
    }

    /** The gifts a user received, each with how many (r: the request, null for the server's own address). */
    List<Map<String, Object>> received(Req r, int userId) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (Given g : log) if (g.to == userId) counts.merge(g.giftId, g.num, Integer::sum);
        List<Map<String, Object>> gifts = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
            Map<String, Object> m = gift(r, catalogGift(e.getKey()));
            m.put("num", e.getValue());
            gifts.add(m);
        }
        return gifts;
    }

    // ---------------------------------------------------------------- sending

    private void send() {
        s.on(r -> {
            Users.User me = s.users.me(r);
            String[] g = catalogGift(r.num("gift_id"));
            if (g == null) throw fail("礼物不存在");
            int num = Math.max(1, r.num("num"));
            String scene = r.path.startsWith("/api/groups") ? "group" : r.path.startsWith("/api/families") ? "family"
                    : r.path.startsWith("/api/voice_rooms") ? "voice_room" : r.path.startsWith("/live") ? "live" : "chat";
            int sceneId = r.num(scene.equals("chat") || scene.equals("live") ? "room_id" : scene + "_id");
            if (scene.equals("chat")) {
                if (r.num("group_id") > 0) { scene = "group"; sceneId = r.num("group_id"); }
                else if (r.num("family_id") > 0) { scene = "family"; sceneId = r.num("family_id"); }
                else if (r.num("voice_room_id") > 0) { scene = "voice_room"; sceneId = r.num("voice_room_id"); }
            }
            List<Integer> to;
            if ("all".equals(r.str("type")) || "all_mic".equals(r.str("type"))) {
                // the server picks everyone of the scene (or on its mics), of one sex when asked
                to = audience(scene, sceneId, "all_mic".equals(r.str("type")));
                if (r.has("sex")) to.removeIf(id -> s.users.find(id).sex != r.num("sex"));
            } else {
                to = new ArrayList<>(r.has("user_ids") ? r.ids("user_ids") : List.of(r.num("user_id")));
            }
            to.remove((Integer) me.id);
            if (to.isEmpty()) throw fail("请选择送礼对象");
            for (int id : to) if (s.relations.apart(me.id, s.users.user(id).id)) throw fail("对方已将你拉黑");
            boolean fromBag = "bag".equals(r.str("type")) || "bag".equals(r.str("from"));
            if (fromBag) {
                Map<Integer, Integer> bag = bags.computeIfAbsent(me.id, k -> new HashMap<>());
                if (bag.getOrDefault(Integer.parseInt(g[0]), 0) < num * to.size()) throw fail("背包里的礼物不足");
                bag.merge(Integer.parseInt(g[0]), -num * to.size(), Integer::sum);
            } else {
                spend(me, Long.parseLong(g[2]) * num * to.size());
            }
            Map<String, Object> last = null;
            for (int id : to) last = give(r, me, s.users.user(id), g, num, scene, sceneId);
            last.put("diamond_amount", me.diamonds);
            return last;
        }, "/api/gifts/send", "/api/groups/send_gift", "/api/families/send_gift", "/api/voice_rooms/send_gift", "/live/gifts/send");
        s.on(r -> {
            Users.User me = s.users.me(r);
            int prop = r.num("prop_id");
            int num = Math.max(1, r.num("num"));
            List<Integer> to = r.ids("user_ids");
            Map<Integer, Integer> bag = bags.computeIfAbsent(me.id, k -> new HashMap<>());
            if (catalogGift(prop) == null || bag.getOrDefault(prop, 0) < num * Math.max(1, to.size())) throw fail("道具不足");
            if (to.isEmpty()) throw fail("请选择送礼对象");
            bag.merge(prop, -num * to.size(), Integer::sum);
            Map<String, Object> last = null;
            for (int id : to) last = give(r, me, s.users.user(id), catalogGift(prop), num, logged(r.str("scene", "chat")), r.num("scene_id"));
            last = new LinkedHashMap<>(last); // the reply's num is what is left in the bag, as the bag panel reads it
            last.put("num", bag.get(prop));
            last.put("diamond_amount", me.diamonds);
            return last;
        }, "/api/props/send");
        s.on(r -> {
            Users.User me = s.users.me(r);
            String[] d = designation(r.num("designation_id"));
            int days = Math.max(1, r.num("num"));
            return obj("designation_id", Integer.parseInt(d[0]), "name", d[1], "num", days,
                    "amount", Long.parseLong(d[2]) * days, "total_amount", me.diamonds, "family_id", r.num("family_id"),
                    "userid", r.num("user_id"), "type", r.str("type", "designation"));
        }, "/api/families/designations_detail");
        s.on(r -> {
            Users.User me = s.users.me(r);
            String[] d = designation(r.num("designation_id"));
            Families.Fam f = s.families.fam(r.num("family_id"));
            Users.User u = s.users.user(r.num("user_id"));
            if (!f.roles.containsKey(u.id)) throw fail("对方不是家族成员");
            int days = Math.max(1, r.num("num"));
            long cost = Long.parseLong(d[2]) * days;
            spend(me, cost);
            Given g = record(me.id, u.id, 0, days, cost, "family", f.id);
            u.profile.put("designation", obj("designation_id", Integer.parseInt(d[0]), "name", r.str("designation_name", d[1]),
                    "family_id", f.id, "show_time", now() / 1000 + days * 86400L));
            s.families.active(f, cost);
            return obj("id", Integer.parseInt(d[0]), "name", d[1], "num", days, "receiver_id", u.id, "diamond_amount", me.diamonds,
                    "created_at", g.at);
        }, "/api/families/send_designation");
    }

    private String[] designation(int id) {
        for (String[] d : DESIGNATIONS) if (Integer.parseInt(d[0]) == id) return d;
        throw fail("称号不存在");
    }

    private Given record(int from, int to, int giftId, int num, long value, String scene, int sceneId) {
        Given x = new Given();
        x.from = from;
        x.to = to;
        x.giftId = giftId;
        x.num = num;
        x.value = value;
        x.scene = scene;
        x.sceneId = sceneId;
        x.at = now();
        log.add(x);
        return x;
    }

    private List<Integer> audience(String scene, int sceneId, boolean micOnly) {
        switch (scene) {
            case "family": return s.families.audience(s.families.fam(sceneId));
            case "group": return s.chats.groups.members(sceneId);
            case "voice_room":
                Rooms.Room room = s.rooms.room(sceneId);
                return micOnly ? s.rooms.seated(room) : new ArrayList<>(room.online);
            default: throw fail("请选择送礼对象");
        }
    }

    /** One gift to one receiver: logged, charm and intimacy up, told where it was given. */
    private Map<String, Object> give(Req r, Users.User me, Users.User u, String[] g, int num, String scene, int sceneId) {
        Map<String, Object> senderBefore = standing(me);
        Map<String, Object> receiverBefore = standing(u);
        long value = Long.parseLong(g[2]) * num;
        Given x = record(me.id, u.id, Integer.parseInt(g[0]), num, value, scene, sceneId);
        u.charm += value;
        s.relations.closer(me.id, u.id, (int) Math.max(1, value / 10));
        Map<String, Object> gift = gift(r, g);
        gift.putAll(obj("num", num, "sender", s.users.brief(me), "receiver", s.users.brief(u), "receiver_id", u.id,
                "receiver_nickname", u.nickname, "receiver_avatar_url", u.avatar, "created_at", x.at,
                "voice_room_id", scene.equals("voice_room") ? sceneId : 0, "family_id", scene.equals("family") ? sceneId : 0,
                "group_id", scene.equals("group") ? sceneId : 0, "room_id", scene.equals("live") ? sceneId : 0));
        List<Integer> audience = new ArrayList<>();
        // where it was given: the app animates the gifts of rooms, groups and families it is told of
        if (!scene.equals("chat")) gift.put("from", scene);
        if (scene.equals("family")) {
            Families.Fam f = s.families.fam(sceneId);
            s.families.active(f, value);
            audience.addAll(s.families.audience(f));
        } else if (scene.equals("group")) {
            audience.addAll(s.chats.groups.members(sceneId));
        } else if (scene.equals("voice_room")) {
            Rooms.Room room = s.rooms.room(sceneId);
            audience.addAll(room.online);
        } else if (scene.equals("live")) {
            audience.addAll(s.live.audience(sceneId));
            gift.put("from", "live_room");
            s.live.given(r, sceneId, me.id, Integer.parseInt(g[0]), num, value);
        } else {
            // the chat's gift row: to whom above, what and how many below (the chat list reads the latter too)
            s.chats.send(me.id, u.id, "gift/normal", Json.write(obj("id", g[0], "name", g[1], "num", num,
                    "image_url", gift.get("image_url"), "svga_url", gift.get("svga_url"), "diamond", g[2],
                    "title", "送给" + u.nickname, "content", g[1] + "x" + num)), null);
        }
        if (!audience.contains(u.id)) audience.add(u.id);
        for (int id : audience) s.hub.send(id, "gift", List.of(gift));
        remind(me, senderBefore);
        remind(u, receiverBefore);
        return gift;
    }

    /** What a gift may change for a user: the medals they hold and their levels. */
    private Map<String, Object> standing(Users.User u) {
        List<Object> medals = new ArrayList<>();
        for (Map<String, Object> m : medalsOf(u)) medals.add(m.get("name"));
        return obj("medals", medals, "fortune", fortuneLevel(u), "charm", charmLevel(u));
    }

    /** Tells a user over the socket of the medals they got and the levels they rose to since before. */
    private void remind(Users.User u, Map<String, Object> before) {
        for (Object name : (List<?>) standing(u).get("medals")) {
            if (((List<?>) before.get("medals")).contains(name)) continue;
            s.hub.send(u.id, "medal", List.of(obj("action", "medal_light_up", "upgrade_info",
                    obj("name", name, "content_url", "", "left_color", "#FFFFFF", "right_color", "#FFD700"))));
        }
        for (String kind : new String[] {"fortune", "charm"}) {
            int level = kind.equals("fortune") ? fortuneLevel(u) : charmLevel(u);
            if (level <= (int) before.get(kind)) continue;
            s.hub.send(u.id, "interaction", List.of(obj("action", kind + "_level_upgrade_popup", "upgrade_info",
                    obj("level_info", obj("level", level), "level_color", List.of("#FFD700", "#FF8C00"), "avatar_url", u.avatar,
                            "fonts_color", "#FFFFFF"))));
        }
    }

    // ---------------------------------------------------------------- air drops: the gifts given in a scene fill them

    private static final long[] LEVELS = {1000, 5000, 20000};
    /** How long a level's air drop can be claimed, in seconds from the gift that reached the level. */
    private static final long CLAIM_SECONDS = 600;

    private long todayIn(String scene, int sceneId) {
        long sum = 0;
        long start = LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond() * 1000;
        for (Given g : log) if (g.scene.equals(logged(scene)) && g.sceneId == sceneId && g.at >= start) sum += g.value;
        return sum;
    }

    /** When today's gifts in a scene came to a value (ms), or 0 while they haven't. */
    private long reachedAt(String scene, int sceneId, long value) {
        long sum = 0;
        long start = LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond() * 1000;
        for (Given g : log) if (g.scene.equals(logged(scene)) && g.sceneId == sceneId && g.at >= start && (sum += g.value) >= value) return g.at;
        return 0;
    }

    /** The scene its gifts are logged under: the app names a live room (its air drop, its bag gifts) "room", a 1:1 chat "normal". */
    private static String logged(String scene) {
        return scene.equals("room") ? "live" : scene.equals("normal") ? "chat" : scene;
    }

    private void airdrops() {
        s.on(r -> airdrop(r.str("scene", "voice_room"), r.num("scene_id"), s.users.me(r)), "/api/activities/airdrop");
        s.on(r -> {
            Users.User me = s.users.me(r);
            String scene = r.str("scene", "voice_room");
            int sceneId = r.num("scene_id");
            Map<Integer, Long> given = new HashMap<>();
            long start = LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond() * 1000;
            for (Given g : log) if (g.scene.equals(logged(scene)) && g.sceneId == sceneId && g.at >= start) given.merge(g.from, g.value, Long::sum);
            List<Integer> ids = new ArrayList<>(given.keySet());
            ids.sort((a, b) -> Long.compare(given.get(b), given.get(a)));
            long value = todayIn(scene, sceneId);
            int level = Math.min(LEVELS.length, Math.max(1, r.num("level")));
            int giftId = Math.min(CATALOG.length, level);
            List<Map<String, Object>> rewards = new ArrayList<>();
            rewards.add(obj("name", catalogGift(giftId)[1] + "×" + level, "image_url", giftView(r, giftId).get("image_url"),
                    "reward_text", "Lv" + level + "奖励", "bgcolor", "#FF8A3D"));
            return obj("users", s.relations.rows(ids, me), "progress_bar", percent(value, LEVELS[level - 1]),
                    "rewards", rewards, "rule_url", "");
        }, "/api/activities/airdrop_reward_options");
        s.on(r -> {
            Users.User me = s.users.me(r);
            String id = r.str("airdrop_id", "");
            String[] parts = id.split("-");
            if (parts.length != 3) throw fail("空投不存在");
            long value = todayIn(parts[1], Integer.parseInt(parts[2]));
            int level = 0;
            while (level < LEVELS.length && value >= LEVELS[level]) level++;
            if (level == 0) throw fail("空投还未开启");
            if (airdropTaken.put(id + ":" + LocalDate.now() + ":" + me.id, true) != null) throw fail("你已经领取过了");
            int giftId = Math.min(CATALOG.length, level);
            bags.computeIfAbsent(me.id, k -> new HashMap<>()).merge(giftId, level, Integer::sum);
            return obj("id", id, "level", level, "gift_id", giftId, "num", level, "name", catalogGift(giftId)[1],
                    "content", "获得" + catalogGift(giftId)[1] + "×" + level + "，已放入背包");
        }, "/api/activities/receive_airdrop");
        s.on(r -> {
            s.users.me(r);
            return null;
        }, "/api/activities/airdrop_report");
    }

    /** A scene's air drop today, as a user sees it (the app's AirDropActivities; also pushed as gifts fill it). */
    Map<String, Object> airdrop(String scene, int sceneId, Users.User me) {
        long value = todayIn(scene, sceneId);
        int level = 0;
        while (level < LEVELS.length && value >= LEVELS[level]) level++;
        long next = level < LEVELS.length ? LEVELS[level] : LEVELS[LEVELS.length - 1];
        return obj("id", airdropId(scene, sceneId), "scene", scene, "scene_id", sceneId, "level", level,
                "level_text", "Lv." + level, "is_support", true, "status", level > 0 ? 1 : 0,
                "status_text", level > 0 ? "可领取" : "进行中", "progress_bar", percent(value, next),
                "timeout", level > 0 ? Math.max(0, reachedAt(scene, sceneId, LEVELS[level - 1]) / 1000 + CLAIM_SECONDS - now() / 1000) : 0,
                "receive_status", airdropTaken.containsKey(airdropId(scene, sceneId) + ":" + LocalDate.now() + ":" + me.id));
    }

    /** An air drop's progress to a level, 0..100 as the app draws it. */
    private static int percent(long value, long target) {
        return (int) Math.min(100, value * 100 / Math.max(1, target));
    }

    private static String airdropId(String scene, int sceneId) {
        return "ad-" + scene + "-" + sceneId;
    }

    // ---------------------------------------------------------------- daily sign-in: a gift for the bag

    private void signIn() {
        s.on(r -> {
            Users.User me = s.users.me(r);
            List<LocalDate> days = signIns.getOrDefault(me.id, new ArrayList<>());
            int streak = streak(days);
            boolean today = days.contains(LocalDate.now());
            List<Map<String, Object>> l = new ArrayList<>();
            for (int i = 1; i <= 7; i++) {
                String[] g = CATALOG[Math.min(CATALOG.length - 1, (i - 1) / 2)];
                l.add(obj("num", i, "day_text", "第" + i + "天", "name", g[1], "title", g[1], "icon",
                        gift(r, g).get("image_url"), "status", i <= streak ? 1 : 0));
            }
            return obj("daily_bonus", l, "is_complete", today, "num", streak);
        }, "/api/daily_bonus");
        s.on(r -> {
            Users.User me = s.users.me(r);
            List<LocalDate> days = signIns.computeIfAbsent(me.id, k -> new ArrayList<>());
            if (days.contains(LocalDate.now())) throw fail("今天已经签到过了");
            days.add(LocalDate.now());
            int streak = streak(days);
            String[] g = CATALOG[Math.min(CATALOG.length - 1, (Math.min(7, streak) - 1) / 2)];
            bags.computeIfAbsent(me.id, k -> new HashMap<>()).merge(Integer.parseInt(g[0]), 1, Integer::sum);
            s.users.newbieChanged(me);
            return obj("num", streak, "day_text", "第" + streak + "天", "name", g[1], "title", "签到成功",
                    "tip_text", "获得" + g[1] + "×1，已放入背包", "status", 1, "icon", gift(r, g).get("image_url"));
        }, "/api/daily_bonus/create");
    }

    boolean signedToday(int userId) {
        return signIns.getOrDefault(userId, new ArrayList<>()).contains(LocalDate.now());
    }

    /** Days signed in a row up to today (or yesterday, when today is not signed yet). */
    private static int streak(List<LocalDate> days) {
        LocalDate d = days.contains(LocalDate.now()) ? LocalDate.now() : LocalDate.now().minusDays(1);
        int n = 0;
        while (days.contains(d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    // ---------------------------------------------------------------- medals

    /** How many of a catalog gift a user was given. */
    private long receivedOf(int userId, int giftId) {
        long n = 0;
        for (Given g : log) if (g.to == userId && g.giftId == giftId) n += g.num;
        return n;
    }

    /** The medals as a user has them; a gift medal ("gift:id", lit by receiving that gift) lists the gifts still missing. */
    private List<Map<String, Object>> medalList(Users.User u, Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] m : MEDALS) {
            long have;
            String[] gift = m[2].startsWith("gift:") ? catalogGift(Integer.parseInt(m[2].substring(5))) : null;
            switch (gift != null ? "gift" : m[2]) {
                case "gift": have = receivedOf(u.id, Integer.parseInt(gift[0])); break;
                case "sent": have = spent(u.id); break;
                case "charm": have = u.charm; break;
                case "signin": have = signIns.getOrDefault(u.id, new ArrayList<>()).size(); break;
                default: have = s.relations.fansOf(u.id).size();
            }
            long need = Long.parseLong(m[3]);
            int id = Integer.parseInt(m[0]);
            out.add(obj("id", id, "name", m[1], "describe", m[1] + "（" + Math.min(have, need) + "/" + need + "）",
                    "icon_url", "", "svga_url", "", "is_possess", have >= need, "status_text", have >= need ? "已获得" : "未获得",
                    "total_price", need, "userid", u.id, "is_light", litMedal.getOrDefault(u.id, 0) == id, "gift", gift != null));
            if (gift != null && have < need) {
                Map<String, Object> missing = r == null ? obj("id", Integer.parseInt(gift[0]), "name", gift[1]) : gift(r, gift);
                missing.put("num", (int) (need - have));
                out.get(out.size() - 1).put("gifts", List.of(missing));
                out.get(out.size() - 1).put("total_price", String.valueOf(Long.parseLong(gift[2]) * (need - have)));
            }
        }
        return out;
    }

    private void medals() {
        s.on(r -> {
            Users.User me = s.users.me(r);
            // a wall's list is /api/medals/<user id> (its tab's url), or ?user_id=
            int uid = r.num("user_id") > 0 ? r.num("user_id") : r.tail != null && r.tail.matches("\\d+") ? Integer.parseInt(r.tail) : 0;
            Users.User u = uid > 0 ? s.users.user(uid) : me;
            List<Map<String, Object>> l = medalList(u, r);
            if ("possess".equals(r.str("type"))) l.removeIf(m -> !Boolean.TRUE.equals(m.get("is_possess")));
            Map<String, Object> m = page(r, "medals", l);
            Map<String, Object> info = s.users.brief(u, me);
            info.put("medal_num", medalsOf(u).size());
            m.put("user_info", info);
            m.put("tabs", List.of(obj("title", "全部勋章", "url", "/api/medals/" + u.id, "code", "all")));
            return m;
        }, "/api/medals");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Users.User u = r.num("user_id") > 0 ? s.users.user(r.num("user_id")) : me;
            for (Map<String, Object> m : medalList(u, r)) if (m.get("id").equals(r.num("id"))) return m;
            throw fail("勋章不存在");
        }, "/api/medals/detail");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Users.User u = r.num("user_id") > 0 ? s.users.user(r.num("user_id")) : me;
            for (Map<String, Object> m : medalList(u, r)) {
                if (!m.get("id").equals(r.num("id"))) continue;
                if (!Boolean.TRUE.equals(m.get("is_possess")) && m.get("gifts") != null && u != me) {
                    // a gift medal of another user: the viewer gives what is missing, which lights it
                    Map<String, Object> g = ((List<Map<String, Object>>) m.get("gifts")).get(0);
                    String[] gift = catalogGift((int) g.get("id"));
                    int num = (int) g.get("num");
                    spend(me, Long.parseLong(gift[2]) * num);
                    give(r, me, u, gift, num, "chat", 0);
                    return obj("gifts", new ArrayList<>(), "diamond_amount", me.diamonds, "error_reason", "已点亮");
                }
                if (u != me) throw fail("只能点亮自己的勋章");
                if (!Boolean.TRUE.equals(m.get("is_possess"))) throw fail("还没有获得该勋章");
                litMedal.put(me.id, r.num("id"));
                return obj("gifts", new ArrayList<>(), "diamond_amount", me.diamonds, "error_reason", "已点亮");
            }
            throw fail("勋章不存在");
        }, "/api/medals/light_up");
    }

    // ---------------------------------------------------------------- red packets: diamonds from the sender's wallet, in shares

    private static final class Packet {
        int id;
        /** The sender, or 0 for the platform's own packet (a red-packet rain) given to one user. */
        int from;
        int to;
        String scene;
        int sceneId;
        int type;
        long amount;
        String title;
        long at;
        final List<Long> shares = new ArrayList<>();
        final Map<Integer, Long> taken = new LinkedHashMap<>();
        final List<Integer> closedBy = new ArrayList<>();
    }

    private static final int PACKET_MIN_AMOUNT = 10;
    private static final long PACKET_LIFETIME = 24 * 3600 * 1000L;
    private final Map<Integer, Packet> packets = new HashMap<>();
    private final java.util.Random random = new java.util.Random();

    private Packet packet(Req r) {
        Packet p = packets.get(r.num("id"));
        if (p == null || p.from == 0 && p.to != s.users.me(r).id) throw fail("红包不存在");
        return p;
    }

    /** The admin's red-packet rain: a packet of the platform's diamonds for one user, announced over the socket. */
    Map<String, Object> rain(int userId, long diamonds, int seconds) {
        Packet p = new Packet();
        p.id = s.nextId();
        p.to = s.users.user(userId).id;
        p.scene = "rain";
        p.title = "红包雨";
        p.at = now();
        p.shares.add(diamonds);
        packets.put(p.id, p);
        Map<String, Object> action = obj("action", "red_packet_rain", "red_packet_id", p.id, "red_packet_duration", seconds,
                "ready_duration", 0, "svga_url", "");
        s.hub.send(userId, "interaction", List.of(action));
        return action;
    }

    /** The operator's system red packet: the platform's diamonds for one user, shown at once over the socket. */
    int systemPacket(int userId, long diamonds, String title) {
        Packet p = new Packet();
        p.id = s.nextId();
        p.to = s.users.user(userId).id;
        p.scene = "system";
        p.title = title;
        p.at = now();
        p.shares.add(diamonds);
        packets.put(p.id, p);
        s.hub.send(userId, "red", List.of(packetView(p, s.users.user(userId))));
        return p.id;
    }

    /**
     * A packet as a viewer sees it. Status 0: can be grabbed; 1: grabbed by the viewer (amount is
     * their share); 2: all shares gone; 3: expired; 4: a family packet for members only.
     */
    /** The user's share, when the packet still has one for them; the packet as they now see it. */
    private Map<String, Object> take(Packet p, Users.User me) {
        if ((int) packetView(p, me).get("status") == 0) {
            long share = p.shares.remove(0);
            p.taken.put(me.id, share);
            me.diamonds += share;
        }
        return packetView(p, me);
    }

    private Map<String, Object> packetView(Packet p, Users.User viewer) {
        Users.User from = p.from == 0 ? null : s.users.find(p.from);
        int status;
        String description;
        if (p.taken.containsKey(viewer.id)) {
            status = 1;
            description = "已存入钻石余额";
        } else if (now() - p.at > PACKET_LIFETIME) {
            status = 3;
            description = "红包已过期";
        } else if (p.shares.isEmpty()) {
            status = 2;
            description = "手慢了，红包派完了";
        } else if (p.scene.equals("family") && p.type == 0 && !s.families.fam(p.sceneId).roles.containsKey(viewer.id)) {
            status = 4;
            description = "加入家族后才能抢红包";
        } else {
            status = 0;
            description = "";
        }
        Map<String, Object> m = obj("id", p.id, "red_id", p.id, "type", from == null ? "system" : "user", "scene", p.scene,
                "scene_id", String.valueOf(p.sceneId), "sender_id", p.from, "title", p.title, "name", p.title,
                "description", description, "message", description, "status", status,
                "amount", status == 1 ? String.valueOf(p.taken.get(viewer.id)) : "", "unit_text", "钻石",
                "client_url", "url://m/red_packets/detail?id=" + p.id, "diamond_amount", viewer.diamonds,
                "button_content", status == 4 ? "申请加入家族" : "");
        m.put(p.scene + "_id", p.sceneId);
        if (from != null) {
            m.putAll(obj("nickname", from.nickname, "avatar_url", from.avatar, "sex", from.sex,
                    "fortune_level_info", obj("level", fortuneLevel(from)), "charm_level_info", obj("level", charmLevel(from))));
        }
        return m;
    }

    private void redPackets() {
        s.on(r -> {
            Users.User me = s.users.me(r);
            boolean chat = "chat".equals(r.str("scene", "chat"));
            return obj("min_amount", PACKET_MIN_AMOUNT, "max_amount", 100000, "min_number", 1, "max_number", chat ? 1 : 100,
                    "default_title", "恭喜发财，大吉大利", "diamond_amount", me.diamonds);
        }, "/api/red_packets/options");
        s.on(r -> {
            Users.User me = s.users.me(r);
            String scene = r.str("scene", "chat");
            int sceneId = r.num("scene_id");
            long amount = r.lng("amount");
            int num = scene.equals("chat") ? 1 : r.num("num");
            if (amount < PACKET_MIN_AMOUNT) throw fail("至少需" + PACKET_MIN_AMOUNT + "钻石");
            if (num < 1 || num > 100 || num > amount) throw fail("红包个数不符合");
            if (scene.equals("chat")) s.users.user(sceneId);
            spend(me, amount);
            Packet p = new Packet();
            p.id = s.nextId();
            p.from = me.id;
            p.scene = scene;
            p.sceneId = sceneId;
            p.type = r.num("type");
            p.amount = amount;
            p.title = r.str("content", "恭喜发财，大吉大利");
            p.at = now();
            // random shares of at least one diamond each, adding up to the amount
            long left = amount - num;
            for (int i = 0; i < num; i++) {
                long extra = i == num - 1 ? left : (long) (random.nextDouble() * left * 2 / (num - i));
                extra = Math.min(extra, left);
                left -= extra;
                p.shares.add(1 + extra);
            }
            packets.put(p.id, p);
            if (scene.equals("chat")) {
                s.chats.send(me.id, sceneId, "red_packet/normal", Json.write(packetView(p, s.users.user(sceneId))), null);
            } else if (scene.equals("live") || scene.equals("group")) {
                // the room's viewers or the group's members are told of it, each as they see it
                List<Integer> told = scene.equals("live") ? s.live.audience(sceneId) : s.chats.groups.members(sceneId);
                for (int id : told) if (id != me.id) s.hub.send(id, "red", List.of(packetView(p, s.users.user(id))));
            }
            return obj("id", p.id, "error_reason", "红包已发出", "diamond_amount", me.diamonds);
        }, "/api/red_packets/create");
        s.on(r -> packetView(packet(r), s.users.me(r)), "/api/red_packets/detail");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Packet p = packet(r);
            if (p.scene.equals("chat") && p.sceneId != me.id) throw fail("这个红包不是发给你的");
            return take(p, me);
        }, "/api/red_packets/grab");
        s.on(r -> {
            // the platform's packet of a rain, opened when it ends
            Users.User me = s.users.me(r);
            Packet p = packet(r);
            if (p.from != 0) throw fail("红包不存在");
            return take(p, me);
        }, "/api/red_packets/open");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Packet p = packet(r);
            if (!p.closedBy.contains(me.id)) p.closedBy.add(me.id);
            return packetView(p, me);
        }, "/api/red_packets/close");
    }
}
