/*
 * Integer codes that identify event kinds; the three values are distinct and consecutive.
 */
package com.evredor.translate.event;

public class EventCode {

    public static final int SELECT_COUNTY = 9527;
    public static final int SELECT_COUNTY1 = 9528;
    public static final int COLLECT_EVENT = 9529;
}
