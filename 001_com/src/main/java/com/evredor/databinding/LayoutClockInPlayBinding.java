/*
 * Gives typed access to the views of the layout_clock_in_play layout: an AudioWaveView, three
 * ImageViews, a SecondCounterView and the LinearLayout root. Both inflate overloads build the view
 * tree and pass its root to bind. bind can also wrap a view that was inflated elsewhere. It checks
 * each required child by id in a fixed order and builds the holder only when all of them are
 * present; otherwise it throws with the first missing id.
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
import com.evredor.view.AudioWaveView;
import com.evredor.view.SecondCounterView;

public final class LayoutClockInPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioWaveView audioWaveView;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPlayState;

  /**
   * This is the same object as rootView, because bind casts the root for this field instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SecondCounterView tvTime;

  private LayoutClockInPlayBinding(@NonNull LinearLayout rootView, @NonNull AudioWaveView audioWaveView,
      @NonNull ImageView imgLoading, @NonNull ImageView imgPlay, @NonNull ImageView imgPlayState,
      @NonNull LinearLayout llRoot, @NonNull SecondCounterView tvTime) {
    this.rootView = rootView;
    this.audioWaveView = audioWaveView;
    this.imgLoading = imgLoading;
    this.imgPlay = imgPlay;
    this.imgPlayState = imgPlayState;
    this.llRoot = llRoot;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClockInPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClockInPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout params that suit it, and
    // attaching is left to the step below. When attachToParent is true the parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_clock_in_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClockInPlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.audio_wave_view;
      AudioWaveView audioWaveView = rootView.findViewById(id);
      if (audioWaveView == null) {
        break missingId;
      }

      id = R.id.img_loading;
      ImageView imgLoading = rootView.findViewById(id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_play_state;
      ImageView imgPlayState = rootView.findViewById(id);
      if (imgPlayState == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a LinearLayout therefore fails here
      // with ClassCastException, before tv_time is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_time;
      SecondCounterView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutClockInPlayBinding((LinearLayout) rootView, audioWaveView, imgLoading,
          imgPlay, imgPlayState, llRoot, tvTime);
    }
    // Example: with both img_play and tv_time absent, the scan stops at img_play, so id still
    // holds that value and the message reports img_play's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
