/*
 * Holds typed references to the item_live_course layout: a cover image, a Lottie animation view,
 * two plain View separators, an inner FrameLayout and five text views. Both inflate overloads
 * inflate the layout and forward its root to bind. bind finds ten children by id in declaration
 * order and builds the instance only when all of them are present. The first absent id ends the
 * search and is reported in a NullPointerException. A root that is not a LinearLayout makes the
 * final cast fail.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

public final class ItemLiveCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts whatever view class carries the dash_view id.
   */
  @NonNull
  public final View dashView;

  /**
   * Also a plain View, looked up by the divider id with no further type requirement.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RoundAngleImageView imgCover;

  /**
   * A LottieAnimationView from the com.airbnb.lottie library; bind requires it just like every
   * other child.
   */
  @NonNull
  public final LottieAnimationView lavPlaying;

  /**
   * A FrameLayout found beneath the root through the ll_item id. Unlike llItem in several sibling
   * bindings, it is not the root itself.
   */
  @NonNull
  public final FrameLayout llItem;

  @NonNull
  public final TextView tvCourseIndex;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvWatched;

  private ItemLiveCourseBinding(@NonNull LinearLayout rootView, @NonNull View dashView,
      @NonNull View divider, @NonNull RoundAngleImageView imgCover,
      @NonNull LottieAnimationView lavPlaying, @NonNull FrameLayout llItem,
      @NonNull TextView tvCourseIndex, @NonNull TextView tvCourseName, @NonNull TextView tvDate,
      @NonNull TextView tvState, @NonNull TextView tvWatched) {
    this.rootView = rootView;
    this.dashView = dashView;
    this.divider = divider;
    this.imgCover = imgCover;
    this.lavPlaying = lavPlaying;
    this.llItem = llItem;
    this.tvCourseIndex = tvCourseIndex;
    this.tvCourseName = tvCourseName;
    this.tvDate = tvDate;
    this.tvState = tvState;
    this.tvWatched = tvWatched;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attach, so the root has no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item's root. Attaching is left to the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCourseBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // Example: when dash_view, divider and img_cover exist but lav_playing does not, id is
      // R.id.lav_playing at the break, and the exception text ends with lav_playing.
      id = R.id.dash_view;
      View dashView = rootView.findViewById(id);
      if (dashView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_cover;
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.lav_playing;
      LottieAnimationView lavPlaying = rootView.findViewById(id);
      if (lavPlaying == null) {
        break missingId;
      }

      id = R.id.ll_item;
      FrameLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_course_index;
      TextView tvCourseIndex = rootView.findViewById(id);
      if (tvCourseIndex == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_watched;
      TextView tvWatched = rootView.findViewById(id);
      if (tvWatched == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all ten lookups, so a missing child is
      // reported before a wrong root type would be.
      return new ItemLiveCourseBinding((LinearLayout) rootView, dashView, divider, imgCover,
          lavPlaying, llItem, tvCourseIndex, tvCourseName, tvDate, tvState, tvWatched);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
