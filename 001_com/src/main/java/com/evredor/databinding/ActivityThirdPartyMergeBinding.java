/*
 * Wraps the views of the activity_third_party_merge layout in one holder: a card view, a title
 * bar, a back image, a completion text, a tip text and two parallel sets of avatar, name, state,
 * detail and check box views. Both inflate overloads build the tree from that layout and pass its
 * root to bind. bind resolves sixteen IDs in alphabetical order of their names and calls the
 * private constructor only when every one was found. A holder therefore never has a null field,
 * and its references do not change after construction.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityThirdPartyMergeBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot; bind requires it to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox cbCurrent;

  @NonNull
  public final CheckBox cbOther;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final CircleImageView imgCurrentAvatar;

  @NonNull
  public final CircleImageView imgOtherAvatar;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCurrentDetail;

  @NonNull
  public final TextView tvCurrentName;

  @NonNull
  public final TextView tvCurrentState;

  @NonNull
  public final TextView tvMergeTip;

  @NonNull
  public final TextView tvOtherDetail;

  @NonNull
  public final TextView tvOtherName;

  @NonNull
  public final TextView tvOtherState;

  @NonNull
  public final TextView tvTitle;

  private ActivityThirdPartyMergeBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull CheckBox cbCurrent, @NonNull CheckBox cbOther,
      @NonNull ImageView imgBack, @NonNull CircleImageView imgCurrentAvatar,
      @NonNull CircleImageView imgOtherAvatar, @NonNull RelativeLayout title,
      @NonNull TextView tvComplete, @NonNull TextView tvCurrentDetail,
      @NonNull TextView tvCurrentName, @NonNull TextView tvCurrentState,
      @NonNull TextView tvMergeTip, @NonNull TextView tvOtherDetail, @NonNull TextView tvOtherName,
      @NonNull TextView tvOtherState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cbCurrent = cbCurrent;
    this.cbOther = cbOther;
    this.imgBack = imgBack;
    this.imgCurrentAvatar = imgCurrentAvatar;
    this.imgOtherAvatar = imgOtherAvatar;
    this.title = title;
    this.tvComplete = tvComplete;
    this.tvCurrentDetail = tvCurrentDetail;
    this.tvCurrentName = tvCurrentName;
    this.tvCurrentState = tvCurrentState;
    this.tvMergeTip = tvMergeTip;
    this.tvOtherDetail = tvOtherDetail;
    this.tvOtherName = tvOtherName;
    this.tvOtherState = tvOtherState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance that bind received, so showing it shows exactly the views this
    // holder points to.
    return rootView;
  }

  @NonNull
  public static ActivityThirdPartyMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdPartyMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below while a non-null parent still shapes layout params;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_third_party_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdPartyMergeBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // A break leaves id set to the ID whose lookup returned null, and the code after the block
    // turns it into a resource name; a full pass returns from inside, so nothing after the block
    // runs on success.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cb_current;
      CheckBox cbCurrent = rootView.findViewById(id);
      if (cbCurrent == null) {
        break missingId;
      }

      id = R.id.cb_other;
      CheckBox cbOther = rootView.findViewById(id);
      if (cbOther == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_current_avatar;
      // findViewById searches rootView and its descendants; a view with this ID that is not a
      // CircleImageView makes the assignment throw ClassCastException instead of reaching the null
      // check.
      CircleImageView imgCurrentAvatar = rootView.findViewById(id);
      if (imgCurrentAvatar == null) {
        break missingId;
      }

      id = R.id.img_other_avatar;
      CircleImageView imgOtherAvatar = rootView.findViewById(id);
      if (imgOtherAvatar == null) {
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

      id = R.id.tv_current_detail;
      TextView tvCurrentDetail = rootView.findViewById(id);
      if (tvCurrentDetail == null) {
        break missingId;
      }

      id = R.id.tv_current_name;
      TextView tvCurrentName = rootView.findViewById(id);
      if (tvCurrentName == null) {
        break missingId;
      }

      id = R.id.tv_current_state;
      TextView tvCurrentState = rootView.findViewById(id);
      if (tvCurrentState == null) {
        break missingId;
      }

      id = R.id.tv_merge_tip;
      TextView tvMergeTip = rootView.findViewById(id);
      if (tvMergeTip == null) {
        break missingId;
      }

      id = R.id.tv_other_detail;
      TextView tvOtherDetail = rootView.findViewById(id);
      if (tvOtherDetail == null) {
        break missingId;
      }

      id = R.id.tv_other_name;
      TextView tvOtherName = rootView.findViewById(id);
      if (tvOtherName == null) {
        break missingId;
      }

      id = R.id.tv_other_state;
      TextView tvOtherState = rootView.findViewById(id);
      if (tvOtherState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens last, so a root that is not a RelativeLayout fails with
      // ClassCastException only after all sixteen lookups pass.
      return new ActivityThirdPartyMergeBinding((RelativeLayout) rootView, cardView, cbCurrent,
          cbOther, imgBack, imgCurrentAvatar, imgOtherAvatar, title, tvComplete, tvCurrentDetail,
          tvCurrentName, tvCurrentState, tvMergeTip, tvOtherDetail, tvOtherName, tvOtherState,
          tvTitle);
    }
    // For example, if card_view and cb_current are found but cb_other is absent, the third check
    // breaks, id is R.id.cb_other, and the message ends with its full resource name; no later ID
    // is checked, so only the first miss in this order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
