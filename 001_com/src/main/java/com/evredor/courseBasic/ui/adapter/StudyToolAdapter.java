/*
 * Binds TalkPartnerItem entries into item_study_tool cells, setting each title in the medium
 * typeface and loading its cover URL through ImageLoader.
 */
package com.evredor.courseBasic.ui.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.talklive.bean.TalkPartnerItem;
import com.evredor.utils.ImageLoader;

import java.util.List;

public class StudyToolAdapter extends BaseQuickAdapter<TalkPartnerItem, BaseViewHolder> {

    public StudyToolAdapter(List<TalkPartnerItem> data) {
        super(R.layout.item_study_tool, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder holder, TalkPartnerItem item) {
        TextView tvTitle = holder.getView(R.id.tvTitle);
        // The typeface is applied on every bind rather than once per inflated view, so every cell
        // shows the same face whichever item it last held.
        tvTitle.setTypeface(KuyuApplication.mediumTypeface);
        tvTitle.setText(item.getTitle());
        ImageView imgCover = holder.getView(R.id.imgCover);
        ImageLoader.show(getContext(), item.getCoverUrl(), imgCover, false);
    }
}
