/*
 * Binds the layout_contest_detail_title layout, whose root is a ConstraintLayout, to nine
 * children: a CircleImageView from the hdodenhof circleimageview library, two ImageViews, two
 * LinearLayouts and four TextViews. inflate builds the tree and passes it to bind. bind resolves
 * the children by id one after another and calls the private constructor only when all nine are
 * present. The resulting fields are final, so a binding is tied to one view tree for its whole
 * life, and a new tree needs a new bind call.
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

public final class LayoutContestDetailTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgTitleAvatar;

  @NonNull
  public final ImageView imgTitleBack;

  @NonNull
  public final ImageView imgTitleFollow;

  @NonNull
  public final LinearLayout llTitleFollow;

  @NonNull
  public final LinearLayout llTitleShare;

  @NonNull
  public final TextView tvTitleFollow;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTitleShare;

  @NonNull
  public final TextView tvTitleTeam;

  /**
   * No null checks here; bind has done them for every parameter before calling.
   */
  private LayoutContestDetailTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgTitleAvatar, @NonNull ImageView imgTitleBack,
      @NonNull ImageView imgTitleFollow, @NonNull LinearLayout llTitleFollow,
      @NonNull LinearLayout llTitleShare, @NonNull TextView tvTitleFollow,
      @NonNull TextView tvTitleName, @NonNull TextView tvTitleShare, @NonNull TextView tvTitleTeam) {
    this.rootView = rootView;
    this.imgTitleAvatar = imgTitleAvatar;
    this.imgTitleBack = imgTitleBack;
    this.imgTitleFollow = imgTitleFollow;
    this.llTitleFollow = llTitleFollow;
    this.llTitleShare = llTitleShare;
    this.tvTitleFollow = tvTitleFollow;
    this.tvTitleName = tvTitleName;
    this.tvTitleShare = tvTitleShare;
    this.tvTitleTeam = tvTitleTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContestDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no LayoutParams from the XML until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContestDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root instead of parent, which is
    // what bind must receive. parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_contest_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContestDetailTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgTitleAvatar;
      // Because findViewById is generic, a view with this id that is not a CircleImageView throws
      // ClassCastException at this assignment, before the null check.
      CircleImageView imgTitleAvatar = rootView.findViewById(id);
      if (imgTitleAvatar == null) {
        break missingId;
      }

      id = R.id.imgTitleBack;
      ImageView imgTitleBack = rootView.findViewById(id);
      if (imgTitleBack == null) {
        break missingId;
      }

      id = R.id.imgTitleFollow;
      ImageView imgTitleFollow = rootView.findViewById(id);
      if (imgTitleFollow == null) {
        break missingId;
      }

      id = R.id.llTitleFollow;
      LinearLayout llTitleFollow = rootView.findViewById(id);
      if (llTitleFollow == null) {
        break missingId;
      }

      id = R.id.llTitleShare;
      LinearLayout llTitleShare = rootView.findViewById(id);
      if (llTitleShare == null) {
        break missingId;
      }

      id = R.id.tvTitleFollow;
      TextView tvTitleFollow = rootView.findViewById(id);
      if (tvTitleFollow == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tvTitleShare;
      TextView tvTitleShare = rootView.findViewById(id);
      if (tvTitleShare == null) {
        break missingId;
      }

      id = R.id.tvTitleTeam;
      TextView tvTitleTeam = rootView.findViewById(id);
      if (tvTitleTeam == null) {
        break missingId;
      }

      // The cast needs the bound view to be a ConstraintLayout. Calling bind on a view with some
      // other root type fails with ClassCastException here, even when all nine children exist.
      return new LayoutContestDetailTitleBinding((ConstraintLayout) rootView, imgTitleAvatar,
          imgTitleBack, imgTitleFollow, llTitleFollow, llTitleShare, tvTitleFollow, tvTitleName,
          tvTitleShare, tvTitleTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
