/*
 * Runs one study session over the forms of a part. doInit loads course data from the local
 * database, buildFragments turns the forms into question pages, and nextFragment shows them in
 * order. The question pages call back into this activity to record answers, move the progress bar,
 * update hearts and ask for the next page, and tip pages are inserted into the same list. When the
 * list runs out, finishPart scores the answers, saves them on the part and its PartResult, and
 * opens a result screen before closing.
 */
package com.evredor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

import com.evredor.DB.Engine.course.ChapterEngine;
import com.evredor.DB.Engine.course.CourseEngine;
import com.evredor.DB.Engine.course.FormEngine;
import com.evredor.DB.Engine.course.LevelEngine;
import com.evredor.DB.Engine.course.PartEngine;
import com.evredor.DB.Engine.course.PartResultEngine;
import com.evredor.DB.Engine.course.SlideEngine;
import com.evredor.DB.Engine.user.CurrentCourseEngine;
import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.DB.Mapping.course.Course;
import com.evredor.DB.Mapping.course.Form;
import com.evredor.DB.Mapping.course.Level;
import com.evredor.DB.Mapping.course.Part;
import com.evredor.DB.Mapping.course.PartResult;
import com.evredor.DB.Mapping.course.Slide;
import com.evredor.DB.Mapping.user.CurrentCourse;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.service.CurrentCourseService;
import com.evredor.DB.service.PartService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.adapter.SoundMateAdapter;
import com.evredor.bean.SoundMateModel;
import com.evredor.component.audio.play.AudioPlayController;
import com.evredor.course.enums.ScoreType;
import com.evredor.course.enums.SlideType;
import com.evredor.course.model.PartCatagory;
import com.evredor.course.model.StudyResultBean;
import com.evredor.course.model.internationlization.MultiLanguageModel;
import com.evredor.course.ui.activity.KidStudyResultActivity;
import com.evredor.course.ui.activity.MePassStudyResultActivity;
import com.evredor.course.ui.activity.ReviewResultActivity;
import com.evredor.course.ui.fragment.form.AutoSpeakFragment;
import com.evredor.course.ui.fragment.form.FillBlankFragment;
import com.evredor.course.ui.fragment.form.MakePhraseFragment;
import com.evredor.course.ui.fragment.form.MakeSentenceFragment;
import com.evredor.course.ui.fragment.form.MakeWordFragment;
import com.evredor.course.ui.fragment.form.MatchWordFragment;
import com.evredor.course.ui.fragment.form.MultiChoiceFragment;
import com.evredor.course.ui.fragment.form.RepeatReadingFragment;
import com.evredor.course.ui.fragment.form.SelectImageFragment;
import com.evredor.course.ui.fragment.form.SelectImageMultiFragment;
import com.evredor.course.ui.fragment.form.SelectSimilarWordFragment;
import com.evredor.course.ui.fragment.form.SelectTextFragment;
import com.evredor.course.ui.fragment.form.SimpleFillBlankFragment;
import com.evredor.course.ui.fragment.form.SpellWordFragment;
import com.evredor.course.ui.fragment.form.StudyTipFragment;
import com.evredor.course.utils.CourseStudyConfigUtils;
import com.evredor.course.utils.CourseStudyManager;
import com.evredor.course.utils.CourseType;
import com.evredor.course.utils.GsonUtils;
import com.evredor.course.utils.SlideTypeManager;
import com.evredor.databinding.ActivityLearnBinding;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.BusEvent;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.evredor.utils.DateUtils;
import com.evredor.utils.GuideUtils;
import com.evredor.view.guide.core.Controller;
import com.evredor.view.toast.CustomToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Study screen of one part: builds one question fragment per form of the part's slides, shows them
 * one after another under a header with progress and red hearts, inserts encouragement tips, and
 * when the last question is done saves the result and opens the result screen.
 */
public class LearnActivity extends BaseActivity implements View.OnClickListener {

	public static final String PAGE_NAME = "";

	/** Answers of the older question pages, keyed by form code; read by LearnOverFragment. */
	public static HashMap<String, Integer> grades = new HashMap<>();

	private static final int RIGHT_TIP_STEP = 5;   // 连续答对5题给出鼓励
	private static final int WRONG_TIP_NUM = 3;    // 连续答错3题给出提示
	private static final int DIFFICULT_TIP_NUM = 5; // 本节答错5题提示难度

