// Stand-in for Alibaba OpenIM's ImageViewerFragment: the picture-picking page (an empty page here).
package com.alibaba.mobileim.kit.imageviewer;

import com.alibaba.mobileim.kit.common.IMBaseFragment;

public class ImageViewerFragment extends IMBaseFragment {
    public static ImageViewerFragment newInstance() {
        return new ImageViewerFragment();
    }
}
