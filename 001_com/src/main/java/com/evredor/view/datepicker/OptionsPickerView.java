/*
 * setPicker turns each item into a label with String.valueOf and sizes the wheel to the list, so a
 * wheel value is an item index, and onConfirm hands that index to the listener.
 */
package com.evredor.view.datepicker;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * One-wheel option picker sheet over a list (shown by toString); confirm reports the chosen index
 * (the second and third indexes are 0).
 */
public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final NumberPicker options;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        super(context);
        // A single-value wheel until setPicker supplies labels.
        options = addWheel(0, 0, null);
    }

    public void setPicker(ArrayList<T> items) {
        // An empty list still gets one blank label, so the wheel never has an empty range; with 3
        // items the wheel spans 0 to 2.
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        setValues(options, 0, labels.length - 1, labels);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            listener.onOptionsSelect(options.getValue(), 0, 0);
        }
    }
}
