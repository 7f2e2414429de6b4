/*
 * Binds one grid cell of the picture_image_grid_item layout, whose root is a SquareRelativeLayout,
 * to its check text, check container, picture and gif icons, and duration and long-chart texts.
 * inflate turns the layout into views and hands the root to bind. bind looks up the six children
 * in a fixed order and, at the first missing one, throws a NullPointerException with that id's
 * resource name. All fields are final and set once by the private constructor, so a binding is
 * obtained only through inflate or bind.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.picture.lib.widget.SquareRelativeLayout;

public final class PictureImageGridItemBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final TextView check;

  @NonNull
  public final ImageView ivIsGif;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLongChart;

  private PictureImageGridItemBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull TextView check, @NonNull ImageView ivIsGif, @NonNull ImageView ivPicture,
      @NonNull LinearLayout llCheck, @NonNull TextView tvDuration, @NonNull TextView tvLongChart) {
    this.rootView = rootView;
    this.check = check;
    this.ivIsGif = ivIsGif;
    this.ivPicture = ivPicture;
    this.llCheck = llCheck;
    this.tvDuration = tvDuration;
    this.tvLongChart = tvLongChart;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureImageGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null because it is only passed to the inflater for layout params, but
   * attachToParent true with a null parent throws in addView.
   */
  @NonNull
  public static PictureImageGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picture_image_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureImageGridItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.check;
      TextView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.iv_isGif;
      ImageView ivIsGif = rootView.findViewById(id);
      if (ivIsGif == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = rootView.findViewById(id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_long_chart;
      TextView tvLongChart = rootView.findViewById(id);
      if (tvLongChart == null) {
        break missingId;
      }

      // The root cast depends on the layout's top element being a SquareRelativeLayout, and a root
      // of any other type would throw ClassCastException here.
      return new PictureImageGridItemBinding((SquareRelativeLayout) rootView, check, ivIsGif,
          ivPicture, llCheck, tvDuration, tvLongChart);
    }
    // For example, if iv_picture is absent, check and iv_isGif pass, the break leaves id at
    // iv_picture, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
