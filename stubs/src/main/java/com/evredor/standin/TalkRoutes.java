// Stand-in for the app's own API servers: the talk rooms of the Talk tab (list, join, detail, seat applications,
// seats with their mutes and locks, prohibitions and shields, notice, white board, finish with its figures, leave, inviting friends, renewing with room cards, avatar borders worn on the seats, the room's follow state, bans on talking with their ends), their previews and reminders, becoming a host (audit state, founding and reopening the own room), the owner's billing, figures and package from the gifts given in the room, and the partner the training steps recommend.
package com.evredor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.evredor.standin.ApiStandInServer.obj;
import static com.evredor.standin.ApiStandInServer.ok;
import static com.evredor.standin.ApiStandInServer.plain;

public final class TalkRoutes {

    /** Room states as the app reads them: 1 announced (preview), 2 live, 3 finished. */
    public static final int PREVIEW = 1, LIVE = 2, FINISHED = 3;

    /** Audit states of a host application: 20 not applied, 0 pending, 10 rejected, 1 approved. */
    public static final String NOT_APPLIED = "20", PENDING = "0", REJECTED = "10", APPROVED = "1";

    /** Seats beside the host's in each room. */
    public static final int SEATS = 8;

    /** Choices offered when a room is set up (a catalogue, as the server's dictionary tables). */
    private static final String[] SCENES = {"Travel", "Daily life"};
    private static final String[] PLAYS = {"Free talk", "Reading"};
    private static final String[] LANGUAGES = {"English", "Japanese"};
    private static final String[] LEVELS = {"Beginner", "Intermediate", "Advanced"};
    /** How long the owner may forbid a user to talk. */
    private static final String[] PROHIBIT_TIMES = {"10 minutes", "1 hour", "1 day"};
    /** The minutes each of those lengths lasts. */
    private static final int[] PROHIBIT_MINUTES = {10, 60, 1440};
    /** The renewals an owner may buy with room cards: days added, cards paid (a week, half a month, a month). */
    private static final int[][] RENEWALS = {{7, 1}, {15, 2}, {30, 4}};
    private static final long DAY = 86400000L;
    /** The days a room card gives the room founded with it. */
    private static final int FOUNDING_DAYS = 30;
    /** The share of a received gift's show-coins that the recipient earns. */
    private static final int CASH_RATIO = 1;

    public static final class Room {
        public final String id;
        public final String ownerId;
        public String title;
        public String notice = "";
        public String introduction = "";
        public int status;
        /** When an announced room starts (ms). */
        public long startTime = System.currentTimeMillis();
        public final Set<String> audience = new LinkedHashSet<>();
        public final List<String> applicants = new ArrayList<>();
        /** The seat each applicant asked for (0: any). */
        public final Map<String, Integer> appliedSeat = new HashMap<>();
        /** Who sits on seats 1..SEATS (null: empty), and which seats are muted or locked. */
        public final String[] seats = new String[SEATS + 1];
        public final boolean[] muted = new boolean[SEATS + 1];
        public final boolean[] locked = new boolean[SEATS + 1];
        public boolean hostMuted;
        /** Everyone who came in while live, and the most at once with when (ms). */
        public final Set<String> watchers = new LinkedHashSet<>();
        public int peak;
        public long peakTime;
        /** When the room went live (ms). */
        public long liveStart = System.currentTimeMillis();
        /** The white board: its id, titles and text. */
        public String boardId = "", boardTitle = "", boardSubtitle = "", boardText = "";
        /** Users the owner forbade to talk, with the length chosen. */
        public final Map<String, String> prohibited = new LinkedHashMap<>();
        /** When each of those bans ends (ms). */
        public final Map<String, Long> prohibitedUntil = new HashMap<>();
        /** Whom each user has shielded here. */
        public final Map<String, Set<String>> shielded = new HashMap<>();
        /** The figures of the last finish. */
        public JsonObject finished;
        /** Users who asked to be reminded when the announced room starts. */
        public final Set<String> reminders = new LinkedHashSet<>();
        /** When the room's paid time runs out (ms). */
        public long endTime = System.currentTimeMillis();
        /** The play type's name, as the founding or an edit sent it. */
        public String play = "";
        /** The language, level, mode (1 scene, 2 study) and scene's id the founder chose, as the founding or an edit sent them. */
        public String language = LANGUAGES[0], level = LEVELS[0], sceneId = "";
        public int mode = 1;

        Room(String id, String ownerId) {
            this.id = id;
            this.ownerId = ownerId;
        }

        public String previewId() {
            return "p" + id;
        }
    }

    private final ApiStandInServer s;
    final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Map<String, String> audit = new HashMap<>();
    /** Reports on users in rooms as sent: reporter, reported user, room, reason's uuid, the words and the image keys. */
    public final List<String[]> roomReports = new ArrayList<>();
    private final Set<String> whitelist = new HashSet<>();
    /** The grade tasks whose reward each user claimed, as "user|task". */
    private final Set<String> claimedTasks = new HashSet<>();
    /** The messages each user sent in rooms, as the room's input told the grade tasks. */
    private final Map<String, Integer> roomMessages = new HashMap<>();
    /** The room cards each user holds. */
    private final Map<String, Integer> roomCards = new HashMap<>();
    /** Each user's times in rooms ("room|user") and on seats ("seat|user"): from and to (ms; to 0 while there). */
    private final Map<String, List<long[]>> stays = new HashMap<>();
    /** How far a test has moved this server's clock on (ms), for the times spent in rooms and on seats. */
    public long clockAhead;
    /** The avatar borders each user holds, each {id, name, picture's URL, expiry in ms}, and the one each wears. */
    private final Map<String, List<String[]>> borders = new HashMap<>();
    private final Map<String, String> wornBorders = new HashMap<>();

    private TalkRoutes(ApiStandInServer s) {
        this.s = s;
    }

    // ---- calls for tests ----

    /** Opens a room of the owner (one each) with this title and notice in the state given. */
    public synchronized Room addRoom(String ownerId, String title, String notice, int status) {
        Room room = new Room("r" + ownerId, ownerId);
        room.title = title;
        room.notice = notice;
        room.status = status;
        rooms.put(room.id, room);
        return room;
    }

    public synchronized Room room(String roomId) {
        return rooms.get(roomId);
    }

