/*
 * Chapter tab holder variant that binds the base card, state and live fields plus its own order,
 * progress, name, title, word and improvement views and a VIP tip view.
 */
package com.evredor.course.ui.adapter.viewholder.kid;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evredor.R;
import com.evredor.component.countdownview.CountdownView;
import com.evredor.course.ui.adapter.viewholder.BaseTabChapterHolder;
import com.evredor.course.ui.view.VipTipView;

public class KidTabChapterHolder extends BaseTabChapterHolder {

    /**
     * These fields have no initializers, so the values initView assigns while the base constructor
     * runs survive.
     */
    public TextView tvChapterOrder;
    public TextView tvChapterProgress;
    public TextView tvChapterName;
    public TextView tvChapterTitle;

    public ImageView imgWord;
    /**
     * This field hides the base class's imgImprovement; initView fills this one, so through a
     * BaseTabChapterHolder reference imgImprovement reads null.
     */
    public ImageView imgImprovement;
    public VipTipView unlockTipView;

    public KidTabChapterHolder(View itemView) {
        super(itemView);
    }

    /**
     * Runs from the base constructor. Base fields this lookup leaves null are tvUnit, tvChapter,
     * tvCoreProgress, llImprovement, tvImprovementProgress, imgViewedLive, chronometer and
     * lottiePlaying; findViewById also gives null for any ID missing from the inflated layout.
     */
    @Override
    public void initView(View itemView) {
        cardView = itemView.findViewById(R.id.card);
        imgBg = itemView.findViewById(R.id.img_bg);
        llState = itemView.findViewById(R.id.ll_state);
        tvState = itemView.findViewById(R.id.tv_state);
        imgStateIndicator = itemView.findViewById(R.id.img_finish_indicator);
        tvDescription = itemView.findViewById(R.id.tv_chapter_desc);
        tvChapterOrder = itemView.findViewById(R.id.tv_chapter_order);
        tvChapterProgress = itemView.findViewById(R.id.tv_chapter_progress);
        tvChapterName = itemView.findViewById(R.id.tv_chapter_name);
        tvChapterTitle = itemView.findViewById(R.id.tv_title);
        imgWord = itemView.findViewById(R.id.img_word);
        imgImprovement = itemView.findViewById(R.id.img_improvement);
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
