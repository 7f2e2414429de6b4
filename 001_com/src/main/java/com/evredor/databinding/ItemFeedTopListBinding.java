/*
 * Binds the item_feed_top_list layout to one FeedTopListView with id main inside a LinearLayout
 * root. Instances come from bind, directly or through either inflate overload, and bind throws
 * when main cannot be found.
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
import com.evredor.view.feed.FeedTopListView;

public final class ItemFeedTopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeedTopListView main;

  /**
   * Private; bind has already checked main for null before calling.
   */
  private ItemFeedTopListBinding(@NonNull LinearLayout rootView, @NonNull FeedTopListView main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedTopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout root; attaching, if asked for,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_top_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedTopListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.main;
      // The lookup includes the root and all descendants. A match of another class throws
      // ClassCastException.
      FeedTopListView main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException on this cast.
      return new ItemFeedTopListBinding((LinearLayout) rootView, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
