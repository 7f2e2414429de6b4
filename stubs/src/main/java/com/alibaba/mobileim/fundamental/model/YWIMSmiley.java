// Stand-in for Alibaba OpenIM's YWIMSmiley: one smiley set (type 1 emoji, 2 image) laid out in pages.
package com.alibaba.mobileim.fundamental.model;

public class YWIMSmiley {
    private final int type;
    private final int[] smileyResArray;
    private final String[] shortCuts;
    private int horizontalCount = 7;
    private int verticalCount = 3;
    private int indicatorIconResId;

    public YWIMSmiley(int type, int[] smileyResArray, String[] shortCuts) {
        this.type = type;
        this.smileyResArray = smileyResArray;
        this.shortCuts = shortCuts;
    }

    public int getType() {
        return type;
    }

    public int[] getSmileyResArray() {
        return smileyResArray;
    }

    public String[] getShortCuts() {
        return shortCuts;
    }

    public int getHorizontalCount() {
        return horizontalCount;
    }

    public int getVerticalCount() {
        return verticalCount;
    }

    public int getIndicatorIconResId() {
        return indicatorIconResId;
    }
}
