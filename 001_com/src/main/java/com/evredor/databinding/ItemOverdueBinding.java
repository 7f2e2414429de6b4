/*
 * Gives typed access to the views of the item_overdue layout. An inflate overload builds the tree,
 * and bind exposes the RelativeLayout root again as llRoot and finds five text views by id. Every
 * field is filled, or bind throws a NullPointerException that names the first absent view.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemOverdueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView.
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

  private ItemOverdueBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout llRoot,
      @NonNull TextView tvDate, @NonNull TextView tvDesc, @NonNull TextView tvPrice,
      @NonNull TextView tvUse, @NonNull TextView tvValidity) {
    this.rootView = rootView;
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
  public static ItemOverdueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverdueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout parameters only. Attachment follows below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_overdue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverdueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The cast happens before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException first. The lookups then run tv_date, tv_desc, tv_price, tv_use,
    // tv_validity. For example, if only tv_use is absent, the first three are found, the break
    // carries R.id.tv_use, and tv_validity is never searched.
    missingId: {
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

      return new ItemOverdueBinding((RelativeLayout) rootView, llRoot, tvDate, tvDesc, tvPrice,
          tvUse, tvValidity);
    }
    // Only a break reaches here; id names the first missing view in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
