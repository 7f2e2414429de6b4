// Stand-in for LQREmojiLibrary (com.lqr.emoji): loads sticker images for the emoji panel.
package com.lqr.emoji;

import android.content.Context;
import android.widget.ImageView;

public interface IImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
