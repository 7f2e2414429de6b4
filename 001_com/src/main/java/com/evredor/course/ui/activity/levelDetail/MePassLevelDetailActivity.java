/*
 * Shows a user's course levels as swipeable cards, one page per level, with a row of indicator
 * dots and a label that names the current level. The launch intent supplies a level category id
 * and a 1-based level sequence. doInit sets up the views and the pager before it requests course
 * info. On success each level becomes a fragment page, the dots are rebuilt, the pager jumps to
 * the requested level and the study-method videos are kept for the right-hand button. On failure
 * the status container shows a general or no-network error, and retry reloads after a short delay.
 */
package com.evredor.course.ui.activity.levelDetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.component.multiStatus.IMultipleStatusController;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.course.model.courseLevel.CourseInfoBean;
import com.evredor.course.model.courseLevel.CourseInfoWrapper;
import com.evredor.course.model.courseLevel.CourseVideoBean;
import com.evredor.course.model.courseLevel.LevelInfoBean;
import com.evredor.course.ui.activity.StudyMethodActivity;
import com.evredor.course.ui.fragment.levelDetail.MePassLevelDetailFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.umeng.AppTrackConstants;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.ViewPagerScroller;
import com.evredor.view.WrapContentHeightViewPager;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/*
 * 课程详情页
 * */

public class MePassLevelDetailActivity extends BaseActivity implements View.OnClickListener, IMultipleStatusController {

    /**
     * Filled in initData; its user id is sent with every course info request, so getData must run
     * after initData.
     */
    private User user;
    private MultipleStatusContainer multipleStatusContainer;
    private ImageView imgBack;
    private TextView tvTitle;
    private TextView tvRight;
    private WrapContentHeightViewPager vpCards;
    /**
     * Built in initViewPager. It reads fragmentList live, so after appending pages, updateView
     * only has to call notifyDataSetChanged.
     */
    private FragmentStatePagerAdapter adapter;
    /**
     * One fragment per level, in response order, so a pager position equals a list index;
     * initIndicator also builds one dot per entry.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    private LinearLayout llIndicator;
    private TextView tvCurrentLevel;
    private String levelCatUUID;
    /**
     * 1-based level to open, taken from the intent with a default of 1; updateView subtracts one
     * to get the page index.
     */
    private int levelSequence;
    /**
     * Index of the dot that is currently enlarged. It starts at 0 to match initIndicator, which
     * highlights the first dot, and onPageSelected moves it to each newly selected page.
     */
    private int curIndex = 0;
    /**
     * Study-method videos from the last successful response; the right-hand button opens them only
     * when the list is valid.
     */
    private List<CourseVideoBean> videoList;

