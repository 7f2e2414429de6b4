/*
 * Holds typed references to the views of the item_course_live layout, so callers can fill a
 * live-course row without repeated lookups. Both inflate overloads end in bind. bind resolves
 * eleven views by id from the root and passes them, with the root cast to LinearLayout, to the
 * private constructor. Every field is final and set once, so a binding stays tied to the view tree
 * it was built from. If any view is absent, bind throws instead of returning a partly filled
 * object.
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

public final class ItemCourseLiveBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns and which bind requires to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RelativeLayout rlOriginalPrice;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvFreeNow;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubState;

  @NonNull
  public final TextView tvSubscribeNum;

  /**
   * Private, so instances are made only by bind after every reference has been checked non-null.
   */
  private ItemCourseLiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCover,
      @NonNull View line, @NonNull LinearLayout llItem, @NonNull RelativeLayout rlOriginalPrice,
      @NonNull TextView tvCourseName, @NonNull TextView tvDiscountPrice, @NonNull TextView tvFreeNow,
      @NonNull TextView tvPlan, @NonNull TextView tvPrice, @NonNull TextView tvSubState,
      @NonNull TextView tvSubscribeNum) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.line = line;
    this.llItem = llItem;
    this.rlOriginalPrice = rlOriginalPrice;
    this.tvCourseName = tvCourseName;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvFreeNow = tvFreeNow;
    this.tvPlan = tvPlan;
    this.tvPrice = tvPrice;
    this.tvSubState = tvSubState;
    this.tvSubscribeNum = tvSubscribeNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container; use the
    // three-argument form when the row goes into a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: the parent, when given, only supplies layout params, and
    // attaching is done by hand below. When attachToParent is true the parent must be non-null, or
    // the addView call fails.
    View root = inflater.inflate(R.layout.item_course_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block has two exits: the return at its end when all lookups succeed, or a break
    // to the error path, which reads the id of the lookup that failed.
    missingId: {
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

      id = R.id.ll_item;
      // findViewById also checks rootView itself, so this matches either the root or a descendant
      // carrying ll_item.
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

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

      id = R.id.tv_plan;
      TextView tvPlan = rootView.findViewById(id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sub_state;
      TextView tvSubState = rootView.findViewById(id);
      if (tvSubState == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_num;
      TextView tvSubscribeNum = rootView.findViewById(id);
      if (tvSubscribeNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemCourseLiveBinding((LinearLayout) rootView, imgCover, line, llItem,
          rlOriginalPrice, tvCourseName, tvDiscountPrice, tvFreeNow, tvPlan, tvPrice, tvSubState,
          tvSubscribeNum);
    }
    // getResourceName turns the numeric id into a readable name, so a failure on tv_plan gives a
    // name ending in "id/tv_plan"; only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
