/*
 * Binds the activity_kid_song layout, a LinearLayout root holding a back image, a top container, a
 * sliding tab strip, a video player and a view pager. Callers either inflate it or bind an already
 * inflated tree, and get one object whose five view fields are all resolved. A layout that lacks
 * any of them fails in bind with the missing id instead of returning a partial binding.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evredor.R;
import com.evredor.course.ui.view.tabLayout.SlidingTabLayout;
import com.evredor.view.video.MyJZFullFuncPlayer;

public final class ActivityKidSongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout rlTopContainer;

  @NonNull
  public final SlidingTabLayout tab;

  /**
   * Typed as the project's own player class, so the view with id videoplayer must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyJZFullFuncPlayer videoplayer;

  @NonNull
  public final ViewPager viewpager;

  private ActivityKidSongBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull RelativeLayout rlTopContainer, @NonNull SlidingTabLayout tab,
      @NonNull MyJZFullFuncPlayer videoplayer, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.rlTopContainer = rlTopContainer;
    this.tab = tab;
    this.videoplayer = videoplayer;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKidSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKidSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout root is what getRoot later returns, so a caller who attaches it themselves
    // should pass false for attachToParent.
    View root = inflater.inflate(R.layout.activity_kid_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKidSongBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rl_top_container;
      RelativeLayout rlTopContainer = rootView.findViewById(id);
      if (rlTopContainer == null) {
        break missingId;
      }

      // The five lookups run in field order. The first null ends the block with id still naming
      // that view.
      id = R.id.tab;
      SlidingTabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      MyJZFullFuncPlayer videoplayer = rootView.findViewById(id);
      if (videoplayer == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityKidSongBinding((LinearLayout) rootView, imgBack, rlTopContainer, tab,
          videoplayer, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
