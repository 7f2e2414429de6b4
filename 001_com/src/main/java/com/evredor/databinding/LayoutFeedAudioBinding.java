/*
 * Binds layout_feed_audio, a RelativeLayout root holding an included comment layout, a
 * CustomAudioPlayView and a RichTextView. The include is not stored as a raw view: bind finds it
 * by id and wraps it in its own LayoutFeedCommentIncludeBinding, so callers reach its children
 * through layoutComment. inflate creates the view and hands it to bind, which checks each child in
 * order and throws on the first one missing.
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
import com.evredor.view.CustomAudioPlayView;
import com.evredor.view.mentionviews.RichTextView;

/**
 * ViewBinding
 */
public final class LayoutFeedAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutFeedCommentIncludeBinding layoutComment;

  @NonNull
  public final CustomAudioPlayView rlpPlay;

  @NonNull
  public final RichTextView tvContent;

  private LayoutFeedAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutFeedCommentIncludeBinding layoutComment,
      @NonNull CustomAudioPlayView rlpPlay, @NonNull RichTextView tvContent) {
    this.rootView = rootView;
    this.layoutComment = layoutComment;
    this.rlpPlay = rlpPlay;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching happens below so bind gets the
    // layout's root.
    View root = inflater.inflate(R.layout.layout_feed_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include is looked up as a plain View, since only its presence is checked here; its
      // typed children come from the nested bind below.
      id = R.id.layout_comment;
      View layoutComment = rootView.findViewById(id);
      if (layoutComment == null) {
        break missingId;
      }
      // The nested bind runs before the rlp_play and tv_content lookups, so any failure it raises
      // surfaces ahead of those checks.
      LayoutFeedCommentIncludeBinding binding_layoutComment = LayoutFeedCommentIncludeBinding.bind(layoutComment);

      // Order is layout_comment, rlp_play, tv_content; the first one absent is named in the error.
      id = R.id.rlp_play;
      CustomAudioPlayView rlpPlay = rootView.findViewById(id);
      if (rlpPlay == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RichTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new LayoutFeedAudioBinding((RelativeLayout) rootView, binding_layoutComment, rlpPlay,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
