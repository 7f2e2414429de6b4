/*
 * Stores one user's profile, settings and account state as a single SugarRecord row, with plain
 * getter and setter pairs for most columns. It also derives membership validity from the forever
 * flag and the expiry time. It turns a LanguageEntry country name into one string for the current
 * system language. It loads the user's Course rows by matching their user column against the
 * stored user id, which lives in useridkey.
 */
package com.evredor.DB.Mapping;

import com.evredor.DB.Mapping.Shop.Course;
import com.evredor.Rest.Model.LanguageEntry;
import com.orm.SugarRecord;

import java.util.List;

public class User extends SugarRecord<User> {

	/**
	 * authenState, email_confirmed, snsBind and memberState are ints whose values this class does
	 * not interpret.
	 */
	private int authenState;
	/**
	 * Settings such as autoDownload and the notify columns are strings, not booleans, so their
	 * meaning rests on the text that callers store.
	 */
	private String autoDownload = "";
	private String city_name = "";
	private int coins;
	private String corectionnotify = "";
	private String country_name = "";
	private String courseCondition = "";
	private String deviceid = "";
	private String email = "";
	private int energy;
	private int following_count;
	private String homeworknotify = "";
	/**
	 * idAlreadySet is read through getIdAlreadySet, which uses a get prefix rather than is.
	 */
	private boolean idAlreadySet;
	private String im_user_id = "";
	private String lastOfficialCourse = "";
	private String password = "";
	private String photo = "";
	private int studyCoins;
	private String username = "";
	private String verify = "";
	private String birthday = "";
	private String country_code = "";
	/**
	 * currency is a double, unlike the int coin, energy and study-coin counters.
	 */
	private double currency;
	private String description = "";
	private int email_confirmed;
	private int followed_count;
	private String im_password = "";
	private String learnlanguage = "";
	private String phonenumber = "";
	private String proficientlanguages = "";
	private String sex = "";
	private int snsBind;
	private String sys_lang = "";
	private String talkmateId = "";
	/**
	 * setUserId and setUseridkey both write this field, so the last call wins. getUserId and
	 * getLearned_course read it.
	 */
	private String useridkey = "";
	private String utologon = "";
	private String countryFlag = "";
	/**
	 * memberExpire is compared with System.currentTimeMillis, so it must hold epoch milliseconds.
	 * A value in seconds would look long expired.
	 */
	private long memberExpire;
	/**
	 * memberStart is stored alongside the expiry, but isMemberValid does not consult it.
	 */
	private long memberStart;
	private int memberState;
	/**
	 * When forever is true, the membership is valid whatever memberExpire holds.
	 */
	private boolean forever;

	public int getAuthenState() {
		return authenState;
	}

	public void setAuthenState(int authenState) {
		this.authenState = authenState;
	}

	public String getAutoDownload() {
		return autoDownload;
	}

	public void setAutoDownload(String autoDownload) {
		this.autoDownload = autoDownload;
	}

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public int getCoins() {
		return coins;
	}

	public void setCoins(int coins) {
		this.coins = coins;
	}

	public String getCorectionnotify() {
		return corectionnotify;
	}

	public void setCorectionnotify(String corectionnotify) {
		this.corectionnotify = corectionnotify;
	}

	public String getCountry_name() {
		return country_name;
	}

	/**
	 * This setter is overloaded with the LanguageEntry version below, so a bare null argument is
	 * ambiguous and will not compile. Cast it to pick one.
	 */
	public void setCountry_name(String country_name) {
		this.country_name = country_name;
	}

	public String getCourseCondition() {
		return courseCondition;
	}

	public void setCourseCondition(String courseCondition) {
		this.courseCondition = courseCondition;
	}