	private ActivityLearnBinding binding;

	private User user;
	private String courseCode;
	private String chapterCode;
	private String partCode;
	private boolean updateProgress;
	private boolean learnAgain;
	private int learnCount;

	private Course course;
	private Chapter chapter;
	private Part part;
	private CurrentCourse currentCourse;
	private int courseType;
	private String levelUuid;
	private boolean partLearned;

	private AudioPlayController audioPlayController;
	private HashMap<String, MultiLanguageModel> commandMap = new HashMap<>();

	/**
	 * Pages in showing order; a slot is set to null once its page has been left, and tip pages are
	 * inserted right after the current slot.
	 */
	private final List<Fragment> fragmentList = new ArrayList<>();
	private Fragment currentFragment;
	/**
	 * Index of the page on screen; -1 until the first nextFragment call.
	 */
	private int position = -1;
	/**
	 * Question count for the progress bar: a multi-image page adds all of its slide's forms, and
	 * tip pages add nothing.
	 */
	private int formCount;
	private int formProgress;
	/**
	 * hasStopped is true between onPause and onResume; needShowNextForm remembers a page change
	 * asked for in that window.
	 */
	private boolean hasStopped;
	private boolean needShowNextForm;
	/**
	 * Makes finishPart run at most once, even if nextFragment is called again after the last page.
	 */
	private boolean isFinish;

	// 答题统计
	private final LinkedHashMap<String, Integer> formResultMap = new LinkedHashMap<>();
	/**
	 * Forms answered wrongly and not answered rightly since; joined with commas and passed to the
	 * result screen.
	 */
	private final Set<String> wrongUuids = new LinkedHashSet<>();
	private final Set<String> unCheckableForms = new LinkedHashSet<>();
	private final Set<String> allSpeakForms = new LinkedHashSet<>();
	private final Set<String> followedSpeakForms = new LinkedHashSet<>();
	private final Set<String> repeatReadingForms = new LinkedHashSet<>();
	private final Set<String> speakingForms = new LinkedHashSet<>();
	/**
	 * Last speech score for each form uuid, used for the speaking part of the result.
	 */
	private final LinkedHashMap<String, Integer> iatScoreMap = new LinkedHashMap<>();
	private final HashMap<String, String> translationAudioMap = new HashMap<>();
	/**
	 * Streak state written by judgeCorrectness and read by addTipFragment; maxCombo is the longest
	 * run of right answers in the session.
	 */
	private boolean lastRight;
	private int continuousRight;
	private int continuousWrong;
	private int maxCombo;
	private int wrongTotal;
	private int obtainedCoins;

	// 红心
	private boolean runOutRedHeart;
	private boolean showHeartTip;
	private boolean autoShowNetworkError = true;
	private long startTimeMills;

	// 旧版题型页面使用
	private onNextClickListener onNextClickListener;
	private com.evredor.DB.Mapping.Learning.Form curForm;

	/**
	 * Callback of the old-style pages, run when the content area is tapped while showNextButton is
	 * in effect.
	 */
	public interface onNextClickListener {
		void onNext();
	}

	/**
	 * Shortcut for a session that updates progress, is not a repeat, and has learnCount 0.
	 */
	public static void newInstance(Context context, String courseCode, String chapterCode, String partCode) {
		newInstance(context, courseCode, chapterCode, partCode, true);
	}

	public static void newInstance(Context context, String courseCode, String chapterCode, String partCode,
								   boolean updateProgress) {
		newInstance(context, courseCode, chapterCode, partCode, updateProgress, false, 0);
	}

	/**
	 * Sets every extra that getIntentData reads; learnCount is passed on unchanged to the result
	 * screens.
	 */
	public static void newInstance(Context context, String courseCode, String chapterCode, String partCode,
								   boolean updateProgress, boolean learnAgain, int learnCount) {
		Intent intent = new Intent(context, LearnActivity.class);
		intent.putExtra("courseCode", courseCode);
		intent.putExtra("chapterCode", chapterCode);
		intent.putExtra("partCode", partCode);
		intent.putExtra("updateProgress", updateProgress);
		intent.putExtra("learnAgain", learnAgain);
		intent.putExtra("learnCount", learnCount);
		context.startActivity(intent);
	}

