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
import com.evredor.view.TinyLineWaveVoiceView;

/**
 * Wraps the tiny line rect layout, whose FrameLayout root holds a voice image and a
 * TinyLineWaveVoiceView. inflate inflates the layout and calls bind. bind checks both children,
 * then returns the binding, or throws naming the missing child.
 */
public final class LayoutTinyLineRectLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final TinyLineWaveVoiceView lineVoiceView;

  private LayoutTinyLineRectLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frRoot, @NonNull ImageView imgVoice,
      @NonNull TinyLineWaveVoiceView lineVoiceView) {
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
  public static LayoutTinyLineRectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTinyLineRectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; addView below attaches when attachToParent
    // is set.
    View root = inflater.inflate(R.layout.layout_tiny_line_rect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTinyLineRectLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // frRoot is the root view itself, so it and getRoot() return the same FrameLayout; a
      // non-FrameLayout root fails this cast.
      FrameLayout frRoot = (FrameLayout) rootView;

      // These ids use underscores, unlike the camel-case field names they map to.
      id = R.id.img_voice;
      ImageView imgVoice = rootView.findViewById(id);
      if (imgVoice == null) {
        break missingId;
      }

      id = R.id.line_voice_view;
      TinyLineWaveVoiceView lineVoiceView = rootView.findViewById(id);
      if (lineVoiceView == null) {
        break missingId;
      }

      return new LayoutTinyLineRectLayoutBinding((FrameLayout) rootView, frRoot, imgVoice,
          lineVoiceView);
    }
    // If line_voice_view is missing, img_voice passed, id holds R.id.line_voice_view, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
