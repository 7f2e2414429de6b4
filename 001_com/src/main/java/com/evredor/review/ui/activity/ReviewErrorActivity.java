/*
 * Runs a review over slides handed in by the caller, opened for a result with request code 600 and
 * a remaining count through newInstance. doInit sets the layout, binds the header, progress, coin,
 * type and combo views, sets isReview and copies the intent's slides. It then builds the fragments
 * and, 600 ms later on the shared handler, shows the first one through nextFragment. Each finished
 * slide calls nextFragment again, and doDestroy clears the handler so a pending step does not run
 * after teardown. The result goes back to the caller under "errorIds" with RESULT_OK.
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

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 错题重难点复习页
 */
public class ReviewErrorActivity extends BaseReviewBookActivity
		implements View.OnClickListener {

    public static void newInstance(Activity activity, ArrayList<ReviewSlide> slides,
                                   String courseCode, int remainderNum){
        Intent intent = new Intent(activity, ReviewErrorActivity.class);
        intent.putExtra("slides", slides);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("remainderNum", remainderNum);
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
		setContentView(R.layout.activity_review_error);
		initView();
		initData();
		initPage();
	}

	/**
	 * 初始化控件
	 */
	public void initView() {
		llHeader =  findViewById(R.id.ll_header);
		// On notch screens the header is pushed down 20 dp; the cast requires a RelativeLayout
		// parent.
		if(NotchUtils.hasNotchScreen(this)){
			RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) llHeader.getLayoutParams();
			params.setMargins(0, DensityUtils.dip2px(this,20),0,0);
			llHeader.setLayoutParams(params);
		}
		imgBack = (ImageView)findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
		tvProgress = (TextView)findViewById(R.id.tv_progress);
		coinsView = (FrameLayout)findViewById(R.id.coins_view);
		tvType = (TextView)findViewById(R.id.tv_type);
		tvCombo = (TextView)findViewById(R.id.tv_combo);
	}

	/**
	 * 初始化数据
	 */
	public void initData(){
		isReview = true;
		origSlides =
				(ArrayList<ReviewSlide>)getIntent().getSerializableExtra("slides");
		courseCode = getIntent().getStringExtra("courseCode");
		// Falls back to 0 when the caller did not put the extra.
		remainderNum = getIntent().getIntExtra("remainderNum", 0);
		copyTempSlides();
	}


	private void initPage(){
		// The fragments are generated at once, but the first step is held back 600 ms;
		// nextFragment is the same call finishSlide uses for every later step.
		genReviewErrorFragment();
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
		// A null token clears all pending callbacks, so the deferred nextFragment cannot fire
		// after destroy.
		handler.removeCallbacksAndMessages(null);
	}

	/**回退键*/
	@Override
	public void onBackPressed() {
		// Without a super call, back never closes the screen directly; back and backWithDialog
		// both lead to quitReviewTip.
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

    /**带结果返回*/
    @Override
    public void setResult() {
        Intent intent = getIntent();
        // The launching intent is reused, so the caller receives its original extras plus
        // clearErrorIds.
        intent.putExtra("errorIds", clearErrorIds);
        setResult(RESULT_OK, intent);
        finish();
    }
    
    /**完成step*/
    @Override
    public void finishSlide() {
    	nextFragment();
    }

    /**
     * Left empty, so this screen ignores the collection-finish callback.
     */
    @Override
    public void finishReviewCollection(int remainder) {
    }

	/**
	 * 生成日志参数
	 */
	@Override
	public void genLogJson() {
		logPageParams = CollectKeyDataUtils.getJsonParams(new HashMap<>());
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
}