	@Override
	protected boolean isSlideBack() {
		return false;
	}

	@Override
	public void doInit() {
		binding = ActivityLearnBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// Registered here and unregistered in doDestroy.
		EventBus.getDefault().register(this);
		// grades is static and shared, so answers left from an earlier session are cleared before
		// this one starts.
		grades.clear();
		user = KuyuApplication.getUser_2();
		audioPlayController = AudioPlayController.getAudioPlayController();
		commandMap = CourseStudyConfigUtils.getCommandMap();
		// Order matters: initCourse needs the codes from the intent, and buildFragments needs the
		// courseType that initCourse sets.
		getIntentData();
		initCourse();
		binding.llHeader.imgBack.setOnClickListener(this);
		buildFragments();
		// 本节内容还未下载到本地时无题可做
		if (fragmentList.isEmpty()) {
			CustomToast.showBlackToast(getString(R.string.Failed_v2));
			finish();
			return;
		}
		// The maximum is the question count, not the page count, so inserted tip pages do not move
		// it.
		binding.llHeader.pbStudy.setMax(formCount);
		// 会员不受红心限制
		binding.llHeader.llRedHeart.setVisibility(user.isMemberValid() ? View.GONE : View.VISIBLE);
		// A non-member with zero hearts starts out of hearts; a member starts with hearts
		// available whatever the count.
		runOutRedHeart = !user.isMemberValid() && user.getRedHeartNum() == 0;
		updateRedHeart(false);
		nextFragment();
	}

	private void getIntentData() {
		Intent intent = getIntent();
		courseCode = intent.getStringExtra("courseCode");
		chapterCode = intent.getStringExtra("chapterCode");
		partCode = intent.getStringExtra("partCode");
		// 旧入口只传partid和coursecode
		if (partCode == null) {
			partCode = intent.getStringExtra("partid");
			courseCode = intent.getStringExtra("coursecode");
		}
		// Defaults: a plain launch updates progress, is not a repeat, and has learnCount 0.
		updateProgress = intent.getBooleanExtra("updateProgress", true);
		learnAgain = intent.getBooleanExtra("learnAgain", false);
		learnCount = intent.getIntExtra("learnCount", 0);
	}

	private void initCourse() {
		String userId = user.getUserId();
		course = CourseEngine.queryCourse(userId, courseCode);
		part = PartEngine.queryPart(userId, courseCode, partCode);
		// The older entry passes no chapter code, so it is taken from the part when the part
		// exists.
		if (chapterCode == null && part != null) {
			chapterCode = part.getChapterCode();
		}
		chapter = ChapterEngine.queryChapter(userId, courseCode, chapterCode);
		currentCourse = CurrentCourseEngine.queryCurrentCourse(userId, courseCode);
		// Without a local course record the session is treated as a pro course.
		courseType = course != null ? course.getCourseType() : CourseType.COURSE_TYPE_PRO;
		if (chapter != null) {
			// levelUuid stays null when there is no chapter, and becomes empty when the chapter's
			// level record is missing.
			Level level = LevelEngine.queryLevel(userId, courseCode, chapter.getLevelCode());
			levelUuid = level != null ? level.getUuid() : "";
		}
		// Any saved PartResult marks the part as learned, which stops coins and form-type tips and
		// turns on classmates' recordings.
		partLearned = PartResultEngine.queryPartResult(userId, courseCode, partCode) != null;
	}

	// ========================= 生成题目 =========================
	private void buildFragments() {
		// A part with no slides leaves the list empty, and doInit then closes the screen.
		List<Slide> slides = SlideEngine.getPartSlideList(user.getUserId(), courseCode, partCode);
		if (!CommonUtils.isListValid(slides)) {
			return;
		}
		for (Slide slide : slides) {
			List<Form> forms = FormEngine.getSlideFormList(user.getUserId(), courseCode, slide.getSlideCode());
			if (!CommonUtils.isListValid(forms)) {
				continue;
			}
			// The slide's type picks the page class for each form in it.
			SlideType slideType = SlideTypeManager.getSlideType(slide);
			for (Form form : forms) {
				// createFragment returns null for an unknown type and for the non-first forms of a
				// multi-image slide; such forms get no page and are not counted.
				Fragment fragment = createFragment(slideType, form, forms);
				if (fragment != null) {
					fragmentList.add(fragment);
					// 多图选择一页问完本组所有题
					formCount += fragment instanceof SelectImageMultiFragment ? forms.size() : 1;
				}
			}
		}
	}

