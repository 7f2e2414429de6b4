/*
 * Holds direct references to the twelve child views of the contest publish item layout, so callers
 * use fields instead of repeated lookups. An instance comes from either inflate overload, which
 * inflates the layout and passes its root to bind, or from calling bind on a view that is already
 * inflated. bind resolves every required id under the root and builds the object only when all of
 * them are found. Otherwise it throws, so no instance ever has a missing field.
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

public final class LayoutContestPublishItemBinding implements ViewBinding {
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
   * Private, so the only way to get an instance is through bind, after every reference has been
   * checked for null.
   */
  private LayoutContestPublishItemBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutContestPublishItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContestPublishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent only lets it build fitting layout
    // params, and attaching happens below. With attachToParent true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_contest_publish_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContestPublishItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, and each one stores its id before the check. For example, if
    // cslContent and divider are found but imgState is not, id still holds R.id.imgState when the
    // break runs, so the error names imgState.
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

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutContestPublishItemBinding((ConstraintLayout) rootView, cslContent, divider,
          imgState, imgStateEmoji, imgTag, imgTitle, llState, tvDesc, tvRule, tvState, tvTime,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
