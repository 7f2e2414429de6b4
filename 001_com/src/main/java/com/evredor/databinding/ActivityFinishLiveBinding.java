/*
 * Holds typed references to the children of the activity_finish_live layout, whose root is a
 * ConstraintLayout. inflate turns the layout resource into a view tree and hands it to bind, which
 * resolves 26 required children by id in one pass and feeds them to the private constructor.
 * Callers then use the public final fields, and getRoot returns the top-level view. The fields are
 * image views, two plain View dividers, the llHeader container and TextViews, most of which come
 * in name pairs such as tvCoinsTitle and tvCoinsNum. Nothing is reassigned after construction.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

public final class ActivityFinishLiveBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the inflated root to that class; getRoot returns
   * it with that narrowed type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so bind accepts a view of any class under the divider1 id with no
   * narrower cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * The view under imgAvatar must be a RoundAngleImageView or a subclass of it. findViewById's
   * generic result is assigned to this type, so a mismatch fails with ClassCastException inside
   * bind rather than returning null.
   */
  @NonNull
  public final RoundAngleImageView imgAvatar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDuration;

  @NonNull
  public final ImageView imgFans;

  @NonNull
  public final ImageView imgReceivedBg;

  @NonNull
  public final ImageView imgTotalBg;

  @NonNull
  public final ImageView imgWatch;

  /**
   * A nested ConstraintLayout; the view under llHeader must be of that class for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final ConstraintLayout llHeader;

  @NonNull
  public final TextView tvCoinsNum;

  @NonNull
  public final TextView tvCoinsTitle;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationTitle;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansTitle;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvPersonNum;

  @NonNull
  public final TextView tvPersonNumTitle;

  @NonNull
  public final TextView tvPreNotice;

  @NonNull
  public final TextView tvTalksNum;

  @NonNull
  public final TextView tvTalksTitle;

  @NonNull
  public final TextView tvTimeNum;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvWatch;

  @NonNull
  public final TextView tvWatchTitle;

  private ActivityFinishLiveBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull RoundAngleImageView imgAvatar, @NonNull ImageView imgBack,
      @NonNull ImageView imgDuration, @NonNull ImageView imgFans, @NonNull ImageView imgReceivedBg,
      @NonNull ImageView imgTotalBg, @NonNull ImageView imgWatch,
      @NonNull ConstraintLayout llHeader, @NonNull TextView tvCoinsNum,
      @NonNull TextView tvCoinsTitle, @NonNull TextView tvDuration,
      @NonNull TextView tvDurationTitle, @NonNull TextView tvFans, @NonNull TextView tvFansTitle,
      @NonNull TextView tvHistory, @NonNull TextView tvPersonNum,
      @NonNull TextView tvPersonNumTitle, @NonNull TextView tvPreNotice,
      @NonNull TextView tvTalksNum, @NonNull TextView tvTalksTitle, @NonNull TextView tvTimeNum,
      @NonNull TextView tvTimeTitle, @NonNull TextView tvWatch, @NonNull TextView tvWatchTitle) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.imgAvatar = imgAvatar;
    this.imgBack = imgBack;
    this.imgDuration = imgDuration;
    this.imgFans = imgFans;
    this.imgReceivedBg = imgReceivedBg;
    this.imgTotalBg = imgTotalBg;
    this.imgWatch = imgWatch;
    this.llHeader = llHeader;
    this.tvCoinsNum = tvCoinsNum;
    this.tvCoinsTitle = tvCoinsTitle;
    this.tvDuration = tvDuration;
    this.tvDurationTitle = tvDurationTitle;
    this.tvFans = tvFans;
    this.tvFansTitle = tvFansTitle;
    this.tvHistory = tvHistory;
    this.tvPersonNum = tvPersonNum;
    this.tvPersonNumTitle = tvPersonNumTitle;
    this.tvPreNotice = tvPreNotice;
    this.tvTalksNum = tvTalksNum;
    this.tvTalksTitle = tvTalksTitle;
    this.tvTimeNum = tvTimeNum;
    this.tvTimeTitle = tvTimeTitle;
    this.tvWatch = tvWatch;
    this.tvWatchTitle = tvWatchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: there is no parent, so no layout params are derived and the returned
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent; that keeps bind's ConstraintLayout cast valid. When attaching is requested, it
    // is done afterwards by addView.
    View root = inflater.inflate(R.layout.activity_finish_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishLiveBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    // Every lookup writes its id before searching, so on a break id names the first child not
    // found in declaration order. With 26 lookups, a layout lacking both tvFans and tvWatch
    // reports only tvFans.
    missingId: {
      id = R.id.divider1;
      // findViewById checks rootView and all of its descendants, so how deeply a child is nested
      // does not matter.
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      RoundAngleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgDuration;
      ImageView imgDuration = rootView.findViewById(id);
      if (imgDuration == null) {
        break missingId;
      }

      id = R.id.imgFans;
      ImageView imgFans = rootView.findViewById(id);
      if (imgFans == null) {
        break missingId;
      }

      id = R.id.imgReceivedBg;
      ImageView imgReceivedBg = rootView.findViewById(id);
      if (imgReceivedBg == null) {
        break missingId;
      }

      id = R.id.imgTotalBg;
      ImageView imgTotalBg = rootView.findViewById(id);
      if (imgTotalBg == null) {
        break missingId;
      }

      id = R.id.imgWatch;
      ImageView imgWatch = rootView.findViewById(id);
      if (imgWatch == null) {
        break missingId;
      }

      id = R.id.llHeader;
      ConstraintLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tvCoinsNum;
      TextView tvCoinsNum = rootView.findViewById(id);
      if (tvCoinsNum == null) {
        break missingId;
      }

      id = R.id.tvCoinsTitle;
      TextView tvCoinsTitle = rootView.findViewById(id);
      if (tvCoinsTitle == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvDurationTitle;
      TextView tvDurationTitle = rootView.findViewById(id);
      if (tvDurationTitle == null) {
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

      id = R.id.tvHistory;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvPersonNum;
      TextView tvPersonNum = rootView.findViewById(id);
      if (tvPersonNum == null) {
        break missingId;
      }

      id = R.id.tvPersonNumTitle;
      TextView tvPersonNumTitle = rootView.findViewById(id);
      if (tvPersonNumTitle == null) {
        break missingId;
      }

      id = R.id.tvPreNotice;
      TextView tvPreNotice = rootView.findViewById(id);
      if (tvPreNotice == null) {
        break missingId;
      }

      id = R.id.tvTalksNum;
      TextView tvTalksNum = rootView.findViewById(id);
      if (tvTalksNum == null) {
        break missingId;
      }

      id = R.id.tvTalksTitle;
      TextView tvTalksTitle = rootView.findViewById(id);
      if (tvTalksTitle == null) {
        break missingId;
      }

      id = R.id.tvTimeNum;
      TextView tvTimeNum = rootView.findViewById(id);
      if (tvTimeNum == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvWatch;
      TextView tvWatch = rootView.findViewById(id);
      if (tvWatch == null) {
        break missingId;
      }

      id = R.id.tvWatchTitle;
      TextView tvWatchTitle = rootView.findViewById(id);
      if (tvWatchTitle == null) {
        break missingId;
      }

      // All 26 children were found. The root cast to ConstraintLayout is the last check and throws
      // ClassCastException if the layout's top element has another class.
      return new ActivityFinishLiveBinding((ConstraintLayout) rootView, divider1, divider2,
          imgAvatar, imgBack, imgDuration, imgFans, imgReceivedBg, imgTotalBg, imgWatch, llHeader,
          tvCoinsNum, tvCoinsTitle, tvDuration, tvDurationTitle, tvFans, tvFansTitle, tvHistory,
          tvPersonNum, tvPersonNumTitle, tvPreNotice, tvTalksNum, tvTalksTitle, tvTimeNum,
          tvTimeTitle, tvWatch, tvWatchTitle);
    }
    // Only reached through a break. getResourceName resolves the int id to its full
    // package:type/entry name, so a missing tvDuration gives a message ending in id/tvDuration.
    // The failure surfaces as a NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