    /**
     * Starts the activity with four extras, but getIntentData reads back only levelCatUUID and
     * levelSequence.
     */
    public static void newInstance(Context context, String levelCatUUID, int courseType, String courseCode, int levelSequence) {
        Intent intent = new Intent(context, MePassLevelDetailActivity.class);
        intent.putExtra("levelCatUUID", levelCatUUID);
        intent.putExtra("courseType", courseType);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("levelSequence", levelSequence);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_mepass_level_detail);
        // The order matters: initData supplies the user and category id that getData sends, and
        // initViewPager creates vpCards and the adapter that updateView uses when the response
        // arrives.
        initData();
        initView();
        initViewPager();
        getData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_f7f8fa));
        StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, R.color.color_f7f8fa), 0);
        StatusBarUtil.darkMode(this);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        getIntentData();
    }

    private void getIntentData()
    {
        Intent intent = getIntent();
        levelCatUUID = intent.getStringExtra("levelCatUUID");
        // With the default of 1, updateView opens the first page.
        levelSequence = intent.getIntExtra("levelSequence", 1);
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.my_grade));
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setText(getResources().getString(R.string.study_method));
        // Starts hidden; clicks on it still route through onClick to the study method page.
        tvRight.setVisibility(View.GONE);
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.color_454444));
        tvRight.setOnClickListener(this);

        tvCurrentLevel = (TextView) findViewById(R.id.tv_current_level);
        multipleStatusContainer = (MultipleStatusContainer) findViewById(R.id.multipleStatusContainer);
        //点击重试
        multipleStatusContainer.setOnRetryClickListener((view) -> {
            retry();
        });
    }

    private void retry() {
        showLoading();
        // Loading is shown at once and the request is posted 500 ms later on the shared handler;
        // doDestroy removes any post still pending.
        handler.postDelayed(() -> getData(), 500);
    }

    private void getData() {
        ApiManager.getCourseInfos(user.getUserId(), levelCatUUID, new HttpCallback<CourseInfoWrapper>() {
            @Override
            public void onSuccess(CourseInfoWrapper results) {
                // Skips UI updates once the activity is finishing, because the callback can arrive
                // after the user has left.
                if(isFinishing()){
                    return;
                }
                showContent();
                CourseInfoBean data = results.getData();
                videoList = data.getStudyMethods();
                // Study methods are stored before the pages are built, so the study method page
                // has data even when the level list turns out empty.
                updateView(data.getLevelInfos());
            }

            @Override
            public void onFailure() {
                if(isFinishing()){
                    return;
                }
                if(NetUtil.isNetworkOk(MePassLevelDetailActivity.this)){
                    showError();
                } else {
                    showNetworkError();
                }
            }
        });
    }

    private void updateView(List<LevelInfoBean> gradeInfoBeanList){
        // A null or empty level list leaves the pager empty while the content state is already
        // shown.
        if(!CommonUtils.isListValid(gradeInfoBeanList)){
            return;
        }
        for(LevelInfoBean levelInfoBean : gradeInfoBeanList) {
            fragmentList.add(MePassLevelDetailFragment.newInstance(levelInfoBean));
        }

        // Dots must exist before setCurrentItem, because a page change fires onPageSelected, which
        // reads dots at both curIndex and the new position.
        initIndicator();
        adapter.notifyDataSetChanged();
        // Example: levelSequence 3 gives listIndex 2, so the pager moves to the third card and
        // that level's code is shown. The jump comes after notifyDataSetChanged so the target page
        // already exists.
        int listIndex = levelSequence - 1;
        vpCards.setCurrentItem(listIndex);
        String levelCode = gradeInfoBeanList.get(listIndex).getLevel_code();
        if(!TextUtils.isEmpty(levelCode)) {
            // The level code is put into the localized format string and then enlarged and bolded
            // inside it.
            tvCurrentLevel.setText(getBoldSpannableString(String.format(getResources().getString(R.string.current_level_xx), levelCode), levelCode));
        }

    }

    private void initViewPager() {
        vpCards = (WrapContentHeightViewPager) findViewById(R.id.vp_pager);
        //取ViewPager高宽(所有卡片都是基于这个尺寸)
        int width = DensityUtils.getScreenWidth() - getResources().getDimensionPixelOffset(R.dimen.width_32);
        vpCards.measure(0, 0);
        LinearLayout.LayoutParams pagerLP = (LinearLayout.LayoutParams)vpCards.getLayoutParams();
        // When the pager has no layout params, new ones are built with the computed width and
        // wrap-content height; otherwise only the width is replaced. The cast assumes the pager
        // sits in a LinearLayout.
        if(pagerLP == null){
            pagerLP = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            pagerLP.width = width;
        }
        vpCards.setLayoutParams(pagerLP);
        vpCards.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp8));
        //添加动画效果
        try {
            // Reflection swaps ViewPager's private scroller for one with an accelerate-decelerate
            // curve and a 400 ms duration, so each card change animates at that speed. If anything
            // throws, the trace is printed and the default scroller stays.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(vpCards.getContext(),
                    new AccelerateDecelerateInterpolator());
            mScroller.set(vpCards, scroller);
            scroller.setDuration(400);
        } catch (Exception e) {
            e.printStackTrace();
        }

        adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Parcelable saveState() {
                return null;
            }
        };
        vpCards.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so nearby cards are not
        // recreated while swiping.
        vpCards.setOffscreenPageLimit(3);

        vpCards.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Redraws the pager on every scroll step so the cards repaint while the user
                // drags.
                if(vpCards != null){
                    vpCards.invalidate();
                }

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The previously selected dot shrinks to the width_22_26 size with the unselected
                // drawable, and the new dot grows to the height_36_48 size with the selected
                // drawable and a scale animation. Both indexes must be valid children of
                // llIndicator.
                View oldView = llIndicator.getChildAt(curIndex);
                View oldViewDot = oldView.findViewById(R.id.dot_view);
                oldViewDot.getLayoutParams().width = getResources().getDimensionPixelOffset(R.dimen.width_22_26);
                oldViewDot.getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.width_22_26);
                oldViewDot.setBackgroundResource(R.drawable.icon_unselect_circle);
                View newView = llIndicator.getChildAt(position);
                View newViewDot = newView.findViewById(R.id.dot_view);
                newViewDot.getLayoutParams().width = getResources().getDimensionPixelOffset(R.dimen.height_36_48);
                newViewDot.getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.height_36_48);
                newViewDot.setBackgroundResource(R.drawable.icon_selected_circle);
                AnimUtils.startIndicatorScaleAnim(newViewDot);
                curIndex = position;
            }
        });

    }

    private void initIndicator() {
        llIndicator = (LinearLayout) findViewById(R.id.ll_indicator);
        // Clears old dots so a rebuild does not stack a second set.
        llIndicator.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < fragmentList.size(); i++) {//循环添加小圆点
            View viewIndicator = inflater.inflate(R.layout.layout_grade_indicator, null);
            View viewDot = viewIndicator.findViewById(R.id.dot_view);
            // The first dot keeps its layout size and gets the selected drawable; every other dot
            // is shrunk to the width_22_26 size, matching curIndex = 0.
            if(i == 0){
                viewDot.setBackgroundResource(R.drawable.icon_selected_circle);
            } else {
                viewDot.getLayoutParams().width = getResources().getDimensionPixelOffset(R.dimen.width_22_26);
                viewDot.getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.width_22_26);
            }
            llIndicator.addView(viewIndicator);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking is paired here and in onPause so each visit is counted as a session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void doDestroy() {
        // Drops any delayed retry so getData cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        // Clicks that come within 500 ms of the previous one are ignored, which stops the page
        // from being finished twice or the study page from being opened twice.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.tv_right:
                intentToStudyMethodPage();
                AppTrackUtils.uploadPageAction(this, AppTrackConstants.ChooseStudyMethod);
                break;

            default:
                break;
        }

    }

    /**
     * 跳转到学习方法页
     */
    private void intentToStudyMethodPage()
    {
        // Nothing opens until a successful load has supplied a valid, non-empty video list.
        if(CommonUtils.isListValid(videoList)) {
            StudyMethodActivity.newInstance(this, videoList);
        }
    }

    /**
     * Makes the last occurrence of subStr inside resultStr bold and 32 dp in size. Example: for
     * resultStr "ab-ab" and subStr "ab", lastIndexOf gives 3, so both spans cover characters 3 to
     * 5.
     */
    private SpannableStringBuilder getBoldSpannableString(String resultStr, String subStr) {
        SpannableString spannableString = new SpannableString(resultStr);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                spannableString);
        // If subStr is not found, the text comes back with no styling.
        if(!resultStr.contains(subStr)){
            return spannableStringBuilder;
        }

        int fromValue = resultStr.lastIndexOf(subStr);
        StyleSpan span = new StyleSpan(Typeface.BOLD); // 加粗
        spannableStringBuilder.setSpan(span, fromValue ,
                fromValue + subStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtils.dip2px(this, 32));
        spannableStringBuilder.setSpan(absoluteSizeSpan, fromValue ,
                fromValue + subStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    @Override
    public void genLogJson() {

    }

    /**
     * Each status method passes straight to the matching state of the container; showNetworkError
     * maps to its no-network view.
     */
    @Override
    public void showLoading() {
        multipleStatusContainer.showLoading();
    }

    @Override
    public void showContent() {
        multipleStatusContainer.showContent();
    }

    @Override
    public void showError() {
        multipleStatusContainer.showError();
    }

    @Override
    public void showNetworkError() {
        multipleStatusContainer.showNoNetwork();
    }

    @Override
    public void showEmpty() {
        multipleStatusContainer.showEmpty();
    }
}
