/*
 * Holds typed references to six children of the activity_radio_type_list layout under a
 * LinearLayout root. inflate builds the tree and always routes through bind. bind looks up each
 * child by id in a fixed order and stops at the first one not found, reporting its resource name
 * in a NullPointerException. A successful bind casts the root to LinearLayout and returns an
 * object whose fields never change.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;

public final class ActivityRadioTypeListBinding implements ViewBinding {
  /**
   * The outer LinearLayout returned by getRoot; it is not llContent, which is a child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout llContent;

  /**
   * The lookup result is assigned with no explicit cast, so the view under ms_view must be a
   * MultipleStatusView or findViewById's implicit cast fails.
   */
  @NonNull
  public final MultipleStatusView msView;

  @NonNull
  public final RelativeLayout rlBuyMember;

  @NonNull
  public final LoadMoreRecyclerView rvRecycler;

  @NonNull
  public final TextView tvBuyMemberTip;

  private ActivityRadioTypeListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgArrow,
      @NonNull LinearLayout llContent, @NonNull MultipleStatusView msView,
      @NonNull RelativeLayout rlBuyMember, @NonNull LoadMoreRecyclerView rvRecycler,
      @NonNull TextView tvBuyMemberTip) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.llContent = llContent;
    this.msView = msView;
    this.rlBuyMember = rlBuyMember;
    this.rvRecycler = rvRecycler;
    this.tvBuyMemberTip = tvBuyMemberTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadioTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadioTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while attachment
    // waits for the explicit addView; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_radio_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadioTypeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the error names img_arrow first,
      // then ll_content, and so on.
      id = R.id.img_arrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ms_view;
      MultipleStatusView msView = rootView.findViewById(id);
      if (msView == null) {
        break missingId;
      }

      id = R.id.rl_buy_member;
      RelativeLayout rlBuyMember = rootView.findViewById(id);
      if (rlBuyMember == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      LoadMoreRecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.tv_buy_member_tip;
      TextView tvBuyMemberTip = rootView.findViewById(id);
      if (tvBuyMemberTip == null) {
        break missingId;
      }

      // Reached only once every lookup has returned a view; the root cast throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityRadioTypeListBinding((LinearLayout) rootView, imgArrow, llContent, msView,
          rlBuyMember, rvRecycler, tvBuyMemberTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
