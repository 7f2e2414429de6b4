/*
 * Binds the fragment_brand_new layout, a LinearLayout holding a MultipleStatusView and a
 * RecyclerView, to typed fields. inflate builds the tree and hands it to bind, which looks up both
 * children by ID and throws, naming the first one that is missing.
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

public final class FragmentBrandNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultipleStatusView msView;

  @NonNull
  public final RecyclerView rvRecycler;

  private FragmentBrandNewBinding(@NonNull LinearLayout rootView,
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
  public static FragmentBrandNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added afterward, so bind receives the layout's own
    // root rather than parent.
    View root = inflater.inflate(R.layout.fragment_brand_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ms_view is checked before rv_recycler, so when both are absent the message names ms_view.
      id = R.id.ms_view;
      MultipleStatusView msView = (MultipleStatusView) rootView.findViewById(id);
      if (msView == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = (RecyclerView) rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when both
      // children were found.
      return new FragmentBrandNewBinding((LinearLayout) rootView, msView, rvRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
