// Stand-in for the app's own API servers: membership and Talk-coin products, the orders the app places for them
// (kept, never paid: no payment provider is reachable, so an order never credits anything), the daily coin prizes
// and their claims, the coin records, and the scenes that the membership offer's quick experience opens. Products,
// prizes, scenes and the users' vouchers are seeded by a test's own calls.
package com.evredor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.evredor.standin.ApiStandInServer.obj;
import static com.evredor.standin.ApiStandInServer.plain;

public class MembershipRoutes {

    /** An order as the app placed it; {@code paid} stays false. */
    public static class Order {
        public final String orderNo;
        public final String userId;
        public final String productId;
        public final String channel;
        public final long time = System.currentTimeMillis();
        public boolean paid;

        Order(String orderNo, String userId, String productId, String channel) {
            this.orderNo = orderNo;
            this.userId = userId;
            this.productId = productId;
            this.channel = channel;
        }
    }

    /** Member products: productId → {title, price, months (-1 for life)}; the first one added is the default. */
    private final Map<String, String[]> memberProducts = new LinkedHashMap<>();
    /** Talk-coin products: productId → {price, coins}. */
    private final Map<String, String[]> coinProducts = new LinkedHashMap<>();
    /** Daily prizes: type → {title, coins}. */
    private final Map<String, String[]> prizes = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    /** The server whose accounts hold each user's show-coins. */
    private ApiStandInServer server;
    /** "userId type" → the day (yyyyMMdd) of the last claim or share. */
    private final Map<String, String> claimed = new HashMap<>();
    /** Coin records of each user: {title, coins, time}, newest last. */
    private final Map<String, List<String[]>> records = new HashMap<>();
    /** Quick-experience scenes by language code: {scene id, sub-scene id, name, description, role id, role name}. */
    private final Map<String, Object[]> experienceScenes = new HashMap<>();
    /** Quick experiences asked for: {user id, level name, language code, objective}, in order. */
    private final List<String[]> experiences = new ArrayList<>();
    /** The vouchers each user holds, by user id. */
    private final Map<String, JsonArray> vouchers = new HashMap<>();

    // ---- calls for tests ----

    public synchronized void addMemberProduct(String productId, String title, int price, int months) {
        memberProducts.put(productId, new String[]{title, String.valueOf(price), String.valueOf(months)});
    }

    public synchronized void addCoinProduct(String productId, int price, int coinCount) {
        coinProducts.put(productId, new String[]{String.valueOf(price), String.valueOf(coinCount)});
    }

