/*
 * Lets ShareDialogAdapter build each share cell, then recolours only the label white; data and
 * layout stay the parent's.
 */
package com.evredor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evredor.R;

import java.util.List;
import java.util.Map;

/**
 * 黑色底的分享弹窗：平台格子同 ShareDialogAdapter，文字用白色
 */
public class ShareDialogBlackAdapter extends ShareDialogAdapter {
    private final Context context;

    public ShareDialogBlackAdapter(Context context, List<Map<String, Object>> list, boolean landscape) {
        super(context, list, landscape);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent's view must contain R.id.tv_share_item. The colour is set on every call,
        // recycled cells included, so no cell keeps the parent's text colour.
        View view = super.getView(position, convertView, parent);
        TextView text = view.findViewById(R.id.tv_share_item);
        text.setTextColor(ContextCompat.getColor(context, R.color.white));
        return view;
    }
}
