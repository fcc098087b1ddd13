// Stand-in for the app's server (its HTTP API, its WebSocket and its file host): a small server on
// this machine's loopback that keeps its state in memory. Tests start it in-process; main starts
// it on its own. The app reaches it through the setting SETTING (the server URL list of
// appinfo.AppBuildInfo comes from it).
package standin.server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class StandInServer {
    /** The setting (system property, or environment APP_SERVER_URL) the app's server URL comes from. */
    public static final String SETTING = "app.server.url";

    /** One endpoint: reads the request, does the work on the state, returns the reply's fields. */
    interface Route {
        Map<String, Object> answer(Req r) throws Exception;
    }

    /** An application error: the reply carries error, error_code, error_reason and the extra fields. */
    static final class Fail extends RuntimeException {
        final int code;
        final Map<String, Object> extra = new LinkedHashMap<>();

        Fail(int code, String reason) {
            super(reason);
            this.code = code;
        }

        Fail with(String key, Object value) {
            extra.put(key, value);
            return this;
        }
    }

    /** A reply that is no JSON: a file, a redirect. */
    static final class Raw {
        int status = 200;
        String type = "application/octet-stream";
        byte[] body = new byte[0];
        final Map<String, String> headers = new LinkedHashMap<>();
    }

    private static StandInServer current;

    final String base;
    final Users users;
    final Relations relations;
    final Feeds feeds;
    final Chats chats;
    final Families families;
    final Rooms rooms;
    final Live live;
    final Gifts gifts;
    final Calls calls;
    final Payments payments;
    final Files files;
    final Hub hub;
    private final ServerSocket server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "standin-server");
        t.setDaemon(true);
        return t;
    });
    private final java.util.Set<Socket> connections = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private final Map<String, Route> routes = new HashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Map<String, Object>> replays = new LinkedHashMap<String, Map<String, Object>>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Map<String, Object>> e) {
            return size() > 500;
        }
    };
    /** Like a server's database sequence, ids are not handed out again when the stand-in restarts. */
    private static final AtomicInteger ids = new AtomicInteger(1000);

    private StandInServer(int port) throws IOException {
        server = new ServerSocket();
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        base = "http://127.0.0.1:" + server.getLocalPort();
        hub = new Hub(this);
        files = new Files(this);
        users = new Users(this);
        relations = new Relations(this);
        feeds = new Feeds(this);
        chats = new Chats(this);
        families = new Families(this);
        rooms = new Rooms(this);
        live = new Live(this);
        gifts = new Gifts(this);
        calls = new Calls(this);
        payments = new Payments(this);
        hooks();
        pool.execute(this::acceptLoop);
    }

    // ---------------------------------------------------------------- start, stop, test calls

    /** Starts the server on the given port of 127.0.0.1 (0: a free one), sets SETTING, returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        if (current != null) return current.base;
        current = new StandInServer(port);
        System.setProperty(SETTING, current.base);
        System.setProperty("wechat.api.url", current.base); // it answers WeChat's OAuth calls too
        return current.base;
    }

    public static synchronized void stop() {
        if (current == null) return;
        try {
            current.server.close();
        } catch (IOException e) {
            // already closed
        }
        current.hub.closeAll();
        for (Socket c : current.connections) {
            try {
                c.close();
            } catch (IOException e) {
                // already closed
            }
        }
        current.pool.shutdownNow();
        current = null;
    }

    /** The running server's base URL, or null. */
    public static synchronized String baseUrl() {
        return current == null ? null : current.base;
    }

    /** The last SMS code issued for a mobile number (a test reads it as the phone's owner would). */
    public static String smsCode(String mobile) {
        StandInServer s = running();
        synchronized (s) {
            return s.users.smsCode(mobile);
        }
    }

    /** The admin call: publishes a release of the app (its package on the file host); returns its url. */
    public static String release(String versionName, String feature, byte[] apk) {
        StandInServer s = running();
        synchronized (s) {
            String key = "apk/" + s.nextId() + ".apk";
            s.files.put(key, apk, "application/vnd.android.package-archive");
            String url = s.base + "/files/" + key;
            s.users.release = obj("file_url", url, "version_name", versionName, "feature", feature,
                    "force_update", 0, "bytes", apk.length, "size", (apk.length + 1023) / 1024 + "KB",
                    "created_at_text", java.time.LocalDate.now().toString(), "platform", "android");
            return url;
        }
    }

    /** The admin call: places an image ad (on the file host) on a page (the app's className for it), of a kind: pop, top or float_window; returns its id. */
    public static String ad(String page, String type, String action, byte[] image) {
        StandInServer s = running();
        synchronized (s) {
            String id = String.valueOf(s.nextId());
            s.files.put("ad/" + id + ".png", image, "image/png");
            s.users.fishes.add(obj("id", id, "from", page, "type", type, "action", action,
                    "content", s.base + "/files/ad/" + id + ".png", "image", true, "video", false));
            return id;
        }
    }

    /** The admin call: lists a plugin package (a zip on the file host) in the client config; returns its url. */
    public static String plugin(int type, String key, String version, byte[] zip) {
        StandInServer s = running();
        synchronized (s) {
            String url = s.base + "/files/plugin/" + key + "_" + version + ".zip";
            s.files.put("plugin/" + key + "_" + version + ".zip", zip, "application/zip");
            s.users.plugins.add(obj("type", type, "key", key, "version", version, "url", url));
            return url;
        }
    }

    /** WeChat approves a sign-in of its account openid: the code it hands the app's callback. */
    public static String weChatCode(String openid) {
        StandInServer s = running();
        synchronized (s) {
            return s.users.weChatCode(openid);
        }
    }

    /** The admin call: sets a user's diamond balance. Nothing else in the server adds diamonds. */
    public static void setDiamonds(int userId, long diamonds) {
        StandInServer s = running();
        synchronized (s) {
            s.users.user(userId).diamonds = diamonds;
        }
    }

    /** The admin call: sets a user's noble level (0: none); a higher one lights the user's noble medal (socket medal). The server sells no noble rank. */
    public static void setNoble(int userId, int level) {
        StandInServer s = running();
        synchronized (s) {
            Users.User u = s.users.user(userId);
            Object before = u.profile.put("noble_level", level);
            if (level > (before == null ? 0 : Integer.parseInt(String.valueOf(before)))) {
                String badge = s.base + "/files/" + s.files.seed("noble/" + level + ".png", 0xffb300 + level * 0x000a10);
                s.hub.send(userId, "medal", List.of(obj("action", "noble_medal_light_up", "upgrade_info", obj("name", "贵族勋章Lv." + level,
                        "avatar_url", u.avatar, "level_text_url", badge, "text_url", badge, "level_info", obj("level", level)))));
            }
        }
    }

    /** The admin call: gives a user free chat cards and tells them (socket interaction free_chat_card); returns how many they hold. */
    public static int freeChatCard(int userId, int count) {
        StandInServer s = running();
        synchronized (s) {
            Users.User u = s.users.user(userId);
            int held = (Integer) u.profile.merge("free_chat_num", count, (a, b) -> (Integer) a + (Integer) b);
            s.hub.send(userId, "interaction", List.of(obj("action", "free_chat_card", "title", "恭喜获得<b>" + count + "张</b>免费聊天卡",
                    "sub_title", "私聊时优先使用聊天卡", "content", "你共有" + held + "张聊天卡", "tip", "每张可免费发送一条消息",
                    "icon_url", s.base + "/files/" + s.files.seed("cards/free_chat.png", 0xff7043))));
            return held;
        }
    }

    /** The admin call: a system red packet of the platform's diamonds for a user (socket red); returns its id. */
    public static int systemRedPacket(int userId, long diamonds, String title) {
        StandInServer s = running();
        synchronized (s) {
            return s.gifts.systemPacket(userId, diamonds, title);
        }
    }

    /** The admin call: bans a user; signing in (its SMS code, login) answers the notice, tip_popup style block_login. */
    public static void ban(int userId, String title, String content) {
        StandInServer s = running();
        synchronized (s) {
            s.users.user(userId).ban = obj("style", "block_login", "title", title, "content", content);
        }
    }

    /** The admin call: an operator asks a user to verify their real name; going live answers the real-name popup (error -403). */
    public static void requireRealName(int userId) {
        StandInServer s = running();
        synchronized (s) {
            s.live.realNameRequired.add(userId);
        }
    }

    /** An operator's chat reward guide on a user: the chats with them show it (the profile's chat_reward_guide). */
    public static void chatRewardGuide(int userId, String title, String tips, String button, String clientUrl) {
        StandInServer s = running();
        synchronized (s) {
            s.users.user(userId).profile.put("chat_reward_guide", obj("title", title, "tips", tips, "button_content", button,
                    "client_url", clientUrl));
        }
    }

    /** A text one user sends another from a device of their own: stored and pushed like /api/chats/create. */
    public static void sendChat(int from, int to, String text) {
        StandInServer s = running();
        synchronized (s) {
            s.chats.notifyNew(s.chats.send(from, to, "text/normal", Json.write(obj("content", text)), null));
        }
    }

    /** A user reads their chat with another from a device of their own, as /api/chats/read_receipt. */
    public static void readChat(int reader, int sender) {
        StandInServer s = running();
        synchronized (s) {
            s.chats.read(reader, s.chats.sent(sender, reader), false);
        }
    }

    /** The admin call: a red-packet rain of the platform's diamonds for a user, lasting some seconds. */
    public static void redPacketRain(int userId, long diamonds, int seconds) {
        StandInServer s = running();
        synchronized (s) {
            s.gifts.rain(userId, diamonds, seconds);
        }
    }

    /** The admin call: adds a menu of a type (home_top_nav: the home page's top menus; home: its sub-tabs). */
    public static void appMenu(String type, String title, String url, String style) {
        StandInServer s = running();
        synchronized (s) {
            s.users.menus(type).add(Users.menu(title, url, style));
        }
    }

    /** The admin call: a banner on the pages of a type (home, arthury...); returns its id. */
    public static int banner(String type, String imageUrl, String redirectUrl) {
        StandInServer s = running();
        synchronized (s) {
            int id = s.nextId();
            s.users.banners.add(obj("id", id, "type", type, "image_url", imageUrl, "redirect_url", redirectUrl));
            return id;
        }
    }

    /** The admin call: a user's news on the home page's TV strip; returns its id. */
    public static String television(int userId, String content) {
        StandInServer s = running();
        synchronized (s) {
            return (String) s.users.television(s.users.user(userId), content).get("id");
        }
    }

    /** The admin call: whether the clients are in a district shown the restricted pages (client config). */
    public static void authBlockDistrict(boolean restricted) {
        StandInServer s = running();
        synchronized (s) {
            s.users.authBlockDistrict = restricted;
        }
    }

    /** The id of the user logged in with a mobile number, or 0. */
    public static int userId(String mobile) {
        StandInServer s = running();
        synchronized (s) {
            Users.User u = s.users.byMobile(mobile);
            return u == null ? 0 : u.id;
        }
    }

    /** The vendor push tokens a user's sessions registered (push_token), in no order. */
    public static List<String> pushTokens(int userId) {
        StandInServer s = running();
        synchronized (s) {
            List<String> tokens = new ArrayList<>();
            for (Users.Session se : s.users.sessions.values()) {
                if (se.userId == userId && se.pushToken != null) tokens.add(se.pushToken);
            }
            return tokens;
        }
    }

    /** Sends a frame {model, messages[]} to a user's sockets (queued while none is open). */
    public static void push(int userId, String model, List<Map<String, Object>> messages) {
        StandInServer s = running();
        synchronized (s) {
            s.hub.send(userId, model, messages);
        }
    }

    /** The daily job: pushes a user today's fate (up to six users to greet); returns how many. */
    public static int todayFate(int userId) {
        StandInServer s = running();
        synchronized (s) {
            return s.relations.todayFate(userId);
        }
    }

    /** The PK clock: the PK of a live room is up (settled: results, punishment, a rematch offered to the hosts); called again, its punishment is up (closed). */
    public static void pkTimeUp(int roomId) {
        StandInServer s = running();
        synchronized (s) {
            s.live.pkTimeUp(roomId);
        }
    }

    /** The requests seen so far, "METHOD /path", oldest first. */
    public static List<String> requests() {
        StandInServer s = running();
        synchronized (s.log) {
            return new ArrayList<>(s.log);
        }
    }

    private static StandInServer running() {
        StandInServer s = current;
        if (s == null) throw new IllegalStateException("stand-in server not started");
        return s;
    }

    /**
     * Starts the server and waits. Options: --port N (default 0: a free port). Prints its base URL,
     * which the app takes through -D{@value #SETTING}=URL or APP_SERVER_URL.
     */
    public static void main(String[] args) throws Exception {
        int port = 0;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--port") && i + 1 < args.length) port = Integer.parseInt(args[++i]);
        }
        String url = start(port);
        System.out.println(url);
        System.out.flush();
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- helpers for the areas

    void on(Route route, String... paths) {
        for (String p : paths) routes.put(p, route);
    }

    int nextId() {
        return ids.incrementAndGet();
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Fail fail(String reason) {
        return new Fail(-1, reason);
    }

    /**
     * One page of a list under its key, with current_page, total_page (at least 1), total_entries
     * and per_page. A page past the end answers the last page.
     */
    static Map<String, Object> page(Req r, String key, List<?> items) {
        int per = r.num("per_page") > 0 ? r.num("per_page") : 20;
        int total = Math.max(1, (items.size() + per - 1) / per);
        int pg = Math.min(r.page(), total);
        List<Object> out = new ArrayList<>(items.subList(Math.min(items.size(), (pg - 1) * per),
                Math.min(items.size(), pg * per)));
        return obj(key, out, "current_page", pg, "total_page", total, "total_entries", items.size(),
                "per_page", per);
    }

    // ---------------------------------------------------------------- HTTP

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket c = server.accept();
                pool.execute(() -> serve(c));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket c) {
        connections.add(c);
        try (Socket sock = c) {
            InputStream in = new BufferedInputStream(sock.getInputStream());
            OutputStream out = sock.getOutputStream();
            while (true) {
                String line = line(in);
                if (line == null) return;
                if (line.isEmpty()) continue;
                String[] parts = line.split(" ");
                if (parts.length < 2) return;
                Map<String, String> headers = new HashMap<>();
                for (String h = line(in); h != null && !h.isEmpty(); h = line(in)) {
                    int i = h.indexOf(':');
                    if (i > 0) headers.put(h.substring(0, i).trim().toLowerCase(), h.substring(i + 1).trim());
                }
                if ("websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                    hub.accept(sock, in, out, parts[1], headers);
                    return;
                }
                byte[] body;
                if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
                    body = chunked(in);
                } else {
                    String len = headers.get("content-length");
                    body = Req.readAll(in, len == null ? 0 : Integer.parseInt(len.trim()));
                }
                Req r = new Req(parts[0], parts[1], headers, body);
                Raw reply = handle(r);
                boolean close = "close".equalsIgnoreCase(headers.get("connection"));
                StringBuilder head = new StringBuilder("HTTP/1.1 ").append(reply.status).append(' ')
                        .append(reason(reply.status)).append("\r\n");
                head.append("Content-Type: ").append(reply.type).append("\r\n");
                head.append("Content-Length: ").append(reply.body.length).append("\r\n");
                for (Map.Entry<String, String> e : reply.headers.entrySet()) {
                    head.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
                }
                head.append("Connection: ").append(close ? "close" : "keep-alive").append("\r\n\r\n");
                out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
                if (!r.method.equals("HEAD")) out.write(reply.body);
                out.flush();
                if (close) return;
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            connections.remove(c);
        }
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 206: return "Partial Content";
            case 302: return "Found";
            case 404: return "Not Found";
            case 416: return "Range Not Satisfiable";
            default: return "Status";
        }
    }

    static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') break;
            if (c != '\r') b.write(c);
        }
        if (c == -1 && b.size() == 0) return null;
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    private static byte[] chunked(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        while (true) {
            String size = line(in);
            if (size == null) break;
            int n = Integer.parseInt(size.split(";")[0].trim(), 16);
            if (n == 0) {
                for (String t = line(in); t != null && !t.isEmpty(); t = line(in)) {
                    // trailers: ignored
                }
                break;
            }
            b.write(Req.readAll(in, n));
            line(in);
        }
        return b.toByteArray();
    }

    private Raw handle(Req r) {
        log.add(r.method + " " + r.path);
        if (r.path.startsWith("/files/")) {
            synchronized (this) {
                return files.serve(r);
            }
        }
        if (r.path.startsWith("/pay/orders/")) {
            synchronized (this) {
                return payments.page(r);
            }
        }
        if (r.path.equals("/m/recharge") || r.path.equals("/m/income")) {
            synchronized (this) {
                return payments.wallet(r);
            }
        }
        if (r.path.equals("/upload/retry")) {
            synchronized (this) {
                Raw redirect = files.retry(r);
                if (redirect != null) return redirect;
            }
        }
        Map<String, Object> reply = answer(r);
        Raw raw = new Raw();
        raw.type = "application/json; charset=utf-8";
        raw.body = Json.write(reply).getBytes(StandardCharsets.UTF_8);
        return raw;
    }

    /** The JSON reply of an API call: always an envelope, never an HTTP error. */
    private Map<String, Object> answer(Req r) {
        Route route = routes.get(r.path);
        if (route == null) {
            int slash = r.path.lastIndexOf('/');
            route = slash > 0 ? routes.get(r.path.substring(0, slash)) : null;
            if (route != null) r.tail = r.path.substring(slash + 1);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        if (route == null) {
            System.err.println("stand-in server: not implemented: " + r.path);
            reply.put("error", -1);
            reply.put("error_code", -1);
            reply.put("error_reason", "not implemented: " + r.path);
            reply.put("now_at", now() / 1000);
            return reply;
        }
        synchronized (this) {
            String replayKey = replayKey(r);
            if (replayKey != null && r.num("try_no") > 1 && replays.containsKey(replayKey)) {
                return replays.get(replayKey);
            }
            reply.put("error", 0);
            reply.put("error_code", 0);
            reply.put("error_reason", "");
            try {
                Map<String, Object> fields = route.answer(r);
                if (fields != null) reply.putAll(fields);
            } catch (Fail f) {
                reply.put("error", f.code);
                reply.put("error_code", f.code);
                reply.put("error_reason", f.getMessage());
                reply.putAll(f.extra);
            } catch (Exception e) {
                e.printStackTrace();
                reply.put("error", -1);
                reply.put("error_code", -1);
                reply.put("error_reason", "server error: " + e);
            }
            reply.put("now_at", now() / 1000);
            if (replayKey != null) replays.put(replayKey, reply);
            return reply;
        }
    }

    /** POSTs answered once are answered alike on a retry (try_no > 1): keyed by sid, path and fields. */
    private static String replayKey(Req r) {
        if (!r.method.equals("POST")) return null;
        TreeMap<String, String> f = new TreeMap<>(r.params);
        for (String k : new String[] {"dno", "dno1", "ckey", "h", "ts", "try_no", "ext"}) f.remove(k);
        return r.sid() + " " + r.path + " " + f;
    }

    // ---------------------------------------------------------------- test hooks over HTTP

    private void hooks() {
        on(r -> obj("code", users.smsCode(r.str("mobile")), "sms_token", users.smsToken(r.str("mobile"))),
                "/__standin/sms");
        on(r -> {
            users.user(r.num("user_id")).diamonds = r.lng("diamonds");
            return obj("user_id", r.num("user_id"), "diamonds", r.lng("diamonds"));
        }, "/__standin/wallet");
        on(r -> {
            Map<String, Object> frame = Json.object(r.str("frame"));
            if (frame == null) throw fail("frame is no JSON object");
            hub.sendFrame(r.num("user_id"), frame);
            return null;
        }, "/__standin/push");
        on(r -> obj("requests", requests()), "/__standin/requests");
        on(files::upload, "/__standin/upload");
    }
}
