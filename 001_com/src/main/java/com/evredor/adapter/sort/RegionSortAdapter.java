package com.evredor.adapter.sort;

import android.content.Context;

import com.evredor.bean.SortLanguageBean;

import java.util.List;

/**
 * 按首字母分组的地区列表，单选
 */
public class RegionSortAdapter extends SortAdapter {

    /**
     * Adds no behaviour; list handling and single selection come entirely from SortAdapter.
     */
    public RegionSortAdapter(Context mContext, List<SortLanguageBean> list) {
        super(mContext, list);
    }
}
