/*
 * Gives typed access to the views of the activity_normal_card_details layout: an app bar, a
 * toolbar and a LoadMoreRecyclerView under a CoordinatorLayout root. Either inflate overload
 * builds the tree and passes its root to bind. bind checks appbar, recyclerview and toolbar in
 * that order and returns a binding only if all three are found. A failed lookup ends in a
 * NullPointerException naming the first absent id.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evredor.R;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;

public final class ActivityNormalCardDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is bound to the lowercase id appbar, a different id from the appBar used by
   * ActivityMyProfileBinding.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LoadMoreRecyclerView recyclerview;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNormalCardDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LoadMoreRecyclerView recyclerview,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNormalCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it returns the layout root. The root is then added to parent
   * here, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityNormalCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_normal_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNormalCardDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it names exactly the view that
      // was null.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      LoadMoreRecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast throws ClassCastException for any other root type.
      return new ActivityNormalCardDetailsBinding((CoordinatorLayout) rootView, appbar, recyclerview,
          toolbar);
    }
    // For example, if no toolbar is in the tree, the message ends with com.evredor:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
