/*
 * Holds the display data for one day: the Gregorian date, its lunar-calendar data and any holiday
 * or solar-term text to show.
 */
package com.evredor.component.view.calendar.entity;

import java.io.Serializable;

import org.joda.time.LocalDate;

public class CalendarDate implements Serializable {

    /** 公历年月日对象 */
    public LocalDate localDate;

    /** 农历对象 */
    public Lunar lunar;

    /** 阳历节假日 */
    public String solarHoliday;

    /** 传统农历节假日 */
    public String lunarHoliday;

    /** 二十四节气 */
    public String solarTerm;
}
