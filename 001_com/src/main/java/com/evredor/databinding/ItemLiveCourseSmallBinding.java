/*
 * Wraps the item_live_course_small layout, which exposes the same fields as the big course item
 * except the subscriber count. inflate creates the layout, optionally adds it to a parent, and
 * hands the root to bind. bind searches nine ids in a fixed order and uses the LinearLayout root
 * itself as llItem. It either returns a complete instance or throws a NullPointerException naming
 * the first id not found.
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

public final class ItemLiveCourseSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCover;

  /**
   * A plain View reference, so only View behaviour is available through this field.
   */
  @NonNull
  public final View line;

  /**
   * The same object as rootView, set by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RelativeLayout rlOriginalPrice;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCoursePlan;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvFreeNow;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubState;

  /**
   * Private, and bind is its only caller, so every argument has already passed its null check.
   */
  private ItemLiveCourseSmallBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCover,
      @NonNull View line, @NonNull LinearLayout llItem, @NonNull RelativeLayout rlOriginalPrice,
      @NonNull TextView tvCourseName, @NonNull TextView tvCoursePlan,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvFreeNow, @NonNull TextView tvPlayCount,
      @NonNull TextView tvPrice, @NonNull TextView tvSubState) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.line = line;
    this.llItem = llItem;
    this.rlOriginalPrice = rlOriginalPrice;
    this.tvCourseName = tvCourseName;
    this.tvCoursePlan = tvCoursePlan;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvFreeNow = tvFreeNow;
    this.tvPlayCount = tvPlayCount;
    this.tvPrice = tvPrice;
    this.tvSubState = tvSubState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCourseSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut that passes no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCourseSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself, and the optional addView
    // then attaches it. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_live_course_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCourseSmallBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // Checks run in this order and stop at the first miss. For example, if both line and
      // tv_price are absent, only line is named.
      id = R.id.img_cover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // llItem needs no id check. If the root is not a LinearLayout, this cast throws
      // ClassCastException before rl_original_price is searched.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.rl_original_price;
      RelativeLayout rlOriginalPrice = rootView.findViewById(id);
      if (rlOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_plan;
      TextView tvCoursePlan = rootView.findViewById(id);
      if (tvCoursePlan == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = rootView.findViewById(id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_free_now;
      TextView tvFreeNow = rootView.findViewById(id);
      if (tvFreeNow == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = rootView.findViewById(id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The last required child. If only tv_sub_state is missing, the message names it after all
      // eight earlier lookups succeeded.
      id = R.id.tv_sub_state;
      TextView tvSubState = rootView.findViewById(id);
      if (tvSubState == null) {
        break missingId;
      }

      return new ItemLiveCourseSmallBinding((LinearLayout) rootView, imgCover, line, llItem,
          rlOriginalPrice, tvCourseName, tvCoursePlan, tvDiscountPrice, tvFreeNow, tvPlayCount,
          tvPrice, tvSubState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
