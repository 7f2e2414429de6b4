/*
 * Binds catalog chapter rows using the mepass layout: onCreateViewHolder inflates it into a
 * MePassChapterHolder, and onBindViewHolder passes the holder, position and list entry to
 * bindData. bindData writes the icon, progress, names and the expand area's cover and description,
 * then restores expansion from the model. Clicks on the top area report the bound position and
 * clicks on the cover image report the whole model, both through the inherited chapterOpsCallback.
 */
package com.evredor.course.ui.adapter.mepass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.evredor.R;
import com.evredor.course.ui.adapter.BaseChapterCatalogAdapter;
import com.evredor.course.ui.adapter.viewholder.ChapterHolder;
import com.evredor.course.ui.adapter.viewholder.mepass.MePassChapterHolder;
import com.evredor.course.ui.model.ChapterCatalogModel;
import com.evredor.course.ui.model.ChapterExpandModel;
import com.evredor.course.ui.view.anim.AnimHelper;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ImageLoader;

import java.util.List;

public class MePassChapterCatalogAdapter extends BaseChapterCatalogAdapter {

    public MePassChapterCatalogAdapter(Context context, List<ChapterCatalogModel> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public ChapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.layout_chapter_item_mepass, parent, false);
        return new MePassChapterHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ChapterHolder holder, int position) {
        // The holder stays typed as the base ChapterHolder, since bindData only touches fields
        // reached through that type.
        bindData(holder, position, list.get(position));
    }

    private void bindData(ChapterHolder holder, final int position, final ChapterCatalogModel model){
        // 章节图标
        ImageLoader.show(context, model.getCover(),
                R.drawable.icon_small_talkamte_e,
                R.drawable.icon_small_talkamte_e, holder.imgChapterSmall, false);

        // A finished chapter (progress 100) passes -1 instead of the brand color; a value like 40
        // shows 40% with brand_color.
        if(model.getProgress() == 100){
            holder.progressBar.setProgress(model.getProgress(), -1);
        }else{
            holder.progressBar.setProgress(model.getProgress(), ContextCompat.getColor(context, R.color.brand_color));

        }
        holder.tvChapterName.setText(model.getChapterName());
        holder.tvProgress.setText(model.getProgress() + "%");
        holder.tvChapterTitle.setText(model.getChapterTitle());
        holder.llTopArea.setOnClickListener(view -> {
            if(!ClickCheckUtils.isFastClick(700)){
                chapterOpsCallback.onItemClick(position);
            }
        });

        final ChapterExpandModel expandModel = model.getExpandModel();
        ImageLoader.show(context, expandModel.getCover(), R.drawable.img_chapter_bg, R.drawable.img_chapter_bg, holder.imgCover, false);

        holder.tvChapterDescription.setText(expandModel.getChapterDescription());
        // Only the cover image itself is clickable here; the click passes the model rather than a
        // position, and goes through only when isFastClick(500) returns false.
        holder.imgCover.setOnClickListener(view -> {
            if(!ClickCheckUtils.isFastClick(500)){
                chapterOpsCallback.onCommonExpandedClick(model);
            }
        });

        // Expansion is reapplied on every bind so a recycled holder doesn't carry a previous row's
        // state.
        boolean isExpanded = model.isExpanded();
        if(isExpanded){
            AnimHelper.setUpChapterCoverWhenExpand(holder.imgChapterSmall);
        }else{
            AnimHelper.setUpChapterCoverWhenCollapse(holder.imgChapterSmall);
        }

        // 展开收起
        holder.expandableLayout.setExpanded(isExpanded, false);
    }

}
