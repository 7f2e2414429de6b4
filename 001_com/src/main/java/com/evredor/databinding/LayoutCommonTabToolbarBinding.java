/*
 * Binds the toolbar layout's views to typed final fields so callers avoid repeated lookups.
 * inflate builds the view tree and hands it to bind. bind looks up each required child by id in a
 * fixed order, and it builds the instance only if every lookup succeeds. The root must be a
 * LinearLayout, and it also serves as llTitleToolbar.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutCommonTabToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageCourseToolbar;

  @NonNull
  public final ImageView imageSignToolbar;

  @NonNull
  public final LinearLayout llCourseToolbar;

  @NonNull
  public final LinearLayout llTitleToolbar;

  @NonNull
  public final LinearLayout signLayoutToolbar;

  @NonNull
  public final TextView tvCourseNameToolbar;

  @NonNull
  public final TextView tvSignToolbar;

  private LayoutCommonTabToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageCourseToolbar, @NonNull ImageView imageSignToolbar,
      @NonNull LinearLayout llCourseToolbar, @NonNull LinearLayout llTitleToolbar,
      @NonNull LinearLayout signLayoutToolbar, @NonNull TextView tvCourseNameToolbar,
      @NonNull TextView tvSignToolbar) {
    this.rootView = rootView;
    this.imageCourseToolbar = imageCourseToolbar;
    this.imageSignToolbar = imageSignToolbar;
    this.llCourseToolbar = llCourseToolbar;
    this.llTitleToolbar = llTitleToolbar;
    this.signLayoutToolbar = signLayoutToolbar;
    this.tvCourseNameToolbar = tvCourseNameToolbar;
    this.tvSignToolbar = tvSignToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTabToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTabToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false even when a parent is given. The parent only
    // supplies layout params, and addView below does the attaching, so attachToParent true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.layout_common_tab_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTabToolbarBinding bind(@NonNull View rootView) {
    // id is set before each lookup. When a lookup returns null and breaks out of the labeled
    // block, id still holds the identifier of that missing view for the error message.
    int id;
    missingId: {
      id = R.id.imageCourseToolbar;
      // findViewById searches the root and its descendants. If the view under that id has another
      // type, the cast throws ClassCastException before the null check is reached.
      CircleImageView imageCourseToolbar = (CircleImageView) rootView.findViewById(id);
      if (imageCourseToolbar == null) {
        break missingId;
      }

      id = R.id.imageSignToolbar;
      ImageView imageSignToolbar = (ImageView) rootView.findViewById(id);
      if (imageSignToolbar == null) {
        break missingId;
      }

      id = R.id.llCourseToolbar;
      LinearLayout llCourseToolbar = (LinearLayout) rootView.findViewById(id);
      if (llCourseToolbar == null) {
        break missingId;
      }

      // llTitleToolbar is the root itself and is not found by id, so it needs no null check and is
      // always the same object as getRoot().
      LinearLayout llTitleToolbar = (LinearLayout) rootView;

      id = R.id.signLayoutToolbar;
      LinearLayout signLayoutToolbar = (LinearLayout) rootView.findViewById(id);
      if (signLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.tvCourseNameToolbar;
      TextView tvCourseNameToolbar = (TextView) rootView.findViewById(id);
      if (tvCourseNameToolbar == null) {
        break missingId;
      }

      id = R.id.tvSignToolbar;
      TextView tvSignToolbar = (TextView) rootView.findViewById(id);
      if (tvSignToolbar == null) {
        break missingId;
      }

      return new LayoutCommonTabToolbarBinding((LinearLayout) rootView, imageCourseToolbar,
          imageSignToolbar, llCourseToolbar, llTitleToolbar, signLayoutToolbar, tvCourseNameToolbar,
          tvSignToolbar);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // resource name, so the message names the first missing view in check order: if
    // imageSignToolbar and tvSignToolbar are both absent, only imageSignToolbar is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
