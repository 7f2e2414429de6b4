/*
 * Empty event type with no data, so its type alone is the signal.
 */
package com.evredor.subscribe.event;

public class SubscribedCourseEvent {
}
