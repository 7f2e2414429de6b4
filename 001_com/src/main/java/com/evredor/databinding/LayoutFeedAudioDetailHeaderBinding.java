/*
 * Binds layout_feed_audio_detail_header, a LinearLayout root holding one FeedAudioDetailView under
 * the id main. The inflate overloads create the view and pass it to bind, or bind is used on an
 * existing view. bind throws NullPointerException naming the id if main is absent, so a returned
 * binding always holds it.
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
import com.evredor.view.feed.detail.FeedAudioDetailView;

/**
 * ViewBinding
 */
public final class LayoutFeedAudioDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeedAudioDetailView main;

  private LayoutFeedAudioDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FeedAudioDetailView main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedAudioDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedAudioDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the header root, not the parent, reaches bind; addView below
    // attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_feed_audio_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedAudioDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // main is the only required child, so it is the only view the error path can name.
      id = R.id.main;
      FeedAudioDetailView main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new LayoutFeedAudioDetailHeaderBinding((LinearLayout) rootView, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
