/*
 * Gives typed access to the five child views of the layout_tab layout and to its RelativeLayout
 * root. Both inflate overloads end in bind, which looks up each child by id and builds an instance
 * only when all five are found. As a result, every public field of a built binding is non-null,
 * and the final fields tie one binding to one inflated view tree.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.course.ui.view.tabLayout.MsgView;

public final class LayoutTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMateTab;

  @NonNull
  public final View imgTabTitle;

  @NonNull
  public final ImageView imgVoteTitle;

  @NonNull
  public final MsgView rtvMsgTip;

  @NonNull
  public final TextView tvTabTitle;

  private LayoutTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgMateTab,
      @NonNull View imgTabTitle, @NonNull ImageView imgVoteTitle, @NonNull MsgView rtvMsgTip,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.imgMateTab = imgMateTab;
    this.imgTabTitle = imgTabTitle;
    this.imgVoteTitle = imgVoteTitle;
    this.rtvMsgTip = rtvMsgTip;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns this layout's own root rather than the
    // parent, and bind receives that root. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that lookup's id,
    // so only a complete set of views reaches the return.
    missingId: {
      id = R.id.img_mate_tab;
      ImageView imgMateTab = rootView.findViewById(id);
      if (imgMateTab == null) {
        break missingId;
      }

      id = R.id.img_tab_title;
      View imgTabTitle = rootView.findViewById(id);
      if (imgTabTitle == null) {
        break missingId;
      }

      id = R.id.img_vote_title;
      ImageView imgVoteTitle = rootView.findViewById(id);
      if (imgVoteTitle == null) {
        break missingId;
      }

      id = R.id.rtv_msg_tip;
      MsgView rtvMsgTip = rootView.findViewById(id);
      if (rtvMsgTip == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = rootView.findViewById(id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // Assumes the given view is the layout's RelativeLayout root; any other view type throws
      // ClassCastException here.
      return new LayoutTabBinding((RelativeLayout) rootView, imgMateTab, imgTabTitle, imgVoteTitle,
          rtvMsgTip, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