	/**
	 * Maps a slide type to its question page; fill-gap uses the image layout only when the form
	 * has an image URL.
	 */
	private Fragment createFragment(SlideType slideType, Form form, List<Form> slideForms) {
		switch (slideType) {
			case AUTO_SPEAK:
				return AutoSpeakFragment.newInstance(courseType, courseCode, form);
			case REPEAT_READING:
				return RepeatReadingFragment.newInstance(courseType, courseCode, form);
			case FILLGAP:
				return TextUtils.isEmpty(form.getUrlImage())
						? SimpleFillBlankFragment.newInstance(courseType, courseCode, form)
						: FillBlankFragment.newInstance(courseType, courseCode, form);
			case MAKE_SENTENCE:
				return MakeSentenceFragment.newInstance(courseType, courseCode, form);
			case MAKE_PHRASE:
				return MakePhraseFragment.newInstance(courseType, courseCode, form);
			case MAKE_WORD:
				return MakeWordFragment.newInstance(courseType, courseCode, form);
			case SINGLE_CHOICE:
				// Shuffled copy, so the slide's own list keeps its order for the indexOf checks.
				ArrayList<Form> options = new ArrayList<>(slideForms);
				Collections.shuffle(options);
				// 两个以上选项用多图布局，只为本组第一题建一页
				if (options.size() > 2) {
					// Example: a slide of 4 forms gives one multi-image page for form 0 and null
					// for forms 1 to 3; a slide of 2 gives two single pages, each offering both
					// forms in random order.
					return slideForms.indexOf(form) == 0
							? SelectImageMultiFragment.newInstance(courseType, courseCode, putFirst(options, form)) : null;
				}
				return SelectImageFragment.newInstance(courseType, courseCode, form, options);
			case MULTI_CHOICE:
				return createMultiChoice(form, slideForms);
			case SELECT_TEXT:
				return SelectTextFragment.newInstance(courseType, courseCode, form);
			case SPELL_WORD:
				return SpellWordFragment.newInstance(courseType, courseCode, form);
			case MATCH_WORD:
				return MatchWordFragment.newInstance(courseType, courseCode, form);
			case SIMILAR_WORD:
				return SelectSimilarWordFragment.newInstance(courseType, courseCode, form);
			default:
				return null;
		}
	}

	// 答案放在列表首位，其余选项保持打乱后的顺序
	private ArrayList<Form> putFirst(ArrayList<Form> options, Form answer) {
		// The answer object comes from the list copied into options, so remove finds it and the
		// list size is unchanged after the add.
		options.remove(answer);
		options.add(0, answer);
		return options;
	}

	private Fragment createMultiChoice(Form form, List<Form> slideForms) {
		// The answer's index in the slide tells createAnswerChoice which form is right; the chosen
		// forms' sentences are then shuffled so the answer's position varies.
		int answerIndex = slideForms.indexOf(form);
		ArrayList<String> choices = new ArrayList<>();
		for (Integer i : CommonUtils.createAnswerChoice(answerIndex, slideForms.size())) {
			choices.add(slideForms.get(i).getSentence());
		}
		Collections.shuffle(choices);
		return MultiChoiceFragment.newInstance(courseType, courseCode, form, choices);
	}

	// ========================= 切换题目 =========================
	public void nextForm() {
		// While paused, the change waits for onResume instead of committing a fragment transaction
		// in the background.
		if (hasStopped) {
			needShowNextForm = true;
		} else {
			nextFragment();
		}
	}

	public void nextSlide() {
		// Behaves exactly like nextForm.
		nextForm();
	}

	private void nextFragment() {
		// Moves forward while pages remain and the screen is not finishing; past the last page,
		// the first call runs finishPart.
		if (position < fragmentList.size() - 1 && !isFinishing()) {
			position++;
			if (position > 0) {
				// Releases the page just left; position only grows, so that page is not shown
				// again.
				fragmentList.set(position - 1, null);
			}
			currentFragment = fragmentList.get(position);
			// commitAllowingStateLoss lets the switch go through even after the activity's state
			// has been saved.
			getSupportFragmentManager().beginTransaction().setCustomAnimations(
					R.anim.slide_left_in, R.anim.slide_left_out).replace(
					R.id.vp_learn, currentFragment).commitAllowingStateLoss();
		} else if (!isFinish) {
			isFinish = true;
			finishPart();
		}
	}

