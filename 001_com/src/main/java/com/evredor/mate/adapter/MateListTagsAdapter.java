/*
 * Shows string tags in item_live_tag rows in the app's bold typeface, colored either by a default
 * color resource or by a color the caller supplies.
 */
package com.evredor.mate.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;

import org.jetbrains.annotations.NotNull;

public class MateListTagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Zero stands for no caller color; the no-argument constructor leaves it at zero.
     */
    private int textColor;

    public MateListTagsAdapter() {
        super(R.layout.item_live_tag);
    }

    public MateListTagsAdapter(int textColor) {
        super(R.layout.item_live_tag);
        this.textColor = textColor;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, String s) {
        TextView tvTag = baseViewHolder.getView(R.id.tvTag);
        tvTag.setTypeface(KuyuApplication.boldTypeface);
        tvTag.setText(s);
        // A textColor of 0 picks the color_f0446d resource with shape_circle_ffedf1, while any
        // other value uses that color with shape_circle_ffedf1_30t; passing 0 explicitly, fully
        // transparent, also gives the default look.
        if (textColor == 0) {
            tvTag.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f0446d));
            tvTag.setBackgroundResource(R.drawable.shape_circle_ffedf1);
        } else {
            tvTag.setTextColor(textColor);
            tvTag.setBackgroundResource(R.drawable.shape_circle_ffedf1_30t);
        }
    }
}
