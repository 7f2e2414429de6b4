/*
 * Binds the dialect course feed core layout: inflate builds the tree from
 * layout_feed_core_dialect_course, and bind finds img_cover, play, rl_course and tv_content in
 * that order. It then builds the binding around the LinearLayout root. Unlike
 * LayoutFeedCoreCourseBinding, it has no course-name text view. A lookup that returns null ends
 * the chain and throws a NullPointerException naming the resource, so no partly filled binding is
 * returned.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.mentionviews.RichTextView;

public final class LayoutFeedCoreDialectCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final View play;

  @NonNull
  public final RelativeLayout rlCourse;

  @NonNull
  public final RichTextView tvContent;

  private LayoutFeedCoreDialectCourseBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView imgCover, @NonNull View play, @NonNull RelativeLayout rlCourse,
      @NonNull RichTextView tvContent) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.play = play;
    this.rlCourse = rlCourse;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedCoreDialectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedCoreDialectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching is left to the addView below,
    // which runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_feed_core_dialect_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedCoreDialectCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_cover;
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.play;
      View play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.rl_course;
      RelativeLayout rlCourse = rootView.findViewById(id);
      if (rlCourse == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RichTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutFeedCoreDialectCourseBinding((LinearLayout) rootView, imgCover, play,
          rlCourse, tvContent);
    }
    // Reached only through a break, with id still set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
