/*
 * Gives typed access to the discovery bottom bar layout: a LinearLayout root and a close image
 * inside it. Both inflate methods end in bind. bind needs img_close under the root, and it exposes
 * the root twice, as llNoviceGift and through getRoot().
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

public final class LayoutDiscoveryBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llNoviceGift;

  private LayoutDiscoveryBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull LinearLayout llNoviceGift) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llNoviceGift = llNoviceGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscoveryBottomBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscoveryBottomBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. Adding to the parent
    // happens below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_discovery_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscoveryBottomBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      // llNoviceGift is not found by id. It is the root cast to LinearLayout, so it is the same
      // object getRoot() returns. A root of another type throws a ClassCastException here, after
      // img_close was found.
      LinearLayout llNoviceGift = (LinearLayout) rootView;

      return new LayoutDiscoveryBottomBarBinding((LinearLayout) rootView, imgClose, llNoviceGift);
    }
    // Only img_close is looked up, so id always holds that id when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
