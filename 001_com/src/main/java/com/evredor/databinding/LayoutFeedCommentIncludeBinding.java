/*
 * Binds the comment include layout, whose root must be a LinearLayout holding a LinearListView
 * with ID list_comments. inflate builds the tree from layout_feed_comment_include and hands it to
 * bind, which either returns a binding with that list or throws a NullPointerException naming the
 * missing ID. LayoutFeedCourseBinding also calls bind on an included view of this layout.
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
import com.evredor.view.linearlayoutlistview.LinearListView;

public final class LayoutFeedCommentIncludeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearListView listComments;

  private LayoutFeedCommentIncludeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearListView listComments) {
    this.rootView = rootView;
    this.listComments = listComments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedCommentIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedCommentIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_feed_comment_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedCommentIncludeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_comments;
      LinearListView listComments = rootView.findViewById(id);
      if (listComments == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after the lookup, so a root of another type fails with
      // ClassCastException only once list_comments has been found.
      return new LayoutFeedCommentIncludeBinding((LinearLayout) rootView, listComments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
