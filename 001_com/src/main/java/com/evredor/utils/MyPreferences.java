/*
 * Records which guides have been shown as boolean flags, keyed by showcase name, in one private
 * preferences file. activityIsGuided reads a flag and defaults to false. setIsGuided only ever
 * sets a flag to true, so nothing here clears a flag once it is set.
 */
package com.evredor.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class MyPreferences {

	public final static String FILE_NAME = "kuyu_showcase";

	private static final String KEY_HELP = "key_help";
	private static final String KEY_COURSE = "key_course";
	private static final String KEY_CREATE_COURSE_ALL = "key_create_course_all";
	private static final String KEY_AUDIO_COURSE = "key_audio_course";

	public static boolean activityIsGuided(Context context, String showCaseName) {

		// A null context or an empty name reads as not guided.
		if (context == null || TextUtils.isEmpty(showCaseName)) {
			return false;
		}

		// The file is read and written with private mode.
		SharedPreferences showcasePreferences = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		return showcasePreferences.getBoolean(showCaseName, false);
	}

	public static void setIsGuided(Context context, String showCaseName) {

		if (context == null || TextUtils.isEmpty(showCaseName)) {
			return;
		}

		SharedPreferences showcasePreferences = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		// commit writes to disk synchronously on the calling thread.
		showcasePreferences.edit().putBoolean(showCaseName, true).commit();
	}

}
