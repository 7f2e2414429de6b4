/*
 * Turns dates, timestamps and second counts into display strings, and counts class sessions
 * between two dates. Parsing and pattern formatting mostly use Joda-Time in the default zone,
 * while the weekday, clock and time-zone helpers use Calendar and SimpleDateFormat. Relative dates
 * go through getTimeFormat. It gives "just now", minutes, hours or days ago for recent times, and
 * otherwise a date pattern chosen from SysUtils' current language. The localized words come from
 * string resources through the KuyuApplication context, so those calls need the application set up
 * first.
 */
package com.evredor.utils;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.evredor.KuyuApplication;
import com.evredor.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * 时间处理工具类
 */
public class TimeUtils {

	private TimeUtils() {}

	/**
	 * Patterns used by the formatters below. TIME_FORMAT is the non-Chinese date order, and
	 * TIME_FORMAT_CHINA is the Chinese order and also the input format for getClassPeriodSimple.
	 */
	public static final String TIME_FORMAT = "MM-dd-yyyy";
	public static final String TIME_FORMAT_CHINA = "yyyy-MM-dd";
	public static final String CH_FORMAT_H_M = "yyyy-MM-dd HH:mm";
	public static final String TIME_FORMAT_H_M = "MM-dd-yyyy  HH:mm";
	public static final String TIME_FORMAT_CHINESE = "yyyy年MM月dd日";

	public static final String SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

	public static final String TIME_FORMAT_WITH_DOT = "yyyy.MM.dd";
	/**
	 * 格式化日期的函数
	 * @param dateTime
	 * @return
	 */
	public static String formatDate(String dateTime, String input, String out) {
		// Any empty argument gives "". A pattern or a date that Joda rejects with
		// IllegalArgumentException also gives "" instead of throwing.
		if (TextUtils.isEmpty(dateTime) || TextUtils.isEmpty(input) || TextUtils.isEmpty(out)) {
			return "";
		}
		try {
			DateTimeFormatter formatter = DateTimeFormat.forPattern(input);
			return formatter.parseDateTime(dateTime).toString(out);
		} catch(IllegalArgumentException ex) {
			return "";
		}
	}

	public static int getClassPeriodSimple(String period, String startDate, String endDate) {
		DateTime dateS = null;
		DateTime dateE = null;

		try {
			// Both dates must be yyyy-MM-dd; if either fails to parse, the count is 0.
			dateS = DateTimeFormat.forPattern(TIME_FORMAT_CHINA).parseDateTime(startDate);
			dateE = DateTimeFormat.forPattern(TIME_FORMAT_CHINA).parseDateTime(endDate);
		} catch (IllegalArgumentException e) {
			return 0;
		}

		return getClassPeriodSimple(period, dateS, dateE);
	}

	private static int getClassPeriodSimple(String period, DateTime dateStart, DateTime dateEnd) {
		if (dateStart == null || dateEnd == null) {
			return 0;
		}
		// Both end days count. For example, dates 10 days apart give 11 days, which is one full
		// week plus 4 extra days.
		long longSpace = dateEnd.getMillis() - dateStart.getMillis();
		int intDaySpace = (int)(longSpace / 24 / 3600 / 1000) + 1;
		int intDaySpaceHead = intDaySpace % 7;
		int intWeeks = intDaySpace / 7;
		int classHead = 0;
		// period must not be null, because switching on a null String throws. Taking the 11-day
		// example, "1w3" gives 3 + min(4, 3) = 6, "1w5" gives 5 + 4 = 9, and "1w1" or any unknown
		// code gives 1 + 1 = 2.
		switch (period) {
			case "1w3":
				classHead = 3;
				intWeeks = intWeeks * classHead;
				if (intDaySpaceHead > classHead) {
					intDaySpaceHead = classHead;
				}
				break;
			case "1w5":
				classHead = 5;
				intWeeks = intWeeks * classHead;
				if (intDaySpaceHead > classHead) {
					intDaySpaceHead = classHead;
				}
				break;
			case "1w1":
			default:
				// 每周一节：剩余不足一周的天数只算一节
				intDaySpaceHead = intDaySpaceHead > 0 ? 1 : 0;
				break;
		}

		return intWeeks + intDaySpaceHead;
	}

