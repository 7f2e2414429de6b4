/*
 * Binds the course feed core layout: inflate builds the tree from layout_feed_core_course and
 * passes its root to bind. bind finds five required views by ID, in the order img_cover, play,
 * rl_course, tv_content, tv_course_name. The first lookup that returns null stops the rest and
 * raises a NullPointerException carrying that view's resource name. The finished binding keeps the
 * LinearLayout root and the five views in final fields.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.mentionviews.RichTextView;

public final class LayoutFeedCoreCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView imgCover;

  /**
   * Typed only as View, so bind accepts a view of any class under the play ID.
   */
  @NonNull
  public final View play;

  @NonNull
  public final RelativeLayout rlCourse;

  @NonNull
  public final RichTextView tvContent;

  @NonNull
  public final TextView tvCourseName;

  private LayoutFeedCoreCourseBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView imgCover, @NonNull View play, @NonNull RelativeLayout rlCourse,
      @NonNull RichTextView tvContent, @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.play = play;
    this.rlCourse = rlCourse;
    this.tvContent = tvContent;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedCoreCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedCoreCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_feed_core_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedCoreCourseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on a break, it names the view that was not found. For
    // example, if rl_course is absent, id holds R.id.rl_course, and img_cover and play have
    // already been found.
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

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five lookups. A root of another type
      // therefore fails with ClassCastException rather than with the missing-ID error.
      return new LayoutFeedCoreCourseBinding((LinearLayout) rootView, imgCover, play, rlCourse,
          tvContent, tvCourseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
