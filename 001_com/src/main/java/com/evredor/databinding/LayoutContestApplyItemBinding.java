/*
 * Holds the views of a layout rooted at a ConstraintLayout, each in a public final field: a
 * divider, three ImageViews, the LinearLayout llState and five TextViews. Callers get an instance
 * from either inflate overload, or from bind on a view they already have, and inflate always
 * passes its result to bind. bind fetches the ten children in a fixed order. It builds the binding
 * only when every one is found; otherwise it throws, naming the first id that came back null.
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

public final class LayoutContestApplyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgState;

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

  private LayoutContestApplyItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView imgState, @NonNull ImageView imgTag, @NonNull ImageView imgTitle,
      @NonNull LinearLayout llState, @NonNull TextView tvDesc, @NonNull TextView tvRule,
      @NonNull TextView tvState, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgState = imgState;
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
  public static LayoutContestApplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's
    // layout_* attributes are dropped. Whoever adds the view later must set them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContestApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView separately keeps bind working on this
    // layout's own root rather than on parent. A null parent combined with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.layout_contest_apply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContestApplyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants. If divider is found but imgState is
      // not, the block is left with id equal to R.id.imgState and the later lookups never run.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgState;
      ImageView imgState = rootView.findViewById(id);
      if (imgState == null) {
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

      // The cast assumes the bound view is a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new LayoutContestApplyItemBinding((ConstraintLayout) rootView, divider, imgState,
          imgTag, imgTitle, llState, tvDesc, tvRule, tvState, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