    /** The coin products as the recharge sheet's payment configs read them, each named by its place (from 1). */
    synchronized JsonArray paymentConfigs() {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String[]> p : coinProducts.entrySet())
            list.add(obj("id", p.getKey(), "amountofmoney", Double.parseDouble(p.getValue()[0]), "showcoin_num", p.getValue()[1],
                    "give_showcoin_num", "0", "pay_ment_describe", "", "apporder", list.size() + 1));
        return list;
    }

    /** A daily prize of this type (DAILY_LOGIN, DAILY_STUDY, DAILY_SHARE, DAILY_WECHAT, PRIVILEGE_COIN, …). */
    public synchronized void addPrize(String type, String title, int coinCount) {
        prizes.put(type, new String[]{title, String.valueOf(coinCount)});
    }

    /** The scene that a quick experience in this language opens, with the role the user talks to. */
    public synchronized void addExperienceScene(String lanCode, int sceneId, int subSceneId, String name,
                                                String description, int roleId, String roleName) {
        experienceScenes.put(lanCode, new Object[]{sceneId, subSceneId, name, description, roleId, roleName});
    }

    /** The quick experiences asked for: {user id, level name, language code, objective}. */
    public synchronized List<String[]> experiences() {
        return new ArrayList<>(experiences);
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders);
    }

    /** A voucher for this user (VoucherInfo shape): its type, title, description, amount and last day (ms). */
    public synchronized void addVoucher(String userId, String type, String title, String desc, String money, long expireDateTo) {
        vouchers.computeIfAbsent(userId, k -> new JsonArray())
                .add(obj("type", type, "title", title, "desc", desc, "money", money, "expireDateTo", expireDateTo));
    }

    /** The user's show-coins (the account's, which the IELTS exams and clock-in gifts spend). */
    public int coins(String userId) {
        return server.user(userId).showCoins;
    }

    // ---- routes ----

    static void register(ApiStandInServer s) {
        MembershipRoutes m = s.membership();
        m.server = s;
        // VoucherActivity: the vouchers the user holds that have not run out
        s.routes.put("/umv1/member/vouchers", req -> {
            Account a = s.who(req, "user_id");
            JsonArray list = new JsonArray();
            synchronized (m) {
                for (com.google.gson.JsonElement v : m.vouchers.getOrDefault(a.userId, new JsonArray()))
                    if (v.getAsJsonObject().get("expireDateTo").getAsLong() > System.currentTimeMillis()) list.add(v.deepCopy());
            }
            return plain(obj("data", obj("vouchers", list)));
        });
        s.routes.put("/getMemberProduct", req -> {
            s.who(req, "sys_token");
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String[]> p : m.memberProducts.entrySet()) {
                list.add(obj("productId", p.getKey(), "title", p.getValue()[0], "price", Integer.parseInt(p.getValue()[1]),
                        "defaultFlag", list.size() == 0, "desc", "", "tag", "", "originPrice", ""));
            }
            return java(obj("memberInfoList", list, "purchaseRecord", new JsonArray()));
        });
        s.routes.put("/getShowCoinProducts", req -> {
            s.who(req, "sys_token");
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String[]> p : m.coinProducts.entrySet()) {
                list.add(obj("id", p.getKey(), "productId", p.getKey(), "price", p.getValue()[0],
                        "showCoinNum", Integer.parseInt(p.getValue()[1]), "giveShowcoinNum", 0, "giveFlag", 0));
            }
            return java(obj("showCoinSaleList", list));
        });
        // The order is kept unpaid.
        s.routes.put("/javaWxPay", req -> {
            Order o = m.order(s, req, "wechat");
            if (o == null) return refuse(404, "no such product");
            return plain(obj("data", obj("appid", "standin", "partnerid", "standin", "prepayid", o.orderNo,
                    "noncestr", o.orderNo, "timestamp", String.valueOf(o.time / 1000), "packageValue", "Sign=WXPay",
                    "pay_sign", "unsigned", "out_trade_no", o.orderNo, "success", true)));
        });
        s.routes.put("/javaAliPay", req -> {
            Order o = m.order(s, req, "alipay");
            if (o == null) return refuse(404, "no such product");
            return plain(obj("data", obj("trade_no", o.orderNo, "orderStr", "out_trade_no=" + o.orderNo
                    + "&product_id=" + o.productId, "success", true)));
        });
        s.routes.put("/umv1/member/pay/history", req -> {
            Account a = s.who(req, "user_id");
            JsonArray list = new JsonArray();
            for (Order o : m.orders) {
                if (o.paid && o.userId.equals(a.userId) && m.memberProducts.containsKey(o.productId)) {
                    // the money paid in cents (PaymentHistoryAdapter divides it by 100), the product as its months
                    String[] p = m.memberProducts.get(o.productId);
                    list.add(obj("money", Integer.parseInt(p[1]) * 100,
                            "createdTime", day(o.time, "yyyy-MM-dd HH:mm"), "product", Integer.parseInt(p[2])));
                }
            }
            return plain(obj("data", obj("paymentHistoryList", list)));
        });
        s.routes.put("/getCoinRecord", req -> {
            Account a = s.who(req, "sys_token");
            JsonArray list = new JsonArray();
            for (String[] r : m.records.getOrDefault(a.userId, new ArrayList<>())) {
                list.add(obj("title", r[0], "coins", Integer.parseInt(r[1]), "createdTime", r[2]));
            }
            return java(obj("records", list));
        });

        // Daily prizes: each can be claimed once a day; the share prize only after a share that day.
        s.routes.put("/getDailyPrize", req -> {
            Account a = s.who(req, "token");
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String[]> p : m.prizes.entrySet()) {
                String type = p.getKey();
                int status = m.today(a, type) ? 2 : m.claimable(a, type) ? 1 : 0;
                JsonObject item = obj("type", type, "title", p.getValue()[0], "buttonStatus", status,
                        "showCoinCount", p.getValue()[1], "current", a.learnSeconds / 60, "condition", 1,
                        "showCoinDesc", obj("title", p.getValue()[0], "content", p.getValue()[0]),
                        "showCoinRecordList", new JsonArray());
                if (type.equals("DAILY_SHARE") || type.equals("DAILY_WECHAT")) {
                    item.add("wxShareInfo", obj("shareTitle", p.getValue()[0], "shareContent", p.getValue()[0],
                            "shareLinkUrl", "", "wxNumber", "standin-" + a.userId));
                }
                list.add(item);
            }
            return java(list);
        });
        s.routes.put("/receiveCoinPrize", req -> {
            Account a = s.who(req, "userId");
            String type = req.get("type");
            String[] prize = m.prizes.get(type);
            if (prize == null) return refuse(404, "no such prize");
            if (m.today(a, type)) return refuse(400, "already received today");
            if (!m.claimable(a, type)) return refuse(400, "not yet earned");
            int got = Integer.parseInt(prize[1]);
            m.claimed.put(a.userId + " " + type, day(System.currentTimeMillis(), "yyyyMMdd"));
            synchronized (s) { a.showCoins += got; }
            m.records.computeIfAbsent(a.userId, k -> new ArrayList<>()).add(new String[]{prize[0], String.valueOf(got),
                    day(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")});
            JsonObject body = obj("success", true, "code", 200, "message", "+" + got, "data",
                    obj("showCoin", m.coins(a.userId)));
            return plain(body);
        });
        // The offer's quick experience: ApiManager.quickExperience sends the user id as source, the level name as
        // type, the language code as user_id and the objective as token. No scene for the language: no data.
        s.routes.put("/quickExperience", req -> {
            Account a = s.who(req, "source");
            synchronized (m) {
                m.experiences.add(new String[]{a.userId, req.get("type"), req.get("user_id"), req.get("token")});
                Object[] t = m.experienceScenes.get(req.get("user_id"));
                if (t == null) return java(null);
                JsonObject role = obj("roleId", t[4], "roleName", t[5], "roleAvatar", "", "roleImage", "",
                        "roleDesc", "", "roleHint", "", "gender", 2, "roleState", 1, "roleBodyImage", "");
                return java(obj("sceneId", t[0], "subSceneId", t[1], "sceneName", t[2], "description", t[3],
                        "coverUrl", "", "sceneType", 1, "sceneStatus", 0, "content", true, "role", role));
            }
        });
        s.routes.put("/share/get_coins", req -> {
            Account a = s.who(req, "token");
            m.claimed.put(a.userId + " SHARED", day(System.currentTimeMillis(), "yyyyMMdd"));
            return java(null);
        });
    }

    /** A member order names its product as order_id (token "0"), a coin order as token; price carries the user id. */
    private Order order(ApiStandInServer s, ApiStandInServer.Req req, String channel) {
        Account a = s.who(req, "price");
        String product = memberProducts.containsKey(req.get("order_id")) ? req.get("order_id") : req.get("token");
        // the recharge sheet's rows name a coin product by its place in the list (paymentConfigs)
        if (!coinProducts.containsKey(product) && product != null && product.matches("[1-9][0-9]{0,8}")
                && Integer.parseInt(product) <= coinProducts.size())
            product = new ArrayList<>(coinProducts.keySet()).get(Integer.parseInt(product) - 1);
        if (!memberProducts.containsKey(product) && !coinProducts.containsKey(product)) return null;
        Order o = new Order("SO" + (orders.size() + 1), a.userId, product, channel);
        orders.add(o);
        return o;
    }

    private boolean today(Account a, String type) {
        return day(System.currentTimeMillis(), "yyyyMMdd").equals(claimed.get(a.userId + " " + type));
    }

    private boolean claimable(Account a, String type) {
        switch (type) {
            case "DAILY_LOGIN":
                return true;
            case "DAILY_STUDY":
                return a.learnSeconds >= 60;
            case "DAILY_SHARE":
                return today(a, "SHARED");
            case "PRIVILEGE_COIN":
                return a.member;
            default:
                return false;
        }
    }

    static String day(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }

    /** The java services' answer: success, code 200 and the data. */
    static ApiStandInServer.Reply java(com.google.gson.JsonElement data) {
        return ApiStandInServer.ok(data);
    }

    /** The java services' refusal: HTTP 200 with success false, the code and a message the app shows. */
    static ApiStandInServer.Reply refuse(int code, String message) {
        return plain(obj("success", false, "code", code, "message", message));
    }
}
