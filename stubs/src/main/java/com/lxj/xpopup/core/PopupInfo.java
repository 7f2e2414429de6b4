// Stand-in for XPopup (com.lxj.xpopup): the options a popup was built with.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public View atView;
    public boolean autoOpenSoftInput;
    public boolean dismissOnTouchOutside = true;
    public XPopupCallback callback;
}
