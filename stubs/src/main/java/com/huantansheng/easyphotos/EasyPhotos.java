// Stand-in for EasyPhotos (com.huantansheng.easyphotos): entry points for taking or picking a picture.
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {
    /** Intent extra holding the ArrayList of Photo results. */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    private EasyPhotos() {
    }

    public static AlbumBuilder createCamera(Activity activity, boolean isReturnUri) {
        return new AlbumBuilder(activity, true);
    }

    /** The system picker is used, so the camera entry and engine only matter to a custom album. */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean isReturnUri, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, false);
    }
}
