/*
 * Collects the two children of the fragment_used_coupon layout, a MultipleStatusView and a
 * RecyclerView, under a LinearLayout root into a single holder object. inflate creates the tree,
 * and bind resolves the children by id. bind returns the holder only when both children are
 * present and throws otherwise.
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

public final class FragmentUsedCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultipleStatusView msView;

  @NonNull
  public final RecyclerView rvRecycler;

  private FragmentUsedCouponBinding(@NonNull LinearLayout rootView,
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
  public static FragmentUsedCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsedCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because the addView below does
    // the attaching. As a result the returned root is the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.fragment_used_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsedCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ms_view;
      MultipleStatusView msView = rootView.findViewById(id);
      if (msView == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      // Reached only after ms_view was found; if rv_recycler is absent, the exception names
      // rv_recycler.
      RecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      return new FragmentUsedCouponBinding((LinearLayout) rootView, msView, rvRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
