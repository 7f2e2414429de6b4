/*
 * Binds the image feed core layout: inflate builds the tree from layout_feed_core_image, and bind
 * finds a LinearLayout with ID linearlayout and a RichTextView tv_content under the LinearLayout
 * root. If either lookup fails, bind throws a NullPointerException naming that ID, so only a
 * binding with both views is returned.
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
import com.evredor.view.mentionviews.RichTextView;

public final class LayoutFeedCoreImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Distinct from the root only as long as the root does not itself carry the linearlayout ID,
   * since findViewById also checks the view it is called on.
   */
  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final RichTextView tvContent;

  private LayoutFeedCoreImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearlayout, @NonNull RichTextView tvContent) {
    this.rootView = rootView;
    this.linearlayout = linearlayout;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedCoreImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedCoreImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_feed_core_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedCoreImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when both views are missing the message names linearlayout.
    missingId: {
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

      return new LayoutFeedCoreImageBinding((LinearLayout) rootView, linearlayout, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
