/*
 * Gives typed access to the views of the activity_billing_history layout: background, avatar and
 * country images, a result view, an included IncludeLeftTitleBarBinding layout and a set of text
 * views. inflate builds the tree and hands its root to bind. bind fetches every child by id in
 * declaration order and either builds the binding or throws at the first absent id. The private
 * constructor stores the fields, and getRoot exposes the ConstraintLayout root.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityBillingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library; the lookup is assigned to
   * this type, so the view under this id must be one.
   */
  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final CircleImageView imgCountry;

  /**
   * Declared as a plain View, so bind accepts any view type under this id, whatever the name
   * suggests.
   */
  @NonNull
  public final View imgResult;

  /**
   * Holds the included layout's binding; its inner views are reached through it.
   */
  @NonNull
  public final IncludeLeftTitleBarBinding llTitle;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvCoinsTitle;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTitle;

  @NonNull
  public final TextView tvTalks;

  @NonNull
  public final TextView tvTalksTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Private: only bind creates instances, after confirming that all seventeen lookups found a
   * view.
   */
  private ActivityBillingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull ImageView imgBg,
      @NonNull CircleImageView imgCountry, @NonNull View imgResult,
      @NonNull IncludeLeftTitleBarBinding llTitle, @NonNull TextView tvCode,
      @NonNull TextView tvCoins, @NonNull TextView tvCoinsTitle, @NonNull TextView tvEndTime,
      @NonNull TextView tvEndTitle, @NonNull TextView tvName, @NonNull TextView tvResult,
      @NonNull TextView tvStartTime, @NonNull TextView tvStartTitle, @NonNull TextView tvTalks,
      @NonNull TextView tvTalksTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgBg = imgBg;
    this.imgCountry = imgCountry;
    this.imgResult = imgResult;
    this.llTitle = llTitle;
    this.tvCode = tvCode;
    this.tvCoins = tvCoins;
    this.tvCoinsTitle = tvCoinsTitle;
    this.tvEndTime = tvEndTime;
    this.tvEndTitle = tvEndTitle;
    this.tvName = tvName;
    this.tvResult = tvResult;
    this.tvStartTime = tvStartTime;
    this.tvStartTitle = tvStartTitle;
    this.tvTalks = tvTalks;
    this.tvTalksTitle = tvTalksTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but unattached; the next step attaches only on
    // request and then dereferences parent.
    View root = inflater.inflate(R.layout.activity_billing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views go through bind, so they get the same presence checks as views bound
    // directly.
    return bind(root);
  }

  @NonNull
  public static ActivityBillingHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks out of this block on null, so the code after the block
    // sees the failing id.
    missingId: {
      id = R.id.imgAvatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgCountry;
      CircleImageView imgCountry = rootView.findViewById(id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.imgResult;
      View imgResult = rootView.findViewById(id);
      if (imgResult == null) {
        break missingId;
      }

      id = R.id.llTitle;
      // This id marks the root of an included layout; it is bound below through
      // IncludeLeftTitleBarBinding.bind, which checks that layout's own children.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      IncludeLeftTitleBarBinding binding_llTitle = IncludeLeftTitleBarBinding.bind(llTitle);

      // The resource id is tv_code while the field is tvCode; renaming either side must keep them
      // paired.
      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = rootView.findViewById(id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvCoinsTitle;
      TextView tvCoinsTitle = rootView.findViewById(id);
      if (tvCoinsTitle == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvEndTitle;
      TextView tvEndTitle = rootView.findViewById(id);
      if (tvEndTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStartTitle;
      TextView tvStartTitle = rootView.findViewById(id);
      if (tvStartTitle == null) {
        break missingId;
      }

      id = R.id.tvTalks;
      TextView tvTalks = rootView.findViewById(id);
      if (tvTalks == null) {
        break missingId;
      }

      id = R.id.tvTalksTitle;
      TextView tvTalksTitle = rootView.findViewById(id);
      if (tvTalksTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; many arguments share the
      // TextView type, so swapping two would still compile but bind the wrong views.
      return new ActivityBillingHistoryBinding((ConstraintLayout) rootView, imgAvatar, imgBg,
          imgCountry, imgResult, binding_llTitle, tvCode, tvCoins, tvCoinsTitle, tvEndTime,
          tvEndTitle, tvName, tvResult, tvStartTime, tvStartTitle, tvTalks, tvTalksTitle, tvTime);
    }
    // For example, if tvTime is missing, every earlier lookup has passed and the message names the
    // resource of R.id.tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
