// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): the chart legend (colour key of the data sets).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
