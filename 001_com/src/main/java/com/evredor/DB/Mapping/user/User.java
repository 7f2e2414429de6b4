/*
 * Extends the base user mapping with profile, membership, coin, account-binding and coupon fields.
 * Most fields have a getter and setter pair; others have only one of the two. The derived helpers
 * combine these fields with inherited ones: isMale and isAnonymous test values, and three list
 * getters split comma-separated language codes through one shared helper. That helper builds a new
 * list on every call.
 */
package com.evredor.DB.Mapping.user;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances can be passed wherever the base mapping type is expected; getSex, getPhonenumber,
 * getEmail and getProficientlanguages used below are inherited from that base type.
 */
public class User extends com.evredor.DB.Mapping.User {

	private int age;
	private int coinschanges;
	private long createdTime;
	private int dynamic_num;
	private int emailStatus;
	private String favoriteCodeList = "";
	private String favoriteCountryList = "";
	private String filter = "";
	private String lastLanCode = "";
	private String lastcoursecode = "";
	private String locationInfo = "";
	private long memberAvailableSeconds;
	/**
	 * Kept apart from preferLanguages below; getPreferLangs splits that field, not this one.
	 */
	private String preferLanguageList = "";
	private String qqName = "";
	private String rcToken = "";
	private int redHeartNum;
	private String role = "";
	private int showCoinNum;
	private String voiceDescription = "";
	private String voiceDescriptionLen = "";
	private String wbName = "";
	private String wxName = "";
	/**
	 * These three binding flags, together with the inherited phone number and email, decide
	 * isAnonymous.
	 */
	private boolean hasBindQQ;
	private boolean hasBindWB;
	private boolean hasBindWX;
	private boolean hasPwd;
	private boolean has_phonenumber;
	private String labels = "";
	/**
	 * Holds comma-separated codes that getPreferLangs reads. It has only a setter, so within this
	 * class the list getter is the only way to read it back.
	 */
	private String preferLanguages = "";
	private int preferSetTimes;
	private int memberExpireDays;
	/**
	 * Unlike the other text fields, it has no "" default, so it stays null until setActive is
	 * called.
	 */
	private String active;
	private int agoraUid;
	private String centerCover = "";
	private String countryList = "";
	private int couponCount;
	private double couponDiscount;

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public int getCoinschanges() {
		return coinschanges;
	}

	public void setCoinschanges(int coinschanges) {
		this.coinschanges = coinschanges;
	}

	public long getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(long createdTime) {
		this.createdTime = createdTime;
	}

	public int getDynamic_num() {
		return dynamic_num;
	}

	public void setDynamic_num(int dynamic_num) {
		this.dynamic_num = dynamic_num;
	}

	public int getEmailStatus() {
		return emailStatus;
	}

	public String getFavoriteCodeList() {
		return favoriteCodeList;
	}

	public void setFavoriteCodeList(String favoriteCodeList) {
		this.favoriteCodeList = favoriteCodeList;
	}

	public String getFavoriteCountryList() {
		return favoriteCountryList;
	}

	public void setFavoriteCountryList(String favoriteCountryList) {
		this.favoriteCountryList = favoriteCountryList;
	}

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	public String getLastLanCode() {
		return lastLanCode;
	}

	public void setLastLanCode(String lastLanCode) {
		this.lastLanCode = lastLanCode;
	}

	public String getLastcoursecode() {
		return lastcoursecode;
	}

	public void setLastcoursecode(String lastcoursecode) {
		this.lastcoursecode = lastcoursecode;
	}

	public String getLocationInfo() {
		return locationInfo;
	}

	public void setLocationInfo(String locationInfo) {
		this.locationInfo = locationInfo;
	}

	public long getMemberAvailableSeconds() {
		return memberAvailableSeconds;
	}

	public void setMemberAvailableSeconds(long memberAvailableSeconds) {
		this.memberAvailableSeconds = memberAvailableSeconds;
	}

	public String getPreferLanguageList() {
		return preferLanguageList;
	}

	public void setPreferLanguageList(String preferLanguageList) {
		this.preferLanguageList = preferLanguageList;
	}

	public String getQqName() {
		return qqName;
	}

	public void setQqName(String qqName) {
		this.qqName = qqName;
	}

	public String getRcToken() {
		return rcToken;
	}

	public void setRcToken(String rcToken) {
		this.rcToken = rcToken;
	}

	public int getRedHeartNum() {
		return redHeartNum;
	}

