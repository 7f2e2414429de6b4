/*
 * Compares two beans by their sort letters alone, so beans with equal letters tie and a stable
 * sort keeps their original order.
 */
package com.evredor.adapter.sort;

import com.evredor.bean.SortLanguageBean;

import java.util.Comparator;

/**
 * 按首字母排序，"@" 排最前，"#" 排最后
 */
public class PinyinComparator implements Comparator<SortLanguageBean> {

    @Override
    public int compare(SortLanguageBean o1, SortLanguageBean o2) {
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            // Neither side is "@" or "#" here, so plain string order applies, e.g. "A" before "B";
            // the sort letters must be non-null because equals is called on them.
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
