/*
 * Event object that carries one ClockInItemBean; the setter can replace the carried item after the
 * event is built.
 */
package com.evredor.clockin.event;

import com.evredor.clockin.bean.ClockInItemBean;

public class ClockInAnchorReadingEvent {

    private ClockInItemBean bean;

    public ClockInAnchorReadingEvent(ClockInItemBean bean) {
        this.bean = bean;
    }

    public ClockInItemBean getBean() {
        return bean;
    }

    public void setBean(ClockInItemBean bean) {
        this.bean = bean;
    }
}
