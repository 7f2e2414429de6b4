/*
 * Shows a full-width role image with a tip marker, dividing the screen width into equal slots, one
 * per role in pointList. setPointList replaces the list and calls uploadImage. That method resizes
 * the image to its aspect ratio, loads it, and 100 ms later slides the marker to the centre of the
 * chosen slot. A touch down on llRoot maps its x to a slot. Unless setCanTouch(false) was called,
 * the touch reloads that role and reports its index through ChangeRoleCallback. Any position
 * passed in must be a valid index into pointList.
 */
package com.evredor.freeTalk.ui.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.evredor.R;
import com.evredor.databinding.LayoutStudyChatTopImageviewBinding;
import com.evredor.freeTalk.model.SceneRoleInfo;
import com.evredor.utils.ImageLoader;
import com.evredor.view.guide.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class StudyChatTopImageView extends FrameLayout {

    private LayoutStudyChatTopImageviewBinding binding;
    /**
     * Roles in slot order; index i owns the i-th equal slice of the screen width.
     */
    private ArrayList<SceneRoleInfo> pointList = new ArrayList<>();
    private DecelerateInterpolator mDecelerateInterpolator;
    private ValueAnimator mAnimator;
    private ChangeRoleCallback changeRoleCallback;
    /**
     * When false, touches on llRoot are ignored, but uploadImage can still be called directly.
     */
    private boolean canTouch = true;

    public StudyChatTopImageView(Context context) {
        this(context, null);
    }

    public StudyChatTopImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudyChatTopImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_study_chat_top_imageview, this, true);

        ViewGroup.LayoutParams layoutParams = binding.imgCover.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(getContext());
        binding.imgCover.setLayoutParams(layoutParams);

        binding.llRoot.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                responseTouchEvent(event);
                // Returning false leaves the event unconsumed, so it is still delivered to
                // llRoot's other handling.
                return false;
            }
        });

    }

    public void setPointList(List<SceneRoleInfo> roleList, int position) {
        pointList.clear();
        // Copies the references into this view's own list, so later adds or removes on roleList
        // don't change the slots.
        pointList.addAll(roleList);

        uploadImage(position);
    }

    public void setPointList(SceneRoleInfo roleInfo, int position) {
        pointList.clear();
        pointList.add(roleInfo);

        uploadImage(position);
    }

    public void uploadImage(int position) {
        ViewGroup.LayoutParams layoutParams = binding.imgCover.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(getContext());
        // Integer math keeps the aspect ratio: a 750×500 image on a 1080 px screen gets height
        // 1080 × 500 / 750 = 720.
        layoutParams.height = layoutParams.width * pointList.get(position).getImageHeight() / pointList.get(position).getImageWidth();
        binding.imgCover.setLayoutParams(layoutParams);
        ImageLoader.show(getContext(), pointList.get(position).getRoleImage(), binding.imgCover, false);

        // The marker slide starts 100 ms later on the UI thread, after this layout change has been
        // requested.
        postDelayed(new Runnable() {
            @Override
            public void run() {
               slidToSide(position);
            }
        }, 100);
    }

    private void slidToSide(int currentPosition) {

        // Slot centre minus half the marker width: screen 1080, 3 roles, position 1 and a 60 px
        // marker give 1.5 × 360 − 30 = 510.
        float endX = (float) ((currentPosition + 0.5) * ((float) ScreenUtils.getScreenWidth(getContext()) / pointList.size()) - binding.imgTips.getMeasuredWidth() / 2.0F);
        // Animates whole-pixel values from the marker's current x to endX. Each frame applies the
        // value as translationX and makes the marker visible, so it shows no later than the first
        // frame.
        mAnimator = ObjectAnimator.ofInt((int) binding.imgTips.getX(), (int) endX);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                binding.imgTips.setTranslationX(value);

                binding.imgTips.setVisibility(VISIBLE);
            }
        });

        startAnimator();
    }

    /**
     * Reuses one decelerating interpolator across slides, and every slide lasts 300 ms.
     */
    private void startAnimator() {
        if (mDecelerateInterpolator == null) {
            mDecelerateInterpolator = new DecelerateInterpolator();
        }

        mAnimator.setInterpolator(mDecelerateInterpolator);
        mAnimator.setDuration(300);
        mAnimator.start();
    }

    private void cancelAnimator() {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
    }

    public void responseTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN picks a role; moves and releases do nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                doMoveAction(event);
                break;
            default:
                break;
        }
    }

    private void doMoveAction(MotionEvent event) {
        if (!canTouch) {
            return;
        }
        int position = inTargetPosition(event);
        // -1 means the list is empty, so nothing is loaded or reported.
        if (position > -1) {
            uploadImage(position);
            if (changeRoleCallback != null) {
                changeRoleCallback.changeRoleSuccess(position);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private int inTargetPosition(MotionEvent event) {
        if (pointList.isEmpty()) {
            return -1;
        }
        // Slot index from the touch x: with 3 roles on a 1080 px screen, x = 700 gives 700 × 3 /
        // 1080 = 1.94, truncated to 1.
        int count = (int) (event.getX() * pointList.size() / ScreenUtils.getScreenWidth(getContext()));
        return count;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setChangeRoleCallback(ChangeRoleCallback changeRoleCallback) {
        this.changeRoleCallback = changeRoleCallback;
    }

    public interface ChangeRoleCallback {
        void changeRoleSuccess(int position);
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }
}
