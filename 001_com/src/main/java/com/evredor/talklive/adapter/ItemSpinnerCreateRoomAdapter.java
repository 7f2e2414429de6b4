/*
 * Binds plain strings as dropdown rows, setting the app's medium typeface and the string itself on
 * the row's single text view at each bind.
 */
package com.evredor.talklive.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;

/**
 * Description：下拉列表适配器
 */
public class ItemSpinnerCreateRoomAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ItemSpinnerCreateRoomAdapter() {
        super(R.layout.item_spinner_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        TextView textView = holder.getView(R.id.text_view_spinner);
        textView.setTypeface(KuyuApplication.mediumTypeface);
        textView.setText(s);
    }
}
