/*
 * Binds the item_feed_top_topic layout to its one FeedTopTopicView with id main, held under a
 * LinearLayout root. Every path to an instance runs through bind, which throws
 * NullPointerException naming the id when main is missing.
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
import com.evredor.view.feed.FeedTopTopicView;

public final class ItemFeedTopTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeedTopTopicView main;

  /**
   * Only bind constructs instances, so main is always the view that was found.
   */
  private ItemFeedTopTopicBinding(@NonNull LinearLayout rootView,
      @NonNull FeedTopTopicView main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedTopTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedTopTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root, not the parent, comes back; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_feed_top_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedTopTopicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.main;
      // A view with id main of any other class throws ClassCastException on this assignment.
      FeedTopTopicView main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root throws ClassCastException here.
      return new ItemFeedTopTopicBinding((LinearLayout) rootView, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