    /** Lets the user host rooms (the whitelist) with the audit state given; the app's requests move it on. */
    public synchronized void setHost(String userId, String auditState) {
        whitelist.add(userId);
        audit.put(userId, auditState);
    }

    /** The user asks for a seat in the room (as the app's /applyMicroSeat does). */
    public synchronized void apply(Room room, String userId) {
        if (!room.applicants.contains(userId)) room.applicants.add(userId);
        room.appliedSeat.put(userId, 0);
    }

    /** The user comes into the live room (as the app's /audienceJoinRoom does); the owner is not counted a watcher. */
    public synchronized void join(Room r, String userId) {
        r.audience.add(userId);
        stay("room", userId, true);
        if (userId.equals(r.ownerId)) return;
        r.watchers.add(userId);
        if (r.audience.size() - (r.audience.contains(r.ownerId) ? 1 : 0) > r.peak) {
            r.peak = r.audience.size() - (r.audience.contains(r.ownerId) ? 1 : 0);
            r.peakTime = System.currentTimeMillis();
        }
    }

    /** The user leaves the room (as the app's /leaveRoom does), and with it the queue of applications. */
    public synchronized void leave(Room r, String userId) {
        r.audience.remove(userId);
        r.applicants.remove(userId);
        r.appliedSeat.remove(userId);
        stay("seat", userId, false);
        for (Room other : rooms.values()) if (other.audience.contains(userId)) return;
        stay("room", userId, false);
    }

    /** The user gets room cards (bought elsewhere). */
    public synchronized void addRoomCards(String userId, int count) {
        roomCards.put(userId, roomCards(userId) + count);
    }

    public synchronized int roomCards(String userId) {
        return roomCards.getOrDefault(userId, 0);
    }

    /** The user gets an avatar border (bought elsewhere): its name, its picture (served on the file host) and when it expires (ms); returns its id. */
    public synchronized String addBorder(String userId, String name, byte[] picture, long expiry) {
        List<String[]> held = borders.computeIfAbsent(userId, k -> new ArrayList<>());
        String id = "border-" + userId + "-" + (held.size() + 1);
        s.routes.put("/borders/" + id + ".png", get -> new ApiStandInServer.Reply(200, picture));
        held.add(new String[]{id, name, "https://uploadfile1.example/borders/" + id + ".png", String.valueOf(expiry)});
        return id;
    }

    /** The id of the border the user wears, or null. */
    public synchronized String wornBorder(String userId) {
        return wornBorders.get(userId);
    }

    /** The seat the user sits on, or 0. */
    public static int seatOf(Room room, String userId) {
        for (int i = 1; i <= SEATS; i++) if (userId.equals(room.seats[i])) return i;
        return 0;
    }

    public synchronized String auditState(String userId) {
        return audit.containsKey(userId) ? audit.get(userId) : NOT_APPLIED;
    }

    // ---- routes ----

