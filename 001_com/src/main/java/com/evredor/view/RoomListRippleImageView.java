/*
 * Shows a round image with three expanding, fading rings pulsing out from behind it. setLayout
 * stacks three ring ImageViews at the center and then adds the CircleImageView last, so the image
 * is drawn over the rings. initView then builds one AnimatorSet per ring, which only works after
 * the rings exist. startWaveAnimation and stopWaveAnimation drive those sets, while setImageUrl
 * and setImageResource only change the center image.
 */
package com.evredor.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evredor.R;
import com.evredor.utils.ImageLoader;

public class RoomListRippleImageView extends RelativeLayout {
    /**
     * Default gap in milliseconds between consecutive rings, which XML can override;
     * initAnimationSet also uses it to scale each ring's cycle length.
     */
    private static final int SHOW_SPACING_TIME = 700;
    private int showSpacingTime = SHOW_SPACING_TIME;

    private CircleImageView imgBg;
    private ImageView[] imgs;
    private Drawable imgDrawable;

    private static final int SIZE = 3;
    private int imageViewWidth; //定义动画图片的宽度
    private int imageViewHeigth; //定义动画图片的高度

    private Context context;
    private AnimatorSet[] mAnimationSet = new AnimatorSet[SIZE];
    private static final int MSG_WAVE2_ANIMATION = 1;
    private static final int MSG_WAVE3_ANIMATION = 2;

    public RoomListRippleImageView(Context context) {
        super(context);
        imgs = new ImageView[SIZE];
        this.context = context;
        initView();
    }

    public RoomListRippleImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        imgs = new ImageView[SIZE];
        getAttributeSet(context, attributeSet);
        this.context = context;
        initView();
    }

    /**
     * Reads attributes by index within the RippleImageView styleable, and the TypedArray is
     * recycled once read. A missing width or height falls back to 0. Only the two-argument
     * constructor calls this, so views built from code keep the defaults.
     */
    private void getAttributeSet(Context context, AttributeSet attributeSet) {
        TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.RippleImageView);
        showSpacingTime = array.getInt(3, SHOW_SPACING_TIME);
        imgDrawable = array.getDrawable(0);
        imageViewWidth = (int) array.getDimension(2, 0);
        imageViewHeigth = (int) array.getDimension(1, 0);
        array.recycle();
    }

    private void initView() {
        setLayout();
        for (int i = 0; i < imgs.length; i++) {
            mAnimationSet[i] = initAnimationSet(imgs[i], i);
        }

    }

    /**
     * Rings and image share one size and one centering rule, so at scale 1 each ring lies exactly
     * under the image.
     */
    private void setLayout() {
        LayoutParams layoutParams = new LayoutParams(imageViewWidth,
                imageViewHeigth);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        //波纹相关的相关的处理
        for (int i = 0; i < SIZE; i++) {
            imgs[i] = new ImageView(context);
            imgs[i].setImageResource(R.drawable.shape_room_list_ripple_circle);
            this.addView(imgs[i], layoutParams);
        }
        LayoutParams layoutParams2 = new LayoutParams(imageViewWidth, imageViewHeigth);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        imgBg = new CircleImageView(context);
        imgBg.setImageDrawable(imgDrawable);
        imgBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.addView(imgBg, layoutParams2);

    }

    /**
     * Scales the ring from 1.0 to 1.3 on both axes while fading alpha from 1 to 0.1, and each
     * child repeats forever; the delay argument is the ring index. With the default 700, every
     * cycle lasts 2100 ms and ring i starts after 700 * i ms (0, 700, 1400). The start delay
     * applies only before the first cycle, so the rings stay staggered and a new ring appears
     * every 700 ms.
     */
    private AnimatorSet initAnimationSet(ImageView imageView, int delay) {
        AnimatorSet xScaleAnimatorSet = new AnimatorSet();
        final float xScaleValues[] = new float[]{1.0f, 1.3f};
        final float yScaleValues[] = new float[]{1.0f, 1.3f};
        final float alphaValues[] = new float[]{1, 0.1f};
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(imageView, "scaleX", xScaleValues);
        scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(imageView, "scaleY", yScaleValues);
        scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        ObjectAnimator aAnimator = ObjectAnimator.ofFloat(imageView, "alpha", alphaValues);
        aAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        xScaleAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator, aAnimator);
        xScaleAnimatorSet.setDuration(showSpacingTime * (SIZE));
        xScaleAnimatorSet.setStartDelay(showSpacingTime * delay);
        return xScaleAnimatorSet;

    }

    /**
     * Stopping first puts every ring back at rest, so calling this again restarts the stagger from
     * ring 0 instead of starting sets that are already running.
     */
    public void startWaveAnimation() {
        stopWaveAnimation();
        mAnimationSet[0].start();
        mAnimationSet[1].start();
        mAnimationSet[2].start();
    }

    public void stopWaveAnimation() {
        for (int i = 0; i < imgs.length; i++) {
            // clearAnimation only clears view animations, so the AnimatorSets are cancelled too
            // and each ring is put back at rest, hidden behind the image.
            imgs[i].clearAnimation();
            mAnimationSet[i].cancel();
            imgs[i].setScaleX(1f);
            imgs[i].setScaleY(1f);
            imgs[i].setAlpha(1f);
        }
    }

    public void setImageUrl(String imgUrl) {
        ImageLoader.show(context, imgUrl, imgBg, false);
    }

    public void setImageResource(int resId) {
        imgBg.setImageResource(resId);
    }

}
