/*
 * Holds a checked flag, shown as the platform checkbox on or off drawable, and a full flag that
 * makes taps do nothing. Taps toggle the flag and notify the listener; setChecked only updates the
 * state and the image.
 */
package com.evredor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Check mark of a tutor class row. A tap toggles it unless the class is full; the listener hears
 * each change.
 */
public class TutorCheckBox extends AppCompatImageView {

    public interface OnCheckChangedListener {
        void onCheckChanged(View v, boolean isChecked);
    }

    private boolean checked;
    private boolean full;
    private OnCheckChangedListener listener;

    public TutorCheckBox(Context context) {
        this(context, null);
    }

    public TutorCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            // A full class cannot be toggled by touch in either direction, not even to uncheck;
            // setChecked still works.
            if (full) {
                return;
            }
            setChecked(!checked);
            if (listener != null) {
                listener.onCheckChanged(this, checked);
            }
        });
        // Sets the initial off image so the view does not start blank.
        setChecked(false);
    }

    public void setOnCheckChangedListener(OnCheckChangedListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setImageResource(checked ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
    }

    public boolean isFull() {
        return full;
    }

    public void setFull(boolean full) {
        this.full = full;
    }
}
