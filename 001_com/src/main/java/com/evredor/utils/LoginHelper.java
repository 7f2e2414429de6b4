/*
 * Refreshes the logged-in user from the server and sets the state of login and register buttons.
 * updateUser fetches user info through ApiManager, then on the application's shared thread pool
 * converts it with LoginEngine, copies it onto the cached application user and saves it,
 * initialises IM data, reports the app start and finally calls the callback. updateUserProfile
 * takes the same fetch-and-copy path but has no callback. The button helpers only change a
 * TextView's background, clickability, text colour and alpha.
 */
package com.evredor.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evredor.DB.Engine.user.LoginEngine;
import com.evredor.DB.Mapping.FailKeyData;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.login.UserInfoBean;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.rongyun.IMManager;

import java.util.concurrent.ThreadPoolExecutor;

public class LoginHelper {

	private Activity activity;
	private LoginHelperCallBack callBack;
	private ThreadPoolExecutor executor; //异步线程池

	/**
	 * The executor is the application-wide pool taken from KuyuApplication, shared with other code
	 * rather than created here.
	 */
	public LoginHelper(Activity activity, LoginHelperCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;

		//初始化异步线程池
		executor = KuyuApplication.application.executor;
	}

	/**
	 * 更新用户数据
	 *
	 * @param userId deviceid
	 * @param verify  verifykey
	 * @param loginSign 登录凭证
	 */
	public void updateUser(String userId, String verify, String loginSign, final boolean haslocpwd) {
		ApiManager.getUserInfo(userId, verify, loginSign, new HttpCallback<UserInfoBean>() {
			@Override
			public void onSuccess(UserInfoBean userInfoBean) {
				// When the server returns no info, onFailure is called.
				if (userInfoBean.getInfo() != null) {
					// 完成用户更新
					executor.execute(() -> {
						// The conversion and save run on a pool thread, so callBack.onSuccess is
						// also called there, while the failure after a null result is posted to
						// the UI thread through activity. changeUserData runs first so the cached
						// application user already holds the new data before IM initialisation,
						// the open-app report and onSuccess.
						User user  = new LoginEngine().updateUserData(loginSign, verify, userInfoBean.getInfo());
						// When updateUserData returns null, onFailure is called.
						if(null != user){
							changeUserData(user);
							IMManager.getInstance().initData();
							openApp(user);
							callBack.onSuccess(user, haslocpwd);
						} else {
							activity.runOnUiThread(callBack::onFailure);
						}
					});
				} else {
					// This failure is called directly on the thread that delivered the HTTP
					// callback, not through runOnUiThread.
					callBack.onFailure();
				}
			}

			@Override
			public void onFailure() {
				// A network failure passes straight to the caller's callback.
				callBack.onFailure();
			}
		});
	}

	/**
	 * 更新个人资料
	 *
	 * @param verify
	 * @param userId
	 */
	public static void updateUserProfile(String loginSign, String verify, String userId) {
		// Fire-and-forget: network failure and missing info are ignored, and when updateUserData
		// returns null nothing is copied.
		ApiManager.getUserInfo(loginSign, verify, userId, new HttpCallback<UserInfoBean>() {
			@Override
			public void onSuccess(UserInfoBean userInfoBean) {
				if (userInfoBean.getInfo() != null) {
					// 完成用户更新
					ThreadPoolExecutor executor = KuyuApplication.application.executor;
					executor.execute(() -> {
						User user  = new LoginEngine().updateUserData(userId, verify, userInfoBean.getInfo());
						if(null != user){
							changeUserData(user);
						}
					});
				}
			}

			@Override
			public void onFailure() {
			}
		});
	}

	/**
	 * 启动日志
	 */
	public static void openApp(User user) {
		// Only delegates to setOpenApp.
		setOpenApp(user);
	}

	/**
	 * 记录用户操作系统和APP的版本信息
	 *
	 * @param user
	 */
	public static void setOpenApp(User user) {
		// The version string is "ANDROID " followed by the app version name; both response
		// callbacks are empty, so the server's answer is ignored.
		String version ="ANDROID "+ SysUtils.getAppVersionName(KuyuApplication.getSugarContext());
		ApiManager.openApp(user.getDeviceid(), user.getVerify(), user.getUserId(), version, new HttpCallback<String>() {
			@Override
			public void onSuccess(String data) {

			}

			@Override
			public void onFailure() {

			}
		});
	}

	/**
	 * @param dataRefreshed
	 * @param context
	 * @param vComplete
	 */
	public static void updateButtonState(boolean dataRefreshed, Context context, TextView vComplete) {
		// A null context returns with the view unchanged.
		if (context == null) {
			return;
		}
		// When true, the view gets login_complete_bg and stops taking clicks; when false, it gets
		// the selector background, is clickable and has its background alpha set to the full 255.
		// The text is white in both cases.
		if (dataRefreshed) {
			vComplete.setBackground(ContextCompat.getDrawable(context, R.drawable.login_complete_bg));
			vComplete.setClickable(false);
			vComplete.setTextColor(Color.argb(255, 255, 255, 255));
		} else {
			vComplete.setBackground(ContextCompat.getDrawable(context, R.drawable.register_complete_selector));
			vComplete.setClickable(true);
			vComplete.setTextColor(Color.argb(255, 255, 255, 255));
			vComplete.getBackground().setAlpha(255);
		}
	}

