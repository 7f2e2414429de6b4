/*
 * Binds the item_feed_comment_text layout, whose only view is a RichTextView that acts as both the
 * root and tvComment. inflate creates it and passes it to bind, which can also wrap an existing
 * view.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.mentionviews.RichTextView;

public final class ItemFeedCommentTextBinding implements ViewBinding {
  @NonNull
  private final RichTextView rootView;

  @NonNull
  public final RichTextView tvComment;

  private ItemFeedCommentTextBinding(@NonNull RichTextView rootView,
      @NonNull RichTextView tvComment) {
    this.rootView = rootView;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public RichTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedCommentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedCommentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params. When attachToParent is true, the
    // manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_comment_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedCommentTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The given view must itself be a RichTextView, or this cast throws ClassCastException.
    RichTextView tvComment = (RichTextView) rootView;

    return new ItemFeedCommentTextBinding((RichTextView) rootView, tvComment);
  }
}
