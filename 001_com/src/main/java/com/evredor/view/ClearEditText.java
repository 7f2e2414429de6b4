/*
 * Keeps a clear icon in the right compound-drawable slot only while the field is focused and not
 * empty. A focus listener and a text watcher toggle it, and a tap inside that slot empties the
 * text. The icon is the right drawable from XML, or a platform clear icon when none is set.
 */
package com.evredor.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text that shows a clear icon at its right end while it has focus and text; tapping the icon
 * empties the field.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;
    /**
     * Focus state copied from the focus listener, so the text watcher, which gets no focus
     * argument, can read it.
     */
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // Takes the icon out of the slot at once, so it stays hidden until focus and text appear.
        setClearIconVisible(false);
        // Passing null installs the wrapping listener with no outer listener, so the icon logic
        // works even if callers never set one.
        setOnFocusChangeListener(null);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
                if (hasFocus) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void setOnFocusChangeListener(final OnFocusChangeListener l) {
        // Any listener a caller sets is wrapped, so the icon logic is kept and the caller's
        // listener is still called after it.
        super.setOnFocusChangeListener((v, focus) -> {
            hasFocus = focus;
            setClearIconVisible(focus && getText() != null && getText().length() > 0);
            if (l != null) {
                l.onFocusChange(v, focus);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only an up event counts, and only while the icon is showing. The hit zone runs from the
        // start of the right compound area to the inner edge of the right padding, so a tap on the
        // text area clears nothing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
            // Setting empty text fires the watcher, which hides the icon again.
            setText("");
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], visible ? clearDrawable : null, d[3]);
    }
}
