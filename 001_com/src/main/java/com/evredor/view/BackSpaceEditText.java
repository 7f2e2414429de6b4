/*
 * Raises a backspace callback from two paths: the DEL key event and a soft keyboard's
 * one-character deleteSurroundingText. Each path then goes on to its normal deletion.
 */
package com.evredor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text that reports the delete key (also when it is already empty), used for the one-digit
 * boxes of a password input so the cursor can move back.
 */
public class BackSpaceEditText extends AppCompatEditText {

    public interface OnBackspacePressListener {
        void onBackspacePressed();
    }

    /**
     * Single listener: setting a new one replaces the old, and null turns notifications off.
     */
    private OnBackspacePressListener listener;

    public BackSpaceEditText(Context context) {
        this(context, null);
    }

    public BackSpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBackspacePressListener(OnBackspacePressListener listener) {
        this.listener = listener;
    }

    private void notifyBackspace() {
        if (listener != null) {
            listener.onBackspacePressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The callback runs before super handles the key, so the listener still sees the text as
        // it was, including an empty field.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            notifyBackspace();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection base = super.onCreateInputConnection(outAttrs);
        // Wraps the keyboard's connection so deletes that come from a soft keyboard rather than as
        // key events are seen too; a null base connection is returned as null.
        return base == null ? null : new InputConnectionWrapper(base, true) {
            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Only a delete of exactly one character before the cursor counts as a backspace;
                // larger or forward deletes pass on without a callback.
                if (beforeLength == 1 && afterLength == 0) {
                    notifyBackspace();
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }
}
