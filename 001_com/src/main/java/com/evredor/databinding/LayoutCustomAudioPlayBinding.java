/*
 * Keeps typed references to the views of the custom audio play layout: an AudioWaveView, two
 * ImageViews and a SecondCounterView, all under a LinearLayout root. The inflate overloads inflate
 * the layout and defer to bind. bind finds the four views by id and throws, naming the first that
 * is absent. Only then does it cast the root and build the binding.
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

/**
 * A view binding for {@link android.widget.LinearLayout} objects that come from
 * <code>layout_custom_audio_play.xml</code> XML layout file.
 */
public final class LayoutCustomAudioPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioWaveView audioWaveView;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final ImageView imgPlay;

  /**
   * Typed as SecondCounterView rather than TextView, so the element with id tv_time must be of
   * that class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final SecondCounterView tvTime;

  private LayoutCustomAudioPlayBinding(@NonNull LinearLayout rootView,
      @NonNull AudioWaveView audioWaveView, @NonNull ImageView imgLoading,
      @NonNull ImageView imgPlay, @NonNull SecondCounterView tvTime) {
    this.rootView = rootView;
    this.audioWaveView = audioWaveView;
    this.imgLoading = imgLoading;
    this.imgPlay = imgPlay;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of LayoutCustomAudioPlayBinding by inflating
   * {@code R.layout.layout_custom_audio_play} with {@code inflater}.
   */
  @NonNull
  public static LayoutCustomAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of LayoutCustomAudioPlayBinding by inflating
   * {@code R.layout.layout_custom_audio_play} with {@code inflater}.
   */
  @NonNull
  public static LayoutCustomAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false gives the root layout params from the
    // parent. The explicit addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_audio_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomAudioPlayBinding bind(@NonNull View rootView) {
    // Lookups run in field order, and each records its id first. If img_play is absent, for
    // instance, audio_wave_view and img_loading are found, and then the break leaves id at
    // img_play for the message.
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

      id = R.id.tv_time;
      SecondCounterView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutCustomAudioPlayBinding((LinearLayout) rootView, audioWaveView, imgLoading,
          imgPlay, tvTime);
    }
    // Reached only via break, so id always names the missing view. The resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
