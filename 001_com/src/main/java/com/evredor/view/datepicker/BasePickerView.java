/*
 * Builds in code a dialog pinned to the bottom of the screen at full width, with a bar holding a
 * centred title and an OK text above a horizontal row. Subclasses add NumberPicker wheels to that
 * row through addWheel, and each wheel is also kept in a list so setCyclic reaches all of them.
 * Tapping OK dismisses the dialog and then calls the subclass's onConfirm, which reads the wheels
 * and reports to its listener.
 */
package com.evredor.view.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with a row of wheels and a confirm button; confirm closes the sheet and calls
 * onConfirm. Subclasses add their wheels.
 */
public abstract class BasePickerView extends Dialog {

    /**
     * Each wheel gets layout weight 1, so three wheels split the width in thirds.
     */
    protected final LinearLayout wheels;
    private final TextView tvTitle;
    private final List<NumberPicker> pickers = new ArrayList<>();

    protected BasePickerView(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        RelativeLayout bar = new RelativeLayout(context);
        int pad = (int) (12 * dp);
        bar.setPadding(pad, pad, pad, pad);
        tvTitle = new TextView(context);
        RelativeLayout.LayoutParams lpTitle = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lpTitle.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(tvTitle, lpTitle);
        TextView tvConfirm = new TextView(context);
        tvConfirm.setText(android.R.string.ok);
        tvConfirm.setTextColor(0xFF2A9FE4);
        RelativeLayout.LayoutParams lpConfirm = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lpConfirm.addRule(RelativeLayout.ALIGN_PARENT_END);
        bar.addView(tvConfirm, lpConfirm);
        // Dismisses before onConfirm, so the callback runs with the sheet already closing.
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            onConfirm();
        });
        root.addView(bar);
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels);
        setContentView(root);
        // The window is sized after setContentView; BOTTOM gravity plus MATCH_PARENT width gives
        // the sheet look.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Adds a wheel of the given values (min..max, shown with the labels when given). */
    protected NumberPicker addWheel(int min, int max, String[] labels) {
        NumberPicker picker = new NumberPicker(getContext());
        setValues(picker, min, max, labels);
        // Blocks focus on the wheel's inner text field, so values are chosen only by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        pickers.add(picker);
        return picker;
    }

    protected static void setValues(NumberPicker picker, int min, int max, String[] labels) {
        // Labels are cleared before the range changes, so the old array is never paired with a new
        // range it does not cover.
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        // A max below min is raised to min, giving a one-value wheel: min 5, max 3 holds only 5.
        picker.setMaxValue(Math.max(min, max));
        picker.setDisplayedValues(labels);
    }

    public void setTitle(String title) {
        // Null or empty shows a blank title.
        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    /** Whether the wheels wrap around from their last value to the first. */
    public void setCyclic(boolean cyclic) {
        for (NumberPicker picker : pickers) {
            picker.setWrapSelectorWheel(cyclic);
        }
    }

    protected abstract void onConfirm();
}
