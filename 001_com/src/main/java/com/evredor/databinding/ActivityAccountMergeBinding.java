/*
 * Gives typed access to the views of the activity_account_merge layout: a RelativeLayout root, a
 * card, two checkboxes, two round avatars and their text views. The inflate overloads inflate the
 * layout and delegate to bind. bind finds all sixteen children by id in a fixed order and builds
 * the instance only when every one exists. Otherwise it throws a NullPointerException that names
 * the first missing id.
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

/**
 * Every field is set once in the private constructor, so instances come only from bind, directly
 * or through inflate.
 */
public final class ActivityAccountMergeBinding implements ViewBinding {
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

  /**
   * CircleImageView comes from the imported de.hdodenhof library. The view with this id must be of
   * that type.
   */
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

  /**
   * Receives the views in the order bind finds them. Each argument is non-null because bind calls
   * this only after every check passes.
   */
  private ActivityAccountMergeBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull CheckBox cbCurrent, @NonNull CheckBox cbOther, @NonNull ImageView imgBack,
      @NonNull CircleImageView imgCurrentAvatar, @NonNull CircleImageView imgOtherAvatar,
      @NonNull RelativeLayout title, @NonNull TextView tvComplete,
      @NonNull TextView tvCurrentDetail, @NonNull TextView tvCurrentName,
      @NonNull TextView tvCurrentState, @NonNull TextView tvMergeTip,
      @NonNull TextView tvOtherDetail, @NonNull TextView tvOtherName,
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
    // Returns the same RelativeLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityAccountMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only shapes layout params, and then
    // attaches by hand below. A true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_account_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountMergeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Only the first missing id is reported. With both img_back and tv_title absent, the message
      // names img_back, because card_view, cb_current and cb_other are checked before it and
      // tv_title comes last.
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
      // Assigning to a typed local casts the found view. A view of another type under this id
      // throws ClassCastException instead of taking the missing-id path.
      CircleImageView imgCurrentAvatar = rootView.findViewById(id);
      if (imgCurrentAvatar == null) {
        break missingId;
      }

      id = R.id.img_other_avatar;
      CircleImageView imgOtherAvatar = rootView.findViewById(id);
      if (imgOtherAvatar == null) {
        break missingId;
      }

      // title is the RelativeLayout bar, while tvTitle further down is a separate TextView. Both
      // ids must be present.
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

      // The root is cast last, so a root that is not a RelativeLayout throws ClassCastException
      // only after all sixteen children have been found.
      return new ActivityAccountMergeBinding((RelativeLayout) rootView, cardView, cbCurrent,
          cbOther, imgBack, imgCurrentAvatar, imgOtherAvatar, title, tvComplete, tvCurrentDetail,
          tvCurrentName, tvCurrentState, tvMergeTip, tvOtherDetail, tvOtherName, tvOtherState,
          tvTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message. The exception
    // leaves bind and both inflate overloads unhandled.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
