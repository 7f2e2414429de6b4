/*
 * Static helpers for the app's language choice, package metadata, time zone text, the soft
 * keyboard and a dial intent. The language is resolved lazily. getLang reads the
 * KuyuApplication.AppLanguage cache first, then the stored "language" preference, then the system
 * locale, and caches whatever it finds. setLang writes both the preference and the cache.
 * getLanCode, isSysLangZh and TimeUtils' language-dependent date patterns all go through getLang.
 * fixInputMethodManagerLeak uses reflection on the input method manager's view fields to clear
 * references to a context that is being destroyed.
 */
package com.evredor.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evredor.KuyuApplication;
import com.evredor.R;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SysUtils {

	/**
	 * 获取系统语言
	 * @return
	 */
	public static String getSysLang() {
		// Reads the locale from the system-wide resources rather than from any app context, giving
		// a bare language code such as "zh" or "en".
		return Resources.getSystem().getConfiguration().locale.getLanguage();
	}

	/**
	 * 获取当前使用的语言
	 * @return
     */
	public static String getLang() {
		// A non-empty cached value wins. The preference is read only while the cache is empty, so
		// after setLang the new value is returned without another read.
		String language = KuyuApplication.AppLanguage;
		if (TextUtils.isEmpty(language)) {
			language = PreferenceUtil.getString("language", "");
			if (TextUtils.isEmpty(language))
				language = getSysLang();
			// The system-locale fallback is cached as well, so a later change of system language
			// is not seen while the process lives unless setLang is called.
			KuyuApplication.AppLanguage = language;
		}
		return language;
	}

	/**
	 * 把要使用的语言保存起来
	 * @param language
	 */
	public static void setLang(String language) {
		// A null language is ignored, leaving both the preference and the cache as they were. An
		// empty string is stored, and getLang then treats it as unset and falls back.
		if (language != null) {
			PreferenceUtil.commitString("language", language);
			KuyuApplication.AppLanguage = language;

		}
	}

	/**
	 * 因为服务器的语言代号和我们自定义的语言代号不一样，这里为了兼容做特殊处理
	 * @return
     */
	public static String getLanCode(){

		// A current language of "zh" becomes "zh-cn" for the server, while "en" or any other code
		// passes through unchanged.
		if (getLang().equals("zh"))
			return "zh-cn";
		else
			return getLang();
	}

	public static String getLangToShow(String language,Context context){

		// Only "zh" and "en" have display names; any other code, or null, gives an empty string.
		if ("zh".equals(language))
			return context.getString(R.string.lang_chi);
		else if ("en".equals(language))
			return context.getString(R.string.ENG);
		else return "";
	}
	/**
	 * 判断系统语言是否是中文
	 * @return
	 */
	public static boolean isSysLangZh() {
		return "zh".equals(getLang());
	}

	/**
	 * 获取app版本名称
	 * @return
	 */
	public static String getAppVersionName(Context context) {
		String versionName = "";
		try {
			PackageManager pm = context.getPackageManager();
			// Flag 0 asks for no extra package data. Any failure, such as the package not being
			// found, is logged and leaves the empty default.
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
			if (versionName == null || versionName.length() <= 0) {
				return "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * 获取App的版本号
	 * @param context
	 * @return
	 */
	public static int getAppVersionCode(Context context){
		int versionCode = 0;
		try{
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			// Stays 0 if the package lookup throws.
			versionCode  = pi.versionCode;
		}catch(Exception e){
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * 获取当前渠道名称
	 * @param ctx
	 * @return
	 */
	public static String getChannelName(Context ctx) {
		String channelName = "";
		try{
			PackageManager pm = ctx.getPackageManager();
   		    // GET_META_DATA is needed for metaData to be filled. If the manifest has no meta-data,
   		    // metaData is null, and the resulting exception is caught, leaving an empty name.
   		    ApplicationInfo appInfo = pm.getApplicationInfo(ctx.getPackageName(),PackageManager.GET_META_DATA);
			channelName = appInfo.metaData.getString("UMENG_CHANNEL");
		}catch(Exception e){
			e.printStackTrace();
		}
		return channelName;
	}
	/**
	 * 获取IMEI
	 * @param context
	 * @return 始终返回空字符串
	 */
	public static String  getIMEI(Context context){
		return  "";
	}

	/**
	 * app是debug版本还是发行版版本
	 */
	public static boolean isEnvironmentDevelop(){
		return false;
	}

	/** 当前设备的时区 */
	public static String getCurrentTimeZone(){
		String zone = "";
		try {
			// Pattern "Z" gives the RFC 822 offset of the default time zone, for example "+0800".
			// Any failure yields an empty string.
			SimpleDateFormat format = new SimpleDateFormat("Z");
			zone =  format.format(new Date());
		} catch (Exception e) {
		}
		return zone;
	}

	public static void fixInputMethodManagerLeak(Context destContext) {
		if (destContext == null) {
			return;
		}
		try {
			InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm == null) {
				return;
			}

			// Each field is looked up by name. A field missing on this platform throws, the inner
			// catch logs it, and the loop moves on to the next name.
			String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
			Field f;
			Object obj_get;
			for (int i = 0; i < arr.length; i++) {
				String param = arr[i];
				try {
					f = imm.getClass().getDeclaredField(param);
					if (f.isAccessible() == false) {
						f.setAccessible(true);
					}
					obj_get = f.get(imm);
					if (obj_get != null && obj_get instanceof View) {
						View v_get = (View) obj_get;
						// The loop stops at the first field holding a view from another context,
						// leaving that field and all later ones untouched.
						if (v_get.getContext() == destContext) { // 被InputMethodManager持有引用的context是想要目标销毁的
							f.set(imm, null); // 置空，破坏掉path to gc节点
						} else {
							// 不是想要目标销毁的，即为又进了另一层界面了，不要处理，避免影响原逻辑,也就不用继续for循环了
							break;
						}
					}
				} catch (Throwable t) {
					t.printStackTrace();
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 拨打电话
	 * @param context
	 */
	public static void callPhone(Context context) {
		Intent intent=new Intent(Intent.ACTION_DIAL);
		intent.setData(Uri.parse("tel:"+ "555-0100"));
		context.startActivity(intent);
	}

	/**
	 * 是否显示输入键盘或者隐藏输入键盘
	 * @param view
	 */
	public static void hintOrVisibileInput(boolean flag, View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// When flag is true the keyboard is shown for the view. When it is false the keyboard is
		// hidden through the window token of the view's window.
		if (flag)
			imm.showSoftInput(view, 0);
		else
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
	}

    /**
     * 获取输入法键盘的高度(如果虚拟按键高度统计，注意减去虚拟按键的高度)
     * @param view
     * @return
     */
    public static int getInputHeight(View view){

		Rect r = new Rect();
		// The visible frame's bottom edge sits at the top of the keyboard when one is shown. For
		// example, a root height of 1920 and a bottom of 1200 give 720.
		view.getRootView().getWindowVisibleDisplayFrame(r);

		//注: 返回高度包含了键盘高度, 同时也包含虚拟按键的高度
		int screenHeight = view.getRootView().getHeight();

		//获取ContentView的可见区域的bottom, 只包含键盘顶部到屏幕底部的高度
		int height = r.bottom;

		int dp_2 = DensityUtils.dip2px(view.getContext(), 0);
		return screenHeight - height + dp_2;
    }

	/**
	 * Whether the position is inside the list (a null list has none).
	 */
	public static boolean isPositionRight(int position, java.util.List<?> list) {
		return list != null && position >= 0 && position < list.size();
	}
}
