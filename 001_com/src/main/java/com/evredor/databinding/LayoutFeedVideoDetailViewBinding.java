/*
 * Binds the layout_feed_video_detail_view layout, a RelativeLayout root with a RichTextView for
 * content and a MyJZVideoPlayer. inflate builds the tree and delegates to bind, which resolves the
 * text view first and then the player, returning the binding or throwing with the first ID not
 * found.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.feed.MyJZVideoPlayer;
import com.evredor.view.mentionviews.RichTextView;

public final class LayoutFeedVideoDetailViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RichTextView tvContent;

  @NonNull
  public final MyJZVideoPlayer videoplayer;

  private LayoutFeedVideoDetailViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RichTextView tvContent, @NonNull MyJZVideoPlayer videoplayer) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedVideoDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes have no container to be resolved against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedVideoDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_feed_video_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedVideoDetailViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first: if both views are missing, the exception names tv_content, not videoplayer.
      id = R.id.tv_content;
      RichTextView tvContent = (RichTextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      MyJZVideoPlayer videoplayer = (MyJZVideoPlayer) rootView.findViewById(id);
      if (videoplayer == null) {
        break missingId;
      }

      return new LayoutFeedVideoDetailViewBinding((RelativeLayout) rootView, tvContent, videoplayer);
    }
    // The message reads "Missing required view with ID: " followed by the resource name, e.g. the
    // package-qualified id/videoplayer when only the player is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
