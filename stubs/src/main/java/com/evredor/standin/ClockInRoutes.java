// Stand-in for the app's own API servers: the daily speaking clock-in (today's topic, the week's clock-in days and
// their rewards, posting, listing, liking, reading and removing recordings), and the gifts sent to their authors from
// the sender's show-coins, which fill the recipient's package.
package com.evredor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.evredor.standin.ApiStandInServer.obj;
import static com.evredor.standin.ApiStandInServer.ok;

public final class ClockInRoutes {

    /** Coins rewarded for each day of a clock-in week (the reward catalogue). */
    private static final int[] DAY_COINS = {5, 5, 10, 10, 15, 15, 30};

    public static final class ClockIn {
        public final String id, userId, voiceUrl, seconds, day;
        public String language;
        public final Set<String> praisedBy = new LinkedHashSet<>();
        public final Set<String> readBy = new LinkedHashSet<>();

        ClockIn(String id, String userId, String voiceUrl, String seconds, String language, String day) {
            this.id = id;
            this.userId = userId;
            this.voiceUrl = voiceUrl;
            this.seconds = seconds;
            this.language = language;
            this.day = day;
        }
    }

    private final ApiStandInServer s;
    private final List<ClockIn> clockIns = new ArrayList<>();
    /** "userId day" of the days whose reward was claimed. */
    private final Set<String> claimed = new HashSet<>();
    private String topic = "";
    /** The gift catalogue by id: title, show-coins each. */
    private final Map<String, String[]> gifts = new LinkedHashMap<>();
    /** Gifts sent: "sender recipient giftId count". */
    private final List<String> sent = new ArrayList<>();
    /** The same gifts with where and when: sender, recipient, gift id, count, room ("" elsewhere), ms, "1" passed on from the package. */
    final List<String[]> given = new ArrayList<>();
    private int next = 1;

    private ClockInRoutes(ApiStandInServer s) {
        this.s = s;
    }

    // ---- calls for tests ----

    /** A recording the user posted today, as the app would. */
    public synchronized ClockIn add(String userId, String voiceUrl, String seconds) {
        return add(userId, voiceUrl, seconds, 0);
    }

    /** A recording the user posted this many days ago. */
    public synchronized ClockIn add(String userId, String voiceUrl, String seconds, int daysAgo) {
        ClockIn c = new ClockIn("c" + next++, userId, voiceUrl, seconds, "English", today(-daysAgo));
        clockIns.add(0, c);
        return c;
    }

    public synchronized void setTopic(String text) {
        topic = text;
    }

    public synchronized List<ClockIn> clockIns() {
        return new ArrayList<>(clockIns);
    }

    /** Offers a gift in the gift catalogue at this many show-coins. */
    public synchronized void addGift(String title, int showCoins) {
        gifts.put(String.valueOf(gifts.size() + 1), new String[]{title, String.valueOf(showCoins)});
    }

    /** The gifts sent so far, each "sender recipient giftId count". */
    /** The show-coins of the gifts the user has been given. */
    public synchronized int coinsReceived(String userId) {
        int coins = 0;
        for (String e : sent) {
            String[] p = e.split(" ");
            if (p[1].equals(userId)) coins += Integer.parseInt(gifts.get(p[2])[1]) * Integer.parseInt(p[3]);
        }
        return coins;
    }

    public synchronized List<String> sent() {
        return new ArrayList<>(sent);
    }

    /** The sender gives the recipient this many of the gift in the room (as the sender's app would by /sendGift). */
    public synchronized void give(String senderId, String recipientId, String giftId, int count, String roomId) {
        record(senderId, recipientId, giftId, count, roomId, "0");
    }

    /** The sender passes on this many of the gift from the package in the room. */
    synchronized void passOn(String senderId, String recipientId, String giftId, int count, String roomId) {
        record(senderId, recipientId, giftId, count, roomId, "1");
    }

    private void record(String senderId, String recipientId, String giftId, int count, String roomId, String fromPackage) {
        sent.add(senderId + " " + recipientId + " " + giftId + " " + count);
        given.add(new String[]{senderId, recipientId, giftId, String.valueOf(count), roomId, String.valueOf(System.currentTimeMillis()), fromPackage});
    }

    /** The catalogue entry of the gift: title, show-coins each; null if none. */
    synchronized String[] gift(String id) {
        return gifts.get(id);
    }

    /** How many of the gift the user holds in the package: those received less those passed on. */
    synchronized int held(String userId, String giftId) {
        int n = 0;
        for (String[] g : given) {
            if (!g[2].equals(giftId)) continue;
            if (g[1].equals(userId)) n += Integer.parseInt(g[3]);
            if (g[0].equals(userId) && "1".equals(g[6])) n -= Integer.parseInt(g[3]);
        }
        return n;
    }

    // ---- routes ----

