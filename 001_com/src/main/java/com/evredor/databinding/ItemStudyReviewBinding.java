/*
 * Binds the item_study_review layout, whose LinearLayout root holds a relearn container, a
 * RecyclerView and two text fields. The inflate methods inflate the layout without attaching it,
 * optionally add it to the parent, and then hand the root to bind. bind looks up all four required
 * ids in turn, and any absent id ends in a NullPointerException that names it. As a result, a
 * returned binding exposes only non-null views.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemStudyReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRelearn;

  @NonNull
  public final RecyclerView rvForm;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private ItemStudyReviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRelearn,
      @NonNull RecyclerView rvForm, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llRelearn = llRelearn;
    this.rvForm = rvForm;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is kept false so that the inflater returns the layout root rather than the
    // parent, which is what bind expects. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_study_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyReviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.ll_relearn;
      // A view that has this id but is not a LinearLayout fails the cast with ClassCastException
      // rather than with the missing-view error.
      LinearLayout llRelearn = (LinearLayout) rootView.findViewById(id);
      if (llRelearn == null) {
        break missingId;
      }

      id = R.id.rv_form;
      // The RecyclerView is only located here. Its adapter and layout manager are not set by this
      // class.
      RecyclerView rvForm = (RecyclerView) rootView.findViewById(id);
      if (rvForm == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; a root of any other
      // type throws ClassCastException.
      return new ItemStudyReviewBinding((LinearLayout) rootView, llRelearn, rvForm, tvTips,
          tvTitle);
    }
    // Because id is reassigned before each lookup, it names the first view that was missing. If
    // both tv_tips and tv_title are absent, only tv_tips is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
