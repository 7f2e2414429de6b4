/*
 * Binds layout_alertview_alert_vertical, whose root is a ListView also exposed as
 * alertButtonListView. bind only null-checks and casts the root, so getRoot and the field return
 * one object.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutAlertviewAlertVerticalBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView alertButtonListView;

  private LayoutAlertviewAlertVerticalBinding(@NonNull ListView rootView,
      @NonNull ListView alertButtonListView) {
    this.rootView = rootView;
    this.alertButtonListView = alertButtonListView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertviewAlertVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertviewAlertVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. A true attachToParent adds the view itself and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_alertview_alert_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertviewAlertVerticalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up pointing at this cast root. A non-ListView root throws
    // ClassCastException.
    ListView alertButtonListView = (ListView) rootView;

    return new LayoutAlertviewAlertVerticalBinding((ListView) rootView, alertButtonListView);
  }
}
