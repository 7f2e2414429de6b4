/*
 * Binds layout_feed_forward_course_header to a RelativeLayout root and six child views, including
 * a FeedForwardCourseDetailView and a WrapContentHeightViewPager. Either inflate overload inflates
 * the layout and passes the root to bind. bind resolves every child by ID before calling the
 * private constructor, so it is the only way to get an instance. A single missing child stops bind
 * with a NullPointerException naming that ID, so no returned binding has a null field.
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
import com.evredor.view.feed.detail.FeedForwardCourseDetailView;

public final class LayoutFeedForwardCourseHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFormer;

  @NonNull
  public final ImageView imgLatter;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final FeedForwardCourseDetailView main;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final WrapContentHeightViewPager viewpager;

  private LayoutFeedForwardCourseHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFormer, @NonNull ImageView imgLatter,
      @NonNull LinearLayout llProgress, @NonNull FeedForwardCourseDetailView main,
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
  public static LayoutFeedForwardCourseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its LayoutParams are not set from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedForwardCourseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The code attaches the root itself below rather than letting the inflater do it, so the
    // returned binding always wraps the inflated root, not parent.
    View root = inflater.inflate(R.layout.layout_feed_forward_course_header, parent, false);
    // parent must be non-null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedForwardCourseHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in declaration order. For example, if main is missing, the three earlier
    // views are found, id is set to R.id.main, the break skips the return, and tv_progress and
    // viewpager are never looked up.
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
      FeedForwardCourseDetailView main = rootView.findViewById(id);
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

      // The cast requires the bound view to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new LayoutFeedForwardCourseHeaderBinding((RelativeLayout) rootView, imgFormer,
          imgLatter, llProgress, main, tvProgress, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