	public void updateProgress() {
		// Pre-increment, so the first answered question shows 1 of formCount.
		binding.llHeader.pbStudy.setProgress(++formProgress);
	}

	@Override
	protected void onResume() {
		super.onResume();
		hasStopped = false;
		// Timing restarts on each resume, so paused time is not counted.
		startTimeMills = System.currentTimeMillis();
		if (needShowNextForm) {
			needShowNextForm = false;
			nextFragment();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		hasStopped = true;
		// Each pause saves the time since the last resume.
		saveLearnTime();
	}

	// 今天之前的学习时间不计入
	private void saveLearnTime() {
		// Nothing is recorded when there is no current-course record for this course.
		if (currentCourse == null) {
			return;
		}
		long todayZero = DateUtils.getTodayZeroInMillis();
		// Example: resumed at 23:50 and paused at 00:10; the start moves to midnight, so 600
		// seconds are recorded for the new day.
		if (startTimeMills < todayZero) {
			startTimeMills = todayZero;
		}
		// Integer division drops partial seconds.
		int learnTime = (int) ((System.currentTimeMillis() - startTimeMills) / 1000);
		CurrentCourseService.setTodayLearnTime(currentCourse, learnTime);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.img_back) {
			// ClickCheckUtils decides which taps come too close together; those are ignored, so a
			// double tap does not run quitNow twice.
			if (ClickCheckUtils.isFastClick(700)) return;
			quitNow();
		}
	}

