/*
 * Holds typed references to the voice-recording guide layout, a root LinearLayout with one
 * required ImageView. Inflation always ends in bind, which builds the holder only when the image
 * is found.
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

public final class LayoutGuideRecordingVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPicGuide;

  private LayoutGuideRecordingVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPicGuide) {
    this.rootView = rootView;
    this.imgPicGuide = imgPicGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideRecordingVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideRecordingVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent;
    // addView below attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_recording_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideRecordingVoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.img_pic_guide;
      ImageView imgPicGuide = rootView.findViewById(id);
      if (imgPicGuide == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new LayoutGuideRecordingVoiceBinding((LinearLayout) rootView, imgPicGuide);
    }
    // img_pic_guide is the only lookup, so it is the id this message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
