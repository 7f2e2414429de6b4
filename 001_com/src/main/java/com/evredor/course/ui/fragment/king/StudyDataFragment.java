/*
 * Shows one course's study statistics as two line charts: minutes studied per day, and the daily
 * percentage of a study goal reached. newInstance stores the course code and today's minutes as
 * arguments, and onCreate reads them back. onAttach keeps the host ProMineStudyActivity, which
 * supplies resources, the marker views and the goal dialog, and receives the report data.
 * onCreateView styles both charts and then requests the day list from ApiManager. On success,
 * updateView fills the charts, hands the data to the activity and sends goal attributes to
 * ZhugeSDK; a zero goal swaps the goal chart for a tip with a clickable set-goal link.
 */
package com.evredor.course.ui.fragment.king;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.course.model.DayilyStudyDurationBean;
import com.evredor.course.model.StudyDurationWrapper;
import com.evredor.course.ui.activity.ProMineStudyActivity;
import com.evredor.course.ui.view.XYMarkerView;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.TimeUtils;
import com.evredor.view.CustomLinkMovementMethod;
import com.evredor.view.CustomToast;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * "学习数据"Fragment
 */
public class StudyDataFragment extends BaseFragment {

    //课程code
    private String courseCode;
    //今日学习时长（分钟）：用来更新当日学习时长
    private int learnTimes;
    /**
     * Host activity, cast in onAttach; attaching this fragment to any other activity type throws
     * ClassCastException there, before any view is built.
     */
    private ProMineStudyActivity activity;
    private LineChart durationChart;
    private LineChart goalChart;
    /**
     * Goal chart container, toggled against llEmptyChart by updateGoalChart so that only one of
     * the two is shown after a response with days arrives.
     */
    private View llGoalChart;
    private View llEmptyChart;
    private TextView tvEmptyChart;

    /**
     * Read once in initData. Its device id, user id and verify value sign the request in getData,
     * and its id keys the identify call in uploadIdentify.
     */
    private User user;

