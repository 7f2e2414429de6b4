/*
 * Wraps the activity_camre_new_layout screen, which holds a CameraView, several ImageViews and
 * TextViews and nested layouts, so callers use typed fields instead of lookups. The inflate
 * overloads create the view tree and delegate to bind. bind resolves fifteen child IDs in a fixed
 * order, stops at the first one absent and throws an exception naming that ID. Otherwise it builds
 * the instance with the root serving as both rootView and rlParent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.otaliastudios.cameraview.CameraView;

public final class ActivityCamreNewLayoutBinding implements ViewBinding {
    /**
     * Root RelativeLayout returned by getRoot; the same object is also stored as rlParent.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Camera view from the cameraview library, found under ID camera.
     */
    @NonNull
    public final CameraView camera;

    @NonNull
    public final ImageView ivAlbum;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivFlash;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final ImageView ivReplace;

    @NonNull
    public final ImageView ivResult;

    @NonNull
    public final LinearLayout llLanguage;

    /**
     * Looked up under ll_photo_layout and held as a RelativeLayout; a view of another type under
     * that ID makes bind fail with ClassCastException.
     */
    @NonNull
    public final RelativeLayout llPhotoLayout;

    /**
     * Never looked up: bind passes the root itself here, so rlParent is the same object getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout rlParent;

    @NonNull
    public final RelativeLayout rlPicCamera;

    @NonNull
    public final TextView tvAlbum;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvSecond;

    /**
     * Parameter order must match the argument list in bind, where the root appears twice: first as
     * rootView, then as rlParent.
     */
    private ActivityCamreNewLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CameraView camera,
            @NonNull ImageView ivAlbum, @NonNull ImageView ivClose, @NonNull ImageView ivFlash,
            @NonNull ImageView ivPic, @NonNull ImageView ivReplace, @NonNull ImageView ivResult,
            @NonNull LinearLayout llLanguage, @NonNull RelativeLayout llPhotoLayout,
            @NonNull RelativeLayout rlParent, @NonNull RelativeLayout rlPicCamera,
            @NonNull TextView tvAlbum, @NonNull TextView tvFirst, @NonNull TextView tvResult,
            @NonNull TextView tvSave, @NonNull TextView tvSecond) {
        this.rootView = rootView;
        this.camera = camera;
        this.ivAlbum = ivAlbum;
        this.ivClose = ivClose;
        this.ivFlash = ivFlash;
        this.ivPic = ivPic;
        this.ivReplace = ivReplace;
        this.ivResult = ivResult;
        this.llLanguage = llLanguage;
        this.llPhotoLayout = llPhotoLayout;
        this.rlParent = rlParent;
        this.rlPicCamera = rlPicCamera;
        this.tvAlbum = tvAlbum;
        this.tvFirst = tvFirst;
        this.tvResult = tvResult;
        this.tvSave = tvSave;
        this.tvSecond = tvSecond;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCamreNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a tree with no parent and no attaching; the caller is left to place the root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCamreNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding by hand keeps bind receiving the layout's
        // own root; had the inflater attached it, inflate would return the parent instead.
        View root = inflater.inflate(R.layout.activity_camre_new_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCamreNewLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in field order; if, say, iv_flash is absent, the first three succeed, the
        // fourth break leaves id set to R.id.iv_flash, and the exception message ends with that
        // ID's resource name.
        missingId: {
            id = R.id.camera;
            CameraView camera = rootView.findViewById(id);
            if (camera == null) {
                break missingId;
            }

            id = R.id.iv_album;
            ImageView ivAlbum = rootView.findViewById(id);
            if (ivAlbum == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_flash;
            ImageView ivFlash = rootView.findViewById(id);
            if (ivFlash == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            ImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_replace;
            ImageView ivReplace = rootView.findViewById(id);
            if (ivReplace == null) {
                break missingId;
            }

            id = R.id.iv_result;
            ImageView ivResult = rootView.findViewById(id);
            if (ivResult == null) {
                break missingId;
            }

            id = R.id.ll_language;
            LinearLayout llLanguage = rootView.findViewById(id);
            if (llLanguage == null) {
                break missingId;
            }

            id = R.id.ll_photo_layout;
            RelativeLayout llPhotoLayout = rootView.findViewById(id);
            if (llPhotoLayout == null) {
                break missingId;
            }

            id = R.id.rl_pic_camera;
            RelativeLayout rlPicCamera = rootView.findViewById(id);
            if (rlPicCamera == null) {
                break missingId;
            }

            id = R.id.tv_album;
            TextView tvAlbum = rootView.findViewById(id);
            if (tvAlbum == null) {
                break missingId;
            }

            id = R.id.tv_first;
            TextView tvFirst = rootView.findViewById(id);
            if (tvFirst == null) {
                break missingId;
            }

            id = R.id.tv_result;
            TextView tvResult = rootView.findViewById(id);
            if (tvResult == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_second;
            TextView tvSecond = rootView.findViewById(id);
            if (tvSecond == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after all lookups, so a missing ID is
            // reported before a wrong root type would raise ClassCastException.
            return new ActivityCamreNewLayoutBinding((RelativeLayout) rootView, camera, ivAlbum,
                    ivClose, ivFlash, ivPic, ivReplace, ivResult, llLanguage, llPhotoLayout,
                    (RelativeLayout) rootView, rlPicCamera, tvAlbum, tvFirst, tvResult, tvSave,
                    tvSecond);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
