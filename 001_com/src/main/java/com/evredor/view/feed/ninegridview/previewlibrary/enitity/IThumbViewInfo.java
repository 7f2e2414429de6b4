package com.evredor.view.feed.ninegridview.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/**
 * A picture shown in the preview: its URL and the on-screen bounds of its thumbnail.
 */
public interface IThumbViewInfo extends Parcelable {
    /**
     * Handed unchanged to the preview's loader for each page.
     */
    String getUrl();

    Rect getBounds();
}
