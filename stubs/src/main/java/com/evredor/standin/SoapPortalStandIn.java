// Stand-in for the video-meeting portal that com.evdazo's ConferenceClient calls over SOAP: the login service
// (port 8080, /webservice/UserService/) and the user service (/services/v1_1/VidyoPortalUserService/), on 127.0.0.1,
// answering from the accounts and rooms a test adds and from what each request carries.
package com.evredor.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class SoapPortalStandIn {

    /** The port that ConferenceClient's login names. */
    public static final int PORT = 8080;

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> roomPins = new HashMap<>();
    /** "user joined room" lines, in order. */
    private final List<String> joined = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    public synchronized void addUser(String username, String password) {
        passwords.put(username, password);
    }

    public synchronized void addRoom(String roomKey, String pin) {
        roomPins.put(roomKey, pin);
    }

    public List<String> joined() {
        return new ArrayList<>(joined);
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/webservice/UserService/", exchange -> answer(exchange, this::login));
        server.createContext("/services/v1_1/VidyoPortalUserService/", exchange -> answer(exchange, this::user));
        server.start();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private interface Service {
        String call(Document request, HttpExchange exchange);
    }

    /** A refusal: HTTP 500 with the portal's ErrorMessage. */
    private static class Fault extends RuntimeException {
        Fault(String message) {
            super(message);
        }
    }

    private synchronized String login(Document request, HttpExchange exchange) {
        if (request.getElementsByTagNameNS("*", "loginSDK").getLength() == 0) throw new Fault("Unknown operation");
        String username = decoded(text(request, "username"));
        String password = decoded(text(request, "password"));
        if (!password.equals(passwords.get(username))) throw new Fault("Wrong username or password");
        // the portal for later calls is this server; the client keeps the caller's credentials
        return "<ns2:loginSDKResponse xmlns:ns2=\"http://service.ws.demo.example/\"><return>{\"result\":[{\"portal\":\"127.0.0.1:"
                + PORT + "\"}]}</return></ns2:loginSDKResponse>";
    }

    private synchronized String user(Document request, HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String[] pair = auth == null ? new String[0]
                : new String(Base64.getDecoder().decode(auth.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        if (pair.length != 2 || !pair[1].equals(passwords.get(pair[0]))) throw new Fault("Not signed in");
        if (request.getElementsByTagNameNS("*", "JoinConferenceRequest").getLength() == 0) throw new Fault("Unknown operation");
        String room = text(request, "conferenceID");
        if (!roomPins.containsKey(room)) throw new Fault("No such room");
        String pin = roomPins.get(room);
        if (pin != null && !pin.equals(text(request, "PIN"))) throw new Fault("Wrong PIN");
        joined.add(pair[0] + " joined " + room);
        return "<ns1:JoinConferenceResponse xmlns:ns1=\"http://portal.vidyo.com/user/v1_1\"><ns1:OK>OK</ns1:OK></ns1:JoinConferenceResponse>";
    }

    private static void answer(HttpExchange exchange, Service service) throws IOException {
        int status = 200;
        String body;
        try {
            Document request = DocumentBuilderFactory.newDefaultNSInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(exchange.getRequestBody().readAllBytes()));
            body = service.call(request, exchange);
        } catch (Fault fault) {
            status = 500;
            body = "<soapenv:Fault><faultcode>soapenv:Server</faultcode><faultstring>" + fault.getMessage()
                    + "</faultstring><detail><ErrorMessage>" + fault.getMessage() + "</ErrorMessage></detail></soapenv:Fault>";
        } catch (Exception notXml) {
            status = 500;
            body = "<soapenv:Fault><faultcode>soapenv:Client</faultcode><faultstring>Malformed request</faultstring>"
                    + "<detail><ErrorMessage>Malformed request</ErrorMessage></detail></soapenv:Fault>";
        }
        byte[] bytes = ("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
                + body + "</soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String text(Document request, String localName) {
        NodeList nodes = request.getElementsByTagNameNS("*", localName);
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
    }

    private static String decoded(String base64) {
        try {
            return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
