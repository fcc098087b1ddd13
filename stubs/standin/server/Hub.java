// Stand-in for the app's server: its WebSocket ("comet") channel, RFC 6455 framing over the socket.
package standin.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The sockets open per user. Frames are {model, messages[], error_code}. Private chat messages
 * stay queued for their receiver until the client reports them received
 * ({"model":"chat","action":"received","chat_ids":"1,2"}); they are sent again when a socket
 * connects. Other frames wait while the user has no socket and go out once.
 */
final class Hub {
    private final StandInServer s;
    private final Map<Integer, List<Conn>> open = new HashMap<>();
    private final Map<Integer, LinkedHashMap<String, Map<String, Object>>> unreceived = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> waiting = new HashMap<>();

    Hub(StandInServer s) {
        this.s = s;
    }

    /** The socket address for a session: ws://host/ws?sid=... */
    String url(Req r, String sid) {
        return r.base(s.base).replaceFirst("^http", "ws") + "/ws?sid=" + sid;
    }

    boolean online(int userId) {
        List<Conn> c = open.get(userId);
        return c != null && !c.isEmpty();
    }

    void send(int userId, String model, List<Map<String, Object>> messages) {
        if (model.equals("chat")) {
            LinkedHashMap<String, Map<String, Object>> q = unreceived.computeIfAbsent(userId, k -> new LinkedHashMap<>());
            for (Map<String, Object> m : messages) {
                if (m.get("id") != null && m.get("action") == null) q.put(String.valueOf(m.get("id")), m);
            }
        }
        sendFrame(userId, StandInServer.obj("model", model, "messages", messages, "error_code", 0));
    }

    void sendFrame(int userId, Map<String, Object> frame) {
        List<Conn> conns = open.get(userId);
        if (conns == null || conns.isEmpty()) {
            if (!"chat".equals(frame.get("model"))) waiting.computeIfAbsent(userId, k -> new ArrayList<>()).add(frame);
            return;
        }
        String text = Json.write(frame);
        for (Conn c : conns) c.text(text);
    }

    /** Drops a user's sockets, telling the client to fetch a new address (status -403). */
    void drop(int userId) {
        List<Conn> conns = open.remove(userId);
        if (conns == null) return;
        for (Conn c : conns) {
            c.text(Json.write(StandInServer.obj("model", "status", "messages", new ArrayList<>(), "error_code", -403)));
            c.close();
        }
    }

    void closeAll() {
        for (List<Conn> l : open.values()) for (Conn c : l) c.close();
        open.clear();
    }

    /** Takes over an HTTP connection that asks for the WebSocket upgrade; returns when it closes. */
    void accept(Socket sock, InputStream in, OutputStream out, String target, Map<String, String> headers)
            throws IOException {
        Req r = new Req("GET", target, headers, new byte[0]);
        int userId;
        synchronized (s) {
            Users.Session session = s.users.session(r.sid());
            userId = session == null ? 0 : session.userId;
        }
        String key = headers.get("sec-websocket-key");
        if (key == null) return;
        String accept;
        try {
            byte[] sha = MessageDigest.getInstance("SHA-1").digest(
                    (key.trim() + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1));
            accept = Base64.getEncoder().encodeToString(sha);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        Conn conn = new Conn(sock, out);
        // the socket counts as open before the client can see it open: nothing sent meanwhile waits
        synchronized (s) {
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            if (userId == 0) {
                conn.text(Json.write(StandInServer.obj("model", "status", "messages", new ArrayList<>(), "error_code", -403)));
                conn.close();
                return;
            }
            open.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(conn);
            List<Map<String, Object>> w = waiting.remove(userId);
            if (w != null) for (Map<String, Object> f : w) conn.text(Json.write(f));
            LinkedHashMap<String, Map<String, Object>> q = unreceived.get(userId);
            if (q != null && !q.isEmpty()) {
                conn.text(Json.write(StandInServer.obj("model", "chat", "messages", new ArrayList<>(q.values()),
                        "error_code", 0)));
            }
        }
        try {
            read(conn, in, userId);
        } finally {
            synchronized (s) {
                List<Conn> l = open.get(userId);
                if (l != null) l.remove(conn);
            }
            conn.close();
        }
    }

    private void read(Conn conn, InputStream in, int userId) throws IOException {
        ByteArrayBuilder message = new ByteArrayBuilder();
        int messageOp = 0;
        while (true) {
            int b0 = in.read();
            int b1 = in.read();
            if (b0 < 0 || b1 < 0) return;
            boolean fin = (b0 & 0x80) != 0;
            int op = b0 & 0x0f;
            long len = b1 & 0x7f;
            if (len == 126) len = (in.read() << 8) | in.read();
            else if (len == 127) {
                len = 0;
                for (int i = 0; i < 8; i++) len = (len << 8) | in.read();
            }
            byte[] mask = (b1 & 0x80) != 0 ? Req.readAll(in, 4) : null;
            byte[] data = Req.readAll(in, (int) len);
            if (mask != null) for (int i = 0; i < data.length; i++) data[i] ^= mask[i % 4];
            if (op == 8) {
                conn.frame(8, data.length >= 2 ? new byte[] {data[0], data[1]} : new byte[0]);
                return;
            } else if (op == 9) {
                conn.frame(10, data);
            } else if (op == 10) {
                // pong: nothing to do
            } else {
                if (op != 0) messageOp = op;
                message.add(data);
                if (fin) {
                    if (messageOp == 1) received(userId, new String(message.bytes(), StandardCharsets.UTF_8));
                    message = new ByteArrayBuilder();
                }
            }
        }
    }

    /** A frame from the client: the receipt of chat messages. */
    private void received(int userId, String text) {
        Map<String, Object> f = Json.object(text);
        if (f == null || !"received".equals(f.get("action"))) return;
        List<String> ids = new ArrayList<>();
        for (String id : String.valueOf(f.get("chat_ids")).split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        synchronized (s) {
            receipts(userId, ids);
        }
    }

    /** Chat ids the user's client has received: no longer queued, marked delivered. */
    void receipts(int userId, List<String> ids) {
        LinkedHashMap<String, Map<String, Object>> q = unreceived.get(userId);
        for (String id : ids) {
            if (q != null) q.remove(id);
            s.chats.delivered(userId, id);
        }
    }

    private static final class ByteArrayBuilder {
        private final java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();

        void add(byte[] d) {
            b.write(d, 0, d.length);
        }

        byte[] bytes() {
            return b.toByteArray();
        }
    }

    /** One open socket; writes are serialised. */
    private static final class Conn {
        private final Socket sock;
        private final OutputStream out;

        Conn(Socket sock, OutputStream out) {
            this.sock = sock;
            this.out = out;
        }

        void text(String t) {
            frame(1, t.getBytes(StandardCharsets.UTF_8));
        }

        synchronized void frame(int op, byte[] data) {
            try {
                out.write(0x80 | op);
                if (data.length < 126) {
                    out.write(data.length);
                } else if (data.length < 65536) {
                    out.write(126);
                    out.write(data.length >> 8);
                    out.write(data.length & 0xff);
                } else {
                    out.write(127);
                    for (int i = 7; i >= 0; i--) out.write((int) (((long) data.length >> (8 * i)) & 0xff));
                }
                out.write(data);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                sock.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}
