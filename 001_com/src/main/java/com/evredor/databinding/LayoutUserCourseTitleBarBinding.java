/*
 * Binds the layout_user_course_title_bar layout. It holds three image views, a LinearLayout, a
 * LoadingIndicatorView and a title text view under a RelativeLayout root. inflate produces the
 * tree and calls bind. bind finds each child by ID in field order and throws a
 * NullPointerException naming the first ID that is absent.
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

public final class LayoutUserCourseTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout leftOperationLayout;

  /**
   * The lookup result is assigned to this custom type. A view under this ID of another class
   * therefore makes the assignment throw ClassCastException instead of taking the missing-ID path.
   */
  @NonNull
  public final LoadingIndicatorView loadingIndicatorView;

  @NonNull
  public final TextView tvTitle;

  private LayoutUserCourseTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgEdit, @NonNull ImageView imgShare,
      @NonNull LinearLayout leftOperationLayout, @NonNull LoadingIndicatorView loadingIndicatorView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgEdit = imgEdit;
    this.imgShare = imgShare;
    this.leftOperationLayout = leftOperationLayout;
    this.loadingIndicatorView = loadingIndicatorView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserCourseTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserCourseTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. The explicit addView below requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_user_course_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserCourseTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in the order of the fields. Each null check breaks out at once, so only the
    // first absent view is reported.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = rootView.findViewById(id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutUserCourseTitleBarBinding((RelativeLayout) rootView, imgBack, imgEdit,
          imgShare, leftOperationLayout, loadingIndicatorView, tvTitle);
    }
    // getResourceName turns the recorded numeric ID into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
