package com.evredor.adapter.im;

import android.app.Activity;
import android.content.Context;

import com.alibaba.mobileim.gingko.model.contact.ISearchable;

import java.util.List;

/**
 * 联系人搜索结果，同 SearchAdapter
 */
public class SearchContactsAdapter extends SearchAdapter {
    public SearchContactsAdapter(Context context, List<ISearchable> contactlist, int type) {
        super((Activity) context, contactlist);
    }
}
