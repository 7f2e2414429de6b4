/*
 * Wraps a single play-button layout whose root is a LinearLayout, exposing the ImageView found by
 * id and the root itself as llRoot. bind does the only lookup. When that finds nothing, it throws
 * an exception naming R.id.img_play instead of returning a binding.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutBrainwashAndFollowPlaySingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  /**
   * Holds the same object that getRoot returns, so changes made through either one reach the same
   * view.
   */
  @NonNull
  public final LinearLayout llRoot;

  private LayoutBrainwashAndFollowPlaySingleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPlay, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrainwashAndFollowPlaySingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrainwashAndFollowPlaySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent; a requested attach then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_brainwash_and_follow_play_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrainwashAndFollowPlaySingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_play;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      // Taken from rootView without a lookup, so this step cannot cause the missing-view error; a
      // root of another type throws ClassCastException instead.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new LayoutBrainwashAndFollowPlaySingleBinding((LinearLayout) rootView, imgPlay, llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
