/*
 * Binds layout_alertview_actionsheet: a LinearLayout root holding alertButtonListView, the
 * container loAlertHeader, and the TextViews tvAlertTitle, tvAlertMsg and tvAlertCancel. inflate
 * creates the view tree and calls bind. bind finds all five children by ID in a fixed order and
 * returns one binding referencing them. If a child is missing, it throws, and the message names
 * only the first missing ID.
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

public final class LayoutAlertviewActionsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A field with this name in LayoutAlertviewAlertVerticalBinding is that binding's root view.
   * Here it is a child that bind looks up by ID.
   */
  @NonNull
  public final ListView alertButtonListView;

  @NonNull
  public final LinearLayout loAlertHeader;

  @NonNull
  public final TextView tvAlertCancel;

  @NonNull
  public final TextView tvAlertMsg;

  @NonNull
  public final TextView tvAlertTitle;

  private LayoutAlertviewActionsheetBinding(@NonNull LinearLayout rootView,
      @NonNull ListView alertButtonListView, @NonNull LinearLayout loAlertHeader,
      @NonNull TextView tvAlertCancel, @NonNull TextView tvAlertMsg,
      @NonNull TextView tvAlertTitle) {
    this.rootView = rootView;
    this.alertButtonListView = alertButtonListView;
    this.loAlertHeader = loAlertHeader;
    this.tvAlertCancel = tvAlertCancel;
    this.tvAlertMsg = tvAlertMsg;
    this.tvAlertTitle = tvAlertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertviewActionsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertviewActionsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, and attaching is explicit below. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_alertview_actionsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertviewActionsheetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // These R.id names are camelCase, unlike the snake_case IDs the other bindings look up, so a
    // renamed ID must match exactly. Lookups run in this order: alertButtonListView,
    // loAlertHeader, tvAlertCancel, tvAlertMsg, tvAlertTitle. If only tvAlertMsg is missing, id
    // equals R.id.tvAlertMsg at the break.
    missingId: {
      id = R.id.alertButtonListView;
      ListView alertButtonListView = rootView.findViewById(id);
      if (alertButtonListView == null) {
        break missingId;
      }

      id = R.id.loAlertHeader;
      LinearLayout loAlertHeader = rootView.findViewById(id);
      if (loAlertHeader == null) {
        break missingId;
      }

      id = R.id.tvAlertCancel;
      TextView tvAlertCancel = rootView.findViewById(id);
      if (tvAlertCancel == null) {
        break missingId;
      }

      id = R.id.tvAlertMsg;
      TextView tvAlertMsg = rootView.findViewById(id);
      if (tvAlertMsg == null) {
        break missingId;
      }

      id = R.id.tvAlertTitle;
      TextView tvAlertTitle = rootView.findViewById(id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      // The root is cast only after all five children are found.
      return new LayoutAlertviewActionsheetBinding((LinearLayout) rootView, alertButtonListView,
          loAlertHeader, tvAlertCancel, tvAlertMsg, tvAlertTitle);
    }
    // getResourceName converts the ID left in id into its "package:id/name" form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
