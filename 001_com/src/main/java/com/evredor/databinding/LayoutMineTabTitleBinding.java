/*
 * Holds direct references to the title section's views. bind looks up each of sixteen required ids
 * under the root in a fixed order and builds the binding only if all are present; otherwise it
 * throws, naming the first missing id. The inflate overloads create the tree from the layout
 * without attaching it, add it to the parent on request, and pass it to bind. Nothing is bound to
 * data here; callers fill the public fields directly.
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

import de.hdodenhof.circleimageview.CircleImageView;

import eightbitlab.com.blurview.BlurView;

public final class LayoutMineTabTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view type from an external blur library; bind fails with a cast error if the view at this id
   * is of another type.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgMemberSign;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final LinearLayout llDynamic;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  /**
   * The view at this id must be a ConstraintLayout for the assignment in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout llName;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvDynamicTitle;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansTitle;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowTitle;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, which checks every field for null before calling
   * this.
   */
  private LayoutMineTabTitleBinding(@NonNull LinearLayout rootView, @NonNull BlurView blurView,
      @NonNull CircleImageView imgAvatar, @NonNull ImageView imgMemberSign,
      @NonNull ImageView imgMessage, @NonNull LinearLayout llDynamic, @NonNull LinearLayout llFans,
      @NonNull LinearLayout llFollow, @NonNull ConstraintLayout llName, @NonNull TextView tvDynamic,
      @NonNull TextView tvDynamicTitle, @NonNull TextView tvFans, @NonNull TextView tvFansTitle,
      @NonNull TextView tvFollow, @NonNull TextView tvFollowTitle, @NonNull TextView tvId,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.imgAvatar = imgAvatar;
    this.imgMemberSign = imgMemberSign;
    this.imgMessage = imgMessage;
    this.llDynamic = llDynamic;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llName = llName;
    this.tvDynamic = tvDynamic;
    this.tvDynamicTitle = tvDynamicTitle;
    this.tvFans = tvFans;
    this.tvFansTitle = tvFansTitle;
    this.tvFollow = tvFollow;
    this.tvFollowTitle = tvFollowTitle;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineTabTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree; the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineTabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build matching layout params; attachment, if
    // asked for, happens on the next line.
    View root = inflater.inflate(R.layout.layout_mine_tab_title, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineTabTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findViewById searches the whole tree under the root and returns the first match, so with
      // duplicate ids the earliest view found is the one bound.
      id = R.id.blurView;
      BlurView blurView = rootView.findViewById(id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgMemberSign;
      ImageView imgMemberSign = rootView.findViewById(id);
      if (imgMemberSign == null) {
        break missingId;
      }

      id = R.id.imgMessage;
      ImageView imgMessage = rootView.findViewById(id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.llDynamic;
      LinearLayout llDynamic = rootView.findViewById(id);
      if (llDynamic == null) {
        break missingId;
      }

      id = R.id.llFans;
      LinearLayout llFans = rootView.findViewById(id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.llFollow;
      LinearLayout llFollow = rootView.findViewById(id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.llName;
      ConstraintLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tvDynamic;
      TextView tvDynamic = rootView.findViewById(id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tvDynamicTitle;
      TextView tvDynamicTitle = rootView.findViewById(id);
      if (tvDynamicTitle == null) {
        break missingId;
      }

      id = R.id.tvFans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tvFansTitle;
      TextView tvFansTitle = rootView.findViewById(id);
      if (tvFansTitle == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvFollowTitle;
      TextView tvFollowTitle = rootView.findViewById(id);
      if (tvFollowTitle == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the root is cast to LinearLayout,
      // which fails if the layout's root is of another type.
      return new LayoutMineTabTitleBinding((LinearLayout) rootView, blurView, imgAvatar,
          imgMemberSign, imgMessage, llDynamic, llFans, llFollow, llName, tvDynamic, tvDynamicTitle,
          tvFans, tvFansTitle, tvFollow, tvFollowTitle, tvId, tvName);
    }
    // The stored id belongs to the first missing view in lookup order, and its resource name is
    // put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
