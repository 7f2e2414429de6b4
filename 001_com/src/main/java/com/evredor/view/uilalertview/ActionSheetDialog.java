/*
 * Builds an action sheet in code: builder() makes the layout and the Dialog and must run before
 * any other call, since they all use the sheet or the dialog. The sheet is a white column for the
 * title and item rows, with a separate cancel row below it; addSheetItem numbers items in the
 * order they are added. The window sits at the bottom left and spans the full screen width.
 */
package com.evredor.view.uilalertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;

/**
 * iOS-style bottom sheet: optional title, one row per added item and a cancel row. A row tap
 * dismisses the sheet and calls the item's listener with the row number (from 1).
 */
public class ActionSheetDialog {

    /**
     * Text colours in ARGB for item rows; the cancel row always uses Blue.
     */
    public enum SheetItemColor {
        Blue(0xFF037BFF), Red(0xFFFD4A2E);

        final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private LinearLayout sheet;
    private int itemCount;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 8 dp of padding around the sheet; at density 2 this is 16 px, also used as the gap above
        // the cancel row.
        int pad = (int) (8 * dp);
        root.setPadding(pad, pad, pad, pad);
        sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        root.addView(sheet);
        TextView cancel = row(context.getString(android.R.string.cancel), SheetItemColor.Blue.color);
        cancel.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (45 * dp));
        lp.topMargin = pad;
        root.addView(cancel, lp);
        // Cancel only dismisses; no item listener is called.
        cancel.setOnClickListener(v -> dialog.dismiss());
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // The window is null-checked; width is set in pixels to the whole screen width.
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.width = context.getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(attrs);
        }
        return this;
    }

    private TextView row(String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    public ActionSheetDialog setTitle(String title) {
        // The title goes in at index 0 so it sits above any items already added.
        TextView tv = row(title, 0xFF8F8F8F);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        sheet.addView(tv, 0);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Numbers start at 1: the first added item reports 1, the third 3.
        final int which = ++itemCount;
        // A 1 px divider goes in only when the sheet already holds a row, so a title and two items
        // give title, line, item, line, item.
        if (sheet.getChildCount() > 0) {
            View line = new View(context);
            line.setBackgroundColor(0xFFDDDDDD);
            sheet.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // A null colour falls back to Blue.
        TextView tv = row(strItem, (color == null ? SheetItemColor.Blue : color).color);
        tv.setOnClickListener(v -> {
            // The sheet is dismissed before the listener runs.
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(which);
            }
        });
        sheet.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (45 * context.getResources().getDisplayMetrics().density)));
        return this;
    }

    public void show() {
        dialog.show();
    }
}
