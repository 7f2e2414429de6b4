/*
 * Shows a four-slide feature guide in a ViewPager, with a row of dots marking the current slide.
 * doInit goes fullscreen on Android P and later, works out from the stored user whether a session
 * exists, then inflates the slides and dots. The page-change listener moves the selected dot, and
 * the start button on the last slide saves the app version code and opens either the study screen
 * (after LoginHelper.openApp) or the login screen. The guide then finishes itself.
 */
package com.evredor.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.LoginHelper;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.SysUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *
 * 功能引导页
 *
 * */
public class WelcomeActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    private LayoutInflater layoutInflater;
    private MyViewPagerAdapter myViewPagerAdapter;
    private TextView tvStart;
    /**
     * True only when a stored user exists and its device id, verify value and user id are all
     * non-empty.
     */
    private boolean isLogin;

    private List<View> views = new ArrayList<View>();
    /**
     * Index of the dot currently drawn as selected, so the listener knows which one to clear.
     */
    private int curIndex = 0;

    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_function_guide);
        // Besides hiding the status bar, short-edges cutout mode lets the slides extend into a
        // display notch on these versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        if (null != user && !TextUtils.isEmpty(user.getDeviceid())
                && !TextUtils.isEmpty(user.getVerify()) && !TextUtils.isEmpty(user.getUserId())) {
            isLogin = true;
        } else {
            isLogin = false;
        }
    }

    private void initView() {
        layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        // Slides are inflated once without a parent and reused by the adapter for as long as the
        // activity lives.
        View guidePageView1 = layoutInflater.inflate(R.layout.guide_slide1, null);
        View guidePageView2 = layoutInflater.inflate(R.layout.guide_slide2, null);
        View guidePageView3 = layoutInflater.inflate(R.layout.guide_slide3, null);
        View guidePageView4 = layoutInflater.inflate(R.layout.guide_slide4, null);

        // The start button exists only on the fourth slide, so it can be reached only by paging to
        // the end.
        tvStart = (TextView) guidePageView4.findViewById(R.id.tv_start);

        views.add(guidePageView1);
        views.add(guidePageView2);
        views.add(guidePageView3);
        views.add(guidePageView4);


        viewPager = (ViewPager) findViewById(R.id.view_pager);
        dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);

        setOvalLayout();

        myViewPagerAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);

        tvStart.setOnClickListener(this);

    }

    private void setOvalLayout() {
        dotsLayout.removeAllViews();
        // Adds one dot per slide, so the dot indices match the page positions used by the
        // listener.
        for (int i = 0; i < views.size(); i++) {
            dotsLayout.addView(layoutInflater.inflate(R.layout.dot_layout, null));
        }
        try {
            // Marks the first dot as selected because the pager opens on position 0; the empty
            // catch covers the case where no dot was added.
            dotsLayout.getChildAt(0)
                    .findViewById(R.id.dot_view)
                    .setBackgroundResource(R.drawable.dot_selected);
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start:
                // Ignores a tap that isFastClick(500) reports as too quick, so a double tap cannot
                // start the next screen twice.
                if (!ClickCheckUtils.isFastClick(500)) {
                    intentToNextPage();
                }
                break;
        }
    }

    private void intentToNextPage() {
        // Stores the current version code under "AppVersion" before leaving, whichever screen is
        // opened next.
        PreferenceUtil.commitInt("AppVersion", SysUtils.getAppVersionCode(WelcomeActivity.this));
        Intent intent = new Intent();
        if (isLogin) {
            // Hands the stored user to LoginHelper before going straight to StudyActivity,
            // skipping the login screen.
            LoginHelper.openApp(user);
            intent.setClass(WelcomeActivity.this, StudyActivity.class);
        } else {
            intent.setClass(WelcomeActivity.this, LoginActivity.class);
        }
        startActivity(intent);
        finish();
        // Called right after finish so the slide-left animation is used for this transition.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            try {
                // Clears the old dot before selecting the new one; example: moving from slide 0 to
                // 1 unselects dot 0, selects dot 1 and sets curIndex to 1.
                dotsLayout.getChildAt(curIndex).findViewById(R.id.dot_view).setBackgroundResource(R.drawable.dot_unselect);
                dotsLayout.getChildAt(position).findViewById(R.id.dot_view).setBackgroundResource(R.drawable.dot_selected);
                curIndex = position;
            } catch (Exception e) {

            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    };

    public class MyViewPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the prebuilt view for this position instead of inflating a new one, so a
            // slide keeps its state when it is re-added.
            View view = views.get(position);
            container.addView(views.get(position));
            return view;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the pager but keeps it in views, so instantiateItem can add
            // the same view again later.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The object returned by instantiateItem is the page view itself, so an identity check
            // is enough.
            return view == object;
        }
    }

    @Override
    public void genLogJson() {
        logPageParams = CollectKeyDataUtils.getJsonParams(new HashMap<>());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void doDestroy() {}

    /*禁止使用滑动返回*/
    @Override
    protected boolean isSlideBack() {
        return false;
    }

}
