/*
 * Runs a placement test for one course. On create it shows a guide fragment and requests the
 * course's level content; when startTest is called with content loaded, the chronometer starts and
 * levels run in order. For each level, the first slide's forms are written to the local TestForm
 * table, read back, split into 2-, 4- and 6-choice question fragments, shuffled and shown one at a
 * time by nextFragment, while addCorrect and nextSlide are the public hooks for recording an
 * answer and advancing. After each level the per-form results are uploaded, and the next level
 * starts only when at least 80% were correct; otherwise, or after the last level, a result
 * fragment appears. setEvaluationResult then submits the grade and routes to the chapter list,
 * syncing chapter unlock states first when the course is downloaded locally.
 */
package com.evredor.activity.course;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evredor.DB.Engine.CoursesEngine;
import com.evredor.DB.Engine.LanguageEngine;
import com.evredor.DB.Mapping.Learning.Chapter;
import com.evredor.DB.Mapping.Learning.ChapterLockState;
import com.evredor.DB.Mapping.Learning.TestForm;
import com.evredor.DB.Mapping.Shop.Course;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.evaluation.EvaluationForm;
import com.evredor.bean.evaluation.EvaluationGradeWrapper;
import com.evredor.bean.evaluation.EvaluationLevel;
import com.evredor.bean.evaluation.EvaluationResultWrapper;
import com.evredor.bean.evaluation.EvaluationWrapper;
import com.evredor.bean.event.GoLearnCourseEvent;
import com.evredor.fragments.coursetest.EvaluationFragment;
import com.evredor.fragments.coursetest.EvaluationGuideFragment;
import com.evredor.fragments.coursetest.EvaluationResultFragment;
import com.evredor.fragments.coursetest.RevaluationGuideFragment;
import com.evredor.offlinedownload.util.ListUtils;
import com.evredor.utils.BusEvent;
import com.evredor.utils.CollectionUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.CourseAddEvent;
import com.evredor.utils.Constants.CurCourseUpdateEvent;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.IteratorUtils;
import com.evredor.utils.countdown.AdvancedCountdownTimer;
import com.evredor.view.ImageToast;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.uilalertview.AlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Handles clicks only for the close/back image, and implements the retry callback with an empty
 * body.
 */
public class EvaluationActivity extends BaseActivity implements View.OnClickListener, MultipleStatusView.RetryListerner{
	private ImageView imgBack;
	private TextView tvTitle;
	private FrameLayout flContainer;
	private Chronometer cmTime;
	private TextView tvProgress, tvCorrect;
	private TextView tvA1, tvA2, tvB1, tvB2, tvC1, tvC2;
	private View icTitle, llLevelCirclers, rlBottom;
	private AdvancedCountdownTimer countdownTimer;
	
	/**
	 * courseCode comes from the launching intent; slideTypeCode and levelString ("Level1" to
	 * "Level6") are set per level by startTest and sent with each upload.
	 */
	private String courseCode, slideTypeCode, levelString;
	private String courseVersion;
	/**
	 * gradeLevel is filled from server replies and passed on as levelCode; currentLevel is the
	 * level being tested (1 to 6); totalCount is how many of the six levels the content actually
	 * contains.
	 */
	private int gradeLevel = 0, currentLevel, totalCount;
	public int already;
	/**
	 * Question counts for the current slide: index 0 two-choice, 1 four-choice, 2 six-choice,
	 * computed in generateFragment.
	 */
	private int[] result = new int[3];
	private User user;
	private Fragment currentFragment;
	
	private Gson gson;
	private AlertDialog exitDialog;
	private List<Fragment> fragmentList = new ArrayList<>();//store forms generated
	/**
	 * Insertion order is kept, so the uploaded JSON lists answers in the order given; a repeated
	 * key keeps only the latest answer. createFragments clears it, so each upload holds one level
	 * only.
	 */
	private Map<String, Integer> uploadMap = new LinkedHashMap<>();//store result of each form
	
