/*
 * Binds the layout_user_home_detail_tab layout: a LinearLayout root holding a SlidingTabLayout.
 * inflate creates the view and passes it to bind, which finds the tab by ID or throws.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.course.ui.view.tabLayout.SlidingTabLayout;

public final class LayoutUserHomeDetailTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tab;

  private LayoutUserHomeDetailTabBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tab) {
    this.rootView = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserHomeDetailTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserHomeDetailTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while attaching stays explicit. attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_user_home_detail_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserHomeDetailTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This single lookup is the only way into the missing-ID path, so any exception message here
      // names tab.
      id = R.id.tab;
      SlidingTabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutUserHomeDetailTabBinding((LinearLayout) rootView, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
