/*
 * Binds activity_renew_member, a LinearLayout root that contains a FrameLayout with id
 * content_frame. Only that child is looked up; studyActivityLlContent is the root itself, so it
 * and rootView are one object. inflate builds the tree and passes it to bind. bind throws a
 * NullPointerException naming content_frame when that view is absent.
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

public final class ActivityRenewMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * An alias of the root view, not a separate child.
   */
  @NonNull
  public final LinearLayout studyActivityLlContent;

  private ActivityRenewMemberBinding(@NonNull LinearLayout rootView,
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
  public static ActivityRenewMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenewMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the layout params; attachment happens only through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_renew_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenewMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // content_frame is the only lookup, so it is the only id the error message can report.
      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      // No lookup: the root itself is reused, and a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout studyActivityLlContent = (LinearLayout) rootView;

      return new ActivityRenewMemberBinding((LinearLayout) rootView, contentFrame,
          studyActivityLlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
