/*
 * Gives typed access to the layout_accent_play_view layout: a FrameLayout root with the image
 * imgPlay. The inflate methods build the tree and call bind, which looks up img_play and also
 * exposes the root itself as llRoot. Only one lookup can fail, so the error always names img_play.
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

public final class LayoutAccentPlayViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final FrameLayout llRoot;

  private LayoutAccentPlayViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgPlay,
      @NonNull FrameLayout llRoot) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccentPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccentPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters during inflation. The root is added to it only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_accent_play_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccentPlayViewBinding bind(@NonNull View rootView) {
    @SuppressWarnings("unused")
    int id = -1;
    missingId: {
      id = R.id.img_play;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      // No lookup is needed here: the root plays this role, so the cast repeats the one used for
      // rootView and both fields end up identical.
      FrameLayout llRoot = (FrameLayout) rootView;

      return new LayoutAccentPlayViewBinding((FrameLayout) rootView, imgPlay, llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
