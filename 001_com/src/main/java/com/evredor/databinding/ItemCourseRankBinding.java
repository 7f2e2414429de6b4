/*
 * Binds an item_course_rank row: author avatar, a rounded cover image of the app's
 * RoundAngleImageView type, rank badge image and text, and course name, description and play
 * count. The inflate overloads produce the view tree and call bind. bind resolves each view by id
 * and reuses the root as llItem. It constructs the binding only when every lookup succeeds;
 * otherwise it throws, naming the missing id.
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
import com.evredor.view.RoundAngleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCourseRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgAuthor;

  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final ImageView imgRank;

  /**
   * Refers to the same LinearLayout as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llRank;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvRank;

  /**
   * Private constructor; bind supplies every argument after its null checks.
   */
  private ItemCourseRankBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgAuthor,
      @NonNull RoundAngleImageView imgCover, @NonNull ImageView imgRank,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llRank, @NonNull TextView tvAuthor,
      @NonNull TextView tvCourseDesc, @NonNull TextView tvCourseName, @NonNull TextView tvPlayCount,
      @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.imgAuthor = imgAuthor;
    this.imgCover = imgCover;
    this.imgRank = imgRank;
    this.llItem = llItem;
    this.llRank = llRank;
    this.tvAuthor = tvAuthor;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseName = tvCourseName;
    this.tvPlayCount = tvPlayCount;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand through addView, which needs a non-null parent; the
    // inflater itself never attaches.
    View root = inflater.inflate(R.layout.item_course_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_author;
      CircleImageView imgAuthor = rootView.findViewById(id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = R.id.img_cover;
      // The assignment casts to RoundAngleImageView, so the view with img_cover must be of that
      // type; otherwise binding fails with ClassCastException rather than the missing-view error.
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_rank;
      ImageView imgRank = rootView.findViewById(id);
      if (imgRank == null) {
        break missingId;
      }

      // Taken from the root directly, so id is not updated and this step cannot fail a null check;
      // later lookups still record their own ids.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.ll_rank;
      LinearLayout llRank = rootView.findViewById(id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_course_desc;
      TextView tvCourseDesc = rootView.findViewById(id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = rootView.findViewById(id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      return new ItemCourseRankBinding((LinearLayout) rootView, imgAuthor, imgCover, imgRank,
          llItem, llRank, tvAuthor, tvCourseDesc, tvCourseName, tvPlayCount, tvRank);
    }
    // Error path, reached by break; with tv_course_desc absent, the message ends in
    // "id/tv_course_desc", and tv_course_name and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
