/*
 * Inflates layout_iat_loading into itself and forwards start and stop to the BallLoadingView
 * inside it; the layout must hold a view with id ballLoadingView, or both calls hit a null
 * reference.
 */
package com.evredor.course.ui.view.recorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.evredor.R;
import com.evredor.view.BallLoadingView;

/**
 * Bouncing-balls indicator the recorders show while speech scoring runs.
 */
public class IatLoadingView extends FrameLayout {

    private BallLoadingView ballLoadingView;

    /**
     * Each shorter constructor delegates to the three-argument one, so inflation happens exactly
     * once whichever constructor is used.
     */
    public IatLoadingView(Context context) {
        this(context, null);
    }

    public IatLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IatLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_iat_loading, this);
        ballLoadingView = findViewById(R.id.ballLoadingView);
    }

    public void startLoading() {
        ballLoadingView.startAnim();
    }

    public void stopLoading() {
        ballLoadingView.stopAnim();
    }
}
