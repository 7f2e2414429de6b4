/*
 * Binds the activity_profile_detail_container layout, a LinearLayout root that holds a FrameLayout
 * with id content_frame. bind performs one id lookup and reuses the root for the second field, so
 * it fails only when content_frame is missing or when the root is not a LinearLayout.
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

// IDEA: view binding 简化 findViewByID
public final class ActivityProfileDetailContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout studyActivityLlContent;

  private ActivityProfileDetailContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull LinearLayout studyActivityLlContent) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.studyActivityLlContent = studyActivityLlContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileDetailContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the single-argument overload, the parent here only supplies layout params;
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityProfileDetailContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile_detail_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileDetailContainerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block ends either in the return or, when content_frame is
    // absent, in the exception naming that id.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root layout itself is the study_activity_ll_content view.
      LinearLayout studyActivityLlContent = (LinearLayout) rootView;

      // rootView and studyActivityLlContent are the same object, so anything done through either
      // field affects one view.
      return new ActivityProfileDetailContainerBinding((LinearLayout) rootView, contentFrame,
          studyActivityLlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
