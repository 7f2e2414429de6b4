/*
 * Exposes the layout_feed_dialect_course layout as typed views: a RoundAngleImageView cover, a
 * plain View for play, the rl_course container, a RichTextView and a nested binding for the
 * included layout_comment section. bind resolves these ids from the root in order and wraps the
 * include's root in LayoutFeedCommentIncludeBinding. It throws at the first id it cannot find. The
 * inflate overloads only inflate and call bind.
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

public final class LayoutFeedDialectCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundAngleImageView imgCover;

  /**
   * This section is stored as a nested binding rather than a View, so its children are reached
   * through this object.
   */
  @NonNull
  public final LayoutFeedCommentIncludeBinding layoutComment;

  /**
   * The play element is typed as View, so no particular widget class is required for it.
   */
  @NonNull
  public final View play;

  @NonNull
  public final RelativeLayout rlCourse;

  @NonNull
  public final RichTextView tvContent;

  private LayoutFeedDialectCourseBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutFeedDialectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedDialectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's root for bind. Adding to parent
    // happens separately and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_feed_dialect_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedDialectCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_cover;
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      View layoutComment = rootView.findViewById(id);
      // A null here breaks out before the nested bind runs, so that bind never receives a null
      // view.
      if (layoutComment == null) {
        break missingId;
      }
      // The nested binding is created right after its root is found and before play is looked up.
      // It is therefore created even when a later outer lookup fails.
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

      return new LayoutFeedDialectCourseBinding((RelativeLayout) rootView, imgCover,
          binding_layoutComment, play, rlCourse, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
