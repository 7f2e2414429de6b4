/*
 * Draws a follow button that shows either a text label or a spinning progress image, and tracks
 * whether a follow change is in progress. changeFollowState starts the spinner and sets
 * isChanging. updateFollowState(boolean) later stops the spinner, writes the new label and plays a
 * slide animation whose end clears the flag. setState applies a state at once with no animation.
 * Detaching from the window resets the view to its label, and isChanging() exposes the in-progress
 * flag.
 */
package com.evredor.view.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;

public class FeedFollowView extends FrameLayout {

    private TextView tvFollow;
    private ImageView imgFollower;

    /**
     * Built once in the constructor and reused for every spin.
     */
    private RotateAnimation rotateAnim;

    /**
     * Decides the label text and color in updateFollowState(). It changes only through setState or
     * updateFollowState(boolean).
     */
    private boolean hasFollowed;
    /**
     * Set by changeFollowState. It is cleared by setState, by detaching, or when the slide
     * animation started in updateFollowState(boolean) ends.
     */
    private boolean isChanging = false;

    public FeedFollowView(Context context) {
        this(context, null);
    }

    public FeedFollowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedFollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_follow, this);
        imgFollower = (ImageView) findViewById(R.id.img_follower);
        tvFollow = (TextView) findViewById(R.id.tv_follow);

        // Makes a full turn around the image center every 1600 ms and repeats forever. The linear
        // interpolator keeps the speed constant, and the spin stops only when
        // imgFollower.clearAnimation is called.
        rotateAnim = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(1600);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setInterpolator(new LinearInterpolator());
    }


    public void changeFollowState(){
        // Returns early while a change is pending, so the spinner is not restarted on repeated
        // taps.
        if(isChanging){
            return;
        }

        tvFollow.clearAnimation();
        tvFollow.setVisibility(View.INVISIBLE);
        imgFollower.setVisibility(View.VISIBLE);
        imgFollower.startAnimation(rotateAnim);

        isChanging = true;
    }


    /**
     * Restores the label-visible state and clears isChanging. Only onDetachedFromWindow calls it.
     */
    private void updateView(){
        imgFollower.clearAnimation();
        imgFollower.setVisibility(View.INVISIBLE);
        tvFollow.setVisibility(View.VISIBLE);

        updateFollowState();

        isChanging = false;
    }



    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Resetting on detach means a view that leaves the window mid-spin comes back showing its
        // label with isChanging false. Without this, changeFollowState would keep returning early
        // on that view.
        updateView();
    }



    /**
     * Applies a follow state immediately, with no slide: it stops both animations, shows the label
     * and clears isChanging.
     */
    public void setState(boolean hasFollow){

        this.hasFollowed = hasFollow;
        tvFollow.clearAnimation();
        imgFollower.clearAnimation();
        imgFollower.setVisibility(View.INVISIBLE);
        tvFollow.setVisibility(View.VISIBLE);

        updateFollowState();
        isChanging = false;
    }

    /**
     * Stops the spinner and writes the new label before the label slides in. isChanging keeps its
     * current value until the slide ends, so a change begun by changeFollowState still blocks new
     * taps during the slide.
     */
    public void updateFollowState(boolean hasFollow){
        this.hasFollowed = hasFollow;


        imgFollower.clearAnimation();
        imgFollower.setVisibility(View.INVISIBLE);

        updateFollowState();
        tvFollow.setVisibility(View.VISIBLE);

        // A followed state plays slide_in_followd and an unfollowed state plays
        // slide_in_cancel_followed. Both listeners do the same clean-up when the animation ends.
        if(hasFollow){
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_followd);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isChanging = false;
                    tvFollow.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            tvFollow.startAnimation(animation);
        } else {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_cancel_followed);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isChanging = false;
                    tvFollow.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            tvFollow.startAnimation(animation);
        }
    }






    /**
     * Followed shows has_followed in tab_gray, and not followed shows add_following in
     * login_text_color.
     */
    private void updateFollowState() {
        if (hasFollowed) {
            tvFollow.setText(R.string.has_followed);
            tvFollow.setTextColor(getResources().getColor(R.color.tab_gray));
        } else {
            tvFollow.setText(R.string.add_following);
            tvFollow.setTextColor(getResources().getColor(R.color.login_text_color));
        }
    }

    public boolean isChanging(){
        return isChanging;
    }
}
