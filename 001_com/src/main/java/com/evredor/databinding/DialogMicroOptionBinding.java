/*
 * Resolves and holds the 29 children of an inflated dialog_micro_option layout under a
 * ConstraintLayout root. inflate creates the view tree, bind looks up every child by id in a fixed
 * order, and only then does the private constructor receive all of them. If any lookup fails, no
 * instance is created and an exception names the missing id. The public fields are final and set
 * once, so callers read them directly rather than repeating findViewById.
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

public final class DialogMicroOptionBinding implements ViewBinding {
  /**
   * Same instance bind received, typed as ConstraintLayout for getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Starts seven pairs of a ConstraintLayout and a plain View sharing a prefix: banned, hold,
   * invite, lock, microExit, microShut and muted. The View halves are typed only as View, so any
   * widget under those ids passes bind.
   */
  @NonNull
  public final ConstraintLayout bannedLayout;

  @NonNull
  public final View bannedView;

  /**
   * One of three ConstraintLayouts with no matching View field. The other two are
   * ownerNobodyLayout and ownerSomebodyLayout.
   */
  @NonNull
  public final ConstraintLayout broadCasterLayout;

  @NonNull
  public final ConstraintLayout holdLayout;

  @NonNull
  public final View holdView;

  /**
   * First of six ImageView fields: imgExit, imgHoldIcon, imgInviteIcon, imgLock, imgMuted and
   * imgShut. Each is found under the id of the same name.
   */
  @NonNull
  public final ImageView imgExit;

  @NonNull
  public final ImageView imgHoldIcon;

  @NonNull
  public final ImageView imgInviteIcon;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgMuted;

  @NonNull
  public final ImageView imgShut;

  @NonNull
  public final ConstraintLayout inviteLayout;

  @NonNull
  public final View inviteView;

  @NonNull
  public final ConstraintLayout lockLayout;

  @NonNull
  public final View lockView;

  @NonNull
  public final ConstraintLayout microExitLayout;

  @NonNull
  public final View microExitView;

  @NonNull
  public final ConstraintLayout microShutLayout;

  @NonNull
  public final View microShutView;

  @NonNull
  public final ConstraintLayout mutedLayout;

  @NonNull
  public final View mutedView;

  @NonNull
  public final ConstraintLayout ownerNobodyLayout;

  @NonNull
  public final ConstraintLayout ownerSomebodyLayout;

  /**
   * First of six TextView fields: tvExit, tvHoldText, tvInviteText, tvLock, tvMuted and tvShut.
   * Each is found under the same-named id.
   */
  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvHoldText;

  @NonNull
  public final TextView tvInviteText;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvMuted;

  @NonNull
  public final TextView tvShut;

  /**
   * Many arguments share a type, so swapping two of them in a call still compiles but binds the
   * wrong views. Only bind calls this, and its argument list must stay in this exact order.
   */
  private DialogMicroOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannedLayout, @NonNull View bannedView,
      @NonNull ConstraintLayout broadCasterLayout, @NonNull ConstraintLayout holdLayout,
      @NonNull View holdView, @NonNull ImageView imgExit, @NonNull ImageView imgHoldIcon,
      @NonNull ImageView imgInviteIcon, @NonNull ImageView imgLock, @NonNull ImageView imgMuted,
      @NonNull ImageView imgShut, @NonNull ConstraintLayout inviteLayout,
      @NonNull View inviteView, @NonNull ConstraintLayout lockLayout,
      @NonNull View lockView, @NonNull ConstraintLayout microExitLayout,
      @NonNull View microExitView, @NonNull ConstraintLayout microShutLayout,
      @NonNull View microShutView, @NonNull ConstraintLayout mutedLayout,
      @NonNull View mutedView, @NonNull ConstraintLayout ownerNobodyLayout,
      @NonNull ConstraintLayout ownerSomebodyLayout, @NonNull TextView tvExit,
      @NonNull TextView tvHoldText, @NonNull TextView tvInviteText, @NonNull TextView tvLock,
      @NonNull TextView tvMuted, @NonNull TextView tvShut) {
    this.rootView = rootView;
    this.bannedLayout = bannedLayout;
    this.bannedView = bannedView;
    this.broadCasterLayout = broadCasterLayout;
    this.holdLayout = holdLayout;
    this.holdView = holdView;
    this.imgExit = imgExit;
    this.imgHoldIcon = imgHoldIcon;
    this.imgInviteIcon = imgInviteIcon;
    this.imgLock = imgLock;
    this.imgMuted = imgMuted;
    this.imgShut = imgShut;
    this.inviteLayout = inviteLayout;
    this.inviteView = inviteView;
    this.lockLayout = lockLayout;
    this.lockView = lockView;
    this.microExitLayout = microExitLayout;
    this.microExitView = microExitView;
    this.microShutLayout = microShutLayout;
    this.microShutView = microShutView;
    this.mutedLayout = mutedLayout;
    this.mutedView = mutedView;
    this.ownerNobodyLayout = ownerNobodyLayout;
    this.ownerSomebodyLayout = ownerSomebodyLayout;
    this.tvExit = tvExit;
    this.tvHoldText = tvHoldText;
    this.tvInviteText = tvInviteText;
    this.tvLock = tvLock;
    this.tvMuted = tvMuted;
    this.tvShut = tvShut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout without needing a cast.
    return rootView;
  }

  @NonNull
  public static DialogMicroOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMicroOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, so the returned view is always the layout root. The
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_micro_option, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent. Passing true with null makes addView throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMicroOptionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in alphabetical id order, and break leaves id at the first null result. For
    // example, if both holdView and tvLock are missing, the message names holdView.
    missingId: {
      id = R.id.bannedLayout;
      ConstraintLayout bannedLayout = rootView.findViewById(id);
      if (bannedLayout == null) {
        break missingId;
      }

      id = R.id.bannedView;
      // Plain View lookup, so no widget type is checked for this id, or for the other six *View
      // ids.
      View bannedView = rootView.findViewById(id);
      if (bannedView == null) {
        break missingId;
      }

      id = R.id.broadCasterLayout;
      ConstraintLayout broadCasterLayout = rootView.findViewById(id);
      if (broadCasterLayout == null) {
        break missingId;
      }

      id = R.id.holdLayout;
      ConstraintLayout holdLayout = rootView.findViewById(id);
      if (holdLayout == null) {
        break missingId;
      }

      id = R.id.holdView;
      View holdView = rootView.findViewById(id);
      if (holdView == null) {
        break missingId;
      }

      id = R.id.imgExit;
      ImageView imgExit = rootView.findViewById(id);
      if (imgExit == null) {
        break missingId;
      }

      id = R.id.imgHoldIcon;
      ImageView imgHoldIcon = rootView.findViewById(id);
      if (imgHoldIcon == null) {
        break missingId;
      }

      id = R.id.imgInviteIcon;
      ImageView imgInviteIcon = rootView.findViewById(id);
      if (imgInviteIcon == null) {
        break missingId;
      }

      id = R.id.imgLock;
      ImageView imgLock = rootView.findViewById(id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.imgMuted;
      ImageView imgMuted = rootView.findViewById(id);
      if (imgMuted == null) {
        break missingId;
      }

      id = R.id.imgShut;
      ImageView imgShut = rootView.findViewById(id);
      if (imgShut == null) {
        break missingId;
      }

      id = R.id.inviteLayout;
      ConstraintLayout inviteLayout = rootView.findViewById(id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.inviteView;
      View inviteView = rootView.findViewById(id);
      if (inviteView == null) {
        break missingId;
      }

      id = R.id.lockLayout;
      ConstraintLayout lockLayout = rootView.findViewById(id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.lockView;
      View lockView = rootView.findViewById(id);
      if (lockView == null) {
        break missingId;
      }

      id = R.id.microExitLayout;
      ConstraintLayout microExitLayout = rootView.findViewById(id);
      if (microExitLayout == null) {
        break missingId;
      }

      id = R.id.microExitView;
      View microExitView = rootView.findViewById(id);
      if (microExitView == null) {
        break missingId;
      }

      id = R.id.microShutLayout;
      ConstraintLayout microShutLayout = rootView.findViewById(id);
      if (microShutLayout == null) {
        break missingId;
      }

      id = R.id.microShutView;
      View microShutView = rootView.findViewById(id);
      if (microShutView == null) {
        break missingId;
      }

      id = R.id.mutedLayout;
      ConstraintLayout mutedLayout = rootView.findViewById(id);
      if (mutedLayout == null) {
        break missingId;
      }

      id = R.id.mutedView;
      View mutedView = rootView.findViewById(id);
      if (mutedView == null) {
        break missingId;
      }

      id = R.id.ownerNobodyLayout;
      ConstraintLayout ownerNobodyLayout = rootView.findViewById(id);
      if (ownerNobodyLayout == null) {
        break missingId;
      }

      id = R.id.ownerSomebodyLayout;
      ConstraintLayout ownerSomebodyLayout = rootView.findViewById(id);
      if (ownerSomebodyLayout == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvHoldText;
      TextView tvHoldText = rootView.findViewById(id);
      if (tvHoldText == null) {
        break missingId;
      }

      id = R.id.tvInviteText;
      TextView tvInviteText = rootView.findViewById(id);
      if (tvInviteText == null) {
        break missingId;
      }

      id = R.id.tvLock;
      TextView tvLock = rootView.findViewById(id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tvMuted;
      TextView tvMuted = rootView.findViewById(id);
      if (tvMuted == null) {
        break missingId;
      }

      id = R.id.tvShut;
      TextView tvShut = rootView.findViewById(id);
      if (tvShut == null) {
        break missingId;
      }

      // Arguments mirror the constructor's parameter order. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogMicroOptionBinding((ConstraintLayout) rootView, bannedLayout, bannedView,
          broadCasterLayout, holdLayout, holdView, imgExit, imgHoldIcon, imgInviteIcon, imgLock,
          imgMuted, imgShut, inviteLayout, inviteView, lockLayout, lockView, microExitLayout,
          microExitView, microShutLayout, microShutView, mutedLayout, mutedView, ownerNobodyLayout,
          ownerSomebodyLayout, tvExit, tvHoldText, tvInviteText, tvLock, tvMuted, tvShut);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
