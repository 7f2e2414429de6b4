/*
 * Binds the item_feed_text layout to its single FeedTextView with id main inside a LinearLayout
 * root. Both inflate paths end in bind, which throws NullPointerException with the resource name
 * when main is absent.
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
import com.evredor.view.feed.FeedTextView;

public final class ItemFeedTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeedTextView main;

  /**
   * Reached only from bind, after main has been found.
   */
  private ItemFeedTextBinding(@NonNull LinearLayout rootView, @NonNull FeedTextView main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only sets layout params; attaching happens in the next step so the
    // returned view is the layout root.
    View root = inflater.inflate(R.layout.item_feed_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.main;
      // A view with this id but a different class throws ClassCastException here.
      FeedTextView main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ItemFeedTextBinding((LinearLayout) rootView, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
