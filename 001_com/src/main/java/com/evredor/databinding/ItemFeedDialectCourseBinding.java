/*
 * Binds the item_feed_dialect_course layout, a LinearLayout root holding a FeedDialectCourseView
 * with id main. inflate builds the tree and delegates to bind. bind either wraps the root and that
 * view or throws a NullPointerException naming the missing id.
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
import com.evredor.view.feed.FeedDialectCourseView;

public final class ItemFeedDialectCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeedDialectCourseView main;

  private ItemFeedDialectCourseBinding(@NonNull LinearLayout rootView,
      @NonNull FeedDialectCourseView main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedDialectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedDialectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies its layout params. Attaching is manual,
    // so parent cannot be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_feed_dialect_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedDialectCourseBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing view and reports it below.
    int id;
    missingId: {
      // The lookup covers the root and its descendants. Another view class at main makes the
      // assignment throw ClassCastException.
      FeedDialectCourseView main = rootView.findViewById(R.id.main);
      if (main == null) {
        id = R.id.main;
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new ItemFeedDialectCourseBinding((LinearLayout) rootView, main);
    }
    // getResourceName maps the id back to its name, giving a readable message instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
