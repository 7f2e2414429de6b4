/*
 * Binds the activity_billing_detail layout, which holds an included title bar, a SlidingTabLayout
 * and a ViewPager. inflate builds the tree and passes the root to bind. bind looks up the three
 * children in order and stops at the first missing one with a NullPointerException that names it.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evredor.R;
import com.evredor.course.ui.view.tabLayout.SlidingTabLayout;

public final class ActivityBillingDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included title bar layout rather than its root view.
   */
  @NonNull
  public final IncludeTitleBarBinding llTitle;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityBillingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBarBinding llTitle, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_billing_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillingDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order; if both tabLayout and viewPager were missing, only the
      // tabLayout id would be reported, because the first failure breaks out.
      id = R.id.llTitle;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_llTitle = IncludeTitleBarBinding.bind(llTitle);

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout.
      return new ActivityBillingDetailBinding((ConstraintLayout) rootView, binding_llTitle,
          tabLayout, viewPager);
    }
    // The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
