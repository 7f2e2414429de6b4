/*
 * Event holding one int position, fixed at construction, read-only.
 */
package com.evredor.bean.event;

public class CourseDeleteEvent {
  private int position;

  public CourseDeleteEvent(int position) {
    this.position = position;
  }

  public int getPosition() {
    return position;
  }
}
