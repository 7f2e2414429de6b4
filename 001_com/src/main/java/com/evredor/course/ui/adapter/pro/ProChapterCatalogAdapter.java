/*
 * Binds Pro catalog chapter rows: onCreateViewHolder inflates the plain chapter layout into a
 * ProChapterHolder, and onBindViewHolder forwards the list entry at the position to bindData,
 * which fills the row from the ChapterCatalogModel and its ChapterExpandModel. Beyond the shared
 * row content it shows an improvement icon whose visibility and drawable come from two flags on
 * the expand model, with the drawable chosen by getImprovementIndicator. Clicks go to the
 * inherited chapterOpsCallback with either the bound position or the model.
 */
package com.evredor.course.ui.adapter.pro;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.evredor.R;
import com.evredor.course.ui.adapter.BaseChapterCatalogAdapter;
import com.evredor.course.ui.adapter.viewholder.ChapterHolder;
import com.evredor.course.ui.adapter.viewholder.pro.ProChapterHolder;
import com.evredor.course.ui.model.ChapterCatalogModel;
import com.evredor.course.ui.model.ChapterExpandModel;
import com.evredor.course.ui.view.anim.AnimHelper;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ImageLoader;

import java.util.List;

/**
 * Pro版章节Adapter
 */
public class ProChapterCatalogAdapter extends BaseChapterCatalogAdapter {

    public ProChapterCatalogAdapter(Context context, List<ChapterCatalogModel> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public ChapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.layout_chapter_item, parent, false);
        return new ProChapterHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ChapterHolder holder, int position) {
        bindData(holder, position, list.get(position));
    }

    private void bindData(ChapterHolder holder, final int position, final ChapterCatalogModel model){
        // 章节图标
        ImageLoader.show(context, model.getCover(),
                R.drawable.icon_small_talkamte_e,
                R.drawable.icon_small_talkamte_e,
                holder.imgChapterSmall, false);

        // Only exactly 100 passes -1 instead of brand_color, so 100% and, say, 99% are drawn
        // differently.
        if(model.getProgress() == 100){
            holder.progressBar.setProgress(model.getProgress(), -1);
        }else{
            holder.progressBar.setProgress(model.getProgress(), ContextCompat.getColor(context, R.color.brand_color));

        }
        holder.tvChapterName.setText(model.getChapterName());
        holder.tvProgress.setText(model.getProgress() + "%");
        holder.tvChapterTitle.setText(model.getChapterTitle());
        // The lambda captures the position as it was at bind time.
        holder.llTopArea.setOnClickListener(view -> {
            if(!ClickCheckUtils.isFastClick(700)){
                chapterOpsCallback.onItemClick(position);
            }
        });

        final ChapterExpandModel expandModel = model.getExpandModel();
        ImageLoader.show(context, expandModel.getCover(), R.drawable.img_chapter_bg, R.drawable.img_chapter_bg, holder.imgCover, false);

        // The two flags are independent: isImproveExist decides whether the icon shows at all and
        // isImproveAvailable which of the two drawables it gets, so a hidden icon still receives a
        // drawable.
        holder.imgImprove.setVisibility(expandModel.isImproveExist()? View.VISIBLE : View.GONE);
        holder.imgImprove.setImageDrawable(getImprovementIndicator(expandModel.isImproveAvailable()));

        holder.tvChapterDescription.setText(expandModel.getChapterDescription());
        holder.rlCoverArea.setOnClickListener(view -> {
            if(!ClickCheckUtils.isFastClick(500)){
                chapterOpsCallback.onCommonExpandedClick(model);
            }
        });

        // Expansion is read from the model on each bind so a recycled holder doesn't keep another
        // row's state.
        boolean isExpanded = model.isExpanded();
        if(isExpanded){
            AnimHelper.setUpChapterCoverWhenExpand(holder.imgChapterSmall);
        }else{
            AnimHelper.setUpChapterCoverWhenCollapse(holder.imgChapterSmall);
        }

        // 展开收起
        holder.expandableLayout.setExpanded(isExpanded, false);
    }

    /**
     * Protected so a subclass can swap the icons; true picks icon_module_improvement_catalog,
     * false its _gray variant.
     */
    protected Drawable getImprovementIndicator(boolean isImproveAvailable) {
        int resourceId = isImproveAvailable? R.drawable.icon_module_improvement_catalog : R.drawable.icon_module_improvement_catalog_gray;
        return ContextCompat.getDrawable(context, resourceId);
    }

}
