/*
 * Wraps the form_empty layout, whose LinearLayout root has no child views kept, so the binding
 * holds only the root. inflate builds the tree from that layout and passes it to bind.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class FormEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FormEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormEmptyBinding bind(@NonNull View rootView) {
    // With no child ids to look up, a null root is rejected here with the parameter's name as the
    // message. Without this check it would reach the constructor through the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FormEmptyBinding((LinearLayout) rootView);
  }
}
