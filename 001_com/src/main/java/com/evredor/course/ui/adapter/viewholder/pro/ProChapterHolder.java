/*
 * Pro chapter holder that binds the shared row fields, using rl_image as the cover container, and
 * adds the core and improve icons. The draw, word, song, expand and PST fields stay null.
 */
package com.evredor.course.ui.adapter.viewholder.pro;

import android.view.View;

import com.evredor.R;
import com.evredor.course.ui.adapter.viewholder.ChapterHolder;

public class ProChapterHolder extends ChapterHolder {
    public ProChapterHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView(View itemView) {
        llTopArea = itemView.findViewById(R.id.ll_top_area);
        progressBar = itemView.findViewById(R.id.progressBar);
        imgChapterSmall = itemView.findViewById(R.id.img_chapter_small);
        tvChapterName = itemView.findViewById(R.id.tv_chapter_name);
        // The title is read from tv_chapter_des here, while the kid holder uses tv_des.
        tvChapterTitle = itemView.findViewById(R.id.tv_chapter_des);
        tvProgress = itemView.findViewById(R.id.tv_progress);
        expandableLayout = itemView.findViewById(R.id.expandable_layout);
        rlCoverArea = itemView.findViewById(R.id.rl_image);
        imgCover = itemView.findViewById(R.id.img_cover);
        tvChapterDescription = itemView.findViewById(R.id.tv_common_des);
        // The core and improve icons are bound only by this variant.
        imgCore = itemView.findViewById(R.id.img_core);
        imgImprove = itemView.findViewById(R.id.img_improve);
    }
}
