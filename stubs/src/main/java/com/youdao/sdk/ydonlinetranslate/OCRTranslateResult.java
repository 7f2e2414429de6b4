// Stand-in for Youdao's OCRTranslateResult: the text regions and the rendered (base64) image.
package com.youdao.sdk.ydonlinetranslate;

import java.util.List;

public class OCRTranslateResult {
    private final List<Region> regions;
    private final String renderImage;

    public OCRTranslateResult(List<Region> regions, String renderImage) {
        this.regions = regions;
        this.renderImage = renderImage;
    }

    public List<Region> getRegions() {
        return regions;
    }

    public String getRenderImage() {
        return renderImage;
    }
}