	public void setRedHeartNum(int redHeartNum) {
		this.redHeartNum = redHeartNum;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public int getShowCoinNum() {
		return showCoinNum;
	}

	public void setShowCoinNum(int showCoinNum) {
		this.showCoinNum = showCoinNum;
	}

	public String getVoiceDescription() {
		return voiceDescription;
	}

	public void setVoiceDescription(String voiceDescription) {
		this.voiceDescription = voiceDescription;
	}

	public String getVoiceDescriptionLen() {
		return voiceDescriptionLen;
	}

	public void setVoiceDescriptionLen(String voiceDescriptionLen) {
		this.voiceDescriptionLen = voiceDescriptionLen;
	}

	public String getWbName() {
		return wbName;
	}

	public void setWbName(String wbName) {
		this.wbName = wbName;
	}

	public String getWxName() {
		return wxName;
	}

	public void setWxName(String wxName) {
		this.wxName = wxName;
	}

	public boolean isHasBindQQ() {
		return hasBindQQ;
	}

	public void setHasBindQQ(boolean hasBindQQ) {
		this.hasBindQQ = hasBindQQ;
	}

	public boolean isHasBindWB() {
		return hasBindWB;
	}

	public void setHasBindWB(boolean hasBindWB) {
		this.hasBindWB = hasBindWB;
	}

	public boolean isHasBindWX() {
		return hasBindWX;
	}

	public void setHasBindWX(boolean hasBindWX) {
		this.hasBindWX = hasBindWX;
	}

	public boolean isHasPwd() {
		return hasPwd;
	}

	public void setHasPwd(boolean hasPwd) {
		this.hasPwd = hasPwd;
	}

	public boolean isHas_phonenumber() {
		return has_phonenumber;
	}

	public void setHas_phonenumber(boolean has_phonenumber) {
		this.has_phonenumber = has_phonenumber;
	}

	public void setLabels(String labels) {
		this.labels = labels;
	}

	public void setPreferLanguages(String preferLanguages) {
		this.preferLanguages = preferLanguages;
	}

	public void setPreferSetTimes(int preferSetTimes) {
		this.preferSetTimes = preferSetTimes;
	}

	public void setMemberExpireDays(int memberExpireDays) {
		this.memberExpireDays = memberExpireDays;
	}

	public void setActive(String active) {
		this.active = active;
	}

	public void setAgoraUid(int agoraUid) {
		this.agoraUid = agoraUid;
	}

	public void setCenterCover(String centerCover) {
		this.centerCover = centerCover;
	}

	public void setCountryList(String countryList) {
		this.countryList = countryList;
	}

	public void setCouponCount(int couponCount) {
		this.couponCount = couponCount;
	}

	public void setCouponDiscount(double couponDiscount) {
		this.couponDiscount = couponDiscount;
	}

	/**
	 * Exact, case-sensitive match on the inherited sex value; null, "Male" or any other text gives
	 * false.
	 */
	public boolean isMale() {
		return "male".equals(getSex());
	}

	/** 匿名用户：没有绑定手机、邮箱，也没有绑定第三方账号 */
	public boolean isAnonymous() {
		// TextUtils.isEmpty treats null and "" alike. A user with phone number "", email null and
		// no binding flags counts as anonymous; any one of the five being present makes the result
		// false.
		return TextUtils.isEmpty(getPhonenumber()) && TextUtils.isEmpty(getEmail()) && !hasBindQQ && !hasBindWB && !hasBindWX;
	}

	/** 母语：proficientlanguages 中逗号分隔的语言代码 */
	public List<String> getMother_tongue() {
		// Each call splits the string again and returns a new list, so callers may change it
		// without touching the stored string.
		return splitCodes(getProficientlanguages());
	}

	/** 擅长语言，同母语 */
	public List<String> getSkillLangs() {
		return splitCodes(getProficientlanguages());
	}

	/** 想学的语言：preferLanguages 中逗号分隔的语言代码 */
	public List<String> getPreferLangs() {
		// Example: preferLanguages "en,ja" gives [en, ja]; an unset field ("") gives an empty
		// list.
		return splitCodes(preferLanguages);
	}

	/**
	 * Splits on commas only and does not trim, so "en, ja" yields "en" and " ja". Null or "" input
	 * yields an empty list, never null.
	 */
	private static List<String> splitCodes(String codes) {
		List<String> list = new ArrayList<>();
		if (!TextUtils.isEmpty(codes)) {
			// String.split drops trailing empty pieces but keeps interior ones, e.g. "en,,ja"
			// splits into en, "", ja.
			for (String code : codes.split(",")) {
				// Skips those empty pieces, so "en,,ja" ends as [en, ja], and a leading comma as
				// in ",en" leaves just [en].
				if (!TextUtils.isEmpty(code)) list.add(code);
			}
		}
		return list;
	}
}
