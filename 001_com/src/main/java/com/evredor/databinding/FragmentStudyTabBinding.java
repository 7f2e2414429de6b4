/*
 * Binds the fragment_study_tab layout, a LinearLayout root containing a SmartRefreshLayout. The
 * root doubles as coordinateMain, so only refreshLayout is actually looked up. A missing
 * refreshLayout is the one case that throws the missing-view error.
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

public final class FragmentStudyTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken from the cast in bind rather than from findViewById.
   */
  @NonNull
  public final LinearLayout coordinateMain;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentStudyTabBinding(@NonNull LinearLayout rootView,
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
  public static FragmentStudyTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so getRoot has no parent until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_study_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast happens before id is set, so a non-LinearLayout root throws ClassCastException
      // instead of the missing-view error.
      LinearLayout coordinateMain = (LinearLayout) rootView;

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentStudyTabBinding((LinearLayout) rootView, coordinateMain, refreshLayout);
    }
    // id can only be R.id.refreshLayout here, since that is the one lookup that can break out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
