/*
 * Keeps every behaviour of ContactsAdapter unchanged; the context, contacts and type pass straight
 * to the parent.
 */
package com.evredor.adapter;

import android.content.Context;

import com.alibaba.mobileim.ui.contact.component.ComparableContact;
import com.evredor.adapter.im.ContactsAdapter;

import java.util.List;

/**
 * 选择联系人（邀请入群等）：同联系人列表
 */
public class SelectContactsAdapter extends ContactsAdapter {

    /**
     * Adds no methods, so any listener of this type can be passed to the parent's
     * setOnItemClickListener.
     */
    public interface onItemClickListener extends ContactsAdapter.onItemClickListener {
    }

    public SelectContactsAdapter(Context context, List<ComparableContact> contactlist, int type) {
        super(context, contactlist, type);
    }
}
