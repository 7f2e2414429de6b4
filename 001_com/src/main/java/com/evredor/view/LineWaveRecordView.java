/*
 * Draws three overlaid sine waves whose height follows a volume fed in through setVolume.
 * startAnim resets the drawing state, records the start time, and runs a loop on the shared thread
 * pool. That loop calls postInvalidate every 16 ms until stopAnim or detach clears isStart. On the
 * first frame after a start, onDraw builds its sample geometry from the canvas size. Each frame it
 * then moves the shown volume one step toward the target and rebuilds every path. The phase comes
 * from elapsed time, and each path is scaled by its own weight in pathFuncs.
 */
package com.evredor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.evredor.R;
import com.evredor.utils.ThreadPool;

import java.util.ArrayList;
import java.util.List;

/**
 * 线性绘制正弦波
 *
 */
public class LineWaveRecordView extends View {

    // 默认采样点数量 默认64
    private final int DEFAULT_SAMPLING_SIZE = 64;
    // Y坐标中点
    private int centerHeight;
    // 振幅
    private float amplitude;// 默认是高度的1/3
    // 采样X坐标
    private float[] samplingX;
    /**
     * The same sample points mapped onto the range -2 to 2, which is the input domain of
     * calcValue.
     */
    private float[] mapX;
    // 正弦波偏移速度
    private final float DEFAULT_OFFSET_SPEED = 250F;
    /**
     * Milliseconds per half wave: calcValue shifts the phase by π for each offsetSpeed ms, so the
     * default 250 gives a full cycle every 500 ms.
     */
    private float offsetSpeed = DEFAULT_OFFSET_SPEED;
    // 宽度
    private int width;
    // 高度
    private int height;
    // 精细线条宽度
    private int fineLineWidth;
    // 粗线条宽度
    private int thickLineWidth;
    // 线条颜色
    private int lineColor;
    // 采样点数量
    private int samplingSize;
    // 每次合成波形的方式
    private float[] pathFuncs;
    // 缓存波形
    private List<Path> paths = new ArrayList<Path>();

    private final Paint paint = new Paint();
    private long startAt;
    private Runnable mRunable;
    private boolean isStart;

    private final int DEFAULT_SENSIBILITY = 5;
    /**
     * Sets the easing step: perVolume is sensibility × 0.35, so the default of 5 moves the shown
     * volume by 1.75 per frame.
     */
    private int sensibility;
    private float perVolume;
    private float volume = 0;
    private int targetVolume = 0;

    /**
     * Caches the decay factor, keyed by 1000 × x truncated to int; mapX is fixed between starts,
     * so after the first frame every lookup hits the cache.
     */
    private SparseArray<Double> recessionFuncs = new SparseArray<Double>();

    private int lineNum = 3;// 波形个数

    /**
     * The intro line animation and fade only run when isOpenPrepareAnim is true; otherwise
     * lineAnim returns true and alphaInAnim returns 1.
     */
    private boolean isPrepareLineAnimEnd = false;
    private int lineAnimX = 0;

    private float prepareAlpha = 0f;
    private boolean isOpenPrepareAnim = false;

    private static final long SLEEP_TIME = 16L;
    private long millisPassed;

    public LineWaveRecordView(Context context) {
        this(context, null);
    }

    public LineWaveRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineWaveRecordView(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        pathFuncs = new float[] { 0.6f, 0.35f, 0.1f };

        initAttr(attrs);
    }

    private void initAttr(AttributeSet attrs) {
        // Attribute indices: 3 is the sample count (default 64), 1 the colour, 5 and 0 the thick
        // and fine widths, 2 the speed and 4 the sensibility.
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.LineWaveRecordView);
        this.samplingSize = a.getInt(
                3, DEFAULT_SAMPLING_SIZE);
        this.lineColor = a.getColor(
                1,
                Color.parseColor("#299fe4"));
        this.thickLineWidth = (int) a.getDimension(
                5, 1);
        // The 0.5 default truncates to 0 after the int cast, and Android draws a stroke width of 0
        // as a one-pixel hairline.
        this.fineLineWidth = (int) a.getDimension(
                0, 0.5f);
        this.offsetSpeed = a.getFloat(
                2, DEFAULT_OFFSET_SPEED);
        this.sensibility = a.getInt(
                4, DEFAULT_SENSIBILITY);
        a.recycle();

