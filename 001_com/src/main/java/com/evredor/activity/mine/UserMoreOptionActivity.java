/*
 * Shows a settings screen for another IM user: a blacklist switch, entries that open a remark
 * editor or a report screen, and an animated audio icon tied to PlayMusicService. onCreate reads
 * the intent extras, then initdata fetches the IM kit's conversation service and app key, which
 * initview needs to set up the switch and its blacklist calls. The audio icon's visibility and
 * animation are updated in onResume and by MusicStopEvent posts that EventBus delivers on the main
 * thread. The activity registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.evredor.activity.mine;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.IYWSendMessageToContactInBlackListListener;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.ReportActivity;
import com.evredor.activity.classmate.SettingRemarkActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.im.LoginSampleHelper;
import com.evredor.view.togglebutton.ToggleButton;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserMoreOptionActivity extends BaseActivity implements View.OnClickListener {

	private RelativeLayout rlChangeRemarks; //修改备注
	private RelativeLayout rlReport;        //举报
	private ToggleButton btBlackContact;
	private ImageView imgAudio;
	private ImageView imgBack;
	private TextView tvTitle;
	/**
	 * App key of the IM core, passed with imUserId to every blacklist query and change; initdata
	 * sets a fixed text instead if fetching the kit throws.
	 */
	private String APPKEY;
	private String imUserId;
	private String otherUserId;
	private IYWConversationService conversationService;
	/**
	 * Initial switch state supplied by the caller through the "btnIsOpen" extra; when it is true,
	 * the switch is turned on before any listener is attached.
	 */
	private boolean isOpen = false;
	/**
	 * When the "error" extra is true, initview syncs the blacklist from the server and turns the
	 * switch on if this contact turns out to be blacklisted.
	 */
	private boolean isError = false;
	private AnimationDrawable animationDrawable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_more_option);
		imUserId = getIntent().getStringExtra("im_user_id");
		otherUserId = getIntent().getStringExtra("otherUserId");
		isOpen = getIntent().getBooleanExtra("btnIsOpen", false);
		isError = getIntent().getBooleanExtra("error", false);
		// initdata must run before initview, because initview reads APPKEY and conversationService
		// and skips the blacklist sync and the listener setup when they are null.
		initdata();
		initview();
		EventBus.getDefault().register(this);
	}

	private void initdata() {
		try {
			YWIMKit ywimKit = LoginSampleHelper.getInstance().getIMKit();
			conversationService = ywimKit.getConversationService();
			if (ywimKit != null) {
				APPKEY = ywimKit.getIMCore().getAppKey();
			}
		} catch (Exception e) {
			e.printStackTrace();
			APPKEY = "YOUR_IM_APP_KEY";
		}
	}

	private void initview() {
		btBlackContact = (ToggleButton) findViewById(R.id.bt_black_contact);
		if (isOpen) {
			btBlackContact.setToggleOn();
		}
		imgAudio = (ImageView) findViewById(R.id.img_audio);
		imgAudio.setImageResource(R.drawable.audio_anim);
		// The cast works because audio_anim is an animation-list drawable; onResume and the event
		// handler start and stop this same instance.
		animationDrawable = (AnimationDrawable)imgAudio.getDrawable();
		imgAudio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent;
				// Show type 0 opens CardDetailsActivity, and any other value opens
				// NewCardDetailActivity; no extras are passed either way.
				if(PlayMusicService.getShowType() == 0){
					intent = new Intent(UserMoreOptionActivity.this,CardDetailsActivity.class);
				}else{
					intent = new Intent(UserMoreOptionActivity.this,NewCardDetailActivity.class);
				}
				startActivity(intent);
			}
		});
		imgBack = (ImageView) findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText(getString(R.string.datum_setting));
		rlChangeRemarks = (RelativeLayout) findViewById(R.id.rl_setting_remarks_layout);
		rlChangeRemarks.setOnClickListener(this);
		rlReport = (RelativeLayout) findViewById(R.id.rl_report_layout);
		rlReport.setOnClickListener(this);
		if (isError) {
			// The sync result arrives asynchronously, so the switch may turn on after the screen
			// is already shown; onError and onProgress are ignored.
			if (imUserId != null && APPKEY != null) {
				if (getContactService() != null) {
					getContactService().syncBlackContacts(new IWxCallback() {
						@Override
						public void onSuccess(Object... objects) {
							if (getContactService().isBlackContact(imUserId, APPKEY)) {
								btBlackContact.setToggleOn();
							}
						}

						@Override
						public void onError(int errCode, String desc) {
						}

						@Override
						public void onProgress(int progress) {
						}
					});
				}
			}
		}
		// The listener is attached after setToggleOn calls, and setBlackContact ignores the "on"
		// value: it adds or removes the contact based on what the contact service reports right
		// now.
		btBlackContact.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
			@Override
			public void onToggle(boolean on) {
				setBlackContact();
			}
		});
		if (conversationService != null) {
			conversationService.setSendMessageToContactInBlackListListener(new IYWSendMessageToContactInBlackListListener() {
				@Override
				public boolean sendMessageToContactInBlackList(YWConversation ywConversation, YWMessage ywMessage) {
					// Returns true for every conversation and message passed in.
					return true;
				}
			});
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		try {
			// The icon is handled only when isHasPermission is false; otherwise its visibility
			// stays as the layout sets it. When music is not playing, the animation is stopped and
			// the icon hidden, so it only appears while playback runs.
			if(!PlayMusicService.isHasPermission()) {
				imgAudio.setVisibility(View.VISIBLE);
				if (PlayMusicService.isPlaying) {
					if (!animationDrawable.isRunning()){
						animationDrawable.start();
					}
				} else {
					if (animationDrawable.isRunning()){
						animationDrawable.stop();
					}
					imgAudio.setVisibility(View.INVISIBLE);
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(MusicStopEvent event) {
		if(!PlayMusicService.isHasPermission()) {
			if (event.getFlag() == 0) {
				try {
					if (animationDrawable != null && animationDrawable.isRunning()) {
						animationDrawable.stop();
					}
					imgAudio.setVisibility(View.INVISIBLE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					imgAudio.setVisibility(View.VISIBLE);
					if (PlayMusicService.isPlaying && !animationDrawable.isRunning()) {
						animationDrawable.start();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try{
			// Unregistering pairs with the registration in onCreate, so no MusicStopEvent reaches
			// this destroyed activity or its views.
			EventBus.getDefault().unregister(this);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.img_back:
				finish();
				break;
			case R.id.rl_setting_remarks_layout: //设置备注
				SettingRemarks();
				break;
			case R.id.rl_report_layout: //举报
				report();
				break;
			default:
				break;
		}
	}

	/**
	 * For example, if the service already lists imUserId as blacklisted, a tap removes the
	 * contact; otherwise it adds it. Both callbacks are empty, so the switch is not reverted when
	 * the call fails.
	 */
	private void setBlackContact(){
		if(imUserId != null && APPKEY != null){
			if(getContactService() != null){
				if (!getContactService().isBlackContact(imUserId, APPKEY)){
					getContactService().addBlackContact(imUserId, APPKEY, new IWxCallback() {
						@Override
						public void onSuccess(Object... objects) {
						}

						@Override
						public void onError(int errCode, String desc) {
						}

						@Override
						public void onProgress(int progress) {
						}
					});
				}else{
					getContactService().removeBlackContact(imUserId, APPKEY, new IWxCallback() {
						@Override
						public void onSuccess(Object... objects) {

						}

						@Override
						public void onError(int errCode, String desc) {

						}

						@Override
						public void onProgress(int progress) {

						}
					});
				}
			}
		}
	}

	/**
	 * Returns null when either the IM kit or its contact service is missing, so callers test the
	 * result before using it.
	 */
	private IYWContactService getContactService(){
		if(LoginSampleHelper.getInstance().getIMKit() != null)
			if(LoginSampleHelper.getInstance().getIMKit().getContactService() != null)
				return LoginSampleHelper.getInstance().getIMKit().getContactService();
			else
				return null;
		else
			return null;
	}

	/**
	 * 设置备注
	 */
	private void SettingRemarks() {
		Intent intent = new Intent(this, SettingRemarkActivity.class);
		// The remark screen receives the IM user id under "user_id".
		intent.putExtra("user_id", imUserId);
		startActivity(intent);
	}

	/**
	 * 举报
	 */
	public void report() {
		Intent intent = new Intent(this, ReportActivity.class);
		// The report screen receives otherUserId, not the IM id, under the same "otherUserId" key
		// it arrived with.
		intent.putExtra("otherUserId",otherUserId);
		startActivity(intent);
	}
}
