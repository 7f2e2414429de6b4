// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): labels an axis by index from a list of names.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.Collection;

public class IndexAxisValueFormatter implements IAxisValueFormatter {
    private String[] values;

    public IndexAxisValueFormatter(String[] values) {
        this.values = values != null ? values : new String[0];
    }

    public IndexAxisValueFormatter(Collection<String> values) {
        this(values != null ? values.toArray(new String[0]) : null);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Here 2.6 rounds to index 3 and gets that label, while the library returns an empty
        // string for any value that rounds up.
        int index = Math.round(value);
        return index >= 0 && index < values.length && values[index] != null ? values[index] : "";
    }

    @Override
    public int getDecimalDigits() {
        return 0;
    }
}
