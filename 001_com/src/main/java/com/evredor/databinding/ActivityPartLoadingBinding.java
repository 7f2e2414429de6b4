/*
 * Holds typed references to the views of the activity_part_loading layout, whose root is a
 * LinearLayout exposed both through getRoot and as llRoot. inflate builds the tree and hands its
 * root to bind, which finds an ImageView and two TextViews by id and throws NullPointerException
 * naming the first one that is absent.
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

public final class ActivityPartLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ImageView lottieAnimView;

  @NonNull
  public final TextView tvLoadingTip;

  @NonNull
  public final TextView tvRefresh;

  private ActivityPartLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull ImageView lottieAnimView,
      @NonNull TextView tvLoadingTip, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.lottieAnimView = lottieAnimView;
    this.tvLoadingTip = tvLoadingTip;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; with attachToParent true the root is added by hand, which
    // fails on a null parent.
    View root = inflater.inflate(R.layout.activity_part_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first in that order
    // is named in the exception.
    missingId: {
      // llRoot is the root itself, not a looked-up child, so llRoot and getRoot return the same
      // instance; a root that is not a LinearLayout throws ClassCastException before any child is
      // checked.
      LinearLayout llRoot = (LinearLayout) rootView;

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

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      return new ActivityPartLoadingBinding((LinearLayout) rootView, llRoot, lottieAnimView,
          tvLoadingTip, tvRefresh);
    }
    // Reached only by a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
