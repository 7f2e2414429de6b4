/*
 * Lets the user answer one homework form and submits it to the server through RestClient. A form
 * whose show type is "repeatSpeakH" is answered with an audio recording; any other form is
 * answered with typed text. onCreate reads the intent extras, and initData builds a Homework
 * holding the course or group name and flag, then posts to uiHandler, whose reflashData fills the
 * views. Before sending, a user still on one of the two default avatar URLs is offered a photo
 * upload (camera or album, then crop, compress and upload), and every path ends in uplodeWork. A
 * successful send saves the answer locally, posts progress, a FormResult, any coin change and bus
 * events, then opens HomeWorkcompleteActivity.
 */
package com.evredor.activity.homework;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.core.content.PermissionChecker;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evredor.DB.Engine.EditUserEngine;
import com.evredor.DB.Engine.HomeworkEngine;
import com.evredor.DB.Mapping.FailKeyData;
import com.evredor.DB.Mapping.Group.JoinGroup;
import com.evredor.DB.Mapping.Homework.Homework;
import com.evredor.DB.Mapping.Homework.PersonalHomeworkString;
import com.evredor.DB.Mapping.Learning.AudioMaterial;
import com.evredor.DB.Mapping.Shop.Course;
import com.evredor.DB.Mapping.StudySession.FormResult;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.User.UpdateUserInfo;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.bean.event.UpdateChapterList;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.AppManager;
import com.evredor.utils.BusEvent;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.LogUtils;
import com.evredor.utils.ProgressUtils;
import com.evredor.utils.UploadQiniuUtils;
import com.evredor.view.AudioSendLayout;
import com.evredor.view.ChatInputLayout;
import com.evredor.view.ImageToast;
import com.evredor.view.TYTextView;
import com.evredor.view.alertview.AlertView;
import com.evredor.view.alertview.OnItemClickListener;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

public class BeforeHomeworkActivity extends BaseActivity implements View.OnClickListener,OnItemClickListener {
	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult: TAKE_PICTURE
	 * is 0, ALBUM is 1 and CUT_PICTURE is 2.
	 */
	private final static int ALBUM = 1;
	private final static int CUT_PICTURE = 2;
	private final static int TAKE_PICTURE = 0;
	/**
	 * Codes for uiHandler. WHAT opens the avatar prompt, and MSG_UPLOAD_AUDIO starts the audio
	 * material upload after a voice send. Any other code only refreshes the views.
	 */
	private final static int WHAT = 100;
	private static final int MSG_UPLOAD_AUDIO = 101;


	private ImageView imgBack,imgAudio;
	private TextView tvTitle,tvCourseName,tvClaim;
	private ChatInputLayout chatInputLayout;
	private Button btRecord;
	private AudioSendLayout audioSendLayout;
	private TYTextView tvSentence;
	private EditText inputEdit;
	/**
	 * Taken from imgAudio's drawable in initView. It is started and stopped so that it follows
	 * PlayMusicService.isPlaying.
	 */
	private  AnimationDrawable animationDrawable;
	private InputMethodManager methodManager;
	/**
	 * Action sheet built in photoSelection; onItemClick dismisses it before acting on the chosen
	 * position.
	 */
	private com.evredor.view.alertview.AlertView alertView;

	//设置用户头像
	private CircleImageView imgAvatar;
	/**
	 * Used in onActivityResult, where the size of app.drr gates the crop step.
	 */
	private KuyuApplication app;
	/**
	 * Loaded on the executor in initData and read by every send method and by the default avatar
	 * check. A successful avatar upload reassigns it, so later checks see the new photo.
	 */
	private User user;

	/**
	 * Holds the camera output path first; startPhotoZoom then overwrites it with the crop output
	 * path, which UploadRunnable decodes and onActivityResult reopens.
	 */
	private String coverPath = "";
	private String homeworkStatus = "";
	private String courseCode = "";
	/**
	 * sentence, formId, words and form_show_type come from the intent extras. The part of formId
	 * before the first "-" becomes the typeface of the topic text.
	 */
	private String sentence;
	private String formId = "";
	private String words,wordsSentence;
	/**
	 * Path of the last recording, set by sendSoundPopup and used both by the local save and by
	 * uploadAudioMaterial.
	 */
	private String tmpPath = "";
	/**
	 * Recording length from sendSoundPopup, kept so that uplodeWork can resend the same recording
	 * after the avatar prompt.
	 */
	private int duration;
	private String form_show_type = "";

	/**
	 * Created in initData with only flag and name. Its homeworkid stays empty until the first
	 * successful send fills it from the server's "id". After each save it is replaced by the
	 * object the engine returns.
	 */
	private Homework homework;
	/**
	 * File URI of the camera output, handed to the crop step when the camera returns RESULT_OK.
	 */
	private Uri imageUri;
	/**
	 * The application's shared pool. Both the initial database lookup and all post-send
	 * bookkeeping run on it.
	 */
	public ThreadPoolExecutor executor;
	/**
	 * Trimmed text from the input box, kept so that uplodeWork can submit it after the avatar
	 * prompt.
	 */
	private String comment;

