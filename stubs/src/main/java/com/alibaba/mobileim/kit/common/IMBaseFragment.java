// Stand-in for Alibaba OpenIM's IMBaseFragment: the kit's base fragment.
package com.alibaba.mobileim.kit.common;

import androidx.fragment.app.Fragment;

public class IMBaseFragment extends Fragment {
    /** True when the fragment handled the back press itself. */
    public boolean onBackPressed() {
        return false;
    }

    /** True when the fragment took the new intent itself. */
    public boolean onNewIntent(android.content.Intent intent) {
        return false;
    }
}
