/*
 * Exposes the views of the activity_my_collect layout as typed public fields: a content area, an
 * empty-state area, an options bar, a MultipleStatusView, a LoadMoreRecyclerView and five text
 * views. Callers either inflate the layout, through two inflate methods that both end in bind, or
 * pass an already inflated root to bind. bind must find all ten ids beneath the root before the
 * object is built, so every field is non-null once constructed. The root is kept privately and
 * handed out only by getRoot.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;

public final class ActivityMyCollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final MultipleStatusView msView;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeleteTips;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectedNum;

  @NonNull
  public final TextView tvStudy;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ActivityMyCollectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llOption,
      @NonNull MultipleStatusView msView, @NonNull LoadMoreRecyclerView recyclerView,
      @NonNull TextView tvDelete, @NonNull TextView tvDeleteTips, @NonNull TextView tvSelectAll,
      @NonNull TextView tvSelectedNum, @NonNull TextView tvStudy) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.llOption = llOption;
    this.msView = msView;
    this.recyclerView = recyclerView;
    this.tvDelete = tvDelete;
    this.tvDeleteTips = tvDeleteTips;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectedNum = tvSelectedNum;
    this.tvStudy = tvStudy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root rather than the parent, which
    // bind expects, while the parent still supplies layout params. Attaching is then done by hand,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectBinding bind(@NonNull View rootView) {
    // On the first missing view, the id left in "id" is reported.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view, so the ids after a
      // failed one are never searched.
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

      id = R.id.ll_option;
      LinearLayout llOption = rootView.findViewById(id);
      if (llOption == null) {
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

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_delete_tips;
      TextView tvDeleteTips = rootView.findViewById(id);
      if (tvDeleteTips == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_selected_num;
      TextView tvSelectedNum = rootView.findViewById(id);
      if (tvSelectedNum == null) {
        break missingId;
      }

      id = R.id.tv_study;
      TextView tvStudy = rootView.findViewById(id);
      if (tvStudy == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; a root of another type fails here with
      // ClassCastException, not with the missing-view exception.
      return new ActivityMyCollectBinding((RelativeLayout) rootView, llContent, llEmpty, llOption,
          msView, recyclerView, tvDelete, tvDeleteTips, tvSelectAll, tvSelectedNum, tvStudy);
    }
    // Example: if tv_delete is absent, id still holds R.id.tv_delete at the break, so the message
    // is "Missing required view with ID: " followed by the full resource name ending in
    // id/tv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
