/*
 * Draws three pairs of rounded bars mirrored about the view's center, with heights taken from a
 * three-element list in multiples of the line width. startRecord runs a loop on the shared cached
 * thread pool. Every 180 ms that loop pushes the next value from a repeating 0, 1, 2, 3 sequence
 * onto the front of the list, drops the last one and asks for a redraw. stopRecord clears the
 * running flag, which ends the loop after its current sleep, and restores the resting heights 4,
 * 2, 2. onDraw reads list entries 0 to 2, so the list must always hold three values.
 */
package com.evredor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evredor.R;
import com.evredor.utils.ThreadPool;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class TinyLineWaveVoiceView extends View {


    //振幅数据
    private int[] values;
    //绘制线的画笔 共2支，一支向右，（另一支对称向左）
    private Paint paint;
    private RectF rectRight = new RectF();
    private RectF rectLeft = new RectF();
    private int lineColor;
    private float lineWidth;
    //是否开始绘制
    private boolean isStarted = false;
    //振幅数组角标
    private int index;
    //线的默认宽度
    private int LINE_W = 9;
    /**
     * Resting and starting heights, in units of lineWidth, from the centermost bar pair outward.
     */
    private int[] DEFAULT_WAVE_HEIGHT = new int[]{4, 2, 2};
    private int[] START_WAVE_HEIGHT=new int[]{4,2,2};
    //振幅改变频率(ms)
    private static final int UPDATE_INTERVAL_TIME = 180;
    private LinkedList<Integer> mWaveList = new LinkedList<Integer>();
    private Runnable mRunable;

    public TinyLineWaveVoiceView(Context context) {
        this(context, null);
    }

    public TinyLineWaveVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Initialized before the constructor body, so resetList there can fill it before the first
     * draw.
     */
    LinkedList<Integer> list = new LinkedList<>();


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerPointX = getWidth() / 2;
        int centerPointY = getHeight() / 2;
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(lineWidth);
        paint.setAntiAlias(true);

        for (int i = 0; i < 3; i++) {
            // Right bar i spans from 2i + 0.5 to 2i + 1.5 line widths from the center, so each bar
            // is one width wide with one width of gap. With width 9 and i = 1 it covers cx + 22.5
            // to cx + 31.5, and a height of 2 is 18 px tall.
            rectRight.left = centerPointX + i * 2 * lineWidth + lineWidth * 0.5f;
            rectRight.top = centerPointY - (lineWidth * list.get(i)) /2.0f;
            rectRight.right = centerPointX + i * 2 * lineWidth + 1.5f * lineWidth;
            rectRight.bottom = centerPointY + (lineWidth * list.get(i)) /2.0f;

            // The left bar mirrors the right one about the center.
            rectLeft.left = centerPointX - (i * 2 * lineWidth + 1.5f * lineWidth);
            rectLeft.top = centerPointY - (lineWidth * list.get(i)) /2.0f;
            rectLeft.right = centerPointX - (i * 2 * lineWidth + lineWidth * 0.5f);
            rectLeft.bottom = centerPointY + (lineWidth * list.get(i)) /2.0f;

            canvas.drawRoundRect(rectRight, 6f, (float)6, paint);
            canvas.drawRoundRect(rectLeft, 6f, (float)6, paint);
        }

    }

    public TinyLineWaveVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();

        resetList(list, DEFAULT_WAVE_HEIGHT);

        // Runs until isStarted turns false; each pass shifts the heights, sleeps 180 ms, then
        // posts an invalidate, since it runs off the UI thread.
        mRunable = () -> {
            while (isStarted) {
                refreshElement();
                try {
                    Thread.sleep(UPDATE_INTERVAL_TIME);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                postInvalidate();
            }
        };

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LineWaveVoiceView);
        // Reads styled attribute indices 1 and 2; without them, the color falls back to a fixed
        // default and the width to LINE_W pixels.
        lineColor = ta.getColor(1, Color.parseColor("#299fe4"));
        lineWidth = ta.getDimension(2, LINE_W);
        ta.recycle();

        // Height sequence 0, 1, 2, 3; a 0 draws a bar of zero height.
        values = new int[4];
        for (int i = 0; i < 4; i++) {
            values[i] = i;
        }


    }

    /**
     * 将下一个振幅插入到三条线的最前面
     */
    private synchronized void refreshElement() {
        final int value = values[index];
        index++;
        if (index == values.length) {
            index = 0;
        }

        // Adding at the front and removing the last keeps the size at three: starting from 4, 2, 2
        // the list becomes 0, 4, 2, then 1, 0, 4.
        list.add(0, value);
        list.removeLast();
    }

    /**
     * 开始绘制动画
     */
    public synchronized void startRecord() {
        isStarted = true;
        mWaveList.clear();
        // Restores the starting heights before the loop begins shifting them.
        setStartList(list,START_WAVE_HEIGHT);
        ThreadPool threadPool = ThreadPool.getInstance();
        ExecutorService executor = threadPool.getCachedPools();
        executor.execute(mRunable);
    }

    /**
     * 结束绘制动画
     */
    public synchronized void stopRecord() {
        isStarted = false;
        mWaveList.clear();
        resetList(list,DEFAULT_WAVE_HEIGHT);
        // Redraws once so the resting heights appear after the loop stops.
        postInvalidate();
    }

    /**
     * 重置起始点数据
     */
    private void resetList(List list,int[] data) {
        list.clear();
        for (int i = 0; i < data.length; i++) {
            list.add(data[i]);
        }
    }

    private void setStartList(List list, int[] data) {
        list.clear();
        for (int i = 0; i < data.length; i++) {
            list.add(data[i]);
        }
    }

    public boolean isStarted() {
        return isStarted;
    }

    /**
     * Stores the color only; it shows on the next draw.
     */
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }
}
