/*
 * Abstract RecyclerView holder declaring one shared set of chapter-row view fields, which each
 * subclass fills from its own layout once, when the holder is built.
 */
package com.evredor.course.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.view.CircularProgressBar;
import com.evredor.view.RadiusImageView;
import com.evredor.view.expandablelayout.ExpandableLayout;

public abstract class ChapterHolder extends RecyclerView.ViewHolder {

    /**
     * Any field that a subclass's initView skips stays null, so binding code must know which
     * holder type it is working with.
     */
    public LinearLayout llTopArea;
    public CircularProgressBar progressBar;
    public ImageView imgChapterSmall;
    public ExpandableLayout expandableLayout;
    public TextView tvChapterName;
    public TextView tvChapterTitle;
    public TextView tvProgress;
    public RadiusImageView imgCover;
    public RelativeLayout rlCoverArea;
    public TextView tvChapterDescription;
    public ImageView imgCore;
    public ImageView imgImprove;
    public ImageView imgPSTTest;
    public ImageView imgPSTTextbook;
    public ImageView imgPSTImprovement;
    public ImageView imgDraw;
    public ImageView imgWord;
    public ImageView imgSong;
    public ImageView imgExpand;

    public ChapterHolder(View itemView) {
        super(itemView);
        // This call runs before any subclass field initializers, so an override may rely only on
        // the itemView passed in.
        initView(itemView);
    }

    public abstract void initView(View itemView);
}
