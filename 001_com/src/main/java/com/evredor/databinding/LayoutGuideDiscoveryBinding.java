/*
 * Wraps the inflated discovery guide layout in a typed holder for its root LinearLayout, one
 * ImageView and one LinearLayout child. Both inflate overloads end in bind, which looks up each
 * child by id, so a holder exists only once every child has been found. Callers then reach the
 * views through the public fields or through getRoot.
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

public final class LayoutGuideDiscoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPicGuide;

  @NonNull
  public final LinearLayout llItem;

  private LayoutGuideDiscoveryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPicGuide, @NonNull LinearLayout llItem) {
    this.rootView = rootView;
    this.imgPicGuide = imgPicGuide;
    this.llItem = llItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that fit that
    // parent, while attaching happens below only on request; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideDiscoveryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.img_pic_guide;
      ImageView imgPicGuide = rootView.findViewById(id);
      if (imgPicGuide == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      return new LayoutGuideDiscoveryBinding((LinearLayout) rootView, imgPicGuide, llItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
