/*
 * Binds the eleven named children of the contest promotion item layout, plus an extra state image,
 * to typed final fields. The flow matches the other item binding: inflate, or a direct call to
 * bind on an existing root. bind checks each of the twelve child ids in turn and builds the object
 * only when all of them are present. That means any binding a caller holds has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * The field set matches the prize item binding except for imgState, so code shared between the two
 * cannot assume that field exists on both.
 */
public final class LayoutContestPromotionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslContent;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final ImageView imgStateEmoji;

  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller. Its many ImageView parameters sit side by side, which
   * means swapping two of them would compile without complaint and bind the wrong views.
   */
  private LayoutContestPromotionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContent, @NonNull View divider, @NonNull ImageView imgState,
      @NonNull ImageView imgStateEmoji, @NonNull ImageView imgTag, @NonNull ImageView imgTitle,
      @NonNull LinearLayout llState, @NonNull TextView tvDesc, @NonNull TextView tvRule,
      @NonNull TextView tvState, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cslContent = cslContent;
    this.divider = divider;
    this.imgState = imgState;
    this.imgStateEmoji = imgStateEmoji;
    this.imgTag = imgTag;
    this.imgTitle = imgTitle;
    this.llState = llState;
    this.tvDesc = tvDesc;
    this.tvRule = tvRule;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContestPromotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContestPromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while not attaching lets the root get layout params for that parent type
    // before it is added.
    View root = inflater.inflate(R.layout.layout_contest_promotion_item, parent, false);
    // A true attachToParent needs a non-null parent, because the method calls addView on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in has to be a ConstraintLayout for the final cast, and its subtree must hold
   * all twelve ids.
   */
  @NonNull
  public static LayoutContestPromotionItemBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      // Writing the id before each lookup keeps the failed id available after a break. A matching
      // view of the wrong class fails the cast at the assignment, not the null check.
      id = R.id.cslContent;
      ConstraintLayout cslContent = rootView.findViewById(id);
      if (cslContent == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // This lookup is the one this binding does not share with the prize item binding, so a
      // layout copied from the prize item without this view fails here.
      id = R.id.imgState;
      ImageView imgState = rootView.findViewById(id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.imgStateEmoji;
      ImageView imgStateEmoji = rootView.findViewById(id);
      if (imgStateEmoji == null) {
        break missingId;
      }

      id = R.id.imgTag;
      ImageView imgTag = rootView.findViewById(id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.imgTitle;
      ImageView imgTitle = rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.llState;
      LinearLayout llState = rootView.findViewById(id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this line means all twelve lookups returned views, so the constructor never
      // receives a null.
      return new LayoutContestPromotionItemBinding((ConstraintLayout) rootView, cslContent, divider,
          imgState, imgStateEmoji, imgTag, imgTitle, llState, tvDesc, tvRule, tvState, tvTime,
          tvTitle);
    }
    // Reached only through a break, with id naming the first missing view. Its resource name goes
    // into the exception message, so the error points at the exact id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
