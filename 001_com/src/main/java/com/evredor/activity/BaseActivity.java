/*
 * Abstract base for the app's screens that handles creation, teardown and shared UI. onCreate
 * registers the activity with AppManager and optionally installs swipe-back. If the app status
 * says the process was force-killed, it finishes and relaunches the splash screen. Otherwise it
 * builds the progress dialog, applies the language and status bar, runs the subclass's doInit hook
 * and can gray out the window. The class also holds the common flows: progress and network
 * dialogs, API error handling through MyHandler, logout and re-login, clipboard links checked on
 * resume and routed to StudyActivity, and live-start reminders. The needInterrupt flag links
 * onCreate to onDestroy so that the subclass hooks are skipped on the restart path.
 */
package com.evredor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.bean.event.RongIMReconnectEvent;
import com.evredor.contest.model.TeamStateBean;
import com.evredor.contest.model.TeamStateRequestParams;
import com.evredor.contest.ui.dialog.ReceiveInviteDialog;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.live.ui.dialog.LiveReminderDialog;
import com.evredor.live.utils.ActivityForegroundUtils;
import com.evredor.live.utils.LiveStateManager;
import com.evredor.login.ui.activity.SplashActivity;
import com.evredor.mate.CurriculumRecommendDetailActivity;
import com.evredor.mate.MateCurriculumDetailActivity;
import com.evredor.rongyun.message.module.LiveRemindBean;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.AppManager;
import com.evredor.utils.Constants.AppCommonConfig;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.evredor.utils.LogUtils;
import com.evredor.utils.LoginHelper;
import com.evredor.utils.NetUtil;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.SysUtils;
import com.evredor.utils.UserUtils;
import com.evredor.utils.lmk.AppStatusConstant;
import com.evredor.utils.lmk.AppStatusManager;
import com.evredor.utils.network.NetworkConfig;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.mentionviews.TextCommonUtils;
import com.evredor.view.toast.CustomToast;
import com.evredor.view.uilalertview.AlertDialog;

