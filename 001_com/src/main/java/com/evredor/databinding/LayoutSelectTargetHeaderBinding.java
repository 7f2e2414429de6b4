/*
 * Binds the select target header layout, a FrameLayout root with one ImageView, to typed fields.
 * inflate creates the tree and delegates to bind, which looks up imgSlogan by ID and throws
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

public final class LayoutSelectTargetHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgSlogan;

  private LayoutSelectTargetHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgSlogan) {
    this.rootView = rootView;
    this.imgSlogan = imgSlogan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectTargetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root layout parameters from the XML are dropped and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectTargetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_select_target_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectTargetHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgSlogan;
      ImageView imgSlogan = rootView.findViewById(id);
      if (imgSlogan == null) {
        break missingId;
      }

      // Only reached when imgSlogan was found; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new LayoutSelectTargetHeaderBinding((FrameLayout) rootView, imgSlogan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
