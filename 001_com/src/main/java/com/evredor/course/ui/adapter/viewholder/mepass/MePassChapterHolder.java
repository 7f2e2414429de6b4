/*
 * Chapter holder variant that binds the top area, progress, name, title, expandable section, cover
 * and description. It looks up no cover container, so rlCoverArea stays null along with every icon
 * field.
 */
package com.evredor.course.ui.adapter.viewholder.mepass;

import android.view.View;

import com.evredor.R;
import com.evredor.course.ui.adapter.viewholder.ChapterHolder;

public class MePassChapterHolder extends ChapterHolder {
    public MePassChapterHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView(View itemView) {
        llTopArea = itemView.findViewById(R.id.ll_top_area);
        progressBar = itemView.findViewById(R.id.progressBar);
        imgChapterSmall = itemView.findViewById(R.id.img_chapter_small);
        tvChapterName = itemView.findViewById(R.id.tv_chapter_name);
        // The title comes from tv_chapter_des, the same id that the pro holder uses.
        tvChapterTitle = itemView.findViewById(R.id.tv_chapter_des);
        tvProgress = itemView.findViewById(R.id.tv_progress);
        expandableLayout = itemView.findViewById(R.id.expandable_layout);
        imgCover = itemView.findViewById(R.id.img_cover);
        tvChapterDescription = itemView.findViewById(R.id.tv_common_des);
    }
}
