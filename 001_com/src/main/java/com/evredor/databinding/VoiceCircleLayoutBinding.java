/*
 * Binds the voice_circle_layout tree, a LinearLayout root containing a RelativeLayout, an image
 * and a ViewFlipper, to three final fields. inflate creates the tree and passes it to bind, which
 * resolves every child once. The binding exists only if all three children are found.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class VoiceCircleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final ViewFlipper vfVoice;

  private VoiceCircleLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgVoice,
      @NonNull RelativeLayout rlVoice, @NonNull ViewFlipper vfVoice) {
    this.rootView = rootView;
    this.imgVoice = imgVoice;
    this.rlVoice = rlVoice;
    this.vfVoice = vfVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceCircleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is added by hand only when attachToParent is
    // true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.voice_circle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceCircleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById checks rootView itself as well as its descendants. A miss at any step breaks
    // out with id set to that step's ID, for example R.id.vf_voice when only the flipper is
    // absent.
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

      id = R.id.vf_voice;
      ViewFlipper vfVoice = rootView.findViewById(id);
      if (vfVoice == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this cast throws ClassCastException.
      return new VoiceCircleLayoutBinding((LinearLayout) rootView, imgVoice, rlVoice, vfVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
