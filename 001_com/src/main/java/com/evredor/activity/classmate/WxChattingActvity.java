/*
 * Hosts the IM chat screen and puts a ChattingFragment in the wx_chat_container view. onCreate may
 * finish early on restore, rewrites extraUserId to the main account id, optionally switches
 * account type, and inflates the layout by resource name. It then creates the fragment either at
 * once or after a login check callback, and refuses chats with oneself. Back presses, activity
 * results and new intents are offered to the fragment first. The visible flag follows onResume and
 * onPause and, together with the fragment's running state, feeds isVisible.
 */
package com.evredor.activity.classmate;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.mobileim.WXAPI;
import com.alibaba.mobileim.YWAccountType;
import com.alibaba.mobileim.YWChannel;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.channel.util.UTWrapper;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.kit.common.IMBaseActivity;
import com.alibaba.mobileim.kit.common.IMBaseFragment;
import com.alibaba.mobileim.kit.common.IMUtility;
import com.alibaba.mobileim.utility.ResourceLoader;
import com.alibaba.wxlib.track.Tracker;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class WxChattingActvity extends IMBaseActivity {
	private static final String TAG = WxChattingActvity.class.getSimpleName();
	/**
	 * Extra key checked in onNewIntent; when present, the new intent simply replaces the current
	 * one.
	 */
	public static final String AT_MSG = "atMsg";
	
	private View mWxChatContainer;
	private IMBaseFragment mCurrentFrontFragment;
	/**
	 * Set once the layout is in place, and cleared in onWindowFocusChanged once focus arrives and
	 * a fragment exists.
	 */
	private boolean mIsOnCreateGuard = false;
	private boolean mHasFocus;
	public final static String UNREAD_AT_MSG = "unReadAtMsg";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The session is keyed by this activity's toString; the step begun here is ended at the
		// end of the normal onCreate path.
		Tracker.startSession(toString());
		final Object step = Tracker.beginStep("openChattingActivity", "onCreate");
			// When isTrip holds and there is saved state, super.onCreate(null) keeps the framework
			// from restoring anything from the bundle before the activity finishes.
			if(IMUtility.isTrip(this)){
				if(savedInstanceState!=null){
					super.onCreate(null);
					finish();
					WxLog.d(TAG, "trip workaround");
					return;
				}
			}
			// Unless "extra_change_to_mainaccount" is false (default true), extraUserId is
			// replaced with its main account id before super.onCreate runs.
			if(YWChannel.getAppId()!=2){
				boolean changeToMainAccount = getIntent().getBooleanExtra("extra_change_to_mainaccount", true);
				if(changeToMainAccount){
					String extraUserId = getIntent().getStringExtra("extraUserId");
					if(!TextUtils.isEmpty(extraUserId)){
						getIntent().putExtra("extraUserId", AccountUtils.getMainAccouintId(extraUserId));
					}
				}
			}
			super.onCreate(savedInstanceState);

			setNeedTBS(true);
			this.createPage("Chat");
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
	                         WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);//开启硬件加速
			}

			//获取Intent中的accountType是否需要切换账号
			int accountType=getIntent().getIntExtra(YWAccountType.class.getSimpleName(),0);
			// The extra key is the simple name "YWAccountType"; the default 0 means no account
			// type switch.
			if(accountType != 0){
				WXAPI.getInstance().changeTopAccountType(YWAccountType.valueOf(accountType));
			}

			// The layout id is resolved by name at runtime; if the lookup or inflation throws, the
			// activity closes.
			try {
				setContentView(ResourceLoader.getIdByName(this, "layout", "aliwx_chatting"));
			} catch (Throwable e2) {
				finish();
				return;
			}


		
			mWxChatContainer = (View) findViewById(ResourceLoader.getIdByName(this, "id", "wx_chat_container"));
		
			mIsOnCreateGuard = true;
			final View progressView = findViewById(ResourceLoader.getIdByName(this, "id", "progress"));
			progressView.setVisibility(View.VISIBLE);
			String userId = WXAPI.getInstance().getLoginUserId();
			// With no logged-in user, the self-chat check and fragment creation wait for the
			// listener's onSuccess; an error, or no listener, finishes. The return skips the
			// direct path below.
			if (TextUtils.isEmpty(userId)) {
				WxLog.i(TAG, "user not login");
				if (WXAPI.getInstance().getLoginStateListener() != null) {
					WXAPI.getInstance().getLoginStateListener().checkLoginState(this, new IWxCallback() {

						@Override
						public void onSuccess(Object... arg0) {

                            //校验intent中是否是跟自己聊天,如果是就不能打开界面,直接关闭
                            String targetId = getIntent().getStringExtra("extraUserId");
                            String targetAppKey = getIntent().getStringExtra("extraAppKey");
                            if(TextUtils.equals(targetId, WXAPI.getInstance().getLoginUserId()) && TextUtils.equals(targetAppKey, YWChannel.getInstance().getAppKey())){
                                finish();
                            }else{
                                progressView.setVisibility(View.GONE);
                                createFragment(getIntent());
                            }
                        }

						@Override
						public void onProgress(int arg0) {

						}

						@Override
						public void onError(int arg0, String arg1) {
							finish();
						}
					});
			}else{
					finish();
				}
				return;
			}
	
		
			// 校验intent中是否是跟自己聊天,如果是就不能打开界面,直接关闭
			String targetId = getIntent().getStringExtra("extraUserId");
			String targetAppKey = getIntent().getStringExtra("extraAppKey");
			// Both the user id and the app key must match to count as chatting with oneself; the
			// same id under another app key still opens.
			if(TextUtils.equals(targetId, WXAPI.getInstance().getLoginUserId()) && TextUtils.equals(targetAppKey, YWChannel.getInstance().getAppKey())){
				finish();
				WxLog.i(TAG, "不支持跟自己聊天");
				return;
			}
			progressView.setVisibility(View.GONE);
			createFragment(getIntent());
			
			// This analytics event is only committed on the direct (already logged-in) path.
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("event", "OpenChatWindow");
			UTWrapper.commitCustomUTEvent(24227,
					"OpenIM", 0, map, "Chat");
			WxLog.i(TAG, "oncreate");
			Tracker.endStep(step, 0, "openChattingActivity");
	}
	
	/**
	 * True between onResume and onPause; read by isVisible.
	 */
	private boolean visible;

	@Override
	protected void onResume() {
		super.onResume();

		visible = true;
		MobclickAgent.onResume(this);
	}

	private void createFragment(Intent intent){
		WxLog.i(TAG, "createFragment");
		// -1 when the caller gave no conversation type.
		int type = intent.getIntExtra("conversationType", -1);
		String conversationId = intent.getStringExtra("conversationId");
		String userId = intent.getStringExtra("extraUserId");

		//带有@我的消息
		YWMessage atMsg = (YWMessage) getIntent().getSerializableExtra("atMsgId");
		// Finishes when there is no conversation id, no user id, and the type is neither Tribe nor
		// HJTribe; tribe types proceed even with both ids empty.
		if (TextUtils.isEmpty(conversationId) && TextUtils.isEmpty(userId) && type != YWConversationType.Tribe.getValue()&& type != YWConversationType.HJTribe.getValue()) {
			finish();
			return;
		} else {
			mCurrentFrontFragment = new ChattingFragment();
			mWxChatContainer.setVisibility(View.VISIBLE);
			// Whether or not the intent had extras, the bundle passed as fragment arguments
			// carries atMsg (possibly null) under UNREAD_AT_MSG.
			Bundle extras = intent.getExtras();
			if(extras == null) {
				extras = new Bundle();
				extras.putSerializable(UNREAD_AT_MSG,atMsg);
			}else{
				extras.putSerializable(UNREAD_AT_MSG,atMsg);
			}
			mCurrentFrontFragment.setArguments(extras);
			// commitAllowingStateLoss lets the commit go through even after state has been saved,
			// which matters when called from the asynchronous login callback.
			getSupportFragmentManager()
					.beginTransaction()
					.replace(ResourceLoader.getIdByName(this, "id", "wx_chat_container"),
							mCurrentFrontFragment)
                    .commitAllowingStateLoss();
		}
	}
	
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		WxLog.i(TAG, "onActivityResult");
    	super.onActivityResult(requestCode, resultCode, data);
    	if(mCurrentFrontFragment != null){
    		// Results are also handed to the chat fragment.
    		mCurrentFrontFragment.onActivityResult(requestCode, resultCode, data);
    	}
    }
    
	
	@Override
    public void onBackPressed() {
        // The fragment gets first chance; default back handling only runs with no fragment, a
        // hidden fragment, or when the fragment returns false.
        if (mCurrentFrontFragment == null || !mCurrentFrontFragment.isVisible() || !mCurrentFrontFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

	@Override
	public void onUserLeaveHint() {
		super.onUserLeaveHint();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus&&mIsOnCreateGuard){
			mHasFocus = true;
			if(mCurrentFrontFragment != null){
				mIsOnCreateGuard = false;
			}
		}
	}
	
	protected void onPause() {
		super.onPause();

		visible = false;
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		WxLog.i(TAG, "onDestroy");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if(intent != null){
			if(mCurrentFrontFragment == null){
				createFragment(intent);
			}
			// If the fragment does not consume the intent, an @-message intent just replaces
			// getIntent; otherwise receiver and conversation are compared.
			if(mCurrentFrontFragment == null || !mCurrentFrontFragment.onNewIntent(intent)){
				if(intent.getSerializableExtra(AT_MSG) != null){
					setIntent(intent);
				}else{
					String oldCvsId = getIntent().getStringExtra("conversationId");
					
					String userId = WXAPI.getInstance().getLongLoginUserId();
					String receiverId = intent.getStringExtra("receiverId");
					String cvsId = intent.getStringExtra("conversationId");
					
					if(IMChannel.DEBUG){
						WxLog.i(TAG, "userId = "+userId);
						WxLog.i(TAG, "receiverId = "+receiverId);
						WxLog.i(TAG, "cvsId ="+cvsId);
					}
					// Restarts when the logged-in id differs from receiverId (including a missing
					// receiverId) or the conversation id changes; for example, old "c1" and new
					// "c2" finish and relaunch with the new intent.
					if((!TextUtils.isEmpty(userId) && !userId.equals(receiverId)) || (!TextUtils.isEmpty(cvsId) && !cvsId.equals(oldCvsId))){
						if(!TextUtils.isEmpty(receiverId)){
                            WxLog.i(TAG, "switchAccount");
                            // Switches account only when a receiver id was supplied, before the
                            // relaunch.
                            WXAPI.switchAccount(receiverId);
						}
					    finish();
						startActivity(intent);
					}
					WxLog.d(TAG, "new intent");
				}
			}
		}
	}

	public boolean isVisible() {
        // For a null or non-chatting fragment only the visible flag counts; with a
        // ChattingFragment, it must also report isRunning.
        return !(mCurrentFrontFragment instanceof ChattingFragment) ? visible
                : visible && ((ChattingFragment) mCurrentFrontFragment).isRunning();
    }
}
