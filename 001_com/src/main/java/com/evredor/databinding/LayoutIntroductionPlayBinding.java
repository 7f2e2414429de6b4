/*
 * Binds the layout_introduction_play tree, whose LinearLayout root holds a wave view, a play
 * FrameLayout and image, a loading image, an empty-state text and a SecondCounterView. inflate
 * creates the tree and hands it to bind. bind looks up the six children in a fixed order and stops
 * at the first absent id. The root itself fills two fields.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.AudioWaveView;
import com.evredor.view.SecondCounterView;

/**
 * Bindings for `layout_introduction_play`.
 */
public final class LayoutIntroductionPlayBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AudioWaveView audioWaveView;

  public final FrameLayout flPlay;

  public final ImageView imgLoading;

  public final ImageView imgPlay;

  public final LinearLayout llRoot;

  public final TextView tvEmpty;

  public final SecondCounterView tvTime;

  private LayoutIntroductionPlayBinding(LinearLayout rootView, AudioWaveView audioWaveView,
      FrameLayout flPlay, ImageView imgLoading, ImageView imgPlay, LinearLayout llRoot,
      TextView tvEmpty, SecondCounterView tvTime) {
    this.rootView = rootView;
    this.audioWaveView = audioWaveView;
    this.flPlay = flPlay;
    this.imgLoading = imgLoading;
    this.imgPlay = imgPlay;
    this.llRoot = llRoot;
    this.tvEmpty = tvEmpty;
    this.tvTime = tvTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutIntroductionPlayBinding inflate(LayoutInflater inflater) {
    // With a null parent no layout params are generated for the root, so its layout_width and
    // layout_height are ignored until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  public static LayoutIntroductionPlayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false keeps the returned view the inflated root, so the casts in
    // bind match it. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_introduction_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutIntroductionPlayBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.audio_wave_view;
      AudioWaveView audioWaveView = rootView.findViewById(id);
      if (audioWaveView == null) {
        break missingId;
      }

      id = R.id.fl_play;
      FrameLayout flPlay = rootView.findViewById(id);
      if (flPlay == null) {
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

      // llRoot has no lookup because it is the root itself, so getRoot() and llRoot return the
      // same LinearLayout. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_time;
      SecondCounterView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutIntroductionPlayBinding((LinearLayout) rootView, audioWaveView, flPlay,
          imgLoading, imgPlay, llRoot, tvEmpty, tvTime);
    }
    // Example: if every view up to img_play resolves but tv_empty is absent, id still holds
    // R.id.tv_empty. The message then ends with that id's resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
