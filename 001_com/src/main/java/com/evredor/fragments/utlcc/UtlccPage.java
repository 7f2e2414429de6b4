/*
 * Static helpers that build pages in code instead of inflating layouts. column makes a vertical,
 * horizontally centred container with 24dp padding. text and button add centred text or a
 * full-width button to that container and return the view so callers can change it further. score
 * formats scores for these pages.
 */
package com.evredor.fragments.utlcc;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.utils.DensityUtils;

/**
 * Builds the plain centred column used by the guide, over and result pages of the contest.
 */
final class UtlccPage {

    /**
     * The class holds only static helpers and is never instantiated.
     */
    private UtlccPage() {
    }

    static LinearLayout column(Context context) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = DensityUtils.dip2px(context, 24);
        column.setPadding(padding, padding, padding, padding);
        return column;
    }

    static TextView text(LinearLayout column, CharSequence text, float sizeSp) {
        TextView tv = new TextView(column.getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setText(text);
        // 8dp of padding above each text line keeps stacked lines apart.
        tv.setPadding(0, DensityUtils.dip2px(column.getContext(), 8), 0, 0);
        column.addView(tv);
        return tv;
    }

    static Button button(LinearLayout column, CharSequence text, View.OnClickListener listener) {
        Button button = new Button(column.getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Leaves a 16dp gap above each button.
        lp.topMargin = DensityUtils.dip2px(column.getContext(), 16);
        column.addView(button, lp);
        return button;
    }

    /**
     * A whole score shows without decimals, e.g. 88.0 as "88", else with one decimal.
     */
    static String score(float score) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale. Example:
        // 87.46 shows as "87.5".
        return score == (int) score ? String.valueOf((int) score) : String.format(java.util.Locale.US, "%.1f", score);
    }
}
