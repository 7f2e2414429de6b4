// Stand-in for Alibaba OpenIM's CheckCodeFragment: the sign-in captcha page; without the IM server no
// captcha is ever asked for, so the page is empty.
package com.alibaba.mobileim.kit;

import androidx.fragment.app.Fragment;

public class CheckCodeFragment extends Fragment {
    public static CheckCodeFragment newInstance() {
        return new CheckCodeFragment();
    }
}
