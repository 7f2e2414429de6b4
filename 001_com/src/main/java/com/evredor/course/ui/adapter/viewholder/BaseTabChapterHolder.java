/*
 * Abstract RecyclerView holder that declares the view fields shared by chapter tab items,
 * including a live-lesson card, and leaves finding them to subclasses. The constructor calls
 * initView during construction, so each subclass fills whichever fields its own layout has and the
 * rest stay null.
 */
package com.evredor.course.ui.adapter.viewholder;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evredor.component.countdownview.CountdownView;

public abstract class BaseTabChapterHolder extends RecyclerView.ViewHolder {

    public CardView cardView;
    public ImageView imgBg;
    public TextView tvUnit;
    public TextView tvChapter;
    public LinearLayout llState;
    public TextView tvState;
    public ImageView imgStateIndicator;
    public TextView tvDescription;
    public TextView tvCoreProgress;

    public LinearLayout llImprovement;
    public ImageView imgImprovement;
    public TextView tvImprovementProgress;

    public CardView liveCard;
    public ImageView imgLive;
    public ImageView imgViewedLive;
    public TextView tvLiveName;
    public TextView tvCourseName;
    public TextView tvLiveTime;
    public CountdownView countdownView;
    public Chronometer chronometer;
    public LottieAnimationView lottiePlaying;

    public LinearLayout llContainer;


    /**
     * initView runs inside this constructor, before a subclass's own field initializers run, so a
     * subclass field declared with an initializer would overwrite what initView set.
     */
    public BaseTabChapterHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    public abstract void initView(View itemView);

}
