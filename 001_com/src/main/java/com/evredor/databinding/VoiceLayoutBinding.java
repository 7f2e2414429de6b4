/*
 * Gives typed access to the children of voice_layout, which under a LinearLayout root holds a
 * RelativeLayout, an image, a time text view and a ViewFlipper. It uses the same image,
 * RelativeLayout and ViewFlipper IDs as the circle voice layout and adds tv_time, so the same
 * child names resolve in both. inflate produces the tree, and bind checks all four children before
 * building the binding.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class VoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewFlipper vfVoice;

  private VoiceLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgVoice,
      @NonNull RelativeLayout rlVoice, @NonNull TextView tvTime, @NonNull ViewFlipper vfVoice) {
    this.rootView = rootView;
    this.imgVoice = imgVoice;
    this.rlVoice = rlVoice;
    this.tvTime = tvTime;
    this.vfVoice = vfVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload inflates without container layout params and never attaches the
    // result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null. For example, with rl_voice missing, tv_time and vf_voice are
    // never searched and the error reports rl_voice.
    missingId: {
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

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vf_voice;
      ViewFlipper vfVoice = rootView.findViewById(id);
      if (vfVoice == null) {
        break missingId;
      }

      return new VoiceLayoutBinding((LinearLayout) rootView, imgVoice, rlVoice, tvTime, vfVoice);
    }
    // The resource name is read from the view's own Resources, giving a readable package:id/entry
    // name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
