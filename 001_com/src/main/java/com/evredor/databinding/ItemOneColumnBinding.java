/*
 * Binds the item_one_column layout, a LinearLayout holding a CircleImageView, an ImageView, a View
 * with the line ID, a RelativeLayout and seven TextViews. Both inflate overloads end in bind. bind
 * looks up eleven children by ID in a fixed order, reuses the root itself as llItem, and calls the
 * private constructor only after every lookup succeeds. The first ID not found stops the search
 * and is reported in a NullPointerException; IDs later in the order are not checked.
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

public final class ItemOneColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final View line;

  /**
   * Refers to the same object as the private rootView returned by getRoot, not to a child view.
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

  private ItemOneColumnBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull ImageView imgCover, @NonNull View line,
      @NonNull LinearLayout llItem, @NonNull RelativeLayout rlOriginalPrice,
      @NonNull TextView tvAuthorName, @NonNull TextView tvCourseName,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvFreeForMember,
      @NonNull TextView tvPlayCount, @NonNull TextView tvPrice, @NonNull TextView tvSubState) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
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
  public static ItemOneColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout parameters without attaching;
    // addView below does the attaching, so a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_one_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneColumnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress; if, for example, img_avatar and img_cover
    // are found but line is not, the break leaves id at R.id.line and the message names that view.
    missingId: {
      id = R.id.img_avatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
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

      // The root doubles as llItem, so there is no lookup or null check for it; a root that is not
      // a LinearLayout throws ClassCastException here, before the remaining lookups run.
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

      // This is the last required lookup; control reaches the constructor call only once
      // tv_sub_state is found as well.
      id = R.id.tv_sub_state;
      TextView tvSubState = rootView.findViewById(id);
      if (tvSubState == null) {
        break missingId;
      }

      return new ItemOneColumnBinding((LinearLayout) rootView, imgAvatar, imgCover, line, llItem,
          rlOriginalPrice, tvAuthorName, tvCourseName, tvDiscountPrice, tvFreeForMember,
          tvPlayCount, tvPrice, tvSubState);
    }
    // getResourceName resolves the numeric ID to its package:type/entry form, so the message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
