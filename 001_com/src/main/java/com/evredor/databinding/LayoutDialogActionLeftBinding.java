/*
 * Keeps typed references to the views of the dialog action left layout: a ListView, a LinearLayout
 * and two TextViews under a LinearLayout root. inflate hands the inflated root to bind. bind
 * checks the four ids in order and either returns a binding or throws, naming the first missing
 * view.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * A view binding for {@link android.widget.LinearLayout} objects that come from
 * <code>layout_dialog_action_left.xml</code> XML layout file.
 */
public final class LayoutDialogActionLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private, so bind is the only way to obtain an instance, and its null checks always run first.
   */
  private LayoutDialogActionLeftBinding(@NonNull LinearLayout rootView, @NonNull ListView listview,
      @NonNull LinearLayout llCancel, @NonNull TextView tvClose, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.listview = listview;
    this.llCancel = llCancel;
    this.tvClose = tvClose;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of LayoutDialogActionLeftBinding by inflating
   * {@code R.layout.layout_dialog_action_left} with {@code inflater}.
   */
  @NonNull
  public static LayoutDialogActionLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root has no container-derived layout params
    // and must be added by the caller.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of LayoutDialogActionLeftBinding by inflating
   * {@code R.layout.layout_dialog_action_left} with {@code inflater}.
   */
  @NonNull
  public static LayoutDialogActionLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the add below dereferences it.
    View root = inflater.inflate(R.layout.layout_dialog_action_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogActionLeftBinding bind(@NonNull View rootView) {
    // Lookups go listview, ll_cancel, tv_close, tv_dialog_title. id is overwritten before each, so
    // after a break it names the view whose lookup returned null.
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

      return new LayoutDialogActionLeftBinding((LinearLayout) rootView, listview, llCancel,
          tvClose, tvDialogTitle);
    }
    // Only reached by break, so the LinearLayout cast in the return above never runs in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
