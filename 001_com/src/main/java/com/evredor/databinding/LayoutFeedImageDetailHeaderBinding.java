/*
 * Binds the image-detail header layout, a LinearLayout root around a single FeedImageDetailView
 * found by the id main. inflate creates the tree and always ends in bind. bind either returns a
 * binding holding both views or throws NullPointerException naming the missing id.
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
import com.evredor.view.feed.detail.FeedImageDetailView;

public final class LayoutFeedImageDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeedImageDetailView main;

  private LayoutFeedImageDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FeedImageDetailView main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedImageDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedImageDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the addView below is the only place it joins the parent;
    // passing the parent still lets its layout params apply.
    View root = inflater.inflate(R.layout.layout_feed_image_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedImageDetailHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // With a single lookup, the only id this can report is main.
    missingId: {
      id = R.id.main;
      FeedImageDetailView main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after main has already
      // been found.
      return new LayoutFeedImageDetailHeaderBinding((LinearLayout) rootView, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
