/*
 * Gives typed access to the two views of the activity_my_sub_radio layout, a FrameLayout and a
 * MultipleStatusView under a LinearLayout root. bind looks up each by id and returns a binding
 * only when both exist. Otherwise it throws with the resource name of the first one not found.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.MultipleStatusView;

public final class ActivityMySubRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final MultipleStatusView msView;

  /**
   * Only bind calls this, with both views already found.
   */
  private ActivityMySubRadioBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull MultipleStatusView msView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.msView = msView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySubRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent by hand after inflation so that bind receives the layout root
   * itself. attachToParent true therefore requires a non-null parent.
   */
  @NonNull
  public static ActivityMySubRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_sub_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySubRadioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The layout ids content_frame and ms_view use underscores, while the fields use camel case.
      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.ms_view;
      MultipleStatusView msView = rootView.findViewById(id);
      if (msView == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind is given a tree with a different
      // root type.
      return new ActivityMySubRadioBinding((LinearLayout) rootView, contentFrame, msView);
    }
    // If neither view exists, only content_frame is reported, because its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
