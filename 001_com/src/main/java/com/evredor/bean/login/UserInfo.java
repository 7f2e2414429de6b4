/*
 * Models a user profile with personal details, counters, language lists, social bindings,
 * membership, location and coupon data. Gson SerializedName annotations map several fields to
 * differently named keys; the other fields use their own names as keys. The same class also serves
 * as a response wrapper, because success and data carry a nested UserInfo, so a caller may need
 * getData() instead of the outer fields. The fields from success onward have getters only, so
 * nothing in this class sets them after construction; only reflective field access, such as
 * Gson's, fills them.
 */
package com.evredor.bean.login;

import com.google.gson.annotations.SerializedName;
import com.evredor.Rest.Model.User.CountryBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * [用户信息]
 * 
 */

public class UserInfo implements Serializable {

    /**
     * age : 24
     * birthday : 1991-12-31T16:00:00.000Z
     * coins : 421
     * country : {"code":"US","name":"美国","display_name":"美国"}
     * created_time : 1471407326193
     * current_course_code :
     * description :
     * dynamic_num : 0
     * email :
     * email_confirmed : 0
     * followed_count : 2
     * following_count : 1
     * gender : Male
     * has_pwd : true
     * interest_uuids : ["fashion","music","reading"]
     * location_info :
     * member_info : {"end_date":null,"is_member":false,"start_date":null}
     * nickname : nick1
     * passed_authen : 0
     * phonenumber :
     * photo : 477f8c314fec95576c4bdb2fdd6fa876.jpg
     * role : Student
     * sns_info : [{"code":"kwWS","name":"nick1","sns_type":"cellphone","created_time":1471407326191}]
     * talkmate_id :
     * user_id : uid1
     */

    private int age;
    private String birthday;
    private int coins;
    private CountryBean country;
    /**
     * The key created_time fills a long, so large values such as 1471407326193 from the sample
     * above fit without overflow.
     */
    @SerializedName("created_time")
    private long createdTime;
    private String current_course_code;
    private String description;
    private int dynamic_num;
    private String email;
    private int email_confirmed;
    private int followed_count;
    private int following_count;
    private String gender;
    private boolean has_pwd;
    /**
     * interest_uuids fills interestList; getInterestList and getInterest both return this same
     * list object.
     */
    @SerializedName("interest_uuids")
    private List<String> interestList = new ArrayList<>();
    /**
     * location_info is read into a single string and is never parsed here.
     */
    @SerializedName("location_info")
    private String locationInfo;
    /**
     * This is the MemberInfo from com.evredor.Rest.Model.User, not the MemberInfo in this package;
     * the fully qualified name keeps the two apart.
     */
    private com.evredor.Rest.Model.User.MemberInfo member_info;
    private String nickname;
    private int passed_authen;
    private String phonenumber;
    private String photo;
    /**
     * prefer_langs feeds this list. It starts empty, so getPreferLangList returns an empty list
     * rather than null unless setPreferLangList stores null.
     */
    @SerializedName("prefer_langs")
    private List<LanguageItem> preferLangList = new ArrayList<>();
    /**
     * Starts as the empty string instead of null, so callers can compare getRole without a null
     * check until setRole(null) is called.
     */
    private String role = "";
    private String talkmate_id;
    private String user_id;

    /**
     * skill_langs and sns_info keep their field names as keys and, like the other lists, start
     * empty.
     */
    private List<LanguageItem> skill_langs = new ArrayList<>();
    private List<SnsBindInfo> sns_info = new ArrayList<>();

    /**
     * like_country_codes fills favoriteCountryList.
     */
    @SerializedName("like_country_codes")
    private List<String> favoriteCountryList = new ArrayList<>();

    /**
     * prefer_langs_set_num and prefer_langs_set_num_default hold two counters that are both 0 by
     * default; no method here compares them or enforces any limit between them.
     */
    @SerializedName("prefer_langs_set_num")
    private int preferSetTimes = 0;
    @SerializedName("prefer_langs_set_num_default")
    private int preferMaxSetTimes = 0;

    /** The user-info request answers with success and the user in data */
    private boolean success;
    /**
     * A nested object of the same type, so the profile can sit one level down inside a response;
     * the nested object has its own data field, and nothing here limits how deep the nesting goes.
     */
    private UserInfo data;
    /** "-1" for a closed account */
    private String active;
    private String showcoin_num;
    /**
     * countryList and tagsInfo start empty and have no setters, but their getters return the list
     * field itself, so a caller that adds to the returned list changes this object.
     */
    private List<String> countryList = new ArrayList<>();
    private List<String> tagsInfo = new ArrayList<>();
    private String voice_description;
    private String voice_description_len;
    private int agora_uid;
    private String userCenterCoverUrl;
    private int couponCount;
    /**
     * Stored as a double, so the discount can hold fractional values.
     */
    private double couponDiscount;
    /**
     * Latitude and longitude are strings, not numbers, so callers must parse them and handle null
     * or non-numeric text.
     */
    private String latitude;
    private String longitude;
    private String time_zone;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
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

