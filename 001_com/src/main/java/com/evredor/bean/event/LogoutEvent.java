/*
 * Marker event with no fields; its type is the whole message.
 */
package com.evredor.bean.event;

public class LogoutEvent {
}
