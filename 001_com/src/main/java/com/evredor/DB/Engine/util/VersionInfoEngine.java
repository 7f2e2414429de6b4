/*
 * Records app versions as VersionInfo rows with a timestamp, and looks them up by version code by
 * fetching the first match or counting matches.
 */
package com.evredor.DB.Engine.util;

import com.evredor.DB.Mapping.util.VersionInfo;
import com.evredor.utils.CommonUtils;

import java.util.List;

public class VersionInfoEngine {

	/**
	 * Inserts a new row on every call without checking exist, so repeated calls for one version
	 * code add more rows.
	 */
	public static void addCurrentVersion(String versionName, int versionCode) {
		VersionInfo entry = new VersionInfo();
		entry.setVersionName(versionName);
		entry.setVersionCode(versionCode);
		// The timestamp is milliseconds since the epoch at the moment of insert.
		entry.setTimeStamp(System.currentTimeMillis());
		entry.save();
	}

	public static VersionInfo queryVersion(int versionCode) {
		List<VersionInfo> versionInfoList = VersionInfo.find(VersionInfo.class,
				"VERSION_CODE = ?", String.valueOf(versionCode));
		if (CommonUtils.isListValid(versionInfoList)) {
			return versionInfoList.get(0);
		} else {
			return null;
		}
	}

	/**
	 * Returns true when at least one row has this version code.
	 */
	public static boolean exist(int versionCode) {
		long count = VersionInfo
				.count(VersionInfo.class, "VERSION_CODE = ?",
						new String[] { String.valueOf(versionCode) });
		return count > 0;
	}
}
