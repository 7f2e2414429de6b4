// Stand-in for Alibaba OpenIM's ReplyBarItem: an entry of the chat page's "more" panel.
package com.alibaba.mobileim.aop.model;

import android.view.View;

public class ReplyBarItem {
    private int itemId;
    private int itemImageRes;
    private String itemLabel;
    private boolean needHide;
    private View.OnClickListener onClickListener;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getItemImageRes() {
        return itemImageRes;
    }

    public void setItemImageRes(int res) {
        itemImageRes = res;
    }

    public String getItemLabel() {
        return itemLabel;
    }

    public void setItemLabel(String label) {
        itemLabel = label;
    }

    public boolean isNeedHide() {
        return needHide;
    }

    public void setNeedHide(boolean needHide) {
        this.needHide = needHide;
    }

    public View.OnClickListener getOnClicklistener() {
        return onClickListener;
    }

    public void setOnClicklistener(View.OnClickListener l) {
        onClickListener = l;
    }

    private int itemOrder;

    public int getItemOrder() {
        return itemOrder;
    }

    public void setItemOrder(int order) {
        itemOrder = order;
    }
}
