/*
 * Sorts A–Z list entries by their sort letters in this order: "#" entries first, then the
 * current-learning-language group, then hot languages, then the remaining letters in plain string
 * order, with "@" entries last. The two group labels are read from string resources on every
 * comparison, so the context must stay usable for as long as sorting runs.
 */
package com.evredor.view.azlist;

import android.content.Context;

import com.evredor.R;
import com.evredor.course.model.ItemLanguageBean;

import java.util.Comparator;

public class LettersComparator implements Comparator<AZItemEntity<ItemLanguageBean>> {
    private Context context;

    public LettersComparator(Context context) {
        this.context = context;
    }

    /**
     * Checks run in priority order, and equal letters return 0 before any group rule applies. For
     * example, "#" against "@" skips the first two branches and returns -1 from the third.
     */
    public int compare(AZItemEntity<ItemLanguageBean> o1, AZItemEntity<ItemLanguageBean> o2) {
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("@")
                || o2.getSortLetters().equals("#")) {
            return 1;
        } else if (o1.getSortLetters().equals("#")
                || o2.getSortLetters().equals("@")) {
            return -1;
        } else if (o1.getSortLetters().equals(context.getResources().getString(R.string.current_leaning_language))
                || (o1.getSortLetters().equals(context.getResources().getString(R.string.hot_languages))
                && !o2.getSortLetters().equals(context.getResources().getString(R.string.current_leaning_language)))) {
            return -1;
        } else if (o2.getSortLetters().equals(context.getResources().getString(R.string.current_leaning_language))
                || o2.getSortLetters().equals(context.getResources().getString(R.string.hot_languages))) {
            return 1;
        } else {
            // Plain string order, so "B" against "A" gives a positive result.
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
