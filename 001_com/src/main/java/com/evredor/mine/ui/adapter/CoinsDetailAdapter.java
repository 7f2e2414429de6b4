/*
 * Reuses CoinsRecordAdapter unchanged for the coin detail list, so both lists share one row layout
 * and one binding.
 */
package com.evredor.mine.ui.adapter;

import android.content.Context;

import com.evredor.mine.model.CoinsRecordItem;

import java.util.List;

/**
 * 秀币明细（收入与支出），行样式同秀币记录
 */
public class CoinsDetailAdapter extends CoinsRecordAdapter {
    public CoinsDetailAdapter(Context context, List<CoinsRecordItem> data) {
        super(context, data);
    }
}
