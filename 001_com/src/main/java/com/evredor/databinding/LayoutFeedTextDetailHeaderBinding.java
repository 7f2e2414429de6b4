/*
 * Binds the text-detail header layout, a LinearLayout root around one FeedTextDetailView found by
 * the id main. inflate creates the tree and always hands it to bind. bind returns a binding
 * holding the root and that view, or throws NullPointerException naming main.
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
import com.evredor.view.feed.detail.FeedTextDetailView;

public final class LayoutFeedTextDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeedTextDetailView main;

  private LayoutFeedTextDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FeedTextDetailView main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedTextDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedTextDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent only shapes the root's layout params, and addView below
    // needs it non-null when the flag is true.
    View root = inflater.inflate(R.layout.layout_feed_text_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedTextDetailHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // With one lookup, main is the only id that can end up in the error message.
    missingId: {
      id = R.id.main;
      FeedTextDetailView main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after main has been
      // found.
      return new LayoutFeedTextDetailHeaderBinding((LinearLayout) rootView, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
