/*
 * Binds the course header layout: a RelativeLayout root with two image views, a progress row and
 * its text, a FeedLanCourseDetailView under main, and a WrapContentHeightViewPager. inflate yields
 * the tree and bind looks up the six children by id in declared order, storing them in final
 * fields that callers read directly. The first id that is not found ends the lookups and is
 * reported in a NullPointerException, so any binding that is returned has every field set.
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
import com.evredor.view.WrapContentHeightViewPager;
import com.evredor.view.feed.detail.FeedLanCourseDetailView;

public final class LayoutFeedLanCourseHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFormer;

  @NonNull
  public final ImageView imgLatter;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final FeedLanCourseDetailView main;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final WrapContentHeightViewPager viewpager;

  private LayoutFeedLanCourseHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFormer, @NonNull ImageView imgLatter, @NonNull LinearLayout llProgress,
      @NonNull FeedLanCourseDetailView main, @NonNull TextView tvProgress,
      @NonNull WrapContentHeightViewPager viewpager) {
    this.rootView = rootView;
    this.imgFormer = imgFormer;
    this.imgLatter = imgLatter;
    this.llProgress = llProgress;
    this.main = main;
    this.tvProgress = tvProgress;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedLanCourseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedLanCourseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true flag then calls addView on the parent, which must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_feed_lan_course_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedLanCourseHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // id is reassigned before each lookup so a break leaves it at the failing one; if img_former,
    // img_latter and ll_progress are found but main is not, the message names main and tv_progress
    // and viewpager are never searched.
    missingId: {
      id = R.id.img_former;
      ImageView imgFormer = rootView.findViewById(id);
      if (imgFormer == null) {
        break missingId;
      }

      id = R.id.img_latter;
      ImageView imgLatter = rootView.findViewById(id);
      if (imgLatter == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.main;
      FeedLanCourseDetailView main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.viewpager;
      WrapContentHeightViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast is deferred until all six views are found; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new LayoutFeedLanCourseHeaderBinding((RelativeLayout) rootView, imgFormer, imgLatter,
          llProgress, main, tvProgress, viewpager);
    }
    // getResourceName expects an id the root's resources know, and throws
    // Resources.NotFoundException otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
