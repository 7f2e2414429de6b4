/*
 * Gives typed access to the views of an item_course_radio row, including a CircleImageView author
 * avatar from the hdodenhof library. Callers get an instance from an inflate overload, which
 * inflates the layout and delegates to bind, or by calling bind on a view they already hold. bind
 * looks up each required view in a fixed order and treats the root itself as the llItem container.
 * If a lookup comes back null, it throws with that view's resource name. Fields are final and
 * public, so callers read them directly after binding.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCourseRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgAuthor;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final View line;

  /**
   * Same object as rootView, since bind assigns the root to it rather than looking it up.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RelativeLayout rlOriginalPrice;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvFreeForMember;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubState;

  /**
   * Private, so bind is the only way an instance is created, after all lookups pass.
   */
  private ItemCourseRadioBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgAuthor, @NonNull ImageView imgCover, @NonNull View line,
      @NonNull LinearLayout llItem, @NonNull RelativeLayout rlOriginalPrice,
      @NonNull TextView tvAuthorName, @NonNull TextView tvCourseName,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvFreeForMember,
      @NonNull TextView tvPlayCount, @NonNull TextView tvPrice, @NonNull TextView tvSubState) {
    this.rootView = rootView;
    this.imgAuthor = imgAuthor;
    this.imgCover = imgCover;
    this.line = line;
    this.llItem = llItem;
    this.rlOriginalPrice = rlOriginalPrice;
    this.tvAuthorName = tvAuthorName;
    this.tvCourseName = tvCourseName;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvFreeForMember = tvFreeForMember;
    this.tvPlayCount = tvPlayCount;
    this.tvPrice = tvPrice;
    this.tvSubState = tvSubState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only influences layout params here. Attachment, when asked for, is the addView
    // call below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_course_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseRadioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_author;
      // findViewById returns null rather than throwing when the id is absent, which the null
      // checks rely on; a view of the wrong type would instead fail with ClassCastException at
      // this assignment.
      CircleImageView imgAuthor = rootView.findViewById(id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // llItem is the root itself, not a lookup, so no id is recorded for it and it can never
      // trigger the missing-view error; the cast fails if the root is not a LinearLayout.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.rl_original_price;
      RelativeLayout rlOriginalPrice = rootView.findViewById(id);
      if (rlOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = rootView.findViewById(id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = rootView.findViewById(id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_free_for_member;
      TextView tvFreeForMember = rootView.findViewById(id);
      if (tvFreeForMember == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = rootView.findViewById(id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sub_state;
      TextView tvSubState = rootView.findViewById(id);
      if (tvSubState == null) {
        break missingId;
      }

      return new ItemCourseRadioBinding((LinearLayout) rootView, imgAuthor, imgCover, line,
          llItem, rlOriginalPrice, tvAuthorName, tvCourseName, tvDiscountPrice, tvFreeForMember,
          tvPlayCount, tvPrice, tvSubState);
    }
    // id still holds the last id tried, so with img_author present but img_cover missing, the
    // message names img_cover; the resource name has the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