	/**
	 * 登录注册按钮背景切换 颜色不为灰色 （登录可点击跳转时）
	 * @param dataRefreshed
	 * @param context
	 * @param vComplete
	 */
	public static void updateButtonColor(boolean dataRefreshed, Context context, TextView vComplete) {
		// Same backgrounds and white text as updateButtonState, but clickability is left as it is.
		if (context == null) {
			return;
		}
		if (dataRefreshed) {
			vComplete.setBackground(ContextCompat.getDrawable(context, R.drawable.login_complete_bg));
			vComplete.setTextColor(Color.argb(255, 255, 255, 255));
		} else {
			vComplete.setBackground(ContextCompat.getDrawable(context, R.drawable.register_complete_selector));
			vComplete.setTextColor(Color.argb(255, 255, 255, 255));
			vComplete.getBackground().setAlpha(255);
		}
	}


	/**
	 * The done button of the register forms: unclickable and half transparent while a field is
	 * empty, clickable and opaque otherwise. Returns the new "ready" state for the caller to keep.
	 */
	public static boolean updateDoneButton(boolean empty, Context context, TextView vDone, boolean ready) {
		// With a null context the caller's previous ready value comes back unchanged and the view
		// is not touched.
		if (context == null) {
			return ready;
		}
		vDone.setClickable(!empty);
		vDone.getBackground().setAlpha(empty ? 128 : 255);
		return !empty;
	}

	/**
	 * Posts the REG-SUCCESS key data: basic params, register type, language and device, with the
	 * literal "null" for an empty part, as RegisterActivity does.
	 */
	public static void uploadKeyRegSuccess(String type, String lanCode) {
		// For example, type "phone" and an empty lanCode append "&phone&null&" and then the device
		// number, or "null" when getIMEI returns empty.
		String deviceNo = SysUtils.getIMEI(KuyuApplication.application);
		FailKeyData.postKeyDataNow(CollectKeyDataUtils.getBasicParams("REG-SUCCESS")
				+ "&" + (TextUtils.isEmpty(type) ? "null" : type)
				+ "&" + (TextUtils.isEmpty(lanCode) ? "null" : lanCode)
				+ "&" + (TextUtils.isEmpty(deviceNo) ? "null" : deviceNo));
	}

	/**
	 * 更改用户数据
	 * @param user
	 */
	private static void changeUserData(User user) {
		// Copies the fresh user's fields one by one onto the application's cached user rather than
		// replacing that object, then saves the record and sets it back as the current user.
		User userDB = KuyuApplication.getUser_2();
		userDB.setId(user.getId());
		userDB.setDeviceid(user.getDeviceid());
		userDB.setVerify(user.getVerify());
		userDB.setUserId(user.getUserId());
		userDB.setEmail(user.getEmail());
		userDB.setEmail_confirmed(user.getEmail_confirmed());
		userDB.setPhoto(user.getPhoto());
		userDB.setCoins(user.getCoins());
		userDB.setSex(user.getSex());
		userDB.setAge(user.getAge());
		userDB.setBirthday(user.getBirthday());
		userDB.setCountry_code(user.getCountry_code());
		userDB.setCountry_name(user.getCountry_name());
		userDB.setCountryFlag(user.getCountryFlag());
		userDB.setPhoto(user.getPhoto());
		userDB.setUsername(user.getUsername());
		userDB.setTalkmateId(user.getTalkmateId());
		userDB.setLastOfficialCourse(user.getLastOfficialCourse());
		userDB.setPhonenumber(user.getPhonenumber());
		// This flag is derived, not copied: a null or empty phone number gives false.
		userDB.setHas_phonenumber(!TextUtils.isEmpty(user.getPhonenumber()));
		userDB.setDynamic_num(user.getDynamic_num());
		userDB.setFollowed_count(user.getFollowed_count());
		userDB.setFollowing_count(user.getFollowing_count());
		userDB.setDescription(user.getDescription());
		userDB.setAuthenState(user.getAuthenState());
		userDB.setForever(user.isForever());
		userDB.setMemberState(user.getMemberState());
		// Membership times stay in milliseconds, as isMemberValid and the expiry date read them.
		userDB.setMemberExpire(user.getMemberExpire());
		userDB.setMemberStart(user.getMemberStart());
		userDB.setRole(user.getRole());
		userDB.setSnsBind(user.getSnsBind());
		userDB.setPassword(user.getPassword());
		userDB.setHasPwd(user.isHasPwd());
		userDB.setHasBindQQ(user.isHasBindQQ());
		userDB.setQqName(user.getQqName());
		userDB.setHasBindWX(user.isHasBindWX());
		userDB.setWxName(user.getWxName());
		userDB.setHasBindWB(user.isHasBindWB());
		userDB.setWbName(user.getWbName());
		// save() persists the record before setUser publishes it; in both shown callers this runs
		// on a pool thread.
		userDB.save();
		KuyuApplication.setUser(userDB);
	}


	/**
	 * Result of updateUser: haslocpwd is the updateUser argument passed through unchanged.
	 * onSuccess runs on a pool thread, while onFailure may run on the UI thread or on the HTTP
	 * callback's thread.
	 */
	public interface LoginHelperCallBack {
		public void onSuccess(User user, boolean haslocpwd);

		public void onFailure();
	}


}
