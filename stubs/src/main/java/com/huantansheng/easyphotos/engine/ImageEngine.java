// Stand-in for EasyPhotos (com.huantansheng.easyphotos): how the album loads thumbnails (the app supplies it, e.g. with Glide).
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
