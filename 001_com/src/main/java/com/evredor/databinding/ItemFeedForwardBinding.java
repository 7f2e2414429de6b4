/*
 * Binds the item_feed_forward layout, a LinearLayout root containing a FeedForwardView with id
 * main. inflate creates the tree and passes it to bind. bind resolves main and throws with the
 * id's resource name when it is missing.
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
import com.evredor.view.feed.FeedForwardView;

public final class ItemFeedForwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeedForwardView main;

  private ItemFeedForwardBinding(@NonNull LinearLayout rootView, @NonNull FeedForwardView main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params. The manual
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_feed_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedForwardBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing view and reports it below.
    int id;
    missingId: {
      // findViewById checks the root and its descendants. The view at main must be a
      // FeedForwardView, or the assignment throws ClassCastException.
      FeedForwardView main = rootView.findViewById(R.id.main);
      if (main == null) {
        id = R.id.main;
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemFeedForwardBinding((LinearLayout) rootView, main);
    }
    // The numeric id is turned into its resource name so the message identifies the missing view
    // by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
