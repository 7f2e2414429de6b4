/*
 * Holds the names of three custom permissions of the app package as constants in a nested
 * permission class, so code can refer to them without repeating the strings.
 */
package com.evredor;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.evredor.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.evredor.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.evredor.permission.MIPUSH_RECEIVE";
    }
}
