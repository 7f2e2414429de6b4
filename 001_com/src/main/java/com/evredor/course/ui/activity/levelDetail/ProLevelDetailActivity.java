package com.evredor.course.ui.activity.levelDetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.course.model.CourseLevelDescBean;
import com.evredor.course.model.LevelSoundInfo;
import com.evredor.course.ui.fragment.levelDetail.ProLevelDetailFragment;
import com.evredor.course.utils.CourseUtils;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.WrapContentHeightViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * My grade for a professional course: one card per level (name, sample sound) in a pager with a
 * dot per card, opened on the user's level (levelSequence, 1-based).
 */
public class ProLevelDetailActivity extends BaseActivity implements View.OnClickListener {

    private static final int LEVEL_COUNT = 6;
    private final int[] indicators = {R.drawable.icon_selected_indicator_1, R.drawable.icon_selected_indicator_2,
            R.drawable.icon_selected_indicator_3, R.drawable.icon_selected_indicator_4,
            R.drawable.icon_selected_indicator_5, R.drawable.icon_selected_indicator_6};
    private final int[] backgrounds = {R.drawable.img_grade_background_1, R.drawable.img_grade_background_2,
            R.drawable.img_grade_background_3, R.drawable.img_grade_background_4,
            R.drawable.img_grade_background_5, R.drawable.img_grade_background_6};

    protected int courseType;
    protected String courseCode;
    protected String levelCatUUID;
    protected int levelSequence;
    protected boolean hasContent;
    protected final List<LevelSoundInfo> audioUrls = new ArrayList<>();
    private final List<Fragment> fragmentList = new ArrayList<>();
    private LinearLayout llIndicator;
    private WrapContentHeightViewPager vpCards;
    private int curIndex;

    public static void newInstance(Context context, int courseType, List<LevelSoundInfo> audioUrls,
                                   String levelCatUUID, String courseCode, int levelSequence, boolean hasContent) {
        Intent intent = new Intent(context, ProLevelDetailActivity.class);
        putExtras(intent, courseType, audioUrls, courseCode, levelSequence, hasContent);
        intent.putExtra("levelCatUUID", levelCatUUID);
        context.startActivity(intent);
    }

    protected static void putExtras(Intent intent, int courseType, List<LevelSoundInfo> audioUrls,
                                    String courseCode, int levelSequence, boolean hasContent) {
        intent.putExtra("courseType", courseType);
        intent.putExtra("audioUrl", new ArrayList<>(audioUrls));
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("levelSequence", levelSequence);
        intent.putExtra("hasContent", hasContent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void doInit() {
        setContentView(getLayoutId());
        Intent intent = getIntent();
        courseType = intent.getIntExtra("courseType", 0);
        courseCode = intent.getStringExtra("courseCode");
        levelCatUUID = intent.getStringExtra("levelCatUUID");
        levelSequence = intent.getIntExtra("levelSequence", 1);
        hasContent = intent.getBooleanExtra("hasContent", false);
        List<LevelSoundInfo> sounds = (List<LevelSoundInfo>) intent.getSerializableExtra("audioUrl");
        if (sounds != null) audioUrls.addAll(sounds);
        initData();
        initView();
    }

    protected int getLayoutId() {
        return R.layout.activity_pro_level_detail;
    }

    protected Fragment createPage(CourseLevelDescBean bean, int position) {
        return ProLevelDetailFragment.newInstance(bean, courseCode, courseType, position);
    }

    private void initData() {
        int color = ContextCompat.getColor(this, R.color.brand_color);
        for (int i = 0; i < LEVEL_COUNT; i++) {
            String levelName = CourseUtils.getLevelName(courseType, i + 1);
            CourseLevelDescBean bean = new CourseLevelDescBean();
            bean.setDescs(new String[]{levelName});
            bean.setTagName(levelName);
            bean.setLevelName(levelName);
            bean.setBackGroundColor(color);
            bean.setBackGroundDrawable(backgrounds[i]);
            if (CommonUtils.isListPositionValid(audioUrls, i)) {
                bean.setSoundInfo(audioUrls.get(i));
            }
            fragmentList.add(createPage(bean, i));
        }
    }

    private void initView() {
        findViewById(R.id.img_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.my_grade);
        llIndicator = findViewById(R.id.ll_indicator);
        vpCards = findViewById(R.id.vp_pager);
        vpCards.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp8));
        vpCards.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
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
        });
        vpCards.setOffscreenPageLimit(3);
        vpCards.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(curIndex, false);
                selectDot(position, true);
                curIndex = position;
            }
        });
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < fragmentList.size(); i++) {
            llIndicator.addView(inflater.inflate(R.layout.layout_grade_indicator, llIndicator, false));
            selectDot(i, i == 0);
        }
        if (CommonUtils.isListPositionValid(fragmentList, levelSequence - 1)) {
            vpCards.setCurrentItem(levelSequence - 1);
        }
        String levelName = CourseUtils.getLevelName(courseType, levelSequence);
        if (levelName != null) {
            ((TextView) findViewById(R.id.tv_current_level)).setText(getBoldText(
                    String.format(getString(R.string.current_level_xx), levelName), levelName));
        }
    }

    /**
     * The selected level's dot is large and in its level colour, the others small and plain.
     */
    private void selectDot(int position, boolean selected) {
        View dot = llIndicator.getChildAt(position).findViewById(R.id.dot_view);
        int size = getResources().getDimensionPixelOffset(selected ? R.dimen.height_36_48 : R.dimen.size_24);
        dot.getLayoutParams().width = size;
        dot.getLayoutParams().height = size;
        dot.setBackgroundResource(selected ? indicators[position] : R.drawable.icon_unselect_indicator);
        dot.requestLayout();
        if (selected) AnimUtils.startIndicatorScaleAnim(dot);
    }

    private SpannableStringBuilder getBoldText(String text, String part) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        int start = text.lastIndexOf(part);
        if (start >= 0) {
            sb.setSpan(new StyleSpan(Typeface.BOLD), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(this, 32)), start, start + part.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_f7f8fa));
        StatusBarUtil.darkMode(this);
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
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    public void doDestroy() {
    }

    @Override
    public void genLogJson() {
    }
}
