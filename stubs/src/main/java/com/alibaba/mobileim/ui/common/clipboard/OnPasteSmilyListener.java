// Stand-in for Alibaba OpenIM's OnPasteSmilyListener.
package com.alibaba.mobileim.ui.common.clipboard;

import android.view.View;

public interface OnPasteSmilyListener {
    void onPaste(View view);
}
