/*
 * Wraps a layout whose root is a single plain View with no children to look up, so the binding
 * holds only that root. bind skips id lookups entirely and rejects only a null view.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutVerticalLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutVerticalLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerticalLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerticalLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any root type is accepted, since the field is typed as a plain View and no cast happens.
    View root = inflater.inflate(R.layout.layout_vertical_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerticalLineBinding bind(@NonNull View rootView) {
    // A null root is the only failure this bind can hit. The message names the parameter and not a
    // resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view is stored as passed; nothing is searched or checked beyond null.
    return new LayoutVerticalLineBinding(rootView);
  }
}
