/*
 * Lets the user redo one wrong-answer slide on its own screen, started for a result with request
 * code 500. doInit binds the header, progress, coins, type and combo views, then sets up the
 * inherited state: not a review session, course code, review type, and a slide list holding only
 * the passed slide. After 600 ms, the inherited nextFragment shows the first fragment, and each
 * finishSlide calls it again. Back returns RESULT_OK with the inherited clearErrorIds list.
 */
package com.evredor.review.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.review.model.ReviewSlide;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.NotchUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ViewSingleErrorActivity extends BaseReviewBookActivity implements View.OnClickListener {

	/**
	 * reviewType is read back with a default of 0 when the caller's value is missing.
	 */
	public static void newInstance(Activity activity, ReviewSlide slide, String courseCode,
								   int reviewType) {
		Intent intent = new Intent(activity, ViewSingleErrorActivity.class);
		intent.putExtra("slide", slide);
		intent.putExtra("courseCode", courseCode);
		intent.putExtra("reviewType", reviewType);
		activity.startActivityForResult(intent, 500);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void doInit() {
		super.doInit();
		setContentView(R.layout.activity_view_single_error);
		initView();
		initData();
		initPage();
	}

	private void initView() {
		llHeader = findViewById(R.id.ll_header);
		if (NotchUtils.hasNotchScreen(this)) {
			RelativeLayout.LayoutParams headerParams =
					(RelativeLayout.LayoutParams) llHeader.getLayoutParams();
			headerParams.setMargins(0, DensityUtils.dip2px(ViewSingleErrorActivity.this, 20), 0, 0);
			llHeader.setLayoutParams(headerParams);
		}
		imgBack = (ImageView) findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
		tvProgress = (TextView) findViewById(R.id.tv_progress);
		coinsView = (FrameLayout) findViewById(R.id.coins_view);
		tvType = (TextView) findViewById(R.id.tv_type);
		tvCombo = (TextView) findViewById(R.id.tv_combo);
	}

	private void initData() {
		isReview = false;
		courseCode = getIntent().getStringExtra("courseCode");
		reviewType = getIntent().getIntExtra("reviewType", 0);
		ReviewSlide slide = (ReviewSlide) getIntent().getSerializableExtra("slide");
		// origSlides gets only the passed slide, and copyTempSlides runs after the add, so the
		// working copy starts from this single-slide list.
		origSlides.add(slide);
		copyTempSlides();
	}

	private void initPage() {
		// genSingleErrorFragment runs right away; only the nextFragment call is delayed by 600 ms.
		genSingleErrorFragment();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				nextFragment();
			}
		}, 600);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(ViewSingleErrorActivity.this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(ViewSingleErrorActivity.this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void doDestroy() {
		super.doDestroy();
		// Removes the pending delayed nextFragment call so it cannot fire after destruction.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onBackPressed() {
		back();
	}

	@Override
	public void back() {
		Intent intent = getIntent();
		// Returns the ids collected in clearErrorIds through the launching intent.
		intent.putStringArrayListExtra("errorIds", clearErrorIds);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void backWithDialog() {
		// No confirmation dialog here; it behaves the same as back.
		back();
	}

	@Override
	public void setResult() {

	}

	@Override
	public void finishReviewCollection(int courseTime) {

	}

	@Override
	public void finishSlide() {
		// Completing a slide moves on through the same nextFragment used for the first fragment.
		nextFragment();
	}

	@Override
	public void genLogJson() {
		Map<String, String> itemParams = new HashMap<>();

		logPageParams = CollectKeyDataUtils.getJsonParams(itemParams);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected boolean isSlideBack() {
		// Returning false turns off swipe-to-go-back for this screen.
		return false;
	}
}
