package com.evredor.adapter.sort;

import android.content.Context;
import android.text.TextUtils;

import com.evredor.bean.SortLanguageBean;

import java.util.List;

/**
 * 按首字母分组的地区列表，用户当前所在地区预先勾选
 */
public class SelectedRegionSortAdapter extends SortAdapter {
    private final String countryCode;

    public SelectedRegionSortAdapter(Context mContext, List<SortLanguageBean> list, String countryCode) {
        super(mContext, list);
        this.countryCode = countryCode;
        // Runs after super() so the list and isSelected already exist; a null or empty countryCode
        // selects nothing.
        markSelected();
    }

    @Override
    public void updateListView(List<SortLanguageBean> list) {
        super.updateListView(list);
        // Positions change with a new list, so the mark is recomputed before the redraw below.
        markSelected();
        notifyDataSetChanged();
    }

    private void markSelected() {
        for (int i = 0; i < getCount(); i++) {
            SortLanguageBean bean = getItem(i);
            // Tag rows are skipped; every row whose code equals countryCode exactly, case
            // included, is marked.
            if (!bean.isTag() && !TextUtils.isEmpty(countryCode) && countryCode.equals(bean.getLan_code())) {
                isSelected.put(i, true);
            }
        }
    }
}
