/*
 * Drives a vertically paged kid lesson in which each page shows one form and one extra end page
 * follows the last form. The forms list must be filled and getTotalNum called before
 * setViewPagerAdapter, because the page count and createFragment both read totalNum. Pages report
 * speaking scores, form results, recognition results and repeated forms through the add methods.
 * Those calls fill the maps and set that calculateResult reads later. When onNext runs past the
 * last form, a background task derives the StudyResultBean, saves the part and its PartResult,
 * notifies the chapter list, then opens the result screen on the UI thread.
 */
package com.evredor.kid.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.viewpager.widget.ViewPager;

import com.evredor.DB.Engine.course.ChapterEngine;
import com.evredor.DB.Engine.course.PartResultEngine;
import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.DB.Mapping.course.Course;
import com.evredor.DB.Mapping.course.KidForm;
import com.evredor.DB.Mapping.course.Part;
import com.evredor.DB.Mapping.course.PartResult;
import com.evredor.DB.Mapping.user.CurrentCourse;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.service.ChapterService;
import com.evredor.DB.service.CurrentCourseService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.component.audio.play.AudioPlayController;
import com.evredor.course.enums.ScoreType;
import com.evredor.course.model.StudyResultBean;
import com.evredor.course.utils.CourseStudyConfigUtils;
import com.evredor.course.utils.CourseStudyManager;
import com.evredor.course.utils.GsonUtils;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.ifly.model.IatResult;
import com.evredor.kid.ui.fragment.form.IatKidFormFragment;
import com.evredor.kid.ui.fragment.form.KidEmptyFragment;
import com.evredor.speechScore.ui.activity.KidLearnOverActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.StringUtil;
import com.evredor.utils.notchtools.NotchTools;
import com.evredor.utils.notchtools.core.NotchProperty;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.FlexibleVerticalViewPager;
import com.evredor.view.ViewPagerScroller;
import com.evredor.view.verticalviewpager.VerticalViewPager;
import com.evredor.view.verticalviewpager.transforms.DefaultTransformer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class BaseKidLearningActivity extends BaseActivity implements
		View.OnClickListener {

	public static final String KEY_COURSE_CODE = "courseCode";
	public static final String KEY_CHAPTER_CODE = "chapterCode";
	public static final String KEY_PART_CODE = "partCode";
	public static final String KEY_UPDATE_PROGRESS = "updateProgress";

	protected ImageView imgBack, imgNext;
	protected TextView tvProgress;

	protected View llHeader; // 顶部header

	protected FlexibleVerticalViewPager viewPager; // 竖向ViewPager
	protected FragmentStatePagerAdapter fpAdapter; //内容适配器

	protected AudioPlayController audioPlayController; // 声音播放控制器
	/**
	 * Kept in sync by the page listener, so swiping and the next button both move it; onNext
	 * compares it with totalNum - 1.
	 */
	protected int position; // 当前页页码
	protected int totalNum; // 总页数
	/**
	 * Set before persist is queued, so repeated next taps on the last page start only one save.
	 */
	protected boolean isFinish = false;
	protected boolean autoShowNetworkError = true; // 自动显示网络错误

	protected User user;

	protected String courseCode;
	protected String chapterCode;
	protected String partCode;

	protected int courseType;
	protected String contentType; //此小节包含的题型
	protected boolean updateProgress;

	protected Course course;
	protected Chapter chapter;
	protected Part part;

	protected ArrayList<KidForm> forms = new ArrayList<>();
	/**
	 * Keyed by page position, so a new result for the same page replaces the old one while keeping
	 * that page's original place in the order.
	 */
	protected LinkedHashMap<Integer, IatResult> iatResults = new LinkedHashMap<>(); //评测页面返回的结果

	protected long startTimeMills; // 一个小节的开始时间
	protected ThreadPoolExecutor executor = null;

	protected CurrentCourse currentCourse;

	/**
	 * Filled by calculateResult on the worker thread, serialized into the PartResult, then handed
	 * to the result screen.
	 */
	protected StudyResultBean studyResult = new StudyResultBean();
	protected boolean partLearned;
	/**
	 * Running total: saveLearnWords adds this part's word count to it and writes the sum to
	 * currentCourse.
	 */
	protected int wordCount = 0; //本节获得的单词数量

	/**
	 * 评分相关
	 */
	protected LinkedHashMap<String, Integer> iatScoreMap = new LinkedHashMap<>(); //评测页面返回的成绩map
	/**
	 * Keyed by form code, so each distinct form counts once in the result totals; the value is
	 * whatever the page passed to addFormResult.
	 */
	protected LinkedHashMap<String, Integer> formResultMap = new LinkedHashMap<>(); //每一道题的正确率
	/**
	 * A set, so a form repeated several times still adds only one to the kid teach speak count.
	 */
	protected Set<String> repeatFormSet = new LinkedHashSet<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setStatusBar() {

	}

	/**
	 * Loads the user and the shared executor; persist needs the executor, and partFinished and
	 * savePartResult need the user.
	 */
	@Override
	public void doInit() {
		init();
		initPlayerController();
	}

	private void init() {
		user = KuyuApplication.getUser_2();
		executor = KuyuApplication.application.executor;
	}

	private void initPlayerController() {
		audioPlayController = AudioPlayController.getAudioPlayController();
	}

	public void initView() {
		llHeader = findViewById(R.id.ll_header);
		imgBack = findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
		tvProgress = findViewById(R.id.tv_progress);
		viewPager = findViewById(R.id.viewpager);
		viewPager.setPageTransformer(true, new DefaultTransformer());
		imgNext = findViewById(R.id.img_next);
		imgNext.setOnClickListener(this);
	}

	/**
	 * When the intent carries no updateProgress extra, it defaults to true.
	 */
	protected void getIntentData(String contentType) {
		courseCode = getIntent().getStringExtra(KEY_COURSE_CODE);
		chapterCode = getIntent().getStringExtra(KEY_CHAPTER_CODE);
		partCode = getIntent().getStringExtra(KEY_PART_CODE);
		updateProgress = getIntent().getBooleanExtra(KEY_UPDATE_PROGRESS, true);
		this.contentType = contentType;
	}

	/**
	 * Needs currentCourse to be set first; it saves the chapter locally and then reports it to the
	 * server.
	 */
	protected void setCurrentCourseInfo() {
		currentCourse.setCurrentChapter(chapterCode);
		currentCourse.save();
		uploadCurrentChapter();
	}

	/**
	 * 子类实现该方法，获取数据，加载页面
	 */
	public abstract void initData();

	/***
	 * 子类实现该方法，获取本地题目
	 */
	public abstract void getLocalForms();

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		setFullScreenParams();
	}

	/**
	 * Adds the notch height to the header's existing top margin rather than replacing it, so the
	 * header clears the status area.
	 */
	protected void setFullScreenParams() {
		NotchTools.getFullScreenTools().fullScreenUseStatus(this, (NotchProperty notchProperty) -> {
			int marginTop = notchProperty.getMarginTop();
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llHeader.getLayoutParams();
			layoutParams.topMargin += marginTop;

			llHeader.setLayoutParams(layoutParams);
		});
	}

	private void setTimeZero() {
		startTimeMills = System.currentTimeMillis();
	}

	/**
	 * Clamps the start to today's midnight, so time only counts toward today: a start at 23:50 and
	 * a pause at 00:10 records 600 seconds, not 1200.
	 */
	private void saveLearnTime() {
		long todayZero = DateUtils.getTodayZeroInMillis();
		if (startTimeMills < todayZero) {
			startTimeMills = todayZero;
		}

		// Whole seconds; the integer division drops the fraction.
		int learnTime = (int) ((System.currentTimeMillis() - startTimeMills) / 1000); //一个小节的学习时间
		CurrentCourseService.setTodayLearnTime(currentCourse, learnTime);
		AppTrackUtils.uploadPageAction(this, "Study_MyLeson__Time", "learnTime", learnTime);
	}

	private void saveLearnWords() {
		// 按小节是否完成来保存单词数量
		if (!partLearned) {
			// The part's word count is added only while partLearned is false.
			int partWordCount = CourseStudyConfigUtils.getPartWordCount(partCode);
			wordCount += partWordCount;
			currentCourse.setWordCount(wordCount);
			currentCourse.save();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restarting the clock on each resume, paired with saving on each pause, records every
		// visible stretch separately.
		setTimeZero();
	}

	@Override
	protected void onPause() {
		super.onPause();
		saveLearnTime();
	}

	@Override
	public void genLogJson() {

	}

	protected void setViewPagerAdapter() {
		fpAdapter = new FragmentStatePagerAdapter(this.getSupportFragmentManager()) {

			@Override
			public Fragment getItem(int arg0) {
				return createFragment(arg0);
			}

			@Override
			public int getCount() {
				// Page index totalNum has no form, and createFragment returns the empty end page
				// for it.
				return totalNum + 1; // 多一页，结束提示页
			}
		};

		// Replaces the pager's private scroller through reflection to get a 500 ms animated
		// scroll; if the field lookup fails, the exception is caught and the default scroll stays.
		try {
			// 替换ViewPager的Scroller，滑动时长为500ms
			Field mScroller = VerticalViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext(), new FastOutSlowInInterpolator());
			mScroller.set(viewPager, scroller);
			scroller.setDuration(500);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 页码变更
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				BaseKidLearningActivity.this.position = position;
				updateProgress();
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		viewPager.setAdapter(fpAdapter);
	}

	public boolean isAutoShowNetworkError() {
		return autoShowNetworkError;
	}

	public void setAutoShowNetworkError(boolean autoShowNetworkError) {
		this.autoShowNetworkError = autoShowNetworkError;
	}

	// 滚动到下一页，最后一页时保存本节结果
	public void onNext() {
		// With totalNum 5, positions 0 to 3 scroll forward and position 4 triggers persist; a
		// finishing activity also goes straight to the save branch.
		if (position < totalNum - 1 && !isFinishing()) {
			viewPager.setCurrentItem(position + 1, true);
		} else {
			if (!isFinish) {
				isFinish = true;
				persist();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void doDestroy() {
		// Drops pending handler callbacks so none run after the activity is gone.
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * 更新顶部进度
	 */
	protected void updateProgress() {
		// Skips the end page; at position 2 with totalNum 5 it shows "3/5" with "3" coloured, and
		// the span covers every digit of the current number.
		if (position + 1 <= totalNum) {
			String progress = (position + 1) + "";
			String text = progress + "/" + totalNum;
			SpannableString ss = new SpannableString(text);
			ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFBE29")), 0, progress.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			tvProgress.setText(ss);
		}
	}

	@Override
	public void onClick(View v) {
		// Clicks within 500 ms of the previous one are ignored.
		if (ClickCheckUtils.isFastClick(500)) {
			return;
		}
		switch (v.getId()) {
			case R.id.img_back:
				finish();
				break;
			case R.id.img_next:
				onNext();
				break;
		}
	}

	public AudioPlayController getAudioPlayController() {
		return audioPlayController;
	}

	protected void getTotalNum() {
		totalNum = forms.size();
	}

	protected Fragment createFragment(int pageIndex) {
		// Indices below totalNum get a form page built from that form; any other index gets the
		// empty end page.
		return (pageIndex < totalNum) ? IatKidFormFragment.newInstance(pageIndex, forms.get(pageIndex), courseCode,
				contentType, partCode) : new KidEmptyFragment();
	}

	public void addIatScore(String fileName, int score) {
		// A later score for the same file name replaces the earlier one.
		iatScoreMap.put(fileName, score);
	}

	public void addFormResult(String formCode, int position) {
		formResultMap.put(formCode, position);
	}

	public void addIatResult(int position, IatResult result) {
		iatResults.put(position, result);
	}

	public void addRepeatForm(String formCode) {
		repeatFormSet.add(formCode);
	}

	private List<IatResult> getIatResultList() {
		List<IatResult> iatResultList = new ArrayList<>();
		// Follows the map's insertion order, which is the order in which pages first reported a
		// result.
		for (IatResult iatResult : iatResults.values()) {
			iatResultList.add(iatResult);
		}

		return iatResultList;
	}

	/**
	 * 查看本节结果
	 */
	private void viewStudyResult() {
		KidLearnOverActivity.newInstance(this, studyResult, wordCount, getIatResultList(), courseCode, partCode,
				chapterCode, getShareCover(), contentType, updateProgress);
		// Finishing here means back from the result screen does not return to the lesson.
		finish();
	}

	/**
	 * 获取分享图标
	 * @return 分享图标Uri
	 */
	private String getShareCover() {
		// Uses the first form's image, or an empty string when the list fails isListValid.
		return CommonUtils.isListValid(forms) ? forms.get(0).getImage() : "";
	}

	private void persist() {
		// Runs the database work off the UI thread.
		executor.execute(new PersistTask());
	}

	private class PersistTask implements Runnable {

		@Override
		public void run() {
			// The order matters: the word count is added before the result screen reads it,
			// studyResult is computed before savePartResult serializes it, and savePartInfo sets
			// the right rate that savePartResult copies.
			saveLearnWords();
			calculateResult(); // 计算得出本节的最终结果
			savePartInfo();
			savePartResult();
			partFinished();

			// The result screen is started from the UI thread.
			runOnUiThread(() -> viewStudyResult());
		}
	}

	private void partFinished() {
		boolean chapterFinished = ChapterService.chapterFinished(courseType, user,
				courseCode, chapterCode);
		Chapter nChapter = ChapterEngine.queryNextChapter(user.getUserId(), courseCode, chapterCode);
		// With no following chapter, an empty code and hasNChapter false are passed on.
		String nextChapterCode = "";
		boolean hasNChapter = false;
		if (nChapter != null) {
			nextChapterCode = nChapter.getChapterCode();
			hasNChapter = true;
		}

		CourseStudyManager courseStudyManager = CourseStudyManager.getInstance();
		courseStudyManager.notifyUpdateChapterItem(chapterCode, chapterFinished,
				nextChapterCode,partLearned, hasNChapter,partCode, false);
	}

	/**
	 * 计算本节结果
	 */
	private void calculateResult() {

		// Scores 95, 80 and 60 give average 78 (235 / 3 truncated), one excellent answer, maximum
		// 95 and minimum 60.
		if (CommonUtils.isMapValid(iatScoreMap)) {
			int speakingNum = iatScoreMap.size();
			int perfectSpeakingNum = 0;
			int totalScore = 0;
			List<Integer> scoreList = new ArrayList<>();
			scoreList.addAll(iatScoreMap.values());

			for (Integer score : iatScoreMap.values()) {
				totalScore += score;
				// A score of exactly 90 counts as excellent.
				if (score >= 90) { // 将90分以上的算作完美回答
					perfectSpeakingNum++;
				}
			}

			int averageScore = speakingNum == 0 ? 0 : totalScore / speakingNum; //本次平均分
			int highestScore = Collections.max(scoreList);
			int lowestScore = Collections.min(scoreList);

			studyResult.setSpeakingScore(averageScore);
			studyResult.setSpeakingNum(speakingNum);
			studyResult.setExcellentNum(perfectSpeakingNum);
			studyResult.setMaximalScore(highestScore);
			studyResult.setMinimumScore(lowestScore);
		} else {
			studyResult.setSpeakingScore(0);
			studyResult.setSpeakingNum(0);
			studyResult.setExcellentNum(0);
			studyResult.setMaximalScore(0);
			studyResult.setMinimumScore(0);
		}
		// The score type and base score of 100 are set whichever branch ran.
		studyResult.setScoreType(ScoreType.SPEAKING.getTypeName());
		studyResult.setBasicScore(100);

		// The same form count fills both the speaking form count and the kid teach form count; the
		// extra form count is always 0.
		studyResult.setSpeakingformNum(formResultMap.size());
		studyResult.setKidTeachFormNum(formResultMap.size());
		studyResult.setKidTeachSpeakNum(repeatFormSet.size());
		studyResult.setKidExtraFormNum(0);
	}

	/**
	 * 保存Part相关信息
	 */
	private void savePartInfo() {
		// Stores the per-form map as JSON on the part.
		part.setFormResult(GsonUtils.toJson(formResultMap));
		part.setRightRate(100); // 只要是做完了，就算是100%正确
		part.save();
	}

	/**
	 * 保存成绩结果
	 */
	private void savePartResult() {
		// Updates the existing record for this user, course and part if there is one; otherwise it
		// builds a new one, and only a new record gets the chapter code.
		PartResult partResult = PartResultEngine.queryPartResult(user.getUserId(), courseCode, partCode);
		if (partResult != null) {
			partResult.setRightRate(part.getRightRate());
			partResult.setFinishInfo(GsonUtils.toJson(studyResult));
		} else {
			partResult = new PartResult();
			partResult.setUserId(user.getUserId());
			partResult.setCourseCode(courseCode);
			partResult.setChapterCode(chapterCode);
			partResult.setPartId(partCode);
			partResult.setRightRate(part.getRightRate());
			partResult.setFinishInfo(GsonUtils.toJson(studyResult));
		}

		partResult.save();
	}

	/***
	 * 上传最后学习大课
	 */
	private void uploadCurrentChapter() {
		// Both callbacks are empty, so the upload's outcome does not affect the lesson.
		ApiManager.setCurChapter(user.getUserId(), StringUtil.wrapString(courseCode),
				StringUtil.wrapString(chapterCode), new HttpCallback<GeneralEntity>() {

					@Override
					public void onSuccess(GeneralEntity returnWrapper) {

					}

					@Override
					public void onFailure() {

					}
				});
	}
}
