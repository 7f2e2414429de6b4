/*
 * A modal progress dialog that shows a spinning circle and a percentage label built from a format
 * string resource. The rotation starts each time the dialog starts and is cleared when it stops.
 * Dismissing or cancelling resets the stored progress and label to 0, so the next showing begins
 * from zero.
 */
package com.evredor.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;

public class CustomProgressDialog extends AlertDialog {

    private ImageView imgCircle;
    private TextView tvProgress;

    private int progress;
    private Context context;
    private Animation animation;

    public CustomProgressDialog(Context context) {
        super(context, R.style.CircleProgressDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_progress);
        // Touches outside the dialog do not close it; the rotation is made linear, runs 1.5 s per
        // cycle and keeps its end state.
        setCanceledOnTouchOutside(false);
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.progress_dialog_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        animation.setFillAfter(true);
        animation.setDuration(1500L);
        imgCircle = (ImageView) findViewById(R.id.img_circle);
        tvProgress = (TextView) findViewById(R.id.tv_progress);
        // The label starts at 0, and the percent sign is added after formatting.
        tvProgress.setText(String.format(context.getString(R.string.feed_video_transcode_progress_tip), 0) + "%");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (animation != null) {
            // The animation is started again on every start, after onStop has cleared it.
            imgCircle.startAnimation(animation);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        imgCircle.clearAnimation();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Before onCreate there is no label yet, because tvProgress is assigned there.
        setProgress(0);
    }

    @Override
    public void cancel() {
        super.cancel();
        setProgress(0);
    }

    /**
     * Progress can be pushed at any time: the value is kept in the field, and the label changes
     * only once it exists.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        updateProgress();
    }

    private void updateProgress() {
        if (tvProgress == null) {
            return;
        }
        tvProgress.setText(String.format(context.getString(R.string.feed_video_transcode_progress_tip), progress) + "%");
    }
}
