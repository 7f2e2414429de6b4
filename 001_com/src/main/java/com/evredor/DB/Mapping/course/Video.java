package com.evredor.DB.Mapping.course;

import com.orm.SugarRecord;

public class Video extends SugarRecord<Video> {

	private String content = "";
	private String cover = "";
	private String userId = "";
	private String courseCode = "";
	private String partCode = "";
	private String type = "";

	public String getContent() {
		return content;
	}

	public String getCover() {
		return cover;
	}
}
