/*
 * Binds the layout_feed_dialect_course_header layout, rooted at a RelativeLayout, to fields for
 * its six children: img_former, img_latter, the ll_progress row, tv_progress, a
 * FeedDialectCourseDetailView with id main and a WrapContentHeightViewPager. inflate creates the
 * views and passes the root to bind. bind fetches each id in a fixed order and throws at the first
 * one it cannot find. The resulting binding holds fixed references, so callers read these fields
 * instead of searching the view tree again.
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
import com.evredor.view.feed.detail.FeedDialectCourseDetailView;

public final class LayoutFeedDialectCourseHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFormer;

  @NonNull
  public final ImageView imgLatter;

  @NonNull
  public final LinearLayout llProgress;

  /**
   * The main id must be on a FeedDialectCourseDetailView. findViewById's generic result is cast to
   * this type, so a different widget class under that id fails at bind time.
   */
  @NonNull
  public final FeedDialectCourseDetailView main;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final WrapContentHeightViewPager viewpager;

  private LayoutFeedDialectCourseHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFormer, @NonNull ImageView imgLatter, @NonNull LinearLayout llProgress,
      @NonNull FeedDialectCourseDetailView main, @NonNull TextView tvProgress,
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
  public static LayoutFeedDialectCourseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedDialectCourseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the header root comes back. Attaching, when
    // requested, is done with addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_feed_dialect_course_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedDialectCourseHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup; at a break it holds the missing view's id, for
    // example R.id.tv_progress if that lookup returns null.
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
      FeedDialectCourseDetailView main = rootView.findViewById(id);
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

      return new LayoutFeedDialectCourseHeaderBinding((RelativeLayout) rootView, imgFormer,
          imgLatter, llProgress, main, tvProgress, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name signals a layout that lacks a required
    // view; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
