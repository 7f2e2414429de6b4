// Stand-in for Alibaba OpenIM's AbstractPasteListener: handles images found in pasted text.
package com.alibaba.mobileim.ui.common.clipboard;

import android.content.Context;

import java.io.File;

public abstract class AbstractPasteListener {
    /** True when the pasted text names images that processImages should handle. */
    protected abstract boolean checkImages(String text);

    protected abstract void processImages(Context context, File file);
}
