/*
 * Displays the six kid-course levels as swipeable cards, with a row of dots below that marks the
 * visible card. doInit runs three steps in order. It reads the intent extras, then builds one
 * fragment per level description (with its tag, colour, background and any matching sound), then
 * wires the pager, dots and heading. The page listener and the dot row share curIndex and the dot
 * views, so the dot row must hold one child per fragment.
 */
package com.evredor.course.ui.activity.levelDetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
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
import com.evredor.course.model.CourseLevelDescBean;
import com.evredor.course.model.LevelSoundInfo;
import com.evredor.course.ui.fragment.levelDetail.KidLevelDetailFragment;
import com.evredor.course.utils.CourseUtils;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.ViewPagerScroller;
import com.evredor.view.WrapContentHeightViewPager;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class KidLevelDetailActivity extends BaseActivity implements View.OnClickListener {
    private int courseType;
    private ImageView imgBack;
    private TextView tvTitle, tvCurrentLevel;
    private WrapContentHeightViewPager vpCards; // 关卡
    private LinearLayout llIndicator; // 指示器容器
    private FragmentStatePagerAdapter fpAdapter;
    /**
     * Drawables for the selected dot, indexed by page position in onPageSelected, so there must be
     * one entry per fragment (six).
     */
    private int[] indicators = new int[]{R.drawable.icon_selected_indicator_1,
            R.drawable.icon_selected_indicator_2, R.drawable.icon_selected_indicator_3,
            R.drawable.icon_selected_indicator_4, R.drawable.icon_selected_indicator_5,
            R.drawable.icon_selected_indicator_6};
    /**
     * Indexed by the 0-based level index in initData, in step with levelDesc.
     */
    private int[] backgroundDrawable = new int[]{R.drawable.img_grade_background_1,
            R.drawable.img_grade_background_2, R.drawable.img_grade_background_3,
            R.drawable.img_grade_background_4, R.drawable.img_grade_background_5,
            R.drawable.img_grade_background_6};
    private List<Fragment> fragmentList = new ArrayList<>();
    private User user;

    /**
     * Entry i holds the sound for level i + 1; the list may be shorter than the level count.
     */
    private List<LevelSoundInfo> audioUrls = new ArrayList<>();
    private String courseCode;
    /**
     * 1-based and defaulting to 1, so level 1 maps to page 0.
     */
    private int levelSequence; // 当前级别
    private List<String[]> levelDesc = new ArrayList<>();

    /**
     * Starts the screen rather than returning an instance; the cast means callers must pass an
     * ArrayList, and levelSequence is 1-based.
     */
    public static void newInstance(Context context, int courseType, List<LevelSoundInfo> audioUrls,
                                   String courseCode, int levelSequence) {
        Intent intent = new Intent(context, KidLevelDetailActivity.class);
        intent.putExtra("courseType", courseType);
        intent.putExtra("audioUrl", (ArrayList<LevelSoundInfo>) audioUrls);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("levelSequence", levelSequence); //从 1 开始
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // The order matters: initData reads courseType and audioUrls set by getIntentData, and
        // initView sizes the pager and dots from the fragmentList that initData fills.
        setContentView(R.layout.activity_kid_level_detail);
        getIntentData();
        initData();
        initView();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this,
                ContextCompat.getColor(this, R.color.color_f7f8fa));
        StatusBarUtil.setColorForSwipeBack(this,
                ContextCompat.getColor(this, R.color.color_f7f8fa), 0);
        StatusBarUtil.darkMode(this);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        courseType = intent.getIntExtra("courseType", 0);
        // Relies on the list extra put by newInstance, because addAll needs a non-null list.
        audioUrls.addAll((List<LevelSoundInfo>) intent.getSerializableExtra("audioUrl"));
        courseCode = intent.getStringExtra("courseCode");
        levelSequence = intent.getIntExtra("levelSequence", 1); //从 1 开始
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking; onResume and onPause are paired so each visit is timed.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initData() {
        // One background colour per level, read by the same index as the tag and description
        // arrays, so each resource array needs at least six entries.
        int[] colors = getResources().getIntArray(R.array.kid_level_tag_background);

        levelDesc.add(getResources().getStringArray(R.array.kid_level1_desc));
        levelDesc.add(getResources().getStringArray(R.array.kid_level2_desc));
        levelDesc.add(getResources().getStringArray(R.array.kid_level3_desc));
        levelDesc.add(getResources().getStringArray(R.array.kid_level4_desc));
        levelDesc.add(getResources().getStringArray(R.array.kid_level5_desc));
        levelDesc.add(getResources().getStringArray(R.array.kid_level6_desc));
        String[] tags = getResources().getStringArray(R.array.kid_level_tag);
        user = KuyuApplication.getUser_2();

        // i is the 0-based index and i + 1 the level number; for example i = 2 gives level 3 with
        // tags[2], colors[2], backgroundDrawable[2] and audioUrls.get(2) when the list has at
        // least three entries.
        for (int i = 0; i < levelDesc.size(); i++) {
            CourseLevelDescBean levelDescBean = new CourseLevelDescBean();
            levelDescBean.setDescs(levelDesc.get(i));
            levelDescBean.setTagName(tags[i]);
            levelDescBean.setLevelName(CourseUtils.getLevelName(courseType, i + 1));
            levelDescBean.setBackGroundColor(colors[i]);
            levelDescBean.setBackGroundDrawable(backgroundDrawable[i]);
            //设置对应关卡的音频
            if (CommonUtils.isListPositionValid(audioUrls, i)) {
                levelDescBean.setSoundInfo(audioUrls.get(i));
            }
            // Fragments are created once here, and the adapter hands back these same instances.
            fragmentList.add(KidLevelDetailFragment.newInstance(levelDescBean, courseCode));
        }
    }

    private void initView() {
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.my_grade));

        tvCurrentLevel = findViewById(R.id.tv_current_level);

        // viewpager
        initViewPager();
        // indicator
        initIndicator();

        // Converts to a page index, so levelSequence 4 gives page 3; an index outside the fragment
        // list leaves the pager on page 0. A page change fires onPageSelected, which needs the dot
        // row built by initIndicator just above.
        int currentIndex = levelSequence - 1;
        if (CommonUtils.isListPositionValid(fragmentList, currentIndex)) {
            vpCards.setCurrentItem(currentIndex);
        }

        // Uses levelSequence directly, so the heading still names the level even if the pager did
        // not move.
        String levelName = CourseUtils.getLevelName(courseType, levelSequence);
        // The formatted text contains the level name, which getBoldSpannableString then bolds and
        // enlarges.
        tvCurrentLevel.setText(getBoldSpannableString(String.
                format(getResources().getString(R.string.current_level_xx), levelName), levelName));
    }

    /**
     * Index of the currently highlighted dot; it starts at 0 to match initIndicator, which draws
     * dot 0 as selected.
     */
    private int curIndex = 0;

    private void initViewPager() {
        vpCards = findViewById(R.id.vp_pager);
        // The pager width is the screen width minus the width_32 dimension.
        int width = DensityUtils.getScreenWidth() - getResources().getDimensionPixelOffset(R.dimen.width_32);
        vpCards.measure(0, 0);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vpCards.getLayoutParams();
        // The cast assumes the pager sits in a LinearLayout; when it has no params yet, new ones
        // with wrap-content height are created.
        if (params == null) {
            params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            params.width = width;
        }
        vpCards.setLayoutParams(params);
        vpCards.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp8));
        // Swaps ViewPager's private mScroller for a ViewPagerScroller with an
        // accelerate-decelerate curve, and applies the duration 400 after installing it. Any
        // reflection failure is only printed, and the pager keeps its default scroller.
        try {
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            ViewPagerScroller mScroller = new ViewPagerScroller(
                    vpCards.getContext(),
                    new AccelerateDecelerateInterpolator());
            mField.set(vpCards, mScroller);
            mScroller.setDuration(400);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Because saveState returns null, the adapter stores no fragment states in the pager's
        // saved state.
        fpAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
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
        vpCards.setAdapter(fpAdapter);
        // With six pages, keeping three on each side alive means most pages stay created while
        // swiping.
        vpCards.setOffscreenPageLimit(3);
        vpCards.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // The pager is redrawn on every scroll step while the swipe moves.
                if(vpCards != null) {
                    vpCards.invalidate();
                }
            }
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                //上一个点恢复默认状态
                View onBefore = llIndicator.getChildAt(curIndex).findViewById(R.id.dot_view);
                onBefore.getLayoutParams().width = getResources().getDimensionPixelOffset(R.dimen.size_24);
                onBefore.getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.size_24);
                onBefore.setBackgroundResource(R.drawable.icon_unselect_indicator);

                //更新当前选中的点为选中状态,并放大
                View dotView = llIndicator.getChildAt(position).findViewById(R.id.dot_view);
                dotView.getLayoutParams().width = getResources().getDimensionPixelOffset(R.dimen.height_36_48);
                dotView.getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.height_36_48);
                // position runs from 0 to fragmentList.size() - 1, which matches the six
                // selected-dot drawables.
                dotView.setBackgroundResource(indicators[position]);
                AnimUtils.startIndicatorScaleAnim(dotView);

                //记录当前位置
                curIndex = position;
            }
        });
    }

    private void initIndicator() {
        llIndicator = findViewById(R.id.ll_indicator);
        // Clearing first keeps the child count equal to the fragment count, which onPageSelected
        // relies on for getChildAt.
        llIndicator.removeAllViews();

        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < fragmentList.size(); i++) {
            // Inflated without a parent, so only the dot's own params inside the inflated layout
            // are adjusted below.
            View view = mInflater.inflate(R.layout.layout_grade_indicator, null);
            View dotView = view.findViewById(R.id.dot_view);
            // Dot 0 starts selected at its layout size; every other dot is shrunk to size_24,
            // matching curIndex = 0.
            if (i == 0) {
                dotView.setBackgroundResource(indicators[0]);
            } else {
                dotView.getLayoutParams().width = getResources().getDimensionPixelOffset(R.dimen.size_24);
                dotView.getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.size_24);
            }
            llIndicator.addView(view);
        }
    }

    @Override
    public void doDestroy() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back button is handled; it closes the screen.
        switch (id) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Styles the last place subName occurs in targetName. If subName does not occur, the text is
     * returned unstyled.
     */
    private SpannableStringBuilder getBoldSpannableString(String targetName, String subName){
        SpannableString spannableString = new SpannableString(targetName);
        SpannableStringBuilder builder = new SpannableStringBuilder(spannableString);
        if(!targetName.contains(subName)){
            return builder;
        }
        // For example, with targetName "abcXY" and subName "XY", start is 3 and end is 5.
        int levelNamePosition = targetName.lastIndexOf(subName);
        //粗体
        StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
        int start = levelNamePosition;
        int end = start + subName.length();
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the name from taking the
        // style.
        builder.setSpan(boldStyle, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置字体大小
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtils.dip2px(this,32f));
        builder.setSpan(sizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    public void genLogJson() {
    }

}
