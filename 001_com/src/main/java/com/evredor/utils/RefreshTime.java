/*
 * Stores and reads one string under a fixed key in the refresh_time shared preferences file;
 * setRefreshTime writes it synchronously with commit and getRefreshTime reads it back.
 */
package com.evredor.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class RefreshTime {

	static final String PRE_NAME = "refresh_time";
	static final String SET_FRESHTIME = "set_refresh_time";

	public static String getRefreshTime(Context context){
		SharedPreferences sp = context.getSharedPreferences(PRE_NAME,
				Context.MODE_MULTI_PROCESS);
		// Returns an empty string until a value has been set.
		return sp.getString(SET_FRESHTIME,"");
	}

	public static void setRefreshTime(Context context,String newPasswd){
		SharedPreferences sp = context.getSharedPreferences(PRE_NAME,
				Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(SET_FRESHTIME, newPasswd);
		editor.commit();
	}

}
