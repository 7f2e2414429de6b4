/*
 * Keeps typed references to the views of the action center dialog layout: a ListView, a
 * LinearLayout, a RelativeLayout and two TextViews under a LinearLayout root. Each inflate
 * overload ends in bind. bind searches the root for the five views in declaration order and stops
 * at the first absent one, throwing with its name. Otherwise it wraps them in a new binding. The
 * fields are public and final, so callers read the views directly.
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
 * <code>layout_dialog_action_center.xml</code> XML layout file.
 */
public final class LayoutDialogActionCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * View.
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

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is ever null.
   */
  private LayoutDialogActionCenterBinding(@NonNull LinearLayout rootView,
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
   * Inflate a new instance of LayoutDialogActionCenterBinding by inflating
   * {@code R.layout.layout_dialog_action_center} with {@code inflater}.
   */
  @NonNull
  public static LayoutDialogActionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of LayoutDialogActionCenterBinding by inflating
   * {@code R.layout.layout_dialog_action_center} with {@code inflater}.
   */
  @NonNull
  public static LayoutDialogActionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps the return value as the inflated root in every
    // case. Inflating straight into the parent would return the parent instead.
    View root = inflater.inflate(R.layout.layout_dialog_action_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogActionCenterBinding bind(@NonNull View rootView) {
    // The labeled block lets any failed lookup jump past the constructor call with id still set.
    // If rl_title is absent, listview and ll_cancel are found first, and id ends at rl_title.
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

      return new LayoutDialogActionCenterBinding((LinearLayout) rootView, listview, llCancel,
          rlTitle, tvClose, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
