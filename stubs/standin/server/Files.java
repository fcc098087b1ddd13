// Stand-in for the app's server: the file host its uploads go to (OSS in the app) and that serves
// them back by URL, with fixed lengths and byte ranges.
package standin.server;

import java.util.HashMap;
import java.util.Map;

final class Files {
    private final StandInServer s;
    private final Map<String, byte[]> blobs = new HashMap<>();
    private final Map<String, String> types = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();

    Files(StandInServer s) {
        this.s = s;
        s.on(r -> {
            throw StandInServer.fail("no such file: " + r.str("url"));
        }, "/upload/retry");
        // the app asks where to put a file (AliOss.upload_url), then posts it there once
        s.on(r -> {
            s.users.me(r);
            String token = Users.token(24);
            String module = r.str("module", "file");
            tokens.put(token, module);
            return StandInServer.obj("upload_url", r.base(s.base) + "/upload?module=" + module + "&token=" + token);
        }, "/api/oss/token");
        s.on(r -> {
            if (tokens.remove(r.str("token", "")) == null) throw StandInServer.fail("upload address expired");
            return upload(r);
        }, "/upload");
    }

    /**
     * POST /__standin/upload?module=chat: the file as a multipart part (any name) or as the raw
     * body. Answers its key (file_oss_url, what the API calls send back) and its public url.
     */
    Map<String, Object> upload(Req r) {
        byte[] data;
        String type;
        String name = r.str("file_name", r.str("object_key", "file"));
        if (!r.files.isEmpty()) {
            String part = r.files.keySet().iterator().next();
            data = r.files.get(part);
            type = r.fileTypes.get(part);
        } else {
            data = r.body;
            type = r.header("content-type");
            if (type == null || type.startsWith("multipart/")) type = "application/octet-stream";
        }
        if (data == null || data.length == 0) throw StandInServer.fail("empty upload");
        int dot = name.lastIndexOf('.');
        String key = r.str("module", "file") + "/" + s.nextId() + (dot >= 0 ? name.substring(dot) : "");
        blobs.put(key, data);
        types.put(key, type);
        return StandInServer.obj("file_oss_url", key, "url", r.base(s.base) + "/files/" + key, "size", data.length);
    }

    void put(String key, byte[] data, String type) {
        blobs.put(key, data);
        types.put(key, type);
    }

    /** A placeholder image of one colour under a key (emoticons, gifts, frames); the key. */
    String seed(String key, int rgb) {
        if (!blobs.containsKey(key)) {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(32, 32, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 32; x++) for (int y = 0; y < 32; y++) img.setRGB(x, y, rgb & 0xffffff);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(img, "png", out);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            blobs.put(key, out.toByteArray());
            types.put(key, "image/png");
        }
        return key;
    }

    /**
     * An SVGA animation under a key (entry effects): the smallest the format holds, one empty frame
     * (its MovieEntity, version and params, zlib-deflated as SVGA 2 files are); the key.
     */
    String svga(String key) {
        if (!blobs.containsKey(key)) {
            byte[] movie = {0x0a, 5, '2', '.', '0', '.', '0', 0x12, 14, 0x0d, 0, 0, (byte) 0x80, 0x3f, 0x15, 0, 0, (byte) 0x80, 0x3f,
                    0x18, 20, 0x20, 1};
            java.util.zip.Deflater zip = new java.util.zip.Deflater();
            zip.setInput(movie);
            zip.finish();
            byte[] out = new byte[64];
            int n = zip.deflate(out);
            zip.end();
            put(key, java.util.Arrays.copyOf(out, n), "application/octet-stream");
        }
        return key;
    }

    /** A file the host holds, inline as a data URI ("data:<type>;base64,<data>"). */
    String dataUri(String key) {
        return "data:" + types.get(key) + ";base64," + java.util.Base64.getEncoder().encodeToString(blobs.get(key));
    }

    /** A file field as sent by the app (a key from upload, or a URL already) as a public URL (r null: at the server's address). */
    String url(Req r, String keyOrUrl) {
        if (keyOrUrl == null || keyOrUrl.isEmpty()) return "";
        if (keyOrUrl.contains("://")) return keyOrUrl;
        return (r == null ? s.base : r.base(s.base)) + "/files/" + keyOrUrl;
    }

    boolean has(String keyOrUrl) {
        return keyOrUrl != null && blobs.containsKey(key(keyOrUrl));
    }

    private static String key(String keyOrUrl) {
        int i = keyOrUrl.indexOf("/files/");
        return i >= 0 ? keyOrUrl.substring(i + 7) : keyOrUrl;
    }

    /** GET /files/{key}: 200 with its length, or 206 for a Range. */
    StandInServer.Raw serve(Req r) {
        StandInServer.Raw raw = new StandInServer.Raw();
        String key = key(r.path);
        byte[] data = blobs.get(key);
        if (data == null) {
            raw.status = 404;
            raw.type = "text/plain";
            raw.body = ("no such file: " + key).getBytes();
            return raw;
        }
        raw.type = types.get(key);
        raw.headers.put("Accept-Ranges", "bytes");
        String range = r.header("range");
        if (range != null && range.startsWith("bytes=")) {
            String[] ab = range.substring(6).split("-", -1);
            long a = ab[0].isEmpty() ? Math.max(0, data.length - Long.parseLong(ab[1])) : Long.parseLong(ab[0]);
            long b = ab[0].isEmpty() || ab[1].isEmpty() ? data.length - 1 : Math.min(data.length - 1, Long.parseLong(ab[1]));
            if (a >= data.length || a > b) {
                raw.status = 416;
                raw.headers.put("Content-Range", "bytes */" + data.length);
                raw.body = new byte[0];
                return raw;
            }
            raw.status = 206;
            raw.body = java.util.Arrays.copyOfRange(data, (int) a, (int) b + 1);
            raw.headers.put("Content-Range", "bytes " + a + "-" + b + "/" + data.length);
            return raw;
        }
        raw.body = data;
        return raw;
    }

    /** GET /upload/retry?url=...: a redirect to the file when this host holds it (else the JSON error). */
    StandInServer.Raw retry(Req r) {
        String url = r.str("url");
        if (!has(url)) return null;
        StandInServer.Raw raw = new StandInServer.Raw();
        raw.status = 302;
        raw.type = "text/plain";
        raw.headers.put("Location", url(r, key(url)));
        return raw;
    }
}
