/*
 * Binds the item_feed_audio layout, a LinearLayout root that holds a FeedAudioView with id main.
 * inflate creates the view tree and delegates to bind. bind looks main up and throws with the id's
 * resource name if it is absent, so a layout mismatch fails at bind time rather than at first use.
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
import com.evredor.view.feed.FeedAudioView;

public final class ItemFeedAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeedAudioView main;

  private ItemFeedAudioBinding(@NonNull LinearLayout rootView, @NonNull FeedAudioView main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the new root. If attachToParent is true, the
    // manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedAudioBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing view and reports it below.
    int id;
    missingId: {
      // findViewById searches the root and its descendants. A view of another class at this id
      // fails the assignment cast with ClassCastException.
      FeedAudioView main = rootView.findViewById(R.id.main);
      if (main == null) {
        id = R.id.main;
        break missingId;
      }
      return new ItemFeedAudioBinding((LinearLayout) rootView, main);
    }
    // getResourceName turns the numeric id back into its resource name, so the message shows the
    // id as named in the layout instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
