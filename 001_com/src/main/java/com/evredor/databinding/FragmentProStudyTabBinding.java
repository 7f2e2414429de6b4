/*
 * Inflates or binds the fragment_pro_study_tab layout, exposing the LinearLayout root twice, as
 * rootView and as coordinateMain, plus a SmartRefreshLayout child. bind looks up only one id,
 * refreshLayout, and throws naming it when it is absent.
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

public final class FragmentProStudyTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout coordinateMain;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentProStudyTabBinding(@NonNull LinearLayout rootView,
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
  public static FragmentProStudyTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProStudyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. Attaching is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pro_study_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProStudyTabBinding bind(@NonNull View rootView) {
    int id;
    // The coordinateMain cast runs before any lookup. A root that is not a LinearLayout therefore
    // throws ClassCastException rather than the missing-view error.
    missingId: {
      // The root view itself is the coordinateMain layout
      LinearLayout coordinateMain = (LinearLayout) rootView;

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // coordinateMain and rootView refer to the same object, so getRoot and coordinateMain return
      // one view.
      return new FragmentProStudyTabBinding((LinearLayout) rootView, coordinateMain, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
