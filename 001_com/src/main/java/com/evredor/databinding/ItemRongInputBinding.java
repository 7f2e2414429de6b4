/*
 * Binds the item_rong_input layout to its FrameLayout root and its rvMessage NoNestedRecyclerView.
 * inflate builds the view and calls bind. bind needs one id lookup and throws a
 * NullPointerException naming rvMessage's id when that view is absent.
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
import com.evredor.component.recyclerview.NoNestedRecyclerView;

public final class ItemRongInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rlRongParent;

  @NonNull
  public final NoNestedRecyclerView rvMessage;

  private ItemRongInputBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rlRongParent,
      @NonNull NoNestedRecyclerView rvMessage) {
    this.rootView = rootView;
    this.rlRongParent = rlRongParent;
    this.rvMessage = rvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRongInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the caller places getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRongInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rong_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRongInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the rlRongParent view.
      FrameLayout rlRongParent = (FrameLayout) rootView;

      // rvMessage is the only lookup, so it is the only id the error path can ever report.
      id = R.id.rvMessage;
      NoNestedRecyclerView rvMessage = rootView.findViewById(id);
      if (rvMessage == null) {
        break missingId;
      }

      // The same view is passed as both rootView and rlRongParent, so getRoot and rlRongParent
      // return one object.
      return new ItemRongInputBinding((FrameLayout) rootView, rlRongParent, rvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
