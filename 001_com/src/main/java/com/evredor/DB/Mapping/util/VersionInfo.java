/*
 * Sugar ORM row holding a version code, a version name and a timestamp; all three can only be set
 * through this class.
 */
package com.evredor.DB.Mapping.util;

import com.orm.SugarRecord;

public class VersionInfo extends SugarRecord<VersionInfo> {

	private long timeStamp;
	private int versionCode;
	private String versionName = "";

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
}
