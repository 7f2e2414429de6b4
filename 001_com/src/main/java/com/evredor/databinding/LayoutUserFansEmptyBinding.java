/*
 * Binds the layout_user_fans_empty layout. Its LinearLayout root doubles as emptyView and contains
 * the text view errorViewTv. inflate creates the view and delegates to bind, which throws if the
 * text view is missing.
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

public final class LayoutUserFansEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView errorViewTv;

  private LayoutUserFansEmptyBinding(@NonNull LinearLayout rootView,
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
  public static LayoutUserFansEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserFansEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attaching is explicit, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_user_fans_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserFansEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // emptyView comes from casting the root, so it needs no lookup and cannot trigger the
      // missing-ID path. Only error_view_tv can.
      LinearLayout emptyView = (LinearLayout) rootView;

      id = R.id.error_view_tv;
      TextView errorViewTv = rootView.findViewById(id);
      if (errorViewTv == null) {
        break missingId;
      }

      return new LayoutUserFansEmptyBinding((LinearLayout) rootView, emptyView, errorViewTv);
    }
    // Runs only when error_view_tv is absent, since it is the sole ID recorded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
