/*
 * Shows one gift message as a sliding banner with a combo counter. setGiftInfo fills in the
 * avatar, name, gift name and image, then showGiftSlide slides the view across. For a gift count
 * above 1, a repeating scale animation on the combo text counts up, and hideGiftSlide then slides
 * the view back after a 3 s pause. isShowing marks the slot as busy and is cleared only when the
 * hide animation ends, at which point the registered AnimChangedListener is told the slot is free.
 */
package com.evredor.talklive.weight.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evredor.R;
import com.evredor.talklive.bean.TalkRoomMessage;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class GiftSlideView extends ConstraintLayout {

    private Context context;

    private CircleImageView imgAvatar;
    private TextView tvName;
    private TextView tvGift;
    private ImageView imgGift;
    private TextView tvCombo;

    /**
     * Busy flag read by the owning list to decide which slot gets the next message.
     */
    private boolean isShowing;
    /**
     * Value last written to tvCombo during a combo run; it is reset to 1 before and after each
     * run.
     */
    private int currentCombo = 1;

    public GiftSlideView(Context context) {
        this(context, null);
    }

    public GiftSlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_gift_slide, this);
        imgAvatar = findViewById(R.id.imgAvatar);
        tvName = findViewById(R.id.tvName);
        tvGift = findViewById(R.id.tvGift);
        imgGift = findViewById(R.id.imgGift);
        tvCombo = findViewById(R.id.tvCombo);
    }

    public void setGiftInfo(TalkRoomMessage giftInfo) {
        ImageLoader.show(context, giftInfo.getAvatar(), imgAvatar, false);
        ImageLoader.show(context, giftInfo.getGiftImage(), imgGift, false);
        tvName.setText(giftInfo.getName());
        tvGift.setText(giftInfo.getGiftName());
        // The gift count must be an integer string, or parseInt throws NumberFormatException
        // before any animation starts.
        showGiftSlide(Integer.parseInt(giftInfo.getGiftNum()));
    }

    public void showGiftSlide(final int comboNum) {
        isShowing = true;
        // Moves the view right by its own width over 300 ms; fillAfter keeps it at that offset
        // until the hide animation starts.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(300);
        translateAnimation.setFillAfter(true);
        startAnimation(translateAnimation);

        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A count of 1 skips the combo run; for a higher count, the remaining count
                // becomes the repeat count of the combo animation.
                if (comboNum > 1) {
                    showComboAnim(comboNum - 1);
                } else {
                    hideGiftSlide();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void showComboAnim(final int comboNum) {
        currentCombo = 1;

        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1f, 0, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(250);
        scaleAnimation.setFillEnabled(true);
        scaleAnimation.setInterpolator(new OvershootInterpolator());
        // Repeats add runs: for a gift count of 3, comboNum is 2, the scale plays 3 times,
        // onAnimationRepeat fires twice and tvCombo shows 2 then 3.
        scaleAnimation.setRepeatCount(comboNum);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                currentCombo = 1;
                hideGiftSlide();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                currentCombo = currentCombo + 1;
                tvCombo.setText(String.valueOf(currentCombo));
            }
        });

        tvCombo.startAnimation(scaleAnimation);
    }

    public void hideGiftSlide() {
        isShowing = true;
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(300);
        // The 3000 ms start offset keeps the banner visible before the 300 ms slide from the
        // shifted position back to the start.
        translateAnimation.setStartOffset(3000);
        startAnimation(translateAnimation);

        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isShowing = false;
                // Resets the combo text so the next gift in this slot starts at 1.
                tvCombo.setText("1");

                // listener is used without a null check, so setListener must have been called
                // before any hide finishes.
                listener.onAnimLoadCompeted();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    public interface AnimChangedListener {
        void onAnimLoadCompeted();
    }

    private AnimChangedListener listener;

    public void setListener(AnimChangedListener listener) {
        this.listener = listener;
    }
}
