package com.evredor.view.feed.ninegridview.previewlibrary.view;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Picture size helpers.
 */
public class ImageUtils {

    /**
     * Two to five digits each, joined by x, X, * or _; for example, "750x420" or "750_420".
     */
    private static final Pattern SIZE = Pattern.compile("(\\d{2,5})[xX*_](\\d{2,5})");
    private static final float DEFAULT_RATIO = 9f / 16f;

    /**
     * Height / width of a cover, read from the "<width>x<height>" its URL carries (e.g.
     * ".../cover_750x420.jpg" gives 0.56); 9/16 when the URL has no size.
     */
    public static float getCoverAspectRatio(String url) {
        if (url == null) {
            return DEFAULT_RATIO;
        }
        Matcher m = SIZE.matcher(url);
        float ratio = DEFAULT_RATIO;
        // The last match in the URL wins.
        while (m.find()) {
            float w = Float.parseFloat(m.group(1));
            float h = Float.parseFloat(m.group(2));
            // A width of 0, as in "00x50", keeps the previous ratio rather than dividing by zero.
            if (w > 0) {
                ratio = h / w;
            }
        }
        return ratio;
    }
}
