/*
 * Extends the IM kit's press-to-talk button so the record bar can use it through this class's own
 * Callback and CustomDraw types. Each setter wraps the given object in the kit's matching type and
 * forwards every call to it unchanged.
 */
package com.evredor.utils.im;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * The press-to-talk button of the chat reply bar: reports touches to the record bar and lets the
 * bar draw over it.
 */
public class RecordButton extends com.alibaba.mobileim.fundamental.widget.RecordButton {

    public interface Callback {
        void onTouchDown();

        void onTouchUp(boolean hasLongPressed);

        void onTouchMove(float x, float y);
    }

    public interface CustomDraw {
        void onCustomDrawRecordButton(Canvas canvas, RecordButton button);
    }

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(final Callback callback) {
        // Null clears the kit's callback instead of wrapping it, so touches are then reported to
        // no one.
        super.setCallback(callback == null ? null : new com.alibaba.mobileim.fundamental.widget.RecordButton.Callback() {
            @Override
            public void onTouchDown() {
                callback.onTouchDown();
            }

            @Override
            public void onTouchUp(boolean hasLongPressed) {
                callback.onTouchUp(hasLongPressed);
            }

            @Override
            public void onTouchMove(float x, float y) {
                callback.onTouchMove(x, y);
            }
        });
    }

    public void setCustomDraw(final CustomDraw customDraw) {
        super.setCustomDraw(customDraw == null ? null
                : (canvas, button) -> customDraw.onCustomDrawRecordButton(canvas, RecordButton.this));
    }
}
