// Stand-in for Youdao's OCR Region: one recognised text block and its translation.
package com.youdao.sdk.ydonlinetranslate;

public class Region {
    private final String context;
    private final String tranContent;

    public Region(String context, String tranContent) {
        this.context = context;
        this.tranContent = tranContent;
    }

    public String getContext() {
        return context;
    }

    public String getTranContent() {
        return tranContent;
    }
}
