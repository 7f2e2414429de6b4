/*
 * Binds the item_used_coupon layout, whose RelativeLayout root contains a used-stamp image and
 * four text fields for date, description, price and validity. The inflate methods inflate without
 * attaching, add the view to the parent by hand when requested, and pass the root to bind. bind
 * checks each child id in order and throws a NullPointerException naming the first one that is
 * absent. llRoot is not a separate view: it refers to the root itself, so it and getRoot return
 * the same object.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemUsedCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgUsed;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvValidity;

  /**
   * Private; the only caller is bind, after all of its null checks have passed.
   */
  private ItemUsedCouponBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgUsed,
      @NonNull RelativeLayout llRoot, @NonNull TextView tvDate, @NonNull TextView tvDesc,
      @NonNull TextView tvPrice, @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.imgUsed = imgUsed;
    this.llRoot = llRoot;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsedCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsedCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout root rather than the parent.
    // If attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_used_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsedCouponBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.img_used;
      // If a view is found under this id but is not an ImageView, the cast throws
      // ClassCastException instead of the missing-view error.
      ImageView imgUsed = (ImageView) rootView.findViewById(id);
      if (imgUsed == null) {
        break missingId;
      }

      // llRoot needs no lookup and no null check, because it is the root view itself. The cast
      // requires the layout's top element to be a RelativeLayout.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      TextView tvValidity = (TextView) rootView.findViewById(id);
      if (tvValidity == null) {
        break missingId;
      }

      // rootView and llRoot are passed as the same object, so a change made through either field
      // shows on the single root.
      return new ItemUsedCouponBinding((RelativeLayout) rootView, imgUsed, llRoot, tvDate, tvDesc,
          tvPrice, tvValidity);
    }
    // id names the first child that was missing. For example, if tv_price is absent, the image,
    // date and description lookups have already succeeded, and tv_price is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
