/*
 * Binds the layout item_label_view: a ConstraintLayout root with a RoundAngleImageView, an
 * ImageView and a TextView. Both inflate overloads end in bind, which requires all three children.
 * It returns a binding whose fields are final, or throws a NullPointerException naming the first
 * child that is absent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

public final class ItemLabelViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundAngleImageView imgLabel;

  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final TextView tvLabel;

  private ItemLabelViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundAngleImageView imgLabel, @NonNull ImageView imgTag, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.imgLabel = imgLabel;
    this.imgTag = imgTag;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it only when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgLabel;
      // The target type is RoundAngleImageView. A view of another class under this ID throws
      // ClassCastException here instead of returning null and being reported as missing.
      RoundAngleImageView imgLabel = rootView.findViewById(id);
      if (imgLabel == null) {
        break missingId;
      }

      id = R.id.imgTag;
      ImageView imgTag = rootView.findViewById(id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // throws ClassCastException.
      return new ItemLabelViewBinding((ConstraintLayout) rootView, imgLabel, imgTag, tvLabel);
    }
    // Example: if imgLabel is found but imgTag is not, id holds R.id.imgTag, and tvLabel is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
