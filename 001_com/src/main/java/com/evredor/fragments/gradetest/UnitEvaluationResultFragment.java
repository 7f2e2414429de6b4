/*
 * Shows the result screen of a unit evaluation for one course. Building the view binds every
 * widget, configures the pie chart, hides the content behind a loading status view and requests
 * the course statistics from the REST service. On success, updateView fills a level headline, a
 * level histogram, a pie chart of the score rate, a radar chart and five skill progress bars.
 * updateView sets the shared evaluateLevel field first, and setHistogram and setProgresData then
 * read it. A tap on back hands control to the host's guide fragment, and confirm opens the study
 * screen and closes the host.
 */
package com.evredor.fragments.gradetest;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.StudyActivity;
import com.evredor.activity.course.UnitEvaluationActivity;
import com.evredor.bean.EvaluationStatics;
import com.evredor.bean.event.EvaluateCompletedEvent;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MathUtil;
import com.evredor.utils.StringUtil;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.RadarView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * onAttach casts the context to UnitEvaluationActivity, so attaching this fragment to any other
 * host throws ClassCastException.
 */
public class UnitEvaluationResultFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onAttach and used for lifecycle checks in the network callback, image loading, back
     * navigation and starting the study screen.
     */
    private UnitEvaluationActivity activity;
    private User user;
    private String courseCode;
    /**
     * Zero-based index into LEVELNAMES and the six description arrays below; updateView caps it at
     * 5 before any of them is read.
     */
    private int evaluateLevel = 0;
    private boolean isRetry = false;
    private boolean isPassed;
    private int presentLevel;
    private int totalLevels;

    private View contentView;
    private MultipleStatusView msView;
    private ImageView imgBack;
    private TextView tvLevel;
    private TextView tvLevelDesc;
    private PieChart pieChart;
    private TextView tvLevel1;
    private TextView tvLevel2;
    private TextView tvLevel3;
    private TextView tvLevel4;
    private TextView tvLevel5;
    private TextView tvLevel6;
    private TextView tvRank;

    private RadarView radarView;

    private ImageView imgAvatar;
    private TextView tvSuggestion;
    private ProgressBar pbSpeaking;
    private ProgressBar pbListening;
    private ProgressBar pbReading;
    private ProgressBar pbGrammar;
    private ProgressBar pbWrods;
    private TextView tvSpeakingDesc;
    private TextView tvListeningDesc;
    private TextView tvReadingDesc;
    private TextView tvGrammarDesc;
    private TextView tvWordsDesc;
    private TextView tvOrigin;
    private TextView tvConfirm;

    /**
     * Six summaries in the same order as LEVELNAMES, chosen by evaluateLevel in setHistogram.
     */
    @StringRes
    private static final int[] ABSTRACT = { R.string.evalutaion_a1, R.string.evalutaion_a2,
            R.string.evaluation_b1, R.string.evaluation_b2,
            R.string.evalutaion_c1, R.string.evalutaion_c2 };
    @StringRes
    private static final int[] speakingDesc = { R.string.speaking_level_1, R.string.speaking_level_2,
            R.string.speaking_level_3, R.string.speaking_level_4,
            R.string.speaking_level_5, R.string.speaking_level_6 };
    @StringRes
    private static final int[] listeningDesc = { R.string.listen_level_1, R.string.listen_level_2,
            R.string.listen_level_3, R.string.listen_level_4,
            R.string.listen_level_5, R.string.listen_level_6 };
    @StringRes
    private static final int[] readingDesc = { R.string.reading_level_1, R.string.reading_level_2,
            R.string.reading_level_3, R.string.reading_level_4,
            R.string.reading_level_5, R.string.reading_level_6 };
    @StringRes
    private static final int[] grammarDesc = { R.string.grammar_level_1, R.string.grammar_level_2,
            R.string.grammar_level_3, R.string.grammar_level_4,
            R.string.grammar_level_5, R.string.grammar_level_6 };
    @StringRes
    private static final int[] wordsDesc = { R.string.word_level_1, R.string.word_level_2,
            R.string.word_level_3, R.string.word_level_4,
            R.string.word_level_5, R.string.word_level_6 };

    /**
     * Three bands indexed by evaluateLevel / 2, so each pair of levels shares one band: indexes 0
     * and 1 use the first, 2 and 3 the second, and 4 and 5 the third.
     */
    @StringRes
    private static final int[] LEVELS = { R.string.primary, R.string.intermediate,
            R.string.advanced };

    private static final String[] LEVELNAMES = { "A1", "A2", "B1", "B2", "C1", "C2" };


    /**
     * The course code travels in the arguments Bundle under "courseCode", which is the key
     * onCreate reads it back from, so it is also available when the system recreates the fragment.
     */
    public static UnitEvaluationResultFragment getInstance(String courseCode) {
        UnitEvaluationResultFragment fragment = new UnitEvaluationResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseCode",courseCode);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (UnitEvaluationActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here; getData sends this user's device id, verify value and user id with every
        // request, including retries.
        user = KuyuApplication.getUser_2();
        courseCode = getArguments().getString("courseCode");

        // Posted each time onCreate runs, which includes recreation of the fragment, not only the
        // first display of the result.
        EventBus.getDefault().post(new EvaluateCompletedEvent());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's layout parameters are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.unit_fragment_evaluation_result, null);

        initView(view);

        return view;
    }

    /**
     * Every field the network callback touches is bound before getData is called at the end, so
     * the callback never meets an unbound view.
     */
    private void initView(View view) {
        imgBack = view.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        contentView = view.findViewById(R.id.content_view);

        msView = view.findViewById(R.id.ms_view);
        msView.setBackGroundColor(0xFFF1F1F1);
        // A retry puts the status view back into the same state initView uses before the first
        // request and then refetches with unchanged parameters.
        msView.setOnRetryListener(500,new MultipleStatusView.RetryListerner() {
            @Override
            public void retry() {
                msView.show(4353);
                getData();
            }
        });

        tvLevel = view.findViewById(R.id.tv_level);
        tvLevelDesc = view.findViewById(R.id.tv_level_desc);

        pieChart = view.findViewById(R.id.pie_chart);
        // The centre of the donut (60% hole, transparent) holds the score text set by
        // setPieChartData; the legend and description are off, and the no-data text stays visible
        // until data arrives.
        pieChart.setNoDataText(getResources().getString(R.string.empty_view_hint));
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(getResources().getColor(R.color.transparent));
        pieChart.setHoleRadius(60f);
        pieChart.setDrawCenterText(true);
        pieChart.setCenterTextColor(0x4CFFFFFF);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.getLegend().setEnabled(false);

        tvLevel1 = view.findViewById(R.id.tv_level_1);
        tvLevel2 = view.findViewById(R.id.tv_level_2);
        tvLevel3 = view.findViewById(R.id.tv_level_3);
        tvLevel4 = view.findViewById(R.id.tv_level_4);
        tvLevel5 = view.findViewById(R.id.tv_level_5);
        tvLevel6 = view.findViewById(R.id.tv_level_6);
        tvRank = view.findViewById(R.id.tv_rank);

        radarView = view.findViewById(R.id.radarView);

        imgAvatar = view.findViewById(R.id.img_avatar);
        tvSuggestion = view.findViewById(R.id.tv_suggestion);
        pbSpeaking = view.findViewById(R.id.pb_speaking);
        pbListening =view.findViewById(R.id.pb_listen);
        pbReading = view.findViewById(R.id.pb_reading);
        pbGrammar = view.findViewById(R.id.pb_grammar);
        pbWrods = view.findViewById(R.id.pb_word);
        tvSpeakingDesc = view.findViewById(R.id.tv_speaking);
        tvListeningDesc = view.findViewById(R.id.tv_listen);
        tvReadingDesc = view.findViewById(R.id.tv_reading);
        tvGrammarDesc = view.findViewById(R.id.tv_grammar);
        tvWordsDesc = view.findViewById(R.id.tv_word);
        tvOrigin = view.findViewById(R.id.tv_origin);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);

        // The content stays hidden until a successful response; on failure it is hidden again.
        contentView.setVisibility(View.GONE);
        msView.show(4353);
        getData();
    }

    private void getData(){
        RestClient.getApiService().getUnitEvaluationStatics(user.getDeviceid(), user.getVerify(),
                user.getUserId(), courseCode, new Callback<EvaluationStatics>() {
                    @Override
                    public void success(EvaluationStatics evaluationStatics, Response response) {
                        // This callback may run after the view is torn down, so the activity
                        // state and the fragment's attachment are both checked.
                        msView.closeLoadingView();
                        contentView.setVisibility(View.VISIBLE);

                        // The loading view is closed and the content shown even when the host is
                        // finishing, the fragment is detached or the body is null; only the view
                        // update is skipped then.
                        if (!activity.isFinishing() && !activity.isDestroyed() && isAdded()
                                && evaluationStatics != null)
                            updateView(evaluationStatics.getStatics());
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // The content is hidden and the status view switches to another state,
                        // from which the retry listener set in initView can start a new request.
                        contentView.setVisibility(View.GONE);

                        msView.show(4112);
                    }
                });
    }

    /**
     * A null statics object fills nothing, so the content shown by the success callback keeps the
     * values from the layout.
     */
    private void updateView(EvaluationStatics.StaticsBean statics){
        if(statics != null){
            ImageLoader.show(activity, statics.getPhoto(), R.drawable.default_avatar,
                    R.drawable.default_avatar, imgAvatar, false);

            // For example, a raw level of 3 gives index 3, "B2", band LEVELS[1]; a raw level of 6
            // is capped to 5, "C2", band LEVELS[2].
            evaluateLevel = statics.getNow_level_num() > 5 ? 5: statics.getNow_level_num();

            String levelName = LEVELNAMES[evaluateLevel];
            // Only the part before the first hyphen of the course code is passed to
            // StringUtil.getLanguage; a code with no hyphen is passed whole.
            String courseName = getString(StringUtil.getLanguage(courseCode.split("-")[0]));
            String level = getString(LEVELS[evaluateLevel / 2]);
            // The headline starts with the level name, so setSpan finds the name at index 0 and
            // finds the band word inside the formatted remainder.
            String levelDesc = levelName + String.format(getString(R.string.xx_xx_level), courseName, level);

            tvRank.setText(String.format(getString(R.string.evaluation_rank_xx),
                    MathUtil.formatWithoutDecimal(statics.getRank_rate())));
            // setHistogram and setProgresData both read the evaluateLevel field assigned above, so
            // they must stay after that assignment.
            setSpan(levelName, level, levelDesc);
            setHistogram(statics.getAll_level_num(), evaluateLevel);
            setPieChartData(statics.getRate());
            setRadarChartData(statics.getRadar());
            setProgresData(statics.getAll_level_num(), statics.getOral(), statics.getHearing(),
                    statics.getRead(),statics.getGrammar(), statics.getVocabulary());
            // The raw, uncapped level is compared here, so only a value of exactly 6 gives the
            // passed text; every other value gives the suggestion naming the capped level.
            if (statics.getNow_level_num() == 6){
                tvSuggestion.setText(String.format(getString(R.string.evaluation_xx_passed), courseName));
            }else {
                tvSuggestion.setText(String.format(getString(R.string.evaluation_suggestion_xx), levelName));
            }
            tvOrigin.setText(String.format(getString(R.string.evaluation_form_xx), levelName));
        }
    }

    /**
     * Enlarges and bolds the first occurrence of levelName and colours the first occurrence of
     * level within the headline, then shows the result in tvLevel.
     */
    private void setSpan(String levelName, String level, String levelDesc){
        SpannableString totalSpan = new SpannableString(levelDesc);

        int index = levelDesc.indexOf(levelName);
        // AbsoluteSizeSpan with one int takes pixels, so 38 dp is converted through DensityUtils
        // first.
        totalSpan.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(getContext(), 38)),
                index,levelName.length() + index,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalSpan.setSpan(new StyleSpan(Typeface.BOLD), index, levelName.length() + index,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int i = levelDesc.indexOf(level);
        totalSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#f6a623")), i, level.length() + i,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLevel.setText(totalSpan, TextView.BufferType.SPANNABLE);
    }

    /**
     * Only makes the first allLevelNum bars visible and sets the selected background on the bar at
     * evaluateLevel; it never hides a bar or resets a background, so everything else keeps its
     * layout state.
     */
    private void setHistogram(int allLevelNum, int evaluateLevel){
        tvLevelDesc.setText(ABSTRACT[evaluateLevel]);
        List<TextView> list = new ArrayList<>();
        list.add(tvLevel1);
        list.add(tvLevel2);
        list.add(tvLevel3);
        list.add(tvLevel4);
        list.add(tvLevel5);
        list.add(tvLevel6);
        for (int i = 0; i < allLevelNum; i++){
            list.get(i).setVisibility(View.VISIBLE);
            if (i == evaluateLevel){
                list.get(i).setBackground(getResources().getDrawable(R.drawable.shape_level_selected));
            }
        }
    }

    /**
     * The rate is a fraction from 0 to 1. For example, 0.734 gives the centre text "73" (the int
     * cast truncates) followed by the unit string, and slices of 73.4 and 26.6. A rate above 1
     * leaves the chart unchanged.
     */
    private void setPieChartData(float rate) {
        if (rate <= 1){
            String score = (int)(rate * 100) + "";
            String total = score + getString(R.string.fen);
            SpannableString span = new SpannableString(total);
            int index = total.indexOf(score);
            span.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(getContext(), 25)), index,
                    index + score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            pieChart.setCenterText(span);
            ArrayList<PieEntry> entries = new ArrayList<>();

            // The first slice is the achieved share and the second is the remainder, so together
            // they always total 100.
            entries.add(new PieEntry(rate * 100, ""));
            entries.add(new PieEntry(100 - rate * 100, ""));

            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setSliceSpace(3f);
            dataSet.setSelectionShift(5f);
            dataSet.setDrawValues(false);

            // Colours are applied in entry order: the achieved slice gets the translucent white
            // and the remainder gets the orange.
            ArrayList<Integer> colors = new ArrayList<>();
            colors.add(0x33FFFFFF);
            colors.add(0xFFF6A623);

            dataSet.setColors(colors);
            PieData final_data = new PieData(dataSet);
            final_data.setValueFormatter(new PercentFormatter());
            final_data.setValueTextSize(12f);
            final_data.setValueTextColor(Color.WHITE);
            pieChart.setData(final_data);
            // Clears any tapped highlight from earlier data; invalidate then redraws with the new
            // data set.
            pieChart.highlightValues(null);
            pieChart.invalidate();
        }
    }

    /**
     * Each skill rate is mapped through rate * 5 - 1: 1.0 gives 4, 0.6 gives 2 and 0 gives -1. The
     * array order (oral, vocabulary, hearing, grammar, reading) is the order RadarView receives
     * its grades in.
     */
    private void setRadarChartData(EvaluationStatics.StaticsBean.RadarBean radar){
        float[] grades = new float[]{
                radar.getOral() * 5 - 1, radar.getVocabulary() * 5 - 1,
                radar.getHearing() * 5 - 1, radar.getGrammar() * 5 - 1,
                radar.getRead() * 5 - 1
        };
        radarView.setGrades(grades);
    }

    /**
     * For each skill, sums the per-entry rates as percentages and divides by totalLevels, so the
     * bar shows the average over all levels, not over the entries present. For example,
     * totalLevels 6 with oral rates 0.8 and 0.5 gives 130 / 6 = 21.67, stored as 21.
     */
    private void setProgresData(int totalLevels, List<EvaluationStatics.StaticsBean.OralBean> orals,
                                List<EvaluationStatics.StaticsBean.HearingBean> hears,
                                List<EvaluationStatics.StaticsBean.ReadBean> read,
                                List<EvaluationStatics.StaticsBean.GrammarBean> grammar,
                                List<EvaluationStatics.StaticsBean.VocabularyBean> vocabulary){
        float oralNum = 0;
        for (int i = 0; i < orals.size(); i++){
            oralNum += orals.get(i).getRate() * 100;
        }
        pbSpeaking.setProgress((int) (oralNum / totalLevels));

        float listenNum = 0;
        for (int i = 0; i < hears.size(); i++){
            listenNum += hears.get(i).getRate() * 100;
        }
        pbListening.setProgress((int) (listenNum / totalLevels));

        float readNum = 0;
        for (int i = 0; i < read.size(); i++){
            readNum += read.get(i).getRate() * 100;
        }
        pbReading.setProgress((int) (readNum / totalLevels));

        float grammarNum = 0;
        for (int i = 0; i < grammar.size(); i++){
            grammarNum += grammar.get(i).getRate() * 100;
        }
        pbGrammar.setProgress((int) (grammarNum / totalLevels));

        float wordNum = 0;
        for (int i = 0; i < vocabulary.size(); i++){
            wordNum += vocabulary.get(i).getRate() * 100;
        }
        pbWrods.setProgress((int) (wordNum / totalLevels));

        // These texts are indexed by the evaluateLevel field rather than by a parameter, so this
        // method depends on updateView having set that field first.
        tvSpeakingDesc.setText(speakingDesc[evaluateLevel]);
        tvListeningDesc.setText(listeningDesc[evaluateLevel]);
        tvReadingDesc.setText(readingDesc[evaluateLevel]);
        tvGrammarDesc.setText(grammarDesc[evaluateLevel]);
        tvWordsDesc.setText(wordsDesc[evaluateLevel]);
    }

    @Override
    public void onClick(View v) {
        // Only the back image and the confirm text register this fragment as their click listener,
        // so those are the only ids handled.
        switch (v.getId()){
            case R.id.img_back:
                activity.backGuideFragment();
                break;
            case R.id.tv_confirm:
                // Repeated taps within the 500 ms window passed to ClickCheckUtils do not start
                // the study screen again.
                if (!ClickCheckUtils.isFastClick(500)){
                    goToStudyPage();
                }
                break;
        }
    }

    /**
     * Starts StudyActivity with the "learn" extra set to "learnTask", finishes the host so back
     * does not return to this result, and then sets the bottom-slide transition for the change.
     */
    private void goToStudyPage(){
        if (activity != null){
            Intent intent = new Intent(activity, StudyActivity.class);
            intent.putExtra("learn", "learnTask");
            startActivity(intent);
            // While attached, getActivity() returns the same host object that onAttach stored in
            // activity.
            getActivity().finish();
            activity.overridePendingTransition(R.anim.tran_bottom_in,R.anim.tran_bottom_out);
        }
    }
}
