/*
 * Draws a ring progress indicator: a full background circle with a coloured arc on top whose sweep
 * is progress out of maxProgress times 360 degrees, starting from the top at -90 degrees. Stroke
 * widths, colours, starting progress, rounded caps and direction come from XML attributes or
 * setters, and the two Paints carry them into drawing. onMeasure squares the view and
 * setRadiusRect derives the circle radius and arc rectangle from the wider stroke, which onDraw
 * then uses. Progress can be animated by an ObjectAnimator that drives setProgress from 0 to 100
 * over the set duration, and each change is reported to an optional listener.
 */
package com.evredor.component.view.progress;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.evredor.R;

/**
 * 环形进度条
 */
public class RingProgressbar extends View {
    /**
     * Read from XML in initAttrs and applied by the three-argument constructor; clockWise also
     * decides the sign of sweepAngle in upgradeProgress.
     */
    private boolean roundedCorner;
    private boolean clockWise;

    private int width;
    private int height;
    /**
     * Half the smaller measured side once setRadiusRect has run; used as both the x and y of the
     * circle centre.
     */
    private int centerPoint;

    /**
     * The width of background progress has effect on view size (bigger than foreground progress)
     */
    private float backgroundProgressWidth;
    /**
     * The width of foreground progress
     */
    private float foregroundProgressWidth;
    /**
     * The color of foreground progress
     */
    private int foregroundProgressColor;
    /**
     * The color of background progress
     */
    private int backgroundProgressColor;

    private boolean moveCorrect;

    /**
     * innerCircle paints the foreground arc and outerCircle the background ring; the setters
     * change them in place, so they hold the live widths and colours.
     */
    private Paint innerCircle = new Paint();
    private Paint outerCircle = new Paint();

    private final float DEFAULT_FOREGROUND_PROGRESS_WIDTH = 10;
    private final float DEFAULT_BACKGROUND_CIRCLE_WIDTH = 10;

    private RectF rectF = new RectF();
    private long duration;
    private int DEFAULT_BACKGROUND_PROGRESS_COLOR = Color.GRAY;
    private int DEFAULT_FOREGROUND_PROGRESS_COLOR = Color.BLACK;
    /**
     * subtractingValue is the wider of the two stroke widths; drawRadius is the background
     * circle's radius and drawOuterRadius the far corner of the arc's bounding square, all set in
     * setRadiusRect.
     */
    private float subtractingValue;
    private float drawRadius;
    private float drawOuterRadius;
    private ObjectAnimator objectAnimator;

    public interface OnProgressbarChangeListener {
        void onProgressChanged(RingProgressbar progressbar, float progress);
    }

    private float progress = 0f;
    private int startAngle = -90; // 默认是正上方
    /**
     * Made negative when clockWise is set; Canvas draws a negative sweep counter-clockwise from
     * startAngle.
     */
    private float sweepAngle = 0;

    private OnProgressbarChangeListener onProgressbarChangeListener;
    private float maxProgress = 100;

    public RingProgressbar(Context context) {
        super(context);
        backgroundProgressWidth = DEFAULT_BACKGROUND_CIRCLE_WIDTH;
        foregroundProgressWidth = DEFAULT_FOREGROUND_PROGRESS_WIDTH;
        backgroundProgressColor = DEFAULT_BACKGROUND_PROGRESS_COLOR;
        foregroundProgressColor = DEFAULT_FOREGROUND_PROGRESS_COLOR;
        init();
        initAnimator();
    }

    public RingProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the XML path reads attributes; the one-argument constructor uses the default widths
     * and colours.
     */
    public RingProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read before init so the paints take the XML widths and colours
        // instead of the defaults.
        initAttrs(context, attrs);
        init();
        initAnimator();

