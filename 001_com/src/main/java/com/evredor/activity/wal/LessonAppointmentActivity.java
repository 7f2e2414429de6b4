/*
 * Shows a teacher's profile with a weekly grid of half-hour slots, lets the user toggle slots, and
 * passes the chosen ones on to a booking screen. onCreate checks the intent extras in initData,
 * builds the views and requests the teacher info. When the response arrives, updateView fills the
 * profile and, if more than ten schedules come back, builds one grid cell per day and time slice
 * plus a start-time map for the week view. Cell clicks arrive in onScheduleClick, which keeps
 * selectedSchedules in step with each schedule's selected flag, and checkData turns that list into
 * WalSelectedAppointment items when the user reserves. EventBus events refresh the coin balance or
 * close the screen.
 */
package com.evredor.activity.wal;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.UpdateLessonScheduleEvent;
import com.evredor.bean.event.UpdateCollectionEvent;
import com.evredor.bean.event.UpdateStudyCoinsEvent;
import com.evredor.bean.wal.Schedule;
import com.evredor.bean.wal.TeacherInfo;
import com.evredor.bean.wal.WalSelectedAppointment;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.AudioAppointmentView;
import com.evredor.view.CenteredImageSpan;
import com.evredor.view.ImageToast;
import com.evredor.view.SimpleRatingBar;
import com.evredor.view.VerticalScrollView;
import com.evredor.view.weekview.DateTimeInterpreter;
import com.evredor.view.weekview.LessonAppointmentWeekView;
import com.evredor.view.weekview.MonthLoader;
import com.evredor.view.weekview.WeekViewUtil;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LessonAppointmentActivity extends BaseActivity implements View.OnClickListener, MonthLoader.MonthChangeListener,LessonAppointmentWeekView.ScheduleClickListener {
	/**
	 * 动画时长
	 */
	private static final int ANIMATION_DURATION = 200;

	private String courseCode; // 当前选择的课程code
	private ImageView imgBack;
	private TextView tvTitle;
	private VerticalScrollView mScrollView;
	private ImageView imgArrowRight;
	private CircleImageView imgAvatar;
	private SimpleRatingBar ratingBar;
	private AudioAppointmentView imgSound;
	private TextView tvName;
	private TextView tvCommentCount;
	private TextView tvExperienceResult;
	private TextView tvTimesResult;
	private TextView tvSkillResult;
	private TextView tvQualificationResult;
	private TextView tvUniversityResult;
	private TextView tvVerificationResult;
	private TextView tvIntroductionResult;
	private TextView tvReserve;
	private TextView tvCoins;
	private View llCoins;
	private LinearLayout llArrowExpand;
	private ImageView imgArrowExpand;

	/**
	 * Null until getTeacherInfo succeeds; while it is null, favorite toggling, opening comments
	 * and reserving all do nothing.
	 */
	private TeacherInfo.TeacherInfoBean teacherInfoBean;
	/**
	 * Height of the introduction panel, read once in getGoneViewHeight before the panel is hidden;
	 * expand and collapse scale between 0 and this value, so it stays 0 until that posted read has
	 * run.
	 */
	private int llIntroductionHeight;
	/**
	 * Set only when an expand or collapse animation ends, so a second click during the 200 ms
	 * animation still sees the old state.
	 */
	private boolean isExpand = false;
	private String teacherId;
	private RotateAnimation rotateAnimation;
	private RotateAnimation rotateAnimation2;

	private LinearLayout hideLayout; //需要隐藏的layout
	private User user;

	private LessonAppointmentWeekView mWeekView; // 教师详情预约课程
	private TextView tvSelectCount;

	/**
	 * Indexed by Calendar.DAY_OF_WEEK minus one, where Sunday is 1, so index 0 is Sunday.
	 */
	private String[] weekDays = new String[] { "日", "一", "二", "三", "四", "五", "六" };
	/**
	 * Rebuilt from selectedSchedules on every reserve click, so it never holds entries from an
	 * earlier click.
	 */
	private List<WalSelectedAppointment> selectedAppointments = new ArrayList<>(); // 保存最终数据上传
	/**
	 * Holds the same Schedule objects the week view draws, in click order; a second click on a
	 * cell removes it again.
	 */
	private List<Schedule> selectedSchedules = new ArrayList<>(); // 保存用户选中的item


	private ImageView imgFavorite;

	/**
	 * The default of -1 marks a missing extra, and initData closes the screen in that case.
	 */
	private int price; // 价格
	/**
	 * Time-of-day labels, one per half hour of the teacher's daily range; the position in this
	 * list is the row of a cell within its day.
	 */
	private List<String> timeSlices = new ArrayList<>();
	private float mLastY;
	/**
	 * Start time of the most recently clicked cell, in the same seconds unit as Schedule start
	 * times.
	 */
	private long lastSelected;
	/**
	 * Number of days the grid spans, counting both ends: first and last tech_date two days apart
	 * give 3.
	 */
	private int maxDayDuration = 0; // 最后一天和第一天之间的天数差
	/**
	 * Half an hour in seconds, because generated cell start times must match the seconds-based
	 * keys of the schedule map.
	 */
	private static final int TIME_SLICE_INTERVAL = 30 * 60;
	/**
	 * Kept up to date by the scroll listener; the week view's touch handler uses it to decide
	 * which view gets a vertical drag.
	 */
	private boolean isSvToBottom = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_appointment);
		initData();
		// initData may already have called finish; stopping here keeps initView from dereferencing
		// a null user.
		if (isFinishing()) return;
		initView();
		getDatas();
		// Registered only once the screen is known to stay open; onDestroy unregisters it.
		EventBus.getDefault().register(this);
	}

	private void initData() {
		user = KuyuApplication.getUser_2();
		courseCode = getIntent().getStringExtra("lan_code");
		teacherId = getIntent().getStringExtra("teacher_user_id");
		price = getIntent().getIntExtra("learn_coins", -1); // 获取的价格为负值就是出错
		// Any missing extra closes the screen, because later steps need the user, course, teacher
		// and price.
		if (user == null || TextUtils.isEmpty(courseCode) || TextUtils.isEmpty(teacherId) || price == -1) {
			finish();
		}
	}

	protected void initView() {
		mScrollView = (VerticalScrollView) findViewById(R.id.layout_content);
		imgArrowRight = (ImageView)findViewById(R.id.img_arrow);
		imgArrowRight.setOnClickListener(this);
		imgAvatar = (CircleImageView) findViewById(R.id.img_avatar);
		ratingBar = (SimpleRatingBar) findViewById(R.id.rb_rating);
		imgSound = (AudioAppointmentView) findViewById(R.id.img_sound);
		imgFavorite = (ImageView)findViewById(R.id.img_praise);
		imgFavorite.setOnClickListener(this);
		tvName = (TextView) findViewById(R.id.tv_name);
		tvCommentCount = (TextView) findViewById(R.id.tv_comment_count);
		tvCommentCount.setOnClickListener(this);
		tvExperienceResult = (TextView) findViewById(R.id.tv_experience_result);
		tvTimesResult = (TextView) findViewById(R.id.tv_times_result);
		tvSkillResult = (TextView) findViewById(R.id.tv_skills_result);
		tvQualificationResult = (TextView) findViewById(R.id.tv_qulification_result);
		tvUniversityResult = (TextView) findViewById(R.id.tv_university_result);
		tvVerificationResult = (TextView) findViewById(R.id.tv_verification_result);
		tvSelectCount = (TextView)findViewById(R.id.tv_select_count);
		tvSelectCount.setText(String.format(getString(R.string.selected_schedules),"0")); //初始化
		hideLayout = (LinearLayout)findViewById(R.id.layout_introduction);
		llArrowExpand = (LinearLayout)findViewById(R.id.ll_arrow_expand);
		llArrowExpand.setOnClickListener(this);
		imgArrowExpand = (ImageView)findViewById(R.id.img_arrow_expand);
		tvReserve = (TextView)findViewById(R.id.tv_reserve);
		tvReserve.setOnClickListener(this);
		imgBack = (ImageView) findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText(R.string.teacher_appointment);
		llCoins = findViewById(R.id.ll_coins);
		llCoins.setOnClickListener(this);
		tvCoins = (TextView)findViewById(R.id.tv_coins);
		// Concatenating with "" passes a string, since setText with an int would be read as a
		// resource id.
		tvCoins.setText("" + user.getStudyCoins());
		tvIntroductionResult = (TextView)findViewById(R.id.tv_introduction_result);
		mScrollView.setScrollToBottomListener(new VerticalScrollView.OnScrollToBottomListener() {
			@Override
			public void onScrollToBottom() {
				isSvToBottom = true;
			}
			@Override
			public void onNotScrollToBottom() {
				isSvToBottom = false;
			}
		});
		/**
		 * 初始化weekview控件
		 */
		mWeekView = (LessonAppointmentWeekView) findViewById(R.id.weekView);
		mWeekView.setmScheduleListener(this); //添加课程
		mWeekView.setMonthChangeListener(this);
		// Shares vertical drags between the outer scroll view and the week view. The week view
		// takes a drag only once the page is scrolled to the bottom.
		mWeekView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch(action){
					case MotionEvent.ACTION_DOWN:
						// Remembers where the finger went down, so the move case can tell a
						// downward drag.
						mLastY = event.getY();
						// Blocks the parent from taking the gesture at its start, so the week view
						// can still claim it.
						mWeekView.getParent().requestDisallowInterceptTouchEvent(true);
						break;
					case MotionEvent.ACTION_MOVE:
						int top = (int) mWeekView.getCurY();
						float nowY = event.getY();
						// While the page is not at the bottom, the parent may intercept, so the
						// page scrolls before the grid does.
						if (!isSvToBottom) {
							mWeekView.getParent().requestDisallowInterceptTouchEvent(false);
							break;
						}
						// At the bottom, the grid keeps the drag while its content is scrolled
						// (curY below 0). When it is at its top, a downward drag of more than 10
						// px goes back to the parent so the page can scroll up.
						if (top < 0)
							mWeekView.getParent().requestDisallowInterceptTouchEvent(true);
						else if((nowY - mLastY) > 10)
							mWeekView.getParent().requestDisallowInterceptTouchEvent(false);
						else
							mWeekView.getParent().requestDisallowInterceptTouchEvent(true);
						break;
					case MotionEvent.ACTION_UP:
						mWeekView.getParent().requestDisallowInterceptTouchEvent(false);
						break;
				}
				// Returning false lets the week view still handle every event itself.
				return false;
			}
		});
		// Sets the labels for the grid's column headers and hour axis.
		setupDateTimeInterpreter(false);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(UpdateStudyCoinsEvent event) {
		// Reads the user again from the application, because the coin balance changes there after
		// a purchase.
		user = KuyuApplication.getUser_2();
		tvCoins.setText("" + user.getStudyCoins());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(UpdateLessonScheduleEvent event) {
		// A schedule update elsewhere closes this screen.
		finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.img_back:
				finish();
				break;
			case R.id.ll_coins:
				// Ignores taps that come less than 1000 ms after the last one.
				if(!ClickCheckUtils.isFastClick(1000)) {
					Intent intent = new Intent(this, BuyStudyCoinsActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.activity_totop, R.anim.activity_fade_out);
				}
				break;
			// The comment count and the arrow both open the comments screen.
			case R.id.tv_comment_count:
			case R.id.img_arrow:
				if(!ClickCheckUtils.isFastClick(500))
					goToTeacherComments();
				break;
			case R.id.img_praise:
				if(!ClickCheckUtils.isFastClick(500))
					updateFavorite();
				break;
			case R.id.ll_arrow_expand:
				if(!ClickCheckUtils.isFastClick(500))
					expandDetailView();
				break;
			case R.id.tv_reserve:
				// Reserving has no tap debounce.
				checkData();
				break;
		}
	}

	/**
	 * With an empty selection a toast is shown; with a selection but no teacher info yet, nothing
	 * happens. Each appointment gets the same price, plus that schedule's id and start time.
	 */
	private void checkData() {
		if(CommonUtils.isListValid(selectedSchedules)) {
			if(teacherInfoBean != null) {
				selectedAppointments.clear();
				for (Schedule s : selectedSchedules) {
					WalSelectedAppointment walSelectedAppointment = new WalSelectedAppointment();
					walSelectedAppointment.setPrice(price);
					walSelectedAppointment.setScheduleId(s.getSchedule_id());
					walSelectedAppointment.setTime(s.getStart_time());
					selectedAppointments.add(walSelectedAppointment);
				}
				Intent intent = new Intent(mContext, WALSelectCourseActivity.class);
				intent.putExtra("photo", teacherInfoBean.getPhoto());
				intent.putExtra("name", teacherInfoBean.getNickname());
				intent.putExtra("rating", teacherInfoBean.getAverage_star());
				intent.putExtra("courseCode", courseCode);
				intent.putExtra("teacherId", teacherId);
				intent.putExtra("price", price);
				// The cast picks the Serializable overload of putExtra; the list is an ArrayList.
				intent.putExtra("schedules",(Serializable)selectedAppointments);
				startActivity(intent);
			}
		} else {
			ImageToast.falseToast(getString(R.string.select_appointment_illegal));
		}
	}

	/**
	 * The icon and the local has_favorite flag change at once, before the request is sent; the
	 * request callbacks do not change them back.
	 */
	private void updateFavorite() {
		if(teacherInfoBean != null) {
			if(teacherInfoBean.getHas_favorite() == 0) { // 是否添加收藏 1:添加 0:未添加
				imgFavorite.setImageResource(R.drawable.icon_favorite_done);
				Animation animation = AnimUtils.getPraiseAnimation(imgFavorite);
				imgFavorite.startAnimation(animation);
				ImageToast.rightToast(getString(R.string.favorite_success));
				teacherInfoBean.setHas_favorite(1);
				addToFavorite();
			} else {
				imgFavorite.setImageResource(R.drawable.icon_favorite);
				teacherInfoBean.setHas_favorite(0);
				cancelFavorite();
			}
		}
	}

	private void goToTeacherComments() {
		if(teacherInfoBean != null) {
			Intent intent = new Intent(mContext, TeacherCommentActivity.class);
			intent.putExtra("courseCode", courseCode);
			intent.putExtra("teacherId", teacherId);
			startActivity(intent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering is wrapped so an exception from EventBus cannot break onDestroy.
		try {
			EventBus.getDefault().unregister(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Set up a date time interpreter showing "weekday-day of month" dates and 12-hour times.
	 * @param shortDate unused
	 */
	private void setupDateTimeInterpreter(final boolean shortDate) {
		mWeekView.setDateTimeInterpreter(new DateTimeInterpreter() {
			@Override
			public String interpretDate(Calendar date) {
				// "d" gives the day of month without padding, so Monday the 15th shows as 一-15
				// (DAY_OF_WEEK 2, weekDays[1]).
				SimpleDateFormat weekdayNameFormat = new SimpleDateFormat("d", Locale.getDefault());
				int week = date.get(Calendar.DAY_OF_WEEK);
				if(week < 0) week = 0;
				return weekDays[week-1] + "-" + weekdayNameFormat.format(date.getTime());
			}

			@Override
			public String interpretTime(int hour) {
				// Hour 0 gives "12 AM", 9 gives "9 AM" and 13 gives "1 PM".
				return hour > 11 ? (hour - 12) + " PM" : (hour == 0 ? "12 AM" : hour + " AM");
			}
		});
	}


	/**
	 * Nothing is loaded per month; updateView gives the grid all of its cells at once.
	 */
	@Override
	public void onMonthChange(int newYear, int newMonth) {

	}

	/**
	 * The arrow direction follows the panel's current visibility, while expand or collapse follows
	 * isExpand. The two animations are built on the first click.
	 */
	private void expandDetailView() {
		if(rotateAnimation == null || rotateAnimation2 == null)
			initAnimations();
		if(hideLayout.getVisibility() == View.VISIBLE)
			imgArrowExpand.startAnimation(rotateAnimation);
		else
			imgArrowExpand.startAnimation(rotateAnimation2);
		if(isExpand)
			collapse();
		else
			expand();
	}

	private void initAnimations() {
		// Both rotations pivot on the arrow's centre, and fillAfter keeps it at its end angle (360
		// or 180) after the animation.
		rotateAnimation = new RotateAnimation(180,360, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
		rotateAnimation.setDuration(ANIMATION_DURATION);
		rotateAnimation.setFillEnabled(true);
		rotateAnimation.setFillAfter(true);

		rotateAnimation2 = new RotateAnimation(0,180, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
		rotateAnimation2.setDuration(ANIMATION_DURATION);
		rotateAnimation2.setFillEnabled(true);
		rotateAnimation2.setFillAfter(true);
	}

	/**
	 * expand layout use animate
	 */
	private void expand() {
		// INVISIBLE brings the panel back from GONE into layout, so each height change below takes
		// effect; its content is drawn only once the end callback sets VISIBLE.
		hideLayout.setVisibility(View.INVISIBLE);

		ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
		animator.setDuration(ANIMATION_DURATION);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				ViewGroup.LayoutParams layoutParams = hideLayout.getLayoutParams();
				// With a measured height of 300 px, a fraction of 0.5 sets the height to 150.
				layoutParams.height = (int) ((float) animation.getAnimatedValue() * llIntroductionHeight);
				hideLayout.setLayoutParams(layoutParams);
			}
		});
		animator.setInterpolator(new LinearInterpolator());
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {}
			@Override
			public void onAnimationEnd(Animator animator) {
				hideLayout.setVisibility(View.VISIBLE);
				isExpand = true;
			}
			@Override
			public void onAnimationCancel(Animator animator) {}
			@Override
			public void onAnimationRepeat(Animator animator) {}
		});
		animator.start();
	}

	/**
	 * collapse layout use animate
	 */
	private void collapse() {
		ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
		animator.setDuration(ANIMATION_DURATION);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				ViewGroup.LayoutParams layoutParams = hideLayout.getLayoutParams();
				// Runs the height from full to zero: with 300 px, a fraction of 0.25 gives 225.
				layoutParams.height = llIntroductionHeight - (int) ((float) animation.getAnimatedValue() * llIntroductionHeight);
				hideLayout.setLayoutParams(layoutParams);
			}
		});
		animator.setInterpolator(new LinearInterpolator());
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {
			}

			@Override
			public void onAnimationEnd(Animator animator) {
				// GONE at the end frees the panel's space; expand later sets the height from 0
				// again.
				hideLayout.setVisibility(View.GONE);
				isExpand = false;
			}

			@Override
			public void onAnimationCancel(Animator animator) {
			}

			@Override
			public void onAnimationRepeat(Animator animator) {
			}
		});
		animator.start();
	}

	/**
	 * 先获取view的height，然后隐藏view
	 */
	private void getGoneViewHeight(final View view) {
		// post defers the read to a later turn of the main thread, so the height is measured with
		// the introduction text set in updateView, and the panel is hidden only after that.
		view.post(new Runnable() {
			@Override
			public void run() {
				LessonAppointmentActivity.this.llIntroductionHeight = view.getHeight();
				view.setVisibility(View.GONE);
			}
		});
	}

	private void getDatas() {
		// A failed request is ignored; with a null result or no teacher_info the profile stays
		// empty.
		RestClient.getApiService().getTeacherInfo(user.getDeviceid(), user.getVerify(), user.getUserId(),courseCode,teacherId, new Callback<TeacherInfo>() {
			@Override
			public void success(TeacherInfo result, Response response) {
				// Skips view updates when the screen is already closing.
				if (result == null || isFinishing() || result.getTeacher_info() == null) return;
				updateView(result);
			}

			@Override
			public void failure(RetrofitError error) { }
		});
	}

	/**
	 * The response body is not used; only the local flag set in updateFavorite records the change.
	 */
	private void addToFavorite() {
		RestClient.getApiService().favoriteTeacher(user.getDeviceid(), user.getVerify(), user.getUserId(), teacherId, courseCode,
			new Callback<Success>() {
				@Override
				public void success(Success result, Response response) {
					if (result == null || isFinishing()) return;
				}

				@Override
				public void failure(RetrofitError error) { }
		});
	}

	/**
	 * Sends cancelCourse with the teacher id; on success, UpdateCollectionEvent tells subscribers
	 * that the favorites have changed.
	 */
	private void cancelFavorite() {
		RestClient.getApiService().cancelCourse(user.getDeviceid(), user.getVerify(), user.getUserId(), teacherId,
			new Callback<Success>() {
				@Override
				public void success(Success result, Response response) {
					if (result == null || isFinishing()) return;
					EventBus.getDefault().post(new UpdateCollectionEvent());
				}

				@Override
				public void failure(RetrofitError error) {
				}
		});
	}

	/**
	 * Fills the profile from the response, then builds the schedule grid. The teacher is stored in
	 * teacherInfoBean first, because the other handlers check that field.
	 */
	private void updateView(TeacherInfo teacherInfo) {
		teacherInfoBean = teacherInfo.getTeacher_info();
		ImageLoader.show(mContext, teacherInfoBean.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, imgAvatar, false);
		imgSound.setSoundUrl(teacherInfoBean.getSound_url());
		tvName.setText(teacherInfoBean.getNickname());
		tvCommentCount.setText(String.format(getString(R.string.total_comments), "" + teacherInfoBean.getComment_num()));
		tvExperienceResult.setText("" + teacherInfoBean.getTech_years());
		tvTimesResult.setText("" + teacherInfoBean.getTech_total_num());
		tvSkillResult.setText(teacherInfoBean.getSpecialty());
		tvQualificationResult.setText(teacherInfoBean.getLevel());
		tvUniversityResult.setText(teacherInfoBean.getCollege());
		tvVerificationResult.setText(getVerficationString());
		ratingBar.setRating(teacherInfoBean.getAverage_star());
		tvIntroductionResult.setText(teacherInfoBean.getIntroduction());

		// Must come after the introduction text is set, so the measured height fits that text.
		getGoneViewHeight(hideLayout);

		if(teacherInfoBean.getHas_favorite() == 0) { // 是否添加收藏 1:添加 0:未添加
			imgFavorite.setImageResource(R.drawable.icon_favorite);
		} else {
			imgFavorite.setImageResource(R.drawable.icon_favorite_done);
		}

		List<Schedule> allSchedules = teacherInfoBean.getSchedules();
		// The grid is built only for more than ten schedules. getTimeSlices and getMaxDayDuration
		// must run first, because getAllTimeRects reads timeSlices and maxDayDuration.
		if(CommonUtils.isListValid(allSchedules) && allSchedules.size() > 10) {
			getTimeSlices(teacherInfoBean);
			getMaxDayDuration(allSchedules);
			// The first and last entries of the list set the grid's first and last day, so the
			// list is taken as ordered by tech_date.
			List<Schedule> timeRects = getAllTimeRects(allSchedules.get(0));
			// The week view uses this map to match generated cells to server schedules by start
			// time.
			Map<Long, Schedule> scheduleMap = getScheduleMap(allSchedules);
			mWeekView.setmSchedules(timeRects);
			mWeekView.setScheduleMap(scheduleMap);
			mWeekView.setTimeSliceNum(timeSlices.size());
			mWeekView.setmFirstDayOfSchedule(allSchedules.get(0).getTech_date());
			mWeekView.setmLastDayOfSchedule(allSchedules.get(allSchedules.size()-1).getTech_date());
			mWeekView.notifyDatasetChanged();
		}
	}

	/**
	 * Builds one line per check (id, degree, phone, email) and covers a fixed character range of
	 * each with a tick or an empty icon. The offsets are positions in the whole builder, so they
	 * line up only while each appended resource string keeps its length.
	 */
	private SpannableStringBuilder getVerficationString() {
		Drawable drawable = getResources().getDrawable(R.drawable.icon_complete);
		Drawable drawableUnFinished = getResources().getDrawable(R.drawable.img_unselect);
		// Both icons are drawn as 14 dp squares.
		drawable.setBounds(0, 0, DensityUtils.dip2px(this,14), DensityUtils.dip2px(this,14));
		drawableUnFinished.setBounds(0, 0, DensityUtils.dip2px(this,14), DensityUtils.dip2px(this,14));
		SpannableStringBuilder msp = new SpannableStringBuilder();
		msp.append(getString(R.string.teacher_verification_id));
		if(teacherInfoBean.getHas_id_card() == 1)
			msp.setSpan(new CenteredImageSpan(drawable), 4, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		else
			msp.setSpan(new CenteredImageSpan(drawableUnFinished), 4, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		msp.append(getString(R.string.teacher_verification_degree));
		if(teacherInfoBean.getHas_degree_url() == 1)
			msp.setSpan(new CenteredImageSpan(drawable), 12, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		else
			msp.setSpan(new CenteredImageSpan(drawableUnFinished), 12, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		msp.append(getString(R.string.teacher_verification_phone));
		if(teacherInfoBean.getHas_phonenumber() == 1)
			msp.setSpan(new CenteredImageSpan(drawable), 19, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		else
			msp.setSpan(new CenteredImageSpan(drawableUnFinished), 19, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		msp.append(getString(R.string.teacher_verification_email));
		if(teacherInfoBean.getHas_email() == 1)
			msp.setSpan(new CenteredImageSpan(drawable), 26, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		else
			msp.setSpan(new CenteredImageSpan(drawableUnFinished), 26, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return msp;
	}

	/**
	 * Whether to add or remove is decided by the flag before it is flipped, so the list and the
	 * flags stay in step. The counter label shows the list's new size.
	 */
	@Override
	public void onScheduleClick(Schedule schedule, RectF eventRect) {
		// 可多选，再次点击取消选中
		if(!schedule.isSelected()) {
			selectedSchedules.add(schedule);
		} else {
			selectedSchedules.remove(schedule);
		}
		lastSelected = schedule.getStart_time();
		schedule.setSelected(!schedule.isSelected());
		// Lets the week view update the cell with this start time.
		mWeekView.setSelectState(schedule.getStart_time(), schedule);
		tvSelectCount.setText(String.format(getString(R.string.selected_schedules),"" + selectedSchedules.size()));
	}

	/**
	 * 根据开始和结束时间获取每天对应的时间段
	 */
	private void getTimeSlices(TeacherInfo.TeacherInfoBean teacherInfoBean) {
		String minStartTime = teacherInfoBean.getMin_start_time();
		String maxEndTime = teacherInfoBean.getMax_end_time();
		String today = DateUtils.stampToDateWithoutHour();
		// Both times are set on today's date, in milliseconds, since the steps below add 30
		// minutes in milliseconds.
		long startTime = DateUtils.dateToStamp(today + " " + minStartTime);
		long endTime = DateUtils.dateToStamp(today + " " + maxEndTime);
		Calendar calendar = WeekViewUtil.today();
		if(startTime >= endTime) return;
		else {
			// The first label is the server string itself; the later ones come from
			// DateUtils.stampToDate.
			timeSlices.add(minStartTime);
			for (int i = 1; calendar.getTimeInMillis() < endTime; i++) {
				calendar.setTimeInMillis(startTime + i * 1000 * 60 * 30);
				// Leaves as soon as a step reaches the end time, so the end time never becomes a
				// label.
				if (calendar.getTimeInMillis() >= endTime) return;
				String timeSlice = DateUtils.stampToDate(calendar.getTimeInMillis());
				timeSlices.add(timeSlice);
			}
		}
	}

	/**
	 * 根据所有的schedule计算出天数差
	 * @param allSchedules
	 */
	private void getMaxDayDuration(List<Schedule> allSchedules) {
		Schedule first = allSchedules.get(0);
		Schedule last = allSchedules.get(allSchedules.size()-1);
		maxDayDuration = (int) (last.getTech_date() - first.getTech_date()) / 24 / 60 / 60 + 1;
	}

	/**
	 * 生成所有可选时间
	 * @param first
	 * @return
	 */
	private List<Schedule> getAllTimeRects(Schedule first) {
		List<Schedule> schedules = new ArrayList<>();
		if (timeSlices.isEmpty()) return schedules;
		// 先确定开始时间
		long startTime = DateUtils.dateToStamp(DateUtils.stampToDateWithoutHour(first.getTech_date())+" "+timeSlices.get(0))/1000;
		int timeSliceSize = timeSlices.size();
		int totalSize = maxDayDuration * timeSliceSize;
		for(int i=0; i<totalSize; i++) {
			Schedule schedule = new Schedule();
			// Within each day, start times step by TIME_SLICE_INTERVAL seconds (1800) from that
			// day's first slice, and each day begins one day after the previous one. They are
			// compared with server start times as keys of the schedule map, so both must be in
			// seconds.
			long cellStart = startTime + (i / timeSliceSize) * 24L * 60 * 60 + (i % timeSliceSize) * TIME_SLICE_INTERVAL;
			schedule.setStart_time(cellStart);
			// Each cell's tech_date is the start of its own day, taken from its start time, not
			// from the first schedule.
			schedule.setTech_date(DateUtils.dateToStampWithoutHour(DateUtils.stampToDateWithoutHour(cellStart)));
			// The label repeats every n cells, so each day reuses the same row labels.
			schedule.setTimeSlice(timeSlices.get(i%timeSlices.size()));
			schedules.add(schedule);
		}
		return schedules;
	}

	/**
	 * If two schedules share a start time, the later one in the list replaces the earlier one.
	 */
	private Map<Long, Schedule> getScheduleMap(List<Schedule> allSchedules) {
		Map<Long, Schedule> scheduleMap = new HashMap<>();
		for(Schedule s : allSchedules) {
			scheduleMap.put(s.getStart_time(), s);
		}
		return scheduleMap;
	}
}
