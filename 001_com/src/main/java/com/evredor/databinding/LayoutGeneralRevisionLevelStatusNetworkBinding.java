/*
 * Binds layout_general_revision_level_status_network, a LinearLayout root with two TextViews,
 * no_network_retry_view and no_network_view_tv. bind resolves the two children by ID and also
 * exposes the root itself as noNetworkView. A missing child throws a NullPointerException naming
 * its resource ID, and a root of another type throws ClassCastException.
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

public final class LayoutGeneralRevisionLevelStatusNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noNetworkRetryView;

  /**
   * Same object as rootView, assigned from the cast root rather than found by ID.
   */
  @NonNull
  public final LinearLayout noNetworkView;

  @NonNull
  public final TextView noNetworkViewTv;

  private LayoutGeneralRevisionLevelStatusNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noNetworkRetryView, @NonNull LinearLayout noNetworkView,
      @NonNull TextView noNetworkViewTv) {
    this.rootView = rootView;
    this.noNetworkRetryView = noNetworkRetryView;
    this.noNetworkView = noNetworkView;
    this.noNetworkViewTv = noNetworkViewTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGeneralRevisionLevelStatusNetworkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGeneralRevisionLevelStatusNetworkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, with parent used for layout params, and addView attaches it
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_general_revision_level_status_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGeneralRevisionLevelStatusNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when both TextViews are absent the exception names
      // no_network_retry_view.
      id = R.id.no_network_retry_view;
      TextView noNetworkRetryView = rootView.findViewById(id);
      if (noNetworkRetryView == null) {
        break missingId;
      }

      // Taking the root needs no lookup and so cannot break out of the block; the root must be a
      // LinearLayout or this cast throws.
      LinearLayout noNetworkView = (LinearLayout) rootView;

      id = R.id.no_network_view_tv;
      TextView noNetworkViewTv = rootView.findViewById(id);
      if (noNetworkViewTv == null) {
        break missingId;
      }

      return new LayoutGeneralRevisionLevelStatusNetworkBinding((LinearLayout) rootView,
          noNetworkRetryView, noNetworkView, noNetworkViewTv);
    }
    // id holds whichever lookup failed last before the break, and getResourceName renders it as
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
