/*
 * Binds the item_radio row layout, giving typed access to its cover image, type icon and five
 * TextViews. bind performs seven id lookups in a fixed order. It stops at the first that returns
 * null and throws with that view's resource name. llItem is not looked up: it is the LinearLayout
 * root itself, so the root must be a LinearLayout for bind to succeed.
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

public final class ItemRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final ImageView imgType;

  /**
   * Refers to the same object as rootView; the root is exposed under this second name.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvMemberFree;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubscribe;

  private ItemRadioBinding(@NonNull LinearLayout rootView, @NonNull RoundAngleImageView imgCover,
      @NonNull ImageView imgType, @NonNull LinearLayout llItem, @NonNull TextView tvAuthor,
      @NonNull TextView tvCourseName, @NonNull TextView tvMemberFree, @NonNull TextView tvPrice,
      @NonNull TextView tvSubscribe) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgType = imgType;
    this.llItem = llItem;
    this.tvAuthor = tvAuthor;
    this.tvCourseName = tvCourseName;
    this.tvMemberFree = tvMemberFree;
    this.tvPrice = tvPrice;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the root is added to it just below when
    // attachToParent is true, so a null parent must come with false.
    View root = inflater.inflate(R.layout.item_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_cover;
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view, so no break can happen here and id
      // keeps R.id.img_type; a non-LinearLayout root fails at this cast before any later lookup
      // runs.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_member_free;
      TextView tvMemberFree = rootView.findViewById(id);
      if (tvMemberFree == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // tv_subscribe is the last of the seven checks; reaching the return means every lookup
      // succeeded.
      id = R.id.tv_subscribe;
      TextView tvSubscribe = rootView.findViewById(id);
      if (tvSubscribe == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the root and llItem fields end up holding the same
      // instance.
      return new ItemRadioBinding((LinearLayout) rootView, imgCover, imgType, llItem, tvAuthor,
          tvCourseName, tvMemberFree, tvPrice, tvSubscribe);
    }
    // For example, if only tv_price is absent, the five earlier lookups succeed, id is
    // R.id.tv_price at the break, and the message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
