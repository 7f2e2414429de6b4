/*
 * Wraps the item_clock_in_sign_gift_layout layout, giving typed access to a FrameLayout, an
 * ImageView and three text views under a RelativeLayout root. Callers either inflate a new tree or
 * hand an existing one to bind. bind checks each required child by id and only then builds the
 * binding.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemClockInSignGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flGift;

  @NonNull
  public final ImageView imgGift;

  /**
   * The same object as the private rootView, published as a field so callers can reach the root
   * without calling getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftNum;

  private ItemClockInSignGiftLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flGift, @NonNull ImageView imgGift, @NonNull RelativeLayout root,
      @NonNull TextView tvFlag, @NonNull TextView tvGiftName, @NonNull TextView tvGiftNum) {
    this.rootView = rootView;
    this.flGift = flGift;
    this.imgGift = imgGift;
    this.root = root;
    this.tvFlag = tvFlag;
    this.tvGiftName = tvGiftName;
    this.tvGiftNum = tvGiftNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockInSignGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockInSignGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets its layout params apply while leaving
    // attachment to the check below. That check needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_clock_in_sign_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockInSignGiftLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out to the error path, so a tree lacking both tv_flag and
    // tv_gift_num reports only tv_flag.
    missingId: {
      id = R.id.fl_gift;
      FrameLayout flGift = rootView.findViewById(id);
      if (flGift == null) {
        break missingId;
      }

      id = R.id.img_gift;
      ImageView imgGift = rootView.findViewById(id);
      if (imgGift == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up by id, so it can never trigger the
      // missing-view error. A root that is not a RelativeLayout throws ClassCastException here
      // instead.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_flag;
      TextView tvFlag = rootView.findViewById(id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = rootView.findViewById(id);
      if (tvGiftNum == null) {
        break missingId;
      }

      return new ItemClockInSignGiftLayoutBinding((RelativeLayout) rootView, flGift, imgGift, root,
          tvFlag, tvGiftName, tvGiftNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
