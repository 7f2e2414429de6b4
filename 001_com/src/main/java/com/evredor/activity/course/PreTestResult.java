/*
 * Shows the level and five skill scores from a placement test, drawn on a pentagon chart, and
 * starts study at that level when the start button is pressed. The start flow is a chain of calls:
 * setStudyModel sends the study mode to the server, and its success calls postLevel, which sends
 * the scores. postLevel's success then runs a job on the application executor that clears and
 * resets this user's local progress for the course and asks NewProgressUtils for a fresh progress
 * result. The screen closes when a BusEvent with message "getProgressResult" arrives. An animated
 * music icon follows playback state on resume and on each MusicStopEvent, and the EventBus
 * registration from onCreate is released in onDestroy.
 */
package com.evredor.activity.course;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evredor.DB.Mapping.Homework.Homework;
import com.evredor.DB.Mapping.Learning.BookMark;
import com.evredor.DB.Mapping.Learning.Chapter;
import com.evredor.DB.Mapping.Learning.ChapterLockState;
import com.evredor.DB.Mapping.Learning.CourseScheduleState;
import com.evredor.DB.Mapping.Learning.Part;
import com.evredor.DB.Mapping.Learning.StudyModel;
import com.evredor.DB.Mapping.Learning.Theme;
import com.evredor.DB.Mapping.Shop.Course;
import com.evredor.DB.Mapping.StudySession.FormResult;
import com.evredor.DB.Mapping.StudySession.Session;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Value;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.BusEvent;
import com.evredor.utils.NewProgressUtils;
import com.evredor.utils.SysUtils;
import com.evredor.view.PentagoneView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PreTestResult extends BaseActivity implements View.OnClickListener {

	private TextView tvLevel,tvInfo;
	private Button btStart;
	private int level = 1;
	private Bundle bundle;
	/**
	 * Chart values in this index order: thinking, logic, apply, sentence, express. Each is the raw
	 * score divided by 20.
	 */
	private float[] grades = new float[5];
	private PentagoneView pentagoneView;
	private String model = "";
	private String email;
	private String course_code;
	private Course course;
	private User user;
	private Executor executor;

	private boolean hasTest = true;

	/**
	 * Raw skill scores read from the extras. postLevel also sends them to the server unchanged.
	 */
	private int express = 0;
	private int apply = 0;
	private int thinking = 0;
	private int sentence = 0;
	private int logic = 0;
    private ImageView tvBack;
	private ImageView imgAudio;// 音乐播放gif
	private AnimationDrawable animationDrawable;// 音乐播放持续帧
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pre_result);
		
		initView();
		
		executor = KuyuApplication.application.executor;
		bundle = getIntent().getExtras();
		level = bundle.getInt("level", 1);
		tvLevel.setText("Level"+level);
		model = bundle.getString("model", "");
		email = bundle.getString("email", "");
		course_code = bundle.getString("course_code", "");
		// Needs a local Course row whose code equals course_code; with an empty result, get(0)
		// throws.
		List<Course> courseList = Course.find(Course.class, "code= ?" ,course_code);
		course = courseList.get(0);
		user = KuyuApplication.getUser_2();
		hasTest = bundle.getBoolean("hasTest", true);
		// Without a test, the chart is hidden and the no-test text is shown. The scores below are
		// still read and default to 0.
		if(!hasTest){
			pentagoneView.setVisibility(View.GONE);
			tvInfo.setText(R.string.no_pre_test);;
		}else {
			pentagoneView.setVisibility(View.VISIBLE);
		}
		express = bundle.getInt("languageExpress", 0);
		logic = bundle.getInt("languageLogic", 0);
		sentence = bundle.getInt("sentenceUndstandSum", 0);
		thinking = bundle.getInt("nativaThinks", 0);
		apply = bundle.getInt("zonghe", 0);
		
		
		// Dividing by 20.0 keeps the fraction: a score of 50 becomes 2.5, where integer division
		// would give 2.
		grades[0] = (float) (thinking / 20.0);
		grades[1] = (float) (logic / 20.0);
		grades[2] = (float) (apply / 20.0);
		grades[3] = (float) (sentence / 20.0);
		grades[4] = (float) (express / 20.0);
		
		pentagoneView.setGrades(grades);

		EventBus.getDefault().register(this);
	}

	private void initView() {
		tvLevel = (TextView) findViewById(R.id.tv_level);
	    btStart =(Button) findViewById(R.id.bt_start);
	    pentagoneView = (PentagoneView) findViewById(R.id.pentagoneView);
	    View msEnglish=findViewById(R.id.ms_english);
		// The English view is hidden only when the system language is "zh".
		if("zh".equals(SysUtils.getLang())){
			msEnglish.setVisibility(View.GONE);
		}else{
			msEnglish.setVisibility(View.VISIBLE);
		}
	    btStart.setOnClickListener(this);
		tvInfo = (TextView) findViewById(R.id.info);
        tvBack =(ImageView) findViewById(R.id.img_back);
        tvBack.setOnClickListener(this);
		imgAudio = (ImageView) findViewById(R.id.img_audio);
		imgAudio.setImageResource(R.drawable.audio_anim);
		animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
		imgAudio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent;
				// The card screen opened depends on PlayMusicService.getShowType(): 0 opens
				// CardDetailsActivity, and any other value opens NewCardDetailActivity.
				if(PlayMusicService.getShowType()==0){

					intent = new Intent(PreTestResult.this, CardDetailsActivity.class);
				}else {
					intent = new Intent(PreTestResult.this, NewCardDetailActivity.class);
				}
				startActivity(intent);
			}
		});
	}

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
		// The icon is managed only when isHasPermission() is false. It is shown and animated while
		// music plays, and otherwise stopped and hidden. Any exception is only logged.
		try {
			if(!PlayMusicService.isHasPermission()){
				imgAudio.setVisibility(View.VISIBLE);
				if(PlayMusicService.isPlaying){
					if(!animationDrawable.isRunning()){
						animationDrawable.start();
					}
				}else{
					if(animationDrawable.isRunning()){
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
    
	// =======================================================
    // 取得播放音乐EBus通知(播放&暂停)
    // =======================================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
    	if(!PlayMusicService.isHasPermission()){
    		// Flag 0 stops the animation and hides the icon. Any other flag shows the icon, and
    		// starts the animation only if music is playing.
    		if(event.getFlag() == 0){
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
    				if(PlayMusicService.isPlaying){
    					if(!animationDrawable.isRunning()){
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
		try {
			EventBus.getDefault().unregister(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Subscribe(threadMode= ThreadMode.MAIN)
	public void onEventMainThread(BusEvent event) {
		// Only this message reacts; every other BusEvent is ignored here.
		if (event.message.equals("getProgressResult")) {
			actionToStudy();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_back:
				finish();
				break;
		case R.id.bt_start:
			String levelStr = "Level"+level;
			// For level 3, levelStr is "Level3" and the chapter is the first chapter of the first
			// Level3 theme. The start time is taken once here, so both server calls and the saved
			// StudyModel use the same moment.
			setStudyModel(getChaptercodeByLevel(level), levelStr, System.currentTimeMillis());
			break;
			default:
			break;
		}
	}
	
	/**
	 * The level parameter is the "LevelN" string and hides the int field of the same name. On
	 * failure only a toast is shown and no local data changes.
	 */
	private void postLevel(final String chaptercode, final long start_date, final String level){
		RestClient.getApiService().post_pre_school_test(
				user.getDeviceid()
				, user.getVerify()
				, user.getUserId()
				, course_code
				, express
				, apply
				, thinking
				, sentence
				, logic
				, level
				, new Callback<Value>() {
					@Override
					public void success(Value value, Response response) {
						// The database work runs on the application executor, not on the
						// callback's thread.
						executor.execute(new Runnable() {
							@Override
							public void run() {
								// The start date is stored as year-month-day in the device's
								// default time zone, so the time of day is dropped.
								SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
								String startTime = formatter.format(new Date(start_date));
								StudyModel.save(user.getUserId(), course_code, model, startTime, chaptercode, level);
								// Resets the course schedule state, keyed by the course's language
								// code, to 0.
								CourseScheduleState.saveCourseChedileStatecode(user.getUserId(), course.getLan_code(), 0);
								
								// Deletes this user's sessions, form results, chapter locks,
								// homework and bookmarks for the course so that study begins from
								// scratch.
								Session.deleteAll(Session.class, "userid=? and coursecode=?", user.getUserId(), course.getCode());
								FormResult.deleteAll(FormResult.class, "userid=? and coursecode=?", user.getUserId(), course.getCode());
								ChapterLockState.deleteAll(ChapterLockState.class, "userid=? and coursecode=?", user.getUserId(), course.getCode());
								// Homework is matched with LIKE, so every row whose code contains
								// the course code is removed, not only exact matches.
								Homework.deleteAll(Homework.class, "userid =? and code like ?", user.getUserId(), "%" + course.getCode() + "%");															
								BookMark.deleteAll(BookMark.class, "coursecode=? and userid=?", course.getCode(), user.getUserId());
										
								// Parts are kept but their counters and rates are set to zero.
								Part.executeQuery(
										"update part set curindex=0,maxclick=0,errors=0,rights=0," +
												"learntime=0,right_rate=0,coins=0,error_num=0,right_num=0 where coursecode=? and user=?",
										course.getCode(), user.getUserId());
								NewProgressUtils.getProgressResult(user.getUserId(),user.getDeviceid(),user.getVerify(),course.getCode());
							}
						});
					}

					@Override
					public void failure(RetrofitError error) {
						Toast.makeText(getApplicationContext(),error.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
					}
				});
	}

	private void actionToStudy() {
		finish();
	}

	private String getChaptercodeByLevel(int level) {
		// Themes are matched by a code containing "Level"+level, sorted by code as strings, and
		// the first is taken. The same is done for its chapters. Both lists must be non-empty, or
		// get(0) throws.
		List<Theme> themeList = Theme.find(Theme.class, "coursescode=? and user=? and code like ?", course_code, user.getUserId(), "%Level"+level+"%");
		Collections.sort(themeList, new Comparator<Theme>() {

			@Override
			public int compare(Theme t0, Theme t1) {
				return t0.getCode().compareTo(t1.getCode());
			}
		});
		Theme theme = themeList.get(0);
		List<Chapter> chaptperList = theme.getChaptper();
		Collections.sort(chaptperList, new Comparator<Chapter>() {

			@Override
			public int compare(Chapter t0, Chapter t1) {
				return t0.getCode().compareTo(t1.getCode());
			}
		});
		Chapter chaptper = chaptperList.get(0);
		return chaptper.getCode();
	}
	
	//设置学习模式
	private void setStudyModel(final String chaptercode, final String level, final long start_date){
		RestClient.getApiService().set_learn_pattern(
				user.getDeviceid(),
				user.getVerify(),
				user.getUserId(),
				course_code,model,chaptercode, 
				start_date / 1000,
				new Callback<Object>() {

					@Override
					public void success(Object t, Response response) {
						postLevel(chaptercode, start_date, level);
					}

					@Override
					public void failure(RetrofitError error) {
						Toast.makeText(getApplicationContext(),error.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
					}
		});
	}
	
	//设置学习进度
	private void learn_setting_schedule(final String device_id, String verify,
			final String user_id, final String course_code,
			final String chaptercode, final String level
			){
		// The timestamp is sent in milliseconds. A null response does nothing, and a failure is
		// ignored without a message.
		final long timestamp = System.currentTimeMillis();
		RestClient.getApiService().learn_setting_schedule(
				device_id, 
				verify,
				user_id, 
				course_code, 
				chaptercode, 
				timestamp, 
				new Callback<Map<String,String>>(){
					@Override
					public void success(
							Map<String,String> model,
							Response response) {
						if (model != null){
							SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
							String startTime = formatter.format(new Date(timestamp));
							// PreTestResult.this.model is needed because the callback parameter
							// named model hides the field.
							StudyModel.save(user_id, course_code, PreTestResult.this.model, startTime, chaptercode, level);
							actionToStudy();
						}
					}
					@Override
					public void failure(RetrofitError error) {
						
					}
				});
	}
	
}
