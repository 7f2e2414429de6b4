// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): the one slice set of a pie chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(single(dataSet));
    }

    private static List<PieDataSet> single(PieDataSet set) {
        List<PieDataSet> l = new ArrayList<>();
        if (set != null) l.add(set);
        return l;
    }

    public PieDataSet getDataSet() {
        return getDataSetByIndex(0);
    }
}
