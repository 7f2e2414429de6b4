/*
 * Binds the layout_live_course_detail_fixed_header layout: its LinearLayout root plus a TabLayout
 * and two text views. inflate creates the tree and passes it to bind. bind uses the root directly
 * as llRoot, then looks up the other three views by ID and stops at the first one missing.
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

import com.google.android.material.tabs.TabLayout;
import com.evredor.R;

public final class LayoutLiveCourseDetailFixedHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * A Material Components TabLayout; this class only finds it and adds no tabs.
   */
  @NonNull
  public final TabLayout tabImg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  private LayoutLiveCourseDetailFixedHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TabLayout tabImg, @NonNull TextView tvDate,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tabImg = tabImg;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveCourseDetailFixedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveCourseDetailFixedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root that bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.layout_live_course_detail_fixed_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveCourseDetailFixedHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This is a cast, not a lookup, so it cannot break the block; a non-LinearLayout root throws
      // ClassCastException here, before id is assigned.
      LinearLayout llRoot = (LinearLayout) rootView;

      // From here each ID is stored before its lookup, so a break reports tab_img, tv_date or
      // tv_name by name.
      id = R.id.tab_img;
      TabLayout tabImg = rootView.findViewById(id);
      if (tabImg == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // rootView and llRoot are passed as the same reference.
      return new LayoutLiveCourseDetailFixedHeaderBinding((LinearLayout) rootView, llRoot, tabImg,
          tvDate, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
