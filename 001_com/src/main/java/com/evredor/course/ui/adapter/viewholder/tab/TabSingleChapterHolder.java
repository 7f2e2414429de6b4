/*
 * Binds the non-live chapter card. It looks up the shared chapter views, gives them bold, normal
 * or medium typefaces from the application, and fixes the card width. The live fields of the base
 * holder (llLive, imgTeacher, tvLiveTime, countdownView, llContainer, chronometer) stay null here,
 * so an adapter must not touch them for this holder.
 */
package com.evredor.course.ui.adapter.viewholder.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.utils.DensityUtils;

/**
 * 底部tab单个章节VH - 非直播
 *
 */
public class TabSingleChapterHolder extends BaseTabSingleChapterHolder {

    public TabSingleChapterHolder(View itemView) {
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
        // The card width is the screen width minus three dp20 margins. For example, a 1080 px
        // screen with dp20 = 60 px gives 1080 - 180 = 900 px. itemView must already carry layout
        // params (inflated against a parent), otherwise getLayoutParams returns null and the last
        // line throws.
        int screenWidth = DensityUtils.getScreenWidth();
        int leftRightMargin = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp20);
        int width = screenWidth - leftRightMargin * 3;
        itemView.getLayoutParams().width = width;
    }
}