	private static int getClassPeriod(String period, DateTime dateStart, DateTime dateEnd) {
		if (dateStart == null || dateEnd == null) {
			return 0;
		}

		long longSpace = dateEnd.getMillis() - dateStart.getMillis();
		int intDay = (int)(longSpace / 24 / 3600 / 1000);

		int intStartDayOfWeek = dateStart.getDayOfWeek();
		int intEndDayOfWeek = dateEnd.getDayOfWeek();

		int intDayStart = 0;
		int intDayEnd = 0;
		int intClassDayTotal = 1;
		int sumStart = 0;
		int sumEnd = 0;

		//[1,1,1,1,1]
		intDayStart = ((intDay < 7) && (intEndDayOfWeek > intStartDayOfWeek) ? (1 << 7) - 1 >> (8 - intStartDayOfWeek) : (1 << 5) - 1 << (intStartDayOfWeek - 1) & ((1 << 5) - 1));
		intDayEnd = (1 << 7) - 1 >> (7 - intEndDayOfWeek);

		switch (period) {
			case "1w3":
				// Mask 10101 keeps Monday, Wednesday and Friday, 11111 keeps Monday to Friday, and
				// 1 keeps Monday only.
				intDayStart = intDayStart & Integer.parseInt("10101", 2);
				intDayEnd = intDayEnd & Integer.parseInt("10101", 2);
				intClassDayTotal = 3;
				break;
			case "1w5":
				intDayStart = intDayStart & Integer.parseInt("11111", 2);
				intDayEnd = intDayEnd & Integer.parseInt("11111", 2);
				intClassDayTotal = 5;
				break;
			case "1w1":
			default:
				intDayStart = intDayStart & 1;
				intDayEnd = intDayEnd & 1;
				intClassDayTotal = 1;
				break;
		}

		for (int i = 0; i < 5; i++) {
			sumStart = sumStart + ((intDayStart >> i) & 1);
		}
		for (int k = 0; k < 5; k++) {
			sumEnd = sumEnd + ((intDayEnd >> k) & 1);
		}
		// Within one week, the count is the class days up to the end day minus those before the
		// start. Otherwise the two partial weeks are summed and each full week between them adds
		// intClassDayTotal. For example, with "1w5" from a Wednesday to the next Wednesday, 3 + 3
		// + 5 * 0 = 6.
		return (((intDay < 7) && (intEndDayOfWeek > intStartDayOfWeek)))
				? (sumEnd - sumStart)
				: (sumStart + sumEnd + intClassDayTotal * ((intDay + intStartDayOfWeek - 7 - intEndDayOfWeek) / 7));
	}


	public static String formatTimeStamp(String out, long stamp) {
		String strOut = "";
		try {
			// The stamp is milliseconds since the epoch, shown in the default zone. An invalid
			// pattern is caught and yields "".
			DateTime dateTime = new DateTime(stamp);
			strOut = dateTime.toString(out);
		} catch (Exception e) {
		}
		return strOut;
	}

	/**
	 * 将毫秒时间戳转换成本地时间
	 * @param time
	 * @return
	 */
	public static String timeToShow(long time){
		DateTime tDt = new DateTime(time);
		return getTimeFormat(tDt);
	}