	/**
	 * hasStopped is true between onPause and onResume; needShowNextSlide records an advance
	 * requested during that time so onResume can replay it.
	 */
	private boolean hasStopped = false, needShowNextSlide;
	/**
	 * position is the index in fragmentList of the next question to show, reset to 0 at the start
	 * of each level.
	 */
	private int correctCount = 0, position;
	/**
	 * isFinish blocks further nextFragment work once the result screen is due.
	 */
	private boolean isFinish, isRevaluate;
	private int type2, type4, type6;
	/**
	 * Stays null until the content request succeeds; both startTest overloads do nothing useful
	 * while it is null.
	 */
	private EvaluationWrapper.ContentInfoBean levels;
	/** present level */
	private int presentLevel = 1;
	private static final String BASEURL = "https://course-assets.example/";
	private static final String VERSION = "1.5";
	/**
	 * Lets startTest tell a failed request, which it retries, from one still in flight, which it
	 * waits for.
	 */
	private boolean isFailGetContent = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initView must run before initGuideFragment, which changes icTitle and imgBack, and
		// before getData, whose callback sets the level circles' visibility.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluation);
		user = KuyuApplication.getUser_2();
		courseCode = getIntent().getStringExtra("courseCode");
		isRevaluate = getIntent().getBooleanExtra("isRevaluate", false);
		courseVersion = VERSION;
		initView();
		initGuideFragment();
		getData();
	}

	private void initView(){
		icTitle = findViewById(R.id.ic_title);
		imgBack = (ImageView)findViewById(R.id.img_back);
		imgBack.setImageResource(R.drawable.close_white);
		// Converts 10 dp to pixels so the close icon gets the same padding on every screen
		// density.
		int padding = DensityUtils.dip2px(this, 10);
		imgBack.setPadding(padding,padding,padding,padding);
		imgBack.setOnClickListener(this);
		tvTitle = (TextView)findViewById(R.id.tv_title);
		tvTitle.setText(R.string.evaluate_start);
		flContainer = (FrameLayout)findViewById(R.id.fl_container);
		cmTime = (Chronometer)findViewById(R.id.cm_time);
		tvProgress = (TextView)findViewById(R.id.tv_progress);
		tvCorrect = (TextView) findViewById(R.id.tv_correct);
		tvA1 = (TextView)findViewById(R.id.tv_a1);
		tvA2 = (TextView)findViewById(R.id.tv_a2);
		tvB1 = (TextView)findViewById(R.id.tv_b1);
		tvB2 = (TextView)findViewById(R.id.tv_b2);
		tvC1 = (TextView)findViewById(R.id.tv_c1);
		tvC2 = (TextView)findViewById(R.id.tv_c2);
		llLevelCirclers = findViewById(R.id.ll_level_circlers);
		rlBottom = findViewById(R.id.rl_bottom);
	}
	
	private void initGuideFragment(){
		// A re-test shows the title bar at once with a back icon, and hands the guide the level
		// and count extras, defaulting to 0 and 1.
		if (isRevaluate){
			int count = getIntent().getIntExtra("count", 1);
			int level = getIntent().getIntExtra("level", 0);
			currentFragment = RevaluationGuideFragment.getInstance(level, count);
			icTitle.setVisibility(View.VISIBLE);
			imgBack.setImageResource(R.drawable.back);
		} else {
			currentFragment = EvaluationGuideFragment.getInstance();
		}
		FragmentManager fragmentManager = getSupportFragmentManager();
		fragmentManager.beginTransaction().replace(R.id.fl_container, currentFragment).commitAllowingStateLoss();
	}
	
	/**
	 * Only requests when courseCode is non-empty; otherwise levels stays null and startTest keeps
	 * showing the wait toast. A non-null reply stores the levels and the present grade level and
	 * counts the levels; a null reply or a network failure sets isFailGetContent so the next
	 * startTest tries again.
	 */
	private void getData(){
		if(!TextUtils.isEmpty(courseCode)){
			RestClient.getApiService().getEvaluationContent(
					user.getDeviceid(), user.getUserId(), user.getVerify(), courseCode, courseVersion, new Callback<EvaluationWrapper>() {
						@Override
						public void success(EvaluationWrapper evaluationWrapper, Response response) {
							if(evaluationWrapper != null){
								isFailGetContent = false;
								levels = evaluationWrapper.getContent_info();
								presentLevel = evaluationWrapper.getGrade_info().getGrade_level_num();
								setTotalCount(levels);
							} else {
								isFailGetContent = true;
							}
						}
						
						@Override
						public void failure(RetrofitError error) {
							error.printStackTrace();
							isFailGetContent = true;
						}
					});
		}
	}
	
	/**
	 * Called to begin the test: it first tries startTest(1), which returns at once when levels is
	 * null. Without content it re-requests only after a failure, shows a wait toast and returns
	 * before the clock starts; with content it starts the chronometer from zero and fades in the
	 * title, bottom bar and level circles, the title only when isEnterAnim is true.
	 */
	public void startTest(boolean isEnterAnim){
		startTest(1);
		if (levels == null) {
			if (isFailGetContent) {
				getData();
			}
			ImageToast.falseToast(getString(R.string.loading_wait));
			return;
		}
		cmTime.setBase(SystemClock.elapsedRealtime());
		cmTime.start();
		icTitle.setVisibility(View.VISIBLE);
		if (isEnterAnim) {
			icTitle.startAnimation(new AlphaAnimation(0, 1));
		}
		rlBottom.setVisibility(View.VISIBLE);
		rlBottom.startAnimation(new AlphaAnimation(0, 1));
		llLevelCirclers.setVisibility(View.VISIBLE);
		llLevelCirclers.startAnimation(new AlphaAnimation(0, 1));
		setSlidable(false);
	}

	@Override protected boolean isSlideBack() {
		return false;
	}

	/** control each level's fragments setup */
	public void startTest(int level){
		// Resets the per-level counters, grays all circles and then highlights the one for this
		// level. Any level other than 2 to 6 is treated as Level1. Only the first slide of the
		// level is used: its forms are saved to the database, read back by generateFragment to
		// build the questions, and nextFragment shows the first one.
		if (levels == null){
			return;
		}
		isFinish = false;
		position = 0;
		correctCount = 0;
		currentLevel = level;
		updateCircles(level);
		EvaluationLevel evallevel = null;
		switch(level){
			default :
				levelString = "Level1";
				evallevel = levels.getLevel1();
				tvA1.setTextColor(Color.WHITE);
				tvA1.setBackgroundResource(R.drawable.evaluation_circle_blue);
				// Only the first circle gets its padding cleared; updateCircles does not restore
				// padding.
				tvA1.setPadding(0, 0, 0, 0);
				break;
			case 2 :
				levelString = "Level2";
				evallevel = levels.getLevel2();
				tvA2.setTextColor(Color.WHITE);
				tvA2.setBackgroundResource(R.drawable.evaluation_circle_blue);
				break;
			case 3 :
				levelString = "Level3";
				evallevel = levels.getLevel3();
				tvB1.setTextColor(Color.WHITE);
				tvB1.setBackgroundResource(R.drawable.evaluation_circle_blue);
				break;
			case 4 :
				levelString = "Level4";
				evallevel = levels.getLevel4();
				tvB2.setTextColor(Color.WHITE);
				tvB2.setBackgroundResource(R.drawable.evaluation_circle_blue);
				break;
			case 5 : 
				levelString = "Level5";
				evallevel = levels.getLevel5();
				tvC1.setTextColor(Color.WHITE);
				tvC1.setBackgroundResource(R.drawable.evaluation_circle_blue);
				break;
			case 6 :
				levelString = "Level6";
				evallevel = levels.getLevel6();
				tvC2.setTextColor(Color.WHITE);
				tvC2.setBackgroundResource(R.drawable.evaluation_circle_blue);
				break;
		}
		//store the forms of the level's first slide in db
		EvaluationLevel.SlidesBean formList = evallevel.getSlides().get(0);
		// Removes rows saved by an earlier run of this slide for the same user and course, so
		// re-testing does not duplicate forms and inflate the question count.
		TestForm.deleteAll(TestForm.class,
				"slidecode = ? and user = ? and coursemainmother=?", formList.getSlide_code(), user.getUserId(), courseCode);
		final String prefix = BASEURL;
		for(EvaluationForm evf : formList.getForms()){
			TestForm form  = new TestForm();
			form.setUser(user.getUserId());
			form.setCode(evf.getCode());
			form.setForm_show_type(evf.getForm_show_type());
			form.setOrder(evf.getOrder());
			form.setCoursemainmother(courseCode);
			// Image and sound paths from the server are relative; the prefix makes full URLs,
			// stored in both the local and the URL field.
			String img = prefix + evf.getImage();
			form.setImage(img);
			form.setUrlImage(img);
			form.setSentence(evf.getSentence());
			String sound = prefix + evf.getSound();
			form.setSound(sound);
			form.setUrlsound(sound);
			form.setSlidecode(formList.getSlide_code());
			form.save();
		}
		// Kept for uploadData, which skips the upload when this is empty.
		slideTypeCode = evallevel.getSlide_type_code();
		generateFragment(formList.getSlide_code());
		nextFragment();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Makes nextSlide defer advancing until onResume.
		hasStopped = true;
		cmTime.stop();
	}

	@Override
	protected void onRestart() {
		// Stopping the chronometer does not freeze its base, so the base is rebuilt from the shown
		// text and the clock resumes from the displayed time instead of jumping forward by the
		// time spent away.
		super.onRestart();
		if (cmTime != null){
			cmTime.setBase(convertStrTimeToLong(cmTime.getText().toString()));
			cmTime.start();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Replays a question change that arrived while paused.
		hasStopped = false;
		if (needShowNextSlide) {
			needShowNextSlide = false;
			nextFragment();
		}
	}

	/** format time with premise is "xx:xx" */
	protected long convertStrTimeToLong(String strTime){
		// Treats the first two characters as minutes and the last two as seconds, and returns the
		// base that makes the chronometer show that time now. Example: "03:15" gives 3*60000 +
		// 15*1000 = 195000 ms, so the base is now minus 195000. If parsing throws, longTime stays
		// 0 and the returned base is now, so the clock restarts at 00:00.
		long longTime = 0;
		try{
			String[] timeArry = {strTime.substring(0, 2), strTime.substring(strTime.length()-2)};
			longTime = Integer.parseInt(timeArry[0])*1000*60 + Integer.parseInt(timeArry[1])*1000;
		}catch(Exception e){
			e.printStackTrace();
		}
		return SystemClock.elapsedRealtime() - longTime;
	}
	
	/**
	 * index runs across all three groups, so every question gets a distinct form index
	 * 0..totalNum-1 as its subject, two-choice first, then four, then six. A null option list from
	 * getTotalIndex skips that question but still consumes the index.
	 */
	private void createFragments(int []result, int totalNum, String slideCode) {
		if(result != null){
			fragmentList.clear();
			uploadMap.clear();
			int index = 0;
			type2 = result[0];
			if(type2 > 0) { 
				for (int i = 0; i < type2; i++) {
					ArrayList<Integer> totalIndex = getTotalIndex(index, totalNum, 2);
					if(CommonUtils.isListValid(totalIndex)){
						EvaluationFragment fragment = new EvaluationFragment();
						Bundle bundle = new Bundle();
						// picNum is the number of options, curIndex the form being asked about and
						// totalIndex the form indices shown as options.
						bundle.putInt("picNum", 2);
						bundle.putString("slidecode", slideCode);
						bundle.putString("courseCode", courseCode);
						bundle.putInt("curIndex", index);
						bundle.putIntegerArrayList("totalIndex", totalIndex);
						fragment.setArguments(bundle);
						fragmentList.add(fragment);
					}
					index++;
				}
			} else {
				// finish() only schedules closing; the method goes on building the remaining
				// groups.
				finish();
			}
			type4 = result[1];
			// Returning here also skips the six-choice group and the final empty check and shuffle
			// below.
			if(type4 <= 0){
				return;
			}
			for (int i = 0; i < type4; i++) {
				ArrayList<Integer> totalIndex = getTotalIndex(index, totalNum, 4);
				if(CommonUtils.isListValid(totalIndex)){
					EvaluationFragment fragment = new EvaluationFragment();
					Bundle bundle = new Bundle();
					bundle.putInt("picNum", 4);
					bundle.putString("slidecode", slideCode);
					bundle.putString("courseCode", courseCode);
					bundle.putInt("curIndex", index);
					bundle.putIntegerArrayList("totalIndex", totalIndex);
					fragment.setArguments(bundle);
					fragmentList.add(fragment);
				}
				index ++;
			}
			type6 = result[2];
			if(type6 > 0){
				for (int i = 0; i < type6; i++){
					ArrayList<Integer> totalIndex = getTotalIndex(index, totalNum, 6);
					if(CommonUtils.isListValid(totalIndex)){
						EvaluationFragment fragment = new EvaluationFragment();
						Bundle bundle = new Bundle();
						bundle.putInt("picNum", 6);
						bundle.putString("slidecode", slideCode);
						bundle.putString("courseCode", courseCode);
						bundle.putInt("curIndex", index);
						bundle.putIntegerArrayList("totalIndex", totalIndex);
						fragment.setArguments(bundle);
						fragmentList.add(fragment);
					}
					index ++;
				}
			}
		}
		// An empty list closes the page; otherwise the shuffle mixes the three question types into
		// one random order.
		if(!CommonUtils.isListValid(fragmentList)){
			finish();
		} else {
			Collections.shuffle(fragmentList);
		}
	}
	/** generate forms */
	private void generateFragment(String slideCode) {
		// Reads back the forms startTest just saved for this slide, user and course. Fewer than
		// six forms closes the page, since a six-choice question needs six distinct forms.
		List<TestForm> forms = TestForm.find(TestForm.class, 
				"slidecode = ? and user = ? and coursemainmother=?", slideCode, KuyuApplication.getUserId_2(),courseCode);
		if(CommonUtils.isListValid(forms)){
			int size = forms.size();
			if(size < 6){
				finish();//no data. leave this page
				return;
			} else if(size >= 6 && size < 10){ 
				// Six to nine forms: 40% two-choice, 50% four-choice, the rest six-choice, with
				// the int casts rounding down. Example: size 7 gives (int)2.8 = 2 and (int)3.5 =
				// 3, leaving 7 - 5 = 2 six-choice questions.
				float type2 = 0.4F;
				float type4 = 0.5F;
				result[0] = (int)(type2 * size);//2 choice
				result[1] = (int)(type4 * size);//4 choice
				if(result[0] + result[1] < size){
					result[2] = size - (result[0] + result[1]);//6 choice
				} else {
					result[2] = 0;
				}
			} else { //10 or more
				// Ten or more forms: 30% two-choice, 50% four-choice, the rest six-choice.
				// Example: size 13 gives (int)3.9 = 3 and (int)6.5 = 6, leaving 4 six-choice
				// questions.
				float type2 = 0.3F;
				float type4 = 0.5F;
				result[0] = (int)(type2 * size);
				result[1] = (int)(type4 * size);
				if(result[0] + result[1] < size){
					result[2] = size - (result[0] + result[1]);
				} else {
					result[2] = 0;
				}
			}
			createFragments(result, size, slideCode);
		}else{
			finish();//no data. leave this page
		}
	}
	
	/**
	 * Returns num distinct form indices that include curIndex, passed through
	 * CollectionUtils.randomList, or null when curIndex is out of range. The list of all indices
	 * goes through randomList, then is scanned and each index not yet present is added until num
	 * entries exist. Example: curIndex 3, num 4, randomized list [5,3,0,2,...] gives [3,5,0,2]
	 * before the final randomization. If totalNum were below num, fewer entries would be returned.
	 */
	private ArrayList<Integer> getTotalIndex(int curIndex, int totalNum, int num) {
		if(curIndex >= totalNum){
			return null;
		}
		ArrayList<Integer> totalIndex = new ArrayList<>();
		for (int i = 0; i < totalNum; i++) {
			totalIndex.add(i);
		}
		totalIndex = CollectionUtils.randomList(totalIndex);
		ArrayList<Integer> result = new ArrayList<>();
		result.add(curIndex);
		for(Integer cur : totalIndex){
			if(!result.contains(cur)){
				result.add(cur);
			}
			if(result.size() >= num){
				break;
			}
		}
		result = CollectionUtils.randomList(result);
		return result;
	}
	
	@Override
	public void onClick(View v){
		switch(v.getId()){
			case R.id.img_back: 
				onBackPressed();
				break;
		}
	}
	
	/**
	 * Back during a question asks for confirmation; on the guide screens it closes with a
	 * horizontal animation, on the result screen with a vertical one. Any other fragment leaves
	 * back pressed without effect.
	 */
	@Override public void onBackPressed() {
		if (currentFragment instanceof EvaluationFragment){
			showExitDialog();
		} else if (currentFragment instanceof EvaluationGuideFragment){
			finishActivity(false);
		} else if (currentFragment instanceof EvaluationResultFragment){
			finishActivity(true);
		} else if (currentFragment instanceof RevaluationGuideFragment){
			finishActivity(false);
		}
	}
	
	/** show exit comfirm dialog */
	private void showExitDialog(){
		// The dialog is built once and reused; its negative button does nothing and the positive
		// one closes the activity.
		if(exitDialog == null){
			exitDialog = new AlertDialog(this).builder()
					.setMsg(getString(R.string.quit_evaluation))
					.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
						@Override public void onClick(View v) {
						}
					}).setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							finishActivity(true);
						}
					});
		}
		if(!exitDialog.isShowing()){
			exitDialog.show();
		}
	}

	/** leave the page. don't handle any data
	 * @param isVertical direction of animation */
	private void finishActivity(boolean isVertical) {
		// overridePendingTransition chooses the exit animation for the finish() just requested.
		finish();
		if(isVertical) {
			overridePendingTransition(R.anim.activity_fade_in, R.anim.popup_hide);
		}else {
			overridePendingTransition(R.anim.default_close_anim_in, R.anim.default_close_anim_exit);
		}
	}
	
	/** change component ui by order */
	public void nextFragment(){
		// Shows the next question, or closes the level once the list is used up. Past the last
		// question it uploads the level's answers and continues to the next level only if
		// correctCount / list size is at least 0.8; a lower rate, or finishing the last available
		// level, sets isFinish and shows the result. Example: 8 of 10 correct gives 0.8 and
		// continues, 7 of 10 gives 0.7 and stops.
		if (isFinish || isFinishing()){ return;}
		if(position < fragmentList.size()) { //switch to next form
			if(position > 0) {
				// Drops the list's reference to the question just answered; the slot still counts
				// in the size used for progress and percentages.
				fragmentList.set(position - 1, null);
			}
			currentFragment = fragmentList.get(position);
			position++;
			if (currentLevel == 1 && position == 0){
				getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.popup_show, R.anim.slide_left_in)
						.replace(R.id.fl_container, currentFragment).commitAllowingStateLoss();
			} else {
				getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, currentFragment).commitAllowingStateLoss();
			}
			StringBuilder builder = new StringBuilder();
			// Example progress text after showing the third of ten questions: "[ 3 / 10 ]".
			builder.append("[ ").append(position).append(" / ").append(fragmentList.size()).append(" ]");
			tvProgress.setText(builder.toString());
			tvCorrect.setText(String.format(getString(R.string.correct_xx), "" + correctCount));
		} else if(currentLevel <= totalCount) { //calculate the whole result and show
			uploadData();
			tvCorrect.setText(String.format(getString(R.string.correct_xx), "" + correctCount));
			if(currentLevel < totalCount){
				float percent = (float) correctCount / (float) fragmentList.size();
				if (percent < 0.8F) {
					isFinish = true;//completed evaluation, correct rate below 80%
				} else {
					// startTest resets position and the counters, rebuilds fragmentList and calls
					// nextFragment itself, so the next level's first question is already showing
					// when this returns, with isFinish still false.
					startTest(currentLevel + 1);
				}
			}else{
				isFinish = true;//completed evaluation, last level done
			}
		} else if (!isFinish) {
			isFinish = true;//completed evaluation
		}
		if (isFinish){
			goResultFragment();
		}
	}
	
	/** show result fragment */
	private void goResultFragment(){
		// The percentage covers only the last level attempted, since correctCount and fragmentList
		// are reset per level; above 0.9 counts as a high score for the result screen.
		float percent = (float)correctCount/(float)fragmentList.size();
		currentFragment = EvaluationResultFragment.getInstance(currentLevel, totalCount, 
				percent > 0.9F, presentLevel);
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, currentFragment).commitAllowingStateLoss();
		llLevelCirclers.setVisibility(View.GONE);
		rlBottom.setVisibility(View.GONE);
		imgBack.setVisibility(View.INVISIBLE);
	}

	/** used for storing what user picked for forms (right or error) */
	public void addCorrect(boolean isCorrect, String slideCode) {
		// Counts correct answers and records 1 or 0 per form key. The key is the last substring of
		// the form uppercase letter, digits, dash, digits, dash, digits; example: "abc_A1-02-3_x"
		// becomes "A1-02-3". If no such substring exists, replaceAll leaves the code unchanged,
		// the full-match check fails and nothing is stored.
		if (isCorrect){
			correctCount += 1;
		}
		if (!TextUtils.isEmpty(slideCode)) {
			String keyCode = slideCode.replaceAll("^.*([A-Z]\\d+-\\d+-\\d+).*$", "$1");
			if (keyCode.matches("([A-Z]\\d+-\\d+-\\d+)")) {
				uploadMap.put(keyCode, isCorrect ? 1 : 0);
			}
		}
	}

	/**
	 * Advancing while paused is deferred to onResume, so fragment transactions are not issued
	 * while the activity is in the background.
	 */
	public void nextSlide() {
		if (hasStopped) {
			needShowNextSlide = true;
		} else {
			nextFragment();
		}
	}
	
	/**
	 * Counts the levels present in the content and shows a circle for each; circles of missing
	 * levels keep their layout visibility. nextFragment compares currentLevel with this count to
	 * detect the last level.
	 */
	public void setTotalCount(EvaluationWrapper.ContentInfoBean levels) {
		totalCount = 0;
		if(levels.getLevel1() != null){
			tvA1.setVisibility(View.VISIBLE);
			totalCount++;
		}
		if(levels.getLevel2() != null){
			tvA2.setVisibility(View.VISIBLE);
			totalCount++;
		}
		if(levels.getLevel3() != null){
			tvB1.setVisibility(View.VISIBLE);
			totalCount++;
		}
		if(levels.getLevel4() != null){
			tvB2.setVisibility(View.VISIBLE);
			totalCount++;
		}
		if(levels.getLevel5() != null){
			tvC1.setVisibility(View.VISIBLE);
			totalCount++;
		}
		if(levels.getLevel6() != null){
			tvC2.setVisibility(View.VISIBLE);
			totalCount++;
		}
	}

	/** change the style of level circles */
	private void updateCircles(int level){
		// Resets all six circles to a gray background and dark text; startTest then highlights the
		// current level.
		tvA1.setBackgroundResource(R.drawable.evaluation_circle_gray);
		tvA2.setBackgroundResource(R.drawable.evaluation_circle_gray);
		tvB1.setBackgroundResource(R.drawable.evaluation_circle_gray);
		tvB2.setBackgroundResource(R.drawable.evaluation_circle_gray);
		tvC1.setBackgroundResource(R.drawable.evaluation_circle_gray);
		tvC2.setBackgroundResource(R.drawable.evaluation_circle_gray);
		int color = 0xFF3F3F3F;
		tvA1.setTextColor(color);
		tvA2.setTextColor(color);
		tvB1.setTextColor(color);
		tvB2.setTextColor(color);
		tvC1.setTextColor(color);
		tvC2.setTextColor(color);
	}

	/** post giving data to server asynchronous */
	private void uploadData() {
		// Serializes the level's answers, for example {"A1-02-3":1,"B2-01-4":0}, using the gson
		// field when set and a fresh Gson otherwise. The reply updates gradeLevel and
		// presentLevel, with presentLevel raised to at least 1; failures are ignored.
		String formInfo = "";
		formInfo = (gson == null ? new Gson() : gson).toJson(uploadMap);
		if(TextUtils.isEmpty(slideTypeCode) || TextUtils.isEmpty(formInfo)){
			return;
		}
		RestClient.getApiService().uploadEvaluationResult(
				user.getDeviceid(), user.getUserId(), user.getVerify(), courseCode, VERSION, slideTypeCode, formInfo, levelString,
				new Callback<EvaluationResultWrapper>() {
					@Override
					public void success(EvaluationResultWrapper evaluationResultWrapper, Response response) {
						if(evaluationResultWrapper != null && evaluationResultWrapper.getGrade_result() != null){
							EvaluationResultWrapper.GradeResultBean bean = evaluationResultWrapper.getGrade_result();
							gradeLevel = bean.getGrade_level_num();
							presentLevel = bean.getNow_level_num();
							presentLevel = presentLevel >= 1 ? presentLevel : 1;
						}
					}

					@Override
					public void failure(RetrofitError error) {
					}
				});
	}
	
	/** submit the evaluation result to server, then go to the learning page */
	public void setEvaluationResult() {
		// Shows a progress dialog while submitting. Once the activity is finishing, a success
		// reply is ignored; a successful reply stores the grade level and goes on through
		// goChapterList(true). On failure the toast appears only when closeProgressDialog returns
		// true.
		showProgressDialog();
		RestClient.getApiService().setEvaluationResult(
				user.getDeviceid(), user.getUserId(), user.getVerify(), courseCode, VERSION,
				new Callback<EvaluationGradeWrapper>() {
					@Override
					public void success(EvaluationGradeWrapper wrapper, Response response) {
						closeProgressDialog();
						if(isFinishing()){
							return;
						}
						if (wrapper == null || !wrapper.isSuccess()){
							ImageToast.falseToast(getString(R.string.fail_request));
						} else {
							ImageToast.rightToast(getString(R.string.submit_success));
							gradeLevel = wrapper.getGrade_level();
							goChapterList(true);
						}
					}
					
					@Override
					public void failure(RetrofitError error) {
						if(closeProgressDialog()) {
							ImageToast.falseToast(getString(R.string.fail_request));
						}
							
					}
				});
	}
	
	/**
	 * Deletes by this activity's courseCode and user, and only when a local course row was found.
	 */
	private void delCourse(Course course){
		if(course!=null){
			CoursesEngine engine = new CoursesEngine();
			engine.deleteCourse(user.getUserId(), courseCode);
		}
	}
	
	/** jump to learning page */
	private void goChapterList(boolean isUpdateCourse){
		// Finds the local course and treats it as present only when its downloaded flag is "1".
		// With no local chapters it clears the course outline, marks the download failed, posts
		// "CourseReload" and treats the course as absent; a null course makes that block throw,
		// which the empty catch absorbs. The only call here passes true, so a present course gets
		// set as home and its unlock states are synced (which then opens the chapter list), while
		// an absent one is deleted, events are posted and the page closes.
		List<Course> c = Course.find(Course.class, "code = ? and user = ? ", courseCode, user.getUserId());
		Course course = null;
		if (ListUtils.isNotEmpty(c)) {
			course = c.get(0);
		}
		long cnt = Chapter.count(Chapter.class,"coursescode=? and user=?", new String[]{courseCode,user.getUserId()});
		boolean exist = course != null && "1".equals(course.getDownloaded());
		if(cnt < 1) {
			try {
				LanguageEngine languageEngine = new LanguageEngine();
				languageEngine.deleteCoursesOutline(user.getUserId(), course.getCode());
				languageEngine.setDownloadFail(user, course.getCode());
				EventBus.getDefault().post(new BusEvent("CourseReload"));
			}catch (Exception e){
			}
			exist = false;
		}
		if (isUpdateCourse || !exist){
			if (exist){
				setCourse(course);
				setUnlock(course);
			} else {
				delCourse(course);
				EventBus.getDefault().post(new GoLearnCourseEvent(courseCode, true));
				EventBus.getDefault().post(new CourseAddEvent(courseCode, 1));
				finish();
			}
		} else {
			setCourse(course);
			goLearnCourse();
		}
	}

	/**
	 * Makes the course the user's home course through CoursesEngine.
	 */
	private void setCourse(Course course){
		CoursesEngine engine = new CoursesEngine();
		engine.setHomeCourse(course, user);
	}
	
	/**
	 * Passes the course code and the latest gradeLevel to the chapter list, then finishes so back
	 * does not return to the test.
	 */
	private void goLearnCourse(){
		Intent intent = new Intent(this, ChapterListActivity.class);
		intent.putExtra("coursecode", courseCode);
		intent.putExtra("levelCode", gradeLevel);
		startActivity(intent);
		overridePendingTransition(R.anim.default_open_anim_in, R.anim.default_open_anim_exit);
		finish();
	}
	
	/**
	 * Fetches chapter unlock data, parsed from the response object's toString as JSON. Chapters
	 * already stored locally only get their Core flag refreshed; new ones are built from every
	 * field of the entry. A missing or mistyped field skips just that chapter. Afterwards the
	 * current chapter is saved on the course, the course is set as home and the chapter list
	 * opens; a failure to parse the outer object shows an error toast and stays on this page.
	 */
	private void setUnlock(final Course course){
		showProgressDialog();
		final String userId = user.getUserId();
		RestClient.getApiService().get_unlock_chapter(
				user.getDeviceid(), user.getVerify(), userId, courseCode, new Callback<Object>() {
			@Override
			public void success(Object o, Response response) {
				closeProgressDialog();
				try{
					String json = o.toString();
					JSONObject obj = new JSONObject(json);
					JSONObject unLockObj = obj.getJSONObject("unlock");
					Iterator<String> keyss = unLockObj.keys();
					List<String> list = IteratorUtils.copyIterator(keyss);
					
					Map<String, ChapterLockState> map = getChapterLockState();
					
					// Keys are sorted as strings, so chapters are saved in chapter-code order.
					Collections.sort(list);
					
					for (String key : list){
						try {
							JSONObject obj1 = unLockObj.getJSONObject(key);
							boolean core = obj1.getBoolean("Core");//核心章节解锁自己判断
							ChapterLockState state = map.get(key);
							if (state!=null){
								state.setCore(core);
							}else{
								state = new ChapterLockState();
								state.setCoursecode(courseCode);
								state.setUserid(userId);
								state.setChaptercode(key);
								state.setA0(obj1.getBoolean("A0"));
								state.setA1(obj1.getBoolean("A1"));
								state.setA2(obj1.getBoolean("A2"));
								state.setA3(obj1.getBoolean("A3"));
								state.setA4(obj1.getBoolean("A4"));
								state.setA5(obj1.getBoolean("A5"));
								state.setA6(obj1.getBoolean("A6"));
								state.setA7(obj1.getBoolean("A7"));
								state.setA8(obj1.getBoolean("A8"));
								state.setCore(obj1.getBoolean("Core"));
								state.setCorecomplete(obj1.getBoolean("Core_complete"));
								state.setCorrect_rate((float) obj1.getDouble("Correct_rate"));
								state.setHaspurchased(obj1.getBoolean("Has_purchased"));
								state.setHomework(obj1.getBoolean("Homework"));
								state.setHomeworkcomplete(obj1.getBoolean("Homework_complete"));
								state.setImprovement(obj1.getBoolean("Improvement"));
								state.setImprovementcomplete(obj1.getBoolean("Improvement_complete"));
								state.setLearn_time(obj1.getInt("Learn_time"));
							}
							// Inserts new rows and updates existing ones from the map.
							state.save();
							
						} catch (Exception erro){
							erro.printStackTrace();
						}
					}
					
					try {
						// A missing current_chapter_code skips only this step; the home course is
						// still set and the chapter list still opens.
						String curChapter = obj.getString("current_chapter_code");
						if (course != null){
							//记录课程现在学习到的章节
							course.setChapterLevel(curChapter);
							course.save();
							EventBus.getDefault().post(new CurCourseUpdateEvent(curChapter, (byte) 3));
						}
					} catch (Exception e){
						e.printStackTrace();
					}
					
					CoursesEngine engine = new CoursesEngine();
					engine.setHomeCourse(course, user);
					goLearnCourse();
					
				} catch (Exception e){
					e.printStackTrace();
					if (!isFinishing()){
						ImageToast.falseToast(getString(R.string.fail_request));
					}
				}
			}
			
			@Override
			public void failure(RetrofitError error) {
				// Network failure keeps the user on the result page with an error toast.
				closeProgressDialog();
				if (!isFinishing()){
					ImageToast.falseToast(getString(R.string.fail_request));
				}
			}
		});
	}
	
	//获取本地所有章节进度-解锁状态数据
	private Map<String, ChapterLockState> getChapterLockState(){
		// Loads every stored lock state for this user and course, keyed by chapter code; if two
		// rows share a code, the later one wins.
		List<ChapterLockState> chapterLockstates = ChapterLockState.find(ChapterLockState.class,
				"userid=? and coursecode=?", user.getUserId(),courseCode);
		Map<String, ChapterLockState> map = new HashMap<>();
		if (ListUtils.isNotEmpty(chapterLockstates)){
			for (ChapterLockState state : chapterLockstates){
				map.put(state.getChaptercode(), state);
			}
		}
		return map;
	}

	@Override
	public void retry() {
		
	}
}
