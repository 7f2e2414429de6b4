/*
 * Wraps the fragment_camera2_basic view tree: a RelativeLayout root with six ImageViews, two
 * further RelativeLayouts, an AutoFitTextureView and five TextViews, all kept as final fields.
 * inflate builds the tree from that layout and passes it to bind. bind fills the fifteen fields in
 * the constructor's parameter order, fourteen by id lookup and rlParent by taking the root itself.
 * The first id not found stops the lookup and is reported by name in a NullPointerException, so
 * later views are never searched.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.translate.view.AutoFitTextureView;

public final class FragmentCamera2BasicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final RelativeLayout llPhotoLayout;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RelativeLayout rlPicCamera;

  /**
   * Typed as AutoFitTextureView, so the view with id texture must be that class or a subclass, or
   * the lookup's cast throws.
   */
  @NonNull
  public final AutoFitTextureView texture;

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

  private FragmentCamera2BasicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAlbum,
      @NonNull ImageView ivClose, @NonNull ImageView ivFlash, @NonNull ImageView ivPic,
      @NonNull ImageView ivReplace, @NonNull ImageView ivResult,
      @NonNull RelativeLayout llPhotoLayout, @NonNull RelativeLayout rlParent,
      @NonNull RelativeLayout rlPicCamera, @NonNull AutoFitTextureView texture,
      @NonNull TextView tvAlbum, @NonNull TextView tvFirst, @NonNull TextView tvResult,
      @NonNull TextView tvSave, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivClose = ivClose;
    this.ivFlash = ivFlash;
    this.ivPic = ivPic;
    this.ivReplace = ivReplace;
    this.ivResult = ivResult;
    this.llPhotoLayout = llPhotoLayout;
    this.rlParent = rlParent;
    this.rlPicCamera = rlPicCamera;
    this.texture = texture;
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
  public static FragmentCamera2BasicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root keeps no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCamera2BasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so a given parent only lends layout parameters. A true flag needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_camera2_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCamera2BasicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup leave with a plain break while id keeps the value
    // being looked up. The code after the block runs only on that path, since success returns from
    // inside.
    missingId: {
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

      id = R.id.ll_photo_layout;
      RelativeLayout llPhotoLayout = rootView.findViewById(id);
      if (llPhotoLayout == null) {
        break missingId;
      }

      // rlParent needs no lookup because it is the root view, so it and getRoot return the same
      // object. The cast here fails only if the root is not a RelativeLayout.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rl_pic_camera;
      RelativeLayout rlPicCamera = rootView.findViewById(id);
      if (rlPicCamera == null) {
        break missingId;
      }

      id = R.id.texture;
      AutoFitTextureView texture = rootView.findViewById(id);
      if (texture == null) {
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

      return new FragmentCamera2BasicBinding((RelativeLayout) rootView, ivAlbum, ivClose, ivFlash,
          ivPic, ivReplace, ivResult, llPhotoLayout, rlParent, rlPicCamera, texture, tvAlbum,
          tvFirst, tvResult, tvSave, tvSecond);
    }
    // For example, if tv_result is absent, the eleven lookups before it have succeeded and id
    // holds R.id.tv_result. getResourceName turns that id into the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