	/**
	 * 服务器时间文本（秒或毫秒数、ISO 时间或 "yyyy-MM-dd HH:mm:ss"）转成本地日期；无法解析时原样返回
	 */
	public static String timeToShow(String time){
		if (TextUtils.isEmpty(time))
			return "";
		try {
			if (time.matches("\\d+"))
				return timeToShow(time.length() > 10 ? Long.parseLong(time) : Long.parseLong(time) * 1000L);
			// Text containing "T" goes to Joda's ISO parser; anything else must match yyyy-MM-dd
			// HH:mm:ss.
			return getTimeFormat(time.contains("T") ? new DateTime(time)
					: DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(time));
		} catch (IllegalArgumentException e) {
			return time;
		}
	}

	/**
	 * 将毫秒时间戳转换成本地时间并用"."相隔
	 * @param time
     * @return
     */
	public static String timeToShowWithDot(long time){
		DateTime tDt = new DateTime(time);
		return getTimeFormatWithDot(tDt);
	}

	/**
	 * 根据语言格式化时间
	 * @param dateTime
	 * @return
	 */
	public static String getTimeFormatWithDot(DateTime dateTime) {
		if (SysUtils.isSysLangZh())
			return getTimeFormat(dateTime, TIME_FORMAT_WITH_DOT);
		return getTimeFormat(dateTime, TIME_FORMAT_WITH_DOT);
	}

	/**
	 * 根据语言环境格式化日期
	 * @param dateTime
	 * @return
     */
	public static String getTimeFormat(DateTime dateTime){
		// Picks yyyy-MM-dd when the current language is "zh" and MM-dd-yyyy otherwise. The pattern
		// is used only for times more than two days old.
		if (SysUtils.isSysLangZh())
			return getTimeFormat(dateTime, TIME_FORMAT_CHINA);
		return getTimeFormat(dateTime, TIME_FORMAT);
	}

	/**
	 * 根据输入的格式，格式化输入的时间
	 * @param dateTime
	 * @param parttern
     * @return
     */
	public static String getTimeFormat(DateTime dateTime, String parttern){

		String resultDate = "";
		String tResult = "";

		long time = dateTime.getMillis();
		// For a future time delta is negative, so tDays is never above 0 and tSeconds is below 60,
		// and the result is "just now".
		long delta = System.currentTimeMillis() - time;

		// Whole days are truncated. For example, 47 hours gives 1, anything from 48 to 71 hours
		// gives 2, and 72 hours gives 3, which falls through to the date pattern.
		int tDays = (int)(delta / (24 * 60 * 60 * 1000));
		if(tDays > 2){
			resultDate = dateTime.toString(parttern);
			return resultDate;
		}else if(tDays == 2){
			tResult = "2";
			resultDate = String.format(KuyuApplication.getSugarContext().getString(R.string.xx_days_before),tResult);
			return resultDate;
		}else if(tDays == 1){
			tResult = "1";
			resultDate = String.format(KuyuApplication.getSugarContext().getString(R.string.xx_day_before),tResult);
			return resultDate;
		}else{
			long tSeconds = delta / 1000;
			if(tSeconds < 60){
				resultDate = KuyuApplication.getSugarContext().getString(R.string.just_now);
				return resultDate;
			}else if(tSeconds < 60 * 60){
				// Exactly 60 seconds uses xx_min_before. Every other count from 61 to 3599 uses
				// xx_mins_before; for example, 125 seconds gives "2".
				if(tSeconds == 60){
					tResult = "" + (long)(tSeconds / 60);
					resultDate = String.format(KuyuApplication.getSugarContext().getString(R.string.xx_min_before),tResult);
					return resultDate;
				}
				tResult = "" + (long)(tSeconds / 60);
				resultDate = String.format(KuyuApplication.getSugarContext().getString(R.string.xx_mins_before),tResult);
				return resultDate;
			}else if(tSeconds < 24 * 60 * 60){
				// Whole hours, truncated; for example, 7199 seconds gives "1".
				tResult = "" + (long)(tSeconds / 3600);
				resultDate = String.format(KuyuApplication.getSugarContext().getString(R.string.xx_hours_before),tResult);
				return resultDate;
			}
		}
		return "";
	}

