/*
 * Gives typed access to the views of the contest player layout so callers never call findViewById
 * themselves. There are two entry paths: one of the two inflate methods, which always ends in
 * bind, or a direct call to bind with a root that is already inflated. bind resolves all forty-two
 * child ids under that root. Only when every id resolves does it reach the private constructor, so
 * a binding that exists never holds a null field. Instances keep no other state, and the fields
 * are set once and never reassigned.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.expandablelayout.ExpandableLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Every field stands for a view id that the layout must contain; none is optional, so adding an id
 * here also means adding a lookup in bind and a constructor parameter.
 */
public final class LayoutContestPlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * RelativeLayout, so callers get the concrete root type without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final TextView clarity;

  @NonNull
  public final TextView current;

  @NonNull
  public final ExpandableLayout expandLayout;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final GifImageView imgGif;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgSchool;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout llCollapse;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final ConstraintLayout llProfile;

  @NonNull
  public final LinearLayout llSchool;

  @NonNull
  public final LinearLayout llTeamInfo;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView replayText;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final ImageView start;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvExpandContent;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvShareNum;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvTeamNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewAnimator viewAnimator;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument has
   * already passed its null check; the parameter order must match the argument order in bind
   * exactly, since many parameters share a type and a swap would still compile.
   */
  private LayoutContestPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ProgressBar bottomProgress, @NonNull SeekBar bottomSeekProgress,
      @NonNull TextView clarity, @NonNull TextView current, @NonNull ExpandableLayout expandLayout,
      @NonNull ImageView fullscreen, @NonNull CircleImageView imgAvatar,
      @NonNull ImageView imgBg, @NonNull GifImageView imgGif, @NonNull ImageView imgLike,
      @NonNull ImageView imgSchool, @NonNull ImageView imgShare, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutTop, @NonNull LinearLayout llCollapse,
      @NonNull LinearLayout llExpand, @NonNull ConstraintLayout llProfile,
      @NonNull LinearLayout llSchool, @NonNull LinearLayout llTeamInfo,
      @NonNull ProgressBar loading, @NonNull TextView replayText, @NonNull TextView retryBtn,
      @NonNull LinearLayout retryLayout, @NonNull ImageView start,
      @NonNull LinearLayout startLayout, @NonNull FrameLayout surfaceContainer,
      @NonNull ImageView thumb, @NonNull TextView title, @NonNull TextView total,
      @NonNull TextView tvContent, @NonNull TextView tvDuration,
      @NonNull TextView tvExpandContent, @NonNull TextView tvIp, @NonNull TextView tvLikeNum,
      @NonNull TextView tvSchool, @NonNull TextView tvShareNum, @NonNull TextView tvTeam,
      @NonNull TextView tvTeamNum, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull ViewAnimator viewAnimator) {
    this.rootView = rootView;
    this.back = back;
    this.bottomProgress = bottomProgress;
    this.bottomSeekProgress = bottomSeekProgress;
    this.clarity = clarity;
    this.current = current;
    this.expandLayout = expandLayout;
    this.fullscreen = fullscreen;
    this.imgAvatar = imgAvatar;
    this.imgBg = imgBg;
    this.imgGif = imgGif;
    this.imgLike = imgLike;
    this.imgSchool = imgSchool;
    this.imgShare = imgShare;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.llCollapse = llCollapse;
    this.llExpand = llExpand;
    this.llProfile = llProfile;
    this.llSchool = llSchool;
    this.llTeamInfo = llTeamInfo;
    this.loading = loading;
    this.replayText = replayText;
    this.retryBtn = retryBtn;
    this.retryLayout = retryLayout;
    this.start = start;
    this.startLayout = startLayout;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
    this.total = total;
    this.tvContent = tvContent;
    this.tvDuration = tvDuration;
    this.tvExpandContent = tvExpandContent;
    this.tvIp = tvIp;
    this.tvLikeNum = tvLikeNum;
    this.tvSchool = tvSchool;
    this.tvShareNum = tvShareNum;
    this.tvTeam = tvTeam;
    this.tvTeamNum = tvTeamNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewAnimator = viewAnimator;
  }

  /**
   * Returns the same root view that was handed to bind, not a copy, so adding it to a container or
   * changing it affects the views the fields point into.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static LayoutContestPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContestPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets LayoutInflater build the root's layout
    // params from that parent type without attaching it yet.
    View root = inflater.inflate(R.layout.layout_contest_player, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly; with a null parent this branch fails before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing child id throws only after the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries these ids, not only on views made by inflate, as long
   * as rootView itself is a RelativeLayout for the final cast.
   */
  @NonNull
  public static LayoutContestPlayerBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // The checks run in the fixed order below, and the first null ends the search, so only the
    // first missing id is reported even when several are absent.
    missingId: {
      // Every lookup first writes the id into the shared variable, so after a break that variable
      // still holds the exact id that failed. The generic findViewById infers the field type, so a
      // view that has the right id but a different class fails with a ClassCastException here
      // rather than in the null check.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgress = rootView.findViewById(id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.bottom_seek_progress;
      SeekBar bottomSeekProgress = rootView.findViewById(id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      // Example: if the layout lacks R.id.clarity, the first three lookups succeed, id is set to
      // R.id.clarity, the lookup returns null, and the block exits with that id kept for the error
      // message.
      id = R.id.clarity;
      TextView clarity = rootView.findViewById(id);
      if (clarity == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      // ExpandableLayout is a project view class, so the layout has to declare this id on that
      // class or one of its subclasses.
      id = R.id.expandLayout;
      ExpandableLayout expandLayout = rootView.findViewById(id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = rootView.findViewById(id);
      if (fullscreen == null) {
        break missingId;
      }

      // Here the view has to be a CircleImageView from the hdodenhof library, not a plain
      // ImageView, or the assignment cast fails.
      id = R.id.imgAvatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      // The GIF view from the droidsonroids library has to carry this id; an ordinary ImageView
      // with the same id does not satisfy the cast.
      id = R.id.img_gif;
      GifImageView imgGif = rootView.findViewById(id);
      if (imgGif == null) {
        break missingId;
      }

      id = R.id.imgLike;
      ImageView imgLike = rootView.findViewById(id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_school;
      ImageView imgSchool = rootView.findViewById(id);
      if (imgSchool == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.llCollapse;
      LinearLayout llCollapse = rootView.findViewById(id);
      if (llCollapse == null) {
        break missingId;
      }

      id = R.id.llExpand;
      LinearLayout llExpand = rootView.findViewById(id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.llProfile;
      ConstraintLayout llProfile = rootView.findViewById(id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.llSchool;
      LinearLayout llSchool = rootView.findViewById(id);
      if (llSchool == null) {
        break missingId;
      }

      id = R.id.llTeamInfo;
      LinearLayout llTeamInfo = rootView.findViewById(id);
      if (llTeamInfo == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.replay_text;
      TextView replayText = rootView.findViewById(id);
      if (replayText == null) {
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

      id = R.id.start;
      ImageView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = rootView.findViewById(id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvExpandContent;
      TextView tvExpandContent = rootView.findViewById(id);
      if (tvExpandContent == null) {
        break missingId;
      }

      id = R.id.tvIp;
      TextView tvIp = rootView.findViewById(id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvSchool;
      TextView tvSchool = rootView.findViewById(id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tvShareNum;
      TextView tvShareNum = rootView.findViewById(id);
      if (tvShareNum == null) {
        break missingId;
      }

      id = R.id.tvTeam;
      TextView tvTeam = rootView.findViewById(id);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.tvTeamNum;
      TextView tvTeamNum = rootView.findViewById(id);
      if (tvTeamNum == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last of the forty-two checks; reaching the line after it means every field is non-null.
      id = R.id.viewAnimator;
      ViewAnimator viewAnimator = rootView.findViewById(id);
      if (viewAnimator == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException when the root has another
      // type, even after all child lookups have succeeded.
      return new LayoutContestPlayerBinding((RelativeLayout) rootView, back, bottomProgress,
          bottomSeekProgress, clarity, current, expandLayout, fullscreen, imgAvatar, imgBg, imgGif,
          imgLike, imgSchool, imgShare, layoutBottom, layoutTop, llCollapse, llExpand, llProfile,
          llSchool, llTeamInfo, loading, replayText, retryBtn, retryLayout, start, startLayout,
          surfaceContainer, thumb, title, total, tvContent, tvDuration, tvExpandContent, tvIp,
          tvLikeNum, tvSchool, tvShareNum, tvTeam, tvTeamNum, tvTime, tvTitle, viewAnimator);
    }
    // Only reached through a break, so id is always the failed lookup; getResourceName turns it
    // into a readable name such as "<package>:id/clarity" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown, not returned as null, which makes a layout that does not match this
    // class fail at bind time instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
