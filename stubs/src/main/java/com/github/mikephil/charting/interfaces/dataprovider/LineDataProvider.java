// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): what a line renderer may ask its chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {
    LineData getLineData();
}
