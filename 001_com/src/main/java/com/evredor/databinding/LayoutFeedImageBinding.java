/*
 * Binds the image feed item layout, whose RelativeLayout root holds a nested comment block, a
 * LinearLayout and a RichTextView. inflate builds the tree and passes it to bind. bind finds each
 * child by id, wraps the comment block's view in its own LayoutFeedCommentIncludeBinding, and
 * throws NullPointerException naming the first absent id.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.mentionviews.RichTextView;

public final class LayoutFeedImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutFeedCommentIncludeBinding layoutComment;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final RichTextView tvContent;

  private LayoutFeedImageBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutFeedCommentIncludeBinding layoutComment, @NonNull LinearLayout linearlayout,
      @NonNull RichTextView tvContent) {
    this.rootView = rootView;
    this.layoutComment = layoutComment;
    this.linearlayout = linearlayout;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent must not be true with a null parent, since addView would then be called on
    // null.
    View root = inflater.inflate(R.layout.layout_feed_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedImageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.layout_comment;
      View layoutComment = rootView.findViewById(id);
      if (layoutComment == null) {
        break missingId;
      }
      // The nested binding receives the view found under layout_comment rather than this root, and
      // is created only after the null check because bind requires a non-null view.
      LayoutFeedCommentIncludeBinding binding_layoutComment = LayoutFeedCommentIncludeBinding.bind(layoutComment);

      id = R.id.linearlayout;
      LinearLayout linearlayout = rootView.findViewById(id);
      if (linearlayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RichTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup succeeds, so a root of the
      // wrong type surfaces as ClassCastException, not as a missing-id error.
      return new LayoutFeedImageBinding((RelativeLayout) rootView, binding_layoutComment,
          linearlayout, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
