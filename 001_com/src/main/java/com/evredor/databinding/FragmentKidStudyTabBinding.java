/*
 * Binds the fragment_kid_study_tab layout, whose LinearLayout root wraps a SmartRefreshLayout.
 * inflate creates the layout and calls bind. bind exposes the root twice, as getRoot and as
 * coordinateMain. The refresh layout is the only view that has to be found by id.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentKidStudyTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root by casting rather than by id lookup.
   */
  @NonNull
  public final LinearLayout coordinateMain;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentKidStudyTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coordinateMain, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.coordinateMain = coordinateMain;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKidStudyTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKidStudyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns the layout root. If attachToParent is true
    // the root is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kid_study_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKidStudyTabBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root itself is used here, so this step cannot break out. A root that is not a
      // LinearLayout fails with ClassCastException.
      LinearLayout coordinateMain = (LinearLayout) rootView;

      // This is the first assignment of id, and the only break follows it, so a missing
      // refreshLayout is the only failure that reaches the exception.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentKidStudyTabBinding((LinearLayout) rootView, coordinateMain, refreshLayout);
    }
    // Names refreshLayout, the only lookup that can fail here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
