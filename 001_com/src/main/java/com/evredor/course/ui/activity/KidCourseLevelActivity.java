/*
 * Shows the six kid course levels as swipeable cards, one KidCourseLevelFragment per level, with a
 * row of indicator dots and a line naming the user's current level. doInit fixes the order: first
 * the intent extras are read, then initData builds the fragment list from resources and the
 * optional per-level audio. Only after that does initView size the pager, attach the adapter and
 * inflate one dot per fragment. A page change listener keeps the enlarged dot on the selected page
 * through curIndex, and the pager opens on levelSequence.
 */
package com.evredor.course.ui.activity;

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
import com.evredor.course.model.CourseLevelDescBean;
import com.evredor.course.model.LevelSoundInfo;
import com.evredor.course.ui.fragment.KidCourseLevelFragment;
import com.evredor.course.utils.CourseUtils;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.ZhugeUtils;
import com.evredor.view.ViewPagerScroller;
import com.evredor.view.WrapContentHeightViewPager;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的等级
 */
public class KidCourseLevelActivity extends BaseActivity implements View.OnClickListener {

    private WrapContentHeightViewPager vpCards;
    private LinearLayout llIndicator;
    private TextView tvTitle, tvCurrentLevel;
    private ImageView imgBack;

    private User user;
    /**
     * Icons for the selected dot, indexed by page position. There are six entries, one per level
     * in levelDesc, so onPageSelected can use any page number as the index.
     */
    private int[] indicators = {R.drawable.icon_selected_indicator_1, R.drawable.icon_selected_indicator_2,
            R.drawable.icon_selected_indicator_3, R.drawable.icon_selected_indicator_4, R.drawable.icon_selected_indicator_5,
            R.drawable.icon_selected_indicator_6};

    private int[] backgroundDrawable = {R.drawable.img_grade_background_1, R.drawable.img_grade_background_2,
            R.drawable.img_grade_background_3, R.drawable.img_grade_background_4, R.drawable.img_grade_background_5,
            R.drawable.img_grade_background_6};
    private FragmentStatePagerAdapter fpAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Per-level sound infos from the intent, indexed by level position; this list may be shorter
     * than the level list.
     */
    private List<LevelSoundInfo> audioUrls = new ArrayList<>();
    private List<String[]> levelDesc = new ArrayList<>();
    /**
     * The page whose dot is currently enlarged. It starts at 0 to match the first dot highlighted
     * by initIndicator, and onPageSelected updates it after each move.
     */
    private int curIndex = 0;
    private int courseType;
    private String courseCode;
    /**
     * The 1-based level to open on; initView turns it into the page index levelSequence - 1.
     */
    private int levelSequence;

