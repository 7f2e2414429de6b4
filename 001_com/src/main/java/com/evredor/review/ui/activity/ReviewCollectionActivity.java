/*
 * Runs a review session over slides handed in by the caller, opened for a result with request code
 * 600 through newInstance. doInit sets the layout, binds the header controls, reads the slides and
 * course code from the launching intent, then schedules one fragment to replace the vp_learn
 * container 600 ms later on the shared handler. doDestroy clears that handler so a pending swap
 * does not run after teardown. Back presses go to quitReviewTip instead of closing the screen. The
 * session ends either by opening ReviewResultActivity or by returning the changed ids with
 * RESULT_OK.
 */
package com.evredor.review.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.review.model.ReviewSlide;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.NotchUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 收藏复习页
 */
public class ReviewCollectionActivity extends BaseReviewBookActivity
		implements View.OnClickListener {

    /**
     * The list travels as a serializable intent extra and is read back in initData under the same
     * "slides" and "courseCode" keys.
     */
    public static void newInstance(Activity activity,
                                   ArrayList<ReviewSlide> slides,
                                   String courseCode){
        Intent intent = new Intent(activity, ReviewCollectionActivity.class);
        intent.putExtra("slides", slides);
        intent.putExtra("courseCode", courseCode);
        activity.startActivityForResult(intent, 600);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * 初始化
	 */
	@Override
	public void doInit() {
		super.doInit();
		// The layout must be set before initView, since findViewById finds nothing until content
		// exists; initPage runs last, once the slides and course code are loaded.
		setContentView(R.layout.activity_review_collection);
		initView();
		initData();
		initPage();
	}
	
	/**
	 * 初始化控件
	 */
	public void initView() {
		llHeader =  findViewById(R.id.ll_header);
		if(NotchUtils.hasNotchScreen(this)){
			// The cast assumes the header sits in a RelativeLayout; with any other parent it
			// throws ClassCastException.
			RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) llHeader.getLayoutParams();
			params.setMargins(0, DensityUtils.dip2px(this,20),0,0);
			llHeader.setLayoutParams(params);
		}
		imgBack = (ImageView) findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
		tvProgress = (TextView) findViewById(R.id.tv_progress);
		imgNext = (ImageView) findViewById(R.id.img_next);
		imgNext.setOnClickListener(this);
	}

	/**
	 * 初始化数据
	 */
	public void initData() {
		// getSerializableExtra returns null when the extra is absent, so origSlides is null if the
		// caller did not go through newInstance.
		origSlides = (ArrayList<ReviewSlide>)
				getIntent().getSerializableExtra("slides");
		courseCode = getIntent().getStringExtra("courseCode");
		copyTempSlides();
	}

	/**
	 * 生成日志参数
	 */
	@Override
	public void genLogJson() {
		// An empty map is passed, so the log params carry no page-specific keys.
		logPageParams = CollectKeyDataUtils.getJsonParams(new HashMap<>());
	}

	private void initPage(){
		final Fragment fragment = genReviewCollectionFragment();
		if(fragment == null){
			return;
		}
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// commitAllowingStateLoss lets the swap go ahead even if state was saved during
				// the 600 ms wait, though the change may then be lost on restore.
				getSupportFragmentManager().beginTransaction()
						.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out)
						.replace(R.id.vp_learn, fragment)
						.commitAllowingStateLoss();

			}
		}, 600);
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
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void doDestroy() {
		super.doDestroy();
		// A null token removes every pending callback, including the delayed swap from initPage.
		handler.removeCallbacksAndMessages(null);
	}

	/**回退键*/
	@Override
	public void onBackPressed() {
		// super is not called, so a back press never finishes the activity directly.
		back();
	}

	/**返回*/
	@Override
	public void back(){
		quitReviewTip();
	}

	/**返回提示框*/
	@Override
	public void backWithDialog() {
		quitReviewTip();
	}

	/**收藏复习结束跳转*/
	@Override
	public void finishReviewCollection(int phaseId){
		// Finishing after the launch drops this screen from the back stack, so backing out of the
		// result screen skips it.
		ReviewResultActivity.newInstance(this, 1,
				courseCode, phaseId);
		finish();
	}

	/**带结果返回*/
	@Override
	public void setResult() {
		// The launching intent is reused as the result, so the caller gets its own extras back
		// plus "collectionIds".
		Intent intent = getIntent();
		intent.putExtra("collectionIds", getCollectionChangedIds());
		setResult(RESULT_OK, intent);
		finish();
	}

	/**屏幕旋转监听*/
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected boolean isSlideBack() {
		return false;
	}

	@Override
	public void finishSlide() {

	}
}
