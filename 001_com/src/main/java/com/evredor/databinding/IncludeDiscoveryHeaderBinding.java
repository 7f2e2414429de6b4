/*
 * Binds an inflated header layout whose root is a RelativeLayout and exposes its two image views,
 * its left linear layout, its loading indicator and its two text views. The inflate overloads
 * inflate the layout resource and then delegate to bind, so every instance passes through the same
 * set of lookups. bind checks the six children in a fixed order and reports the first missing one
 * through a NullPointerException that carries its resource name.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.musicSloading.LoadingIndicatorView;

public final class IncludeDiscoveryHeaderBinding implements ViewBinding {
  /**
   * The header's root container, returned by getRoot. bind casts it to RelativeLayout only after
   * all six children are found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout leftOperationLayout;

  @NonNull
  public final LoadingIndicatorView loadingIndicatorView;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private IncludeDiscoveryHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgRight,
      @NonNull LinearLayout leftOperationLayout,
      @NonNull LoadingIndicatorView loadingIndicatorView, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgRight = imgRight;
    this.leftOperationLayout = leftOperationLayout;
    this.loadingIndicatorView = loadingIndicatorView;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDiscoveryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent and never attaches, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDiscoveryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses the parent to create layout params. The view is
    // attached only by the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_discovery_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDiscoveryHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Each break leaves this block and falls through to the error path. When every lookup succeeds
    // the block returns from inside, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.left_operation_layout;
      LinearLayout leftOperationLayout = rootView.findViewById(id);
      if (leftOperationLayout == null) {
        break missingId;
      }

      id = R.id.loading_indicator_view;
      LoadingIndicatorView loadingIndicatorView = rootView.findViewById(id);
      if (loadingIndicatorView == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a missing child is reported before a root of the
      // wrong type can raise a ClassCastException.
      return new IncludeDiscoveryHeaderBinding((RelativeLayout) rootView, imgBack, imgRight,
          leftOperationLayout, loadingIndicatorView, tvRight, tvTitle);
    }
    // Turns the numeric id of the failed lookup into its resource name, so the exception says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
