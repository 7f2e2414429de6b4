/*
 * Builds and shows an exam grade report from a GradeResultBean, a course code and a mode string,
 * all passed in the launching Intent by newInstance. doInit runs initData, then initView, then
 * updateView; updateView needs both the data from initData and the views from initView, so this
 * order matters. The report shows a header with avatar, name, score and test-taker count, then a
 * level line and its chart, then five skills. Each skill appears as a radar chart slot, a progress
 * bar, a 0–100 score and a rating tip, followed by a course outline list. The footer button and
 * the mode string decide whether the user goes on to study or retakes the exam.
 */
package com.evredor.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.StudyActivity;
import com.evredor.exam.adapter.CourseOutlineAdapter;
import com.evredor.exam.model.GradeResultBean;
import com.evredor.exam.model.RadarRateBean;
import com.evredor.exam.widget.ExamRadarView;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.RatingUtils;
import com.evredor.utils.analysis.ActionUploadMethodUtils;
import com.evredor.utils.notchtools.NotchTools;
import com.evredor.utils.notchtools.core.NotchProperty;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ExamReportActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Possible values of the "type" extra. Only TYPE_RESULT is ever compared, so any other value,
     * TYPE_REVIEW included, gets the reset-exam label and behaviour.
     */
    public static final String TYPE_RESULT = "result";
    public static final String TYPE_REVIEW = "review";

    /**
     * Indexed by levelNum - 1, so levelNum 1..6 maps to A1..C2; for example, levelNum 3 gives
     * "B1".
     */
    public static final String[] levelArrayEn = {"A1", "A2", "B1", "B2", "C1", "C2"};
    /**
     * Parallel to levelArrayEn with the same index. These localized level names are used in the
     * suggestion and outline headings.
     */
    public static final int[] levelArrayZh = {R.string.a1, R.string.a2, R.string.b1, R.string.b2, R.string.c1, R.string.c2};

    /**
     * Advice text per level, indexed by levelNum - 1 like the two arrays above.
     */
    private int[] adviceDesc = {R.string.a1_advice, R.string.a2_advice, R.string.b1_advice, R.string.b2_advice, R.string.c1_advice, R.string.c2_advice};

    /**
     * Indexed by the value RatingUtils.getExamRating returns for a skill rate. With six entries,
     * that value must fall in 0..5; the other four skill arrays below use the same indexing.
     */
    private int[] wordDesc = {R.string.word_level_desc, R.string.word_level1_desc, R.string.word_level2_desc,
            R.string.word_level3_desc, R.string.word_level4_desc, R.string.word_level5_desc};

    private int[] listeningDesc = {R.string.listening_level_desc, R.string.listening_level1_desc,
            R.string.listening_level2_desc, R.string.listening_level3_desc, R.string.listening_level4_desc,
            R.string.listening_level5_desc};

    private int[] speakingDesc = {R.string.speaking_level_desc, R.string.speaking_level1_desc,
            R.string.speaking_level2_desc, R.string.speaking_level3_desc, R.string.speaking_level4_desc,
            R.string.speaking_level5_desc};

    private int[] readingDesc = {R.string.reading_level_desc, R.string.reading_level1_desc,
            R.string.reading_level2_desc, R.string.reading_level3_desc, R.string.reading_level4_desc,
            R.string.reading_level5_desc};

    private int[] grammarDesc = {R.string.grammar_level_desc, R.string.grammar_level1_desc,
            R.string.grammar_level2_desc, R.string.grammar_level3_desc, R.string.grammar_level4_desc,
            R.string.grammar_level5_desc};

    /**
     * Parallel radar slots in the order speaking, word, listening, grammar, reading. initData
     * fills titles and updateView fills percents. This order differs from the order in which the
     * skill bars are filled.
     */
    String[] titles = new String[5];
    double[] percents = new double[5];

    private User user;
    private GradeResultBean resultBean;

    private View rlTitle;
    private NestedScrollView scrollView;
    private ImageView imgClose;
    private TextView tvRight;
    private TextView tvScore;
    private RecyclerView rvOutline;
    private ExamRadarView radarView;
    private CircleImageView imgAvatar;
    private TextView tvName;
    private TextView tvLevel;
    private ImageView imgLineChart;

    private TextView tvWordScore;
    private TextView tvListeningScore;
    private TextView tvSpeakingScore;
    private TextView tvReadingScore;
    private TextView tvGrammarScore;

    private ProgressBar pbWord;
    private ProgressBar pbListening;
    private ProgressBar pbSpeaking;
    private ProgressBar pbReading;
    private ProgressBar pbGrammar;

    private TextView tvWordTip;
    private TextView tvListeningTip;
    private TextView tvSpeakingTip;
    private TextView tvReadingTip;
    private TextView tvGrammarTip;

    private TextView tvSuggestion;
    private TextView tvOutline;

    private TextView tvMore;
    private TextView tvStart;

    /**
     * Shared with the adapter by reference. updateView appends to it and then calls
     * notifyDataSetChanged so the list redraws.
     */
    private List<String> outlines = new ArrayList<>();
    private CourseOutlineAdapter adapter;
    /**
     * Replaced by the "courseCode" extra. It is used as the key for tracked actions and passed to
     * the exam guide screen.
     */
    private String courseCode = "";
    private String type;

    /**
     * Set after the first radar animation so later scroll events do not replay it.
     */
    private boolean hasShowAnim = false;

    /**
     * The extra keys here must match the ones initData reads. The bean is read back with
     * getSerializableExtra, so it travels as a Serializable.
     */
    public static void newInstance(Context context, GradeResultBean resultBean,
                                   String courseCode, String type) {
        Intent intent = new Intent(context, ExamReportActivity.class);
        intent.putExtra("gradeResult", resultBean);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_exam_report);

        initData();
        initView();
        updateView();
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }

    /**
     * Full-screen adjustment waits until the window is attached, after doInit has already found
     * rlTitle.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setFullScreenParams();
    }

    /**
     * Adds the notch property's top margin to the title bar's existing top margin so the bar
     * clears the status area. The cast assumes rl_title sits inside a FrameLayout.
     */
    protected void setFullScreenParams() {
        NotchTools.getFullScreenTools().fullScreenUseStatus(this, (NotchProperty notchProperty) -> {
            int topMargin = notchProperty.getMarginTop();

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlTitle.getLayoutParams();
            layoutParams.topMargin += topMargin;
            rlTitle.setLayoutParams(layoutParams);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the onPause call below to open and close an analytics session for this
        // screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initData() {
        // The user is stored for updateView, which reads its photo and username.
        user = KuyuApplication.getUser_2();

        Intent intent = getIntent();
        if (intent != null) {
            resultBean = (GradeResultBean) intent.getSerializableExtra("gradeResult");
            courseCode = intent.getStringExtra("courseCode");
            type = intent.getStringExtra("type");
        }

        // The title order must match the percents order set in updateView, or radar labels and
        // values would not line up.
        titles[0] = getResources().getString(R.string.speaking);
        titles[1] = getResources().getString(R.string.word);
        titles[2] = getResources().getString(R.string.listening);
        titles[3] = getResources().getString(R.string.grammar);
        titles[4] = getResources().getString(R.string.reading);
    }

    private void initView() {
        rlTitle = findViewById(R.id.rl_title);
        scrollView = findViewById(R.id.scroll_sl);
        imgClose = findViewById(R.id.img_back);
        imgClose.setOnClickListener(this);
        tvRight = findViewById(R.id.tv_right);
        tvScore = findViewById(R.id.tv_score);
        radarView = findViewById(R.id.radarView);

        ViewGroup.LayoutParams params = radarView.getLayoutParams();
        // Makes the radar chart as tall as the screen width.
        params.height = DensityUtils.getScreenWidth();

        rvOutline = findViewById(R.id.rv_outline);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvOutline.setLayoutManager(manager);
        adapter = new CourseOutlineAdapter(outlines, this);
        rvOutline.setAdapter(adapter);

        imgAvatar = findViewById(R.id.img_avatar);
        tvName = findViewById(R.id.tv_name);
        tvLevel = findViewById(R.id.tv_level);

        imgLineChart = findViewById(R.id.img_line_chart);

        tvWordScore = findViewById(R.id.tv_word);
        tvListeningScore = findViewById(R.id.tv_listening);
        tvSpeakingScore = findViewById(R.id.tv_speaking);
        tvReadingScore = findViewById(R.id.tv_reading);
        tvGrammarScore = findViewById(R.id.tv_grammar);

        pbWord = findViewById(R.id.pb_word);
        pbListening = findViewById(R.id.pb_listening);
        pbSpeaking = findViewById(R.id.pb_speaking);
        pbReading = findViewById(R.id.pb_reading);
        pbGrammar = findViewById(R.id.pb_grammar);

        tvWordTip = findViewById(R.id.tv_word_tip);
        tvListeningTip = findViewById(R.id.tv_listening_tip);
        tvSpeakingTip = findViewById(R.id.tv_speaking_tip);
        tvReadingTip = findViewById(R.id.tv_reading_tip);
        tvGrammarTip = findViewById(R.id.tv_grammar_tip);

        tvSuggestion = findViewById(R.id.tv_suggestion);
        tvOutline = findViewById(R.id.tv_outline);

        tvMore = findViewById(R.id.tv_more);
        tvMore.setOnClickListener(this);
        tvStart = findViewById(R.id.tv_start);
        // The mode from the Intent picks the footer label; onClick repeats the same test to pick
        // the action.
        if (type.equals(TYPE_RESULT)) {
            tvStart.setText(getString(R.string.start_learn));
        } else {
            tvStart.setText(getString(R.string.reset_exam));
        }
        tvStart.setOnClickListener(this);

        // Play the radar animation once, the first time it scrolls into view
        scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // getLocalVisibleRect returns true when any part of the radar is on screen.
            // hasShowAnim is checked first, so once it is set the visibility test is skipped.
            Rect scrollBounds = new Rect();
            scrollView.getHitRect(scrollBounds);
            if (!hasShowAnim && radarView.getLocalVisibleRect(scrollBounds)) {
                radarView.loadAnimation(true);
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
                // The action runs only when ClickCheckUtils.isFastClick(500) returns false, which
                // filters repeated taps on the button.
                if (!ClickCheckUtils.isFastClick(500)) {
                    ActionUploadMethodUtils.actionWithCourseCode(courseCode, "GRADE-REPORT-KNOW-TALKMATE");
                    TalkmateIntroduceActivity.newInstance(this);
                }
                break;
            case R.id.tv_start:
                if (!ClickCheckUtils.isFastClick(500)) {
                    // Result mode opens the study page. Any other mode opens the exam guide for
                    // the same course and finishes this screen so it does not stay on the back
                    // stack.
                    if (type.equals(TYPE_RESULT)) {
                        goToStudyPage();
                    } else {
                        ExamGuideActivity.newInstance(this, courseCode);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Logs the start-study action against the course code, opens StudyActivity with
     * learn=learnTask, then finishes the report.
     */
    private void goToStudyPage() {
        ActionUploadMethodUtils.actionWithCourseCode(courseCode, "GRADE-REPORT-START-STUDY");
        Intent intent = new Intent(this, StudyActivity.class);
        intent.putExtra("learn", "learnTask");
        startActivity(intent);
        finish();
    }

    private void updateView() {
        // Avatar and name are set before the null check, so they still show when no result bean
        // was passed.
        ImageLoader.show(this, user.getPhoto(), imgAvatar, false);
        tvName.setText(user.getUsername());

        if (resultBean == null) {
            return;
        }

        tvScore.setText(String.valueOf(resultBean.getScore()));
        // Fills the count into the template and colors that number. For example, allCount 1200
        // gives a text containing "1200", and that span is drawn in color_80ffff.
        tvRight.setText(getColorSpannableString(
                String.format(getResources().getString(R.string.xx_people_complete_test), String.valueOf(resultBean.getAllCount())),
                String.valueOf(resultBean.getAllCount()), R.color.color_80ffff));

        // Valid range is 1..6 because it is used as levelNum - 1 in the level arrays. For example,
        // 4 shows "B2" in bold in the level line.
        int levelNum = resultBean.getLevelNum();
        tvLevel.setText(getTypeSpannableString(
                String.format(getResources().getString(R.string.your_current_level_xx), String.valueOf(levelArrayEn[levelNum - 1])), levelArrayEn[levelNum - 1]));

        // Levels 1..5 get their own chart; any other value falls to the C2 chart.
        switch (levelNum) {
            case 1:
                imgLineChart.setImageResource(R.drawable.img_linechart_a1);
                break;
            case 2:
                imgLineChart.setImageResource(R.drawable.img_linechart_a2);
                break;
            case 3:
                imgLineChart.setImageResource(R.drawable.img_linechart_b1);
                break;
            case 4:
                imgLineChart.setImageResource(R.drawable.img_linechart_b2);
                break;
            case 5:
                imgLineChart.setImageResource(R.drawable.img_linechart_c1);
                break;
            default:
                imgLineChart.setImageResource(R.drawable.img_linechart_c2);
                break;
        }
        // Joins the formatted level heading with that level's advice, then colors the localized
        // level name where it appears last in the text.
        String desc = String.format(getResources().getString(R.string.advice_level_xx), getString(levelArrayZh[levelNum - 1]))
                + getString(adviceDesc[levelNum - 1]);
        tvSuggestion.setText(getColorSpannableString(desc, getString(levelArrayZh[levelNum - 1]), R.color.color_0087ff));
        tvOutline.setText(String.format(getResources().getString(R.string.xx_course_outline), getString(levelArrayZh[levelNum - 1])));

        // Skill rates are scaled by 100 below for display, so they are read as fractions of 1.
        RadarRateBean radarRateBean = resultBean.getRadarRate();
        double word = radarRateBean.getVocabulary();
        double listening = radarRateBean.getListening();
        double speaking = radarRateBean.getSpeaking();
        double reading = radarRateBean.getReading();
        double grammar = radarRateBean.getGrammer();

        // Reorders the rates into the radar slot order set for titles.
        percents[0] = speaking;
        percents[1] = word;
        percents[2] = listening;
        percents[3] = grammar;
        percents[4] = reading;

        radarView.setTitles(titles);
        radarView.setPercents(percents);
        radarView.setDrawables(null);
        radarView.setValues(null);
        // Two-color gradient for the radar region, with color stops at 20% and 90%.
        radarView.setRegionShaderConfig(new int[]{Color.parseColor("#1C5DAA"), Color.parseColor("#00C6FF")}, new float[]{0.2f, 0.9f});
        radarView.setEnabledRegionShader(true);

        // Each rate is cast to float, multiplied by 100 and rounded. For example, 0.756 becomes
        // 75.6, which rounds to 76. The same integer drives both the bar and the score text.
        int wordInt = Math.round((float) word * 100);
        int listeningInt = Math.round((float) listening * 100);
        int speakingInt = Math.round((float) speaking * 100);
        int readingInt = Math.round((float) reading * 100);
        int grammarInt = Math.round((float) grammar * 100);

        pbWord.setProgress(wordInt);
        pbListening.setProgress(listeningInt);
        pbSpeaking.setProgress(speakingInt);

        pbReading.setProgress(readingInt);
        pbGrammar.setProgress(grammarInt);

        tvWordScore.setText(String.valueOf(wordInt));
        tvListeningScore.setText(String.valueOf(listeningInt));
        tvSpeakingScore.setText(String.valueOf(speakingInt));
        tvReadingScore.setText(String.valueOf(readingInt));
        tvGrammarScore.setText(String.valueOf(grammarInt));

        // Each tip is the description array entry at the skill's rating index, computed from the
        // unscaled rate.
        tvWordTip.setText(wordDesc[RatingUtils.getExamRating(word)]);
        tvListeningTip.setText(listeningDesc[RatingUtils.getExamRating(listening)]);
        tvSpeakingTip.setText(speakingDesc[RatingUtils.getExamRating(speaking)]);
        tvReadingTip.setText(readingDesc[RatingUtils.getExamRating(reading)]);
        tvGrammarTip.setText(grammarDesc[RatingUtils.getExamRating(grammar)]);

        // Appends rather than replaces. updateView runs only from doInit, so the list starts empty
        // here.
        outlines.addAll(resultBean.getOutline());
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the text uncolored when the keyword is absent. Otherwise it colors only the last
     * occurrence; for example, in "B1 ... B1" only the second "B1" is colored. The
     * EXCLUSIVE_EXCLUSIVE flag keeps text inserted at either edge outside the span.
     */
    private SpannableStringBuilder getColorSpannableString(String origin, String keyword, int colorId) {
        SpannableString spannableString = new SpannableString(origin);
        SpannableStringBuilder builder = new SpannableStringBuilder(spannableString);
        if (!origin.contains(keyword)) {
            return builder;
        }
        int start = origin.lastIndexOf(keyword);
        int length = keyword.length();
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, colorId)), start, start + length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Same search as getColorSpannableString, but it applies a bold style to the last occurrence
     * of the keyword instead of a color.
     */
    private SpannableStringBuilder getTypeSpannableString(String origin, String keyword) {
        SpannableString spannableString = new SpannableString(origin);
        SpannableStringBuilder builder = new SpannableStringBuilder(spannableString);
        if (!origin.contains(keyword)) {
            return builder;
        }
        int start = origin.lastIndexOf(keyword);
        int length = keyword.length();
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
