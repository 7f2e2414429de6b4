/*
 * App update description: API level, localized content, download URL, version name and code, a
 * forced flag, a localized title and a Unix time. Most fields have getters and setters, but title
 * and unixtime can only be set.
 */
package com.evredor.Rest.Model;

import java.io.Serializable;

public class UpdateVersionInfo implements Serializable {

	private int apiLevel;
	private Content content;
	private String downloadUrl;
	private String version;
	/**
	 * An int, so it can be compared numerically, whereas version is a plain string.
	 */
	private int versionCode;
	private boolean forced;
	private LanguageEntry title;
	/**
	 * Stored as a long, so second counts past the int range still fit.
	 */
	private long unixtime;

	public int getApiLevel() {
		return apiLevel;
	}

	public void setApiLevel(int apiLevel) {
		this.apiLevel = apiLevel;
	}

	public Content getContent() {
		return content;
	}

	public void setContent(Content content) {
		this.content = content;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public boolean isForced() {
		return forced;
	}

	public void setForced(boolean forced) {
		this.forced = forced;
	}

	public void setTitle(LanguageEntry title) {
		this.title = title;
	}

	public void setUnixtime(long unixtime) {
		this.unixtime = unixtime;
	}
}
