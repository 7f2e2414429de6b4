/*
 * Binds the report record content layout, a FrameLayout root holding one
 * PullToRefreshRecyclerView, to typed fields. inflate builds the view from resources and hands it
 * to bind, and bind finds rvList by ID and throws if it is absent, so a constructed binding always
 * holds a non-null list.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;

public final class LayoutReportRecordContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PullToRefreshRecyclerView rvList;

  private LayoutReportRecordContentBinding(@NonNull FrameLayout rootView,
      @NonNull PullToRefreshRecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportRecordContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportRecordContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens through addView, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_report_record_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportRecordContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvList;
      PullToRefreshRecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; a different root type throws
      // ClassCastException.
      return new LayoutReportRecordContentBinding((FrameLayout) rootView, rvList);
    }
    // Only reached after the break, when id still holds the ID of rvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
