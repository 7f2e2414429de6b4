/*
 * Gives typed access to the layout_common_multiple_status_network layout: a TextView held as
 * noNetworkRetryView, two TextViews for title and content, and the LinearLayout root, which is
 * also exposed as noNetworkView. The inflate overloads pass the inflated root to bind, which can
 * also wrap an existing view. bind looks up no_network_retry_view, casts the root, then looks up
 * tvContent and tvTitle. It constructs the holder only if all are found.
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

public final class LayoutCommonMultipleStatusNetworkBinding implements ViewBinding {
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

  private LayoutCommonMultipleStatusNetworkBinding(@NonNull LinearLayout rootView,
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
  public static LayoutCommonMultipleStatusNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonMultipleStatusNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to derive the root's layout params, and attaching
    // is done below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_common_multiple_status_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonMultipleStatusNetworkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.no_network_retry_view;
      TextView noNetworkRetryView = rootView.findViewById(id);
      if (noNetworkRetryView == null) {
        break missingId;
      }

      // Casting here, after the first lookup, means a missing retry view is reported before a
      // wrong root type. A non-LinearLayout root then throws ClassCastException before tvContent
      // is checked.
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

      return new LayoutCommonMultipleStatusNetworkBinding((LinearLayout) rootView,
          noNetworkRetryView, noNetworkView, tvContent, tvTitle);
    }
    // Example: if no_network_retry_view and tvTitle are both missing, the scan stops at the retry
    // view and the message names no_network_retry_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
