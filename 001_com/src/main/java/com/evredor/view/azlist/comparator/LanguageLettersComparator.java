package com.evredor.view.azlist.comparator;

import com.evredor.profile.model.LanguagesListBean;
import com.evredor.view.azlist.AZItemEntity;

import java.util.Comparator;

public class LanguageLettersComparator implements
		Comparator<AZItemEntity<LanguagesListBean.LanguageInfo>> {

	private final String firstTitleDecoration;

	public LanguageLettersComparator(String firstTitleDecoration) {
		this.firstTitleDecoration = firstTitleDecoration;
	}

	public int compare(AZItemEntity<LanguagesListBean.LanguageInfo> first,
			AZItemEntity<LanguagesListBean.LanguageInfo> second) {
		// "@" sorts after every other key and "#" before it, so "@" entries go to the end and "#"
		// entries to the front; a key equal to firstTitleDecoration sorts before the letters.
		if (first.getSortLetters().equals(second.getSortLetters())) {
			return 0;
		} else if (first.getSortLetters().equals("@")
				|| second.getSortLetters().equals("#")) {
			return 1;
		} else if (first.getSortLetters().equals("#")
				|| second.getSortLetters().equals("@")) {
			return -1;
		} else if (first.getSortLetters().equals(firstTitleDecoration)) {
			return -1;
		} else if (second.getSortLetters().equals(firstTitleDecoration)) {
			return 1;
		} else {
			return first.getSortLetters().compareTo(second.getSortLetters());
		}
	}
}
