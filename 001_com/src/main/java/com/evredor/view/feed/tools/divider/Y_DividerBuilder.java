/*
 * Fills one Y_Divider in place. create() hands back that same object, so calling setBottomSideLine
 * after create() changes a divider already returned.
 */
package com.evredor.view.feed.tools.divider;

/**
 * Builds the Y_Divider of one item.
 */
public class Y_DividerBuilder {

    private final Y_Divider divider = new Y_Divider();

    public Y_DividerBuilder setBottomSideLine(boolean isHave, int color, float widthDp, float startPaddingDp,
                                              float endPaddingDp) {
        divider.hasBottom = isHave;
        divider.bottomColor = color;
        divider.bottomWidthDp = widthDp;
        divider.bottomStartPaddingDp = startPaddingDp;
        divider.bottomEndPaddingDp = endPaddingDp;
        return this;
    }

    public Y_Divider create() {
        return divider;
    }
}
