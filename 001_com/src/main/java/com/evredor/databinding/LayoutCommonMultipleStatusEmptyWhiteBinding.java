/*
 * Gives typed access to the layout_common_multiple_status_empty_white layout: two TextViews and
 * the LinearLayout root, which is also exposed as emptyView. This layout has no image view, so
 * bind checks only tvContent and tvTitle. The inflate overloads pass their inflated root to bind,
 * which casts the root first and then builds the holder only if both lookups succeed.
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

public final class LayoutCommonMultipleStatusEmptyWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutCommonMultipleStatusEmptyWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonMultipleStatusEmptyWhiteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonMultipleStatusEmptyWhiteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root matching layout params, and attaching happens
    // below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_common_multiple_status_empty_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonMultipleStatusEmptyWhiteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The root is cast before the lookups, so a root of another type throws ClassCastException
      // first. emptyView ends up the same object as rootView.
      LinearLayout emptyView = (LinearLayout) rootView;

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

      return new LayoutCommonMultipleStatusEmptyWhiteBinding((LinearLayout) rootView, emptyView,
          tvContent, tvTitle);
    }
    // Example: with tvContent absent, the scan stops at the first lookup and the message names
    // tvContent, even if tvTitle is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
