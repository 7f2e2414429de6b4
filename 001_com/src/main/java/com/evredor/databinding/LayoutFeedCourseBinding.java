/*
 * Binds the course feed item layout: inflate builds the tree from layout_feed_course under a
 * RelativeLayout root, and bind finds the cover image, play view, course container, content text
 * and course name by ID. The view with ID layout_comment is not stored as a view. Instead, it is
 * wrapped in a LayoutFeedCommentIncludeBinding through that class's bind, so the comment list is
 * reached as layoutComment.listComments. A missing ID at either level throws a
 * NullPointerException naming that ID, and nothing is returned until every lookup succeeds.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.mentionviews.RichTextView;

public final class LayoutFeedCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final LayoutFeedCommentIncludeBinding layoutComment;

  @NonNull
  public final View play;

  @NonNull
  public final RelativeLayout rlCourse;

  @NonNull
  public final RichTextView tvContent;

  @NonNull
  public final TextView tvCourseName;

  private LayoutFeedCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundAngleImageView imgCover,
      @NonNull LayoutFeedCommentIncludeBinding layoutComment, @NonNull View play,
      @NonNull RelativeLayout rlCourse, @NonNull RichTextView tvContent,
      @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.layoutComment = layoutComment;
    this.play = play;
    this.rlCourse = rlCourse;
    this.tvContent = tvContent;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_feed_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_cover;
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      View layoutComment = rootView.findViewById(id);
      if (layoutComment == null) {
        break missingId;
      }
      // The include is bound before play, rl_course and the later views are checked, so a missing
      // list_comments inside it is reported ahead of any later missing ID here. The included root
      // must also be a LinearLayout, or the nested cast fails.
      LayoutFeedCommentIncludeBinding binding_layoutComment = LayoutFeedCommentIncludeBinding.bind(layoutComment);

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

      // The root cast to RelativeLayout comes last, so a root of another type fails only after
      // every lookup, including the nested one, has succeeded.
      return new LayoutFeedCourseBinding((RelativeLayout) rootView, imgCover,
          binding_layoutComment, play, rlCourse, tvContent, tvCourseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
