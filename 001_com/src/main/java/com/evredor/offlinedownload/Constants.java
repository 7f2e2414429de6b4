/*
 * Fixed settings for the offline download code: a debug flag that is off, the GET method name, and
 * equal connect and read timeouts.
 */
package com.evredor.offlinedownload;

public class Constants {

    public final static class CONFIG {
        public final static boolean DEBUG = false;
    }

    public final static class HTTP {
        public static final String GET = "GET";
        public static final int CONNECT_TIME_OUT = 4000;
        public static final int READ_TIME_OUT = 4000;
    }

}
