/*
 * Gives typed access to a course player layout: a RelativeLayout root holding a SuperPlayerView, a
 * cover, a countdown, several state panels and their texts. inflate builds the tree from the
 * layout resource and passes the root to bind. bind looks up each child by id in a fixed order and
 * stops at the first one that is absent. The binding is built only when all sixteen lookups
 * succeed. The fields are final, so each binding stays tied to the one tree it was bound from.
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

public final class LayoutLiveCoursePlayerBinding implements ViewBinding {
  /**
   * Root of the bound tree. getRoot returns this same object, which is also exposed as
   * layoutPlayer.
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
  public final ImageView imgCover;

  /**
   * Not found by id: bind stores the root itself here, so this field and getRoot always refer to
   * one view.
   */
  @NonNull
  public final RelativeLayout layoutPlayer;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final LinearLayout llExperienceOver;

  @NonNull
  public final LinearLayout llLiveNotification;

  @NonNull
  public final LinearLayout llLiveOver;

  @NonNull
  public final LinearLayout llNotStart;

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
   * Only bind calls this, and only after every lookup has returned non-null, so none of the fields
   * can be null.
   */
  private LayoutLiveCoursePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull CountdownView countdownView, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flCover, @NonNull ImageView imgBack, @NonNull ImageView imgCover,
      @NonNull RelativeLayout layoutPlayer, @NonNull LinearLayout llCountdown,
      @NonNull LinearLayout llExperienceOver, @NonNull LinearLayout llLiveNotification,
      @NonNull LinearLayout llLiveOver, @NonNull LinearLayout llNotStart,
      @NonNull SuperPlayerView superVodPlayerView, @NonNull TextView tvContinue,
      @NonNull TextView tvEnterClassroom, @NonNull TextView tvEnterStudy,
      @NonNull TextView tvLiveNotification, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.flContainer = flContainer;
    this.flCover = flCover;
    this.imgBack = imgBack;
    this.imgCover = imgCover;
    this.layoutPlayer = layoutPlayer;
    this.llCountdown = llCountdown;
    this.llExperienceOver = llExperienceOver;
    this.llLiveNotification = llLiveNotification;
    this.llLiveOver = llLiveOver;
    this.llNotStart = llNotStart;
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
  public static LayoutLiveCoursePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root gets no layout params from a container and
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveCoursePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching the root; a given parent is still used to
    // create the root's layout params.
    View root = inflater.inflate(R.layout.layout_live_course_player, parent, false);
    // parent is dereferenced here, so a null parent combined with attachToParent true fails at
    // this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveCoursePlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Each step stores the id it is about to search for before calling findViewById. If a lookup
    // returns null and the block is left, id names exactly that view. For example, if
    // countdown_view and fl_container are found but fl_cover is not, the block exits with id set
    // to R.id.fl_cover and none of the later lookups run.
    missingId: {
      id = R.id.countdown_view;
      // findViewById searches the root and its descendants and returns the first match. The result
      // is assigned to the declared type, so a view of another class under this id throws
      // ClassCastException.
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

      id = R.id.img_cover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups.
      RelativeLayout layoutPlayer = (RelativeLayout) rootView;

      id = R.id.ll_countdown;
      LinearLayout llCountdown = rootView.findViewById(id);
      if (llCountdown == null) {
        break missingId;
      }

      id = R.id.ll_experience_over;
      LinearLayout llExperienceOver = rootView.findViewById(id);
      if (llExperienceOver == null) {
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

      // Reached only when all lookups succeed. The root is cast again, which gives the same object
      // already held in layoutPlayer.
      return new LayoutLiveCoursePlayerBinding((RelativeLayout) rootView, countdownView,
          flContainer, flCover, imgBack, imgCover, layoutPlayer, llCountdown, llExperienceOver,
          llLiveNotification, llLiveOver, llNotStart, superVodPlayerView, tvContinue,
          tvEnterClassroom, tvEnterStudy, tvLiveNotification, tvStartTime);
    }
    // getResourceName turns the stored integer id into its full resource name for the message.
    // Only the first missing view is reported, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
