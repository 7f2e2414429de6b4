/*
 * Binds the item_brand_new layout, a RelativeLayout holding a coupon sign image and five TextViews
 * for date, description, price, use and validity. inflate loads the layout and defers to bind,
 * which finds each child by ID and stores them with the root in final fields. A missing child
 * aborts with a NullPointerException naming its ID.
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

public final class ItemBrandNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCouponSign;

  /**
   * Refers to the root itself, the same object getRoot returns, so code can use it under this name
   * without a second lookup.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final TextView tvValidity;

  private ItemBrandNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCouponSign,
      @NonNull RelativeLayout llRoot, @NonNull TextView tvDate, @NonNull TextView tvDesc,
      @NonNull TextView tvPrice, @NonNull TextView tvUse, @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.imgCouponSign = imgCouponSign;
    this.llRoot = llRoot;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvUse = tvUse;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout parameters until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, while attachment is deferred to addView so bind gets
    // the item's root rather than the parent. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_brand_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_coupon_sign;
      ImageView imgCouponSign = rootView.findViewById(id);
      if (imgCouponSign == null) {
        break missingId;
      }

      // llRoot is cast from rootView rather than found by ID, so it cannot cause the missing-view
      // error. A root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = rootView.findViewById(id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      TextView tvValidity = rootView.findViewById(id);
      if (tvValidity == null) {
        break missingId;
      }

      return new ItemBrandNewBinding((RelativeLayout) rootView, imgCouponSign, llRoot, tvDate,
          tvDesc, tvPrice, tvUse, tvValidity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
