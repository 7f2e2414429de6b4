/*
 * Wraps an AlertDialog and forwards title, buttons, show, dismiss and state queries to it,
 * returning itself so calls chain. Its own work is joining two message parts into one spannable
 * text. That text is rebuilt on every setMsg1 or setMsg2 call, so the two setters may be called in
 * either order.
 */
package com.evredor.view.uilalertview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Alert with two message lines: msg1 (an accent-coloured note, e.g. the coin balance) above
 * msg2 (which may be a styled spannable); otherwise as AlertDialog.
 */
public class AlertDialogColorful {

    private final AlertDialog alert;
    /**
     * Both parts are kept so that a setter for one part can rebuild the whole message with the
     * other.
     */
    private CharSequence msg1;
    private CharSequence msg2;

    public AlertDialogColorful(Context context) {
        this.alert = new AlertDialog(context);
    }

    public AlertDialogColorful builder() {
        alert.builder();
        return this;
    }

    public AlertDialogColorful setTitle(String title) {
        alert.setTitle(title);
        return this;
    }

    public AlertDialogColorful setMsg1(String msg) {
        msg1 = msg;
        updateMsg();
        return this;
    }

    public AlertDialogColorful setMsg2(CharSequence msg, TextView.BufferType type) {
        msg2 = msg;
        updateMsg();
        return this;
    }

    /**
     * Builds a new builder each time: msg2 first, then a line break only if text precedes, then
     * msg1 covered by a colour span. For example, msg2 "Pay 5 coins?" and msg1 "Balance: 10" give
     * "Pay 5 coins?\nBalance: 10" with only the second line coloured. With msg2 null, msg1 alone
     * is coloured and gets no line break.
     */
    private void updateMsg() {
        android.text.SpannableStringBuilder sb = new android.text.SpannableStringBuilder();
        if (msg2 != null) {
            sb.append(msg2);
        }
        if (msg1 != null) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            int start = sb.length();
            sb.append(msg1);
            sb.setSpan(new android.text.style.ForegroundColorSpan(0xFFFD4A2E), start, sb.length(),
                    android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        alert.setMsg(sb);
    }

    public AlertDialogColorful setPositiveButton(String text, View.OnClickListener listener) {
        alert.setPositiveButton(text, listener);
        return this;
    }

    public AlertDialogColorful setNegativeButton(String text, View.OnClickListener listener) {
        alert.setNegativeButton(text, listener);
        return this;
    }

    public void show() {
        alert.show();
    }

    public boolean isShowing() {
        return alert.isShowing();
    }

    public void dismissDialog() {
        alert.dismissDialog();
    }
}
