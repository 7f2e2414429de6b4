package com.evredor.view.feed.tools.divider;

/**
 * Lines drawn around one list item (only the bottom line is used): whether there is one, its
 * colour, width and start/end insets in dp.
 */
public class Y_Divider {

    boolean hasBottom;
    int bottomColor;
    /**
     * Sizes are in dp; the start and end insets shorten the line at each end.
     */
    float bottomWidthDp;
    float bottomStartPaddingDp;
    float bottomEndPaddingDp;
}
