/*
 * Binds the live-lesson chapter card. It uses the same chapter views and typefaces as the non-live
 * holder, plus the live row: llLive, the teacher image, the live time text, the countdown view and
 * the container. Of the base fields only chronometer is left unbound and stays null. The card
 * width is computed the same way as for non-live cards, so both holder types get equal widths.
 */
package com.evredor.course.ui.adapter.viewholder.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.component.countdownview.CountdownView;
import com.evredor.utils.DensityUtils;

/**
 * 底部tab单个章节VH - 直播
 *
 */
public class TabSingleChapterLiveHolder extends BaseTabSingleChapterHolder {

    public TabSingleChapterLiveHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView(View itemView) {
        cardView = (CardView) itemView.findViewById(R.id.card);
        tvCurrent = (TextView) itemView.findViewById(R.id.tv_current_index);
        tvCurrent.setTypeface(KuyuApplication.boldTypeface);
        tvNum = (TextView) itemView.findViewById(R.id.tv_num);
        tvNum.setTypeface(KuyuApplication.boldTypeface);
        imgChapter = (ImageView) itemView.findViewById(R.id.imgChapter);
        tvChapter = (TextView) itemView.findViewById(R.id.tvChapter);
        tvChapter.setTypeface(KuyuApplication.boldTypeface);
        tvChapterTitle = (TextView) itemView.findViewById(R.id.tvChapterTitle);
        tvChapterTitle.setTypeface(KuyuApplication.normalTypeface);
        llStartLearn = itemView.findViewById(R.id.llStartLearn);
        tvStartLearn = (TextView) itemView.findViewById(R.id.tvStartLearn);
        tvStartLearn.setTypeface(KuyuApplication.mediumTypeface);
        tvStartScene = (TextView) itemView.findViewById(R.id.tvStartScene);
        tvStartScene.setTypeface(KuyuApplication.mediumTypeface);
        tvChapterProgress = (TextView) itemView.findViewById(R.id.tvChapterProgress);
        tvChapterProgress.setTypeface(KuyuApplication.mediumTypeface);

        // The live-only views get no custom typeface, so the live time text keeps the font set in
        // the layout.
        llLive = (LinearLayout) itemView.findViewById(R.id.llLive);
        imgTeacher = (ImageView) itemView.findViewById(R.id.imgTeacher);
        tvLiveTime = (TextView) itemView.findViewById(R.id.tv_time);
        countdownView = (CountdownView) itemView.findViewById(R.id.countdown_view);
        llContainer = (LinearLayout) itemView.findViewById(R.id.llContainer);

        // Three dp20 margins are taken off the screen width. With a 720 px screen and dp20 = 40
        // px, width = 720 - 120 = 600 px. getLayoutParams must not be null, so the item view has
        // to be inflated against its parent.
        int screenWidth = DensityUtils.getScreenWidth();
        int leftRightMargin = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp20);
        int width = screenWidth - leftRightMargin * 3;
        itemView.getLayoutParams().width = width;
    }
}
