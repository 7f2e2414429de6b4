// Stand-in for EasyPhotos (com.huantansheng.easyphotos): starts the camera or the system picture picker and returns the picture to the activity as EasyPhotos results.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class AlbumBuilder {
    private final Activity activity;
    private final boolean camera;
    private String fileProviderAuthority;

    public AlbumBuilder(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        fileProviderAuthority = authority;
        return this;
    }

    /** The activity's onActivityResult gets {@code requestCode} with the pictures under EasyPhotos.RESULT_PHOTOS. */
    public void start(int requestCode) {
        // Activities that are not a FragmentActivity get nothing, not even a cancel result, while
        // the library starts from any Activity.
        if (!(activity instanceof FragmentActivity)) return;
        ResultFragment fragment = new ResultFragment();
        fragment.builder = this;
        fragment.requestCode = requestCode;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "easy_photos").commitAllowingStateLoss();
    }

    public static class ResultFragment extends Fragment {
        AlbumBuilder builder;
        int requestCode;
        private File output;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (builder == null) {
                remove();
                return;
            }
            Intent intent;
            if (builder.camera) {
                File dir = new File(requireContext().getExternalFilesDir(null) != null ? requireContext().getExternalFilesDir(null) : requireContext().getFilesDir(), "DCIM");
                dir.mkdirs();
                output = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri uri = builder.fileProviderAuthority != null
                        ? FileProvider.getUriForFile(requireContext(), builder.fileProviderAuthority, output) : Uri.fromFile(output);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                // The system picker replaces the library's own album screen, so at most one
                // picture comes back.
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
            }
            try {
                startActivityForResult(intent, 1);
            } catch (android.content.ActivityNotFoundException e) {
                deliver(Activity.RESULT_CANCELED, null);
            }
        }

        @Override
        public void onActivityResult(int rc, int resultCode, Intent data) {
            Photo photo = null;
            if (resultCode == Activity.RESULT_OK) {
                if (builder.camera && output != null && output.length() > 0) {
                    photo = photo(output, Uri.fromFile(output));
                } else if (!builder.camera && data != null && data.getData() != null) {
                    File file = localFile(requireContext(), data.getData());
                    if (file != null) photo = photo(file, data.getData());
                }
            }
            Intent result = null;
            if (photo != null) {
                ArrayList<Photo> photos = new ArrayList<>();
                photos.add(photo);
                result = new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos);
            }
            deliver(photo != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result);
        }

        private static Photo photo(File file, Uri uri) {
            android.graphics.BitmapFactory.Options o = new android.graphics.BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            android.graphics.BitmapFactory.decodeFile(file.getAbsolutePath(), o);
            return new Photo(file.getName(), uri, file.getAbsolutePath(), file.lastModified(), o.outWidth, o.outHeight, file.length(), o.outMimeType);
        }

        /** A readable file for the picked content: its media path, or a copy in the cache. */
        private static File localFile(Context context, Uri uri) {
            try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    String path = c.getString(0);
                    if (path != null && new File(path).canRead()) return new File(path);
                }
            } catch (RuntimeException ignored) {
                // fall back to copying
            }
            File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
                if (in == null) return null;
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                return copy;
            } catch (IOException e) {
                return null;
            }
        }

        private void deliver(int resultCode, Intent data) {
            Activity activity = getActivity();
            remove();
            if (activity == null) return;
            try {
                Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                m.setAccessible(true);
                m.invoke(activity, requestCode, resultCode, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        private void remove() {
            if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