	/**
	 * The recording wrapped as an "mp3" TypedFile; uplodeWork reuses it for a resend.
	 */
	private TypedFile typeFile;

	/**
	 * If the user's photo equals either of these two strings, the avatar prompt is shown instead
	 * of sending.
	 */
	private String defaultPhoto = "http://uploadfile.example/app_image/male.jpg?v=1";
	private String defaultPhotoOnLine = "https://uploadfile1.example/app_image/male.jpg?v=1";

	/**
	 * The no-argument Handler binds to the looper of the thread that creates the activity, which
	 * is the main thread, so handleMessage may touch views.
	 */
	private Handler uiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Runs for every message before the code check, so each message refills the views from
			// homework. This includes MSG_UPLOAD_AUDIO, which is sent after intentToDetail.
			reflashData();
			if (msg.what == WHAT) {
				compeletUserIcon();
			} else if (msg.what == MSG_UPLOAD_AUDIO) {
				uploadAudioMaterial();
			} else if (msg.what == 2500) {
				closeProgressDialog();
				ImageToast.falseToast(getString(R.string.outtime_request));
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_before_homework);

		// Must be set before initData, which submits its lookup to this pool.
		executor = KuyuApplication.application.executor;
		Bundle bundle = getIntent().getExtras();
		homeworkStatus = bundle.getString("homeworkStatus");
		sentence = bundle.getString("sentence");
		courseCode = bundle.getString("courseCode");
		formId = bundle.getString("formId");
		words = bundle.getString("words");
		form_show_type = bundle.getString("show_type");

