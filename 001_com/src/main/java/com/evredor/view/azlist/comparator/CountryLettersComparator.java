/*
 * Orders rows by rank first: firstTitleDecoration's group is 0, "#" is 2 and all other letters are
 * 1. Only rows of equal rank are compared by String order, which keeps each letter's rows adjacent
 * as AZBaseAdapter needs.
 */
package com.evredor.view.azlist.comparator;

import com.evredor.profile.model.CountryBean;
import com.evredor.view.azlist.AZItemEntity;

import java.util.Comparator;

/**
 * Sorts A-Z rows: the group titled firstTitleDecoration first, "#" last, the rest by letter.
 */
public class CountryLettersComparator implements Comparator<AZItemEntity<CountryBean>> {

    private final String firstTitleDecoration;

    public CountryLettersComparator(String firstTitleDecoration) {
        this.firstTitleDecoration = firstTitleDecoration;
    }

    private int rank(String letters) {
        return letters.equals(firstTitleDecoration) ? 0 : letters.equals("#") ? 2 : 1;
    }

    @Override
    public int compare(AZItemEntity<CountryBean> first, AZItemEntity<CountryBean> second) {
        // For example, "#" against "A" gives ranks 2 and 1, so "A" comes first even though '#'
        // precedes 'A' as a character.
        int r = Integer.compare(rank(first.getSortLetters()), rank(second.getSortLetters()));
        return r != 0 ? r : first.getSortLetters().compareTo(second.getSortLetters());
    }
}
