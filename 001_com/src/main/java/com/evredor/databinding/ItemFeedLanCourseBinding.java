/*
 * Binds the item_feed_lan_course layout to its one child, a FeedLanCourseView with id main, inside
 * a LinearLayout root. Both inflate overloads end in bind, which throws if main cannot be found.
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
import com.evredor.view.feed.FeedLanCourseView;

public final class ItemFeedLanCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeedLanCourseView main;

  /**
   * Called only from bind, so main is never null.
   */
  private ItemFeedLanCourseBinding(@NonNull LinearLayout rootView, @NonNull FeedLanCourseView main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedLanCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedLanCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params; attaching is done below so bind receives
    // the layout root.
    View root = inflater.inflate(R.layout.item_feed_lan_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedLanCourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.main;
      // The search covers the root and all its descendants. A match of a different class throws
      // ClassCastException.
      FeedLanCourseView main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      // A root of a different type throws ClassCastException here.
      return new ItemFeedLanCourseBinding((LinearLayout) rootView, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
