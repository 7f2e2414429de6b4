/*
 * Wraps an inflated fragment_discovery layout whose LinearLayout root holds a content frame and a
 * status view. Inflation always ends in bind, which resolves content_frame before ms_view. It
 * either returns a holder with both set or throws naming the id that was not found.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.MultipleStatusView;

public final class FragmentDiscoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final MultipleStatusView msView;

  private FragmentDiscoveryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull MultipleStatusView msView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.msView = msView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true for attachToParent with a null parent fails at addView; with false, the parent
    // may be null.
    View root = inflater.inflate(R.layout.fragment_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so the frame may sit at any depth in
      // the layout.
      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(R.id.content_frame);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.ms_view;
      MultipleStatusView msView = rootView.findViewById(R.id.ms_view);
      if (msView == null) {
        break missingId;
      }

      // The root's type is not checked until here, so a non-LinearLayout root throws
      // ClassCastException after both lookups pass.
      return new FragmentDiscoveryBinding((LinearLayout) rootView, contentFrame, msView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
