/*
 * Holds typed references to the eleven child views of the contest prize item layout. Callers get
 * an instance either from inflate, which always ends in bind, or from bind alone on a root they
 * already have. bind checks every id before it builds the object, so no field is ever null once
 * construction has happened.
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

public final class LayoutContestPrizeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslContent;

  @NonNull
  public final View divider;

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
   * Private so that only bind can create instances, after each argument has been checked;
   * parameters keep the same order as the lookups in bind.
   */
  private LayoutContestPrizeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContent, @NonNull View divider,
      @NonNull ImageView imgStateEmoji, @NonNull ImageView imgTag, @NonNull ImageView imgTitle,
      @NonNull LinearLayout llState, @NonNull TextView tvDesc, @NonNull TextView tvRule,
      @NonNull TextView tvState, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cslContent = cslContent;
    this.divider = divider;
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
  public static LayoutContestPrizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContestPrizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attachToRoot false gives the root layout params suited to that
    // parent, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.layout_contest_prize_item, parent, false);
    // When attachToParent is true, parent has to be non-null, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these eleven ids; the root itself must be a
   * ConstraintLayout or the cast in the return statement fails.
   */
  @NonNull
  public static LayoutContestPrizeItemBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      // The id variable is set before each lookup so that the error path can report whichever id
      // was missing. A view with a matching id but the wrong class raises ClassCastException at
      // the assignment.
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

      // Reached only when all eleven lookups have returned views, so every constructor argument is
      // non-null.
      return new LayoutContestPrizeItemBinding((ConstraintLayout) rootView, cslContent, divider,
          imgStateEmoji, imgTag, imgTitle, llState, tvDesc, tvRule, tvState, tvTime, tvTitle);
    }
    // Only a break reaches this line, which leaves id set to the first id that had no view, and
    // that id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
