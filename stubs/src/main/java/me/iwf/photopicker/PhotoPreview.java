// Stand-in for PhotoPicker (me.iwf.photopicker): shows one of the picked pictures in the system viewer, then returns the list unchanged.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PhotoPreview {
    public static final int REQUEST_CODE = 666;

    private PhotoPreview() {
    }

    public static PhotoPreviewBuilder builder() {
        return new PhotoPreviewBuilder();
    }

    public static class PhotoPreviewBuilder {
        private ArrayList<String> photos = new ArrayList<>();
        private int current;

        public PhotoPreviewBuilder setPhotos(List<String> photos) {
            this.photos = photos == null ? new ArrayList<>() : new ArrayList<>(photos);
            return this;
        }

        public PhotoPreviewBuilder setCurrentItem(int current) {
            this.current = current;
            return this;
        }

        /**
         * Unlike the library's paged preview, this opens only the current photo in a system viewer
         * and returns the list unchanged; an empty list gets no result.
         */
        public void start(Activity activity) {
            if (photos.isEmpty()) return;
            String path = photos.get(Math.max(0, Math.min(current, photos.size() - 1)));
            Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
            Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            final ArrayList<String> list = photos;
            PickerResultFragment.start(activity, view, REQUEST_CODE,
                    (resultCode, data) -> new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, list));
        }
    }
}
