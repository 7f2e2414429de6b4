/*
 * Binds the layout_user_course_bottom_bar layout, which exposes a plain view, two LinearLayouts, a
 * RelativeLayout and four text views under a LinearLayout root. inflate builds the tree and
 * delegates to bind. bind resolves the children in a fixed order and throws on the first one it
 * cannot find. The root object is shared, returned by getRoot and also stored as llSubscribe.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutUserCourseBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so a view of any class under this ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llService;

  /**
   * Holds the same object as the root, not a separate child view.
   */
  @NonNull
  public final LinearLayout llSubscribe;

  @NonNull
  public final RelativeLayout rlOriginalPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvSubCount;

  private LayoutUserCourseBottomBarBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llService, @NonNull LinearLayout llSubscribe,
      @NonNull RelativeLayout rlOriginalPrice, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvSub, @NonNull TextView tvSubCount) {
    this.rootView = rootView;
    this.line = line;
    this.llService = llService;
    this.llSubscribe = llSubscribe;
    this.rlOriginalPrice = rlOriginalPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvSub = tvSub;
    this.tvSubCount = tvSubCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserCourseBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserCourseBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_user_course_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserCourseBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still holds the ID that failed. For
    // example, if tv_price is absent, the exception names tv_price even though line, ll_service
    // and the others before it were found.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = rootView.findViewById(id);
      if (llService == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by ID, so no null check or id update comes before
      // it. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llSubscribe = (LinearLayout) rootView;

      id = R.id.rl_original_price;
      RelativeLayout rlOriginalPrice = rootView.findViewById(id);
      if (rlOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = rootView.findViewById(id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_sub_count;
      TextView tvSubCount = rootView.findViewById(id);
      if (tvSubCount == null) {
        break missingId;
      }

      return new LayoutUserCourseBottomBarBinding((LinearLayout) rootView, line, llService,
          llSubscribe, rlOriginalPrice, tvOriginalPrice, tvPrice, tvSub, tvSubCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