    static ClockInRoutes register(ApiStandInServer s) {
        ClockInRoutes c = new ClockInRoutes(s);
        s.routes.put("/getLocalDateTime", req -> ok(null));
        s.routes.put("/getCurrentTalk", req -> {
            synchronized (c) {
                return ok(obj("voiceClockHuangli", obj("content", c.topic)));
            }
        });
        s.routes.put("/getClockInRedPointState", req -> {
            // the interaction records' red point: another user liked one of the user's clock-ins or sent them a gift
            Account a = s.who(req, "token");
            synchronized (c) {
                boolean any = false;
                for (ClockIn in : c.clockIns)
                    if (in.userId.equals(a.userId)) for (String by : in.praisedBy) any |= !by.equals(a.userId);
                for (String gift : c.sent) any |= gift.split(" ")[1].equals(a.userId) && !gift.startsWith(a.userId + " ");
                return ok(obj("isChecked", any));
            }
        });
        s.routes.put("/getClockInGiftList", req -> {
            JsonArray list = new JsonArray();
            for (int i = 0; i < DAY_COINS.length; i++)
                list.add(obj("id", String.valueOf(i + 1), "type", "0", "coins", String.valueOf(DAY_COINS[i]), "wayDay", String.valueOf(i + 1), "annotation", "Day " + (i + 1)));
            return ok(list);
        });
        s.routes.put("/getClockInStateList", req -> {
            Account a = s.who(req, "token");
            synchronized (c) {
                // the last seven days: 0 clocked in and not claimed, 1 claimed, 2 not clocked in
                JsonArray days = new JsonArray();
                for (int back = 6; back >= 0; back--) {
                    String day = today(-back);
                    days.add(obj("createdTime", day, "stare", c.claimed.contains(a.userId + " " + day) ? "1" : c.posted(a.userId, day) ? "0" : "2"));
                }
                return ok(obj("currentTime", today(0), "start", days));
            }
        });
        s.routes.put("/getOfficeGift", req -> {
            // sent as (token, gid, size) = (coins, user, ids of unclaimed non-coin gifts); the coins added are the
            // rewards of the days clocked in and not yet claimed (the gift list's day i is the state list's day i)
            Account a = s.who(req, "gid");
            synchronized (c) {
                for (int back = 6; back >= 0; back--) {
                    String day = a.userId + " " + today(-back);
                    if (c.posted(a.userId, today(-back)) && c.claimed.add(day)) a.coins += DAY_COINS[6 - back];
                }
            }
            return ok(null);
        });
        s.routes.put("/capiv1/course/list/v5", req -> {
            // the language sheet: each language of the course catalogue, with its courses
            JsonArray langs = new JsonArray();
            JsonObject lang = null;
            for (String[] course : StartRoutes.COURSES) {
                if (lang == null || !lang.get("lanCode").getAsString().equals(course[1])) {
                    lang = obj("lanCode", course[1], "title", obj("text", course[3], "zhCN", course[3]), "courses", new JsonArray());
                    langs.add(lang);
                }
                lang.getAsJsonArray("courses").add(obj("code", course[2], "lan_code", course[1], "title", obj("en", course[3])));
            }
            return ok(obj("allLangs", langs, "hotLongs", new JsonArray()));
        });
        s.routes.put("/getClockInInteractiveRecordList", req -> {
            // the user's interaction records: others' likes and listens on the user's clock-ins, and the gifts sent to them
            Account a = s.who(req, "token");
            JsonArray list = new JsonArray();
            synchronized (c) {
                for (ClockIn in : c.clockIns) {
                    if (!in.userId.equals(a.userId)) continue;
                    for (String by : in.praisedBy) if (!by.equals(a.userId)) list.add(c.record("praise", by));
                    for (String by : in.readBy) if (!by.equals(a.userId)) list.add(c.record("read", by));
                }
                for (String gift : c.sent) {
                    String[] p = gift.split(" ");
                    if (p[1].equals(a.userId) && !p[0].equals(a.userId)) list.add(c.record("gift", p[0]));
                }
            }
            return ok(list);
        });
        s.routes.put("/postClockIn", req -> {
            Account a = s.who(req, "token");
            if (req.get("mediaurl").isEmpty()) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            synchronized (c) {
                ClockIn in = c.add(a.userId, req.get("mediaurl"), req.get("content"));
                if (!req.get("course").isEmpty()) in.language = req.get("course");
                return ok(obj("id", in.id));
            }
        });
        s.routes.put("/getClockInList", req -> {
            Account a = s.who(req, "token");
            int page = Integer.parseInt(req.get("page")), size = Integer.parseInt(req.get("page_size"));
            JsonArray list = new JsonArray();
            synchronized (c) {
                for (int i = (page - 1) * size; i < Math.min(page * size, c.clockIns.size()); i++) list.add(c.item(c.clockIns.get(i), a));
            }
            return ok(obj("clocks", list));
        });
        s.routes.put("/postClockInPraise", req -> {
            // sent as (token, accountsid, role, clockid) = (user, the entry's author, "1" like / "0" unlike, entry)
            Account a = s.who(req, "token");
            synchronized (c) {
                for (ClockIn in : c.clockIns) {
                    if (!in.id.equals(req.get("clockid"))) continue;
                    if ("1".equals(req.get("role"))) in.praisedBy.add(a.userId);
                    else in.praisedBy.remove(a.userId);
                    return ok(null);
                }
            }
            throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
        });
        s.routes.put("/postClockInRead", req -> {
            // sent as (token, accountsid, course) = (user, the entry's author, entry)
            Account a = s.who(req, "token");
            synchronized (c) {
                c.find(req.get("course")).readBy.add(a.userId);
            }
            return ok(null);
        });
        s.routes.put("/removeClockIn", req -> {
            // sent as (token) = (entry); only its author may remove it
            Account a = s.who(req);
            synchronized (c) {
                ClockIn in = c.find(req.get("token"));
                if (!in.userId.equals(a.userId)) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
                c.clockIns.remove(in);
            }
            return ok(null);
        });
        s.routes.put("/getGiftList", req -> {
            JsonArray list = new JsonArray();
            synchronized (c) {
                for (Map.Entry<String, String[]> g : c.gifts.entrySet())
                    list.add(obj("id", Integer.parseInt(g.getKey()), "title", g.getValue()[0], "cost_type", "showCoin",
                            "cost", Integer.parseInt(g.getValue()[1]), "icon_url", "", "gif_url", "", "svga_url", "", "is_big", "0", "notice_all", "0"));
            }
            return ok(obj("giftList", list));
        });
        // the package: the gifts the user was given and has not passed on; passing one on costs nothing
        s.routes.put("/getBackpackGiftList", req -> {
            Account a = s.who(req, "sign");
            JsonArray list = new JsonArray();
            synchronized (c) {
                for (Map.Entry<String, String[]> g : c.gifts.entrySet())
                    if (c.held(a.userId, g.getKey()) > 0)
                        list.add(obj("id", Integer.parseInt(g.getKey()), "title", g.getValue()[0], "cost_type", "package", "cost", 0,
                                "icon_url", "", "gif_url", "", "svga_url", "", "uid", g.getKey(), "giftMeath", c.held(a.userId, g.getKey())));
            }
            return ok(list);
        });
        // the recharge sheet: the user's balances and the membership stand-in's coin products on sale
        s.routes.put("/getPaymentConfig", req -> {
            Account a = s.who(req, "sign");
            return ok(obj("coins", String.valueOf(a.coins), "showcoin_num", String.valueOf(a.showCoins), "paymentConfigList", s.membership().paymentConfigs()));
        });
        s.routes.put("/sendGift", req -> {
            // sent as (token, gift_id, target_aid, amount, is_card, card_id) = (recipients, gift, count, sender, auto, room)
            Account a = s.who(req, "amount");
            String[] to = req.get("token").split(",");
            int count = Integer.parseInt(req.get("target_aid"));
            synchronized (c) {
                String[] gift = c.gifts.get(req.get("gift_id"));
                for (String id : to) if (s.user(id) == null) throw new ApiStandInServer.Refusal(ApiStandInServer.NO_USER);
                if (gift == null) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
                int cost = Integer.parseInt(gift[1]) * count * to.length;
                if (a.showCoins < cost) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
                a.showCoins -= cost;
                for (String id : to) c.record(a.userId, id, req.get("gift_id"), count, req.get("card_id"), "0");
            }
            return ok(null);
        });
        return c;
    }

