/*
 * Binds a layout with a LinearLayout root holding another LinearLayout and a RecyclerView, looked
 * up by the camel-case ids llMostStudyChange and rvMostStudy. The inflate overloads converge on
 * bind, which finds both children in order, casts the root to LinearLayout and returns the holder.
 * The first id not found is named in a NullPointerException.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutStudyTabMostStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMostStudyChange;

  @NonNull
  public final RecyclerView rvMostStudy;

  private LayoutStudyTabMostStudyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMostStudyChange, @NonNull RecyclerView rvMostStudy) {
    this.rootView = rootView;
    this.llMostStudyChange = llMostStudyChange;
    this.rvMostStudy = rvMostStudy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudyTabMostStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudyTabMostStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if present, lends its layout params; attaching is left to addView below, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.layout_study_tab_most_study, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudyTabMostStudyBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llMostStudyChange;
      LinearLayout llMostStudyChange = rootView.findViewById(id);
      if (llMostStudyChange == null) {
        break missingId;
      }

      id = R.id.rvMostStudy;
      RecyclerView rvMostStudy = rootView.findViewById(id);
      if (rvMostStudy == null) {
        break missingId;
      }

      return new LayoutStudyTabMostStudyBinding((LinearLayout) rootView, llMostStudyChange,
          rvMostStudy);
    }
    // Reached only by a break; id then holds llMostStudyChange or rvMostStudy, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
