/*
 * Binds the item_related_radios row layout and exposes an author avatar, a cover image and four
 * TextViews. bind runs six id lookups in order and throws with the first missing id's resource
 * name. llItem is not looked up: it is the root cast to LinearLayout, so the layout root must be a
 * LinearLayout.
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

public final class ItemRelatedRadiosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgAuthor;

  @NonNull
  public final ImageView imgCover;

  /**
   * Refers to the same LinearLayout instance as rootView; the root is available through this field
   * too.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvPlayCount;

  private ItemRelatedRadiosBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgAuthor, @NonNull ImageView imgCover,
      @NonNull LinearLayout llItem, @NonNull TextView tvAuthorName,
      @NonNull TextView tvCourseDesc, @NonNull TextView tvCourseName,
      @NonNull TextView tvPlayCount) {
    this.rootView = rootView;
    this.imgAuthor = imgAuthor;
    this.imgCover = imgCover;
    this.llItem = llItem;
    this.tvAuthorName = tvAuthorName;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseName = tvCourseName;
    this.tvPlayCount = tvPlayCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedRadiosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedRadiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but attaches only below when requested;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_related_radios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedRadiosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img_author is checked first, so when both it and tv_play_count are missing the exception
      // names img_author.
      id = R.id.img_author;
      CircleImageView imgAuthor = rootView.findViewById(id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      // The root is used directly, so there is no null check and id is left as R.id.img_cover; a
      // root of another type throws a ClassCastException here.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_author_name;
      TextView tvAuthorName = rootView.findViewById(id);
      if (tvAuthorName == null) {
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

      // The root is cast again here, so rootView and llItem hold the same instance.
      return new ItemRelatedRadiosBinding((LinearLayout) rootView, imgAuthor, imgCover, llItem,
          tvAuthorName, tvCourseDesc, tvCourseName, tvPlayCount);
    }
    // For example, if only tv_course_desc is absent, id is R.id.tv_course_desc at the break and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
