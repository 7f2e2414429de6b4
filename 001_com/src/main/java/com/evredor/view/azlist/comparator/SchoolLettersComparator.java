/*
 * Orders A-Z items with String payloads by their sort letters. A "@" key comes first, then a key
 * equal to the decoration given at construction, then the rest in String.compareTo order, with "#"
 * last.
 */
package com.evredor.view.azlist.comparator;

import com.evredor.view.azlist.AZItemEntity;

import java.util.Comparator;

public class SchoolLettersComparator implements Comparator<AZItemEntity<String>> {

	private final String firstTitleDecoration;

	public SchoolLettersComparator(String firstTitleDecoration) {
		this.firstTitleDecoration = firstTitleDecoration;
	}

	public int compare(AZItemEntity<String> first, AZItemEntity<String> second) {
		if (first.getSortLetters().equals(second.getSortLetters())) {
			return 0;
		} else if (first.getSortLetters().equals("@")
				|| second.getSortLetters().equals("#")) {
			// These checks run before the decoration checks, so "@" and "#" outrank the
			// decoration. "@" against "#" gives -1, and the swapped call gives 1.
			return -1;
		} else if (first.getSortLetters().equals("#")
				|| second.getSortLetters().equals("@")) {
			return 1;
		} else if (first.getSortLetters().equals(firstTitleDecoration)) {
			return -1;
		} else if (second.getSortLetters().equals(firstTitleDecoration)) {
			return 1;
		} else {
			return first.getSortLetters().compareTo(second.getSortLetters());
		}
	}
}
