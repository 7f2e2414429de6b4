/*
 * Adds nothing to StudentReadingHistoryAdapter; the readings go straight to the parent
 * constructor, so every row follows the parent.
 */
package com.evredor.adapter;

import android.content.Context;

import com.evredor.Rest.Model.group.ReadItem;

import java.util.List;

/**
 * 班级领读列表：日期、内容、跟读数，行样式同学生的领读记录
 */
public class ReadingListAdapter extends StudentReadingHistoryAdapter {
    public ReadingListAdapter(Context context, List<ReadItem> readings) {
        super(context, readings);
    }
}
