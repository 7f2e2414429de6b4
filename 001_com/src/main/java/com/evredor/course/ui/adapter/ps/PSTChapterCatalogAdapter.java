/*
 * Binds chapter models into RecyclerView rows. Each row has a collapsed header (thumbnail, name,
 * title, progress bar, percentage) and an expandable panel with a cover, a description and up to
 * three study-module icons. onCreateViewHolder inflates a PSTChapterHolder. onBindViewHolder hands
 * the model at that position to bindData, which fills every view and wires two click areas to the
 * inherited chapterOpsCallback.
 */
package com.evredor.course.ui.adapter.ps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evredor.R;
import com.evredor.course.model.ModuleStateInfo;
import com.evredor.course.ui.adapter.BaseChapterCatalogAdapter;
import com.evredor.course.ui.adapter.viewholder.ChapterHolder;
import com.evredor.course.ui.adapter.viewholder.ps.PSTChapterHolder;
import com.evredor.course.ui.model.ChapterCatalogModel;
import com.evredor.course.ui.model.ChapterExpandModel;
import com.evredor.course.ui.view.anim.AnimHelper;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ImageLoader;

import java.util.List;

public class PSTChapterCatalogAdapter extends BaseChapterCatalogAdapter {

    /**
     * The list is kept by reference in the inherited field, so each bind reads whatever that same
     * list holds at that moment.
     */
    public PSTChapterCatalogAdapter(Context context, List<ChapterCatalogModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ChapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_chapter_item_pst, parent, false);
        return new PSTChapterHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterHolder holder, int position) {
        ChapterCatalogModel chapterCatalogModel = list.get(position);
        bindData(holder, position, chapterCatalogModel);
    }

    /**
     * Every view, including the expanded state, is set on each bind because holders are recycled
     * and would otherwise keep a previous chapter's values.
     */
    private void bindData(ChapterHolder holder, final int position, ChapterCatalogModel chapterCatalogModel) {
        ImageLoader.show(context, chapterCatalogModel.getCover(), R.drawable.icon_small_talkamte_e, R.drawable.icon_small_talkamte_e, holder.imgChapterSmall, false);
        // Progress of exactly 100 draws the bar in white, and any other value, e.g. 42, uses the
        // brand colour. The label shows the raw number with a percent sign, such as "100%" or
        // "42%".
        if (chapterCatalogModel.getProgress() == 100) {
            holder.progressBar.setProgress(chapterCatalogModel.getProgress(), Color.WHITE);
        } else {
            holder.progressBar.setProgress(chapterCatalogModel.getProgress(), ContextCompat.getColor(context, R.color.brand_color));
        }
        holder.tvChapterName.setText(chapterCatalogModel.getChapterName());
        holder.tvProgress.setText(chapterCatalogModel.getProgress() + "%");
        holder.tvChapterTitle.setText(chapterCatalogModel.getChapterTitle());
        // The header passes the position captured at bind time, and the callback runs only when
        // ClickCheckUtils.isFastClick(700) returns false.
        holder.llTopArea.setOnClickListener(v -> {
            if (!ClickCheckUtils.isFastClick(700)) {
                chapterOpsCallback.onItemClick(position);
            }
        });
        // 加载展开内容
        ChapterExpandModel expandModel = chapterCatalogModel.getExpandModel();
        ImageLoader.show(context, expandModel.getCover(), R.drawable.img_chapter_bg, R.drawable.img_chapter_bg, holder.imgCover, false);
        holder.imgPSTTextbook.setImageDrawable(getTextbookDrawable(expandModel));
        holder.imgPSTImprovement.setImageDrawable(getImprovementDrawable(expandModel));
        holder.imgPSTTest.setImageDrawable(getTestDrawable(expandModel));
        setModuleVisibility(holder, expandModel);
        holder.tvChapterDescription.setText(expandModel.getChapterDescription());
        // The cover click passes the whole model instead of a position and uses the same check
        // with 500 instead of 700.
        holder.rlCoverArea.setOnClickListener(v -> {
            if (!ClickCheckUtils.isFastClick(500)) {
                chapterOpsCallback.onCommonExpandedClick(chapterCatalogModel);
            }
        });
        // Both the thumbnail setup and the expandable layout follow the model's flag, so a rebound
        // row matches its stored state; setExpanded gets false as its second argument here.
        boolean expanded = chapterCatalogModel.isExpanded();
        if (expanded) {
            AnimHelper.setUpChapterCoverWhenExpand(holder.imgChapterSmall);
        } else {
            AnimHelper.setUpChapterCoverWhenCollapse(holder.imgChapterSmall);
        }
        holder.expandableLayout.setExpanded(expanded, false);
    }

    /**
     * This and the next two helpers each pick the normal icon for a finished module and the locked
     * variant otherwise. They differ only in which module of the expand model they read.
     */
    private Drawable getTextbookDrawable(ChapterExpandModel expandModel) {
        int drawableResId;
        if (expandModel.getPsTextbookModule().isFinished()) {
            drawableResId = R.drawable.icon_ps_study_tab_m1;
        } else {
            drawableResId = R.drawable.icon_ps_study_tab_m1_locked;
        }
        return ContextCompat.getDrawable(context, drawableResId);
    }

    private Drawable getImprovementDrawable(ChapterExpandModel expandModel) {
        int drawableResId;
        if (expandModel.getPsImprovementModule().isFinished()) {
            drawableResId = R.drawable.icon_ps_study_tab_m2;
        } else {
            drawableResId = R.drawable.icon_ps_study_tab_m2_locked;
        }
        return ContextCompat.getDrawable(context, drawableResId);
    }

    private Drawable getTestDrawable(ChapterExpandModel expandModel) {
        int drawableResId;
        if (expandModel.getPsTestModule().isFinished()) {
            drawableResId = R.drawable.icon_ps_study_tab_m3;
        } else {
            drawableResId = R.drawable.icon_ps_study_tab_m3_locked;
        }
        return ContextCompat.getDrawable(context, drawableResId);
    }

    /**
     * Visibility does not depend on finish state. A module that is not online is GONE and takes no
     * space, while an online but unfinished module still shows its locked icon.
     */
    private void setModuleVisibility(ChapterHolder psChapterHolder, ChapterExpandModel expandModel) {
        ModuleStateInfo textbookModuleStateInfo = expandModel.getPsTextbookModule();
        ModuleStateInfo improvementModuleStateInfo = expandModel.getPsImprovementModule();
        ModuleStateInfo testModuleStateInfo = expandModel.getPsTestModule();
        psChapterHolder.imgPSTTextbook.setVisibility(textbookModuleStateInfo.isOnline() ? View.VISIBLE : View.GONE);
        psChapterHolder.imgPSTImprovement.setVisibility(improvementModuleStateInfo.isOnline() ? View.VISIBLE : View.GONE);
        psChapterHolder.imgPSTTest.setVisibility(testModuleStateInfo.isOnline() ? View.VISIBLE : View.GONE);
    }
}
