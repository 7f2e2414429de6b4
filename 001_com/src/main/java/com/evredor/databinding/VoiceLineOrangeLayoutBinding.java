/*
 * Binds voice_line_orange_layout, a FrameLayout root with an image and a LineWaveVoiceView, to two
 * final fields. inflate hands the new tree to bind, which requires both children to be present.
 * getRoot is typed as FrameLayout here, unlike the LinearLayout-rooted voice layouts.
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

public final class VoiceLineOrangeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final LineWaveVoiceView lineVoiceView;

  private VoiceLineOrangeLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgVoice,
      @NonNull LineWaveVoiceView lineVoiceView) {
    this.rootView = rootView;
    this.imgVoice = imgVoice;
    this.lineVoiceView = lineVoiceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceLineOrangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLineOrangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root must be a FrameLayout, since bind casts it to one. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.voice_line_orange_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceLineOrangeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_voice;
      ImageView imgVoice = rootView.findViewById(id);
      if (imgVoice == null) {
        break missingId;
      }

      id = R.id.line_voice_view;
      // The found view must be a LineWaveVoiceView. If the ID belongs to a view of another type,
      // the assignment throws ClassCastException before the null check is reached.
      LineWaveVoiceView lineVoiceView = rootView.findViewById(id);
      if (lineVoiceView == null) {
        break missingId;
      }

      return new VoiceLineOrangeLayoutBinding((FrameLayout) rootView, imgVoice, lineVoiceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
