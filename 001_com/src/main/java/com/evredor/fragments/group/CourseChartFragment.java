/*
 * Shows one level's correct-rate history as a line chart under a title naming the level. A factory
 * packs the level code and the rate list into the arguments, and onCreateView reads them back,
 * inflates the layout and builds the chart. initChart picks one of two setData overloads, a
 * one-point placeholder for an empty list or one point per rate, then styles both axes and sizes
 * the x range from the list length.
 */
package com.evredor.fragments.group;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.evredor.R;
import com.evredor.bean.CurrentCourse;
import com.evredor.fragments.BaseFragment;
import com.evredor.offlinedownload.util.ListUtils;
import com.evredor.utils.StringUtil;

import java.util.ArrayList;

public class CourseChartFragment extends BaseFragment{

    private TextView tvLevelName;
    private LineChart lcChart;

    /**
     * Level code and rates read from the arguments in onCreateView; initView and initChart depend
     * on both.
     */
    private String level;
    private ArrayList<CurrentCourse.Rates> rateList;

    /**
     * The keys "courseCode" and "data" must match the ones read in onCreateView. The rates travel
     * as a parcelable list, so a recreated fragment rebuilds from its arguments alone.
     */
    public static CourseChartFragment getInstance(CurrentCourse.CorrectRates data){
        Bundle bundle = new Bundle();
        bundle.putString("courseCode", data.getLevel_code());
        bundle.putParcelableArrayList("data",data.getRates());
        CourseChartFragment fragment = new CourseChartFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if(bundle != null){
            level = bundle.getString("courseCode");
            rateList = bundle.getParcelableArrayList("data");
            // A missing list becomes empty, which sends initChart to the placeholder overload.
            if(rateList == null)
                rateList = new ArrayList<>();
        }
        View view = inflater.inflate(R.layout.item_course_chart, null);
        initView(view);
        return view;
    }

    private void initView(View view){
        tvLevelName = (TextView)view.findViewById(R.id.tv_level_name);
        lcChart = (LineChart)view.findViewById(R.id.lc_chart);
        tvLevelName.setText(StringUtil.getLevel(getContext(), level));

        initChart();
    }

    private void initChart(){
        // Either overload reuses the chart's first data set if one exists; otherwise it builds and
        // attaches a styled one.
        if(ListUtils.isEmpty(rateList))
            setData(1, 100);
        else
            setData();

        XAxis x = lcChart.getXAxis();
        int count = rateList.size();
        // Up to 8 points gives 7 labels, 9 to 12 points gives count - 1, and above 12 gives count
        // / 2 + 1. For example, 20 rates give 11 labels on an axis from 1 to 20.
        x.setLabelCount(count > 8 ? (count > 12 ? count / 2 + 1 : count - 1) :7);
        x.setAxisMinimum(1);
        // The axis spans at least 1 to 8, so a short list, e.g. 5 rates, still leaves room for 8
        // positions.
        x.setAxisMaximum(count > 8 ?count:8);
        x.setTextColor(0xFF999999);
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        x.setAxisLineColor(0xFFD8D8D8);
        x.setTextSize(10);
        x.setGridColor(0xFFD8D8D8);

        YAxis y = lcChart.getAxisLeft();
        y.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        // Rates are percentages capped at 100 in setData, so 0 to 100 with 6 labels gives steps of
        // 20.
        y.setAxisMaximum(100);
        y.setAxisMinimum(0);
        y.setLabelCount(6);
        y.setTextColor(0xFF999999);
        y.setAxisLineColor(0);
        y.setTextSize(10);
        y.setGridColor(0xFFD8D8D8);

        lcChart.getAxisRight().setEnabled(false);
        lcChart.setTouchEnabled(false);
        lcChart.getLegend().setEnabled(false);
        lcChart.animateX(500);

        lcChart.getAxisRight().setEnabled(false);
        lcChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // This replaces the grid colour set on the x axis above, so its vertical grid lines are
        // transparent.
        lcChart.getXAxis().setGridColor(getResources().getColor(R.color.transparent));
        lcChart.getDescription().setEnabled(false);
    }



    private void setData(int count, float range) {

        ArrayList<Entry> values = new ArrayList<>();

        // The lone point at x = -1 lies left of the axis minimum of 1, so the chart has a data set
        // but shows no point in range.
        values.add(new Entry(-1,0));


        LineDataSet set1;

        if (lcChart.getData() != null &&
                lcChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) lcChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            lcChart.getData().notifyDataChanged();
            lcChart.notifyDataSetChanged();

        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "DataSet 1");

            set1.setColor(0xFF53E0FE);
            set1.setCircleColor(0xFF38A9EC);
            set1.setLineWidth(1f);
            set1.setCircleRadius(2f);
            set1.setDrawCircleHole(false);
            set1.setDrawFilled(false);
            set1.setFormLineWidth(1f);
            set1.setFormSize(15.f);

            // A zero text size keeps the per-point value labels from showing.
            set1.setValueTextSize(0);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            LineData data = new LineData(dataSets);
            lcChart.setData(data);
        }
    }

    /**
     * Builds one entry per rate, with x numbered from 1 to match the axis minimum set in
     * initChart.
     */
    private void setData() {

        ArrayList<Entry> values = new ArrayList<>();

        int i =1;
        for(CurrentCourse.Rates data : rateList){
            // The fraction is scaled and truncated, so 0.857 becomes 85; anything above 1.0 is
            // capped at 100 on the next line.
            int rate = (int)(data.getCorrect_rate() * 100);
            values.add(new Entry(i++, rate > 100 ? 100:rate));
        }

        LineDataSet set1;

        // Reuse keeps the existing styling and only swaps the values; both notify calls make the
        // chart recompute its data and ranges.
        if (lcChart.getData() != null &&
                lcChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) lcChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            lcChart.getData().notifyDataChanged();
            lcChart.notifyDataSetChanged();

        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "DataSet 1");

            set1.setColor(0xFF53E0FE);
            set1.setCircleColor(0xFF38A9EC);
            set1.setLineWidth(1f);
            set1.setCircleRadius(2f);
            set1.setDrawCircleHole(false);
            set1.setDrawFilled(false);
            set1.setFormLineWidth(1f);
            set1.setFormSize(15.f);

            set1.setValueTextSize(0);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            LineData data = new LineData(dataSets);
            lcChart.setData(data);
        }
    }

}
