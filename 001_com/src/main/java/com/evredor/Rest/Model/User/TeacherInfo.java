/*
 * Holds one teacher's class listing as a plain serializable bean: identifiers, descriptive texts,
 * a seat quota, an audit switch, counters and membership flags, plus a nested user profile and
 * location names. Each getter returns its field and each setter stores what it is given, with no
 * checks or derived values, so any rule on the data has to be kept by whoever fills the object.
 */
package com.evredor.Rest.Model.User;

import java.io.Serializable;

public class TeacherInfo implements Serializable {
	/*
    "group_id: 班级id
    user_id：用户id
    person_des：个人描述
    special_des：特长描述
    num_limit：名额限制  0-20
    audit_type:审核类型  0 不要审核  1需要审核',
    stu_count：学生数量
    joined：是否已加入  0 不是  1是
    owned：是否属于己有班级"*/
	
	private String group_id = "";// 班级id
	/**
	 * The string fields start as empty strings, so their getters return "" rather than null until
	 * a setter stores something else, null included.
	 */
	private String user_id = "";// 用户id
	private String person_des = "";// 个人描述
	private String special_des = "";// 特长描述
	/**
	 * setNum_limit stores any int, so keeping the quota within 0 to 20 is up to the caller.
	 */
	private int num_limit = 0;// 名额限制 0-20
	private int audit_type = 0;// 审核类型 0 不要审核 1需要审核',
	private int stu_count = 0;// 学生数量
	private int joined = 0;// 是否已加入 0 不是 1是
	private int owned = 0;// 是否属于己有班级
	private int member_count = 0;// 群成员数量
	
	/**
	 * Java serialization writes user_info and location_names along with this object, so any
	 * instances set here must themselves be Serializable.
	 */
	private UserInformations user_info;
	
	private LocationNames location_names;

	/**
	 * Kept apart from user_info, so setting nickname or photo here leaves the nested profile
	 * unchanged, and the reverse.
	 */
	private String nickname = "";
	private String photo = "";
	
	
	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public LocationNames getLocation_names() {
		return location_names;
	}

	public void setLocation_names(LocationNames location_names) {
		this.location_names = location_names;
	}

	public String getGroup_id() {
		return group_id;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getPerson_des() {
		return person_des;
	}

	public void setPerson_des(String person_des) {
		this.person_des = person_des;
	}

	public String getSpecial_des() {
		return special_des;
	}

	public void setSpecial_des(String special_des) {
		this.special_des = special_des;
	}

	public int getNum_limit() {
		return num_limit;
	}

	public void setNum_limit(int num_limit) {
		this.num_limit = num_limit;
	}

	public int getAudit_type() {
		return audit_type;
	}

	public void setAudit_type(int audit_type) {
		this.audit_type = audit_type;
	}

	public int getStu_count() {
		return stu_count;
	}

	public void setStu_count(int stu_count) {
		this.stu_count = stu_count;
	}

	public int getJoined() {
		return joined;
	}

	public void setJoined(int joined) {
		this.joined = joined;
	}

	public int getOwned() {
		return owned;
	}

	public void setOwned(int owned) {
		this.owned = owned;
	}

	public int getMember_count() {
		return member_count;
	}

	public void setMember_count(int member_count) {
		this.member_count = member_count;
	}

	public UserInformations getUser_info() {
		return user_info;
	}

	public void setUser_info(UserInformations user_info) {
		this.user_info = user_info;
	}

	
	
	
}
