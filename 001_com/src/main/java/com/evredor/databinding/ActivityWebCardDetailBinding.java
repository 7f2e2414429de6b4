/*
 * Binds the activity_web_card_detail layout, whose CoordinatorLayout root holds an app bar, a
 * load-more recycler and a toolbar. bind looks up each one by id in that order, stops at the first
 * one not found and reports it by resource name. When all three exist, bind builds the holder with
 * one final field per view. inflate feeds its newly inflated root straight into bind.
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

public final class ActivityWebCardDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LoadMoreRecyclerView recyclerview;

  @NonNull
  public final Toolbar toolbar;

  private ActivityWebCardDetailBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityWebCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the CoordinatorLayout itself. A
    // non-null parent still turns its layout_ attributes into params, and attachToParent then adds
    // it by hand.
    View root = inflater.inflate(R.layout.activity_web_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebCardDetailBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a failed lookup can name the missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The field is declared as LoadMoreRecyclerView, so a plain RecyclerView carrying this id
      // would raise ClassCastException at this assignment.
      LoadMoreRecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout at the top of the layout.
      return new ActivityWebCardDetailBinding((CoordinatorLayout) rootView, appbar, recyclerview,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
