/*
 * Has no fields, so the event's type alone is the signal.
 */
package com.evredor.courseBasic.model.event;

public class HomePageLoadCompletedEvent {

    public HomePageLoadCompletedEvent() {
        super();
    }

}
