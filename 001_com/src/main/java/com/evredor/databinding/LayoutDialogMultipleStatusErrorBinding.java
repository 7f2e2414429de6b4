/*
 * Binds the error-state layout used in a multiple-status dialog. Its LinearLayout root is also
 * exposed as errorView, next to a retry TextView, a content TextView and a title TextView. The
 * inflate overloads inflate the layout and pass the root to bind. bind resolves the retry view,
 * then casts the root, then looks up content and title, and throws with the first missing id's
 * resource name.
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

public final class LayoutDialogMultipleStatusErrorBinding implements ViewBinding {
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

  private LayoutDialogMultipleStatusErrorBinding(@NonNull LinearLayout rootView,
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
  public static LayoutDialogMultipleStatusErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root receives no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogMultipleStatusErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_dialog_multiple_status_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogMultipleStatusErrorBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Searched first. If error_retry_view is absent, the NullPointerException is thrown before
      // the root's type is ever checked.
      id = R.id.error_retry_view;
      TextView errorRetryView = rootView.findViewById(id);
      if (errorRetryView == null) {
        break missingId;
      }

      // The root itself serves as errorView, so errorView and getRoot refer to the same object.
      // The cast comes after the retry lookup, so a non-LinearLayout root fails here only once
      // error_retry_view has been found.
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

      // Reached only when all three searches succeed.
      return new LayoutDialogMultipleStatusErrorBinding((LinearLayout) rootView, errorRetryView,
          errorView, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
