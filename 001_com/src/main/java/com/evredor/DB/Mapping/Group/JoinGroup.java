/*
 * Sugar ORM record describing a group a user has joined. It holds the group ids, the course name
 * and flag, and the teacher's id, name, image, city and country. It also keeps a base url, a
 * language code and several int status fields. Every field has a setter and most have getters.
 * imGroupId, lancode, type and userid can only be set.
 */
package com.evredor.DB.Mapping.Group;

import com.orm.SugarRecord;

public class JoinGroup extends SugarRecord<JoinGroup> {

	private String baseUrl = "";
	/**
	 * commentFlag, download, state and type are plain ints that default to 0 on a new record. This
	 * class puts no range on any of them.
	 */
	private int commentFlag;
	private String coursename = "";
	private int download;
	private String flag = "";
	/**
	 * groupid and imGroupId are stored separately, and nothing here ties one to the other.
	 */
	private String groupid = "";
	private int state;
	/**
	 * The teacher fields are copied onto each group row. Two groups with the same teacher
	 * therefore hold separate copies, which must be updated one by one.
	 */
	private String teachercity = "";
	private String teachercountry = "";
	private String teacherid = "";
	private String teacherimage = "";
	private String teachername = "";
	private String imGroupId = "";
	private String lancode = "";
	private String name = "";
	private int type;
	/**
	 * userid scopes the row to one user. With no getter, reads by user must filter on this column
	 * in find().
	 */
	private String userid = "";

	public String getBaseUrl() {
		return baseUrl;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public int getCommentFlag() {
		return commentFlag;
	}

	public void setCommentFlag(int commentFlag) {
		this.commentFlag = commentFlag;
	}

	public String getCoursename() {
		return coursename;
	}

	public void setCoursename(String coursename) {
		this.coursename = coursename;
	}

	public int getDownload() {
		return download;
	}

	public void setDownload(int download) {
		this.download = download;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getGroupid() {
		return groupid;
	}

	public void setGroupid(String groupid) {
		this.groupid = groupid;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getTeachercity() {
		return teachercity;
	}

	public void setTeachercity(String teachercity) {
		this.teachercity = teachercity;
	}

	public String getTeachercountry() {
		return teachercountry;
	}

	public void setTeachercountry(String teachercountry) {
		this.teachercountry = teachercountry;
	}

	public String getTeacherid() {
		return teacherid;
	}

	public void setTeacherid(String teacherid) {
		this.teacherid = teacherid;
	}

	public String getTeacherimage() {
		return teacherimage;
	}

	public void setTeacherimage(String teacherimage) {
		this.teacherimage = teacherimage;
	}

	public String getTeachername() {
		return teachername;
	}

	public void setTeachername(String teachername) {
		this.teachername = teachername;
	}

	public void setImGroupId(String imGroupId) {
		this.imGroupId = imGroupId;
	}

	public void setLancode(String lancode) {
		this.lancode = lancode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
