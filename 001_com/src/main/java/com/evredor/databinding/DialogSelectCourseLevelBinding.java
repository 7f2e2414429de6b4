/*
 * Inflates the course-level dialog layout, or wraps a view already inflated from it, and exposes
 * its root FrameLayout plus five child views as final fields. Both inflate overloads end in bind,
 * which looks each child up by ID in a fixed order and either builds the holder or throws naming
 * the first absent ID.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * Instances come only from bind, so every field is non-null once an object exists.
 */
public final class DialogSelectCourseLevelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgPartner;

  @NonNull
  public final FrameLayout llPartner;

  @NonNull
  public final RecyclerView rvLevel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectCourseLevelBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgPartner, @NonNull FrameLayout llPartner, @NonNull RecyclerView rvLevel,
      @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgPartner = imgPartner;
    this.llPartner = llPartner;
    this.rvLevel = rvLevel;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCourseLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCourseLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attachToRoot false lets the parent supply layout params, while
    // the addView below decides attachment. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_select_course_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCourseLevelBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.imgPartner;
      ImageView imgPartner = rootView.findViewById(id);
      if (imgPartner == null) {
        break missingId;
      }

      id = R.id.llPartner;
      FrameLayout llPartner = rootView.findViewById(id);
      if (llPartner == null) {
        break missingId;
      }

      id = R.id.rvLevel;
      RecyclerView rvLevel = rootView.findViewById(id);
      if (rvLevel == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root type throws
      // ClassCastException rather than the missing-view error.
      return new DialogSelectCourseLevelBinding((FrameLayout) rootView, imgPartner, llPartner,
          rvLevel, tvNext, tvTitle);
    }
    // Reached only by a break. For example, if rvLevel is absent, id still holds R.id.rvLevel and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
