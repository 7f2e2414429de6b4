/*
 * Wraps the loading layout and keeps typed references to its views, so callers can reach them
 * without looking them up again. Both inflate methods inflate the layout and then hand the root to
 * bind, and bind can also be called directly on a view that is already inflated. The root view is
 * itself the loading container, so getRoot and loadingView return the same object.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutMateTableLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final ImageView lottieAnimView;

  @NonNull
  public final TextView tvLoadingTip;

  private LayoutMateTableLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadingView, @NonNull ImageView lottieAnimView,
      @NonNull TextView tvLoadingTip) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.lottieAnimView = lottieAnimView;
    this.tvLoadingTip = tvLoadingTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMateTableLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMateTableLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout params;
    // attaching is done separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_mate_table_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMateTableLoadingBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      // The cast is unchecked and throws ClassCastException if the root is not a LinearLayout.
      LinearLayout loadingView = (LinearLayout) rootView;

      id = R.id.lottie_anim_view;
      ImageView lottieAnimView = rootView.findViewById(id);
      if (lottieAnimView == null) {
        break missingId;
      }

      id = R.id.tv_loading_tip;
      TextView tvLoadingTip = rootView.findViewById(id);
      if (tvLoadingTip == null) {
        break missingId;
      }

      return new LayoutMateTableLoadingBinding((LinearLayout) rootView, loadingView, lottieAnimView,
          tvLoadingTip);
    }
    // getResourceName gives a "package:type/entry" name, so a missing tv_loading_tip produces a
    // message ending in ":id/tv_loading_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
