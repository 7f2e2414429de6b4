// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): a labelled list of entries with its colours and value-text style.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    protected List<T> values;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private boolean drawIcons = true;
    private float valueTextSize = 17f; // dp
    private int valueTextColor = 0xFF000000;
    private int highLightColor = 0xFFFFBB73;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    protected float yMin;
    protected float yMax;
    protected float xMin;
    protected float xMax;

    public DataSet(List<T> values, String label) {
        this.values = values != null ? values : new ArrayList<>();
        this.label = label;
        colors.add(0xFF8CEAFF);
        calcMinMax();
    }

    /** Recomputes the value range after the entries changed. */
    public void notifyDataSetChanged() {
        calcMinMax();
    }

    protected void calcMinMax() {
        // With no entries, every minimum stays at Float.MAX_VALUE and every maximum at
        // -Float.MAX_VALUE, while the library returns early and keeps the old range.
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (T e : values) {
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
        }
    }

    public void setValues(List<T> values) {
        this.values = values != null ? values : new ArrayList<>();
        notifyDataSetChanged();
    }

    public List<T> getValues() {
        return values;
    }

    public int getEntryCount() {
        return values.size();
    }

    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    public String getLabel() {
        return label;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public void setColors(List<Integer> colors) {
        // The list is copied, and null or empty input falls back to the default colour, so
        // getColor always has a colour to return; the library keeps the given list as it is.
        this.colors.clear();
        if (colors != null) this.colors.addAll(colors);
        if (this.colors.isEmpty()) this.colors.add(0xFF8CEAFF);
    }

    public int getColor() {
        return colors.get(0);
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    public boolean isDrawIconsEnabled() {
        return drawIcons;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }
}
