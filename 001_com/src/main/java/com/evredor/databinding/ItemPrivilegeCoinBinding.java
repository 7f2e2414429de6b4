/*
 * Gives typed access to item_privilege_coin: a CardView root with a plain View, a LinearLayout and
 * five TextViews reachable by id. The inflate overloads inflate the layout and hand it to bind,
 * which resolves the seven ids in declaration order. bind builds the holder only when every lookup
 * succeeds. The first failed lookup stops the search and is reported by its resource name in a
 * NullPointerException.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemPrivilegeCoinBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed only as View, so any view class with this id satisfies bind. Callers needing a subclass
   * API must cast it themselves.
   */
  @NonNull
  public final View imgTimeState;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemPrivilegeCoinBinding(@NonNull CardView rootView, @NonNull View imgTimeState,
      @NonNull LinearLayout llItem, @NonNull TextView tvDesc, @NonNull TextView tvExpire,
      @NonNull TextView tvReceive, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgTimeState = imgTimeState;
    this.llItem = llItem;
    this.tvDesc = tvDesc;
    this.tvExpire = tvExpire;
    this.tvReceive = tvReceive;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivilegeCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes do not yield LayoutParams at
    // this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivilegeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_privilege_coin, parent, false);
    if (attachToParent) {
      // Inflation above never attaches. This call does, and it requires a non-null parent when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivilegeCoinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is imgTimeState, llItem, tvDesc, tvExpire, tvReceive, tvTime, tvTitle. For example, if
    // tvExpire is missing, id is R.id.tvExpire at the throw, and tvReceive, tvTime and tvTitle are
    // never searched.
    missingId: {
      id = R.id.imgTimeState;
      // There is no cast here, so this lookup can only fail by returning null. The typed lookups
      // below instead throw ClassCastException if they find a view of the wrong class.
      View imgTimeState = rootView.findViewById(id);
      if (imgTimeState == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = (LinearLayout) rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      TextView tvExpire = (TextView) rootView.findViewById(id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      TextView tvReceive = (TextView) rootView.findViewById(id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The root itself must be a CardView for this
      // cast.
      return new ItemPrivilegeCoinBinding((CardView) rootView, imgTimeState, llItem, tvDesc,
          tvExpire, tvReceive, tvTime, tvTitle);
    }
    // The message is built from getResourceName, so it gives the entry name of the missing id
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
