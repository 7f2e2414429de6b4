/*
 * Binds the activity_perish_record layout, whose root is a LinearLayout, to five typed fields: two
 * LinearLayouts for content and empty state, a MultipleStatusView, a LoadMoreRecyclerView and a
 * text view. Both inflate overloads inflate the layout and pass the result to bind, which requires
 * all five ids beneath the root. A missing one stops the lookups and throws a NullPointerException
 * naming it; otherwise the constructor stores the views, and getRoot returns the root.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;

public final class ActivityPerishRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final MultipleStatusView msView;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final TextView tvPerishNum;

  /**
   * Private, so every instance comes from bind with all five views found.
   */
  private ActivityPerishRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llEmpty, @NonNull MultipleStatusView msView,
      @NonNull LoadMoreRecyclerView recyclerView, @NonNull TextView tvPerishNum) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.msView = msView;
    this.recyclerView = recyclerView;
    this.tvPerishNum = tvPerishNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerishRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerishRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind needs, while
    // a given parent still supplies layout params. A true attachToParent with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.activity_perish_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerishRecordBinding bind(@NonNull View rootView) {
    // On the first missing view, the id left in "id" is reported.
    int id;
    missingId: {
      // Lookups go in this order and stop at the first absent view.
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ms_view;
      MultipleStatusView msView = rootView.findViewById(id);
      if (msView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      LoadMoreRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_perish_num;
      TextView tvPerishNum = rootView.findViewById(id);
      if (tvPerishNum == null) {
        break missingId;
      }

      // Unlike the RelativeLayout roots elsewhere, this root must be a LinearLayout; another type
      // throws ClassCastException here.
      return new ActivityPerishRecordBinding((LinearLayout) rootView, llContent, llEmpty, msView,
          recyclerView, tvPerishNum);
    }
    // Example: with ll_content and ll_empty present but ms_view absent, id holds R.id.ms_view, so
    // the message ends in the resource name id/ms_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
