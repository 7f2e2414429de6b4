/*
 * Wraps the view tree inflated from layout_splash_ai_chat_left_play and keeps direct references to
 * its play image and seconds counter, so callers avoid repeated findViewById lookups. Both inflate
 * overloads build the views and then hand the root to bind, which resolves each child once and
 * throws if one is absent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.SecondCounterView;

public final class LayoutSplashAiChatLeftPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SecondCounterView tvTime;

  private LayoutSplashAiChatLeftPlayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPlay, @NonNull LinearLayout llRoot, @NonNull SecondCounterView tvTime) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.llRoot = llRoot;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashAiChatLeftPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashAiChatLeftPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build the root's
    // layout params from it; attaching happens separately below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_splash_ai_chat_left_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashAiChatLeftPlayBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so leaving this block names the first missing view.
    // For example, if img_play is found but tv_time is not, the exception carries the tv_time
    // resource name.
    missingId: {
      id = R.id.img_play;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException before tv_time is
      // checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_time;
      SecondCounterView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutSplashAiChatLeftPlayBinding((LinearLayout) rootView, imgPlay, llRoot, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
