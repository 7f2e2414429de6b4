/*
 * Binds the select month layout, a FrameLayout root holding one MaxHeightRecyclerView, to typed
 * fields. inflate builds the tree and passes it to bind, which finds rvList by ID and throws
 * NullPointerException naming the ID when it is absent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.recyclerview.MaxHeightRecyclerView;

public final class LayoutSelectMonthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView rvList;

  private LayoutSelectMonthBinding(@NonNull FrameLayout rootView,
      @NonNull MaxHeightRecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the returned root stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_select_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectMonthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvList;
      MaxHeightRecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The FrameLayout cast matches the root type returned by getRoot(); any other root type
      // throws ClassCastException.
      return new LayoutSelectMonthBinding((FrameLayout) rootView, rvList);
    }
    // Builds the message from the resource name of the ID recorded just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
