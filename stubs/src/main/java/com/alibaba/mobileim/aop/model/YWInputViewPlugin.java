// Stand-in for Alibaba OpenIM's YWInputViewPlugin: a view added to the chat input bar at an index.
package com.alibaba.mobileim.aop.model;

import android.view.View;

public class YWInputViewPlugin implements Comparable<YWInputViewPlugin> {
    private boolean needHide;
    private final View view;
    private int index;

    public YWInputViewPlugin(View view, int index) {
        this.view = view;
        this.index = index;
    }

    public View getView() {
        return view;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isNeedHide() {
        return needHide;
    }

    public void setNeedHide(boolean needHide) {
        this.needHide = needHide;
    }

    @Override
    public int compareTo(YWInputViewPlugin o) {
        return Integer.compare(index, o.index);
    }
}
