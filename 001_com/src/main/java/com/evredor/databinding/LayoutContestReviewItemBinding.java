/*
 * Wraps the contest review item layout and keeps final references to its twelve named child views
 * plus the root. The two inflate overloads create the view hierarchy and delegate to bind. bind
 * can also be called directly on a view inflated elsewhere from the same layout. Construction
 * succeeds only if every required id is present, and the first absent one aborts with an exception
 * naming it.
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

public final class LayoutContestReviewItemBinding implements ViewBinding {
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
   * Private, so bind is the single path that creates instances, and every field is known to be
   * non-null.
   */
  private LayoutContestReviewItemBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutContestReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attaching, which leaves the root without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContestReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is hard-coded to false so that adding to the parent is controlled only by
    // the check below. A true attachToParent with a null parent leads to a NullPointerException
    // from addView.
    View root = inflater.inflate(R.layout.layout_contest_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContestReviewItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // findViewById searches the root and its descendants. Because id is reassigned before each
    // search, a failure at, say, tvRule leaves id equal to R.id.tvRule, and the later lookups for
    // tvState, tvTime and tvTitle never run.
    missingId: {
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

      // Runs only when none of the twelve searches returned null. Casting a root of another type
      // here fails with ClassCastException.
      return new LayoutContestReviewItemBinding((ConstraintLayout) rootView, cslContent, divider,
          imgState, imgStateEmoji, imgTag, imgTitle, llState, tvDesc, tvRule, tvState, tvTime,
          tvTitle);
    }
    // The resolved resource name, rather than the raw integer id, goes into the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