    /**
     * Arguments go into a Bundle rather than fields, so onCreate can read them again when the
     * system recreates the fragment.
     */
    public static StudyDataFragment newInstance(String courseCode, int learnTimes) {
        StudyDataFragment fragment = new StudyDataFragment();
        Bundle args = new Bundle();
        args.putString("courseCode", courseCode);
        args.putInt("learnTimes", learnTimes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments at all, courseCode stays null and learnTimes stays 0; with a Bundle,
        // missing keys fall back to an empty code and 0 minutes.
        Bundle args = getArguments();
        if (args != null) {
            courseCode = args.getString("courseCode", "");
            learnTimes = args.getInt("learnTimes", 0);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here, before onCreateView runs, because initView and both chart setups read
        // resources and colors through this activity.
        activity = (ProMineStudyActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: user must be set before getData builds the request, and the charts must
        // exist before the response callbacks draw into them.
        View view = inflater.inflate(R.layout.fragment_study_data, container,false);
        initData();
        initView(view);
        getData();
        return view;
    }

    private void initData(){
        user = KuyuApplication.getUser_2();
    }

    public void initView(View view){

        durationChart = (LineChart) view.findViewById(R.id.chart_duration);
        goalChart = (LineChart) view.findViewById(R.id.chart_goal);
        llGoalChart = view.findViewById(R.id.ll_goal_chart);
        llEmptyChart = view.findViewById(R.id.ll_empty_chart);
        tvEmptyChart = (TextView) view.findViewById(R.id.tv_empty_chart);
        // A link movement method is needed for the ClickableSpan built by getSpannableString to
        // receive taps on this TextView.
        tvEmptyChart.setMovementMethod(CustomLinkMovementMethod.getInstance());
        tvEmptyChart.setFocusable(false);
        tvEmptyChart.setLongClickable(false);
        // Only the last occurrence of the set-goal string inside the tip becomes the clickable
        // part.
        tvEmptyChart.setText(getSpannableString(activity.getResources().getString(R.string.empty_goal_chart_tip),
                activity.getResources().getString(R.string.set_goal)));

        initDurationChart();
        initGoalChart();
    }

    /**
     * Gives the duration chart no legend, no description, no dragging or scaling, a marker for the
     * touched value, and dashed axes. The left axis starts at 0 to 60 minutes; updateDurationChart
     * may raise the top later.
     */
    private void initDurationChart(){

        durationChart.setBackgroundColor(Color.WHITE);
        durationChart.getDescription().setEnabled(false);
        // 禁用 Legend
        durationChart.getLegend().setEnabled(false);

        // 启用/关闭 硬件加速
        durationChart.setHardwareAccelerationEnabled(false);

        // 触摸手势
        durationChart.setTouchEnabled(true);
        durationChart.setDrawGridBackground(false);

        // 值被选中时显示的 MarkerView
        XYMarkerView mv = new XYMarkerView(activity, 4113);
        mv.setChartView(durationChart); // For bounds control
        durationChart.setMarker(mv); // Set the marker to the chart

        // 禁止拖曳
        durationChart.setDragEnabled(false);

        // 缩放禁用
        durationChart.setScaleEnabled(false);

        XAxis xAxis = durationChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(ContextCompat.getColor(activity, R.color.black_20));
        xAxis.setAxisLineColor(ContextCompat.getColor(activity, R.color.black_40t));
        xAxis.enableAxisLineDashedLine(5f,5f,0f);
        xAxis.setAxisLineWidth(0.5f);
        xAxis.setTextSize(9f);

        YAxis yAxis = durationChart.getAxisLeft();
        YAxis rightAxis = durationChart.getAxisRight();
        rightAxis.setEnabled(false);
        yAxis.removeAllLimitLines();
        // 网格线和轴线使用虚线
        yAxis.enableGridDashedLine(5f, 5f, 0f);
        yAxis.enableAxisLineDashedLine(5f, 5f, 0f);
        yAxis.setAxisLineColor(ContextCompat.getColor(activity, R.color.black_40t));
        yAxis.setGridColor(ContextCompat.getColor(activity, R.color.black_12));
        yAxis.setTextColor(ContextCompat.getColor(activity, R.color.black_20));
        yAxis.setTextSize(9f);
        yAxis.setAxisLineWidth(0.5f);
        // 60 minutes is the starting ceiling; updateDurationChart replaces it only when some day
        // exceeds 60.
        yAxis.setAxisMaximum(60);
        yAxis.setAxisMinimum(0);
    }

    /**
     * Mirrors the duration chart setup, but the left axis runs from 0 to 100 because the entries
     * are goal-completion percentages capped at 100.
     */
    private void initGoalChart(){

        goalChart.setBackgroundColor(Color.WHITE);
        goalChart.getDescription().setEnabled(false);
        // 禁用 Legend
        goalChart.getLegend().setEnabled(false);

        // 启用/关闭 硬件加速
        goalChart.setHardwareAccelerationEnabled(false);

        // 触摸手势
        goalChart.setTouchEnabled(true);
        goalChart.setDrawGridBackground(false);

        // 值被选中时显示的 MarkerView
        XYMarkerView mv = new XYMarkerView(activity, 4112);
        mv.setChartView(goalChart); // For bounds control
        goalChart.setMarker(mv); // Set the marker to the chart

        // 禁止拖曳
        goalChart.setDragEnabled(false);

        // 缩放禁用
        goalChart.setScaleEnabled(false);

        XAxis xAxis = goalChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(ContextCompat.getColor(activity, R.color.black_20));
        xAxis.setAxisLineColor(ContextCompat.getColor(activity, R.color.black_40t));
        xAxis.enableAxisLineDashedLine(5f,5f,0f);
        xAxis.setAxisLineWidth(0.5f);
        xAxis.setTextSize(9f);

        YAxis yAxis = goalChart.getAxisLeft();
        YAxis rightAxis = goalChart.getAxisRight();
        rightAxis.setEnabled(false);
        yAxis.removeAllLimitLines();
        // 网格线和轴线使用虚线
        yAxis.enableGridDashedLine(5f, 5f, 0f);
        yAxis.enableAxisLineDashedLine(5f, 5f, 0f);
        yAxis.setAxisLineColor(ContextCompat.getColor(activity, R.color.black_40t));
        yAxis.setGridColor(ContextCompat.getColor(activity, R.color.black_12));
        yAxis.setTextColor(ContextCompat.getColor(activity, R.color.black_20));
        yAxis.setTextSize(9f);
        yAxis.setAxisLineWidth(0.5f);
        yAxis.setAxisMaximum(100);
        yAxis.setAxisMinimum(0);

        goalChart.animateY(2000, Easing.EaseOutBack);
    }

    /**
     * 获取学习数据
     */
    public void getData(){

        // Both callbacks check isFinishing first, so a response arriving while the host activity
        // closes makes no view or toast changes.
        ApiManager.getStudyDuration(user.getDeviceid(), user.getUserId(), user.getVerify(), courseCode, new HttpCallback<StudyDurationWrapper>() {
            @Override
            public void onSuccess(StudyDurationWrapper durationWrapper) {
                if (!activity.isFinishing()) {
                    updateView(durationWrapper.getData());
                }
            }

            @Override
            public void onFailure() {
                if (!activity.isFinishing()) {
                    CustomToast.showSingleToast(activity.getResources().getString(R.string.network_connection_failed));
                    // INVISIBLE rather than GONE keeps the charts' space in the layout after a
                    // failed request.
                    durationChart.setVisibility(View.INVISIBLE);
                    goalChart.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * A null data bean, or a day list that CommonUtils.isListValid rejects, stops here and leaves
     * the charts, the activity's report and the analytics attributes unchanged. Otherwise the
     * charts are drawn first, then the activity and the analytics are updated.
     */
    private void updateView(StudyDurationWrapper.DataBean dataBean){

        if (dataBean == null) {
            return;
        }
        //每日学习时长
        List<DayilyStudyDurationBean> dayBeans = dataBean.getDays();
        if (!CommonUtils.isListValid(dayBeans)) {
            return;
        }
        //绘制学习时长折线图
        updateDurationChart(dayBeans);
        //绘制完成目标折线图
        updateGoalChart(dayBeans, dataBean.getGoalSeconds());
        //更新学习报告
        activity.upadteStudyData(dataBean);
        //更新用户属性
        uploadIdentify(dataBean);
    }

    /**
     * Builds one entry per day at x = index and labels the x-axis with each day's date;
     * IndexAxisValueFormatter maps index i to labelKeys[i]. The last day uses learnTimes, not its
     * server seconds. For example, converted minutes 20 and 75 followed by learnTimes 30 give the
     * entries (0,20), (1,75), (2,30) and a maxTime of 75.
     */
    private void updateDurationChart(List<DayilyStudyDurationBean> dayBeans) {

        ArrayList<Entry> values = new ArrayList<>();
        String[] labelKeys = new String[dayBeans.size()];
        //找出学习时长（分钟）最大的一天
        int maxTime = 0;
        for (int i=0; i<dayBeans.size(); i++){
            DayilyStudyDurationBean bean = dayBeans.get(i);
            int minutes = i == dayBeans.size() -1 ? learnTimes : TimeUtils.secondConvertToMinute(bean.getLearnSeconds());
            maxTime = Math.max(minutes, maxTime);
            values.add(new Entry(i, minutes, null));
            labelKeys[i] = bean.getDate();
        }
        //设置最大最小值
        if (maxTime > 60) {
            durationChart.getAxisLeft().setAxisMaximum(maxTime);
            durationChart.getAxisLeft().setAxisMinimum(0);
        }
        // X轴label
        IAxisValueFormatter formatter = new IndexAxisValueFormatter(labelKeys);
        durationChart.getXAxis().setValueFormatter(formatter);
        //已经存在数据，更新DataSet
        if (durationChart.getData() != null &&
                durationChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) durationChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            durationChart.getData().notifyDataChanged();
            durationChart.notifyDataSetChanged();
        } else { // Initial data
            // 数据对象
            LineDataSet set1 = new LineDataSet(values, "");
            set1.setDrawIcons(false);
            // 线宽度
            set1.setLineWidth(1f);
            // 拐角风格
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set1.setColor(ContextCompat.getColor(activity, R.color.color_74a4d4));
            // 不显示原点
            set1.setDrawCircles(false);
            set1.setDrawValues(false);
            set1.setHighLightColor(Color.TRANSPARENT);
            set1.setValueTextSize(9f);

            set1.setDrawFilled(true);
            //设置填充背景
            set1.setFillFormatter((dataSet, dataProvider) -> durationChart.getAxisLeft().getAxisMinimum());
            if (Utils.getSDKInt() >= 18) {
                // drawables only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.shape_fade_blue);
                set1.setFillDrawable(drawable);
            } else set1.setFillColor(Color.BLACK);

            // 数据集合
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            // 把数据交给最终载体
            LineData data = new LineData(dataSets);
            durationChart.setData(data);
            //绘制动画
            durationChart.animateY(2000, Easing.EaseOutBack);
        }
    }

    /**
     * Converts each day's seconds into a percent of goalSeconds. A goal of 0 returns before any
     * division and shows the empty tip instead.
     */
    private void updateGoalChart(List<DayilyStudyDurationBean> dayBeans, int goalSeconds) {

        //目标时长为0，显示空视图
        if (goalSeconds == 0) {
            llGoalChart.setVisibility(View.GONE);
            llEmptyChart.setVisibility(View.VISIBLE);
            return;
        }
        llEmptyChart.setVisibility(View.GONE);
        llGoalChart.setVisibility(View.VISIBLE);
        //清除原先学习数据
        if (goalChart.getData() != null) {
            goalChart.clearValues();
        }
        ArrayList<Entry> values = new ArrayList<>();
        String[] labelKeys = new String[dayBeans.size()];

        for (int i=0; i<dayBeans.size(); i++){
            DayilyStudyDurationBean bean = dayBeans.get(i);
            // Today's point is learnTimes minutes converted to seconds, which matches the last
            // point of the duration chart.
            int seconds = i == dayBeans.size() -1 ? learnTimes*60 : bean.getLearnSeconds();
            // Integer percent, truncated and capped at 100. For example, 900 s against a 1200 s
            // goal gives 90000 / 1200 = 75, while 1500 s gives 125, which is drawn as 100.
            int finishPercent = Math.min(seconds * 100 / goalSeconds, 100);
            values.add(new Entry(i, finishPercent, null));
            labelKeys[i] = bean.getDate();
        }
        // X轴label
        IAxisValueFormatter formatter = new IndexAxisValueFormatter(labelKeys);
        goalChart.getXAxis().setValueFormatter(formatter);
        //已经存在数据，更新DataSet
        if (goalChart.getData() != null &&
                goalChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) goalChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            goalChart.getData().notifyDataChanged();
            goalChart.notifyDataSetChanged();
        } else { // Initial data
            // 数据对象
            LineDataSet set1 = new LineDataSet(values, "");
            set1.setDrawIcons(false);
            // 线宽度
            set1.setLineWidth(1f);
            // 拐角风格
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set1.setColor(ContextCompat.getColor(activity, R.color.color_74a4d4));
            // 不显示原点
            set1.setDrawCircles(false);
            set1.setDrawValues(false);
            set1.setHighLightColor(Color.TRANSPARENT);
            set1.setValueTextSize(9f);

            set1.setDrawFilled(true);
            //设置填充背景
            set1.setFillFormatter((dataSet, dataProvider) -> goalChart.getAxisLeft().getAxisMinimum());
            if (Utils.getSDKInt() >= 18) {
                // drawables only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.shape_fade_blue);
                set1.setFillDrawable(drawable);
            } else set1.setFillColor(Color.BLACK);

            // 数据集合
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            // 把数据交给最终载体
            LineData data = new LineData(dataSets);
            goalChart.setData(data);
            //绘制动画
            goalChart.animateY(2000, Easing.EaseOutBack);
        }
    }

    //学习目标文本字符设置成可点击
    private SpannableStringBuilder getSpannableString(String text, String setClickStr){

        // Returns the whole text as a builder. If setClickStr does not occur in it, nothing is
        // clickable.
        SpannableString spannableString = new SpannableString(text);

        SpannableStringBuilder builder = new SpannableStringBuilder(spannableString);
        if (!text.contains(setClickStr)) {
            return builder;
        }
        // lastIndexOf picks the final occurrence. For text "abc set" and setClickStr "set", start
        // is 4, and characters 4 to 7 get the span.
        int start = text.lastIndexOf(setClickStr);
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //变更学习目标
                activity.showStudyGoalDialog();
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The super call applies the default link styling first; the two lines after it
                // then replace the color and remove the underline.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(activity, R.color.color_185fc3));
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(clickSpan, start, start + setClickStr.length(), 0);

        return builder;
    }

    /**
     * Runs after every successful update that has days. It sends the remind time and the goal in
     * minutes as user attributes to ZhugeSDK, keyed by the current user's id.
     */
    private void uploadIdentify(StudyDurationWrapper.DataBean dataBean){
        //更新目标提醒时间和学习目标用户属性
        HashMap<String, Object> attr = new HashMap<>();
        attr.put("目标提醒时间", dataBean.getRemindTime());
        attr.put("学习目标", TimeUtils.secondConvertToMinute(dataBean.getGoalSeconds()));
        ZhugeSDK.getInstance().identify(activity, user.getUserId(), attr);
    }

}
