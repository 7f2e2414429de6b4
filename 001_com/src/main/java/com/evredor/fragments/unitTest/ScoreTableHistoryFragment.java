/*
 * Shows a history line chart of unit test results, one point per result, read from the fragment
 * arguments. onCreate copies the result list from whichever of two serialized wrappers is present,
 * and onCreateView inflates the layout, styles the chart, then builds the points. The index
 * argument picks the mode: 0 plots the sum of five skill percentages on a 0-500 axis, and any
 * other value plots one skill as a percentage on a 0-100 axis. setData fills the labels list,
 * which the x-axis formatter reads by point position.
 */
package com.evredor.fragments.unitTest;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.evredor.R;
import com.evredor.Rest.Model.UnitTest.GetResultWrapper;
import com.evredor.Rest.Model.UnitTest.Result;
import com.evredor.Rest.Model.UnitTest.UnitResultWrapper;
import com.evredor.fragments.AbstractBaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScoreTableHistoryFragment extends AbstractBaseFragment {
    private LineChart lvLineChart;
    /**
     * Fixed number of x-axis labels; the x range is set to 0..count-1, so only the first seven
     * results fall inside it.
     */
    private static int count = 7;
    private Bundle bundle = null;
    private XAxis xAxis;
    private View view;
    /**
     * Chart mode from the arguments, 0 when absent; both initLineChart and setData read it.
     */
    private int index = 0;
    private List<Result> allResult = new ArrayList<Result>();
    private UnitResultWrapper unitResult;
    /**
     * Date labels, one per plotted point in the same order; the x-axis formatter looks a label up
     * by the point's x value.
     */
    private List<String> labels = new ArrayList<String>();
    private GetResultWrapper resultWrapper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getArguments();
        unitResult = (UnitResultWrapper) bundle.getSerializable("results");
        resultWrapper = (GetResultWrapper) bundle.getSerializable("unitResult");
        index = bundle.getInt("index", 0);
        // The "results" wrapper wins when both are present; if neither is, allResult stays empty
        // and the chart gets no points.
        if (unitResult != null) {
            allResult.addAll(unitResult.getAllResult());
        } else if (resultWrapper != null) {
            allResult.addAll(resultWrapper.getAllReslut());
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_score_table, null);
        lvLineChart = (LineChart) view.findViewById(R.id.lc_lineChart);
        // Axis setup comes first; setData then fills labels and attaches the data, and the
        // formatter reads labels only when the chart draws.
        initLineChart();// 初始化折线图
        setData();
        return view;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    private void initLineChart() {
        lvLineChart.setDrawGridBackground(true);
        lvLineChart.setGridBackgroundColor(getResources().getColor(R.color.transparent));
        lvLineChart.getDescription().setEnabled(false);
        // Touch is off, so the chart takes no gestures whatever the drag, scale and pinch settings
        // below.
        lvLineChart.setTouchEnabled(false);
        // 是否可以拖拽(移动)
        lvLineChart.setDragEnabled(true);
        // 是否可以缩放
        lvLineChart.setScaleEnabled(false);
        //多指触控
        lvLineChart.setPinchZoom(false);


        xAxis = lvLineChart.getXAxis();

        xAxis.setGridColor(Color.argb(255, 6, 105, 155));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setTextSize(10f);
        xAxis.setAxisLineColor(Color.argb(255, 6, 105, 155));
        xAxis.removeAllLimitLines();
        // Forcing exactly seven evenly spaced labels over the 0..6 range puts one label on each
        // whole x value.
        xAxis.setLabelCount(count, true);
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(count - 1);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates the axis value to a point index; a value with no result, such as 5
                // when only three results exist, shows an empty label.
                int index = (int) value;
                return (index >= 0 && index < labels.size()) ? labels.get(index) : "";
            }

            @Override
            public int getDecimalDigits() {
                return 0;
            }
        });

        YAxis yAxis = lvLineChart.getAxisLeft();
        yAxis.removeAllLimitLines();
        // In mode 0 the plotted value is five percentages of up to 100 each, so at most 500; other
        // modes plot a single percentage.
        yAxis.setAxisMaximum(index == 0? 500f : 100f);

        yAxis.setDrawZeroLine(false);
        yAxis.setGridColor(Color.argb(255, 6, 105, 155));
        yAxis.setTextColor(getResources().getColor(R.color.learn_text));
        yAxis.setStartAtZero(true);
        lvLineChart.getAxisRight().setEnabled(false);
        Legend legend = lvLineChart.getLegend();//图表上的标志
        legend.setEnabled(false);
    }


    /**
     * Integer percentage, truncated: 2 of 3 gives 66. A zero total yields 0 instead of throwing
     * ArithmeticException.
     */
    private static int percent(int part, int total) {
        return total == 0 ? 0 : part * 100 / total;
    }

    private void setData() {
        List<Entry> pointValues = new ArrayList<>();

        labels.clear();
        if (index == 0) {
            for (int i = 0; i < allResult.size(); i++) {
                Result result = allResult.get(i);
                // 各项按整数百分比相加
                float score = percent(result.getApply(), result.getApply_total()) +
                        percent(result.getExpression(), result.getExpression_total()) +
                        percent(result.getLogic(), result.getLogic_total()) +
                        percent(result.getSentence(), result.getSentence_total()) +
                        percent(result.getThinking(), result.getThinking_total());

                // Example: apply 3/4, expression 2/3 and 5/5 for the other three give 75 + 66 +
                // 100 + 100 + 100 = 441.
                Entry pointValue = new Entry(i, score);
                pointValues.add(pointValue);
                // created_on is in seconds; the long literal 1000L keeps the product in long
                // arithmetic and gives milliseconds for Date, formatted as month/day in the
                // default time zone.
                labels.add(new SimpleDateFormat("MM/dd").format(
                        new Date(result.getCreated_on() * 1000L)));
            }
        } else {
            for (int i = 0; i < allResult.size(); i++) {
                Result result = allResult.get(i);
                int score = 0, total = 0;
                // Index 2 to 5 pick expression, logic, sentence and apply; any other value,
                // including 1, plots thinking.
                switch (index) {
                    case 2:
                        score = result.getExpression();
                        total = result.getExpression_total();
                        break;
                    case 3:
                        score = result.getLogic();
                        total = result.getLogic_total();
                        break;
                    case 4:
                        score = result.getSentence();
                        total = result.getSentence_total();
                        break;
                    case 5:
                        score = result.getApply();
                        total = result.getApply_total();
                        break;
                    default:
                        score = result.getThinking();
                        total = result.getThinking_total();
                        break;
                }

                // Caps the score at its total, so a point never rises above 100.
                if (score >= total)
                    score = total;

                // Float division keeps fractions: 7 of 8 plots 87.5.
                Entry pointValue = new Entry(i, score * 100.f / total);
                pointValues.add(pointValue);

                labels.add(new SimpleDateFormat("MM/dd").format(
                        new Date(result.getCreated_on() * 1000L)));
            }

        }


        LineDataSet set1;

        set1 = new LineDataSet(pointValues, "");

        //设置y轴
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);

        // The dash gap length is zero, so the line draws solid; the legend form below uses the
        // same pattern.
        set1.enableDashedLine(10f, 0f, 0f);

        set1.setColor(Color.RED);//点之间的线条颜色
        set1.setLineWidth(1f);// 设置线宽
        set1.setCircleColor(Color.RED);//设置小圆点颜色
        set1.setCircleRadius(3f);//点的大小

        set1.setDrawCircleHole(false);//圆点不留空心
        set1.setDrawCircles(true);
        set1.setDrawValues(false);//数据点上方的文字不显示
        set1.setDrawFilled(false);
        set1.setFormLineWidth(1f);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 0f}, 0f));
        set1.setFormSize(15.f);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        LineData data = new LineData(dataSets);

        // Replaces any earlier data; invalidate makes the chart redraw with the new points and
        // labels.
        lvLineChart.setData(data);
        lvLineChart.invalidate();
    }

    @Override
    public void onYesClickError() {
        super.onYesClickError();
    }
}
