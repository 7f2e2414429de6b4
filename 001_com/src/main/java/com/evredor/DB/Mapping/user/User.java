package com.evredor.DB.Mapping.user;

import android.text.TextUtils;

import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

public class User extends SugarRecord<User> {

	private int age;
	private int authenState;
	private String birthday = "";
	private int coins;
	private int coinschanges;
	private String countryFlag = "";
	private String country_code = "";
	private String country_name = "";
	private long createdTime;
	private double currency;
	private String description = "";
	private String deviceid = "";
	private int dynamic_num;
	private String email = "";
	private int emailStatus;
	private int email_confirmed;
	private String favoriteCodeList = "";
	private String favoriteCountryList = "";
	private String filter = "";
	private int followed_count;
	private int following_count;
	private String lastLanCode = "";
	private String lastOfficialCourse = "";
	private String lastcoursecode = "";
	private String locationInfo = "";
	private long memberAvailableSeconds;
	private long memberExpire;
	private long memberStart;
	private int memberState;
	private String password = "";
	private String phonenumber = "";
	private String photo = "";
	private String preferLanguageList = "";
	private String proficientlanguages = "";
	private String qqName = "";
	private String rcToken = "";
	private int redHeartNum;
	private String role = "";
	private String sex = "";
	private int showCoinNum;
	private int snsBind;
	private String talkmateId = "";
	private String userId = "";
	private String username = "";
	private String verify = "";
	private String voiceDescription = "";
	private String voiceDescriptionLen = "";
	private String wbName = "";
	private String wxName = "";
	private boolean forever;
	private boolean hasBindQQ;
	private boolean hasBindWB;
	private boolean hasBindWX;
	private boolean hasPwd;
	private boolean has_phonenumber;
	private String labels = "";
	private String preferLanguages = "";
	private int preferSetTimes;
	private String useridkey = "";
	private int memberExpireDays;
	private int active;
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

	public int getAuthenState() {
		return authenState;
	}

	public void setAuthenState(int authenState) {
		this.authenState = authenState;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public int getCoins() {
		return coins;
	}

	public void setCoins(int coins) {
		this.coins = coins;
	}

	public int getCoinschanges() {
		return coinschanges;
	}

	public void setCoinschanges(int coinschanges) {
		this.coinschanges = coinschanges;
	}

	public String getCountryFlag() {
		return countryFlag;
	}

	public void setCountryFlag(String countryFlag) {
		this.countryFlag = countryFlag;
	}

	public String getCountry_code() {
		return country_code;
	}

	public void setCountry_code(String country_code) {
		this.country_code = country_code;
	}

	public String getCountry_name() {
		return country_name;
	}

	public void setCountry_name(String country_name) {
		this.country_name = country_name;
	}

	public long getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(long createdTime) {
		this.createdTime = createdTime;
	}

	public double getCurrency() {
		return currency;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDeviceid() {
		return deviceid;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	public int getDynamic_num() {
		return dynamic_num;
	}

	public void setDynamic_num(int dynamic_num) {
		this.dynamic_num = dynamic_num;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public int getEmailStatus() {
		return emailStatus;
	}

	public int getEmail_confirmed() {
		return email_confirmed;
	}

	public void setEmail_confirmed(int email_confirmed) {
		this.email_confirmed = email_confirmed;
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

	public int getFollowed_count() {
		return followed_count;
	}

	public void setFollowed_count(int followed_count) {
		this.followed_count = followed_count;
	}

	public int getFollowing_count() {
		return following_count;
	}

	public void setFollowing_count(int following_count) {
		this.following_count = following_count;
	}

	public String getLastLanCode() {
		return lastLanCode;
	}

	public void setLastLanCode(String lastLanCode) {
		this.lastLanCode = lastLanCode;
	}

	public String getLastOfficialCourse() {
		return lastOfficialCourse;
	}

	public void setLastOfficialCourse(String lastOfficialCourse) {
		this.lastOfficialCourse = lastOfficialCourse;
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

	public long getMemberExpire() {
		return memberExpire;
	}

	public void setMemberExpire(long memberExpire) {
		this.memberExpire = memberExpire;
	}

	public long getMemberStart() {
		return memberStart;
	}

	public void setMemberStart(long memberStart) {
		this.memberStart = memberStart;
	}

	public int getMemberState() {
		return memberState;
	}

	public void setMemberState(int memberState) {
		this.memberState = memberState;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPhonenumber() {
		return phonenumber;
	}

	public void setPhonenumber(String phonenumber) {
		this.phonenumber = phonenumber;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getPreferLanguageList() {
		return preferLanguageList;
	}

	public void setPreferLanguageList(String preferLanguageList) {
		this.preferLanguageList = preferLanguageList;
	}

	public String getProficientlanguages() {
		return proficientlanguages;
	}

	public void setProficientlanguages(String proficientlanguages) {
		this.proficientlanguages = proficientlanguages;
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

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public int getShowCoinNum() {
		return showCoinNum;
	}

	public void setShowCoinNum(int showCoinNum) {
		this.showCoinNum = showCoinNum;
	}

	public int getSnsBind() {
		return snsBind;
	}

	public void setSnsBind(int snsBind) {
		this.snsBind = snsBind;
	}

	public String getTalkmateId() {
		return talkmateId;
	}

	public void setTalkmateId(String talkmateId) {
		this.talkmateId = talkmateId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getVerify() {
		return verify;
	}

	public void setVerify(String verify) {
		this.verify = verify;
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

	public boolean isForever() {
		return forever;
	}

	public void setForever(boolean forever) {
		this.forever = forever;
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

	public void setUseridkey(String useridkey) {
		this.useridkey = useridkey;
	}

	public void setMemberExpireDays(int memberExpireDays) {
		this.memberExpireDays = memberExpireDays;
	}

	public void setActive(int active) {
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

	/** 会员有效：永久会员，或到期时间（毫秒）还没过 */
	public boolean isMemberValid() {
		return forever || memberExpire > System.currentTimeMillis();
	}

	public boolean isMale() {
		return "male".equals(sex);
	}

	/** 匿名用户：没有绑定手机、邮箱，也没有绑定第三方账号 */
	public boolean isAnonymous() {
		return TextUtils.isEmpty(phonenumber) && TextUtils.isEmpty(email) && !hasBindQQ && !hasBindWB && !hasBindWX;
	}

	/** 母语：proficientlanguages 中逗号分隔的语言代码 */
	public List<String> getMother_tongue() {
		return splitCodes(proficientlanguages);
	}

	/** 擅长语言，同母语 */
	public List<String> getSkillLangs() {
		return splitCodes(proficientlanguages);
	}

	/** 想学的语言：preferLanguages 中逗号分隔的语言代码 */
	public List<String> getPreferLangs() {
		return splitCodes(preferLanguages);
	}

	private static List<String> splitCodes(String codes) {
		List<String> list = new ArrayList<>();
		if (!TextUtils.isEmpty(codes)) {
			for (String code : codes.split(",")) {
				if (!TextUtils.isEmpty(code)) list.add(code);
			}
		}
		return list;
	}
}
