/*
 * Binds the language-course feed item layout: a RelativeLayout root holding a rounded cover image,
 * a nested comment block, a play view, a course container and a RichTextView. inflate produces the
 * tree and passes it to bind. bind finds the five children by id in declared order, wraps the
 * comment block in its own LayoutFeedCommentIncludeBinding and stores everything in final fields.
 * Any absent id stops the lookups and throws NullPointerException naming that id.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.mentionviews.RichTextView;

public final class LayoutFeedLanCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final LayoutFeedCommentIncludeBinding layoutComment;

  /**
   * Typed as a plain View, so bind accepts any kind of view under the play id.
   */
  @NonNull
  public final View play;

  @NonNull
  public final RelativeLayout rlCourse;

  @NonNull
  public final RichTextView tvContent;

  private LayoutFeedLanCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundAngleImageView imgCover,
      @NonNull LayoutFeedCommentIncludeBinding layoutComment, @NonNull View play,
      @NonNull RelativeLayout rlCourse, @NonNull RichTextView tvContent) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.layoutComment = layoutComment;
    this.play = play;
    this.rlCourse = rlCourse;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedLanCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without parent layout params and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedLanCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_feed_lan_course, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedLanCourseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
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
      // This runs before play, rl_course and tv_content are looked up, so a failure inside the
      // nested bind is raised before any of those ids is checked.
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

      return new LayoutFeedLanCourseBinding((RelativeLayout) rootView, imgCover, binding_layoutComment,
          play, rlCourse, tvContent);
    }
    // Reached only through a break, so id holds the last id assigned; with img_cover and
    // layout_comment present but play absent, the message names play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
