/*
 * Gives typed access to the layout_common_multiple_status_error layout: a TextView held as
 * errorRetryView, two more TextViews, and the LinearLayout root, which is also exposed as
 * errorView. The inflate overloads inflate the tree and pass the root to bind, which also accepts
 * a view inflated elsewhere. bind checks error_retry_view, casts the root, then checks tvContent
 * and tvTitle, and builds the holder only if nothing is missing.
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

public final class LayoutCommonMultipleStatusErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorRetryView;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutCommonMultipleStatusErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorRetryView, @NonNull LinearLayout errorView,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.errorRetryView = errorRetryView;
    this.errorView = errorView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonMultipleStatusErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonMultipleStatusErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets suitable layout params, while attaching is done below.
    // It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_common_multiple_status_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonMultipleStatusErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.error_retry_view;
      TextView errorRetryView = rootView.findViewById(id);
      if (errorRetryView == null) {
        break missingId;
      }

      // The root cast sits between lookups. A missing error_retry_view is reported first, but a
      // root that is not a LinearLayout fails here, before tvContent or tvTitle are checked.
      LinearLayout errorView = (LinearLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCommonMultipleStatusErrorBinding((LinearLayout) rootView, errorRetryView,
          errorView, tvContent, tvTitle);
    }
    // Example: if error_retry_view is present and both text views are absent, the message names
    // tvContent, since that lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