    /**
     * audioUrls must be an ArrayList, because it is cast to one and stored as a Serializable
     * extra, which is why getIntentData reads it back with getSerializableExtra. Any other List
     * type throws ClassCastException.
     */
    public static void newInstance(Context context, int courseType, List<LevelSoundInfo> audioUrls,
                                   String courseCode, int levelSequence) {
        Intent intent = new Intent(context, KidCourseLevelActivity.class);
        intent.putExtra("courseType", courseType);
        intent.putExtra("audioUrl", (ArrayList<LevelSoundInfo>) audioUrls);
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
        setContentView(R.layout.activity_kid_course_level);
        getIntentData();
        initData();
        initView();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.form_background));
        StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, R.color.form_background), 0);
        StatusBarUtil.darkMode(this);
    }

    @SuppressWarnings("unchecked")
    private void getIntentData() {
        Intent intent = getIntent();
        courseType = intent.getIntExtra("courseType", 0);
        audioUrls.addAll((ArrayList<LevelSoundInfo>) intent.getSerializableExtra("audioUrl"));
        courseCode = intent.getStringExtra("courseCode");
        levelSequence = intent.getIntExtra("levelSequence", 1);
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

    }

    @Override
    public void genLogJson() {

    }

    /**
     * The loop runs once per entry in levelDesc, six times, so levelTag and the color array must
     * each hold at least six items or the index throws. Levels are named with i + 1, so page 0
     * shows level 1. Sound is attached only where audioUrls has that index: with four sound infos,
     * levels 5 and 6 get none.
     */
    private void initData() {
        int[] tagBackColors = getResources().getIntArray(R.array.kid_level_tag_background);
        levelDesc.add(getResources().getStringArray(R.array.kid_level1_desc));
        levelDesc.add(getResources().getStringArray(R.array.kid_level2_desc));
        levelDesc.add(getResources().getStringArray(R.array.kid_level3_desc));
        levelDesc.add(getResources().getStringArray(R.array.kid_level4_desc));
        levelDesc.add(getResources().getStringArray(R.array.kid_level5_desc));
        levelDesc.add(getResources().getStringArray(R.array.kid_level6_desc));

        String[] levelTag = getResources().getStringArray(R.array.kid_level_tag);

        user = KuyuApplication.getUser_2();

        for (int i = 0; i < levelDesc.size(); i++) {
            CourseLevelDescBean descBean = new CourseLevelDescBean();
            descBean.setDescs(levelDesc.get(i));
            descBean.setTagName(levelTag[i]);
            descBean.setLevelName(CourseUtils.getLevelName(courseType, i + 1));
            descBean.setBackGroundColor(tagBackColors[i]);
            descBean.setBackGroundDrawable(backgroundDrawable[i]);
            if (CommonUtils.isListPositionValid(audioUrls, i)) {
                descBean.setSoundInfo(audioUrls.get(i));
            }
            fragmentList.add(KidCourseLevelFragment.newInstance(descBean, courseCode));
        }
    }

    /**
     * Must run after initData, because the pager count, the number of dots and the starting page
     * all come from fragmentList.
     */
    private void initView() {
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.my_grade));

        tvCurrentLevel = findViewById(R.id.tv_current_level);

        initViewPager();
        initIndicator();

        // For example, levelSequence 3 gives position 2, the third card, while 0 or 7 fall outside
        // the six fragments and leave the pager on page 0. Moving to a new item reaches
        // onPageSelected, which moves the enlarged dot. Page 0 needs no move because its dot
        // starts out highlighted.
        final int position = levelSequence - 1;
        if (CommonUtils.isListPositionValid(fragmentList, position)) {
            vpCards.setCurrentItem(position);
        }

        // This is the same level-name lookup used for the cards, and getBoldSpannableString
        // searches for it inside the formatted text to style it.
        String currentLevel = CourseUtils.getLevelName(courseType, levelSequence);
        ZhugeUtils.uploadPageAction(KidCourseLevelActivity.this, "我的等级", "等级分布", currentLevel);
        tvCurrentLevel.setText(getBoldSpannableString(String.format(getResources()
                .getString(R.string.current_level_xx), currentLevel), currentLevel));
    }

    private void initViewPager() {
        vpCards = findViewById(R.id.vp_pager);
        // The card width is the screen width minus the width_32 margin. It is set on the existing
        // LinearLayout params, or on new ones when the pager has none yet.
        final int childWidth = DensityUtils.getScreenWidth() - getResources().getDimensionPixelOffset(R.dimen.width_32);
        //设置宽度
        vpCards.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vpCards.getLayoutParams();
        if (params == null) {
            params = new LinearLayout.LayoutParams(childWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params.width = childWidth;
        }
        vpCards.setLayoutParams(params);
        vpCards.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp8));
        //设置Viewpager滚动速度
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(vpCards.getContext(),
                    new AccelerateDecelerateInterpolator());
            field.set(vpCards, scroller);
            scroller.setDuration(400);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Pages come straight from fragmentList, which is built once in initData. saveState
        // returns null, so the adapter writes no state for the pager to restore.
        fpAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Parcelable saveState() {
                return null;
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };

        vpCards.setAdapter(fpAdapter);
        // With six pages, a limit of 3 keeps up to three neighbouring pages alive on each side of
        // the current one.
        vpCards.setOffscreenPageLimit(3);
        vpCards.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (vpCards != null) {
                    vpCards.invalidate();
                }
            }

            // Shrinks the dot at curIndex back to size_24 with the unselected icon, then enlarges
            // the dot at the new position to height_36_48 with that level's own icon and animates
            // it. This relies on llIndicator having a child for every page, which initIndicator
            // ensures by inflating one per fragment.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                View indicator0 = llIndicator.getChildAt(curIndex).findViewById(R.id.dot_view);
                indicator0.getLayoutParams().width = getResources().getDimensionPixelOffset(R.dimen.size_24);
                indicator0.getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.size_24);
                indicator0.setBackgroundResource(R.drawable.icon_unselect_indicator);

                View indicator1 = llIndicator.getChildAt(position).findViewById(R.id.dot_view);
                indicator1.getLayoutParams().width = getResources().getDimensionPixelOffset(R.dimen.height_36_48);
                indicator1.getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.height_36_48);
                indicator1.setBackgroundResource(indicators[position]);
                AnimUtils.startIndicatorScaleAnim(indicator1);

                curIndex = position;
            }
        });
    }

    /**
     * Inflates one dot per fragment. The first dot keeps its layout size and gets the first
     * level's icon, and every other dot is shrunk to size_24, the size onPageSelected gives
     * unselected dots.
     */
    private void initIndicator() {
        llIndicator = findViewById(R.id.ll_indicator);
        llIndicator.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;
        for (int i = 0; i < fragmentList.size(); i++) {
            view = inflater.inflate(R.layout.layout_grade_indicator, null);
            View indicatorView = view.findViewById(R.id.dot_view);
            if (i == 0) {
                indicatorView.setBackgroundResource(indicators[0]);
            } else {
                indicatorView.getLayoutParams().width = getResources().getDimensionPixelOffset(R.dimen.size_24);
                indicatorView.getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.size_24);
            }
            llIndicator.addView(view);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Bolds the last occurrence of subStr, found with lastIndexOf, and sets its size to 32 dp
     * converted to pixels. If subStr is absent, the text is returned unstyled. For example, str
     * "ab L2 L2" with subStr "L2" gives start 6, so the span covers characters 6 up to 8.
     */
    private SpannableStringBuilder getBoldSpannableString(String str, String subStr) {
        SpannableString spannableString = new SpannableString(str);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannableString);
        if (!str.contains(subStr)) {
            return spannableStringBuilder;
        }
        int startPosition = str.lastIndexOf(subStr);
        //加粗
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), startPosition,
                startPosition + subStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(this, 32)), startPosition,
                startPosition + subStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }
}