	/**
	 * 获取月份名称的列表
	 * @return
     */
	public static ArrayList<String> getMonthStr(){
		return getMonthStr(KuyuApplication.application);
	}

	/**
	 * 获取月份的字符串
	 * @param start 开始月（包括当前月）
	 * @param end 结束月
	 * @return
	 */
	public static ArrayList<String> getMonthStr(int start, int end){
		// Returns null when start is below 1 or end is above 12. Both bounds are 1-based and
		// inclusive, so (3, 5) gives the third to fifth month names, and a start past the end
		// gives an empty list.
		if(start < 1 || end > 12){
			return null;
		}else{
			ArrayList<String> monthList = getMonthStr(KuyuApplication.getSugarContext());
			ArrayList<String> modifyMonthList = new ArrayList<>();
			for (int i = start; i <= end; i++) {
				modifyMonthList.add(monthList.get(i-1));
			}
			return modifyMonthList;
		}
	}

	/**
	 * 获取月份的字符串
	 * @param context
	 * @return
     */
	public static ArrayList<String> getMonthStr(Context context){
		// Index 0 holds the first month, matching Calendar.MONTH.
		ArrayList<String> tDate = new ArrayList<>();

		tDate.add(context.getString(R.string.month_1th));
		tDate.add(context.getString(R.string.month_2th));
		tDate.add(context.getString(R.string.month_3th));
		tDate.add(context.getString(R.string.month_4th));
		tDate.add(context.getString(R.string.month_5th));
		tDate.add(context.getString(R.string.month_6th));
		tDate.add(context.getString(R.string.month_7th));
		tDate.add(context.getString(R.string.month_8th));
		tDate.add(context.getString(R.string.month_9th));
		tDate.add(context.getString(R.string.month_10th));
		tDate.add(context.getString(R.string.month_11th));
		tDate.add(context.getString(R.string.month_12th));

		return tDate;
	}

	public static ArrayList<String> getWeekString(Context context){
		return getWeekString(context, 16);
	}

	public static ArrayList<String> getWeekString(Context context, int total){
		ArrayList<String> tData = new ArrayList<>();
		// A total below 1 gives an empty list. Weeks 1 to 3 have their own strings, and weeks 4 up
		// to total share more_weeks; for example, total 5 formats "4" and "5" with it.
		if(total > 0){
			String tW = "1";
			tData.add(String.format(context.getResources().getString(R.string.first_week), tW));
		}
		if(total > 1){
			String tW = "2";
			tData.add(String.format(context.getResources().getString(R.string.second_week), tW));
		}
		if(total > 2){
			String tW = "3";
			tData.add(String.format(context.getResources().getString(R.string.third_week), tW));
		}

		if(total > 3){
			for(int i = 4; i <= total; i++){
				String tW = String.valueOf(i);
				String tMoreWeeks = context.getResources().getString(R.string.more_weeks);
				tData.add(String.format(tMoreWeeks, tW));
			}
		}

		return tData;
	}

	/***
	 * 计算秒为group
	 * @param second
	 * @return
     */
	public static String secondsToMinutes(int second){
		// For example, 125 seconds gives "02:05".
		int sec = second%60;
		int min = second/60;

		String strSec = "";
		String strMin = "";
		if(sec > 9){
			strSec = ""+sec;
		}else{
			strSec = "0"+sec;
		}

		if(min > 9){
			strMin = ""+min;
		}else{
			strMin = "0"+min;
		}
		return strMin+":"+strSec;
	}

