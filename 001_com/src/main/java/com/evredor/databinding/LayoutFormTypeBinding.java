/*
 * Binds layout_form_type, a RelativeLayout root holding two ImageViews, imageDot and
 * imageSettings, and a TextView tvText. inflate produces the tree and bind resolves the three
 * children in that order, throwing a NullPointerException for the first one missing. The
 * constructor is private, so bind is the only way to obtain an instance.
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

public final class LayoutFormTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageDot;

  @NonNull
  public final ImageView imageSettings;

  @NonNull
  public final TextView tvText;

  private LayoutFormTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageDot,
      @NonNull ImageView imageSettings, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.imageDot = imageDot;
    this.imageSettings = imageSettings;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFormTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFormTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the root is attached afterwards by addView if
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_form_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFormTypeBinding bind(@NonNull View rootView) {
    // Shared across the three lookups so that, on a break, it holds the ID of the child that was
    // absent.
    int id;
    missingId: {
      id = R.id.imageDot;
      ImageView imageDot = rootView.findViewById(id);
      if (imageDot == null) {
        break missingId;
      }

      id = R.id.imageSettings;
      ImageView imageSettings = rootView.findViewById(id);
      if (imageSettings == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all three lookups found views; a root that is not a RelativeLayout
      // throws ClassCastException at this cast.
      return new LayoutFormTypeBinding((RelativeLayout) rootView, imageDot, imageSettings, tvText);
    }
    // For example, a missing imageSettings leaves id as R.id.imageSettings, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
