/*
 * Plays progress over a fixed waveform image. Each frame crops a view-wide window from the full
 * bitmap, sliding it left as progress grows, and then recolors the played part with the paint
 * color. startPlay drives currentPercent from 0 to 1 over duration with a linear ValueAnimator,
 * and each update invalidates. onDraw reads currentPercent through createWaveBitmap and
 * createClipRect. onMeasure has to run first, because both crops use mWidth, mHeight and bitmapY.
 */
package com.evredor.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.evredor.R;

/*************************************
 * 功能描述：音频播放时的波形
 *************************************/
public class AudioWaveView extends View {

    private Paint mPaint;
    private PorterDuffXfermode mDuffXfermode;
    private RectF clipRect;

    private Bitmap waveBitmap;
    private Bitmap fullWaveBitmap; // 完整波形图
    private int bmpWidth;
    private int bmpHeight;
    private int mWidth; // view 宽度
    private int mHeight; // view 高度
    private int maskColor;
    private int bitmapY; // 波形图 Y 偏移量
    private float currentPercent; // 当前播放进度
    private int duration; // 总时长
    private ValueAnimator animator; // 动画

    public AudioWaveView(Context context) {
        this(context, null);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context ctx, AttributeSet attrs) {
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        TypedArray typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.AudioWaveView);
        maskColor = typedArray.getColor(R.styleable.AudioWaveView_wave_color, Color.parseColor("#B8E986"));
        typedArray.recycle();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(maskColor);
        mPaint.setDither(true);

        mDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

        fullWaveBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_audio_wave);
        bmpWidth = fullWaveBitmap.getWidth();
        bmpHeight = fullWaveBitmap.getHeight();
    }

    private void createWaveBitmap() {
        // The window's left edge moves linearly from 0 to bmpWidth-mWidth. A 1000 px bitmap in a
        // 400 px view at 50% progress starts at x = 300.
        int startX = (int) ((bmpWidth - mWidth) * currentPercent);
        waveBitmap = Bitmap.createBitmap(fullWaveBitmap, startX, bitmapY, mWidth, mHeight);
    }

    private void createClipRect() {
        // This is the width of the played region: a 400 px view at 25% progress covers 0 to 100.
        int width = (int) (mWidth * currentPercent);
        clipRect = new RectF(0, 0, width, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The offscreen layer makes the SRC_IN step blend only against the wave just drawn, not
        // against whatever lies under the view.
        int layerId = canvas.saveLayer(0, 0, mWidth, mHeight, null, Canvas.ALL_SAVE_FLAG);                          //调用saveLayer函数来新建一个layer
        createWaveBitmap();
        canvas.drawBitmap(waveBitmap, 0, 0, mPaint);
        // With SRC_IN the rectangle keeps the wave's alpha but takes the paint color, so only wave
        // pixels inside clipRect are recolored.
        mPaint.setXfermode(mDuffXfermode);                                           //给画笔设置混合模式
        createClipRect();
        canvas.drawRect(clipRect, mPaint);                                       //这个区域会被裁剪
        // Cleared so the next frame's bitmap draw uses normal blending.
        mPaint.setXfermode(null);                                                   //重置混合模式
        canvas.restoreToCount(layerId);                                             //将新建的layer合并到原来的画布(canvas)
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Width is taken from the spec size whatever the mode, so wrap_content gets the full width
        // the parent offers.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        mWidth = widthSize;
        if (heightSize >= bmpHeight) {
            mHeight = bmpHeight;
            bitmapY = 0;
        } else {

            mHeight = heightSize;
            // A bitmap taller than the view is cropped from the middle; a 120 px bitmap in 80 px
            // gives bitmapY 20.
            bitmapY = (bmpHeight - heightSize) / 2;     // Y 方向偏移量，居中
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    public void setDuration(int duration) {
        // The input is in seconds; the animator is given milliseconds.
        this.duration = duration * 1000;
    }

    /** The animator length in milliseconds; 0 until setDuration. */
    public int getDuration() {
        return duration;
    }

    /** Tints the played part white once read, cyan while unread (as the clock-in play view's text). */
    public void setIsRead(boolean isRead) {
        mPaint.setColor(isRead ? Color.WHITE : getResources().getColor(R.color.color_0CFFFB));
        invalidate();
    }

    public void startPlay() {
        // Each call makes a new animator, and any earlier one is cancelled first.
        stopPlay();
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Linear interpolation keeps the fraction equal to the share of elapsed time, so
                // progress tracks playback.
                currentPercent = animation.getAnimatedFraction();
                invalidate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // ValueAnimator.cancel also ends the animator, so both stopPlay and normal
                // completion snap the wave back to the start.
                currentPercent = 0f;
                invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Reset before start so the first frame draws from the beginning.
        currentPercent = 0f;
        animator.start();
    }

    public void stopPlay() {
        // Only a running animator is cancelled; a null or finished one is left alone.
        if (animator != null && animator.isStarted()) {
            animator.cancel();
        }
    }
}
