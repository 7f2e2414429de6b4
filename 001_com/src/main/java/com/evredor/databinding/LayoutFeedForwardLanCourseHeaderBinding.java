/*
 * Binds layout_feed_forward_lan_course_header to six typed fields. inflate builds the view tree
 * from the layout resource, and bind then finds each required child by id under the RelativeLayout
 * root. bind returns a binding only if every lookup succeeds; otherwise it throws a
 * NullPointerException whose message names the first absent id. A FeedForwardLanCourseDetailView
 * and a WrapContentHeightViewPager are held as their own types, so callers reach them without
 * casts.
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
import com.evredor.view.feed.detail.FeedForwardLanCourseDetailView;

public final class LayoutFeedForwardLanCourseHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFormer;

  @NonNull
  public final ImageView imgLatter;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final FeedForwardLanCourseDetailView main;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final WrapContentHeightViewPager viewpager;

  /**
   * Only bind calls this, after checking each view for null, so no field is ever null.
   */
  private LayoutFeedForwardLanCourseHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFormer, @NonNull ImageView imgLatter,
      @NonNull LinearLayout llProgress, @NonNull FeedForwardLanCourseDetailView main,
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
  public static LayoutFeedForwardLanCourseHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedForwardLanCourseHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root. A given parent still
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_feed_forward_lan_course_header, parent, false);
    // Callers that pass true must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast when the instance is built fails.
   */
  @NonNull
  public static LayoutFeedForwardLanCourseHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The checks follow a fixed order, so the error names the first missing view in that order.
      // For example, if img_former and viewpager are both absent, the message names img_former.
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
      FeedForwardLanCourseDetailView main = rootView.findViewById(id);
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

      // Reached only when all six lookups found their views.
      return new LayoutFeedForwardLanCourseHeaderBinding((RelativeLayout) rootView, imgFormer,
          imgLatter, llProgress, main, tvProgress, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
