package com.evredor.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part for com.evdazo's ZstClient: its media library (VidyoClientApp, ZstClientLib) is native code,
 * which the JVM cannot load. Nothing is loaded; the native media login only records what it was given.
 */
@Implements(className = "com.evdazo.client.ZstClient", isInAndroidSdk = false)
public class ShadowZstClient {

    /** "host user" of the last native login, which follows the portal login. */
    public static String lastMediaLogin;

    /**
     * The empty body replaces the class's static initializer, so loading the class never loads the
     * native library.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected boolean login(String host, String username, String password) {
        // Only host and user are kept, joined by one space; the password is dropped, and login
        // always succeeds.
        lastMediaLogin = host + " " + username;
        return true;
    }
}
