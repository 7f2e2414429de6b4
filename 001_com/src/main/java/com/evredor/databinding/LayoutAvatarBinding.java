/*
 * Wraps the avatar layout, whose root is itself a CircleImageView, so the binding exposes no child
 * views and getRoot hands back that image directly. Both inflate overloads end in bind, which only
 * checks for null and casts.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutAvatarBinding implements ViewBinding {
  /**
   * Kept as the concrete CircleImageView type so callers can use its image methods without casting
   * getRoot.
   */
  @NonNull
  private final CircleImageView rootView;

  private LayoutAvatarBinding(@NonNull CircleImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; attachment happens below, so passing true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAvatarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a CircleImageView.
    return new LayoutAvatarBinding((CircleImageView) rootView);
  }
}
