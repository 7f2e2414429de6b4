/*
 * Wraps the layout_mine_study_fixed_header resource in a binding whose root is a FrameLayout and
 * whose four children are found by id. The inflate overloads create the view tree and then call
 * bind. bind resolves llHeader, mask, tvDays and tvMinutes in that order and stops at the first
 * one missing. The resulting public final fields give direct access to those views.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutMineStudyFixedHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final View mask;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvMinutes;

  private LayoutMineStudyFixedHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llHeader, @NonNull View mask, @NonNull TextView tvDays,
      @NonNull TextView tvMinutes) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.mask = mask;
    this.tvDays = tvDays;
    this.tvMinutes = tvMinutes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineStudyFixedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineStudyFixedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build LayoutParams. Attaching happens separately so the
    // inflated root, not the parent, reaches bind. attachToParent set to true with a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.layout_mine_study_fixed_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineStudyFixedHeaderBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // The lookups run in a fixed order, and the first null breaks out with id naming that view. If
    // both tv_days and tv_minutes are absent, only tv_days is reported, because the search stops
    // there.
    missingId: {
      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = rootView.findViewById(id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      TextView tvMinutes = rootView.findViewById(id);
      if (tvMinutes == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new LayoutMineStudyFixedHeaderBinding((FrameLayout) rootView, llHeader, mask, tvDays,
          tvMinutes);
    }
    // The numeric id is converted to its resource name so that the NullPointerException message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
