/*
 * Binds the layout_feed_detail_view layout. bind finds the linearlayout container and the
 * tv_content RichTextView under the RelativeLayout root, and either inflate overload reaches bind
 * after inflating. A binding exists only when both children were found, so its two public fields
 * are non-null.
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

public final class LayoutFeedDetailViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final RichTextView tvContent;

  private LayoutFeedDetailViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearlayout, @NonNull RichTextView tvContent) {
    this.rootView = rootView;
    this.linearlayout = linearlayout;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return this layout's root, which is what bind
    // casts. Parent, if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_feed_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedDetailViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // linearlayout is checked first, so when both views are missing the exception names
      // linearlayout, not tv_content.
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

      // The root must be a RelativeLayout, or this cast throws.
      return new LayoutFeedDetailViewBinding((RelativeLayout) rootView, linearlayout, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
