/*
 * Gives typed access to the complete-profile layout, whose FrameLayout root is itself the content
 * frame, so this binding does no child lookups. inflate creates the layout, optionally adds it to
 * a parent, and passes the root to bind. bind casts the root to FrameLayout and uses it for both
 * rootView and contentFrame.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ActivityCompleteProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView: bind passes the one cast root view for both constructor
   * arguments.
   */
  @NonNull
  public final FrameLayout contentFrame;

  private ActivityCompleteProfileBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_complete_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteProfileBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass both casts, since casting null succeeds, and
    // produce a binding whose @NonNull fields are null. The other bindings fail on null through
    // their findViewById calls instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the content frame, so no findViewById is needed and no missing-id
    // error can occur; a root of another class throws ClassCastException.
    FrameLayout contentFrame = (FrameLayout) rootView;

    return new ActivityCompleteProfileBinding((FrameLayout) rootView, contentFrame);
  }
}
