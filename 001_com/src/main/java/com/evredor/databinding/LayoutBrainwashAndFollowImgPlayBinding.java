/*
 * Wraps a play-button layout whose root is a LinearLayout, exposing the ImageView found by id and
 * the root itself as llRoot. Only the image lookup can fail; bind then throws with that resource
 * name instead of returning a partial binding.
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

public final class LayoutBrainwashAndFollowImgPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  /**
   * Refers to the same object that getRoot returns, since bind takes it from rootView rather than
   * searching for it.
   */
  @NonNull
  public final LinearLayout llRoot;

  private LayoutBrainwashAndFollowImgPlayBinding(@NonNull LinearLayout rootView,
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
  public static LayoutBrainwashAndFollowImgPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrainwashAndFollowImgPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root; a requested attach then calls addView on
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.layout_brainwash_and_follow_img_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrainwashAndFollowImgPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_play;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      // No id lookup is done for the root, so a failed cast here throws ClassCastException, not
      // the missing-view error.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new LayoutBrainwashAndFollowImgPlayBinding((LinearLayout) rootView, imgPlay, llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
