/*
 * View binding that keeps the root RelativeLayout and three required children. The inflate
 * overloads produce the layout's root and pass it to bind, which looks up each child by id and
 * either builds the binding or reports the first missing child.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * Binds activity_grade_exam_guide: the title row moved below the status bar, its close button and the start button.
 */
public final class ActivityGradeExamGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvStart;

  private ActivityGradeExamGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose, @NonNull RelativeLayout rlTitle, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rlTitle = rlTitle;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGradeExamGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradeExamGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and the view is added afterwards, so bind gets the layout's own root,
    // which it casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_grade_exam_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradeExamGuideBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first missing view, and id still holds that view's id at the
    // break. For example, with img_close present and rl_title absent, the break comes with id =
    // R.id.rl_title, and tv_start is never looked up.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      return new ActivityGradeExamGuideBinding((RelativeLayout) rootView, imgClose, rlTitle, tvStart);
    }
    // getResourceName gives the id's full resource name, so the exception names the exact view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
