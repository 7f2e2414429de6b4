// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): a vertical axis (left or right).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency dependency;
    private boolean drawZeroLine;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }

    public void setDrawZeroLine(boolean drawZeroLine) {
        this.drawZeroLine = drawZeroLine;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    /** True fixes the minimum at 0. */
    public void setStartAtZero(boolean startAtZero) {
        if (startAtZero) setAxisMinimum(0f);
        else customMin = false;
    }

    /** Leaves 10% room above and below the data unless the range is fixed. */
    @Override
    public void calculate(float dataMin, float dataMax) {
        // No widening for a zero range, unlike the library, which adds 1 each way.
        float range = Math.abs(dataMax - dataMin);
        super.calculate(customMin ? dataMin : dataMin - range * 0.1f, customMax ? dataMax : dataMax + range * 0.1f);
    }
}
