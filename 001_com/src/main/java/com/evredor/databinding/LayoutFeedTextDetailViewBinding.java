/*
 * Holds typed references to the views of the layout_feed_text_detail_view layout, whose root is a
 * RelativeLayout containing one RichTextView. The inflate overloads build the view tree and hand
 * it to bind, which looks up the child by ID and either returns a binding or throws naming the
 * missing ID.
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

public final class LayoutFeedTextDetailViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RichTextView tvContent;

  private LayoutFeedTextDetailViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RichTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedTextDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedTextDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give root the parent's layout
    // parameters without adding it; when attachToParent is true the parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.layout_feed_text_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedTextDetailViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      RichTextView tvContent = (RichTextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutFeedTextDetailViewBinding((RelativeLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
