// Stand-in for the AI-chat WebSocket server (freeTalk's JWSClient, free talk and partner talk): on 127.0.0.1, a session per connection of a
// signed-in user ("token" header); a user's turn is answered from its text, and a non-member's turn costs a coin.
package com.evredor.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static com.evredor.standin.ApiStandInServer.obj;

/**
 * Frames in: {@code {"cmd":..,"payload":{lanCode,courseLevel,userId,sessionId,content}}}. Frames out:
 * {@code {"code":200,"result":{operate:"DO",msg,sessionId}}} then {@code {"code":200,"result":{operate:"DONE",showCoinNum}}};
 * a refusal is {@code {"code":<n>,"message":..}}.
 */
class ChatSocket extends WebSocketServer {

    private final ApiStandInServer s;
    private final CountDownLatch started = new CountDownLatch(1);
    private int nextSession = 1;

    ChatSocket(ApiStandInServer s) {
        super(new InetSocketAddress("127.0.0.1", 0));
        this.s = s;
        setReuseAddr(true);
        setDaemon(true);
    }

    /** Starts listening and returns the base URI, e.g. {@code ws://127.0.0.1:40124/}. */
    String begin() throws InterruptedException {
        start();
        started.await(5, TimeUnit.SECONDS);
        return "ws://127.0.0.1:" + getPort() + "/";
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String token = handshake.getFieldValue("token");
        synchronized (s) {
            for (Account a : s.accounts.values())
                if (!a.verify.isEmpty() && a.verify.equals(token)) conn.setAttachment(new String[]{a.userId, null});
        }
        if (conn.getAttachment() == null) conn.send(obj("code", 401, "message", "Please sign in again").toString());
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        String[] session = conn.getAttachment();
        if (session == null) return;
        JsonObject frame = JsonParser.parseString(message).getAsJsonObject();
        // a partner talk's frame carries its values at the top: operation, sessionId, data
        JsonObject payload = frame.has("payload") ? frame.getAsJsonObject("payload") : frame;
        String cmd = frame.has("cmd") ? frame.get("cmd").getAsString() : frame.has("operation") ? frame.get("operation").getAsString() : "";
        String content = payload.has("content") ? payload.get("content").getAsString().trim()
                : payload.has("data") ? payload.get("data").getAsString().trim() : "";
        String reply;
        int coins;
        synchronized (s) {
            Account a = s.accounts.get(session[0]);
            if ("CREATE_SESSION".equals(cmd)) {
                session[1] = "session-" + nextSession++;
                Object[] partner = StartRoutes.partnerById(a.partnerId);
                // a free script talks as the study tool or Talk-tab partner it was opened from (customizedPartnerId)
                int partnerId = payload.has("customizedPartnerId") ? payload.get("customizedPartnerId").getAsInt() : 0;
                String tool = s.course().toolName(partnerId);
                if (tool == null) tool = s.home().talkPartnerName(partnerId);
                reply = "Hi " + a.nickname + ", I am " + (tool != null ? tool : partner == null ? "your partner" : partner[1]) + ". What shall we talk about?";
            } else if (!session[1].equals(payload.has("sessionId") ? payload.get("sessionId").getAsString() : "")) {
                conn.send(obj("code", 1001, "message", "No such session").toString());
                return;
            } else if (!a.member && a.coins <= 0) {
                conn.send(obj("code", 400002, "message", "Not enough coins").toString());
                return;
            } else {
                if (!a.member) a.coins--;
                a.chatTimes++;
                a.usage.add("ai chat: " + content);
                reply = "SEND_HELP_MSG".equals(cmd) ? "Try telling me about your day."
                        : content.isEmpty() ? "Sorry, I did not catch that."
                        : "You said \"" + content + "\" (" + content.split("\\s+").length + " words). Tell me more!";
            }
            coins = a.coins;
        }
        // the reply streams in two pieces, which the app joins
        int half = reply.length() / 2;
        conn.send(result(obj("operate", "DO", "msg", reply.substring(0, half), "sessionId", session[1])));
        conn.send(result(obj("operate", "DO", "msg", reply.substring(half), "sessionId", session[1])));
        conn.send(result(obj("operate", "DONE", "sessionId", session[1], "showCoinNum", coins)));
    }

    private static String result(JsonObject result) {
        return obj("code", 200, "result", result).toString();
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }
}
