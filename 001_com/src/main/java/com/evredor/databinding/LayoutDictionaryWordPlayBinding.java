/*
 * Gives typed access to the dictionary word play layout: a FrameLayout root holding a voice image
 * and a voice ViewFlipper. Both inflate methods end in bind. bind looks up the image first and
 * then the flipper, and it builds the instance only when both are found.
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

public final class LayoutDictionaryWordPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final ViewFlipper vfVoice;

  private LayoutDictionaryWordPlayBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgVoice, @NonNull ViewFlipper vfVoice) {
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
  public static LayoutDictionaryWordPlayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDictionaryWordPlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sizes the root here because attachToRoot is false. The view is added by hand
    // below when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_dictionary_word_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDictionaryWordPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The image is checked before the flipper. If both are missing, the message names img_voice
      // and vf_voice is never looked up.
      id = R.id.img_voice;
      ImageView imgVoice = (ImageView) rootView.findViewById(id);
      if (imgVoice == null) {
        break missingId;
      }

      id = R.id.vf_voice;
      ViewFlipper vfVoice = (ViewFlipper) rootView.findViewById(id);
      if (vfVoice == null) {
        break missingId;
      }

      // The root must be a FrameLayout. A root of another type throws a ClassCastException here
      // after both children were found.
      return new LayoutDictionaryWordPlayBinding((FrameLayout) rootView, imgVoice, vfVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
