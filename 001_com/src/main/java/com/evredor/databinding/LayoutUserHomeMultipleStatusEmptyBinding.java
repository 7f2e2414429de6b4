/*
 * Binds a small empty-state layout whose LinearLayout root doubles as the emptyView field, plus
 * one text view for its message. bind checks only that single child by id and throws a
 * NullPointerException naming it if it is absent.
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

public final class LayoutUserHomeMultipleStatusEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView errorViewTv;

  private LayoutUserHomeMultipleStatusEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull TextView errorViewTv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorViewTv = errorViewTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserHomeMultipleStatusEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserHomeMultipleStatusEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_user_home_multiple_status_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserHomeMultipleStatusEmptyBinding bind(@NonNull View rootView) {
    // The root itself is the empty view, so emptyView and getRoot return the same object. A root
    // that is not a LinearLayout fails here with ClassCastException, before any id is checked.
    LinearLayout emptyView = (LinearLayout) rootView;

    // Holds the id being resolved, so the failure path below can name it.
    int id;
    missingId: {
      id = R.id.error_view_tv;
      TextView errorViewTv = (TextView) rootView.findViewById(id);
      if (errorViewTv == null) {
        break missingId;
      }

      return new LayoutUserHomeMultipleStatusEmptyBinding((LinearLayout) rootView, emptyView,
          errorViewTv);
    }
    // Reached only when error_view_tv is not found under the root, so the message always names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
