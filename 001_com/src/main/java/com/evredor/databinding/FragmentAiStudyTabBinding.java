/*
 * Binds the fragment_ai_study_tab layout, whose root LinearLayout is exposed both through getRoot
 * and as coordinateMain, together with the SmartRefreshLayout found by id.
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

public final class FragmentAiStudyTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout coordinateMain;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentAiStudyTabBinding(@NonNull LinearLayout rootView,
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
  public static FragmentAiStudyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiStudyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root for bind; attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ai_study_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup there is no labeled block, and a missing refreshLayout throws at once.
   * The root is cast to LinearLayout first, so a wrongly typed root fails with ClassCastException
   * before any search.
   */
  @NonNull
  public static FragmentAiStudyTabBinding bind(@NonNull View rootView) {
    LinearLayout coordinateMain = (LinearLayout) rootView;

    int id = R.id.refreshLayout;
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
    if (refreshLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentAiStudyTabBinding((LinearLayout) rootView, coordinateMain, refreshLayout);
  }
}
