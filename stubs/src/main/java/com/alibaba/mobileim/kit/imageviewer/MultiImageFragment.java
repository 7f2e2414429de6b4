// Stand-in for Alibaba OpenIM's MultiImageFragment: the page of picked pictures (an empty page here).
package com.alibaba.mobileim.kit.imageviewer;

import com.alibaba.mobileim.kit.common.IMBaseFragment;

import java.util.HashMap;
import java.util.Map;

public class MultiImageFragment extends IMBaseFragment {
    /** Ids of pictures that failed to load. */
    public static Map<Long, Boolean> mFailImageMap = new HashMap<>();

    public static MultiImageFragment newInstance() {
        return new MultiImageFragment();
    }

    public void onSingleTouch() {
    }

    public void onDialogClick() {
    }
}
