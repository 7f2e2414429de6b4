/*
 * Binds the select target bottom layout, a FrameLayout root with one ImageView, to typed fields.
 * inflate creates the tree and delegates to bind, which looks up imgBottom by ID and throws
 * NullPointerException with the ID's resource name if it is missing, so every instance carries a
 * non-null image.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutSelectTargetBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBottom;

  private LayoutSelectTargetBottomBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgBottom) {
    this.rootView = rootView;
    this.imgBottom = imgBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectTargetBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectTargetBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout parameters; the root is added to the parent
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_select_target_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectTargetBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Storing the ID first lets the error path name this view after the break.
      id = R.id.imgBottom;
      ImageView imgBottom = rootView.findViewById(id);
      if (imgBottom == null) {
        break missingId;
      }

      return new LayoutSelectTargetBottomBinding((FrameLayout) rootView, imgBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
