/*
 * An empty class; an instance holds no data, so only its type tells it apart.
 */
package com.evredor.bean;

public class UpdateLessonScheduleEvent {
}
