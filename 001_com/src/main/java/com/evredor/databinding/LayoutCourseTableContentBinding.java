package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * A view binding for {@link android.widget.FrameLayout} objects that come from
 * <code>layout_course_table_content.xml</code> XML layout file.
 */
public final class LayoutCourseTableContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  private LayoutCourseTableContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of LayoutCourseTableContentBinding by inflating
   * {@code R.layout.layout_course_table_content} with {@code inflater}.
   */
  @NonNull
  public static LayoutCourseTableContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of LayoutCourseTableContentBinding by inflating
   * {@code R.layout.layout_course_table_content} with {@code inflater}.
   */
  @NonNull
  public static LayoutCourseTableContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent, with attach false, lets the root pick up layout params sized for
    // that parent, while adding it stays the caller's choice.
    View root = inflater.inflate(R.layout.layout_course_table_content, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view tree that was already inflated from this layout; rootView must itself be a
   * FrameLayout.
   */
  @NonNull
  public static LayoutCourseTableContentBinding bind(@NonNull View rootView) {
    // Checking here fails with a clear "rootView" message instead of a bare NullPointerException
    // at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the content frame, so no lookup is needed; the cast throws ClassCastException if
    // rootView is not a FrameLayout.
    FrameLayout contentFrame = (FrameLayout) rootView;

    return new LayoutCourseTableContentBinding((FrameLayout) rootView, contentFrame);
  }
}
