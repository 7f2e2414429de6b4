package com.evredor.course.ui.fragment;

/**
 * Chapter study record sheet as opened from the older course level page.
 */
public class ChapterRecordFragment extends com.evredor.course.ui.fragment.king.ChapterRecordFragment {

    public static ChapterRecordFragment newInstance(String url) {
        return withUrl(new ChapterRecordFragment(), url);
    }
}