        if (roundedCorner) {
            setRoundedCorner(true);
        }
        // Only positive XML progress is applied; setProgress already sees clockWise from
        // initAttrs, so the later setClockwise finds the sweep negative and leaves it unchanged.
        if (progress > 0) {
            setProgress(progress);
        }
        if (clockWise) {
            setClockwise(true);
        }
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable
                .RingProgressbar, 0, 0);
        backgroundProgressWidth = typedArray.getDimension(R.styleable.RingProgressbar_background_progress_width,
                DEFAULT_BACKGROUND_CIRCLE_WIDTH);
        foregroundProgressWidth = typedArray.getDimension(R.styleable.RingProgressbar_foreground_progress_width,
                DEFAULT_FOREGROUND_PROGRESS_WIDTH);
        backgroundProgressColor = typedArray.getColor(R.styleable.RingProgressbar_background_progress_color,
                DEFAULT_BACKGROUND_PROGRESS_COLOR);
        foregroundProgressColor = typedArray.getColor(R.styleable.RingProgressbar_foreground_progress_color,
                DEFAULT_FOREGROUND_PROGRESS_COLOR);
        progress = typedArray.getFloat(R.styleable.RingProgressbar_progress, progress);
        roundedCorner = typedArray.getBoolean(R.styleable.RingProgressbar_rounded_corner, false);
        clockWise = typedArray.getBoolean(R.styleable.RingProgressbar_clockwise, false);
        typedArray.recycle();
    }

    private void init() {
        innerCircle.setStrokeWidth(foregroundProgressWidth);
        innerCircle.setAntiAlias(true);
        innerCircle.setStyle(Paint.Style.STROKE);
        innerCircle.setColor(foregroundProgressColor);

        outerCircle.setStrokeWidth(backgroundProgressWidth);
        outerCircle.setAntiAlias(true);
        outerCircle.setColor(backgroundProgressColor);
        outerCircle.setStyle(Paint.Style.STROKE);
    }

    private void initAnimator() {
        // The "progress" property name makes the animator call setProgress(float) on each frame;
        // it always runs from 0 to 100 whatever maxProgress is.
        objectAnimator = ObjectAnimator.ofFloat(this, "progress", 0, 100);
        objectAnimator.setInterpolator(new LinearInterpolator());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background circle is drawn first so the arc lies over it; both share the same centre
        // and radius.
        canvas.drawCircle(centerPoint, centerPoint, drawRadius, outerCircle);
        canvas.drawArc(rectF, startAngle, sweepAngle, false, innerCircle);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // width and height keep the raw sizes from the specs while the view reports a square of
        // the smaller one; setRadiusRect works from that minimum, so a non-square spec still
        // yields a centred circle.
        width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        centerPoint = Math.min(width, height);
        int min = Math.min(width, height);
        setMeasuredDimension(min, min);
        setRadiusRect();
    }

    private void setRadiusRect() {
        centerPoint = Math.min(width, height) / 2;
        // Insetting by the wider stroke keeps both strokes, which are centred on their paths,
        // inside the view.
        subtractingValue = backgroundProgressWidth > foregroundProgressWidth ? backgroundProgressWidth : foregroundProgressWidth;
        float halfValue = subtractingValue / 2;

        // Example: width 300, height 200, strokes 10 and 20: subtractingValue 20, drawRadius
        // min(140, 90) = 90, drawOuterRadius min(290, 190) = 190, so rectF is (10, 10, 190, 190),
        // a square of radius 90 around centre 100 that matches the circle.
        drawRadius = Math.min((width - subtractingValue) / 2, (height - subtractingValue) / 2);
        drawOuterRadius = Math.min(width - halfValue, height - halfValue);
        rectF.set(subtractingValue / 2, subtractingValue / 2, drawOuterRadius, drawOuterRadius);
    }

    private void upgradeProgress(float progress) {
        // Example: 25 with maxProgress 100 gives sweep 360 * 25 / 100 = 90, negated to -90 when
        // clockWise; the listener receives the argument as passed in.
        this.progress = progress > maxProgress ? maxProgress : progress;
        sweepAngle = 360 * progress / maxProgress;
        if (clockWise && sweepAngle > 0) {
            sweepAngle = -sweepAngle;
        }

        if (null != onProgressbarChangeListener) {
            onProgressbarChangeListener.onProgressChanged(RingProgressbar.this, progress);
        }
        invalidate();
    }

    public void setOnProgressbarChangeListener(OnProgressbarChangeListener onProgressbarChangeListener) {
        this.onProgressbarChangeListener = onProgressbarChangeListener;
    }

    /**
     * Only flips a positive sweep to negative; clearing the flag leaves the current sweep as it is
     * until the next setProgress recomputes it.
     */
    public void setClockwise(boolean clockwise) {
        this.clockWise = clockwise;
        if (clockwise) {
            if (sweepAngle > 0) {
                sweepAngle = -sweepAngle;
            }
        }
        invalidate();
    }

    public boolean isClockWise() {
        return this.clockWise;
    }

    /**
     * Takes effect on the next setProgress; it must be non-zero because upgradeProgress divides by
     * it.
     */
    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setBackgroundProgressWidth(int backgroundProgressWidth) {
        this.backgroundProgressWidth = backgroundProgressWidth;
        outerCircle.setStrokeWidth(this.backgroundProgressWidth);
        // requestLayout is needed because onMeasure calls setRadiusRect, which sizes the circle
        // and arc rectangle from the stroke widths.
        requestLayout();
        invalidate();
    }

    public float getBackgroundProgressWidth() {
        return backgroundProgressWidth;
    }

    public void setForegroundProgressWidth(int foregroundProgressWidth) {
        this.foregroundProgressWidth = foregroundProgressWidth;
        innerCircle.setStrokeWidth(this.foregroundProgressWidth);
        requestLayout();
        invalidate();
    }

    public float getForegroundProgressWidth() {
        return foregroundProgressWidth;
    }

    public void setBackgroundProgressColor(int backgroundProgressColor) {
        this.backgroundProgressColor = backgroundProgressColor;
        outerCircle.setColor(backgroundProgressColor);
        requestLayout();
        invalidate();
    }

    public int getBackgroundProgressColor() {
        return backgroundProgressColor;
    }

    public void setForegroundProgressColor(int foregroundProgressColor) {
        this.foregroundProgressColor = foregroundProgressColor;
        innerCircle.setColor(foregroundProgressColor);
        requestLayout();
        invalidate();
    }

    public int getForegroundProgressColor() {
        return foregroundProgressColor;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        upgradeProgress(progress);
    }

    /**
     * The cap style shows only at the arc's two ends; the full background circle has none.
     */
    public void setRoundedCorner(boolean roundedCorner) {
        if (roundedCorner) {
            innerCircle.setStrokeCap(Paint.Cap.ROUND);
            outerCircle.setStrokeCap(Paint.Cap.ROUND);
        } else {
            innerCircle.setStrokeCap(Paint.Cap.SQUARE);
            outerCircle.setStrokeCap(Paint.Cap.SQUARE);
        }
        invalidate();
    }

    public boolean isRoundedCorner() {
        return roundedCorner;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void startProgressAnim() {
        // Cancels any run in progress so a fresh run starts from 0 with the current duration,
        // which stays 0 until setDuration is called.
        if (objectAnimator.isRunning() || objectAnimator.isStarted()) {
            objectAnimator.cancel();
        }
        objectAnimator.setDuration(duration);
        objectAnimator.start();
    }

    public void stopProgressAnim() {
        if (objectAnimator.isRunning() || objectAnimator.isStarted()) {
            objectAnimator.cancel();
        }
        // Resets the ring to empty after cancelling; this also notifies the listener with 0.
        setProgress(0);
    }
}
