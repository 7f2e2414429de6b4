/*
 * Shows the settings page for a one-to-one chat: a grid holding the contact and a group-chat
 * entry, toggles for pinning the conversation and muting reminders, and clear-history and report
 * actions. onCreate resolves the IM account, contact manager and conversation from the "userId"
 * and "appKey" extras. It finishes before any layout is set when the account lookup throws or no
 * conversation exists. The mute flag is read before initView so the toggle starts in its stored
 * state. Changes go to the SDK and return through SettingsCallback, which re-reads the flag and
 * redraws the toggle on the main thread.
 */
package com.evredor.activity.classmate;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.mobileim.YWAccount;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.YWContactManager;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.ReportActivity;
import com.evredor.activity.UserInfoDetailsActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.adapter.im.GridAdapter;
import com.evredor.bean.event.ConversationTopEvent;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ViewUtils;
import com.evredor.utils.im.LoginSampleHelper;
import com.evredor.view.togglebutton.ToggleButton;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatDetailActivity extends BaseActivity implements View.OnClickListener{

	private ImageView imgBack;
	private ImageView imgAudio;
	private TextView tvClearMessage;
	private TextView tvComplaint;
	private ToggleButton imgTopMessage;
	private ToggleButton imgIgnoreMessage;
	private GridAdapter adapter;
	private List<HashMap<String, String>> datas = new ArrayList<HashMap<String,String>>();
	private KuyuApplication app;
	private User user;
	private AnimationDrawable animationDrawable;

	private String userId;
	private String appKey;
	private IYWContact contact;
	private YWAccount account;
	private YWContactManager contactManager;
	private YWConversation conversation;
	private IYWConversationService conversationService;
	/**
	 * Message receive flag. A value of 1 shows the ignore toggle on; every other value shows it
	 * off. It starts at 2 and is replaced from the contact manager in onCreate and after each
	 * confirmed change.
	 */
	private int msgRecFlag = 2;
	private GridView mGridView;
	private ThreadPoolExecutor executor;
	/**
	 * Handler on the main looper, used so SDK callbacks can update views from any thread.
	 */
	private Handler uiHandler;
	//快优私信友盟页面name
	public static final String PAGE_NAME = "Y27";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userId = getIntent().getStringExtra("userId");
		appKey = getIntent().getStringExtra("appKey");
		uiHandler = new Handler(Looper.getMainLooper());
		try {
			// If getting the IM core throws, the screen closes before setContentView, so no view
			// fields are assigned and initView never runs.
			account = LoginSampleHelper.getInstance().getIMKit().getIMCore();
		} catch (Exception e) {
			finish();
			return;
		}
		contactManager = (YWContactManager)LoginSampleHelper.getInstance().getIMKit().getContactService();
		contact = contactManager.getWXIMContact(appKey, userId);
		conversationService = LoginSampleHelper.getInstance().getIMKit().getConversationService();
		//  通过userId获得会话实例
		conversation = conversationService.getConversationByUserId(userId);
		// Without a conversation, the pin toggle and the clear-history action have nothing to act
		// on, so the screen closes.
		if (conversation == null) {
			finish();
			return;
		}
		// Prefers the contact object when the lookup found one, and falls back to the id and app
		// key pair when it returned null.
		if (contact != null) {
			msgRecFlag = contactManager.getMsgRecFlagForContact(contact);
		}else if(contactManager != null){
			msgRecFlag = contactManager.getMsgRecFlagForContact(userId, appKey);
		}
		setContentView(R.layout.activity_chat_detail);
		initData();
		initView();
		EventBus.getDefault().register(this);
		// Stores this page's analytics name in the application-wide field.
		KuyuApplication.curPageName = PAGE_NAME;

	}

	private void initView() {
		imgAudio = (ImageView) findViewById(R.id.img_audio);
		imgAudio.setImageResource(R.drawable.audio_anim);
		animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
		imgAudio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = null;
				if (PlayMusicService.getShowType() == 0) {
					intent = new Intent(ChatDetailActivity.this, CardDetailsActivity.class);
				}else {
					intent = new Intent(ChatDetailActivity.this, NewCardDetailActivity.class);
				}
				startActivity(intent);
			}
		});
		mGridView = (GridView) findViewById(R.id.project_pic);
		// A transparent selector hides the default highlight when a grid cell is tapped.
		mGridView.setSelector(new ColorDrawable(0));
		adapter = new GridAdapter(this, datas);
		mGridView.setAdapter(adapter);
		// Sizes the grid for its two cells, the contact and the group-chat entry, which getDatas
		// has already added.
		changeGridView(2, mGridView);
		imgBack = (ImageView) findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);

		imgTopMessage = (ToggleButton) findViewById(R.id.img_message_top);
		imgIgnoreMessage = (ToggleButton) findViewById(R.id.img_message_ignore);
		imgIgnoreMessage.setOnClickListener(this);
		tvClearMessage = (TextView) findViewById(R.id.tv_clear_history);
		tvClearMessage.setOnClickListener(this);
		if (msgRecFlag != 1) {
			//接受并提醒
			imgIgnoreMessage.setToggleOff();
		}else {
			//不提醒
			imgIgnoreMessage.setToggleOn();
		}
		if (conversation.isTop()) {
			imgTopMessage.setToggleOn();
		}else{
			imgTopMessage.setToggleOff();
		}
		tvComplaint = (TextView) findViewById(R.id.tv_complaint);
		tvComplaint.setOnClickListener(this);
		imgTopMessage.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
			@Override
			public void onToggle(boolean on) {
				// Pinning goes through the account's conversation service. It does nothing when
				// the account or the service is missing, which leaves the toggle in its new state.
				if (account == null) {
					return;
				}
				IYWConversationService conversationService = account.getConversationService();
				if (conversationService == null) {
					return;
				}
				if (on) {
					conversationService.setTopConversation(conversation);
				} else {
					conversationService.removeTopConversation(conversation);
				}
			}
		});
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Ignores taps outside the list. Position 0 holds the contact and position 1 the
				// group-chat entry.
				if (datas == null||position >= datas.size()) {
					return;
				}
				final String itemName = datas.get(position).get("name");

				// Cells are told apart by name. The group-chat label opens member selection seeded
				// with this user id and app key with isTribe false; any other cell opens this
				// user's profile.
				if (getString(R.string.Group_Chat).equals(itemName)) {
					Intent intent = new Intent(ChatDetailActivity.this, SelectTribeMemberActivity.class);
					intent.putExtra("isTribe", false);
					intent.putExtra("userId", userId);
					intent.putExtra("appkey", appKey);
					startActivity(intent);
				}else {
					Intent fragment_person_info_detail = new Intent (ChatDetailActivity.this,UserInfoDetailsActivity.class);
					Bundle bundler = new Bundle();
					bundler.putString("other_user_id", userId);
					bundler.putBoolean("im_user_id",true);
					fragment_person_info_detail.putExtras(bundler);
					startActivity(fragment_person_info_detail);
				}
			}
		});

	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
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
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(MusicStopEvent event) {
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
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	private void initData(){
		app = KuyuApplication.application;
		user = KuyuApplication.getUser_2();
		executor = app.executor;
		// Fills datas before initView builds the adapter over the same list, so the grid shows
		// both cells from the start.
		getDatas();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.img_message_ignore:
			// The toggle flips at once. SettingsCallback later resets it from the flag the SDK
			// reports after the change succeeds.
			imgIgnoreMessage.toggle();
			setMsgRecType();
			break;
		case R.id.tv_clear_history:
			clearMsgRecord();
			break;
		case R.id.tv_complaint:
			goToChooseType();
			break;
		default:
			break;
		}
	}

	/**
	 * Sets the grid height to a 5dp top margin plus, for each row of six cells that is started,
	 * one cell width and 30dp. A cell is one sixth of the screen width minus 70dp. Example: a
	 * count of 2 starts one row (at i = 0), a count of 7 starts two rows (at i = 0 and i = 6), and
	 * a count of 0 gives height 0.
	 */
	private void changeGridView(int count,GridView grid) {
		int singleSize = (DensityUtils.getScreenWidth() - DensityUtil.dip2px(this, 70.0F))/6;
		int row = 0;
		if (count > 0) {
			row = DensityUtil.dip2px(this, 5.0F);
		}
		for (int i = 0;i<count;i++) {
			if (i % 6 == 0) {
				row += singleSize;
				row +=DensityUtil.dip2px(this, 30.0F);
			}
		}
		ViewUtils.setView(grid, 0, row);
	}

	private void getDatas(){
		HashMap<String, String> hash = new HashMap<>();

		YWIMKit imKit = LoginSampleHelper.getInstance().getIMKit();
		// The profile is looked up with the logged-in core's app key, not the appKey extra.
		IYWContact contact = imKit.getContactService().getContactProfileInfo(
				userId, LoginSampleHelper.getInstance().getIMKit().getIMCore().getAppKey());
		// A missing contact, name or avatar becomes an empty string, so every map the adapter
		// receives has both the "name" and "avatar" keys.
		if (contact != null) {
			String nick = contact.getShowName();
			if (!TextUtils.isEmpty(nick)) {
				hash.put("name", nick);
			}else {
				hash.put("name", "");
			}
			String avatar = contact.getAvatarPath();
			if (avatar != null) {
				hash.put("avatar", avatar);
			}else {
				hash.put("avatar", "");
			}
		}else {
			hash.put("name", "");
			hash.put("avatar", "");
		}
		datas.add(hash);
		HashMap<String, String> add = new HashMap<>();
		add.put("name", getString(R.string.Group_Chat));
		add.put("avatar", "");
		datas.add(add);
	}

	/**
	 * 设置消息提醒类型
	 */
	private void setMsgRecType() {
		// Alternates between two values: any flag other than 1 requests 1, and 1 requests 2. The
		// same dnd value goes with both requests.
		if (msgRecFlag != 1) {
			int dnd = 15;
			contactManager.setContactMsgRecType(contact, 1, dnd, new SettingsCallback());
		}else{
			int dnd = 15;
			contactManager.setContactMsgRecType(contact, 2, dnd, new SettingsCallback());
		}
	}

	/**
	 * Runs after the SDK confirms a receive-type change. Progress and error callbacks trigger
	 * nothing.
	 */
	class SettingsCallback implements IWxCallback{
		@Override
		public void onSuccess(final Object... result) {
			// The flag is re-read on the callback's own thread, and only the view work is posted
			// to uiHandler.
			if (contact != null) {
				msgRecFlag = contactManager.getMsgRecFlagForContact(contact);
			}else {
				msgRecFlag = contactManager.getMsgRecFlagForContact(userId, appKey);
			}
			uiHandler.post(new Runnable() {
				@Override
				public void run() {
					// Notifies ConversationTopEvent subscribers with the value 1, then sets the
					// toggle from the fresh flag.
					EventBus.getDefault().post(new ConversationTopEvent(1));
					if (msgRecFlag != 1) {
						imgIgnoreMessage.setToggleOff();
					}else {
						imgIgnoreMessage.setToggleOn();
					}
				}
			});
		}

		@Override
		public void onProgress(int progress) {

		}

		@Override
		public void onError(int code, String info) {

		}

	}

	protected void clearMsgRecord() {
		// Deletes every message of this conversation only after the user confirms. The cancel
		// button does nothing beyond closing the dialog.
		new AlertDialog(ChatDetailActivity.this).builder()
				.setTitle(getString(R.string.tip))
				.setMsg(getString(R.string.clear_chat_history_prompt))
				.setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						conversation.getMessageLoader().deleteAllMessage();
					}
				}
				)
				.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
					@Override
					public void onClick(View v) {

					}
				}).show();
	}

	private void goToChooseType(){
		// Opens the report screen and passes the other user's id under the "otherUserId" extra.
		Intent intent = new Intent(this, ReportActivity.class);
		intent.putExtra("otherUserId", userId);
		startActivity(intent);
	}
}
