/*
 * Gives typed access to the layout_common_multiple_status_error_center layout. It reads the same
 * ids as LayoutCommonMultipleStatusErrorBinding: error_retry_view, tvContent and tvTitle, with the
 * LinearLayout root also exposed as errorView. Both inflate overloads hand the inflated root to
 * bind. bind checks the retry view, casts the root, then checks the two text views, and returns a
 * holder only when every lookup succeeds.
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

public final class LayoutCommonMultipleStatusErrorCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorRetryView;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutCommonMultipleStatusErrorCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorRetryView, @NonNull LinearLayout errorView,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.errorRetryView = errorRetryView;
    this.errorView = errorView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonMultipleStatusErrorCenterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonMultipleStatusErrorCenterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create layout params for the root, and attaching is a separate
    // step. With attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_common_multiple_status_error_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonMultipleStatusErrorCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.error_retry_view;
      TextView errorRetryView = rootView.findViewById(id);
      if (errorRetryView == null) {
        break missingId;
      }

      // The cast comes after the retry-view lookup but before the others. A wrong root type
      // surfaces as ClassCastException only once error_retry_view has been found.
      LinearLayout errorView = (LinearLayout) rootView;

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

      return new LayoutCommonMultipleStatusErrorCenterBinding((LinearLayout) rootView, errorRetryView,
          errorView, tvContent, tvTitle);
    }
    // Example: with tvTitle alone absent, the scan passes the first two lookups and the message
    // carries tvTitle's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
