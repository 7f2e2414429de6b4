/*
 * Wraps the layout_member_benefit_content layout: a RelativeLayout root holding a LinearLayout
 * named layoutColumnInfo and a RecyclerView. inflate creates the view tree, optionally attaches
 * it, and delegates to bind. bind resolves both children by id before building the holder, so a
 * returned instance always has non-null fields.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutMemberBenefitContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutColumnInfo;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutMemberBenefitContentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutColumnInfo, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutColumnInfo = layoutColumnInfo;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberBenefitContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberBenefitContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_member_benefit_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberBenefitContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutColumnInfo is checked before recyclerView, so when both ids are absent the exception
      // names layoutColumnInfo.
      LinearLayout layoutColumnInfo = rootView.findViewById(R.id.layoutColumnInfo);
      if (layoutColumnInfo == null) {
        id = R.id.layoutColumnInfo;
        break missingId;
      }
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }
      return new LayoutMemberBenefitContentBinding((RelativeLayout) rootView, layoutColumnInfo,
          recyclerView);
    }
    // Reached only through a break, so id always holds the first missing view's id when this line
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
