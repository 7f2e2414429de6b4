/*
 * Maps a JSON object with assets_url, content_url and lesson_code keys, through Gson names, onto
 * fields that the accessors read and replace.
 */
package com.evredor.Rest.Model.group;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GroupContentWrapper {

	@SerializedName("assets_url")
	private String assets_url = "";
	@SerializedName("content_url")
	private String content_url;
	@SerializedName("lesson_code")
	private List<String> lesson_code = new ArrayList();

	public String getContent_url() {
		return this.content_url;
	}

	public void setContent_url(String content_url) {
		this.content_url = content_url;
	}

	public String getAssets_url() {
		return assets_url;
	}

	public void setAssets_url(String assets_url) {
		this.assets_url = assets_url;
	}

	public List<String> getLesson_code() {
		return lesson_code;
	}

	public void setLesson_code(List<String> lesson_code) {
		this.lesson_code = lesson_code;
	}
}
