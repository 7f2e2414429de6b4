// Stand-in for Alibaba OpenIM's TaoGifSmiley: a set of animated (gif) smileys.
package com.alibaba.mobileim.fundamental.model;

public class TaoGifSmiley extends YWIMSmiley {
    public TaoGifSmiley(int[] smileyResArray, String[] shortCuts) {
        super(2, smileyResArray, shortCuts);
    }
}