	/***
	 * 根据秒数显示字符串格式
	 * @param mSecond 秒数
	 * @return
     */
	public static String formatSecond(int mSecond){
		String formatSecond = "00:00";
		if (mSecond <= 0) {
			return formatSecond;
		}
		// Under an hour the result is mm:ss, so 125 gives "02:05". From an hour up it is hh:mm:ss,
		// so 3725 gives "01:02:05". Any value of 100 hours or more is capped at "99:59:59".
		int minute_total = mSecond / 60;
		if(minute_total < 60){
			formatSecond = singleFormat(minute_total) + ":" + singleFormat(mSecond%60);
		}else{
			int hour = minute_total / 60;
			if(hour > 99)
				return "99:59:59";
			minute_total = minute_total % 60;
			formatSecond = singleFormat(hour) + ":" + singleFormat(minute_total)
					+ ":" + singleFormat(mSecond - hour * 3600 - minute_total * 60);
		}
		return formatSecond;
	}

	public static String singleFormat(int second){
		// Pads 0 to 9 with a leading zero; negative values and values from 10 upward print as they
		// are.
		return  (second >= 0 && second <10)?("0"+Integer.toString(second)):(""+second);
	}

	/**
	 * Indexed by Calendar.DAY_OF_WEEK minus 1, so Sunday is index 0.
	 */
	public static String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
	public static String formatTime(long time) {

		Calendar calendar = Calendar.getInstance();
		// time is counted in seconds here and is scaled to milliseconds. The fields are read in
		// the default time zone.
		calendar.setTimeInMillis(time * 1000);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DATE);
		int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		String timeStr = month + "月" + day + "日 (" + weekDays[week] + ") ";
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		timeStr += StringUtil.insertZero(hour) + ":" + StringUtil.insertZero(minute);
		return timeStr;
	}

	//得到几号
	public static String getDay(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int k = cal.get(Calendar.DAY_OF_MONTH);
		return k + "";
	}

	//得到星期
	public static String getWeek(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int k = cal.get(Calendar.DAY_OF_WEEK) - 1;

		return weekDays[k] + "";
	}

	public static int getWeekIndex(String date) {
		// Returns 0 for Sunday through 6 for Saturday, in the default time zone.
		Date date1 = DateUtils.getDate(date, TIME_FORMAT_CHINA);
		Calendar cal = Calendar.getInstance();
		cal.setTime(date1);
		int k = cal.get(Calendar.DAY_OF_WEEK) - 1;

		return k;
	}

	//得到月份
	public static String getMouth(Date date) {
		ArrayList<String> month = getMonthStr();
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Calendar.MONTH is 0-based, the same as the month-name list index.
		int k = cal.get(Calendar.MONTH);
		return  month.get(k)+ "";
	}

	/**
	 * 将时间毫秒，转为“00:01:83”格式时间
	 * @param secTime
	 * @return
	 */
	public static String timeFormat(long secTime) {
		int m = 0;
		float s = 0;

		if(secTime < 3600 * 1000){
			// Splits a millisecond count into whole minutes and fractional seconds; for example,
			// 65500 gives "01:05.50".
			m = (int) (secTime / 60000);
			long rest = secTime % 60000;
			if(rest != 0)
				s = (float) (rest / 1000.0);
		}

		DecimalFormat decimalFormat = new DecimalFormat("00");
		String sMin = decimalFormat.format(m);
		decimalFormat = new DecimalFormat("00.00");
		String sSec = decimalFormat.format(s);

		return sMin+":"+sSec;
	}

	public static String convertToMinute(int second){

		if(second <= 0){
			return "0";
		}

		String tTime = "";

		int tMins = second / 60;
		// A partial minute counts as a whole one. For example, 60 seconds gives "1" and 61 seconds
		// gives "2", while zero or a negative value gives "0".
		if(second%60 > 0){
			tMins = tMins + 1;
		}

		tTime = tMins+"";

		return tTime;
	}

	/** A study time for a list: its minutes (a partial one counted whole) and the unit word. */
	public static String formatSecond2(int second, Context context){
		return convertToMinute(second) + " " + context.getString(R.string.minute);
	}

	public static int secondConvertToMinute(int second){
		if(second <= 0){
			return 0;
		}

		// Same rounding up as convertToMinute, returned as a number: 61 gives 2.
		int tMins = second / 60;
		if(second%60 > 0){
			tMins = tMins + 1;
		}

		return tMins;
	}

	/**
	 * 获得指定毫秒的 时分
	 * @param times
	 * @return
	 */
	public static String time(long times) {
		// The time of day in the default time zone.
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
		Date currentTime = new Date(times);
		String dateString = formatter.format(currentTime);

		return dateString;
	}

	/**
	 * 在不用Chronometer的base的前提下，调节Chronometer显示时间值
	 * @param millis
	 * @return
	 */
	public static long calculateChronometerBase(long millis) {
		long ctime = System.currentTimeMillis();
		long previous_time = ctime - millis * 1000;

		return SystemClock.elapsedRealtime() - previous_time;
	}

	/**
	 * 根据毫秒计算出天数
	 * @param mes
	 * @return
	 */
	public static int differentDaysByMillisecond(long mes){
		// Whole days from now until mes, truncated toward zero. For example, 36 hours ahead gives
		// 1 and 36 hours ago gives -1.
		int days=(int)((mes-System.currentTimeMillis())/24/3600/1000);

		return days;
	}

	public static String getTime(long time) {
		// Always the dotted date in the default zone, with none of the relative wording that
		// getTimeFormatWithDot can give.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
		Date currentTime = new Date(time);
		String dateString = formatter.format(currentTime);

		return dateString;
	}

	/** 根据时区ID获取时段 */
	public static int getTimeAlias(String timeZoneId){
		/*
		凌晨 0 - 6
		上午 6 - 11
		中午 11 - 13
		下午 13 - 18
		晚上 18-24 */
		Date dt=new Date();
		SimpleDateFormat df=new SimpleDateFormat("HH");//设置日期格式
		// TimeZone.getTimeZone falls back to GMT for an unknown ID, so the hour is then read in
		// GMT.
		df.setTimeZone(TimeZone.getTimeZone(timeZoneId));
		int hour = Integer.parseInt(df.format(dt));
		// Returns a string resource ID, not text, so callers must resolve it through a context.
		if(hour>=0 && hour<6){
			return R.string.time_alias_dawn;
		}else if(hour>=6 && hour<11){
			return R.string.time_alias_morning;
		}else if(hour>=11 && hour<13){
			return R.string.time_alias_noon;
		}else if(hour>=13 && hour<18){
			return R.string.time_alias_afternoon;
		}else if(hour>=18 && hour<24){
			return R.string.time_alias_night;
		} else{
			return R.string.time_alias_empty;
		}
	}

	/**
	 * 根据时区ID获取时间(输出格式HH:mm)
	 * @param timeZoneId
	 * @return
     */
	public static String formatTimeOnly(String timeZoneId){
		Date dt=new Date();
		SimpleDateFormat df=new SimpleDateFormat("HH:mm");//设置日期格式
		// An unknown zone ID falls back to GMT here as well.
		df.setTimeZone(TimeZone.getTimeZone(timeZoneId));
		return df.format(dt);
	}

	/** Seconds given with a fraction (media lengths from the server); the fraction is dropped. */
	public static String getMediaTime(double duration){
		return getMediaTime((long) duration);
	}

	public static String getMediaTime(long duration){
		StringBuilder tTimeString = new StringBuilder();
		// Hours are not padded, but minutes and seconds are. For example, 3725 gives "1:02:05",
		// 125 gives "2:05" and 7 gives "00:07", while zero or a negative value gives "".
		if(duration >= 3600){
			int tH =(int) (duration / 3600);
			int tM = (int) ((duration % 3600) / 60);
			int tS = (int) ((duration % 3600) % 60);

			tTimeString.append(tH);
			tTimeString.append(":");

			if(tM < 10){
				tTimeString.append("0");
			}
			tTimeString.append(tM);
			tTimeString.append(":");

			if(tS < 10){
				tTimeString.append("0");
			}
			tTimeString.append(tS);
		}else if(duration >= 60){
			int tM = (int) (duration / 60);
			int tS = (int) (duration % 60);

			tTimeString.append(tM);
			tTimeString.append(":");
			if(tS < 10){
				tTimeString.append("0");
			}
			tTimeString.append(tS);
		}else if(duration > 0){
			if(duration < 10){
				tTimeString.append("00:0");
			}else{
				tTimeString.append("00:");
			}
			tTimeString.append(duration);
		}else{
			return "";
		}

		return tTimeString.toString();
	}

	/**
	 * 根据 传入的包含年月日的时间，计算离当前时间的时长
	 * 差值的单位为：时：分：秒
	 * 时需要保留两位有效数字，从左限定为0，分和秒都要求为00-59
	 * @param time yyyy-MM-dd HH:mm:ss
	 * @return
     */
	public static String getDurationByTime(String time){
		SimpleDateFormat tFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date tDfTime = null;
		try {
			tDfTime = tFormat.parse(time);
			// Seconds elapsed since the given time, read in the default zone. A future time gives
			// a negative count and therefore "", and text that fails to parse also gives "".
			long tTime = (System.currentTimeMillis() - tDfTime.getTime())/1000;
			return getMediaTimeWithHHmmss(tTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}

	/***
	 * 根据传入的秒数，获取时：分：秒的格式，
	 * @param duration
	 * @return
     */
	public static String getMediaTimeWithHHmmss(long duration){
		StringBuilder tTimeString = new StringBuilder();
		// Every field is padded to two digits. For example, 3725 gives "01:02:05", 65 gives
		// "00:01:05" and 7 gives "00:00:07", while 0 or less gives "". Hours of 100 or more print
		// with three digits.
		if(duration >= 3600){
			int tH =(int) (duration / 3600);
			int tM = (int) ((duration % 3600) / 60);
			int tS = (int) ((duration % 3600) % 60);

			if(tH < 10){
				tTimeString.append("0");
			}
			tTimeString.append(tH);
			tTimeString.append(":");

			if(tM < 10){
				tTimeString.append("0");
			}
			tTimeString.append(tM);
			tTimeString.append(":");

			if(tS < 10){
				tTimeString.append("0");
				tTimeString.append(tS);
			}else{
				tTimeString.append(tS);
			}
		}else if(duration < 3600 && duration >= 60){
			tTimeString.append("00:");
			int tM = (int) (duration / 60);
			int tS = (int) (duration % 60);
			if(tM < 10){
				tTimeString.append("0");
			}
			tTimeString.append(tM);
			tTimeString.append(":");
			if(tS < 10){
				tTimeString.append("0");
				tTimeString.append(tS);
			}else{
				tTimeString.append(tS);
			}
		}else if(duration < 60 && duration > 0){
			if(duration < 10){
				tTimeString.append("00:00:0");
				tTimeString.append(duration);
			}else{
				tTimeString.append("00:00:");
				tTimeString.append(duration);
			}
		}else{
			return "";
		}

		return tTimeString.toString();
	}

	//秒转化为MM:SS
	public static String getRecordTime(long duration){
		StringBuilder tTimeString = new StringBuilder();
		// Minutes are not capped at 59. For example, 3725 gives "62:05" and 7 gives "00:07", while
		// zero or a negative value gives "".
		if(duration >= 60){
			int tM = (int) (duration / 60);
			int tS = (int) (duration % 60);

			if(tM < 10){
				tTimeString.append("0");
			}
			tTimeString.append(tM);
			tTimeString.append(":");
			if(tS < 10){
				tTimeString.append("0");
			}
			tTimeString.append(tS);
		}else if(duration > 0){
			if(duration < 10){
				tTimeString.append("00:0");
			}else{
				tTimeString.append("00:");
			}
			tTimeString.append(duration);
		}else{
			return "";
		}

		return tTimeString.toString();
	}
}
