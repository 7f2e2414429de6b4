/*
 * Shows a grade test report. It reads a GradeTestResult and a course code from its launching
 * Intent and fills the header with the current user's avatar and name. It then maps the result's
 * level code to an index from 0 to 5, and that index selects the level label, the line chart
 * drawable and one tip string from each of the five skill arrays. The five skill rates feed both a
 * radar chart and five progress bars with 0 to 100 labels. doInit must run initData before
 * updateView, because updateView reads the user, the result and the titles that initData loads.
 * The radar animation plays once, the first time scrolling brings the chart into view.
 */
package com.evredor.exam.activity.grade;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.databinding.ActivityGradeExamReportBinding;
import com.evredor.exam.activity.TalkmateIntroduceActivity;
import com.evredor.exam.model.RadarRateBean;
import com.evredor.exam.model.grade.GradeTestResult;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.analysis.ActionUploadMethodUtils;
import com.evredor.utils.notchtools.NotchTools;
import com.umeng.analytics.MobclickAgent;

/**
 * 成绩报告页
 */

public class GradeExamReportActivity extends BaseActivity implements View.OnClickListener {

    private ActivityGradeExamReportBinding binding;

    private GradeTestResult resultBean;

    private User user;

    /**
     * Each skill description array holds six entries and is indexed by the same levelIndex as
     * levelDesc and chartRes, so one index picks the matching entry from all of them.
     */
    private int[] wordDesc = {R.string.word_level_desc, R.string.word_level1_desc, R.string.word_level2_desc,
            R.string.word_level3_desc, R.string.word_level4_desc, R.string.word_level5_desc};

    private int[] listeningDesc = {R.string.listening_level_desc, R.string.listening_level1_desc, R.string.listening_level2_desc,
            R.string.listening_level3_desc, R.string.listening_level4_desc, R.string.listening_level5_desc};

    private int[] speakingDesc = {R.string.speaking_level_desc, R.string.speaking_level1_desc, R.string.speaking_level2_desc,
            R.string.speaking_level3_desc, R.string.speaking_level4_desc, R.string.speaking_level5_desc};

    private int[] readingDesc = {R.string.reading_level_desc, R.string.reading_level1_desc, R.string.reading_level2_desc,
            R.string.reading_level3_desc, R.string.reading_level4_desc, R.string.reading_level5_desc};

    private int[] grammarDesc = {R.string.grammar_level_desc, R.string.grammar_level1_desc, R.string.grammar_level2_desc,
            R.string.grammar_level3_desc, R.string.grammar_level4_desc, R.string.grammar_level5_desc};

    private int[] levelDesc = {R.string.a1, R.string.a2, R.string.b1, R.string.b2, R.string.c1, R.string.c2};

    private int[] chartRes = {R.drawable.img_grade_linechart_a1, R.drawable.img_grade_linechart_a2, R.drawable.img_grade_linechart_b1,
            R.drawable.img_grade_linechart_b2, R.drawable.img_grade_linechart_c1, R.drawable.img_grade_linechart_c2};

    /**
     * These are the axis labels for the radar chart. initData fills them in the order speaking,
     * word, listening, grammar, reading, and percents must follow the same order so that each rate
     * sits on its own axis.
     */
    private String[] titles = new String[5];

    private double[] percents = new double[5];

    /**
     * Becomes true once the radar animation has played, so later scroll events do not replay it.
     */
    private boolean hasShowAnim = false;

    private String courseCode = "";

    /**
     * Starts the report screen. The result travels as a Serializable extra under "gradeResult",
     * which initData reads back with the same key.
     */
    public static void newInstance(Context context, GradeTestResult resultBean, String courseCode) {
        Intent intent = new Intent(context, GradeExamReportActivity.class);
        intent.putExtra("gradeResult", resultBean);
        intent.putExtra("courseCode", courseCode);
        context.startActivity(intent);
    }

    @Override
    public void doInit() {
        binding = ActivityGradeExamReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initView();
        updateView();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setFullScreenParams();
    }

