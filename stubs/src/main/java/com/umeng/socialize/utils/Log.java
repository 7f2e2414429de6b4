// Stand-in for Umeng share's Log switch.
package com.umeng.socialize.utils;

public class Log {
    public static boolean LOG = false;
}
