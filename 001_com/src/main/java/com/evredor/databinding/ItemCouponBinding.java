/*
 * Wraps the item_coupon layout, giving typed access to a CardView, an ImageView, a FrameLayout and
 * five text views under a LinearLayout root. The two inflate overloads create the tree and pass it
 * to bind, which is also the entry point for a tree that already exists. bind resolves the eight
 * children in a fixed order and constructs the binding only once all are present. Otherwise it
 * reports the first missing id by resource name.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CardView found by id inside the LinearLayout root, separate from the view returned by
   * getRoot.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgCoupon;

  /**
   * Declared as a FrameLayout, so the view with id llUse must be a FrameLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout llUse;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOverdue;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUse;

  private ItemCouponBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imgCoupon, @NonNull FrameLayout llUse, @NonNull TextView tvDesc,
      @NonNull TextView tvOverdue, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgCoupon = imgCoupon;
    this.llUse = llUse;
    this.tvDesc = tvDesc;
    this.tvOverdue = tvOverdue;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root neither receives container layout params nor gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run cardView, imgCoupon, llUse, tvDesc, tvOverdue, tvTime, tvTitle, tvUse. If both
    // tvDesc and tvUse were missing, the exception would name tvDesc.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgCoupon;
      ImageView imgCoupon = rootView.findViewById(id);
      if (imgCoupon == null) {
        break missingId;
      }

      id = R.id.llUse;
      FrameLayout llUse = rootView.findViewById(id);
      if (llUse == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvOverdue;
      TextView tvOverdue = rootView.findViewById(id);
      if (tvOverdue == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUse;
      TextView tvUse = rootView.findViewById(id);
      if (tvUse == null) {
        break missingId;
      }

      return new ItemCouponBinding((LinearLayout) rootView, cardView, imgCoupon, llUse, tvDesc,
          tvOverdue, tvTime, tvTitle, tvUse);
    }
    // The resource name is fetched only on failure, so the success path costs nothing beyond the
    // eight findViewById calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