    private ClockIn find(String id) {
        for (ClockIn in : clockIns) if (in.id.equals(id)) return in;
        throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
    }

    /** An interaction record (ClockInInteractiveRecordBean shape): its type ("praise", "read", "gift") and who. */
    private JsonObject record(String type, String userId) {
        Account by = s.user(userId);
        String gender = by != null && by.profile.has("gender") ? by.profile.get("gender").getAsString() : "";
        return obj("type", type, "isoCode", by == null ? "" : by.lanCode, "icon_url", "",
                "userInfo", obj("nickname", by == null ? "" : by.nickname, "photo", "", "gender", gender));
    }

    private boolean posted(String userId, String day) {
        for (ClockIn in : clockIns) if (in.userId.equals(userId) && in.day.equals(day)) return true;
        return false;
    }

    private JsonObject item(ClockIn in, Account viewer) {
        Account author = s.user(in.userId);
        return obj("id", in.id, "userId", in.userId, "voiceAddress", in.voiceUrl, "mils", in.seconds, "lanCode", in.language,
                "createdTime", in.day, "nickName", author == null ? "" : author.nickname, "gender", "male", "guoCode", "EN",
                "praise", String.valueOf(in.praisedBy.size()), "isPraise", in.praisedBy.contains(viewer.userId) ? "1" : "0",
                "isRead", in.readBy.contains(viewer.userId) || in.userId.equals(viewer.userId) ? "1" : "0");
    }

    static String today(int days) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + days * 86400000L));
    }
}
