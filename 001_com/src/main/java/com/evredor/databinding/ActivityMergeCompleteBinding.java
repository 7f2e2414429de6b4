/*
 * Holds typed references to the views of the merge-complete screen: a card, a title bar, and
 * matching sets of views for a "current" and an "other" entry, each with avatar, checked icon,
 * checked text, id text and name text. Callers get an instance from either inflate overload, which
 * inflates R.layout.activity_merge_complete and passes the new tree to bind, or call bind directly
 * on a tree that is already inflated. bind looks up all seventeen children by id and builds the
 * object through the private constructor, so a returned instance has every field set. If any child
 * is absent, bind throws instead of returning.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Immutable holder: every field is final and assigned once in the private constructor, which only
 * bind calls.
 */
public final class ActivityMergeCompleteBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, which returns it as
   * a RelativeLayout rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView imgCurrentAvatar;

  @NonNull
  public final ImageView imgCurrentChecked;

  @NonNull
  public final CircleImageView imgOtherAvatar;

  @NonNull
  public final ImageView imgOtherChecked;

  @NonNull
  public final LinearLayout llCurrent;

  @NonNull
  public final LinearLayout llOther;

  /**
   * Despite the name, this is a RelativeLayout container; the title text itself is tvTitle.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCurrentChecked;

  @NonNull
  public final TextView tvCurrentId;

  @NonNull
  public final TextView tvCurrentName;

  @NonNull
  public final TextView tvMergeTip;

  @NonNull
  public final TextView tvOtherChecked;

  @NonNull
  public final TextView tvOtherId;

  @NonNull
  public final TextView tvOtherName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the resolved views in field order and does no checks of its own, because bind has
   * already made sure each argument is non-null.
   */
  private ActivityMergeCompleteBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull CircleImageView imgCurrentAvatar, @NonNull ImageView imgCurrentChecked,
      @NonNull CircleImageView imgOtherAvatar, @NonNull ImageView imgOtherChecked,
      @NonNull LinearLayout llCurrent, @NonNull LinearLayout llOther,
      @NonNull RelativeLayout title, @NonNull TextView tvComplete,
      @NonNull TextView tvCurrentChecked, @NonNull TextView tvCurrentId,
      @NonNull TextView tvCurrentName, @NonNull TextView tvMergeTip,
      @NonNull TextView tvOtherChecked, @NonNull TextView tvOtherId, @NonNull TextView tvOtherName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgCurrentAvatar = imgCurrentAvatar;
    this.imgCurrentChecked = imgCurrentChecked;
    this.imgOtherAvatar = imgOtherAvatar;
    this.imgOtherChecked = imgOtherChecked;
    this.llCurrent = llCurrent;
    this.llOther = llOther;
    this.title = title;
    this.tvComplete = tvComplete;
    this.tvCurrentChecked = tvCurrentChecked;
    this.tvCurrentId = tvCurrentId;
    this.tvCurrentName = tvCurrentName;
    this.tvMergeTip = tvMergeTip;
    this.tvOtherChecked = tvOtherChecked;
    this.tvOtherId = tvOtherId;
    this.tvOtherName = tvOtherName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Standalone inflation, identical to inflate(inflater, null, false): with no parent, the root
   * gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityMergeCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMergeCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. The parent is used only to build the root's layout
    // params, and the explicit addView below does the attaching. This keeps the result as the new
    // root, whereas an attaching inflate would return the parent and bind would then run on the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_merge_complete, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout. Children are found with findViewById, which
   * checks rootView itself and all of its descendants.
   */
  @NonNull
  public static ActivityMergeCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the first missing view.
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the missing view's id,
    // which skips the return and reaches the throw below. Lookups run in field order, so if both
    // tv_complete and tv_title are absent, only tv_complete is reported.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_current_avatar;
      CircleImageView imgCurrentAvatar = rootView.findViewById(id);
      if (imgCurrentAvatar == null) {
        break missingId;
      }

      id = R.id.img_current_checked;
      ImageView imgCurrentChecked = rootView.findViewById(id);
      if (imgCurrentChecked == null) {
        break missingId;
      }

      id = R.id.img_other_avatar;
      CircleImageView imgOtherAvatar = rootView.findViewById(id);
      if (imgOtherAvatar == null) {
        break missingId;
      }

      id = R.id.img_other_checked;
      ImageView imgOtherChecked = rootView.findViewById(id);
      if (imgOtherChecked == null) {
        break missingId;
      }

      id = R.id.ll_current;
      LinearLayout llCurrent = rootView.findViewById(id);
      if (llCurrent == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = rootView.findViewById(id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_current_checked;
      TextView tvCurrentChecked = rootView.findViewById(id);
      if (tvCurrentChecked == null) {
        break missingId;
      }

      id = R.id.tv_current_id;
      TextView tvCurrentId = rootView.findViewById(id);
      if (tvCurrentId == null) {
        break missingId;
      }

      id = R.id.tv_current_name;
      TextView tvCurrentName = rootView.findViewById(id);
      if (tvCurrentName == null) {
        break missingId;
      }

      id = R.id.tv_merge_tip;
      TextView tvMergeTip = rootView.findViewById(id);
      if (tvMergeTip == null) {
        break missingId;
      }

      id = R.id.tv_other_checked;
      TextView tvOtherChecked = rootView.findViewById(id);
      if (tvOtherChecked == null) {
        break missingId;
      }

      id = R.id.tv_other_id;
      TextView tvOtherId = rootView.findViewById(id);
      if (tvOtherId == null) {
        break missingId;
      }

      id = R.id.tv_other_name;
      TextView tvOtherName = rootView.findViewById(id);
      if (tvOtherName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityMergeCompleteBinding((RelativeLayout) rootView, cardView,
          imgCurrentAvatar, imgCurrentChecked, imgOtherAvatar, imgOtherChecked, llCurrent, llOther,
          title, tvComplete, tvCurrentChecked, tvCurrentId, tvCurrentName, tvMergeTip,
          tvOtherChecked, tvOtherId, tvOtherName, tvTitle);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name, so the message
    // names the view instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
