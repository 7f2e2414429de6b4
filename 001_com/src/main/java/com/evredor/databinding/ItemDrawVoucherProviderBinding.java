/*
 * Binds the item_draw_voucher_provider layout, a FrameLayout root with one TextView child, into a
 * holder exposing that text view. inflate builds the tree, and bind finds tv_voucher_tip. bind
 * returns the holder, or throws with that id's resource name when the view is absent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemDrawVoucherProviderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvVoucherTip;

  private ItemDrawVoucherProviderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvVoucherTip) {
    this.rootView = rootView;
    this.tvVoucherTip = tvVoucherTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawVoucherProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawVoucherProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes only the layout params; the addView below attaches the root, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_draw_voucher_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawVoucherProviderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_voucher_tip;
      TextView tvVoucherTip = rootView.findViewById(id);
      if (tvVoucherTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemDrawVoucherProviderBinding((FrameLayout) rootView, tvVoucherTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
