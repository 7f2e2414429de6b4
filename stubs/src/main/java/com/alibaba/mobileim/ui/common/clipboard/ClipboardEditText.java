// Stand-in for Alibaba OpenIM's ClipboardEditText: an EditText that reports pastes.
package com.alibaba.mobileim.ui.common.clipboard;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ClipboardEditText extends EditText {
    private AbstractPasteListener pasteListener;
    private OnPasteSmilyListener pasteSmilyListener;

    public ClipboardEditText(Context context) {
        super(context);
    }

    public ClipboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPasteListener(AbstractPasteListener l) {
        pasteListener = l;
    }

    public void setOnPasteSmilyListener(OnPasteSmilyListener l) {
        pasteSmilyListener = l;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            CharSequence text = cm != null && cm.hasPrimaryClip() && cm.getPrimaryClip().getItemCount() > 0
                    ? cm.getPrimaryClip().getItemAt(0).getText() : null;
            if (text != null && pasteListener != null && pasteListener.checkImages(text.toString())) {
                pasteListener.processImages(getContext(), new java.io.File(text.toString()));
                return true;
            }
            boolean r = super.onTextContextMenuItem(id);
            if (pasteSmilyListener != null) pasteSmilyListener.onPaste(this);
            return r;
        }
        return super.onTextContextMenuItem(id);
    }
}
