/*
 * Binds the include_live_floating layout into a holder with the root LinearLayout and one
 * ImageView child. Only img_live_teacher is looked up; llLiveCourse is the root itself, so it and
 * getRoot() are the same view.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class IncludeLiveFloatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLiveTeacher;

  @NonNull
  public final LinearLayout llLiveCourse;

  private IncludeLiveFloatingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLiveTeacher, @NonNull LinearLayout llLiveCourse) {
    this.rootView = rootView;
    this.imgLiveTeacher = imgLiveTeacher;
    this.llLiveCourse = llLiveCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLiveFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLiveFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching is left to the check below.
    View root = inflater.inflate(R.layout.include_live_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLiveFloatingBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail here, so whenever the block is left by break, id holds
    // img_live_teacher's id.
    missingId: {
      id = R.id.img_live_teacher;
      ImageView imgLiveTeacher = rootView.findViewById(id);
      if (imgLiveTeacher == null) {
        break missingId;
      }

      // No id is assigned for this field because it is a cast of the root, not a lookup. A root
      // that is not a LinearLayout throws ClassCastException instead of the missing-view
      // exception.
      LinearLayout llLiveCourse = (LinearLayout) rootView;

      return new IncludeLiveFloatingBinding((LinearLayout) rootView, imgLiveTeacher, llLiveCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
