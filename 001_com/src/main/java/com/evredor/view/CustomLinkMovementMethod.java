package com.evredor.view;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement that only handles touches on a clickable span; touches elsewhere are left to the
 * row or parent (returns false), so a text view inside a list row keeps the row clickable.
 */
public class CustomLinkMovementMethod extends LinkMovementMethod {

    private static CustomLinkMovementMethod instance;

    /**
     * One shared instance, created on the first call.
     */
    public static CustomLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new CustomLinkMovementMethod();
        }
        return instance;
    }

    static boolean touchesLink(TextView widget, Spannable buffer, MotionEvent event) {
        // Turns the touch into layout coordinates: padding is taken off and scroll is added.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        // Before the first layout there is no text to hit, so the touch is not taken.
        if (layout == null) {
            return false;
        }
        int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        // A touch past the end of a line maps to the nearest offset, so a link that ends a line
        // also takes taps to its right.
        return buffer.getSpans(off, off, ClickableSpan.class).length > 0;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // super only runs for a touch on a link. Otherwise false lets the row or parent handle it.
        return touchesLink(widget, buffer, event) && super.onTouchEvent(widget, buffer, event);
    }
}