		// invokeAll makes initData wait for its task. The message that task posts is handled only
		// after onCreate returns, so initView has already bound the views that reflashData uses.
		initData();
		initView();
		// Registered here for MusicStopEvent and unregistered in onDestroy.
		EventBus.getDefault().register(this);

	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);       //umeng
	}

	private void initData(){
		app = KuyuApplication.application;

		Callable<Object> callable = Executors.callable(new Runnable() {
			@Override
			public void run() {
				user = KuyuApplication.getUser_2();
				homework = new Homework();

				// Looks up the course by code and user, and the first match supplies flag and
				// name. If no course matches, a JoinGroup with that groupid is tried instead. If
				// neither matches, flag and name stay unset.
				List<Course> courses = Course.find(Course.class,"code = ?  and user = ?",courseCode,user.getUserId());

				if(courses != null && courses.size() >0){

					homework.setFlag(courses.get(0).getFlag());
					homework.setName(courses.get(0).getTitle());
				}else{
					List<JoinGroup> groups = JoinGroup.find(JoinGroup.class, "groupid = ? and userid = ?",
							courseCode, user.getUserId());
					if(groups !=null && groups.size()>0){
						homework.setFlag(groups.get(0).getFlag());
						homework.setName(groups.get(0).getCoursename());
					}
				}


				// Code 1 matches no branch in handleMessage, so this message only triggers
				// reflashData.
				uiHandler.sendEmptyMessage(1);
			}
		});
		List<Callable<Object>> tasks = new ArrayList<>(1);
		tasks.add(callable);
		try {
			// Blocks the calling thread until the lookup finishes, so user and homework are set
			// before onCreate continues.
			executor.invokeAll(tasks);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}


	}

	private void initView(){
		imgAudio = (ImageView)findViewById(R.id.img_audio);
		btRecord = (Button)findViewById(R.id.btn_record);
		imgAudio.setImageResource(R.drawable.audio_anim);
		imgBack = (ImageView)findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
		// The cast requires audio_anim to be an animation drawable, because the icon's animation
		// is started and stopped later through this reference.
		animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
		imgAudio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent;
				// Show type 0 from the music service opens CardDetailsActivity; any other value
				// opens NewCardDetailActivity.
				if (PlayMusicService.getShowType()==0)
					intent = new Intent(BeforeHomeworkActivity.this, CardDetailsActivity.class);
				else
					intent=new Intent(BeforeHomeworkActivity.this,NewCardDetailActivity.class);

				BeforeHomeworkActivity.this.startActivity(intent);
			}
		});

		tvTitle = (TextView)findViewById(R.id.tv_title);
		tvTitle.setText(getString(R.string.my_homework));
		imgAvatar = (CircleImageView)findViewById(R.id.iv_avatar);
		tvCourseName = (TextView)findViewById(R.id.tv_name);
		tvClaim = (TextView)findViewById(R.id.tv_claim);
		// Speaking forms show the sound instruction; every other type shows the writing
		// instruction.
		if("repeatSpeakH".equals(form_show_type)){
			tvClaim.setText(getString(R.string.fm_homework_sound_sentence));
		}else{
			tvClaim.setText(getString(R.string.fm_homework_write_sentence));
		}
		tvSentence = (TYTextView)findViewById(R.id.tv_topic);
		audioSendLayout = (AudioSendLayout) findViewById(R.id.audio_layout);
		chatInputLayout = (ChatInputLayout)findViewById(R.id.rl_foot);
		chatInputLayout.setActivity(this);

		inputEdit = (EditText)findViewById(R.id.e1);
		inputEdit.setImeOptions(EditorInfo.IME_ACTION_SEND);
		inputEdit.setSelectAllOnFocus(true);
		inputEdit.setInputType(192);


		// Each touch hides the recording panel and raises the keyboard. Returning false lets the
		// EditText still handle the touch itself, so focus and cursor placement keep working.
		inputEdit.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				//输入问题Pop 软件盘
				setTextInputMode();
				return false;
			}
		});

        /*edit的回车监听*/
		inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				//回车键
				if(actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_NEXT){
					comment = inputEdit.getText().toString().trim();
					if(!TextUtils.isEmpty(comment)){
						hideKeyBoard();

						// A user who still has a default avatar is prompted first. Both choices in
						// that prompt end in uplodeWork, which resends using the stored comment.
						if(defaultPhoto.equals(user.getPhoto()) || defaultPhotoOnLine.equals(user.getPhoto())) {
							compeletUserIcon();
						}else{
							showProgressDialog();
							// The words from the intent extras are passed as the words argument.
							// write_homework splits them on commas when it stores the first
							// submission.
							write_homework(formId, 0, form_show_type, words, comment);
						}
					}
				}
				// Returns false so that the default editor action handling still runs after
				// submission.
				return false;
			}
		});
	}
	/**
	 * The negative button sends the homework as it is, and the positive button opens the photo
	 * source sheet. setCancelable(true) lets the user close the dialog without sending.
	 */
	private void compeletUserIcon(){
		new AlertDialog(this).builder()
				.setMsg(" ")
				.setTitle(getString(R.string.no_user_icon))
				.setMsg(getString(R.string.compelet_user_icon))
				.setNegativeButton(getString(R.string.continue_send), new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						uplodeWork();

					}
				})
				.setPositiveButton(getString(R.string.uplode_photo), new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						photoSelection();
					}
				}).setCancelable(true).show();

	}

	/**
	 * Position 0 is the camera and position 1 is the album, both handled in onItemClick, which
	 * also reopens this prompt for position -1.
	 */
	private void photoSelection() {
		alertView = new com.evredor.view.alertview.AlertView(null, null, getString(R.string.cancel), null,
				new String[]{getString(R.string.fm_edituser_photo_take), getString(R.string.fm_edituser_photo_album)},
				this, AlertView.Style.ActionSheet, this);
		alertView.setCancelable(false);
		alertView.show();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(MusicStopEvent event) {
		// When the music service reports isHasPermission, the audio icon is left untouched.
		if(PlayMusicService.isHasPermission()) return;
		// Flag 0 stops the animation and hides the icon. Any other flag shows the icon and starts
		// the animation only while music is playing. Exceptions, such as a missing view, are
		// caught and printed.
		if (event.getFlag()==0){
			try {
				if (animationDrawable!=null&&animationDrawable.isRunning())
					animationDrawable.stop();
				imgAudio.setVisibility(View.INVISIBLE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else {
			try {
				imgAudio.setVisibility(View.VISIBLE);
				if (PlayMusicService.isPlaying){     //正在播放
					if (!animationDrawable.isRunning())
						animationDrawable.start();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);       //umeng
		try {
			// Mirrors the event handler on each resume: the icon is visible and animating only
			// while music plays, and is otherwise hidden and stopped.
			if(PlayMusicService.isHasPermission()) return;
			imgAudio.setVisibility(View.VISIBLE);
			if (PlayMusicService.isPlaying){
				if (!animationDrawable.isRunning())
					animationDrawable.start();
			}else {
				if (animationDrawable.isRunning()) {
					animationDrawable.stop();
				}
				imgAudio.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	//录音之后发送录音事件
	public void sendSoundPopup(String filePath,int time){
		duration = time;

		// Resets the recording layout before the send is started.
		audioSendLayout.reset();
		tmpPath = filePath;
		typeFile = new TypedFile("mp3", new File(filePath));

		if(defaultPhoto.equals(user.getPhoto()) || defaultPhotoOnLine.equals(user.getPhoto())) {
			compeletUserIcon();
		}else{
			showProgressDialog();
			voice_homework(formId, 0, form_show_type, typeFile, time, sentence);
		}
	}

	private void uploadAudioMaterial() {
		try {
			// A path set by sendSoundPopup is handed, together with user, sentence, course code,
			// form and the current time, to uploadToQiniu. Any exception is only printed.
			if (tmpPath!=null) {
				UploadQiniuUtils uploadQiniuUtils=UploadQiniuUtils.getUploadQiniuUtils();
				AudioMaterial audioMaterial=new AudioMaterial(user.getUserId(),"",sentence,tmpPath,
						DateUtils.getDetailTime(),courseCode,formId);
				uploadQiniuUtils.uploadToQiniu(audioMaterial);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**提交语音作业*/
	private void voice_homework(final String homeworkId,int flag,final String form_show_type, TypedFile user_answer_sound, final float user_answer_sound_time, final String sentence){
		RestClient.setReadWriteTimeout(30);
		RestClient.getApiService().send_homework(user.getDeviceid(), user.getVerify(), user.getUserId(),
				homeworkId,flag,null, user_answer_sound, Math.round(user_answer_sound_time), new Callback<Map<String, String>>() {
			@Override
			public void success(final Map<String, String> stringStringMap, Response response) {
				RestClient.setReadWriteTimeout(10);
				// Only a non-null response body continues. The key-data log is sent first, and the
				// database and progress work then moves to the executor.
				if(stringStringMap != null){
					//上传key数据 log
					uploadKeyHomeworkWrite(homeworkId,form_show_type);

					executor.execute(new Runnable() {
						@Override
						public void run() {
							// Fields are filled only on the first submission, using the server's
							// "id". A homework that already has an id keeps its stored fields and
							// only gets the new response saved.
							if (TextUtils.isEmpty(homework.getHomeworkid())) {
								homework.setHomeworkid(stringStringMap.get("id"));
								homework.setSentence(sentence);
								homework.setUserid(KuyuApplication.getUserId_2());
								homework.setForm_show_type(form_show_type);
								homework.setCourseCode(courseCode);
								homework.setCode(formId);
								homework.setCreated_at(DateUtils.getNowDate2());
							}

							HomeworkEngine engine = new HomeworkEngine();
							// Saves the recording path and rounded length as the user's response,
							// and keeps the returned object as the current homework.
							homework = engine.save_homework_user_response(user,homework, null,tmpPath,Math.round(user_answer_sound_time));

							//更新进度
							Gson gson = new Gson();
							HashMap<String, String> progress = new HashMap<String, String>();
							// The progress body maps the form id to "1", so formId "ab-1" is
							// posted as {"ab-1":"1"}.
							progress.put(homeworkId, "1");
							ProgressUtils.post_progress(user.getUserId(), user.getDeviceid(), user.getVerify(), gson.toJson(progress));
							FormResult result = new FormResult();
							result.setFormId(homeworkId);
							result.setCoursecode(courseCode);
							result.setUserid(KuyuApplication.getUserId_2());
							result.setResult(1);
							result.save();
							sendEvent();
							EventBus.getDefault().post(new BusEvent("homeworksent_" + homework.getHomeworkid()));

							try {
								//更新金币
								if (stringStringMap.containsKey("money")) {
									User user = KuyuApplication.getUser_2();
									int coins = user.getCoins();
									user.setCoins(coins + Integer.parseInt(stringStringMap.get("money")));
									user.save();
									KuyuApplication.setUser(user);
									EventBus.getDefault().post(new UpdatePersonInfoEvent());
								}
							} catch (Exception e) {

							}

							// Navigation happens before MSG_UPLOAD_AUDIO is sent, so the audio
							// material upload runs on the main looper after the completion screen
							// has been started.
							intentToDetail();
							uiHandler.sendEmptyMessage(MSG_UPLOAD_AUDIO);
						}
					});
				}
			}

			@Override
			public void failure(RetrofitError error) {
				RestClient.setReadWriteTimeout(10);
				// On failure only the toast and the dialog close happen; no local state changes.
				ImageToast.falseToast(getString(R.string.outtime_request));
				closeProgressDialog();
				error.printStackTrace();
			}
		});
	}

	/**提交文字作业*/
	private void write_homework(final String homeworkId, int flag, final String form_show_type, final String words, final String user_sentence){

		RestClient.getApiService().send_homework(user.getDeviceid(), user.getVerify(), user.getUserId(),
				homeworkId, flag, user_sentence, null, -1, new Callback<Map<String, String>>() {
			@Override
			public void success(final Map<String, String> stringStringMap, Response response) {
				if (stringStringMap != null) {
					//上传key数据 log
					uploadKeyHomeworkWrite(homeworkId,form_show_type);
					executor.execute(new Runnable() {
						@Override
						public void run() {
							if (TextUtils.isEmpty(homework.getHomeworkid())) {
								homework.setHomeworkid(stringStringMap.get("id"));
								homework.setUser_answer_sentence(user_sentence);
								homework.setUserid(KuyuApplication.getUserId_2());
								homework.setForm_show_type(form_show_type);
								// The code is set from homeworkId, which every caller passes as
								// formId.
								homework.setCode(homeworkId);
								homework.setCreated_at(DateUtils.getNowDate2());

								//组词存 sql
								String[] wordsString = words.split(",");
								for (int i = 0; i < wordsString.length; i++) {
									String string = wordsString[i];
									PersonalHomeworkString home_string = new PersonalHomeworkString();
									home_string.setUserid(user.getUserId());
									home_string.setMotherid(stringStringMap.get("id"));
									home_string.setValue(string);
									home_string.save();
								}
								// The course code is set only inside the first-submission branch,
								// like the other fields.
								homework.setCourseCode(courseCode);
							}
							HomeworkEngine engine = new HomeworkEngine();
							// Saves the typed sentence as the response, with no audio path and a
							// length of -1.
							homework = engine.save_homework_user_response(user,homework, user_sentence, null, -1);

							//更新进度
							Gson gson = new Gson();
							HashMap<String, String> progress = new HashMap<String, String>();
							progress.put(homeworkId, "1");
							ProgressUtils.post_progress(user.getUserId(), user.getDeviceid(), user.getVerify(), gson.toJson(progress));
							FormResult result = new FormResult();
							result.setFormId(homeworkId);
							result.setCoursecode(courseCode);
							result.setUserid(KuyuApplication.getUserId_2());
							result.setResult(1);
							result.save();

							sendEvent();

							try {
								//更新金币
								if (stringStringMap.containsKey("money")) {
									User user = KuyuApplication.getUser_2();
									int coins = user.getCoins();
									user.setCoins(coins + Integer.parseInt(stringStringMap.get("money")));
									user.save();
									KuyuApplication.setUser(user);
									EventBus.getDefault().post(new UpdatePersonInfoEvent());
								}
							} catch (Exception e) {

							}

							// The sent event is posted after the coin update here, while the voice
							// path posts it before the coin update.
							EventBus.getDefault().post(new BusEvent("homeworksent_"+homework.getHomeworkid()));
							intentToDetail();
						}
					});
				}
			}

			@Override
			public void failure(RetrofitError error) {
				ImageToast.falseToast(getString(R.string.outtime_request));
				closeProgressDialog();
				// When the error's localized message is exactly "ok", the answer is still saved
				// locally. Progress, FormResult and the events are skipped, and no navigation
				// follows.
				if("ok".equals(error.getLocalizedMessage())){
					executor.execute(new Runnable() {
						@Override
						public void run() {
							HomeworkEngine engine = new HomeworkEngine();
							homework = engine.save_homework_user_response(user,homework, user_sentence, null, -1);
						}
					});
				}
			}
		});
	}

	/**
	 * A group variant of the voice send. It hides the recording panel first and sends only when
	 * user_group_flag is non-empty. The group channel is used as the course code, progress goes to
	 * post_group_progress, and failures are ignored.
	 */
	private void write_GroupHomework(final String homeworkId, int flag,final String form_show_type, TypedFile user_answer_sound,final float user_answer_sound_time, final String sentence,
									 final String channel_group, String user_group_flag) {
		hideAudioLayout(audioSendLayout);

		LogUtils.i("tag",channel_group+" "+user_group_flag);
		if (!TextUtils.isEmpty(user_group_flag)) {
			RestClient.getApiService().send_grouphomework(user.getDeviceid(), user.getVerify(), user.getUserId(), homeworkId,
					flag, sentence, user_answer_sound, Math.round(user_answer_sound_time),channel_group,user_group_flag, new Callback<Map<String, String>>() {
				@Override
				public void success(final Map<String, String> stringStringMap, Response response) {
					executor.execute(new Runnable() {
						@Override
						public void run() {
							if (TextUtils.isEmpty(homework.getHomeworkid())) {
								homework.setHomeworkid(stringStringMap.get("id"));
								homework.setSentence(sentence);
								homework.setUserid(KuyuApplication.getUserId_2());
								homework.setForm_show_type(form_show_type);
								homework.setCourseCode(channel_group);
								// The code comes from the formId field, not from the homeworkId
								// argument.
								homework.setCode(formId);
								homework.setCreated_at(DateUtils.getNowDate2());
							}

							HomeworkEngine engine = new HomeworkEngine();
							homework = engine.save_homework_user_response(user,homework, null,tmpPath,Math.round(user_answer_sound_time));

							//更新进度
							Gson gson = new Gson();
							HashMap<String, String> progress = new HashMap<String, String>();
							progress.put(homeworkId, "1");
							ProgressUtils.post_group_progress(user.getUserId(), user.getDeviceid(), user.getVerify(), channel_group, gson.toJson(progress));
							FormResult result = new FormResult();
							result.setFormId(homeworkId);
							result.setCoursecode(channel_group);
							result.setUserid(KuyuApplication.getUserId_2());
							result.setResult(1);
							result.save();
						}
					});
				}

				@Override
				public void failure(RetrofitError error) {

				}
			});
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.img_back:
				finish();
				break;
		}
	}

	/**
	 * 隐藏录音布局，弹出键盘
	 **/
	private void setTextInputMode(){
		hidePopupRecord();
		showKeyBoard();
	}

	/**
	 * First chooses the layout: speaking forms hide the text box and slide in the recording panel,
	 * and other forms show the text box. Then it fills avatar, course name and topic from one of
	 * four cases: submitted speaking, submitted text, unsubmitted speaking and unsubmitted text.
	 */
	protected void reflashData() {
		if("repeatSpeakH".equals(form_show_type)){
			//说一句  录音弹窗
			inputEdit.setVisibility(View.GONE);
			btRecord.setVisibility(View.GONE);
			showPopupRecord();
		}else{
			inputEdit.setVisibility(View.VISIBLE);

			btRecord.setVisibility(View.GONE);
		}

		if(homework != null && !TextUtils.isEmpty(homework.getHomeworkid())){

			if("repeatSpeakH".equals(form_show_type)) {
				ImageLoader.show(this, homework.getFlag(), R.drawable.default_avatar, imgAvatar, false);
				tvCourseName.setText("["+homework.getName()+"]");

				// The typeface key is the part of the code before the first "-", so "ab-12" gives
				// "ab".
				tvSentence.setTypeface(homework.getCode().split("-")[0]);
				tvSentence.setText(homework.getSentence());

			}else{
				ImageLoader.show(this, homework.getFlag(), R.drawable.default_avatar, imgAvatar, false);
				tvCourseName.setText("["+homework.getName()+"]");

				//定义一个字符串，用来拼接作业
				List<PersonalHomeworkString> personalHomeworkStrings = homework.getWords();
				wordsSentence = "";
				for(int i = 0;i<personalHomeworkStrings.size();i++){
					if((i+1)==personalHomeworkStrings.size()){
						wordsSentence +=  personalHomeworkStrings.get(i).getValue();
					}else{
						wordsSentence +=   personalHomeworkStrings.get(i).getValue()+",";
					}
				}

				if(homework != null){
					tvSentence.setTypeface(homework.getCode().split("-")[0]);
				}

				tvSentence.setText("["+wordsSentence+"]");
			}


		}else if("repeatSpeakH".equals(form_show_type)){
			ImageLoader.show(this, homework.getFlag(), R.drawable.default_avatar, R.drawable.default_avatar, imgAvatar, false);
			tvCourseName.setText("["+homework.getName()+"]");

			// Before the first submission, the typeface comes from the formId extra and the text
			// from the sentence extra.
			tvSentence.setTypeface(formId.split("-")[0]);
			tvSentence.setText(sentence);

		}else{

			ImageLoader.show(this, homework.getFlag(), R.drawable.default_avatar, imgAvatar, false);
			tvCourseName.setText("["+homework.getName()+"]");
			// Before the first submission, text forms show the raw words extra inside brackets.
			tvSentence.setText("["+words+"]");
		}
	}


	/**
	 * 显示键盘
	 **/
	private void showKeyBoard() {
		// The input manager is fetched lazily, so hideKeyBoard does nothing until this method has
		// run at least once.
		if(methodManager == null){
			methodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE); // 得到InputMethodManager的实例
		}
		inputEdit.requestFocus();
		methodManager.showSoftInput(inputEdit, 0);
	}

	/**
	 * 隐藏键盘
	 **/
	private void hideKeyBoard() {
		inputEdit.clearFocus();
		// Hides the keyboard only when the manager exists and some view still holds focus, because
		// the window token is taken from that view.
		if(methodManager != null && getCurrentFocus() !=null){
			methodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}

	/**
	 * 显示音频布局
	 **/
	private void showAudioLayout(AudioSendLayout voiceLayout) {

		// Slides the panel up from one of its own heights below its place to its final position
		// over 100 ms.
		TranslateAnimation mShowAction = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		mShowAction.setDuration(100);
		voiceLayout.startAnimation(mShowAction);

		voiceLayout.setVisibility(View.VISIBLE);

	}

	/***
	 * 隐藏录音布局
	 **/
	private void hideAudioLayout(AudioSendLayout voiceLayout) {
		// Slides the panel down by its own height over 100 ms. Visibility is set to GONE right
		// after the animation starts.
		TranslateAnimation mHiddenAction = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f);
		mHiddenAction.setDuration(100);
		voiceLayout.startAnimation(mHiddenAction);

		voiceLayout.setVisibility(View.GONE);
	}

	/**
	 * 显示录音布局
	 **/
	private void showPopupRecord() {
		showAudioLayout(audioSendLayout);
	}

	/***
	 * 隐藏录音布局
	 **/
	private void hidePopupRecord() {
		hideAudioLayout(audioSendLayout);
	}

	/**
	 * Passes the course name to the completion screen, then finishes so that back navigation does
	 * not return to this form.
	 */
	private void intentToDetail(){

		closeProgressDialog();
		Intent intent = new Intent(BeforeHomeworkActivity.this, HomeWorkcompleteActivity.class);
		intent.putExtra("courseName",homework.getName());
		startActivity(intent);
		finish();
	}



	/**
	 * 启动相机获取图片
	 */
	public void takePicture() {
		// 创建File对象，用于存储拍照后的图片
		File outputImage = null;
		// When the app's external files directory cannot be resolved, the method returns without
		// launching anything.
		String outputFilePath = "";
		try {
			outputFilePath = this.getExternalFilesDir(null)
					.getAbsolutePath() + "/Camera/";
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		String state = Environment.getExternalStorageState();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// An output file named with the current millis is created in a Camera folder only when
		// external storage is mounted. Otherwise outputImage stays null and the camera is not
		// opened.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			File dir = new File(outputFilePath);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			outputImage = new File(outputFilePath + System.currentTimeMillis() + ".jpeg");

		}

		if (outputImage != null) {
			// The path is stored in coverPath and the file URI in imageUri before launch, because
			// the result is read back in onActivityResult through these fields.
			coverPath = outputImage.getPath();
			imageUri = Uri.fromFile(outputImage);
			if (outputImage != null && getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
				try {
					intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
					startActivityForResult(intent, TAKE_PICTURE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * 裁剪图片方法实现
	 */
	private void startPhotoZoom(Uri uri) {
		// The file name uses the 12-hour "hh" field. An existing file with the same name is
		// deleted before the crop writes.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddhhmmss");
		String filename = format.format(new Date());
		File outputImage = null;
		File dir = new File(getExternalFilesDir(null) + "/appCroppedImg/");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		outputImage = new File(dir, filename + "_picture.jpeg");

		File outputFile;
		if (outputImage.exists()) {
			outputImage.delete();
		}
		outputFile = new File(outputImage.getAbsolutePath());
		Uri outputUri = Uri.fromFile(outputFile);
		// coverPath now points at the crop output, which the CUT_PICTURE branch and UploadRunnable
		// read.
		coverPath = outputUri.getPath();
		try {
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(uri, "image/*");
			intent.putExtra("crop", "true");
			intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
			intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
			// Requests a 1:1 crop written to outputUri. Because return-data is false, the image
			// arrives as that file rather than inside the result intent.
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("noFaceDetection", false);
			intent.putExtra("return-data", false);
			// If no activity handles the crop action, the exception is swallowed and neither the
			// crop nor the prompt follows.
			startActivityForResult(intent, CUT_PICTURE);
		} catch (Exception ex) {
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent result) {
		// Every failure or cancel path reopens the avatar prompt, so the user can still send. An
		// album result whose data URI is null does nothing.
		switch (requestCode) {
			case TAKE_PICTURE: // 提取相机的返回码
				// Crop only proceeds if fewer than 9 entries are in app.drr. Any other outcome
				// reopens the avatar dialog, so the user can still choose to send.
				if (app.drr.size() < 9 && resultCode == RESULT_OK) {
					startPhotoZoom(imageUri);
				}else{
					compeletUserIcon();
				}
				break;
			case CUT_PICTURE: // 裁剪图片后
				// The crop result needs both RESULT_OK and a non-null intent before the file at
				// coverPath is uploaded.
				if (resultCode == RESULT_OK && result != null) {
					File outputFile = new File(coverPath);
					updateTextCover(outputFile);
				}else{
					compeletUserIcon();
				}
				break;
			case ALBUM:
				// 提取选择图片返回码
				if (app.drr.size() < 9 && resultCode == RESULT_OK && result != null) {
					Uri uri = result.getData();
					if (uri != null) {
						startPhotoZoom(uri);
					}
				} else {
					compeletUserIcon();
				}
				break;
			default:
				compeletUserIcon();
				break;
		}
	}

	/**
	 * 在后台线程压缩并上传头像
	 */
	private void updateTextCover(File coverPathFile) {
		// Compression and upload run on a separate thread, off the main thread.
		Runnable runnable = new BeforeHomeworkActivity.UploadRunnable(coverPathFile);
		new Thread(runnable).start();
	}

	/**
	 * 头像实现上传
	 */
	class UploadRunnable implements Runnable {
		private File uploadFile;

		public UploadRunnable(File uploadFile) {
			this.uploadFile = uploadFile;
		}

		@Override
		public void run() {
			// Decodes the file at coverPath and scales each side down by 3, so 900x900 becomes
			// 300x300. It is rewritten as JPEG at quality 50 over uploadFile, which the crop
			// branch builds from that same path.
			BitmapFactory.Options factoryOptions = new BitmapFactory.Options();
			factoryOptions.inSampleSize = 3; // 图片缩小的比例
			Bitmap bm = BitmapFactory.decodeFile(coverPath, factoryOptions);
			try {
				// A failed decode leaves bm null, so compress throws. The exception is printed and
				// updateUserInfo is skipped.
				bm.compress(Bitmap.CompressFormat.JPEG, 50, new FileOutputStream(
						uploadFile));
				updateUserInfo(uploadFile);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// uplodeWork runs on the UI thread whether or not compression worked. updateUserInfo
			// returns before its callback, so the homework send does not wait for the avatar
			// response.
			BeforeHomeworkActivity.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					uplodeWork();
				}
			});
		}

		/**
		 * 上传服务器
		 */
		private void updateUserInfo(final File outputFile) {
			// Sends device id, verify, user id, nickname and the compressed JPEG as one multipart
			// request, with the timeout raised to 30 and set back to 10 in both callbacks.
			MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
			multipartTypedOutput.addPart("device_id", new TypedString(user.getDeviceid()));
			multipartTypedOutput.addPart("verify", new TypedString(user.getVerify()));
			multipartTypedOutput.addPart("user_id",new TypedString(user.getUserId()));
			multipartTypedOutput.addPart("nickname", new TypedString(user.getUsername()));

			//修改头像
			TypedFile coverFile = new TypedFile("image/jpeg", outputFile);//修改头像
			multipartTypedOutput.addPart("photo", coverFile);
			RestClient.setReadWriteTimeout(30);
			RestClient.getApiService().updateUserInfo(multipartTypedOutput, new Callback<UpdateUserInfo>() {
				@Override
				public void success(UpdateUserInfo result, Response response) {
					RestClient.setReadWriteTimeout(10);
					if (result != null) {
						if (result.getUpdate_info() != null) {
							// Stores the returned photo in the database. Later default avatar
							// checks on this user then no longer match.
							user.setPhoto(result.getUpdate_info().getPhoto());

							user.save();//存入数据库
						}
						EditUserEngine engine = new EditUserEngine();
						int coins =result.getPerfected_coins();
						// Coins are granted only when the server reports a positive
						// perfected_coins. The update event is posted for any non-null result.
						if(coins > 0){
							user =engine.changeCoins(user, coins);
						}
						if (user != null) {
							KuyuApplication.setUser(user);
						}
						EventBus.getDefault().post(new UpdatePersonInfoEvent());
					}
				}

				@Override
				public void failure(RetrofitError error) {
					RestClient.setReadWriteTimeout(10);
					// uplodeWork already sends the homework after this request, so only a notice
					// is shown here.
					ImageToast.falseToast(getString(R.string.outtime_request));
				}
			});
		}
	}

	@Override
	public void onItemClick(Object o,int position) {
		// Dismisses the sheet before acting on the choice.
		alertView.dismiss();
		switch (position) {
			case 0:
				// The camera opens only when the permission is already granted. Otherwise an
				// informational dialog is shown on the current activity from AppManager, and no
				// permission request is made.
				int cameraPermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA);
				if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
					takePicture();
				} else {
					try {
						Activity activity = AppManager.getAppManager().currentActivity();
						if (activity != null){
							new AlertDialog(activity).builder()
									.setMsg(activity.getString(R.string.grant_camera_permission))
									.setNegativeButton(activity.getString(R.string.OK), new View.OnClickListener() {
										@Override
										public void onClick(View v) {
										}
									}).show();
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
				break;
			case 1:
				try {
					// Opens the system image picker; its result comes back as ALBUM.
					Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(i, ALBUM);
				} catch  (Exception e) {
					e.printStackTrace();
				}
				break;
			// Position -1 reopens the avatar prompt.
			case -1:
				compeletUserIcon();
				break;
		}
	}

	//公用部分
	public void uplodeWork(){
		showProgressDialog();
		if("repeatSpeakH".equals(form_show_type)) {
			voice_homework(formId, 0, form_show_type, typeFile, duration, sentence);
		}else{
			//作业的内容
			write_homework(formId, 0, form_show_type, words, comment);
		}
	}

	//发送更新我的课程,刷新我的课程(作业占位加1)事件
	private void sendEvent(){
		// Tells the course list to refresh after a submission.
		EventBus.getDefault().post(new UpdateChapterList((byte)34));//更新我的课程列表
	}

	/**上传作业完成操作*/
	private void uploadKeyHomeworkWrite(String formCode,String type){
		// Builds the basic params, then "&formCode&type", with "null" for any empty part. For
		// example, form "f1" with type "repeatSpeakH" appends "&f1&repeatSpeakH", and the result
		// is posted at once.
		String url =  CollectKeyDataUtils.getBasicParams("HOMEWORK-WRITE");
		StringBuilder datas = new StringBuilder(url);
		datas.append("&");
		if(!TextUtils.isEmpty(formCode)){
			datas.append(formCode).append("&");
		}else{
			datas.append("null").append("&");
		}
		if(!TextUtils.isEmpty(type)){
			datas.append(type);
		}else{
			datas.append("null");
		}
		String keyDatas = datas.toString();
		FailKeyData.postKeyDataNow(keyDatas);
	}
}
