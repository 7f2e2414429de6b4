/*
 * Builds a 26-key letter grid into the page's keyboard_layout the first time it is shown, and
 * reports taps to a listener. Both constructors only look up the two views, and showKeyboard does
 * the building and the showing, so it can be called more than once.
 */
package com.evredor.utils.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.utils.DensityUtils;

/**
 * The A-Z letter pad under a language list: tapping a letter tells the listener, which jumps to
 * the first entry with that letter. The pad is built into the page's keyboard_layout (the
 * keyboard_view placeholder is hidden).
 */
public class KeyboardUtil {

    public interface onItemClickListener {
        void onItemClick(String letter);
    }

    private static final int COLUMNS = 7;
    private final Context context;
    private final ViewGroup layout;
    private final View placeholder;
    private onItemClickListener listener;

    public KeyboardUtil(Activity activity, Context context) {
        this(activity.getWindow().getDecorView(), context);
    }

    public KeyboardUtil(View root, Context context) {
        this.context = context;
        // Either view may be missing from the layout; showKeyboard then does nothing, or skips
        // hiding the placeholder.
        this.layout = root.findViewById(R.id.keyboard_layout);
        this.placeholder = root.findViewById(R.id.keyboard_view);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public void showKeyboard() {
        if (layout == null) {
            return;
        }
        if (placeholder != null) {
            placeholder.setVisibility(View.GONE);
        }
        // The grid is tagged with this class, so a second call finds it and only shows the layout
        // instead of adding another grid.
        if (layout.findViewWithTag(KeyboardUtil.class) == null) {
            GridLayout grid = new GridLayout(context);
            grid.setTag(KeyboardUtil.class);
            grid.setColumnCount(COLUMNS);
            int height = DensityUtils.dip2px(context, 40);
            // With 7 columns the 26 letters fill three rows of 7 and a last row of 5: A-G, H-N,
            // O-U, V-Z.
            for (char c = 'A'; c <= 'Z'; c++) {
                final String letter = String.valueOf(c);
                TextView key = new TextView(context);
                key.setText(letter);
                key.setTypeface(Typeface.DEFAULT_BOLD);
                key.setGravity(Gravity.CENTER);
                // The listener is read at tap time, so it may be set after the keys are built.
                key.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(letter);
                    }
                });
                GridLayout.LayoutParams lp = new GridLayout.LayoutParams(
                        GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
                // Zero width with weight 1 makes the 7 columns share the grid's width equally.
                lp.width = 0;
                lp.height = height;
                grid.addView(key, lp);
            }
            layout.addView(grid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        layout.setVisibility(View.VISIBLE);
    }
}
