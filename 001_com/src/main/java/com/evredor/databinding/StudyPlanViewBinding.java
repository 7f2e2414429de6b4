/*
 * Gives typed access to the five required views of the study_plan_view layout: a list view, a
 * header layout and three text views beneath a LinearLayout root. Callers either inflate the
 * layout, optionally adding it to a parent, or pass an already inflated root to bind. Both paths
 * meet in bind's ordered lookups, which either return a fully populated holder or throw, naming
 * the first missing id.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class StudyPlanViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView alertButtonListView;

  @NonNull
  public final LinearLayout loAlertHeader;

  @NonNull
  public final TextView tvAlertCancel;

  @NonNull
  public final TextView tvAlertMsg;

  @NonNull
  public final TextView tvAlertTitle;

  private StudyPlanViewBinding(@NonNull LinearLayout rootView,
      @NonNull ListView alertButtonListView, @NonNull LinearLayout loAlertHeader,
      @NonNull TextView tvAlertCancel, @NonNull TextView tvAlertMsg,
      @NonNull TextView tvAlertTitle) {
    this.rootView = rootView;
    this.alertButtonListView = alertButtonListView;
    this.loAlertHeader = loAlertHeader;
    this.tvAlertCancel = tvAlertCancel;
    this.tvAlertMsg = tvAlertMsg;
    this.tvAlertTitle = tvAlertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyPlanViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyPlanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the layout params derived from parent
    // while returning the inflated root itself.
    View root = inflater.inflate(R.layout.study_plan_view, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyPlanViewBinding bind(@NonNull View rootView) {
    int id;
    // The checks run alertButtonListView, loAlertHeader, tvAlertCancel, tvAlertMsg, tvAlertTitle.
    // For a layout lacking only tvAlertMsg, the first three succeed and the exception names
    // tvAlertMsg.
    missingId: {
      ListView alertButtonListView = rootView.findViewById(R.id.alertButtonListView);
      if (alertButtonListView == null) {
        id = R.id.alertButtonListView;
        break missingId;
      }

      LinearLayout loAlertHeader = rootView.findViewById(R.id.loAlertHeader);
      if (loAlertHeader == null) {
        id = R.id.loAlertHeader;
        break missingId;
      }

      TextView tvAlertCancel = rootView.findViewById(R.id.tvAlertCancel);
      if (tvAlertCancel == null) {
        id = R.id.tvAlertCancel;
        break missingId;
      }

      TextView tvAlertMsg = rootView.findViewById(R.id.tvAlertMsg);
      if (tvAlertMsg == null) {
        id = R.id.tvAlertMsg;
        break missingId;
      }

      TextView tvAlertTitle = rootView.findViewById(R.id.tvAlertTitle);
      if (tvAlertTitle == null) {
        id = R.id.tvAlertTitle;
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Three arguments share the
      // TextView type, so a swap would still compile but bind the wrong views.
      return new StudyPlanViewBinding((LinearLayout) rootView, alertButtonListView, loAlertHeader,
          tvAlertCancel, tvAlertMsg, tvAlertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