    static TalkRoutes register(ApiStandInServer s) {
        TalkRoutes t = new TalkRoutes(s);
        s.routes.put("/getTalkRoom", req -> {
            JsonArray list = new JsonArray();
            for (Room r : t.rooms.values()) {
                if (r.status == PREVIEW || r.status == LIVE) list.add(t.item(r));
            }
            return ok(list);
        });
        s.routes.put("/judgeUser", req -> {
            Account a = s.who(req, "user_key");
            Room own = t.rooms.get("r" + a.userId);
            return ok(obj("roomId", own == null ? "" : own.id, "isThereRoom", own == null ? "0" : "1",
                    "whether_whitelist", t.whitelist.contains(a.userId) ? "1" : "0", "audit_state", t.auditState(a.userId)));
        });
        s.routes.put("/audienceJoinRoom", req -> {
            Account a = t.signed(req);
            Room r = t.rooms.get(req.get("channel"));
            if (r == null || r.status != LIVE) {
                return plain(obj("success", false, "code", 400, "message", "The room is not live"));
            }
            t.join(r, a.userId);
            return ok(obj("surplus", "0", "prohibitState", banned(r, a.userId) ? "1" : "0", "rtmpPull", ""));
        });
        s.routes.put("/getRoomDetail", req -> {
            Room r = t.need(req.get("room_id"));
            Account owner = s.user(r.ownerId);
            return ok(obj("roomId", r.id, "room_name", r.title, "announcement", r.notice, "selfintroduction", r.introduction,
                    "usersId", r.ownerId, "nickname", owner == null ? "" : owner.nickname,
                    "peoNum", String.valueOf(r.audience.size()), "root_state", String.valueOf(r.status), "wanfangxiang", r.play,
                    "suoshuyuzhong", r.language, "yuyannengli", r.level, "skill_langsicon", t.language(owner, "skill_langs"), "skill_langGO", t.language(owner, "prefer_langs"),
                    "live_start_date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date(r.liveStart)),
                    "prop_url", t.borderPicture(r.ownerId)));
        });
        s.routes.put("/getApplyList", req -> {
            // the queue of applications, seen by the owner (to accept) and the audience (to wait or cancel)
            s.who(req, "user_id");
            Room r = t.need(req.get("room_id"));
            JsonArray list = new JsonArray();
            for (String id : r.applicants) {
                Account u = s.user(id);
                list.add(obj("id", id, "userId", id, "nickname", u == null ? "" : u.nickname, "photo", "",
                        "position", r.appliedSeat.getOrDefault(id, 0)));
            }
            return ok(obj("list", list));
        });
        s.routes.put("/applyMicroSeat", req -> {
            Account a = t.signed(req);
            Room r = t.need(req.get("room_id"));
            if (seatOf(r, a.userId) > 0) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            t.apply(r, a.userId);
            String seat = req.get("seat_no");
            r.appliedSeat.put(a.userId, seat.isEmpty() ? 0 : Integer.parseInt(seat));
            return ok(null);
        });
        s.routes.put("/obtainMicroSeat", req -> {
            // sent as (sign, room_id, user_id, seat_no) = (operation, seat, room id, user seated);
            // operation 1: the invited user takes it, 2: the owner accepts an application, 3: the owner seats a user
            Account a = s.who(req);
            Room r = t.need(req.get("user_id"));
            String userId = req.get("seat_no");
            String op = req.get("sign");
            if ("1".equals(op) ? !a.userId.equals(userId) : !r.ownerId.equals(a.userId)
                    || "2".equals(op) && !r.applicants.contains(userId))
                throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            int seat = t.freeSeat(r, req.get("room_id"));
            if (seat == 0) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            t.leaveSeat(r, userId);
            r.seats[seat] = userId;
            t.stay("seat", userId, true);
            return ok(null);
        });
        s.routes.put("/changeMicroSeat", req -> {
            Account a = t.signed(req);
            Room r = t.need(req.get("room_id"));
            int from = seatOf(r, a.userId);
            int to = t.freeSeat(r, req.get("seat_no"));
            if (from == 0 || to == 0) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            r.seats[from] = null;
            r.seats[to] = a.userId;
            r.muted[to] = r.muted[from];
            r.muted[from] = false;
            return ok(null);
        });
        s.routes.put("/leaveBroadcast", req -> {
            // sent as (sign, room_id, user_id) = (room id, user, "5" by the user / "6" by the owner)
            Account a = s.who(req);
            Room r = t.need(req.get("sign"));
            String userId = req.get("room_id");
            if (!a.userId.equals(userId) && !r.ownerId.equals(a.userId)) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            t.leaveSeat(r, userId);
            return ok(null);
        });
        s.routes.put("/mutedMicroSeat", req -> {
            // sent as (sign, room_id, user_id, seat_no, audio_muted) = (user, "1" muted now / "0" not, who asks, room id, owner)
            Account a = s.who(req);
            Room r = t.need(req.get("seat_no"));
            String userId = req.get("sign");
            boolean mute = !"1".equals(req.get("room_id"));
            if (!a.userId.equals(userId) && !r.ownerId.equals(a.userId)) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            if (r.ownerId.equals(userId)) r.hostMuted = mute;
            else if (seatOf(r, userId) > 0) r.muted[seatOf(r, userId)] = mute;
            else throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            return ok(null);
        });
        s.routes.put("/lockMicroSeat", req -> {
            // sent as (sign, room_id, is_lock) = ("1" lock / "0" unlock, seat, room id)
            Account a = s.who(req);
            Room r = t.need(req.get("is_lock"));
            int seat = Integer.parseInt(req.get("room_id"));
            if (!r.ownerId.equals(a.userId) || seat < 1 || seat > SEATS || r.seats[seat] != null)
                throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            r.locked[seat] = "1".equals(req.get("sign"));
            return ok(null);
        });
        s.routes.put("/setRoomNotice", req -> {
            // sent as (sign, room_id, notice_title, conent, ptime, etime) = ("0", room id, title, owner, notice, "")
            Account a = s.who(req, "conent");
            Room r = t.need(req.get("room_id"));
            if (!r.ownerId.equals(a.userId)) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            r.notice = req.get("ptime");
            return ok(null);
        });
        s.routes.put("/roomTabletList", req -> {
            s.who(req);
            Room r = t.need(req.get("room_id"));
            // a room without a board answers an empty one, which the owner's first save fills
            return ok(obj("id", r.boardId, "roomId", r.id, "mainTitle", r.boardTitle, "deputyTitle", r.boardSubtitle, "tabletText", r.boardText));
        });
        s.routes.put("/saveUpdRoomTablet", req -> {
            // sent as (sign, room_id, table_id, table_name, table_url, table_type) = (subtitle, title, room id, text, user, board id)
            Account a = s.who(req, "table_url");
            Room r = t.need(req.get("table_id"));
            if (!r.ownerId.equals(a.userId)) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            r.boardId = "b" + r.id;
            r.boardSubtitle = req.get("sign");
            r.boardTitle = req.get("room_id");
            r.boardText = req.get("table_name");
            return ok(null);
        });
        s.routes.put("/finishBroadCast", req -> {
            // the room ends; its figures: time live, who came, the most at once and when, new fans among them, gift coins
            Account a = s.who(req);
            Room r = t.need(req.get("room_id"));
            if (!r.ownerId.equals(a.userId) || r.status != LIVE) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            r.status = FINISHED;
            int fans = 0;
            for (String[] f : s.mine().follows) if (f[1].equals(r.ownerId) && r.watchers.contains(f[0])) fans++;
            String coins = String.valueOf(s.clockIn().coinsReceived(r.ownerId));
            r.finished = obj("zbTimeLength", String.valueOf((System.currentTimeMillis() - r.liveStart) / 1000),
                    "watchNum", String.valueOf(r.watchers.size()), "peakPopulation", String.valueOf(r.peak),
                    "peaktime", String.valueOf(r.peakTime / 1000), "savefollow", String.valueOf(fans),
                    "leiJijinTalkcoinNum", coins, "leijiTalkcoinNum", coins);
            return ok(r.finished);
        });
        s.routes.put("/getProhibitTimeList", req -> {
            t.need(req.get("token"));
            return ok(obj("tabooList", choices(PROHIBIT_TIMES, "id", "time")));
        });
        s.routes.put("/getProhibitList", req -> {
            Room r = t.need(req.get("token"));
            JsonArray list = new JsonArray();
            for (String id : r.prohibited.keySet()) if (banned(r, id)) list.add(obj("users_id", id));
            return ok(obj("tabooList", list));
        });
        s.routes.put("/prohibitUser", req -> {
            // sent as (token, accountsid, partyid, role, hour) = (room id, user, length's id, "1", "1")
            Account a = s.who(req);
            Room r = t.need(req.get("token"));
            int length = Integer.parseInt(req.get("partyid"));
            if (!r.ownerId.equals(a.userId) || s.user(req.get("accountsid")) == null || length < 1 || length > PROHIBIT_TIMES.length)
                throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            r.prohibited.put(req.get("accountsid"), PROHIBIT_TIMES[length - 1]);
            r.prohibitedUntil.put(req.get("accountsid"), System.currentTimeMillis() + PROHIBIT_MINUTES[length - 1] * 60000L);
            return ok(null);
        });
        s.routes.put("/messageVerify", req -> {
            // sent as (token, type, keyword, meb_type) = (room id, user, the text, "1" danmu / "0" not): taboo "1" while the ban lasts
            Account a = s.who(req, "type");
            return ok(obj("taboo", banned(t.need(req.get("token")), a.userId) ? "1" : "0"));
        });
        s.routes.put("/getRoomFollowState", req -> {
            // sent as (sign, room_id) = (verify token, room id): a room is followed as its owner is, by /followUser with the room's id
            Account a = s.who(req);
            Room r = t.need(req.get("room_id"));
            return ok(obj("followState", s.mine().related(a.userId, 0).contains(r.ownerId) ? "1" : "0"));
        });
        s.routes.put("/getShieldList", req -> {
            // sent as (token, page) = (room id, user)
            Room r = t.need(req.get("token"));
            JsonArray list = new JsonArray();
            for (String id : r.shielded.getOrDefault(s.who(req, "page").userId, new HashSet<>())) list.add(obj("shield_users_id", id));
            return ok(obj("myShieldUsersList", list));
        });
        s.routes.put("/shieldUser", req -> {
            // sent as (token, accountsid, type, isopen) = (room id, user, other user, "1" shielded now / "0" not)
            Room r = t.need(req.get("token"));
            Set<String> mine = r.shielded.computeIfAbsent(s.who(req, "accountsid").userId, k -> new LinkedHashSet<>());
            if ("1".equals(req.get("isopen"))) mine.remove(req.get("type"));
            else mine.add(req.get("type"));
            return ok(null);
        });
        s.routes.put("/getAudienceList", req -> {
            // sent as (sign, room_id, page_index, page_size) = (room id, user, page, size): those on seats, then the audience,
            // each with whether the user follows them
            Account a = s.who(req, "room_id");
            Room r = t.need(req.get("sign"));
            JsonArray members = new JsonArray(), audience = new JsonArray();
            for (int i = 1; i <= SEATS; i++) if (r.seats[i] != null) members.add(t.talkUser(r.seats[i], a.userId));
            for (String id : r.audience) if (seatOf(r, id) == 0 && !id.equals(r.ownerId)) audience.add(t.talkUser(id, a.userId));
            return ok(obj("memberList", members, "audienceList", audience, "memberTotalNum", members.size(),
                    "audienceTotalNum", audience.size(), "participateinTotalNum", members.size() + audience.size()));
        });
        s.routes.put("/getBroadcastList", req -> {
            s.who(req);
            Room r = t.need(req.get("room_id"));
            JsonArray list = new JsonArray();
            for (int i = 1; i <= SEATS; i++) {
                Account u = r.seats[i] == null ? null : s.user(r.seats[i]);
                list.add(obj("users_id", u == null ? "" : u.userId, "nickname", u == null ? "" : u.nickname,
                        "photo", u == null ? "" : "/avatar/" + u.userId, "position", String.valueOf(i),
                        "wheat_state", r.muted[i] ? "1" : "0", "wheatpositionState", r.locked[i] ? "1" : "0", "is_online", u != null,
                        "prop_url", u == null ? "" : t.borderPicture(u.userId)));
            }
            return ok(obj("memberList", list));
        });
        // the user's grade tasks as the page reads them, sent as (token, category, exp, attr, exp_level, level, sort): each
        // done ("type") once its count reaches the goal, claimed ("receivingStatus") once /getGradeTaskGift paid it; the
        // login is done by asking. Counted here: today's clock-ins, the live rooms entered, the room messages (the room's
        // input asks with exp_level 1 before each goes out), and today's minutes in rooms and on seats; study and video
        // times are not reported, so stay at 0.
        s.routes.put("/getGradeTaskList", req -> {
            Account a = s.who(req, "token");
            if ("1".equals(req.get("exp_level"))) t.roomMessages.merge(a.userId, 1, Integer::sum);
            int clocked = 0, entered = 0;
            for (ClockInRoutes.ClockIn c : s.clockIn().clockIns())
                if (c.userId.equals(a.userId) && c.day.equals(ClockInRoutes.today(0))) clocked++;
            for (Room r : t.rooms.values()) if (r.watchers.contains(a.userId)) entered++;
            JsonObject clock = t.task(a, "punch", clocked, 1);
            clock.addProperty("loginReceivingStatus", t.claimedTasks.contains(a.userId + "|login"));
            return ok(obj("clock", clock, "rooms", t.task(a, "rooms", entered, 3),
                    "news", t.task(a, "news", t.roomMessages.getOrDefault(a.userId, 0), 2), "courseDuration", t.task(a, "courseDuration", 0, 5),
                    "hear", t.task(a, "hear", t.minutesToday("room", a.userId), 15), "wheat", t.task(a, "wheat", t.minutesToday("seat", a.userId), 10), "mateLook", t.task(a, "mateLook", 0, 3)));
        });
        // a grade task's reward claimed, sent as (token, gid, accountsid) = (its coins, the task, the user): once a task
        s.routes.put("/getGradeTaskGift", req -> {
            Account a = s.who(req, "accountsid");
            int coins = StartRoutes.number(StartRoutes.need(req, "token"));
            if (coins <= 0 || !t.claimedTasks.add(a.userId + "|" + StartRoutes.need(req, "gid")))
                throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            a.coins += coins;
            return ok(null);
        });
        // the training steps' partner, sent as (language, synthesis) = (user, course): another's live room (type 1),
        // else a host whose room is not live (type 2, /getTalkerInfo), else none (type 0, the clock-in)
        s.routes.put("/getRecommendTalker", req -> {
            Account a = s.who(req, "language");
            Room live = t.otherRoom(a.userId, true);
            if (live != null)
                return ok(obj("type", 1, "roomId", live.id, "title", live.title, "photo", "", "introduction", live.introduction));
            return ok(obj("type", t.otherRoom(a.userId, false) == null ? 0 : 2));
        });
        // sent as (language, internet) = (user, room id)
        s.routes.put("/checkRoomState", req -> {
            s.who(req, "language");
            return ok(obj("isOnline", t.need(req.get("internet")).status == LIVE));
        });
        // sent as (internet, language) = (user, course): the first other host suggested (with its announced start, in
        // seconds, as the herald), every other host listed
        s.routes.put("/getTalkerInfo", req -> {
            Account a = s.who(req, "internet");
            Room first = t.otherRoom(a.userId, false);
            if (first == null) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            Account owner = s.user(first.ownerId);
            JsonArray talkers = new JsonArray();
            for (Room r : t.rooms.values())
                if (!r.ownerId.equals(a.userId) && r != first) talkers.add(obj("nickname", s.user(r.ownerId).nickname, "photo", ""));
            return ok(obj("suggest", obj("photo", "", "nickname", owner.nickname, "introduction", first.introduction,
                    "school", "", "language", req.get("language"), "herald", first.status == PREVIEW ? String.valueOf(first.startTime / 1000) : "", "roomName", first.title,
                    "followed", s.mine().related(a.userId, 0).contains(owner.userId), "zbUsersId", owner.userId),
                    "talkers", talkers));
        });
        s.routes.put("/leaveRoom", req -> {
            Account a = t.signed(req);
            t.leave(t.need(req.get("room_id")), a.userId);
            return ok(null);
        });
        s.routes.put("/allOffSeat", req -> {
            // sent as (sign, room_id) = (room id, owner): everyone leaves the seats
            Account a = s.who(req, "room_id");
            Room r = t.need(req.get("sign"));
            if (!r.ownerId.equals(a.userId)) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            for (int i = 1; i <= SEATS; i++) if (r.seats[i] != null) t.leaveSeat(r, r.seats[i]);
            return ok(null);
        });
        s.routes.put("/getInviteList", req -> {
            // sent as (sign, room_id) = (room id, user): the user's friends, to invite into the room
            Account a = s.who(req, "room_id");
            t.need(req.get("sign"));
            JsonArray list = new JsonArray();
            for (String id : t.friends(a.userId)) list.add(obj("id", id, "userId", id, "nickname", s.user(id).nickname, "photo", ""));
            return ok(obj("queryForList", list));
        });
        s.routes.put("/invitationUser", req -> {
            // sent as (sign, room_id, user_id) = (the friend invited, room id, who invites)
            Account a = s.who(req, "user_id");
            t.need(req.get("room_id"));
            if (!t.friends(a.userId).contains(req.get("sign"))) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            return ok(null);
        });
        s.routes.put("/roomContinuation", req -> {
            // sent as (userkey, user_id, action) = (the renewal's id, room id, owner): room cards pay for more days
            Account a = s.who(req, "action");
            Room r = t.need(req.get("user_id"));
            int plan = req.get("userkey").matches("[1-9]") ? Integer.parseInt(req.get("userkey")) - 1 : RENEWALS.length;
            if (!r.ownerId.equals(a.userId) || plan >= RENEWALS.length || t.roomCards(a.userId) < RENEWALS[plan][1])
                throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            t.roomCards.put(a.userId, t.roomCards(a.userId) - RENEWALS[plan][1]);
            r.endTime = Math.max(r.endTime, System.currentTimeMillis()) + RENEWALS[plan][0] * DAY;
            return ok(t.founded(r, a));
        });

        // previews and reminders
        s.routes.put("/getPreviewDetail", req -> {
            Account a = s.who(req, "customer_id");
            Room r = t.byPreview(req.get("room_no"));
            return ok(t.preview(r, a));
        });
        s.routes.put("/getPreviewList", req -> {
            // the announced rooms starting on the day asked for: top -1 yesterday, 0 today, 1 tomorrow
            s.who(req, "sys_token");
            String day = day(System.currentTimeMillis() + Integer.parseInt(req.get("top")) * 86400000L);
            JsonArray list = new JsonArray();
            for (Room r : t.rooms.values()) {
                if (r.status != PREVIEW || !day(r.startTime).equals(day)) continue;
                JsonObject item = t.item(r);
                item.addProperty("preview", true);
                item.add("labels", new JsonArray());
                item.addProperty("previewTitle", r.title);
                item.addProperty("previewEndTime", r.startTime / 1000 + 3600);
                list.add(item);
            }
            return ok(obj("date", day, "previewList", list));
        });
        s.routes.put("/trailerLive", req -> {
            // sent as (live_preview_id, user_id, room_no) = (preview id, "0" remind / "1" cancel, user id)
            Account a = s.who(req, "room_no");
            Room r = t.byPreview(req.get("live_preview_id"));
            if ("0".equals(req.get("user_id"))) r.reminders.add(a.userId);
            else r.reminders.remove(a.userId);
            return ok(null);
        });

        // becoming a host
        s.routes.put("/identityAuth", req -> {
            Account a = s.who(req, "str_certificate");
            if (!t.whitelist.contains(a.userId)) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            if (!APPROVED.equals(t.auditState(a.userId))) t.audit.put(a.userId, PENDING);
            return ok(null);
        });
        s.routes.put("/foundRoomBefore", req -> {
            Account a = t.host(s.who(req, "user_key"));
            Room own = t.rooms.get("r" + a.userId);
            return ok(obj("roomId", "r" + a.userId, "room_name", own == null ? "" : own.title,
                    "selfintroduction", own == null ? "" : own.introduction, "playType", own == null ? 1 : own.mode, "wanfangxiang", own == null ? "" : own.play,
                    "suoshuyuzhong", own == null ? "" : own.language, "yuyannengli", own == null ? "" : own.level, "sceneId", own == null ? "" : own.sceneId,
                    "sceneList", choices(SCENES, "sceneId", "sceneName"),
                    "wangfaxiangList", choices(PLAYS, "wangfaxiaId", "datadictionary_name"),
                    "suoshuyuzhongList", choices(LANGUAGES, "suoshuyuzhongId", "datadictionary_name"),
                    "yuyannengliList", choices(LEVELS, "yuyannengliId", "datadictionary_name"),
                    // a new room is founded with one room card of the user's, if the user holds one
                    "roomcardList", own != null ? t.renewals() : t.roomCards(a.userId) < 1 ? new JsonArray()
                            : list(obj("roomCordId", "card-" + a.userId, "roomcord_num", 1, "days", FOUNDING_DAYS)),
                    "roomCardNum", String.valueOf(t.roomCards(a.userId)),
                    "surplusTime", own == null ? "" : (Math.max(0, own.endTime - System.currentTimeMillis()) + DAY - 1) / DAY + " days"));
        });
        s.routes.put("/foundRoom", req -> {
            // sent as (userkey, tag, channel, type, ...) = (room card, room id, title, introduction, ...)
            Account a = t.host(s.who(req, "start_time"));
            if (t.rooms.containsKey("r" + a.userId) || !req.get("userkey").equals("card-" + a.userId) || t.roomCards(a.userId) < 1
                    || !req.get("tag").equals("r" + a.userId) || req.get("channel").trim().isEmpty())
                throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            Room r = t.addRoom(a.userId, req.get("channel"), "", LIVE);
            t.roomCards.put(a.userId, t.roomCards(a.userId) - 1);
            r.endTime = System.currentTimeMillis() + FOUNDING_DAYS * DAY;
            r.introduction = req.get("type");
            r.play = play(req.get("cycle"), "");
            // and after them (language, level, mode, scene) = (title, content, is_image, image_type)
            t.choose(r, req.get("title"), req.get("content"), req.get("is_image"), req.get("image_type"));
            return ok(t.founded(r, a));
        });
        s.routes.put("/updRoom", req -> {
            // sent as (sign, room_id, room_name, ...) = (room id, title, introduction, ...); a field sent empty stays as it was
            Account a = t.host(s.who(req, "notice"));
            Room r = t.need(req.get("sign"));
            if (!r.ownerId.equals(a.userId)) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            if (!req.get("room_id").trim().isEmpty()) r.title = req.get("room_id");
            if (!req.get("room_name").isEmpty()) r.introduction = req.get("room_name");
            r.play = play(req.get("labels_id"), r.play);
            // and (language, level, mode, scene) = (cover, category, language, source)
            t.choose(r, req.get("cover"), req.get("category"), req.get("language"), req.get("source"));
            return ok(t.founded(r, a));
        });
        s.routes.put("/resumeAudioLive", req -> {
            Account a = s.who(req);
            Room r = t.need(req.get("sign"));
            if (!r.ownerId.equals(a.userId)) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            r.status = LIVE;
            return ok(null);
        });

        // the owner's billing, figures and package: the gifts given in the room
        s.routes.put("/getBillingDetail", req -> {
            // sent as (sign, start_time, end_time, page, pagesize) = ("0" received / "1" sent, room id, page, size, user)
            Account a = s.who(req, "pagesize");
            boolean received = "0".equals(req.get("sign"));
            int size = Integer.parseInt(req.get("page")), from = (Integer.parseInt(req.get("end_time")) - 1) * size;
            JsonArray list = new JsonArray();
            List<String[]> gifts = t.gifts(req.get("start_time"), received ? 1 : 0, a.userId, 0, Long.MAX_VALUE);
            for (int i = gifts.size() - 1 - from; i >= 0 && list.size() < size; i--) {
                String[] g = gifts.get(i), gift = s.clockIn().gift(g[2]);
                Account other = s.user(g[received ? 0 : 1]);
                list.add(obj("photo", "", "userName", other == null ? "" : other.nickname, "giftNum", g[3], "title", gift[0],
                        "giftUrl", "", "cost", gift[1], "costType", "showCoin"));
            }
            int coins = t.coins(gifts);
            return ok(obj("profitDetailedList", list, "showCoinGiftNum", String.valueOf(coins), "coinGiftNum", String.valueOf(coins * CASH_RATIO), "cashRatio", CASH_RATIO));
        });
        s.routes.put("/getLiveStatistics", req -> {
            // sent as (param1, sign, page, page_size, table_id) = ("2", room id, "1", "20", user): today, this month and in all
            Account a = s.who(req, "table_id");
            Room r = t.need(req.get("sign"));
            if (!r.ownerId.equals(a.userId)) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.set(java.util.Calendar.HOUR_OF_DAY, 0);
            day.set(java.util.Calendar.MINUTE, 0);
            day.set(java.util.Calendar.SECOND, 0);
            long today = day.getTimeInMillis();
            day.set(java.util.Calendar.DAY_OF_MONTH, 1);
            long month = day.getTimeInMillis();
            JsonObject figures = obj();
            String[][] spans = {{"day", String.valueOf(today)}, {"mon", String.valueOf(month)}, {"leiji", "0"}};
            for (String[] span : spans) {
                long since = Long.parseLong(span[1]);
                int coins = t.coins(t.gifts(r.id, 1, a.userId, since, Long.MAX_VALUE));
                figures.addProperty(span[0] + "ZbTimeLength", String.valueOf(t.liveSeconds(r, since, Long.MAX_VALUE)));
                figures.addProperty(span[0] + "TalkcoinNum", String.valueOf(coins));
                figures.addProperty(("leiji".equals(span[0]) ? "leiJijin" : span[0] + "Jin") + "TalkcoinNum", String.valueOf(coins * CASH_RATIO));
            }
            return ok(figures);
        });
        s.routes.put("/getBillingHistory", req -> {
            // sent as (sign, table_id, page, pagesize) = (first day, last day, room id, user), days as yyyy-MM-dd
            Account a = s.who(req, "pagesize");
            Room r = t.need(req.get("page"));
            java.text.SimpleDateFormat days = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);
            long from, to;
            try {
                from = days.parse(req.get("sign")).getTime();
                to = days.parse(req.get("table_id")).getTime() + DAY;
            } catch (java.text.ParseException e) {
                throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            }
            int coins = t.coins(t.gifts(r.id, 1, a.userId, from, to));
            return ok(obj("zbTimeLength", String.valueOf(r.ownerId.equals(a.userId) ? t.liveSeconds(r, from, to) : 0),
                    "leijiTalkcoinNum", String.valueOf(coins), "leiJijinTalkcoinNum", String.valueOf(coins * CASH_RATIO)));
        });
        s.routes.put("/getPackageReceived", req -> {
            // sent as (param1, user_id, package_id_array) = ("1", user, room id): the gifts the user was given in the room, dated in seconds
            Account a = s.who(req, "user_id");
            JsonArray list = new JsonArray();
            for (String[] g : t.gifts(req.get("package_id_array"), 1, a.userId, 0, Long.MAX_VALUE))
                list.add(obj("icon_url", "", "svga_url", "", "title", s.clockIn().gift(g[2])[0],
                        "createtdate", String.valueOf(Long.parseLong(g[5]) / 1000)));
            return ok(obj("giftList", list));
        });
        // the avatar borders the user holds (expiry in seconds), the one worn with start 1
        s.routes.put("/getAvatarBorders", req -> {
            Account a = s.who(req, "token");
            JsonArray list = new JsonArray();
            synchronized (t) {
                for (String[] b : t.borders.getOrDefault(a.userId, new ArrayList<>()))
                    list.add(obj("id", b[0], "name", b[1], "url", b[2], "expireTime", Long.parseLong(b[3]) / 1000,
                            "start", b[0].equals(t.wornBorders.get(a.userId)) ? 1 : 0));
            }
            return ok(list);
        });
        s.routes.put("/uploadPackageAvatar", req -> {
            // sent as (package_id, avatar_file_id, server_url) = (border, user, "1" put on / "0" take off): one worn at a time
            Account a = s.who(req, "avatar_file_id");
            synchronized (t) {
                String[] border = null;
                for (String[] b : t.borders.getOrDefault(a.userId, new ArrayList<>())) if (b[0].equals(req.get("package_id"))) border = b;
                if (border == null) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
                if ("0".equals(req.get("server_url")) && border[0].equals(t.wornBorders.get(a.userId))) t.wornBorders.remove(a.userId);
                else if ("1".equals(req.get("server_url")) && Long.parseLong(border[3]) > System.currentTimeMillis()) t.wornBorders.put(a.userId, border[0]);
                else throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            }
            return ok(null);
        });
        s.routes.put("/sendBackpackGift", req -> {
            // sent as (token, category, gid, packageid, num, target, position, partyid, seatid)
            // = (cost type, gift id, count, cost, recipients, auto, package entry, sender, room id): passed on from the package
            Account a = s.who(req, "partyid");
            ClockInRoutes c = s.clockIn();
            String[] to = req.get("num").split(",");
            int count = Integer.parseInt(req.get("gid"));
            synchronized (c) {
                for (String id : to) if (s.user(id) == null) throw new ApiStandInServer.Refusal(ApiStandInServer.NO_USER);
                if (c.gift(req.get("category")) == null || count < 1 || c.held(a.userId, req.get("category")) < count * to.length)
                    throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
                for (String id : to) c.passOn(a.userId, id, req.get("category"), count, req.get("seatid"));
            }
            return ok(null);
        });
        s.routes.put("/getRoomList", req -> {
            // sent as (userkey, type, page, language, interested) = ("", "1", size, "0", user): the live rooms to move to
            s.who(req, "interested");
            JsonArray list = new JsonArray();
            for (Room r : t.rooms.values()) {
                if (r.status != LIVE) continue;
                Account owner = s.user(r.ownerId);
                list.add(obj("room_id", r.id, "room_name", r.title, "nickname", owner == null ? "" : owner.nickname, "photo", "",
                        "users_id", r.ownerId, "room_peo_num", r.audience.size(), "root_state", r.status, "announcement", r.notice,
                        "suoshuyuzhong", r.language, "yuyannengli", r.level, "cover_imgurl", "",
                        "skill_langsicon", t.language(owner, "skill_langs"), "skill_langGO", t.language(owner, "prefer_langs")));
            }
            return ok(obj("zhiboList", obj("zhiboList", list)));
        });
        // UserReportActivity sends the room report's values in this order: the reported user under "user_identity",
        // the image keys (comma-joined) under "user_id", the words under "room_id", the reason's uuid under
        // "target_id", the reporter under "type" and the room under "description".
        s.routes.put("/roomUserReport", req -> {
            Account a = s.who(req, "type");
            String reported = StartRoutes.need(req, "user_identity"), type = req.get("target_id");
            Room r = t.need(req.get("description"));
            if (!s.accounts.containsKey(reported) || !s.mine().hasReportType(type)) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            t.roomReports.add(new String[]{a.userId, reported, r.id, type, req.get("room_id"), req.get("user_id")});
            return ok(null);
        });
        return t;
    }

    // ---- shapes and checks ----

    /** The user of a request whose "sign" is the verify token. */
    private Account signed(ApiStandInServer.Req req) {
        Account a = s.who(req, "user_id");
        if (!a.verify.equals(req.get("sign"))) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_TOKEN);
        return a;
    }

    /** A grade task of the user in the page's shape: its count, done at the goal, claimed once paid. */
    private JsonObject task(Account a, String gid, int number, int goal) {
        return obj("number", number, "type", number >= goal, "receivingStatus", claimedTasks.contains(a.userId + "|" + gid));
    }

    /** The user's time in a room or on a seat starts (when not already there) or ends (when there). */
    private synchronized void stay(String kind, String userId, boolean start) {
        List<long[]> times = stays.computeIfAbsent(kind + "|" + userId, k -> new ArrayList<>());
        boolean there = !times.isEmpty() && times.get(times.size() - 1)[1] == 0;
        if (start && !there) times.add(new long[]{now(), 0});
        else if (!start && there) times.get(times.size() - 1)[1] = now();
    }

    /** The whole minutes of today that the user spent in rooms ("room") or on seats ("seat"). */
    private synchronized int minutesToday(String kind, String userId) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis(now());
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        day.set(java.util.Calendar.SECOND, 0);
        long ms = 0;
        for (long[] time : stays.getOrDefault(kind + "|" + userId, new ArrayList<>()))
            ms += Math.max(0, (time[1] == 0 ? now() : time[1]) - Math.max(time[0], day.getTimeInMillis()));
        return (int) (ms / 60000);
    }

    private long now() {
        return System.currentTimeMillis() + clockAhead;
    }

    /** An approved host; others are refused. */
    private Account host(Account a) {
        if (!whitelist.contains(a.userId) || !APPROVED.equals(auditState(a.userId)))
            throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
        return a;
    }

    /** Those the user follows who follow the user back. */
    private List<String> friends(String userId) {
        List<String> ids = s.mine().related(userId, 0);
        ids.retainAll(s.mine().related(userId, 1));
        return ids;
    }

    private JsonArray renewals() {
        JsonArray list = new JsonArray();
        for (int i = 0; i < RENEWALS.length; i++)
            list.add(obj("roomCordId", String.valueOf(i + 1), "days", RENEWALS[i][0], "roomcord_num", RENEWALS[i][1]));
        return list;
    }

    /** The picture of the border the user wears, while it lasts, else "". */
    private synchronized String borderPicture(String userId) {
        for (String[] b : borders.getOrDefault(userId, new ArrayList<>()))
            if (b[0].equals(wornBorders.get(userId)) && Long.parseLong(b[3]) > System.currentTimeMillis()) return b[2];
        return "";
    }

    /** A person in the room as the list shows them to the viewer: "followState" "1" when the viewer follows them, else "0". */
    private JsonObject talkUser(String userId, String viewer) {
        Account u = s.user(userId);
        return obj("userId", userId, "nickName", u == null ? "" : u.nickname, "photo", "",
                "followState", s.mine().related(viewer, 0).contains(userId) ? "1" : "0");
    }

    /** Whether the owner's ban on the user's talking lasts still. */
    private static boolean banned(Room r, String userId) {
        Long until = r.prohibitedUntil.get(userId);
        return until != null && until > System.currentTimeMillis();
    }

    /** The seat asked for when it is free, else the first free one, else 0. */
    private int freeSeat(Room r, String seat) {
        int asked = seat.matches("\\d+") ? Integer.parseInt(seat) : 0;
        if (asked >= 1 && asked <= SEATS && r.seats[asked] == null && !r.locked[asked]) return asked;
        for (int i = 1; i <= SEATS; i++) if (r.seats[i] == null && !r.locked[i]) return i;
        return 0;
    }

    /** The user leaves the seat and the queue of applications. */
    private void leaveSeat(Room r, String userId) {
        int seat = seatOf(r, userId);
        if (seat > 0) {
            r.seats[seat] = null;
            r.muted[seat] = false;
            stay("seat", userId, false);
        }
        r.applicants.remove(userId);
        r.appliedSeat.remove(userId);
    }

    /** The first room of another owner that is live (or, with live false, any such room), or null. */
    private synchronized Room otherRoom(String userId, boolean live) {
        for (Room r : rooms.values()) if (!r.ownerId.equals(userId) && (!live || r.status == LIVE)) return r;
        return null;
    }

    /** The gifts given in the room (oldest first) to (side 1) or by (side 0) the user between the times (ms). */
    private List<String[]> gifts(String roomId, int side, String userId, long from, long to) {
        List<String[]> out = new ArrayList<>();
        synchronized (s.clockIn()) {
            for (String[] g : s.clockIn().given) {
                long at = Long.parseLong(g[5]);
                if (g[4].equals(roomId) && g[side].equals(userId) && at >= from && at < to) out.add(g);
            }
        }
        return out;
    }

    /** The show-coins the gifts are worth. */
    private int coins(List<String[]> gifts) {
        int coins = 0;
        for (String[] g : gifts) coins += Integer.parseInt(s.clockIn().gift(g[2])[1]) * Integer.parseInt(g[3]);
        return coins;
    }

    /** The seconds of the room's last time live that fall between the times (ms). */
    private static long liveSeconds(Room r, long from, long to) {
        long end = r.finished != null && r.status != LIVE
                ? r.liveStart + Long.parseLong(r.finished.get("zbTimeLength").getAsString()) * 1000 : System.currentTimeMillis();
        return Math.max(0, Math.min(end, to) - Math.max(r.liveStart, from)) / 1000;
    }

    private Room need(String roomId) {
        Room r = rooms.get(roomId);
        if (r == null) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
        return r;
    }

    private Room byPreview(String previewId) {
        for (Room r : rooms.values()) if (r.previewId().equals(previewId)) return r;
        throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
    }

    private static String day(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date(millis));
    }

    private JsonObject item(Room r) {
        Account owner = s.user(r.ownerId);
        return obj("roomId", r.id, "previewId", r.previewId(), "title", r.title, "status", r.status,
                "nickname", owner == null ? "" : owner.nickname, "liveUserNum", r.audience.size(),
                "previewStartTime", r.startTime / 1000, "playType", r.mode, "lanName", r.language, "lanLevel", r.level, "coverUrl", "");
    }

    private JsonObject preview(Room r, Account a) {
        Account owner = s.user(r.ownerId);
        JsonArray subscribers = new JsonArray();
        for (String id : r.reminders) subscribers.add(obj("nickName", s.user(id) == null ? "" : s.user(id).nickname, "photo", ""));
        JsonObject dictionary = obj("datadictionaryName", r.language);
        return obj("roomId", r.id, "yugaoId", r.previewId(), "title", r.title, "self", r.introduction,
                "nickName", owner == null ? "" : owner.nickname, "photo", "", "playType", r.mode,
                "startTime", String.valueOf(r.startTime / 1000), "endTime", String.valueOf(r.startTime / 1000 + 3600),
                "room_start", r.status == LIVE ? 1 : 0, "is_room", r.ownerId.equals(a.userId),
                "is_subscribe", r.reminders.contains(a.userId), "subscrivesList", subscribers, "tags", new JsonArray(),
                "suoshuyuzhong", dictionary, "yuyandengji", obj("datadictionaryName", r.level),
                "wanfaxiang", obj("datadictionaryName", r.play, "image", "", "glassUrl", ""));
    }

    private JsonObject founded(Room r, Account a) {
        return obj("roomId", r.id, "roomName", r.title, "nickname", a.nickname, "peoNum", String.valueOf(r.audience.size()));
    }

    private static JsonArray list(JsonObject one) {
        JsonArray list = new JsonArray();
        list.add(one);
        return list;
    }

    /** The play type's name for its id in the choices, or old. */
    private static String play(String id, String old) {
        for (int i = 0; i < PLAYS.length; i++) if (String.valueOf(i + 1).equals(id)) return PLAYS[i];
        return old;
    }

    /** The language, level, mode and scene chosen for the room, as sent; one sent empty (or unknown) stays as it was. */
    private void choose(Room r, String languageId, String levelId, String mode, String sceneId) {
        for (int i = 0; i < LANGUAGES.length; i++) if (String.valueOf(i + 1).equals(languageId)) r.language = LANGUAGES[i];
        for (int i = 0; i < LEVELS.length; i++) if (String.valueOf(i + 1).equals(levelId)) r.level = LEVELS[i];
        if (mode.equals("1") || mode.equals("2")) r.mode = Integer.parseInt(mode);
        if (!sceneId.isEmpty()) r.sceneId = sceneId;
    }

    /** The name of the user's first language in the profile's list ("skill_langs" spoken, "prefer_langs" learned), or "". */
    private String language(Account u, String list) {
        JsonArray langs = u == null || !u.profile.has(list) ? new JsonArray() : MineRoutes.asList(u.profile.get(list));
        if (langs.size() == 0) return u != null && list.equals("prefer_langs") ? s.mine().languageName(u.lanCode) : "";
        com.google.gson.JsonElement first = langs.get(0);
        if (!first.isJsonObject()) return s.mine().languageName(first.getAsString());
        JsonObject lang = first.getAsJsonObject();
        return lang.has("name") ? lang.get("name").getAsString() : s.mine().languageName(lang.get("lan_code").getAsString());
    }

    private static JsonArray choices(String[] names, String idKey, String nameKey) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < names.length; i++) list.add(obj(idKey, String.valueOf(i + 1), nameKey, names[i]));
        return list;
    }
}