    /**
     * 设置全屏参数
     */
    protected void setFullScreenParams() {
        // The callback's top inset is added to the title bar's existing top margin rather than
        // replacing it, which moves the title below the status bar or notch area.
        NotchTools.getFullScreenTools().fullScreenUseStatus(this, property -> {
            int top = property.getMarginTop();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.rlTitle.getLayoutParams();
            params.topMargin += top;
            binding.rlTitle.setLayoutParams(params);
        });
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

    private void initData() {
        user = KuyuApplication.getUser_2();
        Intent intent = getIntent();
        // Without an Intent both fields keep their defaults: resultBean stays null, which
        // updateView treats as nothing to show beyond the header, and courseCode stays empty.
        if (intent != null) {
            resultBean = (GradeTestResult) intent.getSerializableExtra("gradeResult");
            courseCode = intent.getStringExtra("courseCode");
        }
        titles[0] = getResources().getString(R.string.speaking);
        titles[1] = getResources().getString(R.string.word);
        titles[2] = getResources().getString(R.string.listening);
        titles[3] = getResources().getString(R.string.grammar);
        titles[4] = getResources().getString(R.string.reading);
    }

    private void initView() {
        binding.imgBack.setOnClickListener(this);
        binding.radarView.getLayoutParams().height = DensityUtils.getScreenWidth();
        binding.tvMore.setOnClickListener(this);
        binding.scrollSl.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            Rect rect = new Rect();
            binding.scrollSl.getHitRect(rect); //获取可见区域
            // getLocalVisibleRect returns true when any part of the chart is visible on screen,
            // and hasShowAnim limits the animation to the first such scroll event.
            if (!hasShowAnim && binding.radarView.getLocalVisibleRect(rect)) {
                binding.radarView.loadAnimation(true); //播放动画
                hasShowAnim = true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_more:
                if (!ClickCheckUtils.isFastClick(500)) {
                    ActionUploadMethodUtils.actionWithCourseCode(courseCode, "GRADE-REPORT-KNOW-TALKMATE");
                    TalkmateIntroduceActivity.newInstance(this);
                }
                break;
        }
    }

    private void updateView() {
        // The header is filled before the null check, so it shows the user even when no result was
        // passed.
        ImageLoader.show(this, user.getPhoto(), binding.imgAvatar, false);
        binding.tvName.setText(user.getUsername());
        if (resultBean == null) return;
        binding.tvScore.setText(String.valueOf(resultBean.getScore()));
        // The completed count is formatted into the localized sentence and then colored. For
        // example, a count of 35 becomes the string "35", which getColorSpannableString looks for
        // and tints with color_80ffff.
        binding.tvRight.setText(getColorSpannableString(String.format(getResources().getString(R.string.xx_people_complete_test), String.valueOf(resultBean.getCompletedCount())), String.valueOf(resultBean.getCompletedCount()), R.color.color_80ffff));
        // Level codes other than the six listed keep the default 0, so the screen falls back to
        // the first label, chart and tips. For example, "B2" gives index 3, which picks
        // R.string.b2, img_grade_linechart_b2 and the level3 tip of each skill.
        int levelIndex = 0;
        switch (resultBean.getLevelCode()) {
            case "A1":
                levelIndex = 0;
                break;
            case "A2":
                levelIndex = 1;
                break;
            case "B1":
                levelIndex = 2;
                break;
            case "B2":
                levelIndex = 3;
                break;
            case "C1":
                levelIndex = 4;
                break;
            case "C2":
                levelIndex = 5;
                break;
        }
        binding.tvLevel.setText(getResources().getString(levelDesc[levelIndex]));
        binding.imgLineChart.setImageResource(chartRes[levelIndex]);
        binding.tvSuggestion.setText(resultBean.getStudySuggestions());
        RadarRateBean radarRateBean = resultBean.getRadarRate();
        float vocabulary = radarRateBean.getVocabulary();//词汇能力
        float listening = radarRateBean.getListening();//听力
        float speaking = radarRateBean.getSpeaking();//口语
        float reading = radarRateBean.getReading();//阅读
        float grammer = radarRateBean.getGrammer();//语法
        // The rates are copied into percents in the titles order, not in the order they were read,
        // so each value lines up with its axis label.
        percents[0] = speaking;
        percents[1] = vocabulary;
        percents[2] = listening;
        percents[3] = grammer;
        percents[4] = reading;
        binding.radarView.setTitles(titles);
        binding.radarView.setPercents(percents);
        binding.radarView.setDrawables(null);
        binding.radarView.setValues(null);
        // Fills the radar's data region with a two-color gradient whose stops sit at 0.2 and 0.9
        // of its extent, and setEnabledRegionShader turns that gradient on.
        binding.radarView.setRegionShaderConfig(new int[]{Color.parseColor("#1C5DAA"), Color.parseColor("#00C6FF")}, new float[]{0.2f, 0.9f});
        binding.radarView.setEnabledRegionShader(true);
        // Rates are treated as fractions and scaled to whole percentages for the progress bars and
        // labels. For example, a vocabulary rate of 0.756 becomes Math.round(75.6) = 76, so the
        // bar and the text both show 76.
        int word = Math.round(vocabulary * 100);
        int listeningInt = Math.round(listening * 100);
        int speakingInt = Math.round(speaking * 100);
        int readingInt = Math.round(reading * 100);
        int grammerInt = Math.round(grammer * 100);
        binding.pbWord.setProgress(word);
        binding.pbListening.setProgress(listeningInt);
        binding.pbSpeaking.setProgress(speakingInt);
        binding.pbReading.setProgress(readingInt);
        binding.pbGrammar.setProgress(grammerInt);
        binding.tvWord.setText(String.valueOf(word));
        binding.tvListening.setText(String.valueOf(listeningInt));
        binding.tvSpeaking.setText(String.valueOf(speakingInt));
        binding.tvReading.setText(String.valueOf(readingInt));
        binding.tvGrammar.setText(String.valueOf(grammerInt));
        // The tip strings depend only on the overall levelIndex, not on each skill's own rate, so
        // all five tips describe the same level.
        binding.tvWordTip.setText(wordDesc[levelIndex]);
        binding.tvListeningTip.setText(listeningDesc[levelIndex]);
        binding.tvSpeakingTip.setText(speakingDesc[levelIndex]);
        binding.tvReadingTip.setText(readingDesc[levelIndex]);
        binding.tvGrammarTip.setText(grammarDesc[levelIndex]);

    }

    /**
     * Returns targetString with the last occurrence of changeStr colored. For example, target
     * "Done by 35 people" with changeStr "35" gives position 8 and a span over [8, 10). When
     * changeStr is absent, the text is returned uncolored. changeColor is a color resource id
     * resolved through ContextCompat, not a color value.
     */
    private SpannableStringBuilder getColorSpannableString(String targetString, String changeStr, int changeColor) {
        SpannableString spannableString = new SpannableString(targetString);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannableString);
        if (targetString.contains(changeStr)) {
            int position = targetString.lastIndexOf(changeStr);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, changeColor));
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either
            // edge of the span.
            spannableStringBuilder.setSpan(foregroundColorSpan, position, position + changeStr.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableStringBuilder;
        }
        return spannableStringBuilder;
    }
}
