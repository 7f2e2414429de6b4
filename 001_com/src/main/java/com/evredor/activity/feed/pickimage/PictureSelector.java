/*
 * Builder-style picker that turns the chosen mode into a system intent and converts the returned
 * content into LocalMedia entries with plain file paths. forResult records in a static flag
 * whether compression was asked, because obtainMultipleResult is static and runs later from the
 * caller's onActivityResult. The flag is shared by all instances, so it always reflects the most
 * recent forResult call. Each returned uri is copied to the cache, or a camera thumbnail is saved
 * as a JPEG. toMedia then fills LocalMedia through JSON with the path, type and size, plus a
 * compressed copy for pictures when compression was asked.
 */
package com.evredor.activity.feed.pickimage;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import com.evredor.KuyuApplication;
import com.evredor.course.utils.GsonUtils;
import com.evredor.view.picture.lib.config.PictureMimeType;
import com.evredor.view.picture.lib.entity.LocalMedia;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures or videos for the publishing pages. The request is built with the picker's
 * chained options and handed to the system gallery or camera; the caller gets the result in
 * onActivityResult and reads it with {@link #obtainMultipleResult(Intent)}. Options that only
 * style a picker screen (theme, span count, zoom, sounds, glide size) have no effect on the system
 * pages; a request with compress(true) gets each picked picture as a compressed JPEG copy too.
 */
public class PictureSelector {

    private final Activity activity;
    /**
     * Null when the selector was created from an activity; forResult then starts the intent from
     * the activity.
     */
    private final Fragment fragment;
    private int mimeType = PictureMimeType.ofAll();
    private boolean camera;
    /**
     * Only compared with 1, to decide whether the gallery intent allows multiple selection.
     */
    private int maxSelectNum = 1;
    /**
     * A limit in seconds for camera video; 0 or less adds no limit.
     */
    private int recordVideoSecond;
    private boolean compress;
    /** Whether the request whose result comes back next asked for compressed pictures. */
    private static boolean compressAsked;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        // The activity is taken from the fragment at creation time and is later used by the viewer
        // methods.
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelector openGallery(int mimeType) {
        this.mimeType = mimeType;
        camera = false;
        return this;
    }

    public PictureSelector openCamera(int mimeType) {
        this.mimeType = mimeType;
        camera = true;
        return this;
    }

    public PictureSelector maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelector recordVideoSecond(int second) {
        recordVideoSecond = second;
        return this;
    }

    public PictureSelector theme(int themeId) {
        return this;
    }

    public PictureSelector minSelectNum(int num) {
        return this;
    }

    public PictureSelector imageSpanCount(int count) {
        return this;
    }

    public PictureSelector selectionMode(int mode) {
        return this;
    }

    public PictureSelector previewImage(boolean enable) {
        return this;
    }

    public PictureSelector previewVideo(boolean enable) {
        return this;
    }

    public PictureSelector enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelector compressGrade(int grade) {
        return this;
    }

    public PictureSelector isCamera(boolean show) {
        return this;
    }

    public PictureSelector isZoomAnim(boolean zoom) {
        return this;
    }

    public PictureSelector compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelector compressMode(int mode) {
        return this;
    }

    public PictureSelector glideOverride(int width, int height) {
        return this;
    }

    public PictureSelector isGif(boolean gif) {
        return this;
    }

    public PictureSelector openClickSound(boolean sound) {
        return this;
    }

    public PictureSelector selectionMedia(List<LocalMedia> selected) {
        return this;
    }

    public PictureSelector videoSecond(int second) {
        return this;
    }

    public void forResult(int requestCode) {
        // Recorded before launching, so that the static obtainMultipleResult knows whether to add
        // compressed copies.
        compressAsked = compress;
        Intent intent;
        if (camera) {
            // Camera mode records video only for the video type; the image and all-types values
            // take a photo.
            boolean video = mimeType == PictureMimeType.ofVideo();
            intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            if (video && recordVideoSecond > 0) {
                // EXTRA_DURATION_LIMIT is in seconds; for example, a recordVideoSecond of 15 caps
                // the clip at 15 s.
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, recordVideoSecond);
            }
        } else {
            // CATEGORY_OPENABLE asks for content that the resolver can open as a stream, which
            // copyToCache reads.
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(mimeOf(mimeType));
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        }
        // Starting from the fragment delivers the result to the fragment's onActivityResult rather
        // than the activity's.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private static String mimeOf(int mimeType) {
        if (mimeType == PictureMimeType.ofImage()) return "image/*";
        if (mimeType == PictureMimeType.ofVideo()) return "video/*";
        if (mimeType == PictureMimeType.ofAudio()) return "audio/*";
        // Any other value, including ofAll, lets any type be picked.
        return "*/*";
    }

    /** Plays a picked video in the system player. */
    public void externalPictureVideo(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "video/*");
        activity.startActivity(intent);
    }

    /** Shows the picture at position in the system viewer. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uses the item's path, not any compressed copy; position must lie within medias.
        intent.setDataAndType(Uri.fromFile(new File(medias.get(position).getPath())), "image/*");
        activity.startActivity(intent);
    }

    /**
     * The picked items of a gallery or camera result. Each item is copied to the app's cache so
     * its path is a plain file path, as the publishing pages expect.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        // A null intent gives an empty list.
        if (data == null) {
            return result;
        }
        Context context = KuyuApplication.getContext();
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        // Multi-select results arrive as ClipData and a single pick as the data uri; when both are
        // present, ClipData is used.
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            // The type may be null, for example for a file uri; it then defaults to image/jpeg
            // below.
            String type = context.getContentResolver().getType(uri);
            // a file's own path is already plain
            File file = "file".equals(uri.getScheme()) ? new File(uri.getPath()) : copyToCache(context, uri, type);
            // A failed copy adds no entry, and neither does an item that toMedia cannot build.
            LocalMedia media = file == null ? null : toMedia(file.getAbsolutePath(), type == null ? "image/jpeg" : type);
            if (media != null) {
                result.add(media);
            }
        }
        // 拍照只返回缩略图
        if (uris.isEmpty() && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            // The thumbnail is used only when no uri came back, and it is saved as a JPEG at
            // quality 90.
            File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                LocalMedia media = toMedia(file.getAbsolutePath(), "image/jpeg");
                if (media != null) {
                    result.add(media);
                }
            } catch (Exception e) {
                // A failed write leaves the photo out of the result.
                e.printStackTrace();
            }
        }
        return result;
    }

    // the copy keeps the picked file's extension: the pages read the file type from it
    private static File copyToCache(Context context, Uri uri, String type) {
        String name = String.valueOf(uri.getLastPathSegment());
        // For example, a uri ending in photo.png keeps ".png"; one ending in 1234 with type
        // image/jpeg gets ".jpg"; with no type known, the copy gets no extension.
        String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        // A dot at index 0 is not treated as an extension, so a name such as ".hidden" takes the
        // type's extension instead.
        ext = name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')) : ext == null ? "" : "." + ext;
        // nanoTime keeps copies made in the same millisecond apart.
        File file = new File(context.getCacheDir(), "pick_" + System.nanoTime() + ext);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // a JPEG copy of the picture in the cache; one that can't be decoded stays as it is
    private static String compressed(String path) {
        // Decodes the whole picture at full size; a null bitmap means the file could not be
        // decoded.
        Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        File file = new File(KuyuApplication.getContext().getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Written at quality 80 to a new cache file; if writing fails, the original path is
            // returned instead.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return path;
        }
    }

    // LocalMedia has no setters; its fields are filled by name
    private static LocalMedia toMedia(String path, String type) {
        try {
            JSONObject json = new JSONObject();
            json.put("path", path);
            json.put("pictureType", type);
            // mimeType holds the numeric kind returned by isPictureType, while pictureType keeps
            // the type string.
            json.put("mimeType", PictureMimeType.isPictureType(type));
            // Only pictures get a compressed copy, and only when the most recent request asked for
            // compression.
            if (compressAsked && PictureMimeType.isPictureType(type) == PictureMimeType.ofImage()) {
                json.put("compressed", true);
                json.put("compressPath", compressed(path));
            }
            // the size and length, which the publishing pages check: a video's from its metadata, else a picture's bounds
            android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                // A non-media file makes setDataSource throw, and a missing value makes the parse
                // throw. Either way a RuntimeException sends the item to the bounds branch. For
                // example, an audio file keeps its duration but gets width and height from the
                // bounds branch.
                json.put("duration", Long.parseLong(retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)));
                json.put("width", Integer.parseInt(retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
                json.put("height", Integer.parseInt(retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
            } catch (RuntimeException notVideo) {
                android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                android.graphics.BitmapFactory.decodeFile(path, bounds);
                // outWidth is -1 when decoding fails, so files that are not images get 0 instead
                // of a negative size.
                json.put("width", Math.max(0, bounds.outWidth));
                json.put("height", Math.max(0, bounds.outHeight));
            } finally {
                try {
                    // Errors from release are swallowed so that they cannot discard a media entry
                    // that was already built.
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            // Gson maps the JSON keys onto LocalMedia's fields of the same names; any exception
            // gives null, which the callers skip.
            return GsonUtils.jsonToModel(LocalMedia.class, json.toString());
        } catch (Exception e) {
            return null;
        }
    }
}
