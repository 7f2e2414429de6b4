/*
 * Binds the avatar_voice_view layout, whose LinearLayout root holds a voice image and a
 * RelativeLayout. The field names and types match those of the appointment voice binding, but the
 * views come from a separate layout resource. bind checks img_voice first, then rl_voice, and
 * throws a NullPointerException naming the first one missing.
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

import com.evredor.R;

public final class AvatarVoiceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final RelativeLayout rlVoice;

  private AvatarVoiceViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgVoice,
      @NonNull RelativeLayout rlVoice) {
    this.rootView = rootView;
    this.imgVoice = imgVoice;
    this.rlVoice = rlVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarVoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarVoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it; the
    // inflater itself never attaches.
    View root = inflater.inflate(R.layout.avatar_voice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarVoiceViewBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a failed lookup can name the missing view.
    int id;
    missingId: {
      // findViewById returns the first match among the root and its descendants, so each field
      // gets the first view found with its id.
      id = R.id.img_voice;
      ImageView imgVoice = rootView.findViewById(id);
      if (imgVoice == null) {
        break missingId;
      }

      id = R.id.rl_voice;
      RelativeLayout rlVoice = rootView.findViewById(id);
      if (rlVoice == null) {
        break missingId;
      }

      // Every field is final and set only here, so a returned binding never holds a null view.
      return new AvatarVoiceViewBinding((LinearLayout) rootView, imgVoice, rlVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
