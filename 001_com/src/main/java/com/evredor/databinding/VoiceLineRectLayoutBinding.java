/*
 * Binds voice_line_rect_layout, a FrameLayout root holding an image and a LineWaveVoiceView. The
 * root is exposed twice, through getRoot and as frRoot, and both are the same object. inflate
 * makes the tree, and bind checks both children before building the binding.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.LineWaveVoiceView;

public final class VoiceLineRectLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final LineWaveVoiceView lineVoiceView;

  private VoiceLineRectLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frRoot,
      @NonNull ImageView imgVoice, @NonNull LineWaveVoiceView lineVoiceView) {
    this.rootView = rootView;
    this.frRoot = frRoot;
    this.imgVoice = imgVoice;
    this.lineVoiceView = lineVoiceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceLineRectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLineRectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false gives the root layout params but returns the
    // root itself, which bind casts to FrameLayout.
    View root = inflater.inflate(R.layout.voice_line_rect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceLineRectLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root cast happens before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even if both children exist. frRoot needs no null check because it is
      // the root, not a found child.
      FrameLayout frRoot = (FrameLayout) rootView;

      id = R.id.img_voice;
      ImageView imgVoice = rootView.findViewById(id);
      if (imgVoice == null) {
        break missingId;
      }

      id = R.id.line_voice_view;
      LineWaveVoiceView lineVoiceView = rootView.findViewById(id);
      if (lineVoiceView == null) {
        break missingId;
      }

      return new VoiceLineRectLayoutBinding((FrameLayout) rootView, frRoot, imgVoice,
          lineVoiceView);
    }
    // id holds img_voice or line_voice_view, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
