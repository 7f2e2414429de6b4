/*
 * Wraps the location update layout: a location text view between a cancel and an update text view.
 * Either inflate overload inflates the layout and hands its root to bind. bind finds the three
 * views by ID in order and builds the binding, throwing with the resource name of the first
 * missing ID. The outer LinearLayout is returned by getRoot.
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

public final class FragmentUpdateLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvUpdate;

  private FragmentUpdateLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvLocation, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvLocation = tvLocation;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params. The view is added by
    // hand when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_update_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // id always holds the last lookup, so after a break it names the absent view. For example, if
    // tvLocation is missing, tvUpdate is never looked up.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new FragmentUpdateLocationBinding((LinearLayout) rootView, tvCancel, tvLocation,
          tvUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
