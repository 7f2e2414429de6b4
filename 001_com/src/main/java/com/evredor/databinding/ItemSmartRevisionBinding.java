/*
 * Holds the item_smart_revision layout, with a ConstraintLayout root and ten child views, as final
 * fields. inflate builds the root, attaches it to the parent only when asked, and passes it to
 * bind. bind finds the ten IDs one by one, from divider to tvTitle. The first one that is missing
 * stops the search and is named in a NullPointerException, so a finished instance has every view
 * set. Four of the fields are typed as plain View, so those IDs accept any view subclass in the
 * layout.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemSmartRevisionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View iconInnerTag;

  @NonNull
  public final View iconOutTag;

  @NonNull
  public final ImageView imgEnter;

  @NonNull
  public final ImageView imgIndicator;

  @NonNull
  public final View llBackGround;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, with arguments in the same order as the lookups in bind. Any change to the fields
   * must keep the constructor, the lookups and the final new call in step.
   */
  private ItemSmartRevisionBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View iconInnerTag, @NonNull View iconOutTag, @NonNull ImageView imgEnter,
      @NonNull ImageView imgIndicator, @NonNull View llBackGround, @NonNull TextView tvDay,
      @NonNull TextView tvDesc, @NonNull TextView tvStudy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconInnerTag = iconInnerTag;
    this.iconOutTag = iconOutTag;
    this.imgEnter = imgEnter;
    this.imgIndicator = imgIndicator;
    this.llBackGround = llBackGround;
    this.tvDay = tvDay;
    this.tvDesc = tvDesc;
    this.tvStudy = tvStudy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartRevisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the inflated ConstraintLayout and not the
    // parent. When attachToParent is true, the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_smart_revision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartRevisionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. When a view is missing, the break leaves
    // that ID for the error message. If the first five views are found and llBackGround is not,
    // the message names llBackGround, and the later IDs are never searched.
    missingId: {
      id = R.id.divider;
      // divider, iconInnerTag, iconOutTag and llBackGround are looked up as View, so no cast can
      // fail for these four.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iconInnerTag;
      View iconInnerTag = rootView.findViewById(id);
      if (iconInnerTag == null) {
        break missingId;
      }

      id = R.id.iconOutTag;
      View iconOutTag = rootView.findViewById(id);
      if (iconOutTag == null) {
        break missingId;
      }

      id = R.id.imgEnter;
      ImageView imgEnter = rootView.findViewById(id);
      if (imgEnter == null) {
        break missingId;
      }

      id = R.id.imgIndicator;
      ImageView imgIndicator = rootView.findViewById(id);
      if (imgIndicator == null) {
        break missingId;
      }

      id = R.id.llBackGround;
      View llBackGround = rootView.findViewById(id);
      if (llBackGround == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvStudy;
      TextView tvStudy = rootView.findViewById(id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a layout with a different root
      // type throws ClassCastException here, after every child has been found.
      return new ItemSmartRevisionBinding((ConstraintLayout) rootView, divider, iconInnerTag,
          iconOutTag, imgEnter, imgIndicator, llBackGround, tvDay, tvDesc, tvStudy, tvTitle);
    }
    // This is reached only through a break, and id is the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
