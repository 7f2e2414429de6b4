/*
 * Binds the study-tab layout, whose LinearLayout root is also exposed as coordinateMain and
 * contains a SmartRefreshLayout. Inflation hands the hierarchy to bind, which needs only one id
 * lookup because the root itself supplies the other field.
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

public final class FragmentPstStudyTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout coordinateMain;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentPstStudyTabBinding(@NonNull LinearLayout rootView,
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
  public static FragmentPstStudyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view through parent.addView only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentPstStudyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pst_study_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPstStudyTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // coordinateMain is the root cast to LinearLayout, not a child found by id, so it sets no id
      // and cannot lead to the missing-view path. The same object is stored again as rootView.
      LinearLayout coordinateMain = (LinearLayout) rootView;

      // refreshLayout is the only lookup, so it is the only name the exception below can ever
      // report.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentPstStudyTabBinding((LinearLayout) rootView, coordinateMain, refreshLayout);
    }
    // Maps the id that failed back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
