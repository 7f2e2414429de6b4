/*
 * Binds the study screen layout, whose RelativeLayout root holds a content frame and a
 * TalkNavigationBar. inflate builds the tree and passes it to bind, which finds both children by
 * id, reuses the root as the content container and throws if a child is missing.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.TalkNavigationBar;

public final class ActivityStudyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RelativeLayout studyActivityLlContent;

  @NonNull
  public final TalkNavigationBar studyActivityRgSelect;

  private ActivityStudyBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull RelativeLayout studyActivityLlContent,
      @NonNull TalkNavigationBar studyActivityRgSelect) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.studyActivityLlContent = studyActivityLlContent;
    this.studyActivityRgSelect = studyActivityRgSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root proper layout params while still
    // returning the root, not the parent, for bind.
    View root = inflater.inflate(R.layout.activity_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      // A null lookup jumps past the return with id still set to the missing view, so
      // getResourceName can name it in the message.
      if (contentFrame == null) {
        break missingId;
      }

      // No lookup is done for this field because it is the root itself, so studyActivityLlContent
      // and getRoot return the same view; a root of any other class throws ClassCastException
      // here.
      RelativeLayout studyActivityLlContent = (RelativeLayout) rootView;

      id = R.id.study_activity_rg_select;
      TalkNavigationBar studyActivityRgSelect = rootView.findViewById(id);
      if (studyActivityRgSelect == null) {
        break missingId;
      }

      return new ActivityStudyBinding((RelativeLayout) rootView, contentFrame,
          studyActivityLlContent, studyActivityRgSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
