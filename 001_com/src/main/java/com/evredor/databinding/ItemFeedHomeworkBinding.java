/*
 * Binds the item_feed_homework layout, a LinearLayout root with a FeedHomeworkView under id main.
 * inflate creates the tree and hands it to bind. bind either returns a binding holding both views
 * or throws a NullPointerException that names the missing id.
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
import com.evredor.view.feed.FeedHomeworkView;

public final class ItemFeedHomeworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeedHomeworkView main;

  private ItemFeedHomeworkBinding(@NonNull LinearLayout rootView, @NonNull FeedHomeworkView main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, the addView below
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_feed_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedHomeworkBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing view and reports it below.
    int id;
    missingId: {
      // The search covers the root and all its children. A view at main of another class fails the
      // assignment cast with ClassCastException.
      FeedHomeworkView main = rootView.findViewById(R.id.main);
      if (main == null) {
        id = R.id.main;
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new ItemFeedHomeworkBinding((LinearLayout) rootView, main);
    }
    // Converting the id to its resource name makes the exception name the view as declared in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
