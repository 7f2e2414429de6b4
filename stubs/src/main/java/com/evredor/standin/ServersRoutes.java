// Stand-in for the servers around the app's API: the AI partner's role (/getRoleInfo), Qiniu's upload tokens and
// form upload (files kept in memory by key), chat lines spoken as small WAV files (/autoSpeechVoice), the app's version file, and the AI-chat socket (ChatSocket).
package com.evredor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import static com.evredor.standin.ApiStandInServer.obj;
import static com.evredor.standin.ApiStandInServer.ok;
import static com.evredor.standin.ApiStandInServer.plain;

public class ServersRoutes {

    /** Uploaded files by key, as Qiniu's bucket keeps them. */
    final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private JsonObject version;
    final ChatSocket socket;
    private String socketBase;

    private ServersRoutes(ApiStandInServer s) {
        socket = new ChatSocket(s);
    }

    static ServersRoutes register(ApiStandInServer s) {
        ServersRoutes r = new ServersRoutes(s);
        s.routes.put("/getRoleInfo", req -> {
            Account a = StartRoutes.signedIn(s, req);
            Object[] p = StartRoutes.partnerById(a.partnerId);
            if (p == null) return plain(obj("success", false, "message", "no partner"));
            return plain(obj("data", obj("partnerName", p[1], "coverUrl", "", "v2AvatarUrl", "", "showCoinNum", a.coins)));
        });
        s.routes.put("/qiniu_token/uploadfiles", req -> {
            StartRoutes.signedIn(s, req);
            String policy = obj("scope", "uploads", "deadline", System.currentTimeMillis() / 1000 + 3600).toString();
            String token = "standin:" + s.token() + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            r.tokens.add(token);
            return plain(obj("token", token));
        });
        // Qiniu's form upload: multipart token, key and file, posted to the upload host's root
        s.routes.put("/", req -> {
            Map<String, byte[]> parts = multipart(req);
            String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
            if (!r.tokens.contains(token)) return new ApiStandInServer.Reply(401, obj("error", "bad token").toString());
            byte[] file = parts.get("file");
            if (file == null) return new ApiStandInServer.Reply(400, obj("error", "file not specified").toString());
            String hash = etag(file);
            String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
            r.files.put(key, file);
            // served at the key's path, where the app's file host points once the server setting applies
            s.routes.put("/" + key, get -> new ApiStandInServer.Reply(200, file));
            return new ApiStandInServer.Reply(200, obj("key", key, "hash", hash).toString());
        });
        // speech to text can't be had here: a stored recording is heard as the first text its samples carry (the host's
        // microphone may write words), so silence is heard as nothing; an unknown recording is refused
        s.routes.put("/translateVoice", req -> {
            String url = req.get("voiceUrl");
            byte[] wav = r.files.get(url.substring(url.lastIndexOf(".example/") + 9));
            if (wav == null) return plain(obj("success", false, "message", "no such recording"));
            String heard = "";
            for (String run : new String(wav, 44, Math.max(0, wav.length - 44), StandardCharsets.ISO_8859_1).split("[^\\x20-\\x7e]+"))
                if (!run.trim().isEmpty()) {
                    heard = run.trim();
                    break;
                }
            return plain(obj("data", obj("content", heard, "voiceUrl", url)));
        });
        // a chat line spoken: a short WAV kept and served like an upload, its samples carrying the text (so
        // /translateVoice hears it back) padded with silence to a tenth of a second a word
        s.routes.put("/autoSpeechVoice", req -> {
            StartRoutes.signedIn(s, req);
            String text = StartRoutes.need(req, "content");
            byte[] samples = text.getBytes(StandardCharsets.ISO_8859_1);
            byte[] wav = wav(Math.max(samples.length + 1, 800 * text.trim().split("\\s+").length));
            System.arraycopy(samples, 0, wav, 44, samples.length);
            String key = "speech/" + etag(wav) + ".wav";
            synchronized (r) {
                r.files.put(key, wav);
            }
            s.routes.put("/" + key, get -> new ApiStandInServer.Reply(200, wav));
            return plain(obj("data", obj("content", text, "voiceUrl", "http://" + req.header("Host") + "/" + key)));
        });
        // the course versions (each course's content id); the Improve tab's own routes may serve it instead
        s.routes.putIfAbsent("/course/content/versionUUID-type8-v2.json", req -> {
            JsonArray versions = new JsonArray();
            for (String[] c : StartRoutes.COURSES) versions.add(obj("courseCode", c[2], "contentUuid", c[2] + "-v1"));
            return new ApiStandInServer.Reply(200, versions.toString());
        });
        s.routes.put("/version/android.json", req -> {
            if (r.version == null) return ApiStandInServer.error(404, ApiStandInServer.BAD_REQUEST);
            return plain(r.version);
        });
        return r;
    }

    // ---- calls for tests ----

    /** Publishes a version of the app in the version file, with its notes; none is published unless a test does. */
    public synchronized void publishVersion(int versionCode, String version, boolean forced, String... notes) {
        JsonArray content = new JsonArray();
        for (String note : notes) content.add(note);
        this.version = obj("version", version, "versionCode", versionCode, "unixtime", System.currentTimeMillis() / 1000,
                "apiLevel", 21, "forced", forced, "title", obj("zh-cn", version, "en", version),
                "content", obj("zh-cn", content, "en", content), "download_url", "http://static.app.example/apk/" + version + ".apk");
    }

    /** The bytes uploaded under this key, or null. */
    public byte[] file(String key) {
        return files.get(key);
    }

    /** The AI-chat socket's base URI ({@code ws://127.0.0.1:<port>/}); starts it on the first call. */
    public synchronized String socketBase() {
        try {
            if (socketBase == null) socketBase = socket.begin();
            return socketBase;
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers ----

    /** The parts of a multipart/form-data body by name. */
    static Map<String, byte[]> multipart(ApiStandInServer.Req req) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = req.header("Content-Type");
        int at = type.indexOf("boundary=");
        if (at < 0 || req.raw == null) return parts;
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = req.raw;
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headersStart);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int n = headers.indexOf("name=\"");
            if (n >= 0) {
                String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
                byte[] value = new byte[next - 2 - (headersEnd + 4)];
                System.arraycopy(body, headersEnd + 4, value, 0, value.length);
                parts.put(name, value);
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A WAV file of this many silent 8-bit mono samples at 8 kHz (its header, then 128s). */
    static byte[] wav(int count) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + count).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + count).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(count);
        while (b.hasRemaining()) b.put((byte) 128);
        return b.array();
    }

    /** Qiniu's hash of a file up to 4 MB: URL-safe base64 of 0x16 and the SHA-1 of the bytes. */
    static String etag(byte[] data) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(data);
            byte[] tagged = new byte[21];
            tagged[0] = 0x16;
            System.arraycopy(sha1, 0, tagged, 1, 20);
            return Base64.getUrlEncoder().encodeToString(tagged);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
