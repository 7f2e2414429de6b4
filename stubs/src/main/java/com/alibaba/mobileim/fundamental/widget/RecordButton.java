// Stand-in for Alibaba OpenIM's RecordButton: a press-to-talk button reporting its touches, with custom drawing.
package com.alibaba.mobileim.fundamental.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.Button;

public class RecordButton extends Button {
    public interface Callback {
        void onTouchDown();

        void onTouchUp(boolean hasLongPressed);

        void onTouchMove(float x, float y);
    }

    public interface CustomDraw {
        void onCustomDrawRecordButton(Canvas canvas, RecordButton button);
    }

    private Callback callback;
    private CustomDraw customDraw;
    private long downTime;

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setCustomDraw(CustomDraw customDraw) {
        this.customDraw = customDraw;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (callback == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downTime = event.getEventTime();
                setPressed(true);
                callback.onTouchDown();
                return true;
            case MotionEvent.ACTION_MOVE:
                callback.onTouchMove(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                callback.onTouchUp(event.getEventTime() - downTime >= ViewConfiguration.getLongPressTimeout());
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (customDraw != null) customDraw.onCustomDrawRecordButton(canvas, this);
    }
}
