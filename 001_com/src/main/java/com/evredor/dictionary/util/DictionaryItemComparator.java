/*
 * Sorts A–Z list entries by their sort-letter strings, placing group labels at fixed ends. The
 * checks run in order: "#" sorts first, "@" sorts last, the current-learning-language label sorts
 * just before "@", and the recommend label sorts before it. For example, B, @, recommend, #, A
 * sort as #, A, B, recommend, @.
 */
package com.evredor.dictionary.util;

import android.content.Context;

import com.evredor.R;
import com.evredor.dictionary.model.DictionaryItem;
import com.evredor.view.azlist.AZItemEntity;

import java.util.Comparator;

public class DictionaryItemComparator implements Comparator<AZItemEntity<DictionaryItem>> {

    private Context context;

    public DictionaryItemComparator(Context context) {
        this.context = context;
    }

    @Override
    public int compare(AZItemEntity<DictionaryItem> o1, AZItemEntity<DictionaryItem> o2) {
        // Equal sort letters compare as equal; special groups are placed before the letters are compared.
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            // Equal labels return 0 here, which lets every later branch assume the two strings
            // differ.
            return 0;
        } else if (o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")) {
            return 1;
        } else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@")) {
            return -1;
        } else if (o1.getSortLetters().equals(context.getResources().getString(R.string.current_leaning_language))) {
            return 1;
        } else if (o2.getSortLetters().equals(context.getResources().getString(R.string.current_leaning_language))) {
            return -1;
        } else if (o1.getSortLetters().equals(context.getResources().getString(R.string.study_tab_chapter_recommend))) {
            return 1;
        } else if (o2.getSortLetters().equals(context.getResources().getString(R.string.study_tab_chapter_recommend))) {
            return -1;
        } else {
            // 字母从A到Z排
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
