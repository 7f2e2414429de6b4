/*
 * Binds layout_feed_forward_dialect_course_header to a RelativeLayout root and six children, among
 * them a FeedForwardDialectCourseDetailView under R.id.main and a WrapContentHeightViewPager. Both
 * inflate overloads inflate the layout and call bind, which must resolve all six IDs before the
 * private constructor runs. If any is absent, bind throws a NullPointerException naming it, so a
 * returned binding never has a null field.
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
import com.evredor.view.feed.detail.FeedForwardDialectCourseDetailView;

public final class LayoutFeedForwardDialectCourseHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFormer;

  @NonNull
  public final ImageView imgLatter;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final FeedForwardDialectCourseDetailView main;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final WrapContentHeightViewPager viewpager;

  private LayoutFeedForwardDialectCourseHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFormer, @NonNull ImageView imgLatter,
      @NonNull LinearLayout llProgress, @NonNull FeedForwardDialectCourseDetailView main,
      @NonNull TextView tvProgress, @NonNull WrapContentHeightViewPager viewpager) {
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
  public static LayoutFeedForwardDialectCourseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; nothing adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedForwardDialectCourseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root. parent only supplies
    // LayoutParams, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.layout_feed_forward_dialect_course_header, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedForwardDialectCourseHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, which the failure path reports.
    int id;
    // Checks run in declaration order, and the first null breaks past the return. For example, a
    // missing tv_progress leaves id at R.id.tv_progress after four successful lookups, and
    // viewpager is not checked.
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
      FeedForwardDialectCourseDetailView main = rootView.findViewById(id);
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

      // Reached only when all six views are found. rootView must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new LayoutFeedForwardDialectCourseHeaderBinding((RelativeLayout) rootView, imgFormer,
          imgLatter, llProgress, main, tvProgress, viewpager);
    }
    // getResourceName gives the package:type/entry form, e.g. one ending in id/tv_progress, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
