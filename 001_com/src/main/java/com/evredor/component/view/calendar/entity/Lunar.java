package com.evredor.component.view.calendar.entity;

import java.io.Serializable;

/**
 * Lunar fields for one day. Numeric year, month and day are stored beside their Chinese text
 * forms.
 */
public class Lunar implements Serializable {

    public String animals; //属相(生肖)

    public String chineseEra; //天干地支

    public int lunarYear; //农历年

    public int lunarMonth; //农历月

    public int lunarDay; //农历日

    public boolean isLeap; //是否是闰年

    public int leapMonth; //闰月

    public String lunarYearStr; //农历年(汉字)

    public String lunarMonthStr; //农历月(汉字)

    public String lunarDayStr; //农历日(汉字)

    public String lunarOnDrawStr; //(自定义)ui展示日期字符
}
