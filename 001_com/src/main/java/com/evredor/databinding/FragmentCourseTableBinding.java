/*
 * Wraps an inflated fragment_course_table layout whose root view is itself the
 * MultipleStatusContainer, so no child lookups are done. Inflation goes through bind, which checks
 * the root for null and casts it. getRoot and the public container field refer to the same object.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.multiStatus.MultipleStatusContainer;

public final class FragmentCourseTableBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusContainer rootView;

  @NonNull
  public final MultipleStatusContainer multipleStatusContainer;

  private FragmentCourseTableBinding(@NonNull MultipleStatusContainer rootView,
      @NonNull MultipleStatusContainer multipleStatusContainer) {
    this.rootView = rootView;
    this.multipleStatusContainer = multipleStatusContainer;
  }

  @Override
  @NonNull
  public MultipleStatusContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null; otherwise the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_course_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseTableBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no findViewById here: the root is cast directly, and a root of any other type fails
    // with ClassCastException.
    MultipleStatusContainer multipleStatusContainer = (MultipleStatusContainer) rootView;

    return new FragmentCourseTableBinding((MultipleStatusContainer) rootView,
        multipleStatusContainer);
  }
}
