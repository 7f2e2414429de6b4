/*
 * Binds the item_exam_choose_image layout to a FrameLayout root holding two RoundAngleImageView
 * children. The inflate overloads inflate the layout, attach it only when asked, and pass its root
 * to bind. bind finds img and then img_cover, throwing a NullPointerException naming whichever is
 * missing first. Both fields are therefore non-null in any returned binding.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

public final class ItemExamChooseImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundAngleImageView img;

  @NonNull
  public final RoundAngleImageView imgCover;

  private ItemExamChooseImageBinding(@NonNull FrameLayout rootView,
      @NonNull RoundAngleImageView img, @NonNull RoundAngleImageView imgCover) {
    this.rootView = rootView;
    this.img = img;
    this.imgCover = imgCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamChooseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamChooseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the FrameLayout root, which bind requires, rather
    // than parent.
    View root = inflater.inflate(R.layout.item_exam_choose_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamChooseImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order, and the first null stops the block, leaving id set to that
      // view's id.
      id = R.id.img;
      RoundAngleImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_cover;
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which throws ClassCastException if the layout's top view
      // is another class.
      return new ItemExamChooseImageBinding((FrameLayout) rootView, img, imgCover);
    }
    // If img is absent, img_cover is never tried and the message names img's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
