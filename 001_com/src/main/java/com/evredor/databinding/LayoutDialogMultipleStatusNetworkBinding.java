/*
 * Wraps an inflated layout_dialog_multiple_status_network view tree in an object with one typed
 * field per view the code uses. Both inflate overloads build the tree and hand it to bind. bind
 * looks up each required child by ID and either returns the binding or throws a
 * NullPointerException naming the first ID it could not find. noNetworkView is not looked up: it
 * is the root LinearLayout itself, so it and getRoot return the same object.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutDialogMultipleStatusNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noNetworkRetryView;

  @NonNull
  public final LinearLayout noNetworkView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutDialogMultipleStatusNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noNetworkRetryView, @NonNull LinearLayout noNetworkView,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.noNetworkRetryView = noNetworkRetryView;
    this.noNetworkView = noNetworkView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogMultipleStatusNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root view gets no parent-derived layout params and stays detached, so
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogMultipleStatusNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only so the root's layout params match that parent type.
    // Attaching happens separately below, so the view is added at most once.
    View root = inflater.inflate(R.layout.layout_dialog_multiple_status_network, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogMultipleStatusNetworkBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.no_network_retry_view;
      TextView noNetworkRetryView = rootView.findViewById(id);
      if (noNetworkRetryView == null) {
        break missingId;
      }

      // The root is reused as noNetworkView through an unchecked cast. A root of another type
      // fails here with ClassCastException, not with the missing-view error.
      LinearLayout noNetworkView = (LinearLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutDialogMultipleStatusNetworkBinding((LinearLayout) rootView, noNetworkRetryView,
          noNetworkView, tvContent, tvTitle);
    }
    // id still holds the last ID tried. If the tvContent lookup failed, for example, the message
    // carries that ID's package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
