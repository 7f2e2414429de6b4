/*
 * Thin gate over android.util.Log and a daily log file: every output method checks the shared
 * isDebug flag first, and v writes nothing.
 */
package com.evredor.utils;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.evredor.common.AppConfiguration;

import java.io.File;
import java.io.FileWriter;

/**
 * 日志操作工具类
 */
public class LogUtils {

	/**
	 * Public and mutable, so setting it to false anywhere silences d, e, i, b and file for the
	 * whole process.
	 */
	public static boolean isDebug = true;

	/**
	 * 详细信息（不输出）
	 *
	 * @param tag
	 * @param msg
	 */
	public static void v(String tag, String msg) {
	}

	/**
	 * 调试信息
	 *
	 * @param tag
	 * @param msg
	 */
	public static void d(String tag, String msg) {
		if (isDebug) {
			Log.d(tag, msg);
		}
	}

	/**
	 * 错误信息
	 *
	 * @param tag
	 * @param msg
	 */
	public static void e(String tag, String msg) {
		if (isDebug) {
			Log.e(tag, msg);
		}
	}

	/**
	 * 一般信息
	 *
	 * @param tag
	 * @param msg
	 */
	public static void i(String tag, String msg) {
		if (isDebug) {
			Log.i(tag, msg);
		}
	}

	/**
	 * 全局默认TAG
	 *
	 * @param msg
	 */
	public static void b(String msg) {
		if (isDebug) {
			// i checks isDebug again; the tag is fixed to "blen".
			i("blen", msg);
		}
	}

	/**
	 * 生成日志到文件
	 *
	 * @param msg
	 */
	public static void file(String msg) {
		if (isDebug){
			// One file per day: messages from the same day go to the file named after
			// DateUtils.getToday() inside the log folder of AppConfiguration.cacheDir.
			String fileName = DateUtils.getToday() + ".txt";
			// Written only below API 23 and when external storage is mounted; otherwise the
			// message is dropped without notice.
			if (Build.VERSION.SDK_INT<23 &&
					Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
				String url = AppConfiguration.cacheDir + "/log/";
				File logUrl = new File(url);
				if (!logUrl.exists()) {
					logUrl.mkdirs();
				}
				FileWriter fw = null;
				try {
					// Append mode keeps earlier lines, and each message ends with CRLF.
					fw = new FileWriter(url + fileName, true);
					fw.write(msg + "\r\n");
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					try {
						fw.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
