/*
 * Lists the signed-in user's courses in a swipe-menu list built from three sources: stored shop
 * courses (type 0), unpublished user courses (type 1) and an optional guide entry (type 2) taken
 * from the user configuration. Tapping a row either returns the course code to the caller as a
 * result, opens a course detail screen, or opens the video list. Swiping reveals a pin/unpin item
 * and a delete item. Pinning changes stickTime, re-sorts the list, saves the value locally and
 * reports it to the server and the key-data log. A confirmed delete removes the row only when a
 * DeleteCourseEvent arrives, at the index saved in finalPosition. On leaving, checkBack reports
 * through the result intent whether no shop course remains or whether the course named by
 * courseCode was deleted.
 */
package com.evredor.activity.group;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.jude.swipbackhelper.SwipeListener;
import com.evredor.DB.Mapping.DownLoad.UserConfiguration;
import com.evredor.DB.Mapping.FailKeyData;
import com.evredor.DB.Mapping.Shop.Course;
import com.evredor.DB.Mapping.Shop.UserCourse;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Course.CourseDetail;
import com.evredor.Rest.Model.LanguageEntry;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.course.CustomCourseDetailActivity;
import com.evredor.activity.course.VideoListActivity;
import com.evredor.adapter.StudyAdapter;
import com.evredor.bean.event.DeleteCourseEvent;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.evredor.utils.CourseCacheUtil;
import com.evredor.utils.DensityUtils;
import com.evredor.view.swipelistview.MySwipeMenuListView;
import com.evredor.view.swipelistview.SwipeMenu;
import com.evredor.view.swipelistview.SwipeMenuCreator;
import com.evredor.view.swipelistview.SwipeMenuItem;
import com.evredor.view.swipelistview.SwipeMenuListView;
import com.evredor.view.uilalertview.AlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class OfficialCourseListActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Sent as the "inPage" extra when a type 1 course opens CustomCourseDetailActivity.
	 */
	private static final String PAGE_NAME = "";

	private User user;
	private UserConfiguration configuration;
	private ImageView imgBack;
	private TextView tvTitle;
	private MySwipeMenuListView lvCourses;
	private LinearLayout emptyStore;
	/**
	 * The same list instance is handed to StudyAdapter. Every change here must therefore be
	 * followed by notifyDataSetChanged so the rows match the indexes used by the click and event
	 * handlers.
	 */
	private ArrayList<CourseDetail> datas = new ArrayList<>();
	private StudyAdapter adapter;
	/**
	 * When true, both swipe actions break out without changing anything.
	 */
	private boolean isDownloading;
	/**
	 * Index of the row last acted on from the swipe menu. onEventMainThread removes exactly this
	 * index, so it must still point at the deleted row when the event arrives.
	 */
	private int finalPosition;
	/**
	 * Holds only the codes of type 0 shop courses. checkBack uses it to tell whether any shop
	 * course is left and whether courseCode is still among them.
	 */
	private Set<String> codeSet = new HashSet<>();
	/**
	 * Code of the course the caller passed in. It is compared against deleted rows and checked at
	 * exit.
	 */
	private String courseCode = "";
	/**
	 * Built lazily on first use and then reused, so repeated denials do not stack new dialogs.
	 */
	private AlertDialog vipPermissionDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_official_course_list);
		user = KuyuApplication.getUser_2();
		// The configuration is keyed by the user id and holds the guide course's presence and
		// stick time.
		configuration = UserConfiguration.getUserConfiguration(user.getUserId());
		courseCode = getIntent().getStringExtra("courseCode");
		// Order matters: initView creates the adapter and emptyStore, createList fills datas, and
		// refreshList sorts it and toggles emptyStore. refreshList would fail on a null emptyStore
		// if run first.
		initView();
		createList();
		refreshList();
		SwipeBackHelper.getCurrentPage(this).addListener(new SwipeListener() {
			@Override
			public void onScroll(float percent, int px) {

			}

			@Override
			public void onEdgeTouch() {

			}

			@Override
			public void onScrollToClose() {
				// Closing the page by edge swipe goes through checkBack, so the caller gets the
				// same result as with the back button.
				checkBack(false);
			}
		});
		// Registration lets onEventMainThread receive DeleteCourseEvent. It is undone in
		// onDestroy.
		EventBus.getDefault().register(this);
	}

	private void initView() {
		imgBack = (ImageView) findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText(R.string.my_subscribe_courses);
		lvCourses = (MySwipeMenuListView) findViewById(R.id.lv_courses);
		lvCourses.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
				int headerViewsCount = lvCourses.getHeaderViewsCount();
				// ListView positions count header views. For example, with one header a tap at
				// position 1 becomes datas index 0, and a tap on the header itself becomes -1 and
				// is ignored below.
				position = position - headerViewsCount;
				if (position < 0 || position >= datas.size()) {
					return;
				}
				final CourseDetail courseDetail = datas.get(position);
				view.setBackgroundResource(R.color.gray);
				// A shop course is not opened here. Its code and flag list go back to the caller
				// as the result, and this screen closes.
				if (courseDetail.getCourse_type() == 0) {
					Intent intent = new Intent();
					intent.putExtra("courseCode", courseDetail.getCode());
					intent.putExtra("cover", courseDetail.getFlag());
					setResult(RESULT_OK, intent);
					finish();
					overridePendingTransition(R.anim.default_close_anim_in, R.anim.default_close_anim_exit);
				} else if (courseDetail.getCourse_type() == 1) {
					// A user course opens the detail screen with page type 1000 and logs a
					// COURSE-ENTER record of type "vcourse".
					Intent intent = new Intent(mContext, CustomCourseDetailActivity.class);
					intent.putExtra(CustomCourseDetailActivity.COURSE_CODE, courseDetail.getCode());
					intent.putExtra(CustomCourseDetailActivity.PAGE_TYPE, 1000);
					intent.putExtra("inPage", PAGE_NAME);
					startActivity(intent);
					if(courseDetail != null){
						uploadKeyCourseEnter("vcourse", courseDetail.getCode());
					}
				}
				//课程类型为2 - 引导课程
				else if(courseDetail.getCourse_type() == 2){
					Intent intent = new Intent(mContext, VideoListActivity.class);
					startActivity(intent);
				}
			}
		});
		adapter = new StudyAdapter(datas, mContext);
		lvCourses.setAdapter(adapter);
		initListView();
		emptyStore = (LinearLayout) findViewById(R.id.empty_store);
		emptyStore.setOnClickListener(this);
	}

	private void initListView(){

		// Each row gets two items: index 0 is pin/unpin and index 1 is delete. The label switches
		// at view type 3, the same threshold the click handler uses, so the label shown always
		// matches the action taken.
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				SwipeMenuItem openItem = new SwipeMenuItem(mContext);
				openItem.setBackground(R.color.cancel_top);
				// 90 dp for pin and 70 dp for delete, converted to pixels for the current screen
				// density.
				openItem.setWidth(DensityUtils.dip2px(mContext, 90));
				if (menu.getViewType() < 3) {
					openItem.setTitle(getString(R.string.Top));
				} else {
					openItem.setTitle(getString(R.string.cancel_top));
				}
				openItem.setTitleSize(18);
				openItem.setTitleColor(Color.WHITE);
				menu.addMenuItem(openItem);

				SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
				deleteItem.setBackground(new ColorDrawable(Color.RED));
				deleteItem.setWidth(DensityUtils.dip2px(mContext, 70));
				deleteItem.setTitle(getString(R.string.delete_item));
				deleteItem.setTitleSize(18);
				deleteItem.setTitleColor(Color.WHITE);
				menu.addMenuItem(deleteItem);

			}
		};
		lvCourses.setMenuCreator(creator);

		lvCourses.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
				// Here position indexes datas directly, with no header offset.
				final CourseDetail course = datas.get(position);
				// Saved for onEventMainThread, which removes this index once the delete completes.
				finalPosition = position;
				switch (index) {
					case 0:
						//下载时不能操作
						if(isDownloading){
							break;
						}

						if (menu.getViewType() < 3) {
							//Top
							if (course.getCourse_type() == 2) {
								// The guide course is pinned locally only, with no server call.
								// Its stick time is now plus 10 years in seconds (3600*24*365*10 =
								// 315,360,000), so it lies far beyond any stick time set from the
								// current clock.
								course.setStickTime((int) (System.currentTimeMillis() / 1000) + 3600 * 24 * 365 * 10);
							}else{
								// Stick time is in seconds since the epoch, cast to int, and is
								// then sent to the server.
								course.setStickTime((int) (System.currentTimeMillis() / 1000));
								setSticky(course.getCode());
								//课程上置
								if(course != null){
									// The key-data log labels shop courses "200h" and every other
									// type "vcourse".
									String courseType = "";
									if (course.getCourse_type() == 0) {
										courseType = "200h";
									}else{
										courseType = "vcourse";
									}
									uploadKeyCourseUp(courseType, course.getCode());
								}
							}
						} else {
							//cancel Top
							course.setStickTime(0);
							cancelSticky(course.getCode());
							if(course != null){
								String courseType = "";
								if (course.getCourse_type() == 0) {
									courseType = "200h";
								}else{
									courseType = "vcourse";
								}
								uploadKeyCourseUnup(courseType, course.getCode());
							}
						}
						// The row is re-sorted with its new stick time before redrawing, and only
						// then written back by saveStick.
						refreshList();
						adapter.notifyDataSetChanged();
						saveStick(course);
						break;
					case 1:
						if(isDownloading){
							break;
						}

						// Deleting a shop course needs its stored Course row for the downloaded
						// flag. If no row matches the code and user, the swipe does nothing.
						if(course.getCourse_type() == 0){
							List<com.evredor.DB.Mapping.Shop.Course> courseList = com.evredor.DB.Mapping.Shop.Course.find(com.evredor.DB.Mapping.Shop.Course.class, "code=? and user=?",
									course.getCode(), user.getUserId());
							if (courseList == null || courseList.size() <= 0) {
								return false;
							}
							final com.evredor.DB.Mapping.Shop.Course course1 = courseList.get(0);
							deleteCourse(course1);
						}else{
							deleteCourseDetail(course);
						}
						break;

				}
				return false;
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Fire-and-forget request. Both callbacks are empty, so a failed request leaves the local pin
	 * in place without any notice.
	 */
	private void setSticky(String code){
		if (TextUtils.isEmpty(code)) {
			return;
		}
		RestClient.getApiService().studyCourseSticky(user.getDeviceid(), user.getVerify(),
				user.getUserId(), code, new Callback<Map<String, Object>>() {
			@Override
			public void success(Map<String, Object> stringObjectMap, Response response) {

			}

			@Override
			public void failure(RetrofitError error) {

			}
		});
	}

	/**
	 * Writes the stick time back to the store the row came from. Type 0 goes to Course by user and
	 * code, type 1 to UserCourse by userid and code, and type 2 to the user configuration. If no
	 * stored row matches, nothing is saved.
	 */
	private void saveStick(CourseDetail course){
		if(course.getCourse_type() == 0){
			List<com.evredor.DB.Mapping.Shop.Course> courseList = com.evredor.DB.Mapping.Shop.Course.find(com.evredor.DB.Mapping.Shop.Course.class,"user=? and code=?",
					user.getUserId(), course.getCode());
			if (courseList != null && courseList.size() > 0) {
				com.evredor.DB.Mapping.Shop.Course course2 = courseList.get(0);
				course2.setStickTime(course.getStickTime());
				course2.save();
			}
		}else if(course.getCourse_type() == 1){
			List<UserCourse> courseList = UserCourse.find(UserCourse.class,"userid=? and code=?",
					user.getUserId(), course.getCode());
			if (courseList != null && courseList.size() > 0) {
				UserCourse course2 = courseList.get(0);
				course2.setStickTime(course.getStickTime());
				course2.save();
			}
		}else if(course.getCourse_type() == 2){
			configuration.setUserGuideStickTime(course.getStickTime());
			configuration.save();
		}
	}

	/**
	 * Same fire-and-forget pattern as setSticky, with both outcomes ignored.
	 */
	private void cancelSticky(String code){
		if (TextUtils.isEmpty(code)) {
			return;
		}
		RestClient.getApiService().studyCourseNonsticky(user.getDeviceid(), user.getVerify(),
				user.getUserId(), code, new Callback<Map<String, Object>>() {
			@Override
			public void success(Map<String, Object> stringObjectMap, Response response) {

			}

			@Override
			public void failure(RetrofitError error) {

			}
		});
	}

	/**
	 * 删除课程
	 *
	 * @param course
	 */
	private void deleteCourse(final com.evredor.DB.Mapping.Shop.Course course) {
		// After confirmation, a user whose membership is not valid only sees the VIP dialog and
		// nothing is deleted. Otherwise a COURSE-DEL record is logged and CourseCacheUtil deletes
		// the course with its download state. The list row is not removed here.
		new AlertDialog(this).builder()
				.setTitle(getString(R.string.tip)).setMsg(getString(R.string.course_center_delete_course))
				.setPositiveButton(getString(R.string.OK), new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (course != null){
							if (!user.isMemberValid()) {
								showVipPermission();
							} else {
								//课程删除
								uploadCourseDel("200h", course.getCode());
								CourseCacheUtil.getInstance(mContext)
										.deletedCourseCache(user, course.getCode(), course.getDownloaded());
							}
						}
					}
				}).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				}).show();
	}

	/**
	 * Unlike deleteCourse, this path has no membership check.
	 */
	private void deleteCourseDetail(final CourseDetail course) {
		new AlertDialog(this).builder()
				.setTitle(getString(R.string.tip)).setMsg(getString(R.string.course_center_delete_course))
				.setPositiveButton(getString(R.string.OK), new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (course != null){
							//课程删除
							uploadCourseDel("vcourse", course.getCode());
						}
						// The guide row has no stored course. Clearing hasGuide and its stick time
						// keeps createList from adding it again, and the event posted here, with
						// type 0, is received by this activity to drop the row.
						if(course.getCourse_type() == 2){
							configuration.setHasGuide(false);
							configuration.setUserGuideStickTime(0);
							configuration.save();
							EventBus.getDefault().post(new DeleteCourseEvent(0));
						}else {
							CourseCacheUtil.getInstance(mContext)
									.study_del_usercourse(course.getCode());
						}
					}
				}).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				}).show();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(DeleteCourseEvent event) {
		if (event.type == 1) {
			datas.remove(finalPosition);
			adapter.notifyDataSetChanged();
		} else {
			final CourseDetail course = datas.remove(finalPosition);
			codeSet.remove(course.getCode());
			if (courseCode.equals(course.getCode())) {
				user.setLastOfficialCourse("");
				user.save();
				CourseStudyConfig.getInstance().setCurOfficialCourse(null);
			}
			adapter.notifyDataSetChanged();
		}
		// The empty view is re-evaluated after every removal.
		if (datas.size() < 1) {
			emptyStore.setVisibility(View.VISIBLE);
		} else {
			emptyStore.setVisibility(View.GONE);
		}
	}

	/**
	 * Rebuilds datas and codeSet from the local database in three passes: shop courses, then
	 * unpublished user courses, then the guide row. Only shop course codes enter codeSet.
	 */
	private void createList() {
		datas.clear();
		codeSet.clear();
		List<com.evredor.DB.Mapping.Shop.Course> courseList = com.evredor.DB.Mapping.Shop.Course.find(com.evredor.DB.Mapping.Shop.Course.class, "user=?",
				new String[] { user.getUserId() });
		for (com.evredor.DB.Mapping.Shop.Course course : courseList) {
			CourseDetail courseDetail = new CourseDetail();
			courseDetail.setCode(course.getCode());
			courseDetail.setProgress(course.getProgress());
			courseDetail.setChapterLevel(course.getChapterLevel());
			courseDetail.setDownloaded(course.getDownloaded());
			// For shop courses, the single flag value serves as both cover and flag.
			courseDetail.setCover(Collections.singletonList(course.getFlag()));
			courseDetail.setLearn_pattern(course.getLearn_pattern());
			try {
				// A missing or non-numeric purchase time throws NumberFormatException. That is
				// logged, and the row keeps CourseDetail's default purchase time.
				courseDetail.setPurchase_time(Long.parseLong(course.getPurcharsetime()));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			LanguageEntry entry = new LanguageEntry();
			entry.setSysLanged(course.getTitle());
			courseDetail.setName(entry);
			courseDetail.setCourse_type(0);
			courseDetail.setFlag(Collections.singletonList(course.getFlag()));
			courseDetail.setStickTime(course.getStickTime());
			codeSet.add(course.getCode());
			datas.add(courseDetail);
		}
		// Only user courses with IS_PUBLISH = 0 are listed.
		List<UserCourse> userCourseList = UserCourse.find(UserCourse.class, "userid=? and IS_PUBLISH = 0",
				new String[] { user.getUserId() });
		for (UserCourse userCourse : userCourseList) {
			CourseDetail courseDetail = new CourseDetail();
			courseDetail.setCode(userCourse.getCode());
			courseDetail.setCourse_type(1);
			try {
				courseDetail.setPurchase_time(Long.parseLong(userCourse.getPurchasetime()));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			courseDetail.setFlag(Collections.singletonList(userCourse.getCover()));
			courseDetail.setModule_name(userCourse.getModule_name());
			// AuthorInfoBean and UpdateInfoBean are inner classes, so they are created through
			// this courseDetail instance.
			CourseDetail.AuthorInfoBean bean = courseDetail.new AuthorInfoBean();
			bean.setNickname(userCourse.getNickname());
			courseDetail.setAuthor_info(bean);
			CourseDetail.UpdateInfoBean uBean = courseDetail.new UpdateInfoBean();
			uBean.setDate(userCourse.getDate());
			uBean.setInfo(userCourse.getInfo());
			courseDetail.setBuy_num(userCourse.getBuy_num());
			courseDetail.setChapter_num(userCourse.getCardcnt());
			courseDetail.setUpdate_info(uBean);
			courseDetail.setStickTime(userCourse.getStickTime());
			datas.add(courseDetail);
		}

		// The guide row is appended only while the configuration says the user still has it.
		if(configuration.isHasGuide()){
			datas.add(constructGuideCourse());
		}
	}

	/**
	 * Sorting uses CourseDetail's natural order. Called with an empty list, it only shows the
	 * empty-store view.
	 */
	private void refreshList() {
		if (datas.size() > 0) {
			Collections.sort(datas);
			emptyStore.setVisibility(View.GONE);
		} else {
			emptyStore.setVisibility(View.VISIBLE);
		}
	}

	private CourseDetail constructGuideCourse(){
		CourseDetail course = new CourseDetail();
		course.setCourse_type(2);
		course.setStickTime(configuration.getUserGuideStickTime());
		// The purchase time is now plus one year in seconds (31,536,000), later than any real
		// purchase made so far. The empty code never matches a code in codeSet.
		course.setPurchase_time(System.currentTimeMillis() / 1000 + 3600 * 24 * 365);
		course.setCode("");
		return course;
	}

	@Override
	public void onClick(View v) {
		// There is no break after the empty_store case, so checkBack(true) is followed at once by
		// checkBack(false).
		switch (v.getId()) {
			case R.id.empty_store:
				checkBack(true);
			case R.id.img_back:
				checkBack(false);
				break;
		}
	}

	@Override
	public void onBackPressed() {
		checkBack(false);
	}

	/**
	 * Calls inside the fast-click window do nothing: 2500 ms for the empty-store tap and 1000 ms
	 * otherwise. With no shop course left, the result carries isShowDiscovery. If the caller's
	 * course is gone, it carries isCourseDel. Otherwise no result is set, but the screen still
	 * closes.
	 */
	private void checkBack(boolean isEmptyStore) {
		//1秒快速点击屏蔽
		if (!ClickCheckUtils.isFastClick(isEmptyStore ? 2500 : 1000)) {
			Intent intent = new Intent();
			if (codeSet.isEmpty()) {
				intent.putExtra("isShowDiscovery", isEmptyStore);
				setResult(RESULT_OK, intent);
			} else if (!codeSet.contains(courseCode)) {
				intent.putExtra("isCourseDel", true);
				setResult(RESULT_OK, intent);
			}
			finish();
			overridePendingTransition(R.anim.default_close_anim_in, R.anim.default_close_anim_exit);
		}
	}

	/**
	 * 用户删除某课程
	 * @param courseType	课程类型
	 * @param courseCode	课程code
	 */
	private void uploadCourseDel(String courseType, String courseCode){
		// Builds "basic&type&code", where an empty type or code is written as the text "null", and
		// posts it immediately. For example, type "vcourse" with an empty code gives the basic
		// params followed by "&vcourse&null".
		String basicParams = CollectKeyDataUtils.getBasicParams("COURSE-DEL");
		StringBuilder stringBuilder = new StringBuilder(basicParams);
		stringBuilder.append("&");
		if(!TextUtils.isEmpty(courseType)){
			stringBuilder.append(courseType).append("&");
		}else{
			stringBuilder.append("null").append("&");
		}
		if(!TextUtils.isEmpty(courseCode)){
			stringBuilder.append(courseCode);
		}else{
			stringBuilder.append("null");
		}
		String datas = stringBuilder.toString();
		FailKeyData.postKeyDataNow(datas);
	}

	/**
	 * 课程上置行为
	 * @param courseType    课程类型
	 * @param courseCode	课程code
	 */
	private void uploadKeyCourseUp(String courseType, String courseCode){
		// Same record format as uploadCourseDel, tagged COURSE-UP, logged when a course is pinned.
		String basicParams = CollectKeyDataUtils.getBasicParams("COURSE-UP");
		StringBuilder stringBuilder = new StringBuilder(basicParams);
		stringBuilder.append("&");
		if(!TextUtils.isEmpty(courseType)){
			stringBuilder.append(courseType).append("&");
		}else{
			stringBuilder.append("null").append("&");
		}
		if(!TextUtils.isEmpty(courseCode)){
			stringBuilder.append(courseCode);
		}else{
			stringBuilder.append("null");
		}
		String datas = stringBuilder.toString();
		FailKeyData.postKeyDataNow(datas);
	}

	/**
	 * 课程下置行为
	 * @param courseType    课程类型
	 * @param courseCode	课程code
	 */
	private void uploadKeyCourseUnup(String courseType, String courseCode){
		// Same record format, tagged COURSE-UNUP, logged when a pin is removed.
		String basicParams = CollectKeyDataUtils.getBasicParams("COURSE-UNUP");
		StringBuilder stringBuilder = new StringBuilder(basicParams);
		stringBuilder.append("&");
		if(!TextUtils.isEmpty(courseType)){
			stringBuilder.append(courseType).append("&");
		}else{
			stringBuilder.append("null").append("&");
		}
		if(!TextUtils.isEmpty(courseCode)){
			stringBuilder.append(courseCode);
		}else{
			stringBuilder.append("null");
		}
		String datas = stringBuilder.toString();
		FailKeyData.postKeyDataNow(datas);
	}

	/**
	 * 从course页面进入各课程的行为
	 * @param	courseType    课程类型
	 * @param	courseCode    课程code
	 */
	private void uploadKeyCourseEnter(String courseType, String courseCode){
		// Same record format, tagged COURSE-ENTER, logged when a user course is opened from this
		// list.
		String basicParams = CollectKeyDataUtils.getBasicParams("COURSE-ENTER");
		StringBuilder stringBuilder = new StringBuilder(basicParams);
		stringBuilder.append("&");
		if(!TextUtils.isEmpty(courseType)){
			stringBuilder.append(courseType).append("&");
		}else{
			stringBuilder.append("null").append("&");
		}
		if(!TextUtils.isEmpty(courseCode)){
			stringBuilder.append(courseCode);
		}else{
			stringBuilder.append("null");
		}
		String datas = stringBuilder.toString();
		FailKeyData.postKeyDataNow(datas);
	}

	private void showVipPermission() {
		if (vipPermissionDialog == null) {
			vipPermissionDialog = new AlertDialog(this).builder()
					.setMsg(getString(R.string.vip_delete_course_permission))
					.setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
						@Override
						public void onClick(View v) {

						}
					})
					.setCancelable(true);
		}

		// The cached dialog is shown only if it is not already visible, so repeated delete
		// attempts do not show it twice.
		if (!vipPermissionDialog.isShowing()) {
			vipPermissionDialog.show();
		}
	}
}
