/*
 * Binds the video feed core layout: inflate builds the tree from layout_feed_core_video, and bind
 * finds the RichTextView tv_content and then the MyJZVideoPlayer videoplayer below the
 * LinearLayout root. A missing view ends the lookups with a NullPointerException carrying its
 * resource name, so a returned binding always has both views.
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
import com.evredor.view.feed.MyJZVideoPlayer;
import com.evredor.view.mentionviews.RichTextView;

public final class LayoutFeedCoreVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RichTextView tvContent;

  @NonNull
  public final MyJZVideoPlayer videoplayer;

  private LayoutFeedCoreVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RichTextView tvContent, @NonNull MyJZVideoPlayer videoplayer) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedCoreVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedCoreVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params from it. The root
    // joins the parent only through the addView below, when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_feed_core_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedCoreVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      RichTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      MyJZVideoPlayer videoplayer = rootView.findViewById(id);
      if (videoplayer == null) {
        break missingId;
      }

      // The root cast happens after both lookups, so a root that is not a LinearLayout but holds
      // both views fails with ClassCastException.
      return new LayoutFeedCoreVideoBinding((LinearLayout) rootView, tvContent, videoplayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