import io.rong.imkit.RongIM;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity implements LiveStateManager.Observer {

	private CourseStudyConfig courseStudyConfig;
	protected Context mContext;
	private CircleProgressDialog circleProgressDialog;
	/**
	 * Cached network-failure dialog; networkDialogActivity records the activity it was built on,
	 * so showNetErrorDialog can tell when to rebuild it.
	 */
	private AlertDialog networkDialog;
	private Activity networkDialogActivity;
	/**
	 * Set only on the force-killed path; onDestroy then skips doDestroy and observer removal, just
	 * as onCreate skipped doInit.
	 */
	private boolean needInterrupt = false;
    /**
     * Weak-reference handler shared with subclasses for delayed work and coded messages; see
     * MyHandler.
     */
    public MyHandler handler = new MyHandler(this);
	/**
	 * Filled in by subclasses in genLogJson.
	 */
	protected String logPageParams;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		mContext = this;
		super.onCreate(savedInstanceState);
		
		// Paired with removeActivity(getClass()) in onDestroy; AppManager.currentActivity() is
		// what the dialogs below check.
		AppManager.getAppManager().addActivity(this);
		
		if (isSlideBack()) {
			SwipeBackHelper.onCreate(this);
			SwipeBackHelper.getCurrentPage(this)
					.setSwipeBackEnable(true) // 设置是否可滑动
					.setSwipeEdgePercent(0.2f) // 可滑动的范围。百分比。0.2表示为左边20%的屏幕
					.setSwipeSensitivity(0.7f) // 对横向滑动手势的敏感程度。0为迟钝 1为敏感
					.setClosePercent(0.3f)  // 触发关闭Activity百分比
					.setSwipeRelateEnable(false)//是否与下一级activity联动
					.setSwipeRelateOffset(500)//activity联动时的偏移量
					.setDisallowInterceptTouchEvent(false);
		}

		LogUtils.i("page", getLocalClassName());

		// 应用被系统杀死后重新进入，重启应用
		if(AppStatusManager.getInstance().getAppStatus() == AppStatusConstant.STATUS_FORCE_KILLED) {
			needInterrupt = true;
			finish();
			reStartApp();
			return;
		}

		courseStudyConfig = CourseStudyConfig.getInstance();
		// initView comes before doInit so that the progress dialog exists and the locale is
		// applied before the subclass inflates its views.
		initView();
		setStatusBar();
		if(!needInterrupt) {
			doInit();
		}

		// 按配置切换为灰色主题
		AppCommonConfig appCommonConfig = AppCommonConfig.getInstance();
		if(appCommonConfig != null && appCommonConfig.isOffWhiteTheme()) {
			offWhiteTheme();
		}
	}

	/**
	 * Has no effect when isSlideBack() is false, because no SwipeBackHelper page was created.
	 */
	protected void setSlidable(boolean enable) {
		if(isSlideBack()) {
			SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(enable);
		}
	}

	protected void setStatusBar() {
		StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
		StatusBarUtil.darkMode(this);
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		if(isSlideBack()) {
			SwipeBackHelper.onPostCreate(this);
		}
	}

	/**
	 * Must return the same value for the whole life of the activity, because onCreate,
	 * onPostCreate and onDestroy each check it separately.
	 */
	protected boolean isSlideBack() {
		return true;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		closeProgressDialog();
		circleProgressDialog = null;
		
		if (isSlideBack()) {
			SwipeBackHelper.onDestroy(this);
		}
		AppManager.getAppManager().removeActivity(getClass());
		
		if(!needInterrupt) {
			doDestroy();
			LiveStateManager.getInstance().removeObserver(this);
		}
	}

	private void initView() {
		circleProgressDialog = new CircleProgressDialog(this, 1);// 默认防多次点击

		String strLang = SysUtils.getLang();
		switchLanguage(strLang);
	}

	/**
	 * "en" selects English, "zh" selects Simplified Chinese, and anything else, null included,
	 * falls back to the device default. The Resources configuration is changed in place.
	 */
	protected void switchLanguage(String language) {
		// 设置应用语言类型
		Resources resources = getResources();
		Configuration config = resources.getConfiguration();
		DisplayMetrics dm = resources.getDisplayMetrics();
		if ("en".equals(language)) {
			config.locale = Locale.ENGLISH;
		} else if ("zh".equals(language)) {
			config.locale = Locale.SIMPLIFIED_CHINESE;
		} else {
			config.locale = Locale.getDefault();
		}
		resources.updateConfiguration(config, dm);
	}

	/**
	 * Replaces the dialog used by showProgressDialog and closeProgressDialog, so call it before
	 * showing.
	 */
	public void setMsgProgressDialog(String msg) {
		circleProgressDialog = new CircleProgressDialog(this, msg, 1);// 默认防多次点击
	}

	public void showProgressDialog() {
		if(!isFinishing()) {
			if (circleProgressDialog != null && !circleProgressDialog.isShowing() && !isFinishing()) {
				circleProgressDialog.show();
			}
		}
	}

	/**
	 * Returns true only when a visible dialog was actually dismissed; returns false while
	 * finishing, when there is no dialog, or when it is already hidden.
	 */
	public boolean closeProgressDialog() {
		if(!isFinishing()) {
			if (circleProgressDialog != null && circleProgressDialog.isShowing()) {
				circleProgressDialog.dismiss();
				return true;
			}
		}
		return false;
	}

	/**
	 * Closes every tracked activity, then starts the splash screen with NEW_TASK and CLEAR_TASK so
	 * it becomes the only task root, and stops the music service.
	 */
	private void logoutTask() {
		AppManager.getAppManager().finishAllActivity();
		Intent splash = new Intent(getApplicationContext(), SplashActivity.class);
		splash.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(splash);
		stopService(new Intent(mContext, PlayMusicService.class));
	}

	/**
	 * Reached through MyHandler message 1. "1005" opens the token-expired dialog, and other
	 * numbers show an error toast. A non-numeric string such as "abc" throws
	 * NumberFormatException, which is caught, so nothing is shown.
	 */
	private void processApiErrorCode(String errorCode) {
		try {
			int messageErrorCode = Integer.valueOf(errorCode);
			if (messageErrorCode == 1005) {
				showTokenExpiredDialog();
			} else {
				showErrorDialog(errorCode);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Non-cancelable, so the user can only confirm, which logs out.
	 */
	private void showTokenExpiredDialog() {
		Activity activity = AppManager.getAppManager().currentActivity();
		if (activity != null && !activity.isFinishing()) {
			new AlertDialog(this).builder().setMsg(getString(R.string.error_commom_1005))
					.setCancelable(false)
					.setNegativeButton(getString(R.string.OK), view -> logout()).show();
		}
	}

	/**
	 * Clears the IM session, resets stored user info when a user exists, then returns to the
	 * splash screen.
	 */
	public void logout() {
		IMLogout();
		if (KuyuApplication.getUser_2() != null) {
			UserUtils.resetUserInfo();
		}
		logoutTask();
	}

	private void showReLoginDialog() {
		Activity activity = AppManager.getAppManager().currentActivity();
		if (activity != null && !activity.isFinishing()) {
			new AlertDialog(this).builder().setMsg(getString(R.string.dialog_device_changed_tip))
					.setCancelable(false)
					.setNegativeButton(getString(R.string.OK), view -> logout()).show();
		}
	}

	private void reConnect() {
		User user = KuyuApplication.getUser_2();
		if (user == null) {
			logoutTask();
		} else {
			reLogin(user);
		}
	}

	/**
	 * Re-authenticates with the stored device id, user id and token. On success it refreshes the
	 * profile and posts RongIMReconnectEvent; on failure it logs out. Both callbacks do nothing
	 * once the activity is finishing.
	 */
	private void reLogin(final User user) {
		showProgressDialog();
		ApiManager.reLogin(user.getDeviceid(), user.getUserId(), user.getVerify(),
				new HttpCallback<Success>() {
					@Override
					public void onSuccess(Success successModel) {
						if(!isFinishing()) {
							closeProgressDialog();
							LoginHelper
									.updateUserProfile(user.getDeviceid(), user.getVerify(), user.getUserId());
							EventBus.getDefault().post(new RongIMReconnectEvent());
						}
					}

					@Override
					public void onFailure() {
						if(!isFinishing()) {
							closeProgressDialog();
							logout();
						}
					}
				});
	}

	public void IMLogout() {
		RongIM.getInstance().logout();
	}

	/**
	 * Shows a toast, not a dialog, whose text resource comes from mapping the error code; any
	 * exception during lookup is caught.
	 */
	private void showErrorDialog(String errorCode) {
		try {
			Activity activity = AppManager.getAppManager().currentActivity();
			if (activity == null)
				return;
			CustomToast.showBlackToast(getResources().getString(com.evredor.http.Error.getErrorSentence(errorCode)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Skipped for pages that NetworkConfig exempts by class name, and when there is no current
     * activity or this one is finishing.
     */
    public void showNetErrorDialog() {
        try {

			//根据页面名称去判断是否忽略网络提示
			if(NetworkConfig.ignoreNetworkTip(getLocalClassName())) {
				return;
			}
            Activity activity = AppManager.getAppManager().currentActivity();
            if (activity == null || isFinishing()) {
                return;
            }
            // The network dialog is reused while the same page is on top, so repeated failures do
            // not stack dialogs, and built again for another page.
            if (networkDialog == null || networkDialogActivity != activity) {
            	networkDialogActivity = activity;
            	String netInfo = getResources().getString(R.string.net_disconnected);
				networkDialog = new AlertDialog(activity).builder().setMsg(netInfo)
						.setNegativeButton(getString(R.string.OK), view -> {});
            }
            	
            if (!networkDialog.isShowing()) {
                networkDialog.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	public void showFunctionCloseToast() {
		CustomToast.showBlackToast(getString(R.string.function_close_toast));
	}

	/**
	 * Holds the activity weakly, so queued messages do not keep a destroyed screen alive. Message
	 * 1 carries an error-code String, message 2 refreshes video on the two curriculum detail
	 * screens, message 3 shows the re-login dialog, and any other code is ignored.
	 */
	public static class MyHandler extends Handler {

        private final WeakReference<BaseActivity> reference;

        public MyHandler(BaseActivity activity) {
            this.reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseActivity activity = reference.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    activity.processApiErrorCode((String) msg.obj);
                    break;
				case 2:
					//会员信息更新后刷新视频数据
					if (activity instanceof CurriculumRecommendDetailActivity) {
						((CurriculumRecommendDetailActivity) activity).refashVideo();
					}
					if (activity instanceof MateCurriculumDetailActivity) {
						((MateCurriculumDetailActivity) activity).refashVideo();
					}
					break;
                case 3:
                    activity.showReLoginDialog();
                    break;

                default:
                    break;
            }
        }
    }

	protected boolean isActivityAvailable() {
		return !isFinishing();
	}

	// Empty defaults: the screens of the older version set themselves up in onCreate and write none
	// of these hooks.
	public void doInit() {
	}

	/**
	 * Called from onDestroy after the dialog, swipe-back and AppManager cleanup, and only when
	 * onCreate was not interrupted.
	 */
	public void doDestroy() {
	}

	public void genLogJson() {
	}

	public void showSoftKeyboard(final View view) {
		final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Posted to the view so that the keyboard request runs after the view is attached.
		view.post(() -> imm.showSoftInput(view, 0));
	}

	public void hideSoftKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Needs a focused view with a window token; otherwise there is no window to hide the
		// keyboard from.
		if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();


		// Every resume can check the clipboard, but only while the application allows it.
		if(KuyuApplication.isCanCheckClip()) {
			checkClipContent();
		}
	}

	/**
	 * 重启应用
	 */
	private void reStartApp() {
		Intent intent = new Intent(this, SplashActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}

	//直播推送
	@Override
	public void liveStart(boolean isStart, LiveRemindBean bean, String roomName) {
		// Each observing activity gets this callback; the foreground check means only the visible
		// one shows the reminder.
		if(isStart && ActivityForegroundUtils.isForeground(this)) {
			new LiveReminderDialog(this, bean.getCourseCode(), bean.getUuid(), roomName).show();
		}
	}

	@Override
	public void liveEnd(LiveRemindBean bean) {}

	@Override
	public void liveLessonWatched(String roomName) {

	}

	@Override
	public void setRequestedOrientation(int requestedOrientation) {
		// On API 26 exactly, orientation requests are dropped; on every other level they are
		// passed on.
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
		} else {
			super.setRequestedOrientation(requestedOrientation);
		}
	}

	/**
	 * Returns true only for an EditText when the touch falls outside its window bounds; the strict
	 * comparisons count edge touches as outside. Example: a field at left 100, top 200, 300×50
	 * gives false for (150, 220) and true for (50, 220).
	 */
	protected boolean isShouldHideKeyboard(View v, MotionEvent event) {
		if (v instanceof EditText) {
			int[] l = { 0, 0 };
			v.getLocationInWindow(l);
			int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
					+ v.getWidth();
			if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
				// 点击EditText的事件，忽略它。
				return false;
			} else {
				return true;
			}
		}
		// 如果焦点不是EditText则忽略
		return false;
	}

	/**
	 * 是否有网络可用
	 */
	public boolean isNetworkAvailable() {
		if (NetUtil.isNetworkOk(this)) {
			// 网络正常，继续执行你的操作
			return true;
		} else {
			// 无网络,友好提示
			CustomToast.showNetworkFailed(this);
			return false;
		}
	}

    public void checkClipContent(){// 延迟读取粘贴板内容
    	// Delayed 500 ms after resume before reading. Empty text is ignored, and so is text equal
    	// to the stored "lastCopyClipContent".
    	handler.postDelayed(() -> {
			String clipContent = TextCommonUtils.getClipContent(BaseActivity.this);
			if(TextUtils.isEmpty(clipContent)){
				return;
			}
			//复制的是同一条内容不请求数据
			String lastClipContent = PreferenceUtil.getString("lastCopyClipContent", "");
			if(lastClipContent.equals(clipContent)) {
				return;
			}

			//判断是否是分享内容
			if(clipContent.startsWith("\u5168\u7403\u8bf4//")) {
				// Text with the escaped prefix is sent whole as a team invite code, and app-router
				// links are parsed. In both cases the clipboard is cleared so the next resume does
				// not handle the same text again.
				checkTeamState(clipContent);
				TextCommonUtils.clearClipboard(BaseActivity.this);
			} else if(clipContent.startsWith("talkmate://approuter?")){
				parseAction(clipContent);
				TextCommonUtils.clearClipboard(BaseActivity.this);
			}
		}, 500);
    }

	/**
	 * 检查组队状态
	 * @param clipboard
	 */
	private void checkTeamState(String clipboard) {
		// Does nothing without a logged-in user. Failures are silent, and the invite dialog
		// appears only when the response has data.
		User user = KuyuApplication.getUser_2();
		if (user == null) {
			return;
		}
		TeamStateRequestParams params = new TeamStateRequestParams();
		params.setInviteCode(clipboard);
		params.setUserId(user.getUserId());
		String strReq = new Gson().toJson(params);
		ApiManager.checkUserTeam(strReq, new HttpCallback<TeamStateBean>() {
			@Override
			public void onSuccess(TeamStateBean teamStateModel) {
				if(!isFinishing()) {
					TeamStateBean teamStateBean = teamStateModel.getData();
					if (teamStateBean != null) {
						showInviteDialog(teamStateBean);
					}
				}
			}

			@Override
			public void onFailure() {

			}
		});
	}

	/**
	 * 显示邀请弹框
	 * @param teamStateBean
	 */
	private void showInviteDialog(TeamStateBean teamStateBean) {
		// Confirming opens StudyActivity on the "contestApply" route with the team id.
		ReceiveInviteDialog receiveInviteDialog = new ReceiveInviteDialog(this, teamStateBean);
		receiveInviteDialog.setCallBack(new ReceiveInviteDialog.CallBack() {
			@Override
			public void onCompleteClick() {
				routerInvitePage("contestApply", teamStateBean.getTeamId());
			}
		});
		if(!receiveInviteDialog.isShowing()) {
			receiveInviteDialog.show();
		}
	}

	private void parseAction(String clipboard){
		String type = "";
		String[] actionParams = clipboard.split("&");
		if(actionParams != null && actionParams.length > 0){
			String actionParam = actionParams[0];
			if(actionParam.contains("type=")){
				int typeStartIndex = actionParam.indexOf("type=") + "type=".length();
				type = actionParam.substring(typeStartIndex);

				int routerType = -1;

				switch (type){
					case "inviteContest":
					case "contestVoteList":
						routerType = 0;
						break;

					case "contestWorksDetailed":
						routerType = 2;
						break;

					case "room"://加入直播间
						routerType = 3;
						break;
				}
				switch (routerType){
					case 3:
						checkRoomId(type, actionParams);
						break;
					case 2:
						checkWorksId(type, actionParams);
						break;
					case 0:
						routerPage(type, "", "");
						break;
				}
			}
		}
	}

	/**
	 * Uses the first segment that starts with "worksId=". The first segment starts with the
	 * scheme, so it never matches; with no id, nothing opens.
	 */
	private void checkWorksId(String type, String[] actionParams) {
		String worksId = "";
		for (String s : actionParams) {
			String actionParam = s;
			if (actionParam.startsWith("worksId=")) {
				int typeStartIndex = actionParam.indexOf("worksId=") + "worksId=".length();
				worksId = actionParam.substring(typeStartIndex);
				break;
			}
		}

		if(!TextUtils.isEmpty(worksId)) {
			routerPage(type, worksId, "");
		}
	}

	/**
	 * Same scan for "roomId="; a missing or empty id means no navigation.
	 */
	private void checkRoomId(String type, String[] actionParams) {
		String roomId = "";
		for (String s : actionParams) {
			String actionParam = s;
			if (actionParam.startsWith("roomId=")) {
				int typeStartIndex = actionParam.indexOf("roomId=") + "roomId=".length();
				roomId = actionParam.substring(typeStartIndex);
				break;
			}
		}

		if(!TextUtils.isEmpty(roomId)) {
			routerPage(type, "", roomId);
		}
	}

	/**
	 * 自定义类型跳转
	 */
	private void routerPage(String type, String worksId, String roomId) {
		// Every route opens StudyActivity; unused ids are passed as empty strings.
		Intent intent = new Intent(this, StudyActivity.class);
		intent.putExtra("routerType", type);
		intent.putExtra("routerWorksId", worksId);
		intent.putExtra("routerRoomId", roomId);
		startActivity(intent);
	}

	private void routerInvitePage(String type, int teamId) {
		Intent intent = new Intent(this, StudyActivity.class);
		intent.putExtra("routerType", type);
		// Sent as an int extra, unlike the String extras in routerPage.
		intent.putExtra("routerTeamId", teamId);
		startActivity(intent);
	}

	public void offWhiteTheme(){
		//拿到当前Activity的根布局，设置图层类型
		Paint paint= new Paint();
		ColorMatrix colorMatrix = new ColorMatrix();
		// Saturation 0 turns the color matrix into grayscale, and setting it as the hardware layer
		// paint of the decor view grays out the whole window.
		colorMatrix.setSaturation(0);
		ColorMatrixColorFilter cmcf = new ColorMatrixColorFilter(colorMatrix);
		paint.setColorFilter(cmcf);
		View decorView = getWindow().getDecorView();
		decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
	}
}
