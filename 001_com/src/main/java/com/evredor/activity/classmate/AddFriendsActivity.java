/*
 * Sends a friend request to one IM user and closes this screen once the request is accepted by the
 * SDK. onCreate runs initData before initView: initData reads the target id from the "userId"
 * extra and loads the current user, and initView needs that user to prefill the greeting. Tapping
 * the confirm text copies the trimmed greeting into a field, and the four-argument request method
 * reads that field, so the copy must happen before the send. A floating audio icon follows
 * background playback and is refreshed both on resume and by MusicStopEvent broadcasts.
 */
package com.evredor.activity.classmate;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContactService;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.im.LoginSampleHelper;
import com.evredor.view.ImageToast;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddFriendsActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * App key of the logged-in IM core, read in initData and sent with the add-contact request.
	 */
	private String appkey;
	private String imUserId;
	/**
	 * Greeting captured at confirm time; the four-argument sendAddContactRequest passes it to
	 * addContact as the request message.
	 */
	private String introduction;
	private EditText etIntroduction;
	private ImageView imgBack;
	private TextView tvSend;
	private TextView tvTitle;

	private KuyuApplication app;
	private User user;
	private AnimationDrawable animationDrawable;
	private ImageView imgAudio;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_contact);
		initData();
		initView();
		// Pairs with the unregister in onDestroy; without this registration the audio icon would
		// not react to playback events.
		EventBus.getDefault().register(this);
	}

	private void initView() {
		imgAudio = (ImageView) findViewById(R.id.img_audio);
		imgAudio.setImageResource(R.drawable.audio_anim);
		animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
		// Tapping the icon opens the card screen picked by PlayMusicService.getShowType(): 0
		// selects CardDetailsActivity, and any other value selects NewCardDetailActivity.
		imgAudio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = null;
				if (PlayMusicService.getShowType() == 0) {
					intent = new Intent(AddFriendsActivity.this, CardDetailsActivity.class);
				}else {
					intent = new Intent(AddFriendsActivity.this, NewCardDetailActivity.class);
				}
				startActivity(intent);
			}
		});
		etIntroduction = (EditText) this.findViewById(R.id.et_self_introduction);
		// This local variable shadows the field of the same name. The greeting embeds the current
		// user's name, so user must already be set by initData.
		final String introduction = String.format(getString(R.string.xx_want_add_you), " " + user.getUsername());
		etIntroduction.setText(introduction);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText(R.string.Friend_verification);
		imgBack = (ImageView) findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
		tvSend = (TextView) findViewById(R.id.tv_right);
		tvSend.setVisibility(View.VISIBLE);
		tvSend.setText(R.string.OK);
		tvSend.setOnClickListener(this);
		// Moves the cursor to the end of the prefilled text so that typing appends to it. This is
		// skipped when the formatted text is empty.
		String intro = etIntroduction.getText().toString();
		if (!TextUtils.isEmpty(intro)) {
			etIntroduction.setSelection(intro.length());
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(MusicStopEvent event) {
		// Acts only when the service reports no permission. Flag 0 stops the animation and hides
		// the icon. Any other flag shows the icon and starts the animation only while playback is
		// running.
		if (!PlayMusicService.isHasPermission()) {
			if (event.getFlag() == 0) {
				// stop
				try {
					if (animationDrawable != null && animationDrawable.isRunning()) {
						animationDrawable.stop();
					}
					imgAudio.setVisibility(View.INVISIBLE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				// play
				try {
					imgAudio.setVisibility(View.VISIBLE);
					if (PlayMusicService.isPlaying) {
						if (!animationDrawable.isRunning()) {
							animationDrawable.start();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Runs the same sync as the event handler on every resume, so the icon matches playback
		// that changed while this screen was hidden. Exceptions are logged and otherwise ignored.
		try {
			if (!PlayMusicService.isHasPermission()) {
				imgAudio.setVisibility(View.VISIBLE);
				if (PlayMusicService.isPlaying) {
					if (!animationDrawable.isRunning()) {
						animationDrawable.start();
					}
				} else {
					if (animationDrawable.isRunning()) {
						animationDrawable.stop();
					}
					imgAudio.setVisibility(View.INVISIBLE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	private void initData(){
		imUserId = getIntent().getStringExtra("userId");
		appkey = LoginSampleHelper.getInstance().getIMKit().getIMCore().getAppKey();
		app = KuyuApplication.application;
		user = KuyuApplication.getUser_2();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.tv_right:
			checkInput();
			break;

		default:
			break;
		}
	}

	/**
	 * Must run before the request, because the field set here is the one the four-argument
	 * overload sends.
	 */
	private void checkInput() {
		introduction = etIntroduction.getText().toString().trim();
		sendAddContactRequest();
	}
	private IYWContactService getContactService() {
		IYWContactService contactService = LoginSampleHelper.getInstance().getIMKit()
				.getContactService();
		return contactService;
	}

	private void sendAddContactRequest() {
		showProgressDialog();
		// The nickname is passed as null. The callback may arrive off the main thread, so both
		// outcomes switch to the UI thread before touching the dialog.
		sendAddContactRequest(imUserId, appkey, null, new IWxCallback() {

			@Override
			public void onSuccess(Object... result) {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// UI work is skipped once the activity is finishing. On success the dialog
						// closes, a toast is shown and the screen finishes.
						if(!isFinishing()) {
							closeProgressDialog();
							ImageToast.rightToast(getString(R.string.Sent));
							finish();
						}
					}
				});
			}

			@Override
			public void onProgress(int progress) {

			}

			@Override
			public void onError(int code, String info) {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// Unlike the success path, the dialog closes even when the activity is
						// finishing; only the toast needs a live activity.
						closeProgressDialog();
						if(!isFinishing()) {
							ImageToast.falseToast(getString(R.string.Failed_v2));
						}
					}
				});
			}
		});
	}

	private void sendAddContactRequest(String userId, String appKey, String nickName,
			final IWxCallback callback) {
		getContactService().addContact(userId, appKey, nickName, introduction,
				callback);
	}
}
