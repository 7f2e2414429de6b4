/*
 * Binds the activity_kid_teaching layout, a FrameLayout root containing ten images, five linear
 * containers and a Lottie animation view. bind looks up those sixteen children in a fixed order
 * and keeps the current id, so the first failure can be reported by name. It then builds the
 * binding from the root and all resolved views. The root is exposed twice, through getRoot and
 * through the public root field, and both refer to the same FrameLayout. The inflate overloads
 * only create the tree and pass it to bind.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evredor.R;

public final class ActivityKidTeachingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDraw;

  @NonNull
  public final ImageView imgDrawTitle;

  @NonNull
  public final ImageView imgImprovement;

  @NonNull
  public final ImageView imgImprovementTitle;

  @NonNull
  public final ImageView imgMemberEnter;

  @NonNull
  public final ImageView imgSong;

  @NonNull
  public final ImageView imgSongTitle;

  @NonNull
  public final ImageView imgWord;

  @NonNull
  public final ImageView imgWordTitle;

  @NonNull
  public final LinearLayout llDraw;

  @NonNull
  public final LinearLayout llImprovement;

  @NonNull
  public final LinearLayout llMemberTip;

  @NonNull
  public final LinearLayout llSong;

  @NonNull
  public final LinearLayout llWord;

  /**
   * Typed as LottieAnimationView from the Lottie library, so the view with id lottie_sky must be
   * one for the assignment in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView lottieSky;

  /**
   * Not a child view: bind sets it to rootView itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * Private; when called from bind, the final root argument is the same object as rootView.
   */
  private ActivityKidTeachingBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgDraw, @NonNull ImageView imgDrawTitle, @NonNull ImageView imgImprovement,
      @NonNull ImageView imgImprovementTitle, @NonNull ImageView imgMemberEnter,
      @NonNull ImageView imgSong, @NonNull ImageView imgSongTitle, @NonNull ImageView imgWord,
      @NonNull ImageView imgWordTitle, @NonNull LinearLayout llDraw,
      @NonNull LinearLayout llImprovement, @NonNull LinearLayout llMemberTip,
      @NonNull LinearLayout llSong, @NonNull LinearLayout llWord,
      @NonNull LottieAnimationView lottieSky, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgDraw = imgDraw;
    this.imgDrawTitle = imgDrawTitle;
    this.imgImprovement = imgImprovement;
    this.imgImprovementTitle = imgImprovementTitle;
    this.imgMemberEnter = imgMemberEnter;
    this.imgSong = imgSong;
    this.imgSongTitle = imgSongTitle;
    this.imgWord = imgWord;
    this.imgWordTitle = imgWordTitle;
    this.llDraw = llDraw;
    this.llImprovement = llImprovement;
    this.llMemberTip = llMemberTip;
    this.llSong = llSong;
    this.llWord = llWord;
    this.lottieSky = lottieSky;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKidTeachingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKidTeachingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching is left to addView below, so the
    // inflater returns the FrameLayout root that bind expects.
    View root = inflater.inflate(R.layout.activity_kid_teaching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKidTeachingBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_draw;
      ImageView imgDraw = rootView.findViewById(id);
      if (imgDraw == null) {
        break missingId;
      }

      id = R.id.img_draw_title;
      ImageView imgDrawTitle = rootView.findViewById(id);
      if (imgDrawTitle == null) {
        break missingId;
      }

      id = R.id.img_improvement;
      ImageView imgImprovement = rootView.findViewById(id);
      if (imgImprovement == null) {
        break missingId;
      }

      id = R.id.img_improvement_title;
      ImageView imgImprovementTitle = rootView.findViewById(id);
      if (imgImprovementTitle == null) {
        break missingId;
      }

      // Lookups need not follow the layout's visual order; only this sequence decides which id is
      // reported when several views are missing.
      id = R.id.imgMemberEnter;
      ImageView imgMemberEnter = rootView.findViewById(id);
      if (imgMemberEnter == null) {
        break missingId;
      }

      id = R.id.img_song;
      ImageView imgSong = rootView.findViewById(id);
      if (imgSong == null) {
        break missingId;
      }

      id = R.id.img_song_title;
      ImageView imgSongTitle = rootView.findViewById(id);
      if (imgSongTitle == null) {
        break missingId;
      }

      id = R.id.img_word;
      ImageView imgWord = rootView.findViewById(id);
      if (imgWord == null) {
        break missingId;
      }

      id = R.id.img_word_title;
      ImageView imgWordTitle = rootView.findViewById(id);
      if (imgWordTitle == null) {
        break missingId;
      }

      id = R.id.ll_draw;
      LinearLayout llDraw = rootView.findViewById(id);
      if (llDraw == null) {
        break missingId;
      }

      id = R.id.ll_improvement;
      LinearLayout llImprovement = rootView.findViewById(id);
      if (llImprovement == null) {
        break missingId;
      }

      // Example: if ll_draw and llMemberTip are both absent, the break happens at ll_draw, so the
      // message names ll_draw and this lookup never runs.
      id = R.id.llMemberTip;
      LinearLayout llMemberTip = rootView.findViewById(id);
      if (llMemberTip == null) {
        break missingId;
      }

      id = R.id.ll_song;
      LinearLayout llSong = rootView.findViewById(id);
      if (llSong == null) {
        break missingId;
      }

      id = R.id.ll_word;
      LinearLayout llWord = rootView.findViewById(id);
      if (llWord == null) {
        break missingId;
      }

      id = R.id.lottie_sky;
      LottieAnimationView lottieSky = rootView.findViewById(id);
      if (lottieSky == null) {
        break missingId;
      }

      // The root needs no lookup because it is the view passed in. This cast and the one in the
      // constructor call below throw ClassCastException if the layout root is not a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      return new ActivityKidTeachingBinding((FrameLayout) rootView, imgClose, imgDraw, imgDrawTitle,
          imgImprovement, imgImprovementTitle, imgMemberEnter, imgSong, imgSongTitle, imgWord,
          imgWordTitle, llDraw, llImprovement, llMemberTip, llSong, llWord, lottieSky, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, so id holds one of the sixteen child ids looked up above, never
    // the root's.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
