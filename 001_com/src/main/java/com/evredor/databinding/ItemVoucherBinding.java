/*
 * Binds the item_voucher layout: a LinearLayout root holding llPrice and the TextViews tvDesc,
 * tvExpire, tvPrice, tvTitle, tvUse and tvValidity. inflate builds the view tree and passes its
 * root to bind. bind looks up each child by ID in a fixed order and returns a binding holding all
 * seven. If any child is absent, it throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemVoucherBinding implements ViewBinding {
  /**
   * The object bind received, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final TextView tvValidity;

  private ItemVoucherBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPrice,
      @NonNull TextView tvDesc, @NonNull TextView tvExpire, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull TextView tvUse, @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.llPrice = llPrice;
    this.tvDesc = tvDesc;
    this.tvExpire = tvExpire;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvUse = tvUse;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens in the addView below. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step writes the ID it is about to search for into id before the lookup. A null result
    // then breaks out with id naming exactly that view. Example: if ll_price and tv_desc are found
    // but tv_expire is not, id holds R.id.tv_expire at the break. The later lookups are skipped.
    missingId: {
      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      TextView tvExpire = rootView.findViewById(id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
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

      // The root is cast only after all seven children are found. A missing child is therefore
      // reported before a non-LinearLayout root could raise ClassCastException.
      return new ItemVoucherBinding((LinearLayout) rootView, llPrice, tvDesc, tvExpire, tvPrice,
          tvTitle, tvUse, tvValidity);
    }
    // getResourceName turns the integer ID into its full "package:id/name" form for the message.
    // It throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
