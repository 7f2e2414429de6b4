package com.evredor.rongyun.ui.adapter;

import android.content.Context;

import com.evredor.bean.im.SearchPersonBean;

import java.util.List;

/**
 * People found by a friend search, for the RongCloud contact pages: the IM search list's rows.
 */
public class SearchPeopleAdapter extends com.evredor.adapter.im.SearchPeopleAdapter {
    /**
     * Adds nothing and passes every argument straight to the IM search adapter.
     */
    public SearchPeopleAdapter(List<SearchPersonBean> data, Context context, MyItemClickListener clickListener) {
        super(data, context, clickListener);
    }
}
