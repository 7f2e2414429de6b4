// Stand-in for the servers around the app's API: the AI partner's role (/getRoleInfo), Qiniu's upload tokens,
// form upload and block upload of files over 4 MB (files kept in memory by key), chat lines spoken as small WAV files (/autoSpeechVoice), the app's version file, and the AI-chat socket (ChatSocket).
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
    /** Blocks of block uploads by the context last answered for each: the block's size, then its bytes so far. */
    private final Map<String, Object[]> blocks = new HashMap<>();
    private int nextContext = 1;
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
            // Only membership in this set is checked, so the policy's deadline and scope are never
            // enforced here, unlike Qiniu, which refuses an upload token past its deadline.
            if (!r.tokens.contains(token)) return new ApiStandInServer.Reply(401, obj("error", "bad token").toString());
            byte[] file = parts.get("file");
            if (file == null) return new ApiStandInServer.Reply(400, obj("error", "file not specified").toString());
            String hash = etag(file);
            String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
            // An existing key is simply overwritten here, unlike Qiniu, which refuses a different
            // file under a key that already exists unless the token's scope names that key.
            r.files.put(key, file);
            // served at the key's path, where the app's file host points once the server setting applies
            s.routes.put("/" + key, get -> new ApiStandInServer.Reply(200, file));
            return new ApiStandInServer.Reply(200, obj("key", key, "hash", hash).toString());
        });
        // Qiniu's block upload (its v1 resumable upload): a block made with its first chunk, the next chunks put at their
        // offsets (each context answers only for the chunk that follows it), then the file made from its blocks' last contexts
        s.routes.put("/mkblk/*", req -> {
            if (!r.uploader(req)) return new ApiStandInServer.Reply(401, obj("error", "bad token").toString());
            int size = Integer.parseInt(req.path.substring(7));
            if (size <= 0 || size > BLOCK || req.raw.length > size) return new ApiStandInServer.Reply(400, obj("error", "bad block size").toString());
            return r.chunk(req, new Object[]{size, new java.io.ByteArrayOutputStream()});
        });
        s.routes.put("/bput/*", req -> {
            if (!r.uploader(req)) return new ApiStandInServer.Reply(401, obj("error", "bad token").toString());
            String[] p = req.path.split("/");
            // Contexts never expire here, even though chunk() reports an expired_at seven days on;
            // Qiniu refuses a context past that time.
            Object[] block = r.blocks.remove(p[2]);
            if (block == null || ((java.io.ByteArrayOutputStream) block[1]).size() != Integer.parseInt(p[3])
                    || ((java.io.ByteArrayOutputStream) block[1]).size() + req.raw.length > (int) block[0])
                return new ApiStandInServer.Reply(701, obj("error", "invalid context or offset").toString());
            return r.chunk(req, block);
        });
        s.routes.put("/mkfile/*", req -> {
            if (!r.uploader(req)) return new ApiStandInServer.Reply(401, obj("error", "bad token").toString());
            // /mkfile/<size>[/mimeType/<b64>][/fname/<b64>]/key/<b64>[/x:<name>/<b64>...]
            String[] p = req.path.split("/");
            String key = null;
            for (int i = 3; i + 1 < p.length; i += 2)
                if (p[i].equals("key")) key = new String(Base64.getUrlDecoder().decode(p[i + 1]), StandardCharsets.UTF_8);
            java.io.ByteArrayOutputStream whole = new java.io.ByteArrayOutputStream();
            String contexts = new String(req.raw, StandardCharsets.UTF_8).trim();
            for (String ctx : contexts.isEmpty() ? new String[0] : contexts.split(",")) {
                Object[] block = r.blocks.get(ctx);
                if (block == null || ((java.io.ByteArrayOutputStream) block[1]).size() != (int) block[0])
                    return new ApiStandInServer.Reply(701, obj("error", "invalid context").toString());
                whole.write(((java.io.ByteArrayOutputStream) block[1]).toByteArray(), 0, (int) block[0]);
            }
            if (whole.size() != Long.parseLong(p[2])) return new ApiStandInServer.Reply(400, obj("error", "file size differs").toString());
            for (String ctx : contexts.split(",")) r.blocks.remove(ctx);
            byte[] file = whole.toByteArray();
            String hash = etag(file);
            String stored = key == null ? hash : key;
            // As with the form upload, a key already stored is replaced without a check, where
            // Qiniu would refuse different content under an existing key.
            r.files.put(stored, file);
            s.routes.put("/" + stored, get -> new ApiStandInServer.Reply(200, file));
            return new ApiStandInServer.Reply(200, obj("key", stored, "hash", hash).toString());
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
        // a lesson form's recording, scored from the words heard in it (IatManager's server path), is heard the same way
        s.routes.put("/speechRecognition", s.routes.get("/translateVoice"));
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

    /** Qiniu's block size: files are cut in blocks of 4 MB, the last one shorter. */
    private static final int BLOCK = 4 * 1024 * 1024;

    /** Whether a block upload carries a token this server gave ("UpToken <token>"). */
    private boolean uploader(ApiStandInServer.Req req) {
        // Only membership is checked here as well: a token past its policy deadline is still
        // accepted, unlike Qiniu.
        return tokens.contains(req.header("Authorization").replaceFirst("^UpToken ", ""));
    }

    /** Adds the chunk sent to the block and answers with the context for its next chunk. */
    private ApiStandInServer.Reply chunk(ApiStandInServer.Req req, Object[] block) {
        java.io.ByteArrayOutputStream data = (java.io.ByteArrayOutputStream) block[1];
        data.write(req.raw, 0, req.raw.length);
        String ctx = "ctx" + nextContext++ + "-" + data.size();
        blocks.put(ctx, block);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(req.raw);
        try {
            String checksum = Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(data.toByteArray()));
            return new ApiStandInServer.Reply(200, obj("ctx", ctx, "checksum", checksum, "crc32", crc.getValue(), "offset", data.size(),
                    "host", "http://" + req.header("Host"), "expired_at", System.currentTimeMillis() / 1000 + 7 * 86400).toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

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

    /** Qiniu's hash of a file: URL-safe base64 of 0x16 and the SHA-1 of the bytes; over 4 MB, of 0x96 and the SHA-1 of its blocks' SHA-1s. */
    static String etag(byte[] data) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(data);
            if (data.length > BLOCK) {
                MessageDigest blocks = MessageDigest.getInstance("SHA-1");
                for (int at = 0; at < data.length; at += BLOCK)
                    blocks.update(MessageDigest.getInstance("SHA-1").digest(java.util.Arrays.copyOfRange(data, at, Math.min(data.length, at + BLOCK))));
                sha1 = blocks.digest();
            }
            byte[] tagged = new byte[21];
            tagged[0] = (byte) (data.length > BLOCK ? 0x96 : 0x16);
            System.arraycopy(sha1, 0, tagged, 1, 20);
            return Base64.getUrlEncoder().encodeToString(tagged);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
