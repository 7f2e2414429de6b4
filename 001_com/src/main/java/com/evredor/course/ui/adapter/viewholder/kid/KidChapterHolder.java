/*
 * Kid layout variant of the chapter holder. It fills most shared fields, reading the title from
 * tv_des and the cover from kid-specific image ids, and adds draw, word, song and expand icons.
 * The core, improve and PST fields stay null.
 */
package com.evredor.course.ui.adapter.viewholder.kid;

import android.view.View;

import com.evredor.R;
import com.evredor.course.ui.adapter.viewholder.ChapterHolder;

public class KidChapterHolder extends ChapterHolder {
    public KidChapterHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView(View itemView) {
        llTopArea = itemView.findViewById(R.id.ll_top_area);
        progressBar = itemView.findViewById(R.id.progressBar);
        imgChapterSmall = itemView.findViewById(R.id.img_chapter_small);
        tvChapterName = itemView.findViewById(R.id.tv_chapter_name);
        tvChapterTitle = itemView.findViewById(R.id.tv_des);
        tvProgress = itemView.findViewById(R.id.tv_progress);
        expandableLayout = itemView.findViewById(R.id.expandable_layout);
        // These are kid-specific cover ids, and a layout that lacks them leaves both fields null.
        rlCoverArea = itemView.findViewById(R.id.rl_kid_image);
        imgCover = itemView.findViewById(R.id.img_kid_cover);
        tvChapterDescription = itemView.findViewById(R.id.tv_common_des);
        imgDraw = itemView.findViewById(R.id.img_draw);
        imgWord = itemView.findViewById(R.id.img_words);
        imgSong = itemView.findViewById(R.id.img_song);
        imgExpand = itemView.findViewById(R.id.img_expand);
    }
}
