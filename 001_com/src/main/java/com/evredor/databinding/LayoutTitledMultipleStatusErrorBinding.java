/*
 * Binds R.layout.layout_titled_multiple_status_error, whose LinearLayout root contains a retry
 * TextView, a title and content text. inflate passes the new tree to bind, which looks up three
 * children by id and reuses the root as errorView. The instance holds these five references and
 * nothing else.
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

/** Binding adapter for <code>layout_titled_multiple_status_error.xml</code>. */
public final class LayoutTitledMultipleStatusErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only finds this view; no listener is set on it here.
   */
  @NonNull
  public final TextView errorRetryView;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitledMultipleStatusErrorBinding(@NonNull LinearLayout rootView,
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
  public static LayoutTitledMultipleStatusErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitledMultipleStatusErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_titled_multiple_status_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitledMultipleStatusErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The retry view is checked first, so a layout without it fails before tvContent or tvTitle
      // are searched.
      id = R.id.error_retry_view;
      TextView errorRetryView = rootView.findViewById(id);
      if (errorRetryView == null) {
        break missingId;
      }

      // The cast sits between lookups. If errorRetryView was found but the root is not a
      // LinearLayout, ClassCastException is thrown here instead of the missing-view
      // NullPointerException.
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

      return new LayoutTitledMultipleStatusErrorBinding((LinearLayout) rootView, errorRetryView,
          errorView, tvContent, tvTitle);
    }
    // With error_retry_view absent, for instance, the message ends in id/error_retry_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
