/*
 * Gives typed access to a live player layout: a RelativeLayout root holding a SuperPlayerView, a
 * cover with hint image, a countdown, retry controls, several state panels and their texts.
 * inflate builds the tree from the layout resource and passes its root to bind. bind looks up
 * twenty children by id in a fixed order and aborts at the first one missing, naming it in the
 * exception. Once all lookups succeed, the final fields tie the binding to that single tree for
 * its whole life.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.countdownview.CountdownView;
import com.tencent.liteav.demo.play.SuperPlayerView;

public final class LayoutLivePlayerBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as layoutPlayer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBackNew;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView ivBgHint;

  /**
   * Not looked up by id: bind fills it by casting the root, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout layoutPlayer;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final LinearLayout llLiveNotification;

  @NonNull
  public final LinearLayout llLiveOver;

  @NonNull
  public final LinearLayout llNotStart;

  /**
   * Declared as a TextView, so any TextView subclass carrying the retry_btn id passes the lookup.
   */
  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final LinearLayout retryLayout;

  /**
   * Typed as a RelativeLayout, so a view of another class under rl_experience_over makes bind
   * throw ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final RelativeLayout rlExperienceOver;

  @NonNull
  public final SuperPlayerView superVodPlayerView;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvEnterClassroom;

  @NonNull
  public final TextView tvEnterStudy;

  @NonNull
  public final TextView tvLiveNotification;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so every field is
   * non-null.
   */
  private LayoutLivePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull CountdownView countdownView, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flCover, @NonNull ImageView imgBack, @NonNull ImageView imgBackNew,
      @NonNull ImageView imgCover, @NonNull ImageView ivBgHint,
      @NonNull RelativeLayout layoutPlayer, @NonNull LinearLayout llCountdown,
      @NonNull LinearLayout llLiveNotification, @NonNull LinearLayout llLiveOver,
      @NonNull LinearLayout llNotStart, @NonNull TextView retryBtn,
      @NonNull LinearLayout retryLayout, @NonNull RelativeLayout rlExperienceOver,
      @NonNull SuperPlayerView superVodPlayerView, @NonNull TextView tvContinue,
      @NonNull TextView tvEnterClassroom, @NonNull TextView tvEnterStudy,
      @NonNull TextView tvLiveNotification, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.flContainer = flContainer;
    this.flCover = flCover;
    this.imgBack = imgBack;
    this.imgBackNew = imgBackNew;
    this.imgCover = imgCover;
    this.ivBgHint = ivBgHint;
    this.layoutPlayer = layoutPlayer;
    this.llCountdown = llCountdown;
    this.llLiveNotification = llLiveNotification;
    this.llLiveOver = llLiveOver;
    this.llNotStart = llNotStart;
    this.retryBtn = retryBtn;
    this.retryLayout = retryLayout;
    this.rlExperienceOver = rlExperienceOver;
    this.superVodPlayerView = superVodPlayerView;
    this.tvContinue = tvContinue;
    this.tvEnterClassroom = tvEnterClassroom;
    this.tvEnterStudy = tvEnterStudy;
    this.tvLiveNotification = tvLiveNotification;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no container layout params. The caller is left to add the root
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent is still used to build the root's layout
    // params, and adding is left to the next step.
    View root = inflater.inflate(R.layout.layout_live_player, parent, false);
    // parent is dereferenced when this is true, so a null parent then fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Before each findViewById, the id being searched for is stored, so a null result that breaks
    // out leaves id naming that view. For example, if everything up to img_cover is found but
    // iv_bg_hint is absent, the block exits with id equal to R.id.iv_bg_hint, the thirteen later
    // lookups are skipped and the exception names that resource.
    missingId: {
      id = R.id.countdown_view;
      // findViewById checks the root and then its descendants, returning the first view with this
      // id, or null if none has it.
      CountdownView countdownView = rootView.findViewById(id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_cover;
      FrameLayout flCover = rootView.findViewById(id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_back_new;
      ImageView imgBackNew = rootView.findViewById(id);
      if (imgBackNew == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.iv_bg_hint;
      ImageView ivBgHint = rootView.findViewById(id);
      if (ivBgHint == null) {
        break missingId;
      }

      // The root is cast instead of searched for. A root that is not a RelativeLayout throws
      // ClassCastException here, before ll_countdown is looked up.
      RelativeLayout layoutPlayer = (RelativeLayout) rootView;

      id = R.id.ll_countdown;
      LinearLayout llCountdown = rootView.findViewById(id);
      if (llCountdown == null) {
        break missingId;
      }

      id = R.id.ll_live_notification;
      LinearLayout llLiveNotification = rootView.findViewById(id);
      if (llLiveNotification == null) {
        break missingId;
      }

      id = R.id.ll_live_over;
      LinearLayout llLiveOver = rootView.findViewById(id);
      if (llLiveOver == null) {
        break missingId;
      }

      id = R.id.ll_not_start;
      LinearLayout llNotStart = rootView.findViewById(id);
      if (llNotStart == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryBtn = rootView.findViewById(id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      LinearLayout retryLayout = rootView.findViewById(id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.rl_experience_over;
      RelativeLayout rlExperienceOver = rootView.findViewById(id);
      if (rlExperienceOver == null) {
        break missingId;
      }

      id = R.id.superVodPlayerView;
      SuperPlayerView superVodPlayerView = rootView.findViewById(id);
      if (superVodPlayerView == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_enter_classroom;
      TextView tvEnterClassroom = rootView.findViewById(id);
      if (tvEnterClassroom == null) {
        break missingId;
      }

      id = R.id.tv_enter_study;
      TextView tvEnterStudy = rootView.findViewById(id);
      if (tvEnterStudy == null) {
        break missingId;
      }

      id = R.id.tv_live_notification;
      TextView tvLiveNotification = rootView.findViewById(id);
      if (tvLiveNotification == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The root is cast again, giving the same
      // object already stored as layoutPlayer.
      return new LayoutLivePlayerBinding((RelativeLayout) rootView, countdownView, flContainer,
          flCover, imgBack, imgBackNew, imgCover, ivBgHint, layoutPlayer, llCountdown,
          llLiveNotification, llLiveOver, llNotStart, retryBtn, retryLayout, rlExperienceOver,
          superVodPlayerView, tvContinue, tvEnterClassroom, tvEnterStudy, tvLiveNotification,
          tvStartTime);
    }
    // getResourceName converts the stored integer id into its full resource name. Only the first
    // missing view is reported, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
