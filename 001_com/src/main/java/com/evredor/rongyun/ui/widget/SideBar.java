/*
 * Adapts AZSideBarView to an older listener-and-dialog interface. The constructor hooks the
 * parent's letter callback once and forwards each letter to whichever dialog and listener are set
 * at that moment, and onTouchPoint hides the dialog.
 */
package com.evredor.rongyun.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.evredor.view.azlist.AZSideBarView;

/**
 * The A-Z bar beside the contact list: touching a letter reports it and shows it large in the
 * given dialog text view until the finger lifts.
 */
public class SideBar extends AZSideBarView {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private TextView textDialog;
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The fields are read when the callback fires, so setTextView and the listener setter may
        // be called after construction; either one may stay null.
        setOnLetterChangeListener(letter -> {
            if (textDialog != null) {
                textDialog.setText(letter);
                textDialog.setVisibility(View.VISIBLE);
            }
            if (listener != null) {
                listener.onTouchingLetterChanged(letter);
            }
        });
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTouchPoint(float y) {
        // Only a negative y hides the dialog; other values leave it as it is.
        if (y < 0 && textDialog != null) {
            textDialog.setVisibility(View.INVISIBLE);
        }
    }
}
