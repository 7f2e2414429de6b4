/*
 * Binds the activity_head_line_web layout: a LinearLayout root holding a content layout, an error
 * layout with a hint image and tips text, and a WebView. Both inflate methods end in bind, which
 * finds the five children by id in a fixed order and builds the binding only when all exist. A
 * null result stops the lookups and throws with the resource name of the id that failed.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ActivityHeadLineWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView hintImg;

  @NonNull
  public final TextView tvTips;

  /**
   * Filled from R.id.webiew; the field and the id share that spelling.
   */
  @NonNull
  public final WebView webiew;

  private ActivityHeadLineWebBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull LinearLayout errorLayout,
      @NonNull ImageView hintImg, @NonNull TextView tvTips, @NonNull WebView webiew) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.errorLayout = errorLayout;
    this.hintImg = hintImg;
    this.tvTips = tvTips;
    this.webiew = webiew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadLineWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadLineWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the optional addView below does the attaching. So a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_head_line_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadLineWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    // Breaking out skips the constructor and falls through to the throw. Lookups after the failed
    // one are not attempted.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.hintImg;
      ImageView hintImg = rootView.findViewById(id);
      if (hintImg == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.webiew;
      WebView webiew = rootView.findViewById(id);
      if (webiew == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only a tree whose root is of that type.
      return new ActivityHeadLineWebBinding((LinearLayout) rootView, contentView, errorLayout,
          hintImg, tvTips, webiew);
    }
    // For example, if only the WebView is absent, four lookups succeed, id ends as R.id.webiew and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
