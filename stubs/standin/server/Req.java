// Stand-in for the app's server: one HTTP request as its handlers read it.
package standin.server;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Query, form and multipart fields in one map (leniently decoded: raw values, the literal "null",
 * empty values), uploaded file parts, headers, the session id from wherever the client put it.
 */
final class Req {
    final String method;
    final String path;
    final Map<String, String> headers;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, String> fileTypes = new LinkedHashMap<>();
    final byte[] body;
    /** The last path segment when the route matched without it (e.g. video_category/3). */
    String tail;

    Req(String method, String target, Map<String, String> headers, byte[] body) {
        this.method = method;
        this.headers = headers;
        this.body = body;
        int q = target.indexOf('?');
        String p = q < 0 ? target : target.substring(0, q);
        if (p.startsWith("http://") || p.startsWith("https://")) {
            int s = p.indexOf('/', p.indexOf("//") + 2);
            p = s < 0 ? "/" : p.substring(s);
        }
        while (p.startsWith("//")) p = p.substring(1);
        if (!p.startsWith("/")) p = "/" + p;
        if (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        this.path = p;
        if (q >= 0) fields(target.substring(q + 1));
        String type = header("content-type");
        if (type == null) type = "";
        if (type.startsWith("application/x-www-form-urlencoded")) {
            fields(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            int b = type.indexOf("boundary=");
            if (b >= 0) multipart(type.substring(b + 9).replace("\"", "").split(";")[0].trim());
        }
    }

    String header(String name) {
        return headers.get(name.toLowerCase());
    }

    private void fields(String s) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int e = pair.indexOf('=');
            String k = decode(e < 0 ? pair : pair.substring(0, e));
            params.put(k, e < 0 ? "" : decode(pair.substring(e + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private void multipart(String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> marks = new ArrayList<>();
        for (int i = 0; i + sep.length <= body.length; i++) {
            if (matches(body, i, sep)) {
                marks.add(i);
                i += sep.length - 1;
            }
        }
        for (int m = 0; m + 1 < marks.size(); m++) {
            int start = marks.get(m) + sep.length + 2;
            int end = marks.get(m + 1) - 2;
            if (start >= end) continue;
            int head = indexOf(body, start, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            if (head < 0 || head > end) continue;
            String partHeaders = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] data = new byte[Math.max(0, end - head - 4)];
            System.arraycopy(body, head + 4, data, 0, data.length);
            String name = attr(partHeaders, "name");
            String filename = attr(partHeaders, "filename");
            if (name == null) continue;
            if (filename != null) {
                files.put(name, data);
                String ct = null;
                for (String line : partHeaders.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) ct = line.substring(13).trim();
                }
                fileTypes.put(name, ct == null ? "application/octet-stream" : ct);
            } else {
                params.put(name, new String(data, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String headers, String name) {
        int i = headers.indexOf(" " + name + "=\"");
        if (i < 0) i = headers.indexOf(";" + name + "=\"");
        if (i < 0) return null;
        int s = i + name.length() + 3;
        int e = headers.indexOf('"', s);
        return e < 0 ? null : headers.substring(s, e);
    }

    private static boolean matches(byte[] a, int at, byte[] b) {
        for (int j = 0; j < b.length; j++) if (a[at + j] != b[j]) return false;
        return true;
    }

    private static int indexOf(byte[] a, int from, byte[] b) {
        for (int i = from; i + b.length <= a.length; i++) if (matches(a, i, b)) return i;
        return -1;
    }

    /** A field's value; absent, empty-for-null and the literal "null" give null. */
    String str(String name) {
        String v = params.get(name);
        return v == null || v.equals("null") ? null : v;
    }

    String str(String name, String otherwise) {
        String v = str(name);
        return v == null || v.isEmpty() ? otherwise : v;
    }

    boolean has(String name) {
        String v = str(name);
        return v != null && !v.isEmpty();
    }

    int num(String name) {
        return (int) lng(name);
    }

    long lng(String name) {
        String v = str(name);
        if (v == null) return 0;
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(v.trim());
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    /** A comma-separated (or JSON array) list of ids. */
    List<Integer> ids(String name) {
        List<Integer> out = new ArrayList<>();
        String v = str(name);
        if (v == null) return out;
        for (String s : v.replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            try {
                if (!s.isEmpty()) out.add(Integer.parseInt(s));
            } catch (NumberFormatException e) {
                // not an id: skipped
            }
        }
        return out;
    }

    int page() {
        return Math.max(1, num("page"));
    }

    /** The session id, from the query or form, a header, or a cookie. */
    String sid() {
        String s = str("sid");
        if (s != null && !s.isEmpty()) return s;
        for (String h : new String[] {"sid", "x-sid", "x-session-id"}) {
            if (header(h) != null && !header(h).isEmpty()) return header(h);
        }
        String cookie = header("cookie");
        if (cookie != null) {
            for (String c : cookie.split(";")) {
                c = c.trim();
                if (c.startsWith("sid=")) return c.substring(4);
            }
        }
        return null;
    }

    /** The address the client used to reach this server, for the absolute URLs of a reply. */
    String base(String otherwise) {
        String host = header("host");
        return host == null || host.isEmpty() ? otherwise : "http://" + host;
    }

    static byte[] readAll(java.io.InputStream in, int length) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(0, length));
        byte[] buf = new byte[8192];
        int left = length;
        while (left > 0) {
            int n = in.read(buf, 0, Math.min(buf.length, left));
            if (n < 0) break;
            out.write(buf, 0, n);
            left -= n;
        }
        return out.toByteArray();
    }
}
