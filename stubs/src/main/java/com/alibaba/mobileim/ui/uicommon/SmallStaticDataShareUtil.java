// Stand-in for Alibaba OpenIM's SmallStaticDataShareUtil: whether pictures are sent as originals.
package com.alibaba.mobileim.ui.uicommon;

public class SmallStaticDataShareUtil {
    private static boolean useOrignal;

    public static boolean isUseOrignal() {
        return useOrignal;
    }

    public static void setUseOrignal(boolean use) {
        useOrignal = use;
    }
}
