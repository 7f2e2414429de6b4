/*
 * Keeps typed references to the views of the custom action sheet dialog layout: a ListView, a
 * LinearLayout, a RelativeLayout and two TextViews, found by id under a LinearLayout root.
 * Inflation goes through inflate into bind. bind looks up the five views in a fixed order and
 * builds the binding only when all are present. Otherwise it throws, naming the first missing one.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * A view binding for {@link android.widget.LinearLayout} objects that come from
 * <code>layout_custom_action_sheet_dialog.xml</code> XML layout file.
 */
public final class LayoutCustomActionSheetDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root only after all five lookups succeed, so a
   * missing view is reported before a root of the wrong type would cause a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDialogTitle;

  private LayoutCustomActionSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listview, @NonNull LinearLayout llCancel, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvClose, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.listview = listview;
    this.llCancel = llCancel;
    this.rlTitle = rlTitle;
    this.tvClose = tvClose;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of LayoutCustomActionSheetDialogBinding by inflating
   * {@code R.layout.layout_custom_action_sheet_dialog} with {@code inflater}.
   */
  @NonNull
  public static LayoutCustomActionSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater derives no layout params for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of LayoutCustomActionSheetDialogBinding by inflating
   * {@code R.layout.layout_custom_action_sheet_dialog} with {@code inflater}.
   */
  @NonNull
  public static LayoutCustomActionSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_action_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomActionSheetDialogBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, and a break keeps that value. The code after the
    // block therefore reports exactly the view that was absent: for example, tv_close when the
    // first three lookups succeed but the fourth returns null.
    int id;
    missingId: {
      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = rootView.findViewById(id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new LayoutCustomActionSheetDialogBinding((LinearLayout) rootView, listview, llCancel,
          rlTitle, tvClose, tvDialogTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, which is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
