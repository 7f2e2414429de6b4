/*
 * Draws three pairs of rounded bars, mirrored about the view's centre, with each bar's height held
 * in list in units of the line width. startRecord loads the starting heights and sends the first
 * update message. Each handled message then pushes the next value from the repeating 2–5 cycle
 * onto the front of the list and drops the last one. It redraws and schedules itself again in 180
 * ms, so heights ripple outward until stopRecord or detach removes the pending messages.
 * stopRecord restores the default heights, and setWaveHeight takes effect at the next reset.
 */
package com.evredor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.evredor.R;

import java.util.LinkedList;
import java.util.List;

/*
    直线语音 View
 */
public class LineWaveVoiceView extends View implements android.os.Handler.Callback {

    //默认线宽
    private final int LINE_W = 9;
    // 最小波峰高度
    private final int MIN_WAVE_H = 2;
    // 波峰高度
    private int[] DEFAULT_WAVE_HEIGHT = new int[]{5, 3,3};
    /**
     * Delay between bar updates; each handled message re-sends itself after this many
     * milliseconds.
     */
    private static final int UPDATE_INTERVAL_TIME = 180;
    private static final int MSG_UPDATE_VIEW = 1;
    //开始播放时的波峰高度
    private int[] START_WAVE_HEIGHT = new int[]{5,4,3};
    private boolean isStarted = false;

    // 线的颜色
    private int lineColor;
    private float lineWidth;

    private Paint paint;
    private int[] values;

    private int index;
    private LinkedList<Integer> list = new LinkedList<Integer>();
    private LinkedList<Integer> mWaveList = new LinkedList<Integer>();



    public LineWaveVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();

        resetList(list,DEFAULT_WAVE_HEIGHT);


        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.LineWaveVoiceView);

        this.lineColor = a.getColor(1,Color.parseColor("#299fe4"));

        // Index 1 is the colour and index 2 the bar width; the default 9 is used as raw pixels.
        this.lineWidth = a.getDimension(2, LINE_W);
        a.recycle();


        // The update values cycle 2, 3, 4, 5 and then wrap around.
        values = new int[4];//波峰高度循环取值
        for (int i = 0; i < 4; i++) {
            values[i] = MIN_WAVE_H + i;
        }
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * This constructor runs the same setup as the others, using default attribute values.
     */
    public LineWaveVoiceView(Context context) {
        this(context, null);
    }


    private RectF rectRight = new RectF();
    private RectF rectLeft = new RectF();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2;
        float y = getHeight() / 2;

        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(lineWidth);
        paint.setAntiAlias(true);

        // onDraw reads three list entries, so every height array must have at least three values.
        for (int i = 0; i < 3; i++) {
            // Bar i on the right spans (2i+1)·w to (2i+2)·w past the centre; with w = 9, bar 0
            // spans 9 to 18 px and is list[0] × 9 px tall.
            rectRight.left = x + (lineWidth  * i * 2) + lineWidth;
            rectRight.top = y - list.get(i) * lineWidth / 2;
            rectRight.right = x + (lineWidth  * i * 2) + lineWidth * 2f;
            rectRight.bottom = y + list.get(i) * lineWidth / 2;

            rectLeft.left = x - (lineWidth  * i * 2) - (lineWidth*2);
            rectLeft.top =y - list.get(i) * lineWidth / 2;
            rectLeft.right = x - (lineWidth  * i * 2) - lineWidth;
            rectLeft.bottom = y + list.get(i) * lineWidth / 2;

            canvas.drawRoundRect(rectRight, 6f, 6f, paint);
            canvas.drawRoundRect(rectLeft, 6f, 6f, paint);

        }
    }

 
    @Override
    public boolean handleMessage(Message msg) {
        refreshElement();
        postInvalidate();
        // Re-sending here is what keeps the loop alive; only removeMessages or
        // removeCallbacksAndMessages ends it.
        handler.sendEmptyMessageDelayed(MSG_UPDATE_VIEW, UPDATE_INTERVAL_TIME);
        return true;
    }
 
 
    Handler handler = new Handler(this);
    private synchronized void refreshElement() {
        // From [5,4,3] with index 0, the list becomes [2,5,4], then [3,2,5] on the next tick.
        int value = values[index++];
        if (index == values.length) {
            index = 0;
        }
        list.add(0, value);        list.removeLast();
    }
 
    public void startRecord() {
        isStarted = true;
        mWaveList.clear();

        setStartList(list, START_WAVE_HEIGHT);

        // Sends the first update at once; each later update comes from handleMessage.
        handler.sendEmptyMessage(MSG_UPDATE_VIEW);
    }


    public void stopRecord() {
        isStarted = false;
        // Removing the pending message breaks the self-resending loop before the default heights
        // are restored.
        handler.removeMessages(MSG_UPDATE_VIEW);
        mWaveList.clear();
        resetList(list, DEFAULT_WAVE_HEIGHT);
        postInvalidate();
    }

    private void resetList(List list, int[] waveHeightArr) {
        list.clear();
        for (int i = 0; i < waveHeightArr.length; i++) {
            list.add(waveHeightArr[i]);
        }}

    private void setStartList(List list, int[] waveHeightArr) {
        list.clear();
        for (int i = 0; i < waveHeightArr.length; i++) {
            list.add(waveHeightArr[i]);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);

    }

	/**
	 * 设置高度
	 * @param waveHeightArr 波峰高度
	 */
    public void setWaveHeight(int[] waveHeightArr) {
        // Only stored here; the bars change at the next construction-time reset or stopRecord, not
        // at once.
        this.DEFAULT_WAVE_HEIGHT = waveHeightArr;
    }
	/**
	 * 设置波形宽度
	 */
    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }



    public boolean isStarted() {
        return isStarted;
    }



    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }
}
