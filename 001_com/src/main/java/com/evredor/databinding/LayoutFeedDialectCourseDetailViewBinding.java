/*
 * Wraps the layout_feed_dialect_course_detail_view layout, whose root is a RelativeLayout, so the
 * tv_content RichTextView is a typed field. inflate turns the XML into views and calls bind. bind
 * looks up that single child and either returns the binding or throws if the child is missing.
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

public final class LayoutFeedDialectCourseDetailViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RichTextView tvContent;

  private LayoutFeedDialectCourseDetailViewBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutFeedDialectCourseDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedDialectCourseDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root, not parent. The separate addView call
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_feed_dialect_course_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedDialectCourseDetailViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only message this block can lead to names tv_content.
    missingId: {
      id = R.id.tv_content;
      RichTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutFeedDialectCourseDetailViewBinding((RelativeLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
