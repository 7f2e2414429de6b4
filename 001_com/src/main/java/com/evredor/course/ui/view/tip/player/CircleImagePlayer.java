package com.evredor.course.ui.view.tip.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.evredor.R;

/**
 * Avatar player of the scored tips, with the score shown on it.
 */
public class CircleImagePlayer extends BaseCircleImagePlayer {

    private TextView tvScore;

    public CircleImagePlayer(Context context) {
        this(context, null);
    }

    public CircleImagePlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImagePlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain tvScore as well as the ids the base looks up.
        return R.layout.layout_circle_image_player;
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs after super.initView, still during the base constructor.
        tvScore = findViewById(R.id.tvScore);
    }

    /**
     * A negative score (not scored) leaves the score text empty.
     */
    public void setScore(int score) {
        tvScore.setText(score < 0 ? "" : String.valueOf(score));
    }
}
