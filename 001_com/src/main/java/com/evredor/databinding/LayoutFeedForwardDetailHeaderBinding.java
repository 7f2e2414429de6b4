/*
 * Binds layout_feed_forward_detail_header, whose LinearLayout root holds one required
 * FeedForwardDetailView found by R.id.main; both inflate overloads end in bind, the only route to
 * the private constructor.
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
import com.evredor.view.feed.detail.FeedForwardDetailView;

public final class LayoutFeedForwardDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeedForwardDetailView main;

  private LayoutFeedForwardDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FeedForwardDetailView main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedForwardDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedForwardDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root matching LayoutParams while the return value stays
    // the inflated root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_feed_forward_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedForwardDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break happens only when neither rootView nor any view under it has
    // the ID R.id.main.
    missingId: {
      id = R.id.main;
      FeedForwardDetailView main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutFeedForwardDetailHeaderBinding((LinearLayout) rootView, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
