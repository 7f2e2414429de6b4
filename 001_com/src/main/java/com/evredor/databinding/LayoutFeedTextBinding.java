/*
 * Binds the text feed item layout: a RelativeLayout root containing a nested comment block and a
 * RichTextView. bind finds layout_comment, builds a LayoutFeedCommentIncludeBinding from that
 * view, then finds tv_content. It throws NullPointerException naming the first absent id. Both
 * inflate overloads end in this bind.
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
import com.evredor.view.mentionviews.RichTextView;

public final class LayoutFeedTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a view; it is built from the view found under
   * layout_comment.
   */
  @NonNull
  public final LayoutFeedCommentIncludeBinding layoutComment;

  @NonNull
  public final RichTextView tvContent;

  private LayoutFeedTextBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutFeedCommentIncludeBinding layoutComment, @NonNull RichTextView tvContent) {
    this.rootView = rootView;
    this.layoutComment = layoutComment;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true flag requires a non-null parent, since attachment happens through addView on it.
    View root = inflater.inflate(R.layout.layout_feed_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedTextBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.layout_comment;
      View layoutComment = rootView.findViewById(id);
      if (layoutComment == null) {
        break missingId;
      }
      // The nested binding is built right after its null check, so tv_content is searched only
      // once the nested binding exists.
      LayoutFeedCommentIncludeBinding binding_layoutComment = LayoutFeedCommentIncludeBinding.bind(layoutComment);

      id = R.id.tv_content;
      RichTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a non-RelativeLayout root gives
      // ClassCastException rather than a missing-id message.
      return new LayoutFeedTextBinding((RelativeLayout) rootView, binding_layoutComment, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
