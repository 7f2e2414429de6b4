/*
 * Holds typed references to the eight child views of the item_most_study layout under its
 * ConstraintLayout root: an avatar view, two rounded cover images, a LinearLayout and four text
 * views. Control runs from inflate, which builds the tree and may attach it to a parent, to bind.
 * bind fetches each child by id in field order and constructs the binding only when all eight are
 * present. Otherwise it throws a NullPointerException naming the first id that failed, so a layout
 * edit that drops or renames one of these ids surfaces when bind runs.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.discussionavatarview.DiscussionAvatarView;

public final class ItemMostStudyBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DiscussionAvatarView avatarView;

  @NonNull
  public final RoundAngleImageView imgBlurCover;

  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final LinearLayout llStudy;

  @NonNull
  public final TextView tvChapterTitle;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final TextView tvStudyUserNum;

  private ItemMostStudyBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiscussionAvatarView avatarView, @NonNull RoundAngleImageView imgBlurCover,
      @NonNull RoundAngleImageView imgCover, @NonNull LinearLayout llStudy,
      @NonNull TextView tvChapterTitle, @NonNull TextView tvLevelName, @NonNull TextView tvStudy,
      @NonNull TextView tvStudyUserNum) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.imgBlurCover = imgBlurCover;
    this.imgCover = imgCover;
    this.llStudy = llStudy;
    this.tvChapterTitle = tvChapterTitle;
    this.tvLevelName = tvLevelName;
    this.tvStudy = tvStudy;
    this.tvStudyUserNum = tvStudyUserNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMostStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true, and parent must then be
   * non-null. Either way the result of bind is returned.
   */
  @NonNull
  public static ItemMostStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_most_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMostStudyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order avatarView, imgBlurCover, imgCover, llStudy, tvChapterTitle,
    // tvLevelName, tvStudy, tvStudyUserNum, and they stop at the first null.
    missingId: {
      id = R.id.avatarView;
      DiscussionAvatarView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.imgBlurCover;
      RoundAngleImageView imgBlurCover = rootView.findViewById(id);
      if (imgBlurCover == null) {
        break missingId;
      }

      id = R.id.imgCover;
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.llStudy;
      LinearLayout llStudy = rootView.findViewById(id);
      if (llStudy == null) {
        break missingId;
      }

      id = R.id.tvChapterTitle;
      TextView tvChapterTitle = rootView.findViewById(id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      id = R.id.tvLevelName;
      TextView tvLevelName = rootView.findViewById(id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tvStudy;
      TextView tvStudy = rootView.findViewById(id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.tvStudyUserNum;
      TextView tvStudyUserNum = rootView.findViewById(id);
      if (tvStudyUserNum == null) {
        break missingId;
      }

      return new ItemMostStudyBinding((ConstraintLayout) rootView, avatarView, imgBlurCover,
          imgCover, llStudy, tvChapterTitle, tvLevelName, tvStudy, tvStudyUserNum);
    }
    // For example, if only tvStudy is missing, the first six lookups succeed and id is
    // R.id.tvStudy at the break. The message names that resource, and tvStudyUserNum is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