        checkVolumeValue();

        init();
    }

    private void init() {
        paint.setDither(true); // 设置防抖动
        paint.setAntiAlias(true); // 设置抗锯齿

        // 设置波形个数
        for (int i = 0; i < lineNum; i++) {
            paths.add(new Path());
        }

        mRunable = new Runnable() {
            public void run() {
                // isStart is checked only between 16 ms sleeps, so after stopAnim the loop may
                // post one more invalidate before it exits; postInvalidate is safe to call off the
                // UI thread.
                while (isStart) {
                    try {
                        Thread.sleep(SLEEP_TIME);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    postInvalidate();
                }
            }
        };

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Elapsed time since startAnim gives the phase; with speed 250, 375 ms gives a location of
        // 1.5.
        millisPassed = System.currentTimeMillis() - startAt;
        float location = millisPassed / offsetSpeed;
        // samplingX is set to null by each startAnim, so the geometry is rebuilt for the current
        // canvas size on the first frame after a start.
        if (samplingX == null || mapX == null || pathFuncs == null) {
            initDraw(canvas);
        }

        // lineAnim returns false only while its intro lines are still growing, and then this frame
        // draws no wave.
        if (lineAnim(canvas) == false) {
            return;
        }

        resetPaths();

        softerChangeVolume();

        // The loop covers samplingSize + 1 points, so the last point lands exactly on the right
        // edge.
        for (int x = 0; x <= samplingSize; x++) {
            float positionX = samplingX[x];
            float positionY = (float) (amplitude * calcValue(mapX[x], location));

            // 波形绘制过程
            for (int i = 0; i < paths.size(); i++) {
                // Volume is a percentage: at 100 the front wave swings 0.6 × amplitude; at 0 every
                // path lies flat on the centre line.
                float offset = pathFuncs[i] * positionY * volume* .01f;
                paths.get(i).lineTo(positionX, centerHeight + offset);
            }
        }

        for (int i = 0; i < paths.size(); i++) {
            paths.get(i).moveTo(width, centerHeight);
        }

        for (int i = 0; i < paths.size(); i++) {
            if (i == 0) {
                paint.setStrokeWidth(thickLineWidth);
                // The front wave is fully opaque; the two fine waves get at most 100 of 255 alpha.
                paint.setAlpha((int) (alphaInAnim() * 255));
            } else {
                paint.setStrokeWidth(fineLineWidth);
                paint.setAlpha((int) (alphaInAnim() * 100));
            }

            canvas.drawPath(paths.get(i), paint);
        }
    }

    private void checkVolumeValue() {
        if (targetVolume > 100) {
            targetVolume = 100;
        }
    }

    private void softerChangeVolume() {
        // Moves one perVolume step toward the target, and snaps to the target once it is within
        // one step.
        if (volume < (targetVolume - perVolume)) {
            volume += perVolume;
        } else if (volume > (targetVolume + perVolume)) {
            if (volume < (perVolume * 2)) {
                volume = perVolume * 2;
            } else {
                volume -= perVolume;
            }
        } else {
            volume = targetVolume;
        }
    }

    /*
     * 入场动画
     */
    private float alphaInAnim() {
        if (isOpenPrepareAnim == false) {
            return 1f;
        }
        float result = prepareAlpha;
        if (result < 1f) {
            prepareAlpha += .02f;
        } else {
            prepareAlpha = 1f;
        }
        return prepareAlpha;
    }

    /*
     * 线动画
     */
    private boolean lineAnim(Canvas canvas) {
        if (isPrepareLineAnimEnd == false && isOpenPrepareAnim) {
            paths.get(0).moveTo(0, centerHeight);
            paths.get(1).moveTo(width, centerHeight);
            for (int i = 1; i <= samplingSize; i++) {
                // Both intro lines grow from opposite edges toward the centre by width/60 per
                // frame, ending once they pass half the width.
                float x = (lineAnimX * i / samplingSize);
                paths.get(0).lineTo(x, centerHeight);
                paths.get(1).lineTo(width - x, centerHeight);
            }
            paths.get(0).moveTo(width / 2, centerHeight);
            paths.get(1).moveTo(width / 2, centerHeight);
            lineAnimX += (width / 60);

            canvas.drawPath(paths.get(0), paint);
            canvas.drawPath(paths.get(1), paint);

            if (lineAnimX > width / 2) {
                isPrepareLineAnimEnd = true;
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    private void resetPaths() {
        for (int i = 0; i < paths.size(); i++) {
            // Each path is emptied and restarted at the left end of the centre line before the new
            // samples are added.
            paths.get(i).rewind();
            paths.get(i).moveTo(0, centerHeight);
        }
    }

    private void initParameters() {
        // Puts the intro state back to its start and clears samplingX, so the next frame calls
        // initDraw again.
        lineAnimX = 0;
        prepareAlpha = 0f;
        isPrepareLineAnimEnd = false;
        samplingX = null;
    }

    public void startAnim() {
        isStart = true;
        initParameters();
        startAt = System.currentTimeMillis();
        ThreadPool.getInstance().getCachedPools().execute(mRunable);
    }

    public void stopAnim() {
        isStart = false;
        clearDraw();
    }

    public void clearDraw() {
        for (int i = 0; i < paths.size(); i++) {
            paths.get(i).rewind();
            paths.get(i).moveTo(0, centerHeight);
        }
    }

    /*
     * 开始绘制
     */
    private void initDraw(Canvas canvas) {
        // 获取宽高
        this.width = canvas.getWidth();
        this.height = canvas.getHeight();
        // For a 120 px tall canvas: centre at 60 and amplitude 40.
        centerHeight = height >> 1;
        amplitude = height / 3.0f;
        perVolume = sensibility * 0.35f;
        // 采样x坐标
        samplingX = new float[samplingSize + 1];
        mapX = new float[samplingSize + 1];
        float widthSpace = (float) width / samplingSize;
        for (int x = 0; x <= samplingSize; x++) {
            samplingX[x] = widthSpace * x;
            // With 64 samples, point x maps to x/16 − 2, so point 0 is −2, point 32 is 0 and point
            // 64 is 2.
            mapX[x] = (samplingX[x] / width  * 4) - 2;
        }

        // 初始化画笔
        paint.setStyle(Paint.Style.STROKE); // 设置填充类型为笔触
        paint.setColor(lineColor); // 设置画笔颜色
        paint.setStrokeWidth(thickLineWidth); // 设置画笔宽度
    }

    /**
     * 根据正弦函数，使用奇函数的叠加波峰，以及偶函数的能量回落波形。输入采样点位置，即可计算采样值
     * 正弦函数用来控制波峰效果，偶函数用来控制整体能量控制，偶函数采取 此处base是奇函数的共通情况
     *
     * @param x
     *            X点位置
     * @param offset
     *            偏移位置
     * @return 换算值
     */
    private double calcValue(float x, float offset) {
        // The key truncates toward zero, so x = −1.9375 is cached under −1937.
        int key = (int) (1000f * x);
        double sinFunc = Math.sin(x * Math.PI - offset % 2 * Math.PI);
        double recession = 0;
        if (recessionFuncs.indexOfKey(key) >= 0) {
            recession = recessionFuncs.get(key);
        } else {
            // Decay is 1 at the centre (x = 0) and 4/20 = 0.2 at either edge (x = ±2), which
            // tapers the wave toward both sides.
            recession = 4 / (4 + Math.pow(x, 4));
            recessionFuncs.put(key, recession);
        }
        return sinFunc * recession;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnim();
    }

    public void setVolume(int volume) {
        // Changes of one step or less are ignored. perVolume is 0 until the first frame, so before
        // then any different value is taken. The result is clamped to at most 100.
        if (Math.abs(targetVolume - volume) > perVolume) {
            targetVolume = volume;
            checkVolumeValue();
        }
    }
}
