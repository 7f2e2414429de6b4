/*
 * Binds the item_feed_last_view_position layout: a LinearLayout with id ll_refresh and a TextView
 * with id tv_comment_num under a LinearLayout root. bind looks both up, refresh container first,
 * and throws NullPointerException naming the first one it cannot find.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemFeedLastViewPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final TextView tvCommentNum;

  /**
   * Private; bind supplies both children after its checks.
   */
  private ItemFeedLastViewPositionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRefresh, @NonNull TextView tvCommentNum) {
    this.rootView = rootView;
    this.llRefresh = llRefresh;
    this.tvCommentNum = tvCommentNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedLastViewPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedLastViewPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value; a non-null
    // parent is needed if attachToParent is true.
    View root = inflater.inflate(R.layout.item_feed_last_view_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedLastViewPositionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // If both views are missing, only ll_refresh appears in the error, because this lookup runs
      // first.
      id = R.id.ll_refresh;
      LinearLayout llRefresh = rootView.findViewById(id);
      if (llRefresh == null) {
        break missingId;
      }

      // Reached only after ll_refresh was found, so a failure here names tv_comment_num.
      id = R.id.tv_comment_num;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or the cast throws ClassCastException.
      return new ItemFeedLastViewPositionBinding((LinearLayout) rootView, llRefresh, tvCommentNum);
    }
    // id still holds the id of the lookup that broke out, and its resource name fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
