/*
 * Event type with no fields, so only its class carries meaning.
 */
package com.evredor.clockin.event;

public class ClockInPublishEvent {
}
