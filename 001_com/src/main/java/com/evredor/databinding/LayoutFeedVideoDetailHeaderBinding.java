/*
 * Binds the layout_feed_video_detail_header layout, a LinearLayout root wrapping one
 * FeedVideoDetailView. inflate builds the tree and calls bind, which finds that view by ID and
 * returns the binding or throws naming the missing ID.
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
import com.evredor.view.feed.detail.FeedVideoDetailView;

public final class LayoutFeedVideoDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeedVideoDetailView main;

  /**
   * Private: instances come only from bind, which has already checked that both views are
   * non-null.
   */
  private LayoutFeedVideoDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FeedVideoDetailView main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedVideoDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedVideoDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, as addView is called on it.
    View root = inflater.inflate(R.layout.layout_feed_video_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedVideoDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main;
      FeedVideoDetailView main = (FeedVideoDetailView) rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type throws
      // ClassCastException here.
      return new LayoutFeedVideoDetailHeaderBinding((LinearLayout) rootView, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
