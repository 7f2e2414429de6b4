// Stand-in for Alibaba OpenIM's own chat activity; the app has its own, so this one only closes.
package com.alibaba.mobileim.ui;

import android.os.Bundle;

import com.alibaba.mobileim.kit.common.IMBaseActivity;

public class WxChattingActvity extends IMBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
