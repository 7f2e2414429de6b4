/*
 * Wraps the course_divider layout, whose only bound view is its LinearLayout root, so the binding
 * has no child fields and bind performs no ID lookups. Both inflate overloads load the layout and
 * hand it to bind.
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

public final class CourseDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CourseDividerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDividerBinding bind(@NonNull View rootView) {
    // With no children to look up, an explicit null check takes the place of the missing-ID path.
    // A root that is not a LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CourseDividerBinding((LinearLayout) rootView);
  }
}
