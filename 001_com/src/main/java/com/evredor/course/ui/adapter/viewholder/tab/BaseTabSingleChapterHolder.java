/*
 * Abstract RecyclerView holder for one chapter card in the bottom tab, exposing each child view as
 * a public field for the adapter to fill. The constructor calls initView before any subclass
 * constructor body or field initializer runs, so subclasses must bind their views there without
 * relying on their own initialized fields.
 */
package com.evredor.course.ui.adapter.viewholder.tab;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.component.countdownview.CountdownView;

/**
 * 底部tab单个章节VH
 *
 */
public abstract class BaseTabSingleChapterHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public TextView tvCurrent;
    public TextView tvNum;
    public ImageView imgChapter;
    public TextView tvChapter;
    public TextView tvChapterTitle;
    public TextView tvStartScene;
    public View llStartLearn;
    public TextView tvStartLearn;
    public TextView tvChapterProgress;
    public ImageView imgTeacher;
    /**
     * No shown subclass assigns chronometer, so it stays null.
     */
    public Chronometer chronometer;
    public TextView tvLiveTime;
    public CountdownView countdownView;
    public LinearLayout llLive;
    public LinearLayout llContainer;

    public BaseTabSingleChapterHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    public abstract void initView(View view);
}
