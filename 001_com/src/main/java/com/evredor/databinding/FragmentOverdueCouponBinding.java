/*
 * Turns the overdue-coupon layout into typed view references: inflate loads the layout and passes
 * its root to bind, which finds the status view and the RecyclerView by ID and keeps them with the
 * root LinearLayout. bind can also be called on its own for a view inflated elsewhere.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.MultipleStatusView;

public final class FragmentOverdueCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultipleStatusView msView;

  @NonNull
  public final RecyclerView rvRecycler;

  private FragmentOverdueCouponBinding(@NonNull LinearLayout rootView,
      @NonNull MultipleStatusView msView, @NonNull RecyclerView rvRecycler) {
    this.rootView = rootView;
    this.msView = msView;
    this.rvRecycler = rvRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverdueCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverdueCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens through addView
    // below. With attachToParent true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_overdue_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverdueCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view, and
    // the views after it are not checked.
    missingId: {
      id = R.id.ms_view;
      MultipleStatusView msView = rootView.findViewById(id);
      if (msView == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentOverdueCouponBinding((LinearLayout) rootView, msView, rvRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
