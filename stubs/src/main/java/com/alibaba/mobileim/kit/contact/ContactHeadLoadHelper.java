// Stand-in for Alibaba OpenIM's ContactHeadLoadHelper (same head loading as YWContactHeadLoadHelper).
package com.alibaba.mobileim.kit.contact;

import android.app.Activity;
import android.widget.BaseAdapter;

public class ContactHeadLoadHelper extends YWContactHeadLoadHelper {
    public ContactHeadLoadHelper(Activity activity, BaseAdapter adapter) {
        super(activity, adapter);
    }
}
