/*
 * A WebSocket client built on the Java-WebSocket library. It logs each event and forwards open and
 * message events to the JWSCallBack given at construction. onServer may redirect the target URI
 * before the connection is created. Any close other than a normal 1000 close starts a new thread
 * that calls reconnectBlocking, so the same instance and callback keep working after the
 * connection drops.
 */
package com.evredor.freeTalk.ui.websocket;

import android.os.Build;

import com.evredor.utils.LogUtils;

import java.net.URI;
import java.nio.ByteBuffer;

import javax.net.ssl.SSLParameters;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class JWSClient extends WebSocketClient {
    private static final String TAG = "JWSClient";
    private JWSCallBack mCallBack;

    /** System property naming the socket server ("ws://host:port") that the app's own socket hosts stand for. */
    public static final String SOCKET_SETTING = "evredor.socket";

    public JWSClient(URI serverUri, JWSCallBack callBack){
        // The redirect has to happen before the superclass constructor stores the URI, which is
        // why a static helper is called inside this(...).
        this(onServer(serverUri));
        mCallBack = callBack;
    }

    private JWSClient(URI serverUri) {
        super(serverUri);
    }

    /** With {@link #SOCKET_SETTING} set, a URI on one of the app's hosts ({@code *.example}) goes to that server. */
    private static URI onServer(URI uri) {
        String setting = System.getProperty(SOCKET_SETTING);
        if (setting == null || !uri.getHost().endsWith(".example")) return uri;
        return URI.create(setting).resolve(uri.getRawPath());
    }

    /**
     * 仅在 API 24 及以上应用默认的 SSL 参数
     * @param sslParameters
     */
    @Override
    protected void onSetSSLParameters(SSLParameters sslParameters) {
        // The catch logs any failure while setting the parameters instead of letting it propagate.
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                super.onSetSSLParameters(sslParameters);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        LogUtils.e(TAG, "onOpen: " );
        mCallBack.onOpen(handshakedata);
    }

    @Override
    public void onMessage(String message) {
        LogUtils.e(TAG, "onMessage: " + message);
        mCallBack.onMessage(message);
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
        super.onMessage(bytes);
        LogUtils.e(TAG, "onMessage: " + bytes.toString());
        mCallBack.onMessage(bytes);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        LogUtils.e(TAG, "onClose: code = " + code + ", reason = " + reason + ", remote = " + remote);
        // 1000 is the WebSocket code for a normal closure, for example after close(). In that case
        // the method returns without reconnecting.
        if(code == 1000){
            //close(主动关闭)
            return;
        }
        //连接失败，重连
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    reconnectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onError(Exception ex) {
        // Errors are only logged here; reconnecting is left to onClose.
        LogUtils.e(TAG, "onError: " + ex.getMessage());

    }

    public interface JWSCallBack {
        void onOpen(ServerHandshake handshake);
        void onMessage(String message);
        void onMessage(ByteBuffer bytes);
    }
}
