// Stand-in for the app's own API servers (the JSON API behind Rest.api.ApiService and Rest.Service.ApiService):
// a small HTTP server on 127.0.0.1 that keeps the users, codes and choices the app posts in memory and answers from them.
package com.evredor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Start with {@code String base = server.start();} and point the app at it with
 * {@code System.setProperty("evredor.server", base)} before the API clients are built; {@link #stop()} ends it.
 * Errors come back as HTTP 400 with {@code {"code":["<code>"]}} (the codes http.Error maps), unknown paths as
 * HTTP 404 with {@code {"code":["1001"]}}. Membership and purchases stay unpaid unless a test calls {@link #setMember}.
 */
public class ApiStandInServer {

    /** No account has this phone number or id. */
    public static final String NO_USER = "200001";
    /** The phone's code is missing or differs from the one sent. */
    public static final String WRONG_CODE = "200002";
    /** The password does not match the account's. */
    public static final String WRONG_PASSWORD = "200003";
    /** The verify token does not belong to the user id. */
    public static final String BAD_TOKEN = "200010";
    /** A request lacks a value the endpoint needs, or the path is unknown. */
    public static final String BAD_REQUEST = "1001";

    /** One served request: the method, the path, and query, form and JSON-body values together. */
    static class Req {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();
        /** Every value of a repeated name such as "image_urls[]", in order. */
        final Map<String, List<String>> lists = new HashMap<>();
        JsonObject json;
        /** The body as sent (multipart uploads). */
        byte[] raw;

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        String header(String name) {
            String value = headers.get(name.toLowerCase());
            return value == null ? "" : value;
        }
    }

    /** An answer: the HTTP status and the JSON text (or a file's bytes). */
    static class Reply {
        final int status;
        final String body;
        final byte[] file;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
            this.file = null;
        }

        Reply(int status, byte[] file) {
            this.status = status;
            this.body = null;
            this.file = file;
        }
    }

    /** Thrown by a route to answer with the app's error body. */
    static class Refusal extends RuntimeException {
        final String code;

        Refusal(String code) {
            super(code);
            this.code = code;
        }
    }

    interface Route {
        Reply answer(Req req);
    }

    final Map<String, Route> routes = new HashMap<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Feed posts in the FeedInfo shape, oldest first. */
    final List<JsonObject> posts = new ArrayList<>();
    int nextPost = 1;
    private final Map<String, String> codes = new HashMap<>();
    /** Channels whose version switch (the review flag the app stores as "check_switch") is on. */
    final java.util.Set<String> reviewChannels = new java.util.HashSet<>();
    private final List<String> served = Collections.synchronizedList(new ArrayList<>());
    private final Random random = new Random();
    private HttpServer server;
    private int nextUser = 10001;
    private final HomeRoutes home;
    public HomeRoutes home() { return home; }
    private final MembershipRoutes membership = new MembershipRoutes();
    private final ReviewRoutes review = new ReviewRoutes();

    private final MineRoutes mine;
    private final DiscoverRoutes discover;
    private final ImproveRoutes improve;
    private final GradeRoutes grade;
    private final ServersRoutes servers;

    /** Uploads, the version file and the AI-chat socket. */
    public ServersRoutes servers() {
        return servers;
    }
    private final CourseRoutes course;
    private final TalkRoutes talk;
    private final RolePlayRoutes rolePlay;
    private final ClockInRoutes clockIn;
    public ClockInRoutes clockIn() { return clockIn; }
    private final OlympicTopicRoutes olympic; public OlympicTopicRoutes olympic() { return olympic; }
    private final LanTopicRoutes lanTopic;
    /** The language topics' scenes and course posts. */
    public LanTopicRoutes lanTopic() { return lanTopic; }
    private DialectTopicRoutes dialect; public DialectTopicRoutes dialect() { return dialect; }
    private final RadioRoutes radio = RadioRoutes.register(this); public RadioRoutes radio() { return radio; }

    public ApiStandInServer() {
        StartRoutes.register(this);
        home = HomeRoutes.register(this);
        FeedRoutes.register(this);
        ielts = IeltsRoutes.register(this);
        mine = MineRoutes.register(this);
        MembershipRoutes.register(this);
        ReviewRoutes.register(this);
        discover = DiscoverRoutes.register(this);
        improve = ImproveRoutes.register(this);
        servers = ServersRoutes.register(this);
        course = CourseRoutes.register(this);
        talk = TalkRoutes.register(this);
        grade = GradeRoutes.register(this);
        rolePlay = RolePlayRoutes.register(this);
        MessagesRoutes.register(this);
        clockIn = ClockInRoutes.register(this);
        olympic = OlympicTopicRoutes.register(this);
        lanTopic = LanTopicRoutes.register(this);
        dialect = DialectTopicRoutes.register(this);
    }

    /** Starts on a free port of 127.0.0.1 and returns the base URL, e.g. {@code http://127.0.0.1:40123/}. */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    // ---- calls for tests ----

    private final IeltsRoutes ielts;

    /** The IELTS tab's and show-coins' state, to seed and read. */
    public IeltsRoutes ielts() {
        return ielts;
    }

    public MembershipRoutes membership() { return membership; }

    public ReviewRoutes review() { return review; }

    /** The Improve tab's courses, part results and review items. */
    public ImproveRoutes improve() {
        return improve;
    }

    /** The Improve tab's grade tests and their results. */
    public GradeRoutes grade() {
        return grade;
    }

    /** Registers an account with a password, as a test's seed; returns its user id. */
    public synchronized String addUser(String phone, String password) {
        Account account = account(phone, true);
        account.password = password;
        account.isNew = false;
        return account.userId;
    }

    /** The last code sent to this phone by /umv1/sms/send, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Makes the user a member (or not); nothing else ever does. */
    public synchronized void setMember(String userId, boolean member) {
        Account account = accounts.get(userId);
        if (account == null) throw new IllegalArgumentException("no user " + userId);
        account.member = member;
        account.memberStart = member ? System.currentTimeMillis() : 0;
        account.memberEnd = member ? account.memberStart + 365L * 24 * 3600 * 1000 : 0;
    }

    /** Turns the version switch of a channel (getVersionControl's token) on or off; off unless set. */
    public synchronized void setReviewSwitch(String channel, boolean on) {
        if (on) reviewChannels.add(channel);
        else reviewChannels.remove(channel);
    }

    /** The Me tab's state: feedback, subscriptions, reports, relations (to seed and to read). */
    public MineRoutes mine() {
        return mine;
    }

    /** The discovery pages' topics, banners, albums and comments. */
    public DiscoverRoutes discover() {
        return discover;
    }

    /** The Course tab's tools, dictionary and translation state, to seed and read. */
    public CourseRoutes course() {
        return course;
    }

    /** The talk rooms, previews and host audits (TalkRoutes), for a test to seed and read. */
    public TalkRoutes talk() {
        return talk;
    }

    /** The Course tab's companion scenes, their scripts and the role-play turns submitted. */
    public RolePlayRoutes rolePlay() {
        return rolePlay;
    }

    /** The account with this user id (to read what the app posted), or null. */
    public synchronized Account user(String userId) {
        return accounts.get(userId);
    }

    /** The account with this phone number, or null. */
    public synchronized Account userByPhone(String phone) {
        for (Account account : accounts.values()) {
            if (phone.equals(account.phone)) return account;
        }
        return null;
    }

    /** The posts the app has published (FeedInfo JSON), oldest first. */
    public synchronized List<String> posts() {
        List<String> texts = new ArrayList<>();
        for (JsonObject post : posts) texts.add(post.toString());
        return texts;
    }

    /** The "METHOD /path" of every request so far, answered or not, in order. */
    public List<String> served() {
        synchronized (served) {
            return new ArrayList<>(served);
        }
    }

    // ---- state used by the routes ----

    /** The account for a phone; creates it (as a new user) when asked to. */
    Account account(String phone, boolean create) {
        Account account = userByPhone(phone);
        if (account == null && create) {
            account = new Account(String.valueOf(nextUser++), phone);
            accounts.put(account.userId, account);
        }
        return account;
    }

    /**
     * The account of the request: the signed-in app's "usersId" header when sent, else the first of these parameters
     * (or headers) the request has; refuses otherwise. Many calls put other values in their id parameters.
     */
    Account who(Req req, String... names) {
        String signedIn = req.header("usersId");
        if (!signedIn.isEmpty() && accounts.containsKey(signedIn)) return accounts.get(signedIn);
        for (String name : names) {
            String id = req.params.containsKey(name) ? req.get(name) : req.header(name);
            if (!id.isEmpty()) {
                Account account = accounts.get(id);
                if (account == null) throw new Refusal(NO_USER);
                return account;
            }
        }
        throw new Refusal(BAD_REQUEST);
    }

    /** A new code of the asked length (4 when not a number from 4 to 8) for the phone, kept until the next one. */
    String makeCode(String phone, String length) {
        int digits = StartRoutes.number(length);
        if (digits < 4 || digits > 8) digits = 4;
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) code.append(random.nextInt(10));
        codes.put(phone, code.toString());
        return code.toString();
    }

    String token() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    // ---- answers ----

    /** The GeneralEntity shape: success, code 200, message, timestamp and data. */
    static Reply ok(JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        body.addProperty("code", 200);
        body.addProperty("message", "ok");
        body.addProperty("timestamp", System.currentTimeMillis());
        if (data != null) body.add("data", data);
        return new Reply(200, body.toString());
    }

    /** A body given as it is, with success true added when it lacks one. */
    static Reply plain(JsonObject body) {
        if (!body.has("success")) body.addProperty("success", true);
        return new Reply(200, body.toString());
    }

    static Reply error(int status, String code) {
        JsonObject body = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(code);
        body.add("code", list);
        return new Reply(status, body.toString());
    }

    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            String k = (String) pairs[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v == null ? null : String.valueOf(v));
        }
        return o;
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Req req = read(exchange);
            served.add(req.method + " " + req.path);
            Route route = routes.get(req.path);
            // a path that carries values (Qiniu's /mkblk/<size>, ...) goes to the route of its first part and "*"
            if (route == null) route = routes.get(req.path.replaceFirst("^(/[^/]+/).+", "$1*"));
            if (route == null) {
                reply = error(404, BAD_REQUEST);
            } else {
                synchronized (this) {
                    try {
                        reply = route.answer(req);
                    } catch (Refusal refusal) {
                        reply = error(400, refusal.code);
                    }
                }
            }
        } catch (RuntimeException e) {
            reply = error(500, BAD_REQUEST);
        }
        byte[] bytes = reply.file != null ? reply.file : reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.file != null ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Req read(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Req req = new Req(exchange.getRequestMethod(), path);
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            if (!header.getValue().isEmpty()) req.headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
        }
        decode(exchange.getRequestURI().getRawQuery(), req);
        req.raw = bytes(exchange.getRequestBody());
        String body = new String(req.raw, StandardCharsets.UTF_8);
        String type = req.header("Content-Type");
        if (type.contains("json") || body.trim().startsWith("{")) {
            try {
                JsonElement parsed = JsonParser.parseString(body);
                if (parsed.isJsonObject()) {
                    req.json = parsed.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : req.json.entrySet()) {
                        if (e.getValue().isJsonPrimitive()) req.params.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            } catch (RuntimeException notJson) {
                // left as a plain body
            }
        } else if (type.contains("form-urlencoded")) {
            decode(body, req);
        }
        return req;
    }

    private static void decode(String raw, Req req) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                key = URLDecoder.decode(key, "UTF-8");
                value = URLDecoder.decode(value, "UTF-8");
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException bad) {
                // kept as sent
            }
            req.params.putIfAbsent(key, value);
            req.lists.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
