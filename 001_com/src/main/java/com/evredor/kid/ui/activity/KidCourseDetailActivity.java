/*
 * Shows a kid course's detail page: four fixed description rows built from resources feed a
 * RecyclerView, and a server request fills in chapter, word and sentence counts, the cover and the
 * subscription state. The isPurchare flag decides what the subscribe button does. Once set, a
 * click opens study for the course found in the local table; otherwise the click subscribes first.
 * After a successful subscription, the click is repeated so the same path opens the course.
 */
package com.evredor.kid.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Engine.course.CourseEngine;
import com.evredor.DB.Mapping.course.Course;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.service.CourseService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.StudyActivity;
import com.evredor.bean.LanguageCourseWrapper;
import com.evredor.bean.course.KidCourseDetailWrapper;
import com.evredor.bean.course.SubState;
import com.evredor.course.model.CourseSubscribeWrapper;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.kid.ui.adapter.KidCourseDetailAdapter;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StringUtil;
import com.evredor.utils.SysUtils;
import com.evredor.utils.UpdateCurrentCourseEvent;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KidCourseDetailActivity extends BaseActivity implements
		View.OnClickListener {

	private User user;

	private KidCourseDetailAdapter adapter;
	private LanguageCourseWrapper.CourseInfoBean infoBean;
	private Course course;
	private RecyclerView rvDesc;

	/**
	 * Empty defaults keep the title and description formatting working when the intent has no
	 * extras.
	 */
	private String courseCode = "";
	private String courseName = "";
	/**
	 * False until the detail response reports sub state 1 or a subscription succeeds.
	 */
	private boolean isPurchare = false;

	private ImageView imgCover;
	private ImageView imgBack;
	private TextView tvTitle;

	private TextView tvName;
	private TextView tvSubscribe;

	private TextView tvDesc;

	private TextView tvChapter;
	private TextView tvWords;
	private TextView tvSentence;

	private List<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();

	private Bundle bundle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Data comes before views because the adapter is built from data, and the request comes last
	 * because its callback writes into the views.
	 */
	@Override
	public void doInit() {
		setContentView(R.layout.activity_kid_course_detail);
		initData();
		initView();
		getData();
	}

	private void initData() {
		user = KuyuApplication.getUser_2();
		bundle = getIntent().getExtras();
		if (bundle != null) {
			courseCode = bundle.getString("courseCode", "");
			courseName = bundle.getString("courseName", "");
		}

		// Every row map uses the same three keys, ItemTitle, ItemText and ItemImg, and all four
		// rows go to the adapter in this order.
		HashMap<String, Object> item1 = new HashMap<String, Object>();
		HashMap<String, Object> item2 = new HashMap<String, Object>();
		HashMap<String, Object> item3 = new HashMap<String, Object>();
		HashMap<String, Object> item4 = new HashMap<String, Object>();

		item1.put("ItemTitle", getString(R.string.kid_course_title_1));
		item1.put("ItemText", getString(R.string.kid_course_desc_1));
		item1.put("ItemImg", getResources().getDrawable(
				R.drawable.img_course_desc_1));

		data.add(item1);

		item2.put("ItemTitle", getString(R.string.kid_course_title_2));
		item2.put("ItemText", getString(R.string.kid_course_desc_2));
		item2.put("ItemImg", getResources().getDrawable(
				R.drawable.img_course_desc_2));

		data.add(item2);

		item3.put("ItemTitle", getString(R.string.kid_course_title_3));
		item3.put("ItemText", getString(R.string.kid_course_desc_3));
		item3.put("ItemImg", getResources().getDrawable(
				R.drawable.img_course_desc_3));

		data.add(item3);

		item4.put("ItemTitle", getString(R.string.kid_course_title_4));
		item4.put("ItemText", getString(R.string.kid_course_desc_4));
		item4.put("ItemImg", getResources().getDrawable(
				R.drawable.img_course_desc_4));

		data.add(item4);
	}

	private void initView() {

		imgCover = (ImageView) findViewById(R.id.img_cover);
		imgBack = (ImageView) findViewById(R.id.img_back);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvName = (TextView) findViewById(R.id.tv_name);

		imgBack.setOnClickListener(this);
		tvSubscribe = (TextView) findViewById(R.id.get);
		tvSubscribe.setOnClickListener(this);

		tvDesc = (TextView) findViewById(R.id.tv_desc);
		tvChapter = (TextView) findViewById(R.id.tv_chapter);
		tvWords = (TextView) findViewById(R.id.tv_words);
		tvSentence = (TextView) findViewById(R.id.tv_sentence);

		rvDesc = (RecyclerView) findViewById(R.id.rv_desc);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		rvDesc.setLayoutManager(manager);
		rvDesc.setHasFixedSize(true);
		adapter = new KidCourseDetailAdapter(this, data);
		rvDesc.setAdapter(adapter);

		tvDesc.setText(String.format(getString(R.string.kid_course_desc_xx),
				courseName));
		tvTitle.setText(courseName);
		tvName.setText(courseName);
	}

	private void getData() {
		ApiManager.getKidCourseDetail(user.getDeviceid(), user.getUserId(),
				user.getVerify(), courseCode,
				new HttpCallback<KidCourseDetailWrapper>() {

					@Override
					public void onSuccess(KidCourseDetailWrapper returnWrapper) {
						// Responses that arrive after the activity has started finishing are
						// dropped, so no closed views are updated.
						if(!KidCourseDetailActivity.this.isFinishing()){
							KidCourseDetailWrapper.DetailBean bean = returnWrapper.getDetail();
							updateView(bean);
						}
					}

					@Override
					public void onFailure() {
						if(!KidCourseDetailActivity.this.isFinishing()){
							CustomToast.showBlackToast(getString(R.string.fail_request));
						}
					}
				});
	}


	private void updateView(KidCourseDetailWrapper.DetailBean bean) {
		// A missing detail leaves the placeholders and the flag unchanged.
		if (bean == null)
			return;

		tvChapter.setText(bean.getChapter_num()
				+ getString(R.string.course_detail_course));
		tvWords.setText(bean.getVacabulary() + "");
		tvSentence.setText(bean.getSentence() + "");

		// 图片
		ImageLoader.show(this, bean.getFlag(), imgCover, false);

		// 是否购买
		SubState subState = bean.getSub_state();
		// Only a sub state of 1 marks the course as subscribed; any other value leaves the flag as
		// it was.
		if (subState != null && 1 == subState.getSub_state()) {
			isPurchare = true;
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
	public void doDestroy() {
		// Exceptions are caught so this cleanup cannot crash the activity's destruction.
		try{
			SysUtils.fixInputMethodManagerLeak(this);
		}catch (Exception exception){
			exception.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.get:
			enterCourse();
			break;
		}
	}

	private void enterCourse() {
		if (isPurchare) {
			//查询course
			course = CourseEngine.queryCourse(user.getUserId(), courseCode);
			// The dialog is closed here because this branch also runs after purchase, which showed
			// it.
			closeProgressDialog();
			// If the course is not in the local table, the click does nothing.
			if (course == null) {
				return;
			}
			intentToStudyPage();
		} else {
			purchase();
		}
	}

	private void intentToStudyPage() {
		// The event names the course's language and code before the study page opens; finishing
		// removes this page from the back stack.
		EventBus.getDefault().post(new UpdateCurrentCourseEvent(course.getLan_code(),courseCode));

		Intent intent = new Intent(KidCourseDetailActivity.this, StudyActivity.class);
		startActivity(intent);
		this.overridePendingTransition(R.anim.default_close_anim_in, R.anim.default_close_anim_exit);
		finish();
	}

	private void purchase() {
		// The dialog stays up until the repeated click reaches enterCourse or the request fails.
		showProgressDialog();

		ApiManager.subscribeCourse(user.getDeviceid(), user.getUserId(),
				user.getVerify(), StringUtil.wrapString(courseCode),
				new HttpCallback<CourseSubscribeWrapper>() {

					@Override
					public void onSuccess(CourseSubscribeWrapper returnWrapper) {
						if(!KidCourseDetailActivity.this.isFinishing()){
							if (returnWrapper.getData() != null) {
								// The flag is set and the course saved before the click is
								// repeated, so onClick goes to enterCourse's subscribed branch and
								// finds the course locally.
								isPurchare = true;
								CourseService.saveSubscribedCourse(user, returnWrapper.getData());
								// 再次点击进入课程
								tvSubscribe.performClick();
							}
						}
					}

					@Override
					public void onFailure() {
						if(!KidCourseDetailActivity.this.isFinishing()){
							// On failure the dialog is closed and the flag stays false, so the
							// next click tries to subscribe again.
							closeProgressDialog();
							CustomToast.showBlackToast(getString(R.string.fail_request));
						}
					}
				});
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void genLogJson() {

	}

}
