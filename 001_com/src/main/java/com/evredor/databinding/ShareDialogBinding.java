/*
 * Holds direct references to the three required children of the share_dialog layout, under a
 * RelativeLayout root. inflate builds the tree and can attach it, then hands it to bind. bind
 * looks up each child in a fixed order and fails fast on the first one that is absent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlShareCancel;

  @NonNull
  public final GridView shareGridLayout;

  @NonNull
  public final TextView tvShare;

  private ShareDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlShareCancel, @NonNull GridView shareGridLayout,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.rlShareCancel = rlShareCancel;
    this.shareGridLayout = shareGridLayout;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated root rather than parent; parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.share_dialog, parent, false);
    // parent must be non-null here whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If both rl_share_cancel and tv_share are missing, only
    // rl_share_cancel is reported, because the first failure breaks out of the block.
    missingId: {
      RelativeLayout rlShareCancel = rootView.findViewById(R.id.rl_share_cancel);
      if (rlShareCancel == null) {
        id = R.id.rl_share_cancel;
        break missingId;
      }

      GridView shareGridLayout = rootView.findViewById(R.id.share_grid_layout);
      if (shareGridLayout == null) {
        id = R.id.share_grid_layout;
        break missingId;
      }

      TextView tvShare = rootView.findViewById(R.id.tv_share);
      if (tvShare == null) {
        id = R.id.tv_share;
        break missingId;
      }

      return new ShareDialogBinding((RelativeLayout) rootView, rlShareCancel, shareGridLayout,
          tvShare);
    }
    // Reached only through a break, with id holding the first missing view; getResourceName turns
    // it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
