/*
 * Binds a ConstraintLayout-rooted layout made of a RecyclerView and two TextViews and keeps typed
 * references to them. Either inflate method inflates the layout and passes the root to bind, which
 * resolves each child in turn and throws a NullPointerException naming the first id it cannot
 * find. cslRoot is the root view itself, so it and getRoot refer to the same object.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutMemberProductBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslRoot;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvProtocol;

  private LayoutMemberProductBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslRoot, @NonNull RecyclerView rvProduct,
      @NonNull TextView tvBuy, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.cslRoot = cslRoot;
    this.rvProduct = rvProduct;
    this.tvBuy = tvBuy;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberProductBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberProductBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added by the code below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_member_product_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberProductBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout cslRoot = (ConstraintLayout) rootView;

      // findViewById searches the root and its descendants. If a view with this id exists but is
      // not a RecyclerView, the assignment fails with ClassCastException.
      id = R.id.rvProduct;
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      return new LayoutMemberProductBottomBinding((ConstraintLayout) rootView, cslRoot, rvProduct,
          tvBuy, tvProtocol);
    }
    // Because id is reassigned before every lookup, this reports only the first missing view; for
    // example, if tvBuy is absent, tvProtocol is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
