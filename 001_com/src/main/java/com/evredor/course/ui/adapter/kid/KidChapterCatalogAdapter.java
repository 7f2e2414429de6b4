/*
 * Renders each chapter row of a catalog list: onCreateViewHolder inflates the kid chapter layout
 * into a KidChapterHolder, and onBindViewHolder looks up the model by position and hands both to
 * bindData. bindData fills the icon, progress, texts and expanded cover area from the
 * ChapterCatalogModel and its ChapterExpandModel. It also wires two click areas to the inherited
 * chapterOpsCallback. The constructor assigns the inherited context and list, and the list is read
 * at each bind, so its order defines row positions.
 */
package com.evredor.course.ui.adapter.kid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.evredor.R;
import com.evredor.course.ui.adapter.BaseChapterCatalogAdapter;
import com.evredor.course.ui.adapter.viewholder.ChapterHolder;
import com.evredor.course.ui.adapter.viewholder.kid.KidChapterHolder;
import com.evredor.course.ui.model.ChapterCatalogModel;
import com.evredor.course.ui.model.ChapterExpandModel;
import com.evredor.course.ui.view.anim.AnimHelper;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ImageLoader;

import java.util.List;

public class KidChapterCatalogAdapter extends BaseChapterCatalogAdapter {

    public KidChapterCatalogAdapter(Context context, List<ChapterCatalogModel> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public KidChapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.layout_kid_chapter_item, parent, false);
        return new KidChapterHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ChapterHolder holder, int position) {
        final ChapterCatalogModel model = list.get(position);
        // The cast holds because onCreateViewHolder only ever creates KidChapterHolder instances.
        bindData((KidChapterHolder) holder, position, model);
    }

    private void bindData(KidChapterHolder holder, final int position, final ChapterCatalogModel model){
        ImageLoader.show(context, model.getCover(),
                R.drawable.icon_small_talkamte_e,
                R.drawable.icon_small_talkamte_e, holder.imgChapterSmall, false);

        // Only a progress of exactly 100 passes -1 in place of a color; any other value, such as
        // 99 or 0, uses color_528dfe.
        if(model.getProgress() == 100){
            holder.progressBar.setProgress(model.getProgress(), -1);
        }else{
            holder.progressBar.setProgress(model.getProgress(), ContextCompat.getColor(context, R.color.color_528dfe));

        }
        holder.tvChapterName.setText(model.getChapterName());
        holder.tvProgress.setText(model.getProgress() + "%");
        holder.tvChapterTitle.setText(model.getChapterTitle());
        holder.llTopArea.setOnClickListener(view -> {
            if(!ClickCheckUtils.isFastClick(700)){
                // The position is the one captured when this row was bound, not re-read at click
                // time.
                chapterOpsCallback.onItemClick(position);
            }
        });

        final ChapterExpandModel expandModel = model.getExpandModel();
        ImageLoader.show(context, expandModel.getCover(), R.drawable.img_chapter_bg, R.drawable.img_chapter_bg, holder.imgCover, false);

        holder.tvChapterDescription.setText(expandModel.getChapterDescription());
        holder.rlCoverArea.setOnClickListener(view -> {
            if(!ClickCheckUtils.isFastClick(500)){
                chapterOpsCallback.onCommonExpandedClick(model);
            }
        });

        // Both the icon animation setup and the expandable layout are set from the model on every
        // bind, so a recycled holder never keeps the expansion state of the row it showed before.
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
