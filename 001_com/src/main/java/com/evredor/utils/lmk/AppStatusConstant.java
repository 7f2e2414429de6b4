/*
 * Integer codes for the app's status: -1 means force killed, 1 means normal.
 */
package com.evredor.utils.lmk;

public class AppStatusConstant {
    public static final int STATUS_FORCE_KILLED = -1;
    public static final int STATUS_NORMAL = 1;
}
