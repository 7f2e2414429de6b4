/*
 * Binds the item_feed_course layout, a LinearLayout root that contains a FeedCourseView with id
 * main. inflate creates the tree and calls bind. bind finds main and, if it is absent, throws a
 * NullPointerException naming the missing id by its resource name.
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
import com.evredor.view.feed.FeedCourseView;

public final class ItemFeedCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeedCourseView main;

  private ItemFeedCourseBinding(@NonNull LinearLayout rootView, @NonNull FeedCourseView main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. The following addView requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_feed_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedCourseBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing view and reports it below.
    int id;
    missingId: {
      // findViewById searches the root and its children. A view at main that is not a
      // FeedCourseView fails the assignment cast.
      FeedCourseView main = rootView.findViewById(R.id.main);
      if (main == null) {
        id = R.id.main;
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemFeedCourseBinding((LinearLayout) rootView, main);
    }
    // The resource name replaces the numeric id so the error points to the id as named in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