	public void quitNow() {
		// Audio is stopped before finishing so it does not keep playing after the screen closes.
		audioPlayController.stop();
		finish();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(BusEvent event) {
		// 小节数据有变化时重新读取
		if ("partChange".equals(event.message)) {
			// A null result keeps the old part object, so this refresh never replaces a loaded
			// part with null.
			Part changed = PartEngine.queryPart(user.getUserId(), courseCode, partCode);
			if (changed != null) {
				part = changed;
			}
		}
	}

	@Override
	public void doDestroy() {
		EventBus.getDefault().unregister(this);
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void genLogJson() {

	}

	// ========================= 答题记录 =========================
	public void judgeCorrectness(boolean isRight) {
		// Called once per answered question; the streaks feed addTipFragment and maxCombo feeds
		// the result.
		lastRight = isRight;
		if (isRight) {
			continuousRight++;
			continuousWrong = 0;
			maxCombo = Math.max(maxCombo, continuousRight);
		} else {
			continuousRight = 0;
			continuousWrong++;
			wrongTotal++;
		}
	}

	/**
	 * Puts an encouragement or hint page right after the current question: every 5 right answers in
	 * a row, after 3 wrong ones in a row, and once per part after the 5th wrong answer.
	 */
	public void addTipFragment() {
		Fragment tip = null;
		// A tip does not reset continuousRight, so encouragement comes at 5, 10, 15 right in a
		// row; each branch checks lastRight, so right and wrong tips never mix.
		if (lastRight && continuousRight % RIGHT_TIP_STEP == 0) {
			tip = StudyTipFragment.getCorrectFragment(continuousRight);
		} else if (!lastRight && continuousWrong == WRONG_TIP_NUM) {
			// Resetting the streak makes the hint come again after each further 3 wrong answers in
			// a row, while wrongTotal keeps counting.
			continuousWrong = 0;
			tip = StudyTipFragment.getWrongFragment();
		} else if (!lastRight && wrongTotal == DIFFICULT_TIP_NUM && part != null && !part.isShowDifficultTip()) {
			PartService.setShowDifficultTip(part);
			tip = StudyTipFragment.getDifficultFragment();
		}
		if (tip != null) {
			// Inserted right after the current page, so nextFragment shows it next; formCount is
			// left as it is.
			fragmentList.add(position + 1, tip);
		}
	}

	public void addCheckableForm(String uuid, int result) {
		// A later call for the same uuid overwrites the earlier result while keeping the form's
		// first position; a value of 1 counts as right in calculateResult.
		formResultMap.put(uuid, result);
	}

	public void addNeedReviewForm(String uuid, boolean isRight) {
		// A form answered wrongly and later rightly leaves the review set.
		if (isRight) {
			wrongUuids.remove(uuid);
		} else {
			wrongUuids.add(uuid);
		}
	}

	public void addUnCheckableForm(String uuid) {
		// The sets ignore duplicates, so recording a form twice counts it once.
		unCheckableForms.add(uuid);
	}

	public void addAllSpeakForm(String uuid) {
		allSpeakForms.add(uuid);
	}

	public void addFollowedSpeakForm(String uuid) {
		followedSpeakForms.add(uuid);
	}

	public void addRepeatReadingForm(String uuid) {
		repeatReadingForms.add(uuid);
	}

	public void addSpeakingForm(String uuid) {
		speakingForms.add(uuid);
	}

	public void addIatScore(String uuid, int score) {
		// Keeps only the last score of each form.
		iatScoreMap.put(uuid, score);
	}

	// 首次学习本节时答对一题得1金币
	public int getObtainedCoin(boolean isRight) {
		return isRight && !partLearned ? 1 : 0;
	}

	public void showCoinAnim(int coin) {
		// Zero or negative coins change nothing and show no toast.
		if (coin <= 0) return;
		obtainedCoins += coin;
		CustomToast.showBlackToast("+" + coin);
	}

	// ========================= 红心 =========================
	public void updateRedHeart(boolean anim) {
		// Reloads the user, so the count shown is the current one even when another part of the
		// app changed it.
		user = KuyuApplication.getUser_2();
		binding.llHeader.tvRedHeart.setText(String.valueOf(user.getRedHeartNum()));
		if (anim) {
			Animation animation = AnimUtils.getPraiseAnimation(binding.llHeader.imageRedHeart);
			binding.llHeader.imageRedHeart.startAnimation(animation);
		}
	}

	public boolean runOutRedHeart() {
		return runOutRedHeart;
	}

	public void setRunOutRedHeart(boolean runOutRedHeart) {
		this.runOutRedHeart = runOutRedHeart;
	}

	public boolean isShowHeartTip() {
		return showHeartTip;
	}

	public void setShowHeartTip() {
		showHeartTip = true;
	}

	public Controller showRedHeartGuide() {
		// Both guides point at the heart area of the header.
		return GuideUtils.showRedHeartGuide(binding.llHeader.llRedHeart, this);
	}

	public Controller showNoRedHeartGuide() {
		return GuideUtils.showNoRedHeartGuide(binding.llHeader.llRedHeart, this);
	}

	// ========================= 本节结束 =========================
	private void finishPart() {
		// The result is computed and saved first, then chapter lists are told to refresh, then the
		// result screen opens and this screen finishes.
		StudyResultBean result = calculateResult();
		savePartResult(result);
		CourseStudyManager.getInstance().notifyUpdateChapterList();
		String wrongUuid = TextUtils.join(",", wrongUuids);
		String chapterUuid = getChapterUuid();
		int wordCount = CourseStudyConfigUtils.getPartWordCount(partCode);
		// Kid courses always get the kid result screen; otherwise a session with updateProgress
		// false gets the review result, and the rest get the regular result with the chapter's
		// position, or -1 without a chapter.
		if (courseType == CourseType.COURSE_TYPE_KID) {
			KidStudyResultActivity.newInstance(this, result, wordCount, courseCode, chapterCode, partCode,
					wrongUuid, levelUuid, chapterUuid, updateProgress, learnCount);
		} else if (!updateProgress) {
			ReviewResultActivity.newInstance(this, courseCode, chapterCode, partCode, updateProgress);
		} else {
			int chapterIndex = chapter != null ? chapter.getPosition() : -1;
			MePassStudyResultActivity.newInstance(this, result, wordCount, courseCode, chapterCode, partCode,
					wrongUuid, levelUuid, chapterUuid, courseType, chapterIndex, updateProgress, learnCount);
		}
		finish();
	}

	private StudyResultBean calculateResult() {
		StudyResultBean result = new StudyResultBean();
		int right = 0;
		// Example: results 1, 0, 1 give total 3, right 2, wrong 1; any value other than 1 counts
		// as wrong.
		for (Integer value : formResultMap.values()) {
			if (value == 1) right++;
		}
		result.setTotalAnswer(formResultMap.size());
		result.setRightAnswer(right);
		result.setWrongAnswer(formResultMap.size() - right);
		result.setMaximalCombo(maxCombo);
		result.setCoins(obtainedCoins);
		result.setSpeakingformNum(allSpeakForms.size());
		result.setRecords(new HashMap<>(formResultMap));
		// Only when speech scores exist. Example: 95, 80, 70 give a total of 245, an average of
		// 245 / 3 = 81 by integer division, 1 excellent, maximum 95 and minimum 70.
		if (CommonUtils.isMapValid(iatScoreMap)) {
			int total = 0;
			int excellent = 0;
			for (Integer score : iatScoreMap.values()) {
				total += score;
				if (score >= 90) excellent++; // 90分以上算作完美回答
			}
			result.setSpeakingNum(iatScoreMap.size());
			result.setSpeakingScore(total / iatScoreMap.size());
			result.setExcellentNum(excellent);
			result.setMaximalScore(Collections.max(iatScoreMap.values()));
			result.setMinimumScore(Collections.min(iatScoreMap.values()));
		}
		// a part with no speaking forms is scored by its answers (total, right, wrong, longest run)
		result.setScoreType((allSpeakForms.isEmpty() ? ScoreType.ANSWER : ScoreType.SPEAKING).getTypeName());
		result.setBasicScore(100);
		return result;
	}

	private void savePartResult(StudyResultBean result) {
		// Without a local part record nothing is saved, neither on the part nor as a PartResult.
		if (part == null) {
			return;
		}
		int total = formResultMap.size();
		// Example: 7 right of 9 gives 700 / 9 = 77; with no checkable answers the rate is 100.
		int rightRate = total == 0 ? 100 : result.getRightAnswer() * 100 / total;
		part.setFormResult(GsonUtils.toJson(formResultMap));
		part.setRightRate(rightRate);
		part.setRights(result.getRightAnswer());
		part.setWrongs(result.getWrongAnswer());
		part.save();

		PartResult partResult = PartResultEngine.queryPartResult(user.getUserId(), courseCode, partCode);
		// The first completion creates the PartResult; later ones update its rate and finish info
		// and keep its codes.
		if (partResult == null) {
			partResult = new PartResult();
			partResult.setUserId(user.getUserId());
			partResult.setCourseCode(courseCode);
			partResult.setChapterCode(chapterCode);
			partResult.setPartId(partCode);
		}
		partResult.setRightRate(rightRate);
		partResult.setFinishInfo(GsonUtils.toJson(result));
		partResult.save();
	}

	// ========================= 题目页面读取的信息 =========================
	public AudioPlayController getAudioPlayController() {
		return audioPlayController;
	}

	public Part getPart() {
		return part;
	}

	public boolean isPartLearned() {
		return partLearned;
	}

	public String getPartCode() {
		return partCode;
	}

	public String getLevelUuid() {
		return levelUuid;
	}

	public String getChapterUuid() {
		// Empty when the chapter record is missing.
		return chapter != null ? chapter.getUuid() : "";
	}

	public String getLanCode() {
		return course != null ? course.getLan_code() : "";
	}

	public boolean isRtl() {
		return course != null && course.isRtl();
	}

	public boolean isCorePart() {
		// Core when the part's module sequence equals the CORE category value.
		return part != null && part.getModuleSequence() == PartCatagory.CORE.getValue();
	}

	// 首次学习时显示题型说明
	public boolean showFormTypeTip() {
		return !partLearned && !learnAgain;
	}

	public boolean isDictionaryOpen() {
		return CourseStudyConfig.getInstance().isDictOpen();
	}

	// 设置里打开词典后，当前题目的句子即可点词查询
	public void setDictionaryState(boolean open) {
		CourseStudyConfig.getInstance().setDictionaryState(open ? "open" : "close");
		// Only pages built on BaseFormFragment react; tip pages and other pages are left as they
		// are.
		if (currentFragment instanceof com.evredor.course.ui.fragment.base.BaseFormFragment) {
			((com.evredor.course.ui.fragment.base.BaseFormFragment) currentFragment).setSplitWordClick();
		}
	}

	public String getSoundRole() {
		return CourseStudyConfig.getInstance().getSoundRole();
	}

	public void setSoundRole(String soundRole) {
		CourseStudyConfig.getInstance().setSoundRole(soundRole);
	}

	/** Returns "" when there is no command for the type. */
	public String getCommand(String type) {
		MultiLanguageModel model = commandMap != null ? commandMap.get(type) : null;
		return model != null ? model.getSysLanged() : "";
	}

	public String getTranslationAudio(Form form) {
		return translationAudioMap.get(form.getUuid());
	}

	public boolean isAutoShowNetworkError() {
		return autoShowNetworkError;
	}

	public void setAutoShowNetworkError(boolean autoShowNetworkError) {
		this.autoShowNetworkError = autoShowNetworkError;
	}

	public Bitmap captureView() {
		View view = getWindow().getDecorView();
		// The window must already be laid out; a zero width or height makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	// ========================= 同学发音 =========================
	private SoundMateAdapter soundMateAdapter;

	public void clickSoundMate(List<SoundMateModel> soundList) {
		// An empty or missing list opens no dialog.
		if (!CommonUtils.isListValid(soundList)) {
			return;
		}
		soundMateAdapter = new SoundMateAdapter(this, soundList);
		// However the dialog closes, playback stops and the rows are refreshed.
		new androidx.appcompat.app.AlertDialog.Builder(this)
				.setAdapter(soundMateAdapter, null)
				.setOnDismissListener(dialog -> resetMatesSound())
				.show();
	}

	public void resetMatesSound() {
		audioPlayController.stop();
		if (soundMateAdapter != null) {
			soundMateAdapter.notifyDataSetChanged();
		}
	}

	public void praiseSound(String recordId) {
		// The API takes a list of record ids, so the single id is wrapped in one.
		List<String> ids = new ArrayList<>();
		ids.add(recordId);
		RestClient.getApiService().setSoundPraise(user.getDeviceid(), user.getVerify(), user.getUserId(), ids,
				new Callback<com.evredor.bean.Success>() {
					// Both callbacks are empty, so the outcome of the call is not shown on screen.
					@Override
					public void success(com.evredor.bean.Success success, Response response) {
					}

					@Override
					public void failure(RetrofitError error) {
					}
				});
	}

	public void cancelPraiseSound(String recordId) {
		RestClient.getApiService().cancelSoundPraise(user.getDeviceid(), user.getVerify(), user.getUserId(), recordId,
				new Callback<com.evredor.bean.Success>() {
					@Override
					public void success(com.evredor.bean.Success success, Response response) {
					}

					@Override
					public void failure(RetrofitError error) {
					}
				});
	}

	// ========================= 旧版题型页面 =========================
	public void setOnNextClickListener(onNextClickListener listener) {
		this.onNextClickListener = listener;
	}

	public void setCurSelectedForm(com.evredor.DB.Mapping.Learning.Form form, int result) {
		// Old-style pages store results by form code in the static grades map, not in
		// formResultMap.
		grades.put(form.getCode(), result);
	}

	public String setCurForm(com.evredor.DB.Mapping.Learning.Form form) {
		// Remembers the form and returns its sound URL.
		curForm = form;
		return form.getUrlsound();
	}

	// 学过的小节可查看同学录音
	public boolean isShowSoundRecord() {
		return partLearned;
	}

	// 旧版页面点击内容区进入下一题
	public void setNextText(int textId) {
		// Only the content description changes; no visible text is set.
		binding.vpLearn.setContentDescription(getString(textId));
	}

	public void showNextButton() {
		// The content area acts as the next button: a tap runs the listener registered by the
		// current old-style page, if there is one.
		binding.vpLearn.setOnClickListener(v -> {
			if (onNextClickListener != null) onNextClickListener.onNext();
		});
	}

	public void hideNextButton() {
		binding.vpLearn.setOnClickListener(null);
		// setOnClickListener with null still leaves the view clickable, so clickable is turned off
		// separately.
		binding.vpLearn.setClickable(false);
	}

	public void updateVisibility(int visibility) {
		// Clickable only when the area is visible and a listener is registered.
		binding.vpLearn.setClickable(visibility == View.VISIBLE && onNextClickListener != null);
	}
}
