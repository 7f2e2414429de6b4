/*
 * Displays one collected review slide on its own screen, started for a result with request code
 * 600. doInit sets the layout, binds the header and back image, and reads the slide and course
 * code into inherited fields. It then posts a 600 ms delayed swap to the fragment from the
 * inherited genSingleCollectionFragment. Back and backWithDialog both return RESULT_OK with the
 * inherited changed-collection ids added to the launch intent.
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

import com.evredor.R;
import com.evredor.review.model.ReviewSlide;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.NotchUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 查看单个收藏页面
 */
public class ViewSingleCollectionActivity extends BaseReviewBookActivity implements View.OnClickListener {

	public static void newInstance(Activity activity, ReviewSlide slide, String courseCode) {
		Intent intent = new Intent(activity, ViewSingleCollectionActivity.class);
		intent.putExtra("slide", slide);
		intent.putExtra("courseCode", courseCode);
		// Started for a result; the caller receives the collectionIds extra when this screen
		// closes through back.
		activity.startActivityForResult(intent, 600);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void doInit() {
		super.doInit();
		setContentView(R.layout.activity_view_single_collection);
		initView();
		initData();
		initPage();
	}

	private void initView() {
		llHeader = findViewById(R.id.ll_header);
		// On screens that NotchUtils reports as notched, the header gets a 20 dp top margin. This
		// relies on the header's parent being a RelativeLayout, or the cast fails.
		if (NotchUtils.hasNotchScreen(this)) {
			RelativeLayout.LayoutParams headerParams =
					(RelativeLayout.LayoutParams) llHeader.getLayoutParams();
			headerParams.setMargins(0, DensityUtils.dip2px(ViewSingleCollectionActivity.this, 20), 0, 0);
			llHeader.setLayoutParams(headerParams);
		}
		imgBack = (ImageView) findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
	}

	private void initData() {
		collectionSlide = (ReviewSlide) getIntent().getSerializableExtra("slide");
		courseCode = getIntent().getStringExtra("courseCode");
	}

	private void initPage() {
		final Fragment collectionFragment = genSingleCollectionFragment();
		// When no fragment can be built, nothing is scheduled and the container stays empty.
		if (collectionFragment != null) {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// The commit runs after a delay, possibly after state is saved, so
					// commitAllowingStateLoss avoids the exception a plain commit would throw.
					getSupportFragmentManager().beginTransaction()
							.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out)
							.replace(R.id.vp_learn, collectionFragment)
							.commitAllowingStateLoss();
				}
			}, 600);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(ViewSingleCollectionActivity.this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(ViewSingleCollectionActivity.this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void doDestroy() {
		super.doDestroy();
		// Drops the pending delayed fragment swap so it cannot run after destruction.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onBackPressed() {
		back();
	}

	@Override
	public void back() {
		// The launching intent is reused as the result, with the changed ids added to it.
		Intent intent = getIntent();
		intent.putStringArrayListExtra("collectionIds", getCollectionChangedIds());
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void backWithDialog() {
		back();
	}

	@Override
	public void setResult() {

	}

	@Override
	public void finishSlide() {

	}

	@Override
	public void finishReviewCollection(int courseTime) {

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
		return false;
	}
}
