/*
 * One wheel, 0 to 100 until setRange replaces the bounds; on confirm the current value goes to the
 * listener as a decimal string.
 */
package com.evredor.view.datepicker;

import android.content.Context;
import android.widget.NumberPicker;

/**
 * Number picker sheet (one wheel between a minimum and a maximum); confirm reports the number as
 * text.
 */
public class NumPickerView extends BasePickerView {

    public interface OnNumSelectListener {
        void onNumSelect(String num);
    }

    private final NumberPicker number;
    private OnNumSelectListener listener;

    public NumPickerView(Context context) {
        super(context);
        number = addWheel(0, 100, null);
    }

    public void setRange(int min, int max) {
        setValues(number, min, max, null);
    }

    public void setNum(int num) {
        // NumberPicker clamps an out-of-range value to the nearest bound, or wraps it when the
        // wheel wraps, so set the range first.
        number.setValue(num);
    }

    public void setOnNumSelectListener(OnNumSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            listener.onNumSelect(String.valueOf(number.getValue()));
        }
    }
}
