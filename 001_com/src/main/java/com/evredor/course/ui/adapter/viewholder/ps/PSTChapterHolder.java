/*
 * Binds the views of one PST chapter row: the constructor hands the item view to ChapterHolder,
 * and initView fills the inherited view fields by looking up ids in that view, covering the top
 * area and the expandable section.
 */
package com.evredor.course.ui.adapter.viewholder.ps;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.course.ui.adapter.viewholder.ChapterHolder;
import com.evredor.view.CircularProgressBar;
import com.evredor.view.RadiusImageView;
import com.evredor.view.expandablelayout.ExpandableLayout;

public class PSTChapterHolder extends ChapterHolder {
    public PSTChapterHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView(View itemView) {
        llTopArea = (LinearLayout) itemView.findViewById(R.id.ll_top_area);
        progressBar = (CircularProgressBar) itemView.findViewById(R.id.progressBar);
        imgChapterSmall = (ImageView) itemView.findViewById(R.id.img_chapter_small);
        tvChapterName = (TextView) itemView.findViewById(R.id.tv_chapter_name);
        // tvChapterTitle is bound to tv_chapter_des, while tvChapterDescription below is bound to
        // tv_common_des.
        tvChapterTitle = (TextView) itemView.findViewById(R.id.tv_chapter_des);
        tvProgress = (TextView) itemView.findViewById(R.id.tv_progress);

        // The remaining lookups bind the expandable layout, the cover area and its rounded image,
        // the common description and the textbook, improvement and test icons.
        expandableLayout = (ExpandableLayout) itemView.findViewById(R.id.expandable_layout);
        rlCoverArea = (RelativeLayout) itemView.findViewById(R.id.rl_image);
        imgCover = (RadiusImageView) itemView.findViewById(R.id.img_cover);
        tvChapterDescription = (TextView) itemView.findViewById(R.id.tv_common_des);
        imgPSTTextbook = (ImageView) itemView.findViewById(R.id.img_textbook);
        imgPSTImprovement = (ImageView) itemView.findViewById(R.id.img_improvement);
        imgPSTTest = (ImageView) itemView.findViewById(R.id.img_test);
    }
}
