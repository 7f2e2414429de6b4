/*
 * Wraps the talk-room bottom bar layout. inflate turns R.layout.layout_talk_room_bottom_bar into a
 * view tree, and bind looks up sixteen child views by id and stores them in final public fields
 * next to the root ConstraintLayout. Callers either call inflate, which ends in bind, or call bind
 * on a view tree they already hold. Both paths return a fully populated object or throw. No field
 * is null after construction, because bind builds an instance only after every lookup has
 * succeeded.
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

/** Binding adapter for <code>layout_talk_room_bottom_bar.xml</code>. */
public final class LayoutTalkRoomBottomBarBinding implements ViewBinding {
  /**
   * The root view as given to bind; it is kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout functionLayout;

  @NonNull
  public final ImageView imgAudienceGift;

  @NonNull
  public final ImageView imgAudienceSetting;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final ImageView imgMessageIcon;

  /**
   * imgNewApply is typed as plain View rather than ImageView, so only View methods are available
   * on it without a cast.
   */
  @NonNull
  public final View imgNewApply;

  @NonNull
  public final ImageView imgOwnerTrans;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgTrans;

  @NonNull
  public final ConstraintLayout llAudience;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final ConstraintLayout llOwner;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvApplyList;

  @NonNull
  public final TextView tvWouldGift;

  /**
   * Private so that every instance is created by bind, which has already checked each argument
   * against null.
   */
  private LayoutTalkRoomBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout functionLayout, @NonNull ImageView imgAudienceGift,
      @NonNull ImageView imgAudienceSetting, @NonNull ImageView imgGift,
      @NonNull ImageView imgMessage, @NonNull ImageView imgMessageIcon,
      @NonNull View imgNewApply, @NonNull ImageView imgOwnerTrans, @NonNull ImageView imgSetting,
      @NonNull ImageView imgTrans, @NonNull ConstraintLayout llAudience,
      @NonNull LinearLayout llMessage, @NonNull ConstraintLayout llOwner, @NonNull TextView tvApply,
      @NonNull TextView tvApplyList, @NonNull TextView tvWouldGift) {
    this.rootView = rootView;
    this.functionLayout = functionLayout;
    this.imgAudienceGift = imgAudienceGift;
    this.imgAudienceSetting = imgAudienceSetting;
    this.imgGift = imgGift;
    this.imgMessage = imgMessage;
    this.imgMessageIcon = imgMessageIcon;
    this.imgNewApply = imgNewApply;
    this.imgOwnerTrans = imgOwnerTrans;
    this.imgSetting = imgSetting;
    this.imgTrans = imgTrans;
    this.llAudience = llAudience;
    this.llMessage = llMessage;
    this.llOwner = llOwner;
    this.tvApply = tvApply;
    this.tvApplyList = tvApplyList;
    this.tvWouldGift = tvWouldGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTalkRoomBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTalkRoomBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build layout params and return the
    // inflated layout itself. Attaching is done here by addView instead, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_talk_room_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate forms finish in bind, so a layout that lacks one of the ids fails right after
    // inflation.
    return bind(root);
  }

  @NonNull
  public static LayoutTalkRoomBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single failure exit. Each lookup sets id first, so whichever
    // findViewById returns null leaves its own id in place when break jumps to the throw. Lookups
    // run in field order, so only the first absent view is reported.
    missingId: {
      id = R.id.functionLayout;
      ConstraintLayout functionLayout = rootView.findViewById(id);
      if (functionLayout == null) {
        break missingId;
      }

      id = R.id.imgAudienceGift;
      ImageView imgAudienceGift = rootView.findViewById(id);
      if (imgAudienceGift == null) {
        break missingId;
      }

      id = R.id.imgAudienceSetting;
      ImageView imgAudienceSetting = rootView.findViewById(id);
      if (imgAudienceSetting == null) {
        break missingId;
      }

      id = R.id.imgGift;
      ImageView imgGift = rootView.findViewById(id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.imgMessage;
      ImageView imgMessage = rootView.findViewById(id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.imgMessageIcon;
      ImageView imgMessageIcon = rootView.findViewById(id);
      if (imgMessageIcon == null) {
        break missingId;
      }

      id = R.id.imgNewApply;
      View imgNewApply = rootView.findViewById(id);
      if (imgNewApply == null) {
        break missingId;
      }

      id = R.id.imgOwnerTrans;
      ImageView imgOwnerTrans = rootView.findViewById(id);
      if (imgOwnerTrans == null) {
        break missingId;
      }

      id = R.id.imgSetting;
      ImageView imgSetting = rootView.findViewById(id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.imgTrans;
      ImageView imgTrans = rootView.findViewById(id);
      if (imgTrans == null) {
        break missingId;
      }

      id = R.id.llAudience;
      ConstraintLayout llAudience = rootView.findViewById(id);
      if (llAudience == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llOwner;
      ConstraintLayout llOwner = rootView.findViewById(id);
      if (llOwner == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvApplyList;
      TextView tvApplyList = rootView.findViewById(id);
      if (tvApplyList == null) {
        break missingId;
      }

      id = R.id.tvWouldGift;
      TextView tvWouldGift = rootView.findViewById(id);
      if (tvWouldGift == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is called on some other view tree.
      return new LayoutTalkRoomBottomBarBinding((ConstraintLayout) rootView, functionLayout,
          imgAudienceGift, imgAudienceSetting, imgGift, imgMessage, imgMessageIcon, imgNewApply,
          imgOwnerTrans, imgSetting, imgTrans, llAudience, llMessage, llOwner, tvApply, tvApplyList,
          tvWouldGift);
    }
    // If imgGift is absent, for example, id still holds R.id.imgGift, and getResourceName yields a
    // name of the form package:id/imgGift, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
