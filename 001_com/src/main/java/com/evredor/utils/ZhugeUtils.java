/*
 * Forwards analytics events to the ZhugeSDK singleton, either as a one-off track call with no
 * property or with a single key/value property, or as a timed event opened by
 * uploadPageStartAction and closed by uploadPageEndAction, which should be given the same name.
 */
package com.evredor.utils;

import android.content.Context;

import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;

//埋点事件节点
public class ZhugeUtils {

	//埋点
	public static void uploadPageAction(Context c, String eventName) {
		// A null context drops the event without any error.
		if(c == null)
			return;
		ZhugeSDK.getInstance().track(c, eventName);
	}

	//埋点
	public static void uploadPageAction(Context c, String eventName, String key, String value) {
		if(c == null)
			return;
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put(key, value);
		ZhugeSDK.getInstance().track(c, eventName, data);
	}

	//埋点
	public static void uploadPageAction(Context c, String eventName, String key, int value) {
		if(c == null)
			return;
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put(key, value);
		ZhugeSDK.getInstance().track(c, eventName, data);
	}

	//页面开始埋点
	public static void uploadPageStartAction(String eventName) {
		ZhugeSDK.getInstance().startTrack(eventName);
	}

	//页面结束埋点
	public static void uploadPageEndAction(String eventName) {
		// Ends the timed event with no extra properties.
		ZhugeSDK.getInstance().endTrack(eventName, null);
	}
}
