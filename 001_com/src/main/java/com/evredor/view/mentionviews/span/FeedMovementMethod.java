package com.evredor.view.mentionviews.span;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement that paints the pressed link with a highlight colour until the finger lifts, then
 * puts the normal background colour back.
 */
public class FeedMovementMethod extends LinkMovementMethod {

    private final int clickedColor;
    private final int normalColor;
    private BackgroundColorSpan pressedSpan;

    public FeedMovementMethod(int clickedColor, int normalColor) {
        this.clickedColor = clickedColor;
        this.normalColor = normalColor;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            android.text.Layout layout = widget.getLayout();
            if (layout != null) {
                int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
                ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
                if (links.length > 0) {
                    pressedSpan = new BackgroundColorSpan(clickedColor);
                    buffer.setSpan(pressedSpan, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pressedSpan != null) {
            int start = buffer.getSpanStart(pressedSpan);
            int end = buffer.getSpanEnd(pressedSpan);
            buffer.removeSpan(pressedSpan);
            pressedSpan = null;
            if (start >= 0 && normalColor != 0) {
                buffer.setSpan(new BackgroundColorSpan(normalColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            Selection.removeSelection(buffer);
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