	public String getDeviceid() {
		return deviceid;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public int getEnergy() {
		return energy;
	}

	public void setEnergy(int energy) {
		this.energy = energy;
	}

	public int getFollowing_count() {
		return following_count;
	}

	public void setFollowing_count(int following_count) {
		this.following_count = following_count;
	}

	public String getHomeworknotify() {
		return homeworknotify;
	}

	public void setHomeworknotify(String homeworknotify) {
		this.homeworknotify = homeworknotify;
	}

	public boolean getIdAlreadySet() {
		return idAlreadySet;
	}

	public void setIdAlreadySet(boolean idAlreadySet) {
		this.idAlreadySet = idAlreadySet;
	}

	public String getIm_user_id() {
		return im_user_id;
	}

	public void setIm_user_id(String im_user_id) {
		this.im_user_id = im_user_id;
	}

	public String getLastOfficialCourse() {
		return lastOfficialCourse;
	}

	public void setLastOfficialCourse(String lastOfficialCourse) {
		this.lastOfficialCourse = lastOfficialCourse;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public int getStudyCoins() {
		return studyCoins;
	}

	public void setStudyCoins(int studyCoins) {
		this.studyCoins = studyCoins;
	}

	/** The user id is kept in the useridkey column, which the engines' queries select by. */
	public String getUserId() {
		return useridkey;
	}

	public void setUserId(String userId) {
		this.useridkey = userId;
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

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getCountry_code() {
		return country_code;
	}

	public void setCountry_code(String country_code) {
		this.country_code = country_code;
	}

	public double getCurrency() {
		return currency;
	}

	public void setCurrency(double currency) {
		this.currency = currency;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getEmail_confirmed() {
		return email_confirmed;
	}

	public void setEmail_confirmed(int email_confirmed) {
		this.email_confirmed = email_confirmed;
	}

	public int getFollowed_count() {
		return followed_count;
	}

	public void setFollowed_count(int followed_count) {
		this.followed_count = followed_count;
	}

	/**
	 * im_password, learnlanguage, sys_lang and utologon are saved with the row but have no getter
	 * in this class.
	 */
	public void setIm_password(String im_password) {
		this.im_password = im_password;
	}

	public void setLearnlanguage(String learnlanguage) {
		this.learnlanguage = learnlanguage;
	}

	public String getPhonenumber() {
		return phonenumber;
	}

	public void setPhonenumber(String phonenumber) {
		this.phonenumber = phonenumber;
	}

	public String getProficientlanguages() {
		return proficientlanguages;
	}

	public void setProficientlanguages(String proficientlanguages) {
		this.proficientlanguages = proficientlanguages;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public int getSnsBind() {
		return snsBind;
	}

	public void setSnsBind(int snsBind) {
		this.snsBind = snsBind;
	}

	public void setSys_lang(String sys_lang) {
		this.sys_lang = sys_lang;
	}

	public String getTalkmateId() {
		return talkmateId;
	}

	public void setTalkmateId(String talkmateId) {
		this.talkmateId = talkmateId;
	}

	public void setUseridkey(String useridkey) {
		this.useridkey = useridkey;
	}

	public void setUtologon(String utologon) {
		this.utologon = utologon;
	}

	public String getCountryFlag() {
		return countryFlag;
	}

	public void setCountryFlag(String countryFlag) {
		this.countryFlag = countryFlag;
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

	public boolean isForever() {
		return forever;
	}

	public void setForever(boolean forever) {
		this.forever = forever;
	}

	/** 国家名：按当前系统语言取 LanguageEntry 中的名称 */
	public void setCountry_name(LanguageEntry country_name) {
		// A null entry stores "" instead of null, so the country_name column never receives null
		// through this overload.
		this.country_name = country_name == null ? "" : country_name.getSysLanged();
	}

	/** 会员有效：永久会员，或到期时间（毫秒）还没过 */
	public boolean isMemberValid() {
		// The comparison is strict. With forever false, an expiry one day ahead (currentTimeMillis
		// plus 86,400,000) gives true, while the default 0 or a value equal to the current time
		// gives false.
		return forever || memberExpire > System.currentTimeMillis();
	}

	/** 学过的课程 */
	public List<Course> getLearned_course() {
		// The query runs on each call and matches Course rows whose user column equals useridkey.
		// While useridkey is still "", it matches rows saved with an empty user.
		return find(Course.class, "user = ?", useridkey);
	}
}
