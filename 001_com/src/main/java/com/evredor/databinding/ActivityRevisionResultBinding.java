/*
 * Holds typed references into the activity_revision_result layout: inflate creates the tree and
 * bind fills the fields from it. Only content_frame is looked up by id; studyActivityLlContent is
 * the root view itself, so that field and getRoot() return the same LinearLayout.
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

public final class ActivityRevisionResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout studyActivityLlContent;

  private ActivityRevisionResultBinding(@NonNull LinearLayout rootView,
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
  public static ActivityRevisionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRevisionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from the parent without being attached; attachToParent then adds
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_revision_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRevisionResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      // There is no lookup here: the field aliases the root, so this cast fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout studyActivityLlContent = (LinearLayout) rootView;

      return new ActivityRevisionResultBinding((LinearLayout) rootView, contentFrame,
          studyActivityLlContent);
    }
    // Reached only through the break, that is, when content_frame is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
