/*
 * Runs under Robolectric. It parses a fixed SOAP-style envelope, then starts a local portal with
 * one user and one PIN-protected room. It drives ZstClient through a failed and a successful
 * login, then a wrong-PIN and a right-PIN room join. Client callbacks are posted to the main
 * looper, so the test alternates short sleeps with idling that looper until enough results arrive.
 * The portal is stopped in finally, so a failed assertion still shuts it down.
 */
package com.evdazo.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.evdazo.vo.Entity;
import com.evdazo.xml.XmlResponseParser;
import com.evredor.host.ShadowZstClient;
import com.evredor.standin.SoapPortalStandIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The com.evdazo client's public surface: the response parser, then ZstClient's login and room join against the
 * SOAP portal stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZstClientExampleTest {

    @Test
    public void parsesResponsesThenLogsInAndJoinsARoom() throws Exception {
        // the parser and ServiceUtils read a portal response
        String rooms = "<Envelope><Body><Entity><entityID>42</entityID><displayName>Team room</displayName></Entity>"
                + "<total>1</total><OK>OK</OK></Body></Envelope>";
        Entity room = (Entity) new XmlResponseParser().parseEntities(rooms).get(0);
        assertEquals("42 Team room", room.getEntityID() + " " + room.getDisplayName());
        // The summary comes from the total element and the text from the OK element of the same
        // envelope.
        assertEquals("1", ServiceUtils.parseSummary(rooms));
        assertEquals("OK", ServiceUtils.parseText(rooms));

        SoapPortalStandIn portal = new SoapPortalStandIn();
        portal.addUser("anna", "secret");
        portal.addRoom("room-42", "1234");
        portal.start();
        try {
            ZstClient client = new ZstClient();
            List<String> results = new ArrayList<>();
            // The wrong password comes back as a ConnectionFail result carrying the portal's
            // reason text.
            client.zhtLogin("127.0.0.1", "anna", "wrong", (result, e, reason) -> results.add(result + " " + reason));
            waitFor(results, 1);
            assertEquals("ZST_CLIENT_OUT_LOGIN_ConnectionFail Wrong username or password", results.get(0));

            // the portal login hands over to the media login with the portal it names
            client.zhtLogin("127.0.0.1", "anna", "secret", (result, e, reason) -> results.add(result + " " + reason));
            // A successful portal login adds nothing to results, so the test polls the shadow's
            // media-login field instead, for up to 200 rounds of about 20 ms.
            for (int i = 0; i < 200 && ShadowZstClient.lastMediaLogin == null; i++) idle();
            assertEquals("127.0.0.1:8080 anna", ShadowZstClient.lastMediaLogin);

            ZstClient.IContact joins = new ZstClient.IContact() {
                public void OnContactComplete(ZstClient.ContactResult result, Object ok) {
                    results.add(result + " " + ok);
                }

                public void OnContactFailed(ZstClient.ContactResult result, Exception e, String reason) {
                    results.add(result + " failed: " + reason);
                }
            };
            // A wrong PIN reaches OnContactFailed; the right PIN reaches OnContactComplete with
            // true.
            client.joinRoom("room-42", "0000", joins);
            waitFor(results, 2);
            assertEquals("ZST_CLIENT_OUT_JOIN_ROOM failed: Wrong PIN", results.get(1));
            client.joinRoom("room-42", "1234", joins);
            waitFor(results, 3);
            assertEquals("ZST_CLIENT_OUT_JOIN_ROOM true", results.get(2));
            assertEquals("[anna joined room-42]", portal.joined().toString());
        } finally {
            portal.stop();
        }
    }

    /**
     * Gives up after 200 rounds without failing by itself; the get or assertion that follows
     * reports a missing result.
     */
    private static void waitFor(List<String> results, int size) throws InterruptedException {
        for (int i = 0; i < 200 && results.size() < size; i++) idle();
    }

    private static void idle() throws InterruptedException {
        // The sleep gives the client's background work time to finish before idle runs the
        // callbacks it posted to the main looper.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
