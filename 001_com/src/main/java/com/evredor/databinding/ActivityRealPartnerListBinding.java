/*
 * Binds activity_real_partner_list, a LinearLayout holding an included title layout and a
 * swipe-menu recycler list. bind finds the include's root first, wraps it in
 * IncludeTitleLayoutBinding, then finds the list; if either lookup fails it throws with that id's
 * name.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.evredor.R;

/**
 * A view binding class for the layout activity_real_partner_list.xml.
 */
public final class ActivityRealPartnerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored as the include's own binding, so its inner views are reached through it.
   */
  @NonNull
  public final IncludeTitleLayoutBinding llTitle;

  @NonNull
  public final SwipeMenuRecyclerView rvList;

  private ActivityRealPartnerListBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleLayoutBinding llTitle, @NonNull SwipeMenuRecyclerView rvList) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealPartnerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout params are not built from one; the caller adds getRoot()
    // to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealPartnerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_partner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealPartnerListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.llTitle;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // Built as soon as the include's root is found, before the list lookup.
      IncludeTitleLayoutBinding binding_llTitle = IncludeTitleLayoutBinding.bind(llTitle);

      id = R.id.rvList;
      SwipeMenuRecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast assumes rootView is the LinearLayout
      // root.
      return new ActivityRealPartnerListBinding((LinearLayout) rootView, binding_llTitle, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
