/*
 * Binds the feed item divider layout, which exposes no child views: bind only checks and casts the
 * root, and inflate creates that root and optionally adds it to a parent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutFeedItemDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutFeedItemDividerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_feed_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedItemDividerBinding bind(@NonNull View rootView) {
    // The check is explicit because there are no child lookups to fail first; casting null
    // succeeds, so without it the binding would hold a null root despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of a type other than LinearLayout fails here with ClassCastException.
    return new LayoutFeedItemDividerBinding((LinearLayout) rootView);
  }
}