    public CountryBean getCountry() {
        return country;
    }

    public void setCountry(CountryBean country) {
        this.country = country;
    }

    public String getCurrent_course_code() {
        return current_course_code;
    }

    public void setCurrent_course_code(String current_course_code) {
        this.current_course_code = current_course_code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public int getFollowing_count() {
        return following_count;
    }

    public void setFollowing_count(int following_count) {
        this.following_count = following_count;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Returns the same field as getUserMemberInfo further down; both give back the member_info
     * object itself, not a copy.
     */
    public com.evredor.Rest.Model.User.MemberInfo getMember_info() {
        return member_info;
    }

    public void setMember_info(com.evredor.Rest.Model.User.MemberInfo member_info) {
        this.member_info = member_info;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getPassed_authen() {
        return passed_authen;
    }

    public void setPassed_authen(int passed_authen) {
        this.passed_authen = passed_authen;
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

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getTalkmate_id() {
        return talkmate_id;
    }

    public void setTalkmate_id(String talkmate_id) {
        this.talkmate_id = talkmate_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Returns the live list, so changes made by the caller show up in this object.
     */
    public List<LanguageItem> getPreferLangList() {
        return preferLangList;
    }

    public void setPreferLangList(List<LanguageItem> preferLangList) {
        this.preferLangList = preferLangList;
    }

    public boolean isHas_pwd() {
        return has_pwd;
    }

    public void setHas_pwd(boolean has_pwd) {
        this.has_pwd = has_pwd;
    }

    /**
     * Returns the live sns_info list, which starts empty and is filled under the sns_info key.
     */
    public List<SnsBindInfo> getSns_info() {
        return sns_info;
    }

    public void setSns_info(List<SnsBindInfo> sns_info) {
        this.sns_info = sns_info;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public List<LanguageItem> getSkill_langs() {
        return skill_langs;
    }

    public void setSkill_langs(List<LanguageItem> skill_langs) {
        this.skill_langs = skill_langs;
    }

    public List<String> getInterestList() {
        return interestList;
    }

    public void setInterestList(List<String> interestList) {
        this.interestList = interestList;
    }

    public String getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(String locationInfo) {
        this.locationInfo = locationInfo;
    }

    public List<String> getFavoriteCountryList() {
        return favoriteCountryList;
    }

    public void setFavoriteCountryList(List<String> favoriteCountryList) {
        this.favoriteCountryList = favoriteCountryList;
    }

    public int getPreferSetTimes() {
        return preferSetTimes;
    }

    public void setPreferSetTimes(int preferSetTimes) {
        this.preferSetTimes = preferSetTimes;
    }

    public int getPreferMaxSetTimes() {
        return preferMaxSetTimes;
    }

    public void setPreferMaxSetTimes(int preferMaxSetTimes) {
        this.preferMaxSetTimes = preferMaxSetTimes;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Returns the nested profile. It is null unless deserialisation filled the data key, because
     * no setter exists for it.
     */
    public UserInfo getData() {
        return data;
    }

    /**
     * Per the field comment, "-1" marks a closed account; this is a string, so callers compare
     * text, not a number.
     */
    public String getActive() {
        return active;
    }

    public String getShowcoin_num() {
        return showcoin_num;
    }

    public List<String> getCountryList() {
        return countryList;
    }

    /**
     * Second name for the interest list; it returns exactly what getInterestList returns.
     */
    public List<String> getInterest() {
        return interestList;
    }

    public List<String> getTagsInfo() {
        return tagsInfo;
    }

    public com.evredor.Rest.Model.User.MemberInfo getUserMemberInfo() {
        return member_info;
    }

    /**
     * Returns null when no country is set, and otherwise the CountryBean's code; getCountry_name
     * and getCountry_flag below follow the same null rule.
     */
    public String getCountry_code() {
        return country == null ? null : country.getCountry_code();
    }

    public String getCountry_name() {
        return country == null ? null : country.getCountry_name();
    }

    public String getCountry_flag() {
        return country == null ? null : country.getFlag();
    }

    public String getVoice_description() {
        return voice_description;
    }

    public String getVoice_description_len() {
        return voice_description_len;
    }

    public int getAgora_uid() {
        return agora_uid;
    }

    public String getUserCenterCoverUrl() {
        return userCenterCoverUrl;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public double getCouponDiscount() {
        return couponDiscount;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getTime_zone() {
        return time_zone;
    }
}
