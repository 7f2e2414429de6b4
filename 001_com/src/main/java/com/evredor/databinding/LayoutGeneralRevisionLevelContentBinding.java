/*
 * Binds layout_general_revision_level_content, a FrameLayout root that holds a RecyclerView
 * rvChapter. Both inflate overloads end in bind, which finds rvChapter by ID and builds the
 * instance, or throws a NullPointerException with the ID's resource name when it is absent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutGeneralRevisionLevelContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvChapter;

  private LayoutGeneralRevisionLevelContentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvChapter) {
    this.rootView = rootView;
    this.rvChapter = rvChapter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGeneralRevisionLevelContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGeneralRevisionLevelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; parent only gives it layout params, and addView
    // attaches it when requested.
    View root = inflater.inflate(R.layout.layout_general_revision_level_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGeneralRevisionLevelContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvChapter;
      // findViewById checks the root and its descendants; a view with this ID that is not a
      // RecyclerView throws ClassCastException at this assignment.
      RecyclerView rvChapter = rootView.findViewById(id);
      if (rvChapter == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if bind is handed a root of another
      // type.
      return new LayoutGeneralRevisionLevelContentBinding((FrameLayout) rootView, rvChapter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
