package com.evredor.view.alertview;

import android.content.Context;
import android.graphics.Typeface;

/**
 * AlertView whose buttons are study plan choices; the chosen plan's button is shown bold.
 */
public class PlanAlertView extends AlertView {

    public PlanAlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                         Context context, int selected, Style style, OnItemClickListener onItemClickListener) {
        super(title, msg, cancel, destructive, others, context, style, onItemClickListener);
        // Runs after super, when buttons already holds every non-cancel button.
        setSelected(selected);
    }

    /** Marks the button at this position as the current choice (-1: none). */
    public void setSelected(int position) {
        // Indices in buttons match the positions the item listener gets. Cancel isn't in buttons,
        // so -1 or any out-of-range value leaves every button plain.
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
