/*
 * Binds the layout_feed_video layout: a RelativeLayout root containing an included comment
 * section, a RichTextView and a MyJZVideoPlayer. bind finds each child by ID, wraps the comment
 * section in its own LayoutFeedCommentIncludeBinding, and returns the combined binding or throws
 * naming the first ID not found. inflate produces the tree and passes it to bind.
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

public final class LayoutFeedVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding for the included comment layout rather than a raw view.
   */
  @NonNull
  public final LayoutFeedCommentIncludeBinding layoutComment;

  @NonNull
  public final RichTextView tvContent;

  @NonNull
  public final MyJZVideoPlayer videoplayer;

  private LayoutFeedVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutFeedCommentIncludeBinding layoutComment,
      @NonNull RichTextView tvContent, @NonNull MyJZVideoPlayer videoplayer) {
    this.rootView = rootView;
    this.layoutComment = layoutComment;
    this.tvContent = tvContent;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_feed_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_comment;
      // Looked up as a plain View because it is wrapped by the nested binding below instead of
      // being cast.
      View layoutComment = rootView.findViewById(id);
      if (layoutComment == null) {
        break missingId;
      }
      // Runs before tv_content and videoplayer are checked, so any failure inside the nested bind
      // surfaces before those lookups happen.
      LayoutFeedCommentIncludeBinding binding_layoutComment = LayoutFeedCommentIncludeBinding.bind(layoutComment);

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

      return new LayoutFeedVideoBinding((RelativeLayout) rootView, binding_layoutComment, tvContent,
          videoplayer);
    }
    // Only this method's lookups set id, so this message can name layout_comment, tv_content or
    // videoplayer but nothing inside the comment section.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
