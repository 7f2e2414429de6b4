/*
 * Wraps the FrameLayout inflated from layout_form_speaker and exposes its ImageView img_voice and
 * ViewFlipper vf_voice as final fields. Both inflate overloads end in bind, which finds each child
 * by ID and calls the private constructor only once every lookup has succeeded, so a built
 * instance holds non-null views.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutFormSpeakerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final ViewFlipper vfVoice;

  private LayoutFormSpeakerBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgVoice,
      @NonNull ViewFlipper vfVoice) {
    this.rootView = rootView;
    this.imgVoice = imgVoice;
    this.vfVoice = vfVoice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFormSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFormSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_form_speaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFormSpeakerBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out with id still set to the failing ID, which the code after the block turns
    // into the exception message.
    missingId: {
      id = R.id.img_voice;
      ImageView imgVoice = rootView.findViewById(id);
      if (imgVoice == null) {
        break missingId;
      }

      id = R.id.vf_voice;
      ViewFlipper vfVoice = rootView.findViewById(id);
      if (vfVoice == null) {
        break missingId;
      }

      return new LayoutFormSpeakerBinding((FrameLayout) rootView, imgVoice, vfVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
