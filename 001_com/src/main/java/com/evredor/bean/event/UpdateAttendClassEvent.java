/*
 * Marker event with no fields; receivers act on its type alone.
 */
package com.evredor.bean.event;

public class UpdateAttendClassEvent {
}
