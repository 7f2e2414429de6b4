/*
 * Binds the activity_member layout, exposing the content_frame container and the LinearLayout root
 * a second time under the root's own layout ID. inflate builds the tree and bind performs a single
 * lookup. If content_frame is absent, bind throws a NullPointerException naming it.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ActivityMemberBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout contentFrame;

  /**
   * Refers to the same object as getRoot(), because bind casts the root itself rather than
   * searching for it.
   */
  public final LinearLayout studyActivityLlContent;

  private ActivityMemberBinding(LinearLayout rootView, FrameLayout contentFrame,
      LinearLayout studyActivityLlContent) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.studyActivityLlContent = studyActivityLlContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMemberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMemberBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout parameters; attaching is done separately below, so passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMemberBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = (FrameLayout) rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      // No lookup is needed for the root, so this view can never be the one reported as missing.
      LinearLayout studyActivityLlContent = (LinearLayout) rootView;

      return new ActivityMemberBinding((LinearLayout) rootView, contentFrame,
          studyActivityLlContent);
    }
    // Reached only when content_frame is missing, since it is the sole lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
