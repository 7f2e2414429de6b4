/*
 * Round score badge shown over the user's avatar. setData records whether recognition is enabled
 * and whether the user is a member, then picks the avatar. reset and startLoading show the loading
 * ball, and showIatScore replaces it with a colored mask and a score that scales into view. For
 * non-members with recognition enabled, a tap opens the membership product screen.
 */
package com.evredor.component.recorder.common;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.component.score.LanguageEvaluatingUtil;
import com.evredor.ifly.model.IatResult;
import com.evredor.mine.ui.activity.MemberProductActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.NetUtil;
import com.evredor.view.BallLoadingView;
import com.evredor.view.toast.CustomToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Random;

/**
 * 句子得分 View
 */

public class IatScoreView extends FrameLayout {

    private Context context;

    private CircleImageView imageAvatar;
    private CircleImageView imageMask;
    private BallLoadingView ballLoadingView;
    private TextView tvScore;

    private boolean isMember;
    private boolean canIat;

    public IatScoreView(Context context) {
        this(context, null);
    }

    public IatScoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IatScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_iat_score_view, this);
        imageAvatar = (CircleImageView) findViewById(R.id.imageAvatar);
        imageMask = (CircleImageView) findViewById(R.id.imageMask);
        ballLoadingView = (BallLoadingView) findViewById(R.id.ballLoadingView);
        tvScore = (TextView) findViewById(R.id.tvScore);
        setOnClickListener(view -> click());
    }

    private void click() {
        // Members and views with recognition disabled ignore taps; taps within 500 ms of the
        // previous one are also dropped.
        if (canIat && !isMember) {
            if (!ClickCheckUtils.isFastClick(500)) {
                if (!NetUtil.isNetworkOk(context)) {
                    CustomToast.showNetworkFailed(context);
                } else {
                    // The view's context is cast to Activity, so the view must be created from an
                    // Activity context.
                    MemberProductActivity.newInstance((Activity) context);
                }
            }
        }
    }

    private void setAvatar(String avatarUrl) {
        // Members see their own avatar, with the default avatar used while loading or on failure;
        // other users see the members-only icon.
        if (isMember) {
            ImageLoader.show(context, avatarUrl, R.drawable.default_avatar, R.drawable.default_avatar, imageAvatar);
        } else {
            imageAvatar.setImageResource(R.drawable.icon_iat_just_for_vip);
        }
    }

    /**
     * Must precede reset and click, which both read the stored flags.
     */
    public void setData(boolean canIat, boolean isMember, String avatarUrl) {
        this.canIat = canIat;
        this.isMember = isMember;
        setAvatar(avatarUrl);
    }

    public void startLoading() {
        ballLoadingView.setVisibility(View.VISIBLE);
        ballLoadingView.startAnim();
    }

    public void showIatScore(IatResult iatResult) {
        int score = getIatScore(iatResult);
        showIatScore(score);
    }

    public void showIatScore(int score) {
        ballLoadingView.stopAnim();
        ballLoadingView.setVisibility(GONE);
        // The mask color is chosen from the score, and the score text then scales in from 0 to
        // full size over 300 ms.
        int colorRes = LanguageEvaluatingUtil.getScoreMaskColor(score);
        imageMask.setImageResource(colorRes);
        tvScore.setText("" + score);
        tvScore.setVisibility(View.VISIBLE);
        getScaleInAnim(tvScore).start();
    }

    protected AnimatorSet getScaleInAnim(View view) {
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", 0F, 1F);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", 0F, 1F);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(scaleXAnim).with(scaleYAnim);
        animatorSet.setDuration(300);
        return animatorSet;
    }

    public void showJustForVip() {
        imageMask.setImageResource(R.color.transparent);
        ballLoadingView.setVisibility(GONE);
        tvScore.setVisibility(GONE);
    }

    public void reset() {
        ballLoadingView.stopAnim();
        // For members the grey mask and the loading ball are shown but not animated until
        // startLoading; for others both are hidden.
        imageMask.setImageResource(isMember ? R.color.color_727272_90t : R.color.transparent );
        ballLoadingView.setVisibility(isMember ? View.VISIBLE : View.GONE);
        tvScore.setVisibility(GONE);
    }

    private int getIatScore(IatResult iatResult) {
        int score = iatResult.getScore();
        // When the state is 1 and the score is 0, a random score from 30 to 59 is shown instead
        // (nextInt(30) gives 0 to 29).
        if (iatResult.getState() == 1 && score == 0) score = 30 + new Random().nextInt(30);
        return score;
    }

}
