/*
 * Chapter tab holder variant that fills the base card, unit and chapter labels, state, core and
 * improvement progress, and live-card fields, adding only an unlock tip view.
 */
package com.evredor.course.ui.adapter.viewholder.pro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evredor.R;
import com.evredor.component.countdownview.CountdownView;
import com.evredor.course.ui.adapter.viewholder.BaseTabChapterHolder;
import com.evredor.course.ui.view.UnlockTipView;

public class ProTabChapterHolder extends BaseTabChapterHolder {

    /**
     * Declared here because UnlockTipView is not one of the base fields; it has no initializer, so
     * the value initView sets during the base constructor survives.
     */
    public UnlockTipView unlockTipView;

    public ProTabChapterHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView(View itemView) {
        cardView = itemView.findViewById(R.id.card);
        imgBg = itemView.findViewById(R.id.img_bg);
        tvUnit = itemView.findViewById(R.id.tv_unit);
        tvChapter = itemView.findViewById(R.id.tv_chapter_sequence);
        llState = itemView.findViewById(R.id.ll_state);
        tvState = itemView.findViewById(R.id.tv_state);
        imgStateIndicator = itemView.findViewById(R.id.img_finish_indicator);
        tvDescription = itemView.findViewById(R.id.tv_chapter_desc);
        tvCoreProgress = itemView.findViewById(R.id.tv_core_progress);
        llImprovement = itemView.findViewById(R.id.ll_improvement);
        imgImprovement = itemView.findViewById(R.id.img_improvement);
        tvImprovementProgress = itemView.findViewById(R.id.tv_improve_progress);
        unlockTipView = itemView.findViewById(R.id.unlock_tip_view);

        liveCard = itemView.findViewById(R.id.live_card);
        imgLive = itemView.findViewById(R.id.img_live);
        tvLiveName = itemView.findViewById(R.id.tv_live_name);
        tvCourseName = itemView.findViewById(R.id.tv_course_name);
        tvLiveTime = itemView.findViewById(R.id.tv_time);
        countdownView = itemView.findViewById(R.id.countdown_view);
        llContainer = itemView.findViewById(R.id.ll_container);
    }

}
