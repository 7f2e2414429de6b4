/*
 * Wraps the dialog_iat_repeat_reading layout in a holder of typed references: an image view, a
 * text view and two nested holders for audio-record sublayouts. The inflate methods build the view
 * tree and pass it to bind, which resolves each required child by ID once and throws naming the
 * first missing ID, so callers use the final fields instead of repeated lookups.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class DialogIatRepeatReadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final LayoutKidWordAudioRecordBinding kidAudioLayout;

  @NonNull
  public final LayoutProNormalAudioRecordBinding proAudioLayout;

  @NonNull
  public final TextView tvWord;

  private DialogIatRepeatReadingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgVoice, @NonNull LayoutKidWordAudioRecordBinding kidAudioLayout,
      @NonNull LayoutProNormalAudioRecordBinding proAudioLayout, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.imgVoice = imgVoice;
    this.kidAudioLayout = kidAudioLayout;
    this.proAudioLayout = proAudioLayout;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIatRepeatReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIatRepeatReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is left to addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_iat_repeat_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIatRepeatReadingBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id naming the view not found;
    // with img_voice present but kid_audio_layout absent, the message names kid_audio_layout and
    // later IDs are never checked.
    missingId: {
      id = R.id.img_voice;
      ImageView imgVoice = rootView.findViewById(id);
      if (imgVoice == null) {
        break missingId;
      }

      id = R.id.kid_audio_layout;
      View kidAudioLayout = rootView.findViewById(id);
      if (kidAudioLayout == null) {
        break missingId;
      }
      // The nested bind resolves that sublayout's own children and can throw for one missing
      // inside it even though this container was found.
      LayoutKidWordAudioRecordBinding binding_kidAudioLayout = LayoutKidWordAudioRecordBinding.bind(kidAudioLayout);

      id = R.id.pro_audio_layout;
      View proAudioLayout = rootView.findViewById(id);
      if (proAudioLayout == null) {
        break missingId;
      }
      LayoutProNormalAudioRecordBinding binding_proAudioLayout = LayoutProNormalAudioRecordBinding.bind(proAudioLayout);

      id = R.id.tv_word;
      TextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      return new DialogIatRepeatReadingBinding((LinearLayout) rootView, imgVoice,
          binding_kidAudioLayout, binding_proAudioLayout, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
